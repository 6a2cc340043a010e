/*
 * Gives typed access to the fragment_home layout: a FrameLayout root holding three RecyclerViews
 * (newestrecycle, recyclebest, recyclecat) and six TextViews. inflate creates the view tree and
 * passes it to bind. bind resolves all nine children in a fixed order and builds the binding only
 * when every one is present; otherwise it throws naming the first missing id.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allcat;

  @NonNull
  public final TextView alltext;

  @NonNull
  public final RecyclerView newestrecycle;

  @NonNull
  public final RecyclerView recyclebest;

  @NonNull
  public final RecyclerView recyclecat;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private, with nine view arguments. bind is the only caller, so none of the fields is ever
   * null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView allcat,
      @NonNull TextView alltext, @NonNull RecyclerView newestrecycle,
      @NonNull RecyclerView recyclebest, @NonNull RecyclerView recyclecat,
      @NonNull TextView textView11, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.allcat = allcat;
    this.alltext = alltext;
    this.newestrecycle = newestrecycle;
    this.recyclebest = recyclebest;
    this.recyclecat = recyclecat;
    this.textView11 = textView11;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type rather than a plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must add the root
    // to a container if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent only shapes the layout params. Attaching is done by addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Lookups follow the field order, from allcat through textView9. If textView6 and textView8
    // are both missing, only textView6 is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.allcat;
      TextView allcat = ViewBindings.findChildViewById(rootView, id);
      if (allcat == null) {
        break missingId;
      }

      id = R.id.alltext;
      TextView alltext = ViewBindings.findChildViewById(rootView, id);
      if (alltext == null) {
        break missingId;
      }

      id = R.id.newestrecycle;
      RecyclerView newestrecycle = ViewBindings.findChildViewById(rootView, id);
      if (newestrecycle == null) {
        break missingId;
      }

      id = R.id.recyclebest;
      RecyclerView recyclebest = ViewBindings.findChildViewById(rootView, id);
      if (recyclebest == null) {
        break missingId;
      }

      id = R.id.recyclecat;
      RecyclerView recyclecat = ViewBindings.findChildViewById(rootView, id);
      if (recyclecat == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of a different type throws ClassCastException
      // here.
      return new FragmentHomeBinding((FrameLayout) rootView, allcat, alltext, newestrecycle,
          recyclebest, recyclecat, textView11, textView6, textView8, textView9);
    }
    // getResourceName gives the "package:id/name" form, so a missing recyclecat yields a message
    // ending in ":id/recyclecat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
