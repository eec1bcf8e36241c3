/*
 * Binds the activity_preview_post_img layout to its close icon and a ViewPager of post images.
 * inflate builds the tree and calls bind. bind finds both children by id and passes them to the
 * private constructor, or throws a NullPointerException naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.talroto.csite.R;

public final class ActivityPreviewPostImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  /**
   * Typed as the androidx ViewPager; a view of another class at this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ViewPager postImgPreviewRecycler;

  private ActivityPreviewPostImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icClose, @NonNull ViewPager postImgPreviewRecycler) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.postImgPreviewRecycler = postImgPreviewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPostImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root itself; the parent only sizes it, and
    // addView below attaches.
    View root = inflater.inflate(R.layout.activity_preview_post_img, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPostImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // ic_close is searched first, so if both children are missing, the message names ic_close.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.post_img_preview_recycler;
      ViewPager postImgPreviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (postImgPreviewRecycler == null) {
        break missingId;
      }

      // The root is cast last, after both lookups succeed.
      return new ActivityPreviewPostImgBinding((ConstraintLayout) rootView, icClose,
          postImgPreviewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
