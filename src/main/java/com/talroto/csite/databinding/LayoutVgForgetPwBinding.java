/*
 * Wraps one inflated layout and holds its root ConstraintLayout plus seven child views, including
 * an EditText, a clickable-looking ConstraintLayout and three TextViews. The inflate overloads
 * create the view tree from the layout resource and hand the root to bind. bind checks each child
 * ID in declaration order and either returns a fully populated instance or throws. The constructor
 * is private, so no instance can exist with any view reference missing.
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

public final class LayoutVgForgetPwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSendForgetMail;

  @NonNull
  public final LinearLayout forgetpwMainLayout;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final EditText txtForgetEmail;

  /**
   * Only bind calls this, after verifying all seven views, so every public field is non-null for
   * the life of the object.
   */
  private LayoutVgForgetPwBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSendForgetMail, @NonNull LinearLayout forgetpwMainLayout,
      @NonNull ImageView imageView28, @NonNull TextView textView66, @NonNull TextView textView67,
      @NonNull TextView textView68, @NonNull EditText txtForgetEmail) {
    this.rootView = rootView;
    this.btnSendForgetMail = btnSendForgetMail;
    this.forgetpwMainLayout = forgetpwMainLayout;
    this.imageView28 = imageView28;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.txtForgetEmail = txtForgetEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgForgetPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgForgetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, a supplied parent still contributes layout params without
    // the inflater attaching the root.
    View root = inflater.inflate(R.layout.layout_vg_forget_pw, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgForgetPwBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, starting with btnSendForgetMail. For example, if only
    // txtForgetEmail is missing, the six earlier lookups succeed, id ends as R.id.txtForgetEmail,
    // and the exception names that resource.
    missingId: {
      id = R.id.btnSendForgetMail;
      ConstraintLayout btnSendForgetMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendForgetMail == null) {
        break missingId;
      }

      id = R.id.forgetpw_main_layout;
      LinearLayout forgetpwMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetpwMainLayout == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.txtForgetEmail;
      // The generic lookup is cast to EditText on assignment, so a view with this ID but another
      // class throws ClassCastException instead of reaching the missing-view path.
      EditText txtForgetEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetEmail == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new LayoutVgForgetPwBinding((ConstraintLayout) rootView, btnSendForgetMail,
          forgetpwMainLayout, imageView28, textView66, textView67, textView68, txtForgetEmail);
    }
    // Throwing instead of returning null means callers never receive a partly bound object.
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
