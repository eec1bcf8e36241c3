/*
 * Wraps one inflated layout and holds direct references to its root ConstraintLayout and nine
 * child views, among them a VideoView, two ImageViews and two TextViews. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up every
 * required child by ID in a fixed order and stops at the first one that is absent. Each field is
 * final and set once in the private constructor, so callers reach the views through these fields
 * rather than through repeated lookups.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutVgAddPostVdoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addVdoArea;

  @NonNull
  public final ConstraintLayout btnAddVdo;

  @NonNull
  public final ImageView btnRemoveVdo;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final FrameLayout layoutViewVdo;

  @NonNull
  public final VideoView postVdo;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final ConstraintLayout viewVdoArea;

  /**
   * Private, so instances come only from bind, and only after all nine lookups have returned
   * non-null.
   */
  private LayoutVgAddPostVdoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addVdoArea, @NonNull ConstraintLayout btnAddVdo,
      @NonNull ImageView btnRemoveVdo, @NonNull ImageView imageView11,
      @NonNull FrameLayout layoutViewVdo, @NonNull VideoView postVdo, @NonNull TextView textView19,
      @NonNull TextView textView22, @NonNull ConstraintLayout viewVdoArea) {
    this.rootView = rootView;
    this.addVdoArea = addVdoArea;
    this.btnAddVdo = btnAddVdo;
    this.btnRemoveVdo = btnRemoveVdo;
    this.imageView11 = imageView11;
    this.layoutViewVdo = layoutViewVdo;
    this.postVdo = postVdo;
    this.textView19 = textView19;
    this.textView22 = textView22;
    this.viewVdoArea = viewVdoArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgAddPostVdoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgAddPostVdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here still lets a non-null parent supply layout params to the root. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_vg_add_post_vdo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgAddPostVdoBinding bind(@NonNull View rootView) {
    // After each assignment, id holds the ID of the lookup in progress, so after a break it names
    // the view that was not found.
    int id;
    // A break from this labeled block skips the return and falls through to the error path. The
    // block itself always ends in the return when every check passes.
    missingId: {
      id = R.id.add_vdo_area;
      LinearLayout addVdoArea = ViewBindings.findChildViewById(rootView, id);
      if (addVdoArea == null) {
        break missingId;
      }

      id = R.id.btn_add_vdo;
      ConstraintLayout btnAddVdo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVdo == null) {
        break missingId;
      }

      id = R.id.btn_removeVdo;
      ImageView btnRemoveVdo = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveVdo == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.layout_viewVdo;
      FrameLayout layoutViewVdo = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewVdo == null) {
        break missingId;
      }

      id = R.id.post_vdo;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment. A view with this ID but another class throws ClassCastException rather than
      // breaking.
      VideoView postVdo = ViewBindings.findChildViewById(rootView, id);
      if (postVdo == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.view_vdo_area;
      ConstraintLayout viewVdoArea = ViewBindings.findChildViewById(rootView, id);
      if (viewVdoArea == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, and any other root class
      // throws ClassCastException here.
      return new LayoutVgAddPostVdoBinding((ConstraintLayout) rootView, addVdoArea, btnAddVdo,
          btnRemoveVdo, imageView11, layoutViewVdo, postVdo, textView19, textView22, viewVdoArea);
    }
    // For example, if both add_vdo_area and btn_add_vdo are absent, the first check breaks with id
    // still set to add_vdo_area, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
