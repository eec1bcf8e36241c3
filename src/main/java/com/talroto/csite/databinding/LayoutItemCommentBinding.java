/*
 * Gives typed access to the nineteen child views of R.layout.layout_item_comment and to its
 * ConstraintLayout root, so callers use fields instead of repeated id lookups. Both inflate
 * overloads build the hierarchy and pass it to bind; bind can also be called on a view that is
 * already inflated. bind looks up every id in a fixed order and builds the instance only when all
 * are found, otherwise it throws and names the first id it could not find. Every field is final
 * and set once in the private constructor, so the binding keeps the views that were present when
 * bind ran.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public final class LayoutItemCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddComment;

  @NonNull
  public final ImageView btnEditComment;

  @NonNull
  public final ImageView btnEditImageC;

  @NonNull
  public final ImageView btnRemoveComment;

  @NonNull
  public final ImageView btnRemoveImgC;

  /**
   * btnReport and btnUndoComment are typed as TextView, unlike the other btn fields, so ImageView
   * methods are not available on them without a cast.
   */
  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView btnUndoComment;

  @NonNull
  public final ImageView cImgComment;

  /**
   * cImgProfile is a CircleImageView, the ImageView subclass from the imported circleimageview
   * library, so image-loading code can treat it as an ImageView.
   */
  @NonNull
  public final CircleImageView cImgProfile;

  @NonNull
  public final TextView cTxtComment;

  @NonNull
  public final TextView cTxtDisplayname;

  /**
   * commentEditLayout, commentLayout and commentViewLayout are ConstraintLayouts nested under the
   * root, each found by its own id, so callers get one handle for everything placed inside each.
   */
  @NonNull
  public final ConstraintLayout commentEditLayout;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final ConstraintLayout commentViewLayout;

  @NonNull
  public final EditText editTxtComment;

  @NonNull
  public final FrameLayout layoutBtnEditimgC;

  @NonNull
  public final FrameLayout layoutViewimgC;

  /**
   * view2 is held as a plain View, so only View-level operations apply to it without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ImageView viewImgC;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * instance is null.
   */
  private LayoutItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddComment, @NonNull ImageView btnEditComment,
      @NonNull ImageView btnEditImageC, @NonNull ImageView btnRemoveComment,
      @NonNull ImageView btnRemoveImgC, @NonNull TextView btnReport, @NonNull TextView btnUndoComment,
      @NonNull ImageView cImgComment, @NonNull CircleImageView cImgProfile,
      @NonNull TextView cTxtComment, @NonNull TextView cTxtDisplayname,
      @NonNull ConstraintLayout commentEditLayout, @NonNull ConstraintLayout commentLayout,
      @NonNull ConstraintLayout commentViewLayout, @NonNull EditText editTxtComment,
      @NonNull FrameLayout layoutBtnEditimgC, @NonNull FrameLayout layoutViewimgC,
      @NonNull View view2, @NonNull ImageView viewImgC) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.btnEditComment = btnEditComment;
    this.btnEditImageC = btnEditImageC;
    this.btnRemoveComment = btnRemoveComment;
    this.btnRemoveImgC = btnRemoveImgC;
    this.btnReport = btnReport;
    this.btnUndoComment = btnUndoComment;
    this.cImgComment = cImgComment;
    this.cImgProfile = cImgProfile;
    this.cTxtComment = cTxtComment;
    this.cTxtDisplayname = cTxtDisplayname;
    this.commentEditLayout = commentEditLayout;
    this.commentLayout = commentLayout;
    this.commentViewLayout = commentViewLayout;
    this.editTxtComment = editTxtComment;
    this.layoutBtnEditimgC = layoutBtnEditimgC;
    this.layoutViewimgC = layoutViewimgC;
    this.view2 = view2;
    this.viewImgC = viewImgC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, so adding or removing it moves the whole
    // bound hierarchy.
    return rootView;
  }

  @NonNull
  public static LayoutItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout_ attributes
    // against, so those are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout parameters for the root, while attachToRoot
    // false makes it return the inflated root rather than the parent, which is what bind needs;
    // attaching is done by hand below.
    @NonNull View view = inflater.inflate(R.layout.layout_item_comment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemCommentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Every step assigns id, searches under rootView and breaks out on null, so the first failure
    // ends the search; if both c_txt_comment and view2 were missing, only c_txt_comment would be
    // reported.
    missingId: {
      id = R.id.btn_add_comment;
      ImageView btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.btn_edit_comment;
      ImageView btnEditComment = ViewBindings.findChildViewById(rootView, id);
      if (btnEditComment == null) {
        break missingId;
      }

      id = R.id.btn_edit_image_c;
      ImageView btnEditImageC = ViewBindings.findChildViewById(rootView, id);
      if (btnEditImageC == null) {
        break missingId;
      }

      id = R.id.btn_remove_comment;
      ImageView btnRemoveComment = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveComment == null) {
        break missingId;
      }

      id = R.id.btn_remove_img_c;
      ImageView btnRemoveImgC = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImgC == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_undo_comment;
      TextView btnUndoComment = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoComment == null) {
        break missingId;
      }

      id = R.id.c_img_comment;
      ImageView cImgComment = ViewBindings.findChildViewById(rootView, id);
      if (cImgComment == null) {
        break missingId;
      }

      id = R.id.c_img_profile;
      CircleImageView cImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (cImgProfile == null) {
        break missingId;
      }

      id = R.id.c_txt_comment;
      TextView cTxtComment = ViewBindings.findChildViewById(rootView, id);
      if (cTxtComment == null) {
        break missingId;
      }

      id = R.id.c_txt_displayname;
      TextView cTxtDisplayname = ViewBindings.findChildViewById(rootView, id);
      if (cTxtDisplayname == null) {
        break missingId;
      }

      id = R.id.comment_edit_layout;
      ConstraintLayout commentEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEditLayout == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_view_layout;
      ConstraintLayout commentViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentViewLayout == null) {
        break missingId;
      }

      id = R.id.edit_txt_comment;
      EditText editTxtComment = ViewBindings.findChildViewById(rootView, id);
      if (editTxtComment == null) {
        break missingId;
      }

      id = R.id.layout_btn_editimg_c;
      FrameLayout layoutBtnEditimgC = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnEditimgC == null) {
        break missingId;
      }

      id = R.id.layout_viewimg_c;
      FrameLayout layoutViewimgC = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewimgC == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_img_c;
      ImageView viewImgC = ViewBindings.findChildViewById(rootView, id);
      if (viewImgC == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast still throws ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new LayoutItemCommentBinding((ConstraintLayout) rootView, btnAddComment, btnEditComment,
          btnEditImageC, btnRemoveComment, btnRemoveImgC, btnReport, btnUndoComment, cImgComment,
          cImgProfile, cTxtComment, cTxtDisplayname, commentEditLayout, commentLayout,
          commentViewLayout, editTxtComment, layoutBtnEditimgC, layoutViewimgC, view2, viewImgC);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message ends in id/btn_report when that view was the first
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
