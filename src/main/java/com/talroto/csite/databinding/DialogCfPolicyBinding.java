/*
 * Wraps a view tree inflated from R.layout.dialog_cf_policy and exposes eleven of its views as
 * typed fields, with a RelativeLayout as the root. inflate creates the tree and passes it to bind.
 * bind looks up each child in a fixed order and builds the binding only when all are present;
 * otherwise it throws with the name of the first missing ID.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class DialogCfPolicyBinding implements ViewBinding {
  /**
   * The view given to bind, also stored as cfPolicyDialog, so both refer to the same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RelativeLayout cfPolicyDialog;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * The field name does not match its resource ID, which is main_scroll_profile; a missing-view
   * message shows that ID name, not this field name.
   */
  @NonNull
  public final ScrollView mainScrollProfile;

  @NonNull
  public final ConstraintLayout subLayout;

  @NonNull
  public final TextView txtPolicyDesc;

  @NonNull
  public final TextView txtPolicyTitle;

  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private DialogCfPolicyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull RelativeLayout cfPolicyDialog,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull ScrollView mainScrollProfile,
      @NonNull ConstraintLayout subLayout, @NonNull TextView txtPolicyDesc,
      @NonNull TextView txtPolicyTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cfPolicyDialog = cfPolicyDialog;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.mainScrollProfile = mainScrollProfile;
    this.subLayout = subLayout;
    this.txtPolicyDesc = txtPolicyDesc;
    this.txtPolicyTitle = txtPolicyTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCfPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCfPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, not the parent.
    // parent still shapes the layout params, and the add below is done by hand. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cf_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCfPolicyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Falling out of this labelled block is the failure path; id holds the last ID tried, which is
    // the missing one.
    missingId: {
      id = R.id.btnCancel;
      // The search covers rootView's descendants; a found view of another class fails the cast at
      // this assignment with ClassCastException.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No lookup is needed for the root. If rootView is not a RelativeLayout, this cast throws,
      // but only after btnCancel and btnConfirm have been found.
      RelativeLayout cfPolicyDialog = (RelativeLayout) rootView;

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_scroll_profile;
      ScrollView mainScrollProfile = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollProfile == null) {
        break missingId;
      }

      id = R.id.subLayout;
      ConstraintLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.txtPolicyDesc;
      TextView txtPolicyDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicyDesc == null) {
        break missingId;
      }

      id = R.id.txtPolicyTitle;
      TextView txtPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicyTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogCfPolicyBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          cfPolicyDialog, footerLayout, headerLayout, mainLayout, mainScrollProfile, subLayout,
          txtPolicyDesc, txtPolicyTitle, view);
    }
    // Example: with everything present except txtPolicyTitle, id is R.id.txtPolicyTitle here and
    // the message ends in package:id/txtPolicyTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
