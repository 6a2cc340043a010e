/*
 * Holds typed references to the views of R.layout.fragment_setting, so callers need no
 * findViewById calls or casts. Either inflate overload loads the layout and passes its root to
 * bind. bind looks up seventeen required children in a fixed order and builds the binding only
 * when every one is found; otherwise it throws an exception naming the first missing id. Each
 * field is final and set once, so an instance never changes after construction.
 */
package com.example.wallpaperappv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperappv1.R;

/**
 * The constructor is private, so bind, directly or through inflate, is the only way to get an
 * instance.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView GridCat;

  @NonNull
  public final ImageView applangimg;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageapplangsett;

  @NonNull
  public final ImageView imageprivacysett;

  @NonNull
  public final ImageView imageratesett;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ConstraintLayout layoutapplanguages;

  @NonNull
  public final ConstraintLayout layoutprivacy;

  @NonNull
  public final ConstraintLayout layoutrate;

  @NonNull
  public final ConstraintLayout layoutshareapp;

  @NonNull
  public final ImageView privacyimg;

  @NonNull
  public final ImageView rateImg;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textapplang;

  @NonNull
  public final TextView textprivacy;

  @NonNull
  public final TextView textrate;

  private FragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull TextView GridCat,
      @NonNull ImageView applangimg, @NonNull ImageView imageView8,
      @NonNull ImageView imageapplangsett, @NonNull ImageView imageprivacysett,
      @NonNull ImageView imageratesett, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout layoutapplanguages, @NonNull ConstraintLayout layoutprivacy,
      @NonNull ConstraintLayout layoutrate, @NonNull ConstraintLayout layoutshareapp,
      @NonNull ImageView privacyimg, @NonNull ImageView rateImg, @NonNull TextView textLanguage,
      @NonNull TextView textapplang, @NonNull TextView textprivacy, @NonNull TextView textrate) {
    this.rootView = rootView;
    this.GridCat = GridCat;
    this.applangimg = applangimg;
    this.imageView8 = imageView8;
    this.imageapplangsett = imageapplangsett;
    this.imageprivacysett = imageprivacysett;
    this.imageratesett = imageratesett;
    this.imgShare = imgShare;
    this.layoutapplanguages = layoutapplanguages;
    this.layoutprivacy = layoutprivacy;
    this.layoutrate = layoutrate;
    this.layoutshareapp = layoutshareapp;
    this.privacyimg = privacyimg;
    this.rateImg = rateImg;
    this.textLanguage = textLanguage;
    this.textapplang = textapplang;
    this.textprivacy = textprivacy;
    this.textrate = textrate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; passing the parent still lets LayoutInflater
    // build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Asking to attach with a null parent dereferences null at addView, so a parent is required
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a child is missing the exception is thrown while the
    // root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labeled block: a failed lookup breaks straight to the throw below and skips the constructor,
    // so reaching the return means all seventeen views were found. Lookups run in field order and
    // only the first gap is reported; with imageView8 and textrate both absent, the message names
    // imageView8.
    missingId: {
      id = R.id.GridCat;
      // The generic result is cast to the variable's type, so a view with this id but of another
      // class fails here with ClassCastException instead of returning null.
      TextView GridCat = ViewBindings.findChildViewById(rootView, id);
      if (GridCat == null) {
        break missingId;
      }

      id = R.id.applangimg;
      ImageView applangimg = ViewBindings.findChildViewById(rootView, id);
      if (applangimg == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageapplangsett;
      ImageView imageapplangsett = ViewBindings.findChildViewById(rootView, id);
      if (imageapplangsett == null) {
        break missingId;
      }

      id = R.id.imageprivacysett;
      ImageView imageprivacysett = ViewBindings.findChildViewById(rootView, id);
      if (imageprivacysett == null) {
        break missingId;
      }

      id = R.id.imageratesett;
      ImageView imageratesett = ViewBindings.findChildViewById(rootView, id);
      if (imageratesett == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layoutapplanguages;
      ConstraintLayout layoutapplanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutapplanguages == null) {
        break missingId;
      }

      id = R.id.layoutprivacy;
      ConstraintLayout layoutprivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutprivacy == null) {
        break missingId;
      }

      id = R.id.layoutrate;
      ConstraintLayout layoutrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutrate == null) {
        break missingId;
      }

      id = R.id.layoutshareapp;
      ConstraintLayout layoutshareapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutshareapp == null) {
        break missingId;
      }

      id = R.id.privacyimg;
      ImageView privacyimg = ViewBindings.findChildViewById(rootView, id);
      if (privacyimg == null) {
        break missingId;
      }

      id = R.id.rateImg;
      ImageView rateImg = ViewBindings.findChildViewById(rootView, id);
      if (rateImg == null) {
        break missingId;
      }

      id = R.id.textLanguage;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.textapplang;
      TextView textapplang = ViewBindings.findChildViewById(rootView, id);
      if (textapplang == null) {
        break missingId;
      }

      id = R.id.textprivacy;
      TextView textprivacy = ViewBindings.findChildViewById(rootView, id);
      if (textprivacy == null) {
        break missingId;
      }

      id = R.id.textrate;
      TextView textrate = ViewBindings.findChildViewById(rootView, id);
      if (textrate == null) {
        break missingId;
      }

      // Children are passed in the constructor's declared order; the FrameLayout cast is the only
      // check on the root itself.
      return new FragmentSettingBinding((FrameLayout) rootView, GridCat, applangimg, imageView8,
          imageapplangsett, imageprivacysett, imageratesett, imgShare, layoutapplanguages,
          layoutprivacy, layoutrate, layoutshareapp, privacyimg, rateImg, textLanguage, textapplang,
          textprivacy, textrate);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.example.wallpaperappv1:id/imageView8 when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the method either returns a fully filled instance or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
