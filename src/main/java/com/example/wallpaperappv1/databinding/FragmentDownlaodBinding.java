/*
 * Gives typed access to the fragment_downlaod layout: a FrameLayout root holding the GridCat and
 * messagedownload texts and the downrecycle RecyclerView. inflate builds the view tree, and bind
 * checks the three children in order. bind then returns a binding or throws with the name of the
 * first missing id.
 */
package com.example.wallpaperappv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperappv1.R;

public final class FragmentDownlaodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView GridCat;

  @NonNull
  public final RecyclerView downrecycle;

  @NonNull
  public final TextView messagedownload;

  /**
   * Private, and bind is the only caller, so each field refers to a view that was found.
   */
  private FragmentDownlaodBinding(@NonNull FrameLayout rootView, @NonNull TextView GridCat,
      @NonNull RecyclerView downrecycle, @NonNull TextView messagedownload) {
    this.rootView = rootView;
    this.GridCat = GridCat;
    this.downrecycle = downrecycle;
    this.messagedownload = messagedownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownlaodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownlaodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. When attachToParent is true, addView attaches the
    // root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_downlaod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownlaodBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // GridCat is checked first, then downrecycle, then messagedownload; the message names only the
    // first one absent.
    missingId: {
      id = R.id.GridCat;
      TextView GridCat = ViewBindings.findChildViewById(rootView, id);
      if (GridCat == null) {
        break missingId;
      }

      id = R.id.downrecycle;
      RecyclerView downrecycle = ViewBindings.findChildViewById(rootView, id);
      if (downrecycle == null) {
        break missingId;
      }

      id = R.id.messagedownload;
      TextView messagedownload = ViewBindings.findChildViewById(rootView, id);
      if (messagedownload == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentDownlaodBinding((FrameLayout) rootView, GridCat, downrecycle,
          messagedownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
