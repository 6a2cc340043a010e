/*
 * Gives typed access to the favourite_image_slider layout. Its CardView root holds the ivWall
 * image, a LinearLayoutCompat, the photoBy, photographerlink and profileName texts, and the
 * profileImage ShapeableImageView. inflate creates the view tree and passes it to bind. bind
 * resolves all six children in a fixed order and builds the binding, or throws on the first id it
 * cannot find.
 */
package com.example.wallpaperappv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperappv1.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FavouriteImageSliderBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivWall;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView photoBy;

  @NonNull
  public final TextView photographerlink;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView profileName;

  /**
   * Private and called only by bind, so each field holds a view that was actually found.
   */
  private FavouriteImageSliderBinding(@NonNull CardView rootView, @NonNull ImageView ivWall,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView photoBy,
      @NonNull TextView photographerlink, @NonNull ShapeableImageView profileImage,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.ivWall = ivWall;
    this.linearLayoutCompat = linearLayoutCompat;
    this.photoBy = photoBy;
    this.photographerlink = photographerlink;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so parent only shapes the layout params. The addView
    // below attaches the root when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.favourite_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteImageSliderBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Six lookups run in a fixed order. A layout missing both photoBy and profileName reports only
    // photoBy, because the block is left at the first miss.
    missingId: {
      id = R.id.ivWall;
      ImageView ivWall = ViewBindings.findChildViewById(rootView, id);
      if (ivWall == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.photoBy;
      TextView photoBy = ViewBindings.findChildViewById(rootView, id);
      if (photoBy == null) {
        break missingId;
      }

      id = R.id.photographerlink;
      TextView photographerlink = ViewBindings.findChildViewById(rootView, id);
      if (photographerlink == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // A root of any type other than CardView throws ClassCastException at this cast.
      return new FavouriteImageSliderBinding((CardView) rootView, ivWall, linearLayoutCompat,
          photoBy, photographerlink, profileImage, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
