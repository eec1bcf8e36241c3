/*
 * Binds the layout for one row of a video list to typed references. An inflate overload inflates
 * the layout resource and passes its root to bind. bind looks up ten child views by ID and hands
 * them, with the root, to the private constructor. Callers then use the public final fields and
 * getRoot. If any lookup finds nothing, bind throws a NullPointerException that names the first
 * missing ID, so no partly filled binding is ever returned.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutItemVdoListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the inflated root after bind has cast it
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icViewMap;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView txtDisplayName;

  @NonNull
  public final TextView txtVdoCreate;

  @NonNull
  public final ConstraintLayout userDetailArea;

  @NonNull
  public final TextView videoDetail;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final View view16;

  @NonNull
  public final ImageView viewBtn;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so every field is
   * non-null once set. The parameter order must match the argument list in bind.
   */
  private LayoutItemVdoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icViewMap, @NonNull CircleImageView imgProfile,
      @NonNull ImageView thumbnailImage, @NonNull TextView txtDisplayName,
      @NonNull TextView txtVdoCreate, @NonNull ConstraintLayout userDetailArea,
      @NonNull TextView videoDetail, @NonNull TextView videoName, @NonNull View view16,
      @NonNull ImageView viewBtn) {
    this.rootView = rootView;
    this.icViewMap = icViewMap;
    this.imgProfile = imgProfile;
    this.thumbnailImage = thumbnailImage;
    this.txtDisplayName = txtDisplayName;
    this.txtVdoCreate = txtVdoCreate;
    this.userDetailArea = userDetailArea;
    this.videoDetail = videoDetail;
    this.videoName = videoName;
    this.view16 = view16;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVdoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVdoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the inflater can build layout
    // parameters for it, and attaching is left to addView below. If attachToParent is true with a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_vdo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVdoListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block has a single exit for failures: a null lookup breaks out with id still
    // holding the ID that failed, and the searches after it never run.
    missingId: {
      id = R.id.icViewMap;
      ImageView icViewMap = ViewBindings.findChildViewById(rootView, id);
      if (icViewMap == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.txtDisplayName;
      TextView txtDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayName == null) {
        break missingId;
      }

      id = R.id.txtVdoCreate;
      TextView txtVdoCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtVdoCreate == null) {
        break missingId;
      }

      id = R.id.userDetailArea;
      ConstraintLayout userDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (userDetailArea == null) {
        break missingId;
      }

      id = R.id.videoDetail;
      TextView videoDetail = ViewBindings.findChildViewById(rootView, id);
      if (videoDetail == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      ImageView viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout; the
      // lookups above searched only beneath that view.
      return new LayoutItemVdoListBinding((ConstraintLayout) rootView, icViewMap, imgProfile,
          thumbnailImage, txtDisplayName, txtVdoCreate, userDetailArea, videoDetail, videoName,
          view16, viewBtn);
    }
    // Reached only by a break. getResourceName turns the saved numeric ID into package:type/entry
    // text, so a missing view16 is reported with entry view16.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
