/*
 * Gives typed access to the categories_image_list layout: its ConstraintLayout root, the
 * categoryimv image and the textView10 text. Both inflate overloads end in bind, which finds each
 * child by id and either returns a filled binding or throws.
 */
package com.example.wallpaperappv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperappv1.R;

public final class CategoriesImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryimv;

  @NonNull
  public final TextView textView10;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check there.
   */
  private CategoriesImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryimv, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.categoryimv = categoryimv;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params. The addView below does any
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.categories_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesImageListBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Lookups run in order and stop at the first miss. A layout lacking textView10 gives a message
    // ending in ":id/textView10".
    missingId: {
      id = R.id.categoryimv;
      ImageView categoryimv = ViewBindings.findChildViewById(rootView, id);
      if (categoryimv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new CategoriesImageListBinding((ConstraintLayout) rootView, categoryimv, textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
