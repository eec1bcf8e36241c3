/*
 * Holds typed references into the inflated layout_item_post_img_preview tree, whose only required
 * child is a TouchImageView. Both inflate overloads end in bind. bind finds that child under the
 * given root, casts the root to ConstraintLayout and returns a new holder, or throws
 * NullPointerException naming the id it could not find.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;
import com.ortiz.touchview.TouchImageView;

public final class LayoutItemPostImgPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView imgPostPreview;

  private LayoutItemPostImgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView imgPostPreview) {
    this.rootView = rootView;
    this.imgPostPreview = imgPostPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPostImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which is the view bind needs, while a non-null parent still supplies layout params. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_post_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPostImgPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_post_preview;
      TouchImageView imgPostPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPostPreview == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutItemPostImgPreviewBinding((ConstraintLayout) rootView, imgPostPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
