/*
 * Wraps a view tree inflated from R.layout.dialog_confirm and exposes eight child views as typed
 * fields, with a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind
 * looks up each child by ID and throws at the first one that is missing, so a constructed binding
 * never has a null field.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class DialogConfirmBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, no public field holds the root; getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final ImageView icCloseMsg;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final TextView msgAlert;

  @NonNull
  public final TextView msgConfirm;

  @NonNull
  public final TextView msgTitle;

  /**
   * Typed as plain View, so bind accepts any view class for view14 and view141 as long as each ID
   * is present.
   */
  @NonNull
  public final View view14;

  @NonNull
  public final View view141;

  private DialogConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnConfirm, @NonNull ImageView icCloseMsg,
      @NonNull ImageView imageView35, @NonNull TextView msgAlert, @NonNull TextView msgConfirm,
      @NonNull TextView msgTitle, @NonNull View view14, @NonNull View view141) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.icCloseMsg = icCloseMsg;
    this.imageView35 = imageView35;
    this.msgAlert = msgAlert;
    this.msgConfirm = msgConfirm;
    this.msgTitle = msgTitle;
    this.view14 = view14;
    this.view141 = view141;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view for bind. parent must be
    // non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Several IDs here use underscores, such as btn_confirm for btnConfirm; errors report the ID
      // name. A view found with the wrong class throws ClassCastException at this assignment.
      id = R.id.btn_confirm;
      LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ic_close_msg;
      ImageView icCloseMsg = ViewBindings.findChildViewById(rootView, id);
      if (icCloseMsg == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.msg_alert;
      TextView msgAlert = ViewBindings.findChildViewById(rootView, id);
      if (msgAlert == null) {
        break missingId;
      }

      id = R.id.msg_confirm;
      TextView msgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (msgConfirm == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view141;
      View view141 = ViewBindings.findChildViewById(rootView, id);
      if (view141 == null) {
        break missingId;
      }

      // The cast of rootView happens only at this point, so a root that is not a ConstraintLayout
      // fails after all eight children were found.
      return new DialogConfirmBinding((ConstraintLayout) rootView, btnConfirm, icCloseMsg,
          imageView35, msgAlert, msgConfirm, msgTitle, view14, view141);
    }
    // Example: if msg_alert is absent, id still holds R.id.msg_alert and the message names it in
    // package:id/msg_alert form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
