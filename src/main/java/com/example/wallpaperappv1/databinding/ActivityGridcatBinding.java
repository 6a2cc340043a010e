/*
 * Holds typed references to the grid screen's views for GridActivity and CategoriesAll. inflate
 * builds the layout, and bind looks up the grid, title and back button by id before the private
 * constructor runs. bind throws at the first view it cannot find.
 */
package com.example.wallpaperappv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperappv1.R;

/**
 * Binding for R.layout.activity_gridcat: a title, a back button and the grid.
 */
public final class ActivityGridcatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView catgridrecycle;

  @NonNull
  public final TextView GridCat;

  @NonNull
  public final ImageView imageView4;

  /**
   * The root itself, so padding set on main applies to the whole screen.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityGridcatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView catgridrecycle, @NonNull TextView GridCat,
      @NonNull ImageView imageView4, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.catgridrecycle = catgridrecycle;
    this.GridCat = GridCat;
    this.imageView4 = imageView4;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent provides only layout params; attaching happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gridcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridcatBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Each failed lookup breaks out with id naming the missing view; when several views are
    // absent, the lookup order decides which one is reported.
    missingId: {
      id = R.id.catgridrecycle;
      RecyclerView catgridrecycle = ViewBindings.findChildViewById(rootView, id);
      if (catgridrecycle == null) {
        break missingId;
      }

      id = R.id.GridCat;
      TextView GridCat = ViewBindings.findChildViewById(rootView, id);
      if (GridCat == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityGridcatBinding((LinearLayout) rootView, catgridrecycle, GridCat,
          imageView4, main);
    }
    // Turns the id into its "package:id/name" resource name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
