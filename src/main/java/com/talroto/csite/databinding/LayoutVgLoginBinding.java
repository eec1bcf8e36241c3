/*
 * Binds layout_vg_login, giving typed access to its twenty child views under a ConstraintLayout
 * root, among them two EditTexts, one Button, two ConstraintLayout containers, a CardView and a
 * ScrollView. Both inflate overloads inflate the resource and pass its root to bind. bind resolves
 * each id in a fixed order and only then calls the private constructor, so every instance has all
 * of its fields set. Nothing else is stored; reading text or wiring clicks is done through the
 * exposed views.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutVgLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a ConstraintLayout
   * even though it contains a ScrollView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseLogin;

  @NonNull
  public final TextView btnForgetPw;

  @NonNull
  public final Button btnLogin;

  /**
   * btnLoginFB and btnLoginWithOTP are ConstraintLayouts, not Buttons, so click handling is
   * attached to the container view; changing their element type in the layout breaks the typed
   * assignment in bind.
   */
  @NonNull
  public final ConstraintLayout btnLoginFB;

  @NonNull
  public final ConstraintLayout btnLoginWithOTP;

  @NonNull
  public final TextView btnRegis;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icLoginFb;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView58;

  /**
   * The current content of txtEmail and txtPassword is read from the widgets themselves, since the
   * binding keeps no copy.
   */
  @NonNull
  public final EditText txtEmail;

  /**
   * Unlike txtEmail and txtPassword, this field is a TextView and not an EditText, despite the
   * shared txt prefix.
   */
  @NonNull
  public final TextView txtLoginFb;

  @NonNull
  public final EditText txtPassword;

  /**
   * view12 and view13 are typed as plain View, so only base View methods are available without a
   * cast.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  /**
   * Takes the root and all twenty children in field order; only bind calls it, and only after each
   * argument has passed its null check.
   */
  private LayoutVgLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseLogin, @NonNull TextView btnForgetPw, @NonNull Button btnLogin,
      @NonNull ConstraintLayout btnLoginFB, @NonNull ConstraintLayout btnLoginWithOTP,
      @NonNull TextView btnRegis, @NonNull CardView cardView, @NonNull ImageView icLoginFb,
      @NonNull ImageView imageView13, @NonNull ImageView imageView23, @NonNull ImageView imageView25,
      @NonNull ScrollView mainScroll, @NonNull TextView textView54, @NonNull TextView textView56,
      @NonNull TextView textView58, @NonNull EditText txtEmail, @NonNull TextView txtLoginFb,
      @NonNull EditText txtPassword, @NonNull View view12, @NonNull View view13) {
    this.rootView = rootView;
    this.btnCloseLogin = btnCloseLogin;
    this.btnForgetPw = btnForgetPw;
    this.btnLogin = btnLogin;
    this.btnLoginFB = btnLoginFB;
    this.btnLoginWithOTP = btnLoginWithOTP;
    this.btnRegis = btnRegis;
    this.cardView = cardView;
    this.icLoginFb = icLoginFb;
    this.imageView13 = imageView13;
    this.imageView23 = imageView23;
    this.imageView25 = imageView25;
    this.mainScroll = mainScroll;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView58 = textView58;
    this.txtEmail = txtEmail;
    this.txtLoginFb = txtLoginFb;
    this.txtPassword = txtPassword;
    this.view12 = view12;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are generated for the root and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, which is what
    // bind needs; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vg_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The twenty lookups run in declaration order, and a null at any point jumps past the return
    // to the throw; for example, a layout without txtPassword still resolves txtEmail and
    // txtLoginFb but fails at txtPassword and names it.
    missingId: {
      id = R.id.btnCloseLogin;
      ImageView btnCloseLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLogin == null) {
        break missingId;
      }

      id = R.id.btnForgetPw;
      TextView btnForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPw == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginFB;
      ConstraintLayout btnLoginFB = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFB == null) {
        break missingId;
      }

      id = R.id.btnLoginWithOTP;
      ConstraintLayout btnLoginWithOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithOTP == null) {
        break missingId;
      }

      id = R.id.btnRegis;
      TextView btnRegis = ViewBindings.findChildViewById(rootView, id);
      if (btnRegis == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icLoginFb;
      ImageView icLoginFb = ViewBindings.findChildViewById(rootView, id);
      if (icLoginFb == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtLoginFb;
      TextView txtLoginFb = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginFb == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child is present.
      return new LayoutVgLoginBinding((ConstraintLayout) rootView, btnCloseLogin, btnForgetPw,
          btnLogin, btnLoginFB, btnLoginWithOTP, btnRegis, cardView, icLoginFb, imageView13,
          imageView23, imageView25, mainScroll, textView54, textView56, textView58, txtEmail,
          txtLoginFb, txtPassword, view12, view13);
    }
    // id still holds the value from the failed lookup, and getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
