/*
 * Holds references to the views of the addpost_fragment layout: containers, a scroll view, two
 * LinearLayout buttons, images and text views. inflate builds the layout and hands it to bind, and
 * bind can also be called directly on an existing tree. Fourteen views are required and checked in
 * a fixed order; the first one missing ends bind with a NullPointerException. Two views,
 * layoutProgressBar and progressBar, are looked up without a check and may be null in the result.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class AddpostFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPostHeaderLayout;

  @NonNull
  public final ConstraintLayout addPostMainLayout;

  @NonNull
  public final ConstraintLayout addpostArea;

  /**
   * Typed as LinearLayout, not a button class, so click handling and enabled state are set on this
   * container.
   */
  @NonNull
  public final LinearLayout btnAddDraft;

  @NonNull
  public final LinearLayout btnAddPost;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout getlatlngArea;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgAddDraft;

  /**
   * May be null, so callers must check it before use; it is the only nullable field besides
   * progressBar.
   */
  @Nullable
  public final ConstraintLayout layoutProgressBar;

  @NonNull
  public final ScrollView mainScroll;

  /**
   * May be null for the same reason as layoutProgressBar, and needs the same check before use.
   */
  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView txtAddDraft;

  @NonNull
  public final LinearLayout vgAddpostArea;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind; the two Nullable parameters accept null and every
   * other parameter has already been checked by bind.
   */
  private AddpostFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPostHeaderLayout,
      @NonNull ConstraintLayout addPostMainLayout, @NonNull ConstraintLayout addpostArea,
      @NonNull LinearLayout btnAddDraft, @NonNull LinearLayout btnAddPost,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout getlatlngArea,
      @NonNull ImageView imageView9, @NonNull ImageView imgAddDraft,
      @Nullable ConstraintLayout layoutProgressBar, @NonNull ScrollView mainScroll,
      @Nullable ProgressBar progressBar, @NonNull TextView textView21, @NonNull TextView txtAddDraft,
      @NonNull LinearLayout vgAddpostArea, @NonNull View view) {
    this.rootView = rootView;
    this.addPostHeaderLayout = addPostHeaderLayout;
    this.addPostMainLayout = addPostMainLayout;
    this.addpostArea = addpostArea;
    this.btnAddDraft = btnAddDraft;
    this.btnAddPost = btnAddPost;
    this.footerLayout = footerLayout;
    this.getlatlngArea = getlatlngArea;
    this.imageView9 = imageView9;
    this.imgAddDraft = imgAddDraft;
    this.layoutProgressBar = layoutProgressBar;
    this.mainScroll = mainScroll;
    this.progressBar = progressBar;
    this.textView21 = textView21;
    this.txtAddDraft = txtAddDraft;
    this.vgAddpostArea = vgAddpostArea;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout params from a container until it is added to one.
   */
  @NonNull
  public static AddpostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent supplies only layout params and addView does the
   * attaching. parent must be non-null when attachToParent is true, since it is dereferenced.
   */
  @NonNull
  public static AddpostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addpost_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException; a
   * view of the wrong class under a required id fails the same way at its typed local.
   */
  @NonNull
  public static AddpostFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_post_header_layout;
      ConstraintLayout addPostHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPostHeaderLayout == null) {
        break missingId;
      }

      id = R.id.add_post_main_layout;
      ConstraintLayout addPostMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPostMainLayout == null) {
        break missingId;
      }

      id = R.id.addpost_area;
      ConstraintLayout addpostArea = ViewBindings.findChildViewById(rootView, id);
      if (addpostArea == null) {
        break missingId;
      }

      id = R.id.btn_add_draft;
      LinearLayout btnAddDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDraft == null) {
        break missingId;
      }

      id = R.id.btn_add_post;
      LinearLayout btnAddPost = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.getlatlng_area;
      ConstraintLayout getlatlngArea = ViewBindings.findChildViewById(rootView, id);
      if (getlatlngArea == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgAddDraft;
      ImageView imgAddDraft = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDraft == null) {
        break missingId;
      }

      // Not present in every layout variant, so it may be null.
      ConstraintLayout layoutProgressBar = ViewBindings.findChildViewById(rootView,
          R.id.layout_progress_bar);

      // The two optional lookups pass their ids directly and never assign id, so the reported id
      // always belongs to a required view; if main_scroll is missing, the message names it even
      // though layout_progress_bar was looked up just before.
      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // Not present in every layout variant, so it may be null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.txtAddDraft;
      TextView txtAddDraft = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDraft == null) {
        break missingId;
      }

      id = R.id.vg_addpost_area;
      LinearLayout vgAddpostArea = ViewBindings.findChildViewById(rootView, id);
      if (vgAddpostArea == null) {
        break missingId;
      }

      // Last required check: a missing view with this id is reported as its full resource name,
      // ending in id/view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fourteen required lookups succeeded; the two optional values are
      // passed through even if they are null.
      return new AddpostFragmentBinding((ConstraintLayout) rootView, addPostHeaderLayout,
          addPostMainLayout, addpostArea, btnAddDraft, btnAddPost, footerLayout, getlatlngArea,
          imageView9, imgAddDraft, layoutProgressBar, mainScroll, progressBar, textView21,
          txtAddDraft, vgAddpostArea, view);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
