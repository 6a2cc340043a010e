/*
 * Wraps R.layout.griditem_listener, whose ConstraintLayout root must contain one ImageView with id
 * bestofmonthIV. inflate loads the layout unattached, adds it to a parent only on request, and
 * hands it to bind. bind finds that child, casts the root, and builds the binding, or throws an
 * exception naming the missing id.
 */
package com.example.wallpaperappv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperappv1.R;

public final class GriditemListenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bestofmonthIV;

  private GriditemListenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bestofmonthIV) {
    this.rootView = rootView;
    this.bestofmonthIV = bestofmonthIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means a null parent is fine as long as attachToParent is false; true with
    // null fails at addView.
    View root = inflater.inflate(R.layout.griditem_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemListenerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.bestofmonthIV;
      ImageView bestofmonthIV = ViewBindings.findChildViewById(rootView, id);
      if (bestofmonthIV == null) {
        break missingId;
      }

      // Reached only after the image was found; a root that is not a ConstraintLayout makes this
      // cast throw.
      return new GriditemListenerBinding((ConstraintLayout) rootView, bestofmonthIV);
    }
    // With a single lookup, id can only be R.id.bestofmonthIV at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
