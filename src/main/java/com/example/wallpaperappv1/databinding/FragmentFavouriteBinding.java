/*
 * Gives typed access to the fragment_favourite layout: a FrameLayout root with the GridCat and
 * messagefav texts and the favrecycle RecyclerView. Both inflate overloads lead to bind. bind
 * resolves the three children by id in order and builds the binding, or throws naming the first id
 * it could not find.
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

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView GridCat;

  @NonNull
  public final RecyclerView favrecycle;

  @NonNull
  public final TextView messagefav;

  /**
   * Private, and only bind calls it, after all three lookups have succeeded.
   */
  private FragmentFavouriteBinding(@NonNull FrameLayout rootView, @NonNull TextView GridCat,
      @NonNull RecyclerView favrecycle, @NonNull TextView messagefav) {
    this.rootView = rootView;
    this.GridCat = GridCat;
    this.favrecycle = favrecycle;
    this.messagefav = messagefav;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. The addView below attaches the root when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // If favrecycle is missing, messagefav is never looked up and the message ends in
    // ":id/favrecycle".
    missingId: {
      id = R.id.GridCat;
      TextView GridCat = ViewBindings.findChildViewById(rootView, id);
      if (GridCat == null) {
        break missingId;
      }

      id = R.id.favrecycle;
      RecyclerView favrecycle = ViewBindings.findChildViewById(rootView, id);
      if (favrecycle == null) {
        break missingId;
      }

      id = R.id.messagefav;
      TextView messagefav = ViewBindings.findChildViewById(rootView, id);
      if (messagefav == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentFavouriteBinding((FrameLayout) rootView, GridCat, favrecycle, messagefav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
