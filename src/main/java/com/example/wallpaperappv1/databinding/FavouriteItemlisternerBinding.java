/*
 * Gives typed access to the favourite_itemlisterner layout: a ConstraintLayout root with one
 * required child, the bestofmonthIV image. inflate builds the views, and bind checks that child
 * before creating the binding.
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

public final class FavouriteItemlisternerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bestofmonthIV;

  /**
   * Private, and bind is the only builder, so bestofmonthIV is never null.
   */
  private FavouriteItemlisternerBinding(@NonNull ConstraintLayout rootView,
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
  public static FavouriteItemlisternerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteItemlisternerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here. When attachToParent is true, the
    // addView below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.favourite_itemlisterner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteItemlisternerBinding bind(@NonNull View rootView) {
    // Only one id is looked up, so on the error path id is R.id.bestofmonthIV and the message
    // names that view.
    int id;
    missingId: {
      id = R.id.bestofmonthIV;
      ImageView bestofmonthIV = ViewBindings.findChildViewById(rootView, id);
      if (bestofmonthIV == null) {
        break missingId;
      }

      return new FavouriteItemlisternerBinding((ConstraintLayout) rootView, bestofmonthIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
