/*
 * Holds typed references to the six required child views of the phone-number login layout, plus
 * its root. Callers get an instance from either inflate overload, or from bind on a view that is
 * already inflated. bind checks each id in turn and builds the object through the private
 * constructor, or throws naming the first id it cannot find.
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

public final class LayoutVgLoginTelnoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnRequestOTP;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final LinearLayout loginTelMainLayout;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final EditText txtMemberTelNo;

  /**
   * Argument order must match the fields. textView69 and textView70 share a type, so swapping them
   * would still compile but bind the wrong views.
   */
  private LayoutVgLoginTelnoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnRequestOTP, @NonNull ImageView imageView30,
      @NonNull LinearLayout loginTelMainLayout, @NonNull TextView textView69,
      @NonNull TextView textView70, @NonNull EditText txtMemberTelNo) {
    this.rootView = rootView;
    this.btnRequestOTP = btnRequestOTP;
    this.imageView30 = imageView30;
    this.loginTelMainLayout = loginTelMainLayout;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.txtMemberTelNo = txtMemberTelNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  @NonNull
  public static LayoutVgLoginTelnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgLoginTelnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by hand below. That needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vg_login_telno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgLoginTelnoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error. With btnRequestOTP and txtMemberTelNo both absent, id is
      // still R.id.btnRequestOTP at the break, so the later one is never reported.
      id = R.id.btnRequestOTP;
      ConstraintLayout btnRequestOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOTP == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.login_tel_main_layout;
      LinearLayout loginTelMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTelMainLayout == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.txtMemberTelNo;
      EditText txtMemberTelNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberTelNo == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed. The cast needs a ConstraintLayout root.
      return new LayoutVgLoginTelnoBinding((ConstraintLayout) rootView, btnRequestOTP, imageView30,
          loginTelMainLayout, textView69, textView70, txtMemberTelNo);
    }
    // Resolving the id to its resource name makes the message show the name rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
