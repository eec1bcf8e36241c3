/*
 * Wraps a view tree inflated from R.layout.dialog_cf_del_account and exposes nineteen of its views
 * as typed final fields. inflate builds the tree and passes its root to bind. bind resolves each
 * child by ID, stops at the first one that is absent, and only then calls the private constructor.
 * So every binding that exists has a non-null value in every field and a ConstraintLayout as its
 * root.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class DialogCfDelAccountBinding implements ViewBinding {
  /**
   * Holds the view given to bind, returned unchanged by getRoot; it is the same object stored in
   * delAccountDialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnConfirm;

  @NonNull
  public final ConstraintLayout btnFooterArea;

  /**
   * bind fills this field with the root view itself, not with a child found by ID, so it and
   * getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout delAccountDialog;

  @NonNull
  public final ConstraintLayout fotterLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final EditText inpCfNumber;

  @NonNull
  public final ConstraintLayout inputNumberLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout numberLayout;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView txtNumberDisplay;

  /**
   * view and viewFooter are typed as plain View, so bind only requires that a view with each ID
   * exists, whatever its class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewFooter;

  private DialogCfDelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCancel, @NonNull ConstraintLayout btnConfirm,
      @NonNull ConstraintLayout btnFooterArea, @NonNull ConstraintLayout delAccountDialog,
      @NonNull ConstraintLayout fotterLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView imageView51, @NonNull ImageView imageView52, @NonNull EditText inpCfNumber,
      @NonNull ConstraintLayout inputNumberLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout numberLayout, @NonNull TextView textView108,
      @NonNull TextView textView109, @NonNull TextView textView23, @NonNull TextView textView42,
      @NonNull TextView txtNumberDisplay, @NonNull View view, @NonNull View viewFooter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnFooterArea = btnFooterArea;
    this.delAccountDialog = delAccountDialog;
    this.fotterLayout = fotterLayout;
    this.headerLayout = headerLayout;
    this.imageView51 = imageView51;
    this.imageView52 = imageView52;
    this.inpCfNumber = inpCfNumber;
    this.inputNumberLayout = inputNumberLayout;
    this.mainLayout = mainLayout;
    this.numberLayout = numberLayout;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.textView23 = textView23;
    this.textView42 = textView42;
    this.txtNumberDisplay = txtNumberDisplay;
    this.view = view;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view to show in a dialog or add to a hierarchy; the binding never detaches or
    // replaces it.
    return rootView;
  }

  @NonNull
  public static DialogCfDelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCfDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent, and
    // bind needs the layout's own root; parent is still passed so the root's layout params are
    // built from it.
    View root = inflater.inflate(R.layout.dialog_cf_del_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCfDelAccountBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that failed.
    // Reaching the return means all views were found; leaving the block any other way means one
    // was missing.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type when assigned, so a view with this ID but another class throws ClassCastException
      // here instead of being reported as missing.
      ConstraintLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ConstraintLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnFooterArea;
      ConstraintLayout btnFooterArea = ViewBindings.findChildViewById(rootView, id);
      if (btnFooterArea == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a missing btnCancel, btnConfirm or btnFooterArea is
      // reported before a root that is not a ConstraintLayout.
      ConstraintLayout delAccountDialog = (ConstraintLayout) rootView;

      id = R.id.fotterLayout;
      ConstraintLayout fotterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fotterLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = ViewBindings.findChildViewById(rootView, id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = ViewBindings.findChildViewById(rootView, id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.inpCfNumber;
      EditText inpCfNumber = ViewBindings.findChildViewById(rootView, id);
      if (inpCfNumber == null) {
        break missingId;
      }

      id = R.id.inputNumberLayout;
      ConstraintLayout inputNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      ConstraintLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.txtNumberDisplay;
      TextView txtNumberDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberDisplay == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      return new DialogCfDelAccountBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnFooterArea, delAccountDialog, fotterLayout, headerLayout, imageView51, imageView52,
          inpCfNumber, inputNumberLayout, mainLayout, numberLayout, textView108, textView109,
          textView23, textView42, txtNumberDisplay, view, viewFooter);
    }
    // Example: if only textView42 is absent, every earlier lookup succeeds, id still holds
    // R.id.textView42, and the message ends with that ID's full name in package:id/textView42
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
