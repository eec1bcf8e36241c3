/*
 * Binds the views of the layout_item_add_post_img layout: two ImageViews and a FrameLayout under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind,
 * which resolves the three children in order, throws naming the first one it cannot find, and only
 * then casts the root and builds the binding.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutItemAddPostImgBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout only after all three child lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRemoveImg;

  @NonNull
  public final FrameLayout layoutViewImg1;

  @NonNull
  public final ImageView postImg;

  private LayoutItemAddPostImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRemoveImg, @NonNull FrameLayout layoutViewImg1,
      @NonNull ImageView postImg) {
    this.rootView = rootView;
    this.btnRemoveImg = btnRemoveImg;
    this.layoutViewImg1 = layoutViewImg1;
    this.postImg = postImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAddPostImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, so no container layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAddPostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than the parent, and bind
    // always sees that root.
    View root = inflater.inflate(R.layout.layout_item_add_post_img, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAddPostImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so that, after a break, id names the missing view.
    missingId: {
      id = R.id.btn_removeImg;
      ImageView btnRemoveImg = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImg == null) {
        break missingId;
      }

      id = R.id.layout_viewImg_1;
      FrameLayout layoutViewImg1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewImg1 == null) {
        break missingId;
      }

      id = R.id.post_img;
      ImageView postImg = ViewBindings.findChildViewById(rootView, id);
      if (postImg == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutItemAddPostImgBinding((ConstraintLayout) rootView, btnRemoveImg,
          layoutViewImg1, postImg);
    }
    // Example: if btn_removeImg is found but layout_viewImg_1 is not, id holds
    // R.id.layout_viewImg_1 and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
