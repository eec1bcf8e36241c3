/*
 * Binds the login_fragment layout to four ConstraintLayouts, a ScrollView, a LinearLayout and five
 * included sub-layouts, each wrapped in its own binding class. inflate builds the tree and passes
 * the root to bind, which checks ids in a fixed order. For each included view, bind calls that
 * sub-layout's bind at once, so the sub-layout's own checks run before any later id in this file.
 * The finished binding exposes the nested bindings as fields, so a view inside an included layout
 * is reached in two steps, for example vgRegis and then a field of LayoutVgRegisterBinding.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ConstraintLayout regisHeaderLayout;

  @NonNull
  public final ConstraintLayout regisLayout;

  @NonNull
  public final ConstraintLayout regisMainLayout;

  @NonNull
  public final ScrollView regisMainScroll;

  /**
   * Holds a nested binding rather than a View. It is built by LayoutVgForgetPwBinding.bind from
   * the view found under R.id.vgForgetPw.
   */
  @NonNull
  public final LayoutVgForgetPwBinding vgForgetPw;

  @NonNull
  public final LayoutVgLinkFbBinding vgLinkFb;

  @NonNull
  public final LayoutVgLoginOtpBinding vgLoginOtp;

  @NonNull
  public final LayoutVgLoginTelnoBinding vgLoginTelNo;

  @NonNull
  public final LayoutVgRegisterBinding vgRegis;

  @NonNull
  public final LinearLayout vgRegisArea;

  /**
   * Called only from bind, after every lookup and every nested bind has succeeded.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginLayout, @NonNull ConstraintLayout regisHeaderLayout,
      @NonNull ConstraintLayout regisLayout, @NonNull ConstraintLayout regisMainLayout,
      @NonNull ScrollView regisMainScroll, @NonNull LayoutVgForgetPwBinding vgForgetPw,
      @NonNull LayoutVgLinkFbBinding vgLinkFb, @NonNull LayoutVgLoginOtpBinding vgLoginOtp,
      @NonNull LayoutVgLoginTelnoBinding vgLoginTelNo, @NonNull LayoutVgRegisterBinding vgRegis,
      @NonNull LinearLayout vgRegisArea) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.regisHeaderLayout = regisHeaderLayout;
    this.regisLayout = regisLayout;
    this.regisMainLayout = regisMainLayout;
    this.regisMainScroll = regisMainScroll;
    this.vgForgetPw = vgForgetPw;
    this.vgLinkFb = vgLinkFb;
    this.vgLoginOtp = vgLoginOtp;
    this.vgLoginTelNo = vgLoginTelNo;
    this.vgRegis = vgRegis;
    this.vgRegisArea = vgRegisArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. A true value would
    // return parent, and bind would then look for these ids in the parent's tree.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Holds the id under test so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.loginLayout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.regisHeaderLayout;
      ConstraintLayout regisHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (regisHeaderLayout == null) {
        break missingId;
      }

      id = R.id.regisLayout;
      ConstraintLayout regisLayout = ViewBindings.findChildViewById(rootView, id);
      if (regisLayout == null) {
        break missingId;
      }

      id = R.id.regisMainLayout;
      ConstraintLayout regisMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (regisMainLayout == null) {
        break missingId;
      }

      id = R.id.regisMainScroll;
      ScrollView regisMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (regisMainScroll == null) {
        break missingId;
      }

      id = R.id.vgForgetPw;
      // Looked up as a plain View because only the nested bind uses it; if the included view is
      // absent, the break leaves id at R.id.vgForgetPw.
      View vgForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (vgForgetPw == null) {
        break missingId;
      }
      // Runs before vgLinkFb is looked up. A required view missing inside this sub-layout
      // therefore fails from LayoutVgForgetPwBinding.bind ahead of any missing id later in this
      // method.
      LayoutVgForgetPwBinding binding_vgForgetPw = LayoutVgForgetPwBinding.bind(vgForgetPw);

      id = R.id.vgLinkFb;
      View vgLinkFb = ViewBindings.findChildViewById(rootView, id);
      if (vgLinkFb == null) {
        break missingId;
      }
      LayoutVgLinkFbBinding binding_vgLinkFb = LayoutVgLinkFbBinding.bind(vgLinkFb);

      id = R.id.vgLoginOtp;
      View vgLoginOtp = ViewBindings.findChildViewById(rootView, id);
      if (vgLoginOtp == null) {
        break missingId;
      }
      LayoutVgLoginOtpBinding binding_vgLoginOtp = LayoutVgLoginOtpBinding.bind(vgLoginOtp);

      id = R.id.vgLoginTelNo;
      View vgLoginTelNo = ViewBindings.findChildViewById(rootView, id);
      if (vgLoginTelNo == null) {
        break missingId;
      }
      LayoutVgLoginTelnoBinding binding_vgLoginTelNo = LayoutVgLoginTelnoBinding.bind(vgLoginTelNo);

      id = R.id.vgRegis;
      View vgRegis = ViewBindings.findChildViewById(rootView, id);
      if (vgRegis == null) {
        break missingId;
      }
      LayoutVgRegisterBinding binding_vgRegis = LayoutVgRegisterBinding.bind(vgRegis);

      id = R.id.vgRegisArea;
      LinearLayout vgRegisArea = ViewBindings.findChildViewById(rootView, id);
      if (vgRegisArea == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, go to the constructor, so only the
      // sub-layout wrappers are kept as fields.
      return new LoginFragmentBinding((ConstraintLayout) rootView, loginLayout, regisHeaderLayout,
          regisLayout, regisMainLayout, regisMainScroll, binding_vgForgetPw, binding_vgLinkFb,
          binding_vgLoginOtp, binding_vgLoginTelNo, binding_vgRegis, vgRegisArea);
    }
    // Produces a full resource name such as "com.talroto.csite:id/vgRegisArea", so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
