/*
 * Holds typed references to the two ImageViews of the inflated layout_item_post_img_slider tree.
 * The inflate overloads create the tree and hand its root to bind. bind looks up ic_play_vdo and
 * then post_img under that root, and builds the holder only when both are present, otherwise
 * throwing with the missing id's name.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutItemPostImgSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlayVdo;

  @NonNull
  public final ImageView postImg;

  private LayoutItemPostImgSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlayVdo, @NonNull ImageView postImg) {
    this.rootView = rootView;
    this.icPlayVdo = icPlayVdo;
    this.postImg = postImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPostImgSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostImgSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent; a
    // given parent only contributes layout params until it is attached below.
    View root = inflater.inflate(R.layout.layout_item_post_img_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPostImgSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. So if both views are absent, only
      // ic_play_vdo is reported, as a message ending in :id/ic_play_vdo, and post_img is never
      // searched for.
      id = R.id.ic_play_vdo;
      ImageView icPlayVdo = ViewBindings.findChildViewById(rootView, id);
      if (icPlayVdo == null) {
        break missingId;
      }

      id = R.id.post_img;
      ImageView postImg = ViewBindings.findChildViewById(rootView, id);
      if (postImg == null) {
        break missingId;
      }

      return new LayoutItemPostImgSliderBinding((ConstraintLayout) rootView, icPlayVdo, postImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
