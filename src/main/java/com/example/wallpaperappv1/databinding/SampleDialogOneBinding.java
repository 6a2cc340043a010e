/*
 * Binds R.layout.sample_dialog_one, a ConstraintLayout root with eleven required children: three
 * ImageButtons, two nested ConstraintLayouts, five TextViews and one plain View. inflate loads the
 * layout, optionally attaches it to a parent, then calls bind. bind resolves each child in
 * declaration order before constructing the binding. Any missing child stops the lookups and
 * raises an exception naming that id, so a returned binding has every field non-null.
 */
package com.example.wallpaperappv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperappv1.R;

public final class SampleDialogOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView down;

  @NonNull
  public final ImageButton downbtbn;

  @NonNull
  public final ConstraintLayout layoutAnimations;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final ImageButton lockbtn;

  @NonNull
  public final ImageButton setwallpaperbtn;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLock;

  /**
   * Typed only as View, so bind accepts a widget of any class carrying this id.
   */
  @NonNull
  public final View view;

  private SampleDialogOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView down,
      @NonNull ImageButton downbtbn, @NonNull ConstraintLayout layoutAnimations,
      @NonNull ConstraintLayout layoutSettings, @NonNull ImageButton lockbtn,
      @NonNull ImageButton setwallpaperbtn, @NonNull TextView textStatus, @NonNull TextView textView,
      @NonNull TextView tvEdit, @NonNull TextView tvLock, @NonNull View view) {
    this.rootView = rootView;
    this.down = down;
    this.downbtbn = downbtbn;
    this.layoutAnimations = layoutAnimations;
    this.layoutSettings = layoutSettings;
    this.lockbtn = lockbtn;
    this.setwallpaperbtn = setwallpaperbtn;
    this.textStatus = textStatus;
    this.textView = textView;
    this.tvEdit = tvEdit;
    this.tvLock = tvLock;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as its concrete ConstraintLayout type, narrowing ViewBinding's View return.
    return rootView;
  }

  @NonNull
  public static SampleDialogOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleDialogOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root joins the parent solely through the
    // addView call below.
    View root = inflater.inflate(R.layout.sample_dialog_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleDialogOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labeled block: each null result breaks to the throw with id still set to the failed lookup.
    // If downbtbn and view were both missing, only downbtbn would be reported, because the later
    // lookups never run.
    missingId: {
      id = R.id.down;
      TextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.downbtbn;
      ImageButton downbtbn = ViewBindings.findChildViewById(rootView, id);
      if (downbtbn == null) {
        break missingId;
      }

      id = R.id.layoutAnimations;
      ConstraintLayout layoutAnimations = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimations == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      ConstraintLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.lockbtn;
      ImageButton lockbtn = ViewBindings.findChildViewById(rootView, id);
      if (lockbtn == null) {
        break missingId;
      }

      id = R.id.setwallpaperbtn;
      ImageButton setwallpaperbtn = ViewBindings.findChildViewById(rootView, id);
      if (setwallpaperbtn == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The id and field names differ here: R.id.tv_edit fills tvEdit, just as R.id.tv_lock fills
      // tvLock below.
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.view;
      // No class narrower than View is required, so only the absence of this id can make this
      // lookup fail.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the arguments follow the
      // constructor's parameter order.
      return new SampleDialogOneBinding((ConstraintLayout) rootView, down, downbtbn,
          layoutAnimations, layoutSettings, lockbtn, setwallpaperbtn, textStatus, textView, tvEdit,
          tvLock, view);
    }
    // The resource name uses the layout's id spelling, for example tv_edit rather than the field
    // name tvEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
