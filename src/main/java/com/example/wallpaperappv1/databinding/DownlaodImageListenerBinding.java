/*
 * Gives typed access to the downlaod_image_listener layout, a ConstraintLayout root with one
 * required child, the downimagev image. inflate creates the views, and bind checks that child
 * before building the binding.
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

public final class DownlaodImageListenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downimagev;

  private DownlaodImageListenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downimagev) {
    this.rootView = rootView;
    this.downimagev = downimagev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownlaodImageListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownlaodImageListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params. Attachment is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.downlaod_image_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownlaodImageListenerBinding bind(@NonNull View rootView) {
    // With one lookup, id can only hold R.id.downimagev when the error path runs, so the message
    // always names that view.
    int id;
    missingId: {
      id = R.id.downimagev;
      ImageView downimagev = ViewBindings.findChildViewById(rootView, id);
      if (downimagev == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new DownlaodImageListenerBinding((ConstraintLayout) rootView, downimagev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
