/*
 * Binds the post slider item layout: inflate builds R.layout.layout_item_post_slider, and bind
 * fetches its four required children by id and passes them to the private constructor. The result
 * exposes the children as final fields and the root through getRoot. A missing child makes bind
 * throw a NullPointerException that names its id, so no partly bound instance is ever returned.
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

public final class LayoutItemPostSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPostSlider;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ConstraintLayout postSliderArea;

  @NonNull
  public final TextView txtPostHeaderSlider;

  /**
   * The constructor is private, so only bind creates instances, and only once all four views have
   * been found.
   */
  private LayoutItemPostSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPostSlider, @NonNull ImageView imgSelected,
      @NonNull ConstraintLayout postSliderArea, @NonNull TextView txtPostHeaderSlider) {
    this.rootView = rootView;
    this.imgPostSlider = imgPostSlider;
    this.imgSelected = imgSelected;
    this.postSliderArea = postSliderArea;
    this.txtPostHeaderSlider = txtPostHeaderSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPostSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root and not parent;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_item_post_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPostSliderBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is reported below.
    int id;
    // Example: if img_post_slider is found but img_selected is not, id is R.id.img_selected at the
    // break, and post_slider_area is never looked up.
    missingId: {
      id = R.id.img_post_slider;
      ImageView imgPostSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgPostSlider == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.post_slider_area;
      ConstraintLayout postSliderArea = ViewBindings.findChildViewById(rootView, id);
      if (postSliderArea == null) {
        break missingId;
      }

      id = R.id.txt_post_header_slider;
      TextView txtPostHeaderSlider = ViewBindings.findChildViewById(rootView, id);
      if (txtPostHeaderSlider == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's ConstraintLayout root; any
      // other class throws a ClassCastException here.
      return new LayoutItemPostSliderBinding((ConstraintLayout) rootView, imgPostSlider, imgSelected,
          postSliderArea, txtPostHeaderSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
