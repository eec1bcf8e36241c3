/*
 * Binds the image part of the post form: a ConstraintLayout used as the add-photo button and a
 * GridViewFixHeight for the picked photos, both under a LinearLayout root. inflate creates the
 * views and passes the root to bind. bind finds both children by id and builds the binding only if
 * both exist; otherwise a NullPointerException names the missing id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;
import com.talroto.csite.helper.GridViewFixHeight;

/**
 * Binding for layout_vg_add_post_img: the add-photo button and the grid of picked photos.
 */
public final class LayoutVgAddPostImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnAddImg;

  /**
   * GridViewFixHeight is a helper class of this app; the layout must use it for gv_post_image, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridViewFixHeight gvPostImage;

  private LayoutVgAddPostImgBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnAddImg, @NonNull GridViewFixHeight gvPostImage) {
    this.rootView = rootView;
    this.btnAddImg = btnAddImg;
    this.gvPostImage = gvPostImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgAddPostImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgAddPostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached while inflating; added to the parent afterwards only on request, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vg_add_post_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgAddPostImgBinding bind(@NonNull View rootView) {
    int id;
    // btn_add_img is checked first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.btn_add_img;
      ConstraintLayout btnAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImg == null) {
        break missingId;
      }

      id = R.id.gv_post_image;
      GridViewFixHeight gvPostImage = ViewBindings.findChildViewById(rootView, id);
      if (gvPostImage == null) {
        break missingId;
      }

      // Both views exist. The root must be a LinearLayout for this cast to pass.
      return new LayoutVgAddPostImgBinding((LinearLayout) rootView, btnAddImg, gvPostImage);
    }
    // Names the view not found by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
