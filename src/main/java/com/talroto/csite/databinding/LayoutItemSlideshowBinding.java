/*
 * Binds the slideshow item layout: inflate builds R.layout.layout_item_slideshow, and bind looks
 * up its highlight area, image and headline by id and holds them in final fields next to the root
 * from getRoot. The first id that cannot be found stops binding with a NullPointerException naming
 * it, so an instance always holds all three views.
 */
package com.talroto.csite.databinding;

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

import com.talroto.csite.R;

public final class LayoutItemSlideshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hHighlightArea;

  @NonNull
  public final ImageView imgSlideshow;

  @NonNull
  public final TextView txtHeadline;

  /**
   * The constructor is private, so callers must go through bind, which passes views only after
   * each one has been found.
   */
  private LayoutItemSlideshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hHighlightArea, @NonNull ImageView imgSlideshow,
      @NonNull TextView txtHeadline) {
    this.rootView = rootView;
    this.hHighlightArea = hHighlightArea;
    this.imgSlideshow = imgSlideshow;
    this.txtHeadline = txtHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind casts; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSlideshowBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is reported below.
    int id;
    // Example: if h_highlight_area is missing, the first check breaks with id equal to
    // R.id.h_highlight_area, and img_slideshow and txt_headline are never searched.
    missingId: {
      id = R.id.h_highlight_area;
      ConstraintLayout hHighlightArea = ViewBindings.findChildViewById(rootView, id);
      if (hHighlightArea == null) {
        break missingId;
      }

      id = R.id.img_slideshow;
      ImageView imgSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (imgSlideshow == null) {
        break missingId;
      }

      id = R.id.txt_headline;
      TextView txtHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadline == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException even though
      // every child was found.
      return new LayoutItemSlideshowBinding((ConstraintLayout) rootView, hHighlightArea,
          imgSlideshow, txtHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
