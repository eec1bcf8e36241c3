/*
 * Builds the view tree of the changepw_fragment layout and wraps it, so callers reach its views
 * through typed final fields instead of searching by id. Both inflate overloads end in bind. bind
 * looks up the eight required children in a fixed order and passes them, with the root, to the
 * private constructor. The first child that cannot be found stops the lookups and becomes a
 * NullPointerException naming its id, so a returned binding has every field non-null.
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

/**
 * Instances can come only from bind, since the constructor is private; the fields are assigned
 * once there and hold references into one inflated tree.
 */
public final class ChangepwFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSubmitPW;

  @NonNull
  public final ConstraintLayout headerPwLayout;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final EditText txtConfirmNewPW;

  @NonNull
  public final EditText txtNewPW;

  private ChangepwFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSubmitPW, @NonNull ConstraintLayout headerPwLayout,
      @NonNull ImageView imageView12, @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull TextView textView52, @NonNull EditText txtConfirmNewPW,
      @NonNull EditText txtNewPW) {
    this.rootView = rootView;
    this.btnSubmitPW = btnSubmitPW;
    this.headerPwLayout = headerPwLayout;
    this.imageView12 = imageView12;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.txtConfirmNewPW = txtConfirmNewPW;
    this.txtNewPW = txtNewPW;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangepwFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are not applied; the three-argument form keeps them when a parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepwFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater make layout params that suit that parent
    // without adding the view, which leaves addView below as the one place attachment happens.
    View root = inflater.inflate(R.layout.changepw_fragment, parent, false);
    // A true flag needs a non-null parent; otherwise addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepwFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmitPW;
      // The lookup searches beneath rootView and the result is cast to the declared type, so a
      // view with this id but another class throws ClassCastException here instead of leaving the
      // block.
      ConstraintLayout btnSubmitPW = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPW == null) {
        break missingId;
      }

      id = R.id.header_pw_layout;
      ConstraintLayout headerPwLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerPwLayout == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.txtConfirmNewPW;
      EditText txtConfirmNewPW = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmNewPW == null) {
        break missingId;
      }

      id = R.id.txtNewPW;
      EditText txtNewPW = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPW == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the root; another root class throws
      // ClassCastException even when all eight children were found.
      return new ChangepwFragmentBinding((ConstraintLayout) rootView, btnSubmitPW, headerPwLayout,
          imageView12, textView50, textView51, textView52, txtConfirmNewPW, txtNewPW);
    }
    // Turns the raw int into a readable name such as "com.talroto.csite:id/txtNewPW" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in declaration order, so with textView51 and txtNewPW both absent, id still holds
    // R.id.textView51 at the break and the message ends in id/textView51.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
