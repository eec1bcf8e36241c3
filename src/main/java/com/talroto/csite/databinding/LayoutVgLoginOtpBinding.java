/*
 * Wraps the views of the login OTP layout in one object, so callers reach each widget through a
 * typed final field instead of repeated id lookups. Both inflate overloads create the layout and
 * hand its root to bind. bind looks up nine required child views in a fixed order and builds the
 * binding through the private constructor, or throws naming the first id it could not find. Fields
 * are set once and never reassigned, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutVgLoginOtpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnReqOTPAgain;

  @NonNull
  public final ConstraintLayout btnSendOTP;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final LinearLayout otpMainLayout;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final EditText txtOTPPassCode;

  @NonNull
  public final TextView txtRefOTP;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor itself stores them without any checks.
   */
  private LayoutVgLoginOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnReqOTPAgain, @NonNull ConstraintLayout btnSendOTP,
      @NonNull ImageView imageView30, @NonNull ImageView imageView33,
      @NonNull LinearLayout otpMainLayout, @NonNull TextView textView70,
      @NonNull TextView textView77, @NonNull EditText txtOTPPassCode,
      @NonNull TextView txtRefOTP) {
    this.rootView = rootView;
    this.btnReqOTPAgain = btnReqOTPAgain;
    this.btnSendOTP = btnSendOTP;
    this.imageView30 = imageView30;
    this.imageView33 = imageView33;
    this.otpMainLayout = otpMainLayout;
    this.textView70 = textView70;
    this.textView77 = textView77;
    this.txtOTPPassCode = txtOTPPassCode;
    this.txtRefOTP = txtRefOTP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * left unattached.
   */
  @NonNull
  public static LayoutVgLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so it is used only to build
   * layout params for the root. The view is added by hand only when attachToParent is true, and
   * parent must then be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutVgLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vg_login_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout that lacks any required id fails here
    // rather than later at a field access.
    return bind(root);
  }

  @NonNull
  public static LayoutVgLoginOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order. If both btnSendOTP and txtRefOTP were absent, id would still
      // hold R.id.btnSendOTP at the break, so only that one is reported.
      id = R.id.btnReqOTPAgain;
      ConstraintLayout btnReqOTPAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnReqOTPAgain == null) {
        break missingId;
      }

      id = R.id.btnSendOTP;
      ConstraintLayout btnSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTP == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.otp_main_layout;
      LinearLayout otpMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpMainLayout == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.txtOTPPassCode;
      EditText txtOTPPassCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOTPPassCode == null) {
        break missingId;
      }

      id = R.id.txtRefOTP;
      TextView txtRefOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtRefOTP == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout's root element to
      // be a ConstraintLayout; any other root type throws ClassCastException here even though
      // every child was found.
      return new LayoutVgLoginOtpBinding((ConstraintLayout) rootView, btnReqOTPAgain, btnSendOTP,
          imageView30, imageView33, otpMainLayout, textView70, textView77, txtOTPPassCode,
          txtRefOTP);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/name form, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
