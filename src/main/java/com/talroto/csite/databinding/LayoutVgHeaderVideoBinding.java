/*
 * Wraps an inflated layout_vg_header_video tree so callers reach its twenty-four child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads inflate the
 * layout resource and pass the root to bind. bind resolves every id in a fixed order and builds
 * the object through the private constructor, so it is the only path to an instance. A binding
 * holds nothing beyond these view references, so binding the same root twice yields two objects
 * that point at the same views.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutVgHeaderVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given view to ConstraintLayout,
   * so the layout's top element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field refers to a descendant of rootView found by id in bind; all are final and
   * set once in the constructor. Despite its btn prefix this one is a LinearLayout, and the typed
   * assignment in bind throws ClassCastException if the layout element is not one.
   */
  @NonNull
  public final LinearLayout btnAddImg;

  @NonNull
  public final Button btnPrivate;

  @NonNull
  public final Button btnPublic;

  @NonNull
  public final ImageView btnRemoveImg;

  @NonNull
  public final TextView btnSelectPlace;

  @NonNull
  public final ImageView icCurrLocation;

  @NonNull
  public final ImageView icImgV;

  @NonNull
  public final ImageView icInfoImg;

  @NonNull
  public final FrameLayout layoutViewImg;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout locationArea;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final ImageView vdoImg;

  @NonNull
  public final EditText videoDetail;

  @NonNull
  public final EditText videoName;

  /**
   * Typed only as View, so only the base View API is available here without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final ConstraintLayout viewImgArea;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references without checking them and relies on bind's null checks to honour the NonNull
   * annotations.
   */
  private LayoutVgHeaderVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddImg, @NonNull Button btnPrivate, @NonNull Button btnPublic,
      @NonNull ImageView btnRemoveImg, @NonNull TextView btnSelectPlace,
      @NonNull ImageView icCurrLocation, @NonNull ImageView icImgV, @NonNull ImageView icInfoImg,
      @NonNull FrameLayout layoutViewImg, @NonNull LinearLayout linearLayout4,
      @NonNull ConstraintLayout locationArea, @NonNull TextView textView73,
      @NonNull TextView textView75, @NonNull TextView textView76, @NonNull TextView textView81,
      @NonNull TextView textView85, @NonNull TextView textView86, @NonNull TextView textView87,
      @NonNull TextView textView89, @NonNull ImageView vdoImg, @NonNull EditText videoDetail,
      @NonNull EditText videoName, @NonNull View view10, @NonNull ConstraintLayout viewImgArea) {
    this.rootView = rootView;
    this.btnAddImg = btnAddImg;
    this.btnPrivate = btnPrivate;
    this.btnPublic = btnPublic;
    this.btnRemoveImg = btnRemoveImg;
    this.btnSelectPlace = btnSelectPlace;
    this.icCurrLocation = icCurrLocation;
    this.icImgV = icImgV;
    this.icInfoImg = icInfoImg;
    this.layoutViewImg = layoutViewImg;
    this.linearLayout4 = linearLayout4;
    this.locationArea = locationArea;
    this.textView73 = textView73;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView81 = textView81;
    this.textView85 = textView85;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView89 = textView89;
    this.vdoImg = vdoImg;
    this.videoDetail = videoDetail;
    this.videoName = videoName;
    this.view10 = view10;
    this.viewImgArea = viewImgArea;
  }

  /**
   * Returns the same ConstraintLayout on every call; the return type is narrower than the View
   * declared by ViewBinding, so callers can use ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgHeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are generated for the root and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than the parent,
    // which is the view bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_vg_header_video, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgHeaderVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below; the return inside is reached only
    // when all twenty-four lookups succeed, so no partly bound object is ever built.
    missingId: {
      id = R.id.btn_add_img;
      // findChildViewById searches the root's descendants, and the checks run in this fixed order,
      // so if btn_add_img and video_name are both absent, only btn_add_img is reported.
      LinearLayout btnAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImg == null) {
        break missingId;
      }

      id = R.id.btn_private;
      Button btnPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate == null) {
        break missingId;
      }

      id = R.id.btn_public;
      Button btnPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnPublic == null) {
        break missingId;
      }

      id = R.id.btn_remove_img;
      ImageView btnRemoveImg = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImg == null) {
        break missingId;
      }

      id = R.id.btn_select_place;
      TextView btnSelectPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPlace == null) {
        break missingId;
      }

      id = R.id.ic_curr_location;
      ImageView icCurrLocation = ViewBindings.findChildViewById(rootView, id);
      if (icCurrLocation == null) {
        break missingId;
      }

      id = R.id.ic_img_v;
      ImageView icImgV = ViewBindings.findChildViewById(rootView, id);
      if (icImgV == null) {
        break missingId;
      }

      id = R.id.ic_info_img;
      ImageView icInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (icInfoImg == null) {
        break missingId;
      }

      id = R.id.layout_viewImg;
      FrameLayout layoutViewImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewImg == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.location_area;
      ConstraintLayout locationArea = ViewBindings.findChildViewById(rootView, id);
      if (locationArea == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.vdo_img;
      ImageView vdoImg = ViewBindings.findChildViewById(rootView, id);
      if (vdoImg == null) {
        break missingId;
      }

      id = R.id.video_detail;
      EditText videoDetail = ViewBindings.findChildViewById(rootView, id);
      if (videoDetail == null) {
        break missingId;
      }

      id = R.id.video_name;
      EditText videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_img_area;
      ConstraintLayout viewImgArea = ViewBindings.findChildViewById(rootView, id);
      if (viewImgArea == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here, while a missing child is still reported
      // first as a NullPointerException.
      return new LayoutVgHeaderVideoBinding((ConstraintLayout) rootView, btnAddImg, btnPrivate,
          btnPublic, btnRemoveImg, btnSelectPlace, icCurrLocation, icImgV, icInfoImg, layoutViewImg,
          linearLayout4, locationArea, textView73, textView75, textView76, textView81, textView85,
          textView86, textView87, textView89, vdoImg, videoDetail, videoName, view10, viewImgArea);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName returns the
    // package:type/entry form, so a missing video_name yields a message ending in :id/video_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout edit that drops one of these ids therefore fails on the first bind, not later
    // when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
