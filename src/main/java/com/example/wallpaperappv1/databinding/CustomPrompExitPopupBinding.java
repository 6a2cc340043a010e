/*
 * Gives typed access to the custom_promp_exit_popup layout: a ConstraintLayout root holding the
 * hint_text and two label texts plus the img_exit_dialog image. inflate builds the view tree and
 * hands it to bind. bind resolves the four children in a fixed order and either returns a binding
 * or throws, naming the first id it could not find.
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

public final class CustomPrompExitPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imgExitDialog;

  @NonNull
  public final TextView tvLabelNo;

  @NonNull
  public final TextView tvLabelYes;

  /**
   * Only bind calls this, after all four lookups have succeeded, so the public fields are never
   * null.
   */
  private CustomPrompExitPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintText, @NonNull ImageView imgExitDialog, @NonNull TextView tvLabelNo,
      @NonNull TextView tvLabelYes) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.imgExitDialog = imgExitDialog;
    this.tvLabelNo = tvLabelNo;
    this.tvLabelYes = tvLabelYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPrompExitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPrompExitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params to the inflater; attachment happens
    // below through addView.
    View root = inflater.inflate(R.layout.custom_promp_exit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPrompExitPopupBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Checks hint_text, img_exit_dialog, tv_label_no and tv_label_yes in that order. If the last
    // two were both absent, only tv_label_no would be reported.
    missingId: {
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.img_exit_dialog;
      ImageView imgExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgExitDialog == null) {
        break missingId;
      }

      id = R.id.tv_label_no;
      TextView tvLabelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNo == null) {
        break missingId;
      }

      id = R.id.tv_label_yes;
      TextView tvLabelYes = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelYes == null) {
        break missingId;
      }

      return new CustomPrompExitPopupBinding((ConstraintLayout) rootView, hintText, imgExitDialog,
          tvLabelNo, tvLabelYes);
    }
    // getResourceName turns the numeric id into the "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
