/*
 * Inflates or wraps the pointdisplay_fragment layout and keeps final, non-null references to its
 * ConstraintLayout root and eighteen of its views. Both inflate overloads end in bind. bind is the
 * only caller of the private constructor, so every instance has passed bind's lookups. bind checks
 * each required id in a fixed order and throws as soon as one is absent, naming that id. A root
 * that is not a ConstraintLayout fails with a ClassCastException instead.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class PointdisplayFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view handed to bind, narrowed by the
   * cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerPointLayout;

  @NonNull
  public final ConstraintLayout headerPointLayout;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout mainPointLayout;

  @NonNull
  public final TextView pointTxt;

  @NonNull
  public final LinearLayout pointTxtArea;

  @NonNull
  public final LinearLayout pointTxtMainArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout redeemBtn;

  @NonNull
  public final ImageView redeemImg;

  @NonNull
  public final ConstraintLayout redeemTransferLayout;

  @NonNull
  public final TextView redeemTxt1;

  @NonNull
  public final TextView redeemTxt2;

  @NonNull
  public final LinearLayout transferBtn;

  @NonNull
  public final ImageView transferImg;

  @NonNull
  public final TextView transferTxt1;

  @NonNull
  public final TextView transferTxt2;

  @NonNull
  public final TextView txtPointLabel;

  /**
   * Private, so instances come only from bind after every argument has been found non-null;
   * arguments are stored as given.
   */
  private PointdisplayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerPointLayout, @NonNull ConstraintLayout headerPointLayout,
      @NonNull ImageView imageView7, @NonNull ConstraintLayout mainPointLayout,
      @NonNull TextView pointTxt, @NonNull LinearLayout pointTxtArea,
      @NonNull LinearLayout pointTxtMainArea, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout redeemBtn, @NonNull ImageView redeemImg,
      @NonNull ConstraintLayout redeemTransferLayout, @NonNull TextView redeemTxt1,
      @NonNull TextView redeemTxt2, @NonNull LinearLayout transferBtn,
      @NonNull ImageView transferImg, @NonNull TextView transferTxt1, @NonNull TextView transferTxt2,
      @NonNull TextView txtPointLabel) {
    this.rootView = rootView;
    this.footerPointLayout = footerPointLayout;
    this.headerPointLayout = headerPointLayout;
    this.imageView7 = imageView7;
    this.mainPointLayout = mainPointLayout;
    this.pointTxt = pointTxt;
    this.pointTxtArea = pointTxtArea;
    this.pointTxtMainArea = pointTxtMainArea;
    this.progressBar = progressBar;
    this.redeemBtn = redeemBtn;
    this.redeemImg = redeemImg;
    this.redeemTransferLayout = redeemTransferLayout;
    this.redeemTxt1 = redeemTxt1;
    this.redeemTxt2 = redeemTxt2;
    this.transferBtn = transferBtn;
    this.transferImg = transferImg;
    this.transferTxt1 = transferTxt1;
    this.transferTxt2 = transferTxt2;
    this.txtPointLabel = txtPointLabel;
  }

  /**
   * Returns the stored root on every call; the ConstraintLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PointdisplayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static PointdisplayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while still returning the layout's own root, which is the view bind must receive.
    View root = inflater.inflate(R.layout.pointdisplay_fragment, parent, false);
    // The root is added before bind runs, so if a required id is missing the exception comes after
    // the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, footer_point_layout through txt_point_label, and stop at the first
   * null; with both redeemImg and transferImg absent, the error names only redeemImg.
   */
  @NonNull
  public static PointdisplayFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    missingId: {
      id = R.id.footer_point_layout;
      // findChildViewById searches below rootView, not rootView itself, and casts the match to the
      // declared type; a view with this id but another class throws ClassCastException here.
      ConstraintLayout footerPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerPointLayout == null) {
        break missingId;
      }

      id = R.id.header_point_layout;
      ConstraintLayout headerPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerPointLayout == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.main_point_layout;
      ConstraintLayout mainPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPointLayout == null) {
        break missingId;
      }

      id = R.id.point_txt;
      TextView pointTxt = ViewBindings.findChildViewById(rootView, id);
      if (pointTxt == null) {
        break missingId;
      }

      id = R.id.point_txt_area;
      LinearLayout pointTxtArea = ViewBindings.findChildViewById(rootView, id);
      if (pointTxtArea == null) {
        break missingId;
      }

      id = R.id.point_txt_main_area;
      LinearLayout pointTxtMainArea = ViewBindings.findChildViewById(rootView, id);
      if (pointTxtMainArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redeemBtn;
      LinearLayout redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      id = R.id.redeemImg;
      ImageView redeemImg = ViewBindings.findChildViewById(rootView, id);
      if (redeemImg == null) {
        break missingId;
      }

      id = R.id.redeemTransferLayout;
      ConstraintLayout redeemTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemTransferLayout == null) {
        break missingId;
      }

      id = R.id.redeemTxt1;
      TextView redeemTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (redeemTxt1 == null) {
        break missingId;
      }

      id = R.id.redeemTxt2;
      TextView redeemTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (redeemTxt2 == null) {
        break missingId;
      }

      id = R.id.transferBtn;
      LinearLayout transferBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.transferImg;
      ImageView transferImg = ViewBindings.findChildViewById(rootView, id);
      if (transferImg == null) {
        break missingId;
      }

      id = R.id.transferTxt1;
      TextView transferTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (transferTxt1 == null) {
        break missingId;
      }

      id = R.id.transferTxt2;
      TextView transferTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (transferTxt2 == null) {
        break missingId;
      }

      id = R.id.txt_point_label;
      TextView txtPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPointLabel == null) {
        break missingId;
      }

      return new PointdisplayFragmentBinding((ConstraintLayout) rootView, footerPointLayout,
          headerPointLayout, imageView7, mainPointLayout, pointTxt, pointTxtArea, pointTxtMainArea,
          progressBar, redeemBtn, redeemImg, redeemTransferLayout, redeemTxt1, redeemTxt2,
          transferBtn, transferImg, transferTxt1, transferTxt2, txtPointLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending in
    // id/redeemImg when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
