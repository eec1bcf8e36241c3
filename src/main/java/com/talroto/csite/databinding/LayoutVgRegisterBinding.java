/*
 * Binds the registration form layout: inflate creates the view tree and bind finds its fourteen
 * required child views by id, then stores them in final fields. Five of them are EditText inputs,
 * the only editable views here, while btnSubmitRegis is a ConstraintLayout rather than a button
 * widget, so its click listener goes on that container. The root is itself a ConstraintLayout, and
 * regisMainLayout is a separate ConstraintLayout found beneath it. A missing id ends bind with an
 * exception naming it, so no binding ever exists with a null field.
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

public final class LayoutVgRegisterBinding implements ViewBinding {
  /**
   * Distinct from regisMainLayout: this is the view bind received, while regisMainLayout is a
   * descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSubmitRegis;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ConstraintLayout regisMainLayout;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  /**
   * Text in the EditText fields is read with getText(), which returns an Editable rather than a
   * String, so callers convert it with toString().
   */
  @NonNull
  public final EditText txtRegisCfPw;

  @NonNull
  public final EditText txtRegisDisplayName;

  @NonNull
  public final EditText txtRegisEmail;

  @NonNull
  public final EditText txtRegisFullName;

  @NonNull
  public final EditText txtRegisPw;

  /**
   * Private so that only bind creates instances, and only after all fourteen lookups succeeded.
   */
  private LayoutVgRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSubmitRegis, @NonNull ImageView imageView26,
      @NonNull ConstraintLayout regisMainLayout, @NonNull TextView textView59,
      @NonNull TextView textView60, @NonNull TextView textView61, @NonNull TextView textView62,
      @NonNull TextView textView63, @NonNull TextView textView64, @NonNull EditText txtRegisCfPw,
      @NonNull EditText txtRegisDisplayName, @NonNull EditText txtRegisEmail,
      @NonNull EditText txtRegisFullName, @NonNull EditText txtRegisPw) {
    this.rootView = rootView;
    this.btnSubmitRegis = btnSubmitRegis;
    this.imageView26 = imageView26;
    this.regisMainLayout = regisMainLayout;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.txtRegisCfPw = txtRegisCfPw;
    this.txtRegisDisplayName = txtRegisDisplayName;
    this.txtRegisEmail = txtRegisEmail;
    this.txtRegisFullName = txtRegisFullName;
    this.txtRegisPw = txtRegisPw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done below and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vg_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the listed order and id is set before each one, so the first missing view
    // decides the message. For example, if txtRegisEmail and txtRegisPw are both absent, the break
    // at txtRegisEmail comes first and the error names txtRegisEmail.
    missingId: {
      id = R.id.btnSubmitRegis;
      // findChildViewById searches below rootView, never rootView itself, and returns null when no
      // descendant has the id.
      ConstraintLayout btnSubmitRegis = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRegis == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.regis_main_layout;
      ConstraintLayout regisMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (regisMainLayout == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.txtRegisCfPw;
      EditText txtRegisCfPw = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisCfPw == null) {
        break missingId;
      }

      id = R.id.txtRegisDisplayName;
      EditText txtRegisDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisDisplayName == null) {
        break missingId;
      }

      id = R.id.txtRegisEmail;
      EditText txtRegisEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisEmail == null) {
        break missingId;
      }

      id = R.id.txtRegisFullName;
      EditText txtRegisFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisFullName == null) {
        break missingId;
      }

      id = R.id.txtRegisPw;
      EditText txtRegisPw = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisPw == null) {
        break missingId;
      }

      // All fourteen views were found by this point; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutVgRegisterBinding((ConstraintLayout) rootView, btnSubmitRegis, imageView26,
          regisMainLayout, textView59, textView60, textView61, textView62, textView63, textView64,
          txtRegisCfPw, txtRegisDisplayName, txtRegisEmail, txtRegisFullName, txtRegisPw);
    }
    // getResourceName resolves the int id to its full resource name so the exception message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
