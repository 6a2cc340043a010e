/*
 * Binds R.layout.image_slider, whose CardView root must hold six children: an ImageView, a
 * ConstraintLayout, a ShapeableImageView and three TextViews. inflate creates the views,
 * optionally attaches them to a parent, and passes the root to bind. bind resolves ivWall,
 * linearLayoutCompat, photoBy, photographerlink, profileImage and profileName in that order and
 * constructs the binding only if all six exist. The first missing child stops the lookups and
 * raises an exception naming its id.
 */
package com.example.wallpaperappv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperappv1.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageSliderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CardView, the type bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivWall;

  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  @NonNull
  public final TextView photoBy;

  @NonNull
  public final TextView photographerlink;

  /**
   * Because the lookup is typed as ShapeableImageView, a plain ImageView with this id would fail
   * the cast in bind.
   */
  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView profileName;

  private ImageSliderBinding(@NonNull CardView rootView, @NonNull ImageView ivWall,
      @NonNull ConstraintLayout linearLayoutCompat, @NonNull TextView photoBy,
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
    // Returns the concrete CardView rather than View, so callers can use card-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given; the parent only informs layout params
    // unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Six checks in sequence; if photoBy is absent, id is left at R.id.photoBy, the four later
    // lookups never run, and control falls to the throw.
    missingId: {
      id = R.id.ivWall;
      ImageView ivWall = ViewBindings.findChildViewById(rootView, id);
      if (ivWall == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      ConstraintLayout linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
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

      // The CardView cast requires the layout's root to be a CardView; the children follow the
      // constructor's parameter order.
      return new ImageSliderBinding((CardView) rootView, ivWall, linearLayoutCompat, photoBy,
          photographerlink, profileImage, profileName);
    }
    // Turns the stored int id into its readable resource name so the message identifies which
    // child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
