/*
 * Binds the scene header layout: inflate creates the views and bind finds six required children by
 * id and keeps them in final fields. view11 is typed as plain View, so only View methods are
 * available on it without a cast. A missing id makes bind throw with the id's resource name, and a
 * root that is not a ConstraintLayout makes the cast in bind throw.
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

public final class LayoutVgSceneHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView txtDetail;

  /**
   * This field is a ConstraintLayout, not a TextView, so setText is not available on it; its text
   * lives in child views.
   */
  @NonNull
  public final ConstraintLayout txtExplain;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final View view11;

  private LayoutVgSceneHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icInfo, @NonNull TextView textView82, @NonNull TextView txtDetail,
      @NonNull ConstraintLayout txtExplain, @NonNull TextView txtHeader, @NonNull View view11) {
    this.rootView = rootView;
    this.icInfo = icInfo;
    this.textView82 = textView82;
    this.txtDetail = txtDetail;
    this.txtExplain = txtExplain;
    this.txtHeader = txtHeader;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgSceneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgSceneHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params, and
    // attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vg_scene_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgSceneHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The id is assigned before each lookup, so if ic_info and view11 are both absent the break at
    // ic_info comes first and the message names ic_info.
    missingId: {
      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_explain;
      ConstraintLayout txtExplain = ViewBindings.findChildViewById(rootView, id);
      if (txtExplain == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout; all six lookups have
      // succeeded by this line.
      return new LayoutVgSceneHeaderBinding((ConstraintLayout) rootView, icInfo, textView82,
          txtDetail, txtExplain, txtHeader, view11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
