/*
 * Holds typed references to the views of the category screen. inflate builds the layout and passes
 * its root to bind, which looks up each required view by id in a fixed order before calling the
 * private constructor. bind stops at the first id it cannot find and throws, so a binding is
 * either complete or never made.
 */
package com.example.wallpaperappv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperappv1.R;

/**
 * Binding for R.layout.activity_category: the eight category buttons, picl3button and backbtn.
 */
public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final Button iPhoneCatBtn;

  @NonNull
  public final Button LoveCatBtn;

  /**
   * Not looked up by id: this is rootView itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button NatureCatBtn;

  @NonNull
  public final Button PhothographyCatBtn;

  @NonNull
  public final Button picl3button;

  @NonNull
  public final Button QuoteCatBtn;

  @NonNull
  public final Button RelCatBtn;

  @NonNull
  public final Button VehCatBtn;

  @NonNull
  public final Button WallpaperCatBtn;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backbtn,
      @NonNull Button iPhoneCatBtn, @NonNull Button LoveCatBtn, @NonNull LinearLayout main,
      @NonNull Button NatureCatBtn, @NonNull Button PhothographyCatBtn, @NonNull Button picl3button,
      @NonNull Button QuoteCatBtn, @NonNull Button RelCatBtn, @NonNull Button VehCatBtn,
      @NonNull Button WallpaperCatBtn) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.iPhoneCatBtn = iPhoneCatBtn;
    this.LoveCatBtn = LoveCatBtn;
    this.main = main;
    this.NatureCatBtn = NatureCatBtn;
    this.PhothographyCatBtn = PhothographyCatBtn;
    this.picl3button = picl3button;
    this.QuoteCatBtn = QuoteCatBtn;
    this.RelCatBtn = RelCatBtn;
    this.VehCatBtn = VehCatBtn;
    this.WallpaperCatBtn = WallpaperCatBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent supplies only layout params; the view is
    // added by hand below if asked.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Labeled block: each null lookup breaks out of it, leaving the id of the missing view in id.
    missingId: {
      id = R.id.backbtn;
      // findChildViewById searches the root's descendants, so a view may sit at any depth.
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.iPhoneCatBtn;
      Button iPhoneCatBtn = ViewBindings.findChildViewById(rootView, id);
      if (iPhoneCatBtn == null) {
        break missingId;
      }

      id = R.id.LoveCatBtn;
      Button LoveCatBtn = ViewBindings.findChildViewById(rootView, id);
      if (LoveCatBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.NatureCatBtn;
      Button NatureCatBtn = ViewBindings.findChildViewById(rootView, id);
      if (NatureCatBtn == null) {
        break missingId;
      }

      id = R.id.PhothographyCatBtn;
      Button PhothographyCatBtn = ViewBindings.findChildViewById(rootView, id);
      if (PhothographyCatBtn == null) {
        break missingId;
      }

      id = R.id.picl3button;
      Button picl3button = ViewBindings.findChildViewById(rootView, id);
      if (picl3button == null) {
        break missingId;
      }

      id = R.id.QuoteCatBtn;
      Button QuoteCatBtn = ViewBindings.findChildViewById(rootView, id);
      if (QuoteCatBtn == null) {
        break missingId;
      }

      id = R.id.RelCatBtn;
      Button RelCatBtn = ViewBindings.findChildViewById(rootView, id);
      if (RelCatBtn == null) {
        break missingId;
      }

      id = R.id.VehCatBtn;
      Button VehCatBtn = ViewBindings.findChildViewById(rootView, id);
      if (VehCatBtn == null) {
        break missingId;
      }

      id = R.id.WallpaperCatBtn;
      Button WallpaperCatBtn = ViewBindings.findChildViewById(rootView, id);
      if (WallpaperCatBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new ActivityCategoryBinding((LinearLayout) rootView, backbtn, iPhoneCatBtn, LoveCatBtn,
          main, NatureCatBtn, PhothographyCatBtn, picl3button, QuoteCatBtn, RelCatBtn, VehCatBtn,
          WallpaperCatBtn);
    }
    // Turns the id into its resource name, in the form "package:id/backbtn", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
