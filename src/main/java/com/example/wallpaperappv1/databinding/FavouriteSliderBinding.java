/*
 * Wraps the favourite_slider layout in typed fields: an image, two texts, the heartbtn, setwallbtn
 * and sharebtn buttons, and the vpslider pager. inflate creates the views and hands the root to
 * bind. bind finds each child by id in a fixed order and builds the binding, or throws naming the
 * first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.wallpaperappv1.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.favourite_slider, the layout of both slider screens. Seven views are
 * required, three of them MaterialButtons and one a ViewPager2; the root is main.
 */
public final class FavouriteSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IVslider;

  @NonNull
  public final TextView Phothoname;

  @NonNull
  public final MaterialButton heartbtn;

  /**
   * The same object as rootView, so callers can use either one.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton setwallbtn;

  @NonNull
  public final MaterialButton sharebtn;

  @NonNull
  public final ViewPager2 vpslider;

  @NonNull
  public final TextView wallname;

  /**
   * Private and called only by bind after every lookup has passed, so no field is null.
   */
  private FavouriteSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IVslider,
      @NonNull TextView Phothoname, @NonNull MaterialButton heartbtn,
      @NonNull ConstraintLayout main, @NonNull MaterialButton setwallbtn, @NonNull MaterialButton sharebtn,
      @NonNull ViewPager2 vpslider, @NonNull TextView wallname) {
    this.rootView = rootView;
    this.IVslider = IVslider;
    this.Phothoname = Phothoname;
    this.heartbtn = heartbtn;
    this.main = main;
    this.setwallbtn = setwallbtn;
    this.sharebtn = sharebtn;
    this.vpslider = vpslider;
    this.wallname = wallname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params. Attachment is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.favourite_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteSliderBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // The first missing child ends the block. A layout without vpslider or wallname reports only
    // vpslider, the earlier of the two.
    missingId: {
      id = R.id.IVslider;
      ImageView IVslider = ViewBindings.findChildViewById(rootView, id);
      if (IVslider == null) {
        break missingId;
      }

      id = R.id.Phothoname;
      TextView Phothoname = ViewBindings.findChildViewById(rootView, id);
      if (Phothoname == null) {
        break missingId;
      }

      id = R.id.heartbtn;
      MaterialButton heartbtn = ViewBindings.findChildViewById(rootView, id);
      if (heartbtn == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so it has no null check. It also
      // leaves id at R.id.heartbtn, which no break reads before setwallbtn resets it.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.setwallbtn;
      MaterialButton setwallbtn = ViewBindings.findChildViewById(rootView, id);
      if (setwallbtn == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      MaterialButton sharebtn = ViewBindings.findChildViewById(rootView, id);
      if (sharebtn == null) {
        break missingId;
      }

      id = R.id.vpslider;
      ViewPager2 vpslider = ViewBindings.findChildViewById(rootView, id);
      if (vpslider == null) {
        break missingId;
      }

      id = R.id.wallname;
      TextView wallname = ViewBindings.findChildViewById(rootView, id);
      if (wallname == null) {
        break missingId;
      }

      // Both this cast and the one for main require the layout root to be a ConstraintLayout; any
      // other root type throws ClassCastException.
      return new FavouriteSliderBinding((ConstraintLayout) rootView, IVslider, Phothoname, heartbtn,
          main, setwallbtn, sharebtn, vpslider, wallname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
