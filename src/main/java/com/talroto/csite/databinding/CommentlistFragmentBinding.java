/*
 * Turns the commentlist_fragment layout into a binding that exposes its twelve required views as
 * public final fields, among them a RecyclerView, an EditText and a CircleImageView. inflate
 * builds the tree and delegates to bind. bind finds the children in a fixed order with
 * ViewBindings.findChildViewById and then calls the private constructor with the root. Lookups
 * stop at the first absent child and report it through a NullPointerException; the binding itself
 * sets no adapters, listeners or text on these views.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, and bind is the only caller of that
 * constructor.
 */
public final class CommentlistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCommentLayout;

  @NonNull
  public final ImageView btnAddImg;

  @NonNull
  public final ImageView btnRemoveImage;

  @NonNull
  public final ImageView cImgCommentView;

  @NonNull
  public final CircleImageView cImgProfile;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final ConstraintLayout headerCommentLayout;

  @NonNull
  public final ImageView icAddComment;

  @NonNull
  public final FrameLayout layoutAddImg;

  @NonNull
  public final FrameLayout layoutViewImg;

  @NonNull
  public final EditText postCommentText;

  /**
   * Parameter order must match the argument order in bind: several parameters share a type, so a
   * swap would compile but put views in the wrong fields.
   */
  private CommentlistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCommentLayout, @NonNull ImageView btnAddImg,
      @NonNull ImageView btnRemoveImage, @NonNull ImageView cImgCommentView,
      @NonNull CircleImageView cImgProfile, @NonNull ConstraintLayout commentLayout,
      @NonNull RecyclerView commentRecyclerview,
      @NonNull ConstraintLayout headerCommentLayout, @NonNull ImageView icAddComment,
      @NonNull FrameLayout layoutAddImg, @NonNull FrameLayout layoutViewImg,
      @NonNull EditText postCommentText) {
    this.rootView = rootView;
    this.addCommentLayout = addCommentLayout;
    this.btnAddImg = btnAddImg;
    this.btnRemoveImage = btnRemoveImage;
    this.cImgCommentView = cImgCommentView;
    this.cImgProfile = cImgProfile;
    this.commentLayout = commentLayout;
    this.commentRecyclerview = commentRecyclerview;
    this.headerCommentLayout = headerCommentLayout;
    this.icAddComment = icAddComment;
    this.layoutAddImg = layoutAddImg;
    this.layoutViewImg = layoutViewImg;
    this.postCommentText = postCommentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without layout params from a container and is not
    // attached; callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only guides the layout params here; attachment is left to the
    // addView call, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.commentlist_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when true; with null, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentlistFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_comment_layout;
      ConstraintLayout addCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCommentLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_img;
      ImageView btnAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImg == null) {
        break missingId;
      }

      id = R.id.btn_removeImage;
      ImageView btnRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.c_img_comment_view;
      ImageView cImgCommentView = ViewBindings.findChildViewById(rootView, id);
      if (cImgCommentView == null) {
        break missingId;
      }

      id = R.id.c_img_profile;
      // CircleImageView comes from the de.hdodenhof library and the result is cast to it, so the
      // view with this id must be that class or ClassCastException is thrown.
      CircleImageView cImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (cImgProfile == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentRecyclerview;
      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView commentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.header_comment_layout;
      ConstraintLayout headerCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerCommentLayout == null) {
        break missingId;
      }

      id = R.id.ic_add_comment;
      ImageView icAddComment = ViewBindings.findChildViewById(rootView, id);
      if (icAddComment == null) {
        break missingId;
      }

      id = R.id.layout_add_img;
      FrameLayout layoutAddImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImg == null) {
        break missingId;
      }

      id = R.id.layout_view_img;
      FrameLayout layoutViewImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewImg == null) {
        break missingId;
      }

      id = R.id.post_comment_text;
      EditText postCommentText = ViewBindings.findChildViewById(rootView, id);
      if (postCommentText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all twelve lookups pass; a different root class
      // fails here with ClassCastException.
      return new CommentlistFragmentBinding((ConstraintLayout) rootView, addCommentLayout,
          btnAddImg, btnRemoveImage, cImgCommentView, cImgProfile, commentLayout,
          commentRecyclerview, headerCommentLayout, icAddComment, layoutAddImg, layoutViewImg,
          postCommentText);
    }
    // The message carries the full resource name, for example
    // "com.talroto.csite:id/post_comment_text", instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // With btn_add_img absent, id equals R.id.btn_add_img when the block is left, so the text
    // reads "Missing required view with ID: " followed by a name ending in id/btn_add_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
