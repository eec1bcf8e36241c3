/*
 * Binds the notification setting layout: ten required child views, each reached as a final field,
 * among them the ImageViews switchComment and switchLike and the two ConstraintLayout rows
 * notiCommLayout and notiLikeLayout. inflate produces the view tree and delegates to bind. bind
 * walks the ids in a fixed sequence, stops at the first one not found, and throws with its
 * resource name. When all are present it passes them to the private constructor in the same order
 * as the fields.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutVgNotiSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ConstraintLayout notiCommLayout;

  @NonNull
  public final ConstraintLayout notiLikeLayout;

  /**
   * Declared as ImageView, which does not implement Checkable. Only ImageView methods are
   * available through this field without a cast.
   */
  @NonNull
  public final ImageView switchComment;

  @NonNull
  public final ImageView switchLike;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * Takes eleven views in field order. Four arguments share the TextView type and two share
   * ConstraintLayout, so a swapped argument compiles silently.
   */
  private LayoutVgNotiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ImageView imageView16,
      @NonNull ConstraintLayout notiCommLayout, @NonNull ConstraintLayout notiLikeLayout,
      @NonNull ImageView switchComment, @NonNull ImageView switchLike,
      @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull TextView textView29) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.imageView16 = imageView16;
    this.notiCommLayout = notiCommLayout;
    this.notiLikeLayout = notiLikeLayout;
    this.switchComment = switchComment;
    this.switchLike = switchLike;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
  }

  /**
   * The top of the bound tree; every public field refers to a view found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgNotiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but the root is attached only when attachToParent is true. In
   * that case parent must not be null.
   */
  @NonNull
  public static LayoutVgNotiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vg_noti_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgNotiSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The sequence runs from imageView14 to textView29. With imageView16 and switchLike both
      // missing, the exception names imageView16 because its check comes first.
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.noti_comm_layout;
      ConstraintLayout notiCommLayout = ViewBindings.findChildViewById(rootView, id);
      if (notiCommLayout == null) {
        break missingId;
      }

      id = R.id.noti_like_layout;
      ConstraintLayout notiLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notiLikeLayout == null) {
        break missingId;
      }

      id = R.id.switch_comment;
      ImageView switchComment = ViewBindings.findChildViewById(rootView, id);
      if (switchComment == null) {
        break missingId;
      }

      id = R.id.switch_like;
      ImageView switchLike = ViewBindings.findChildViewById(rootView, id);
      if (switchLike == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayoutVgNotiSettingBinding((ConstraintLayout) rootView, imageView14, imageView16,
          notiCommLayout, notiLikeLayout, switchComment, switchLike, textView26, textView27,
          textView28, textView29);
    }
    // Only the first missing id is named; later lookups never ran, so other absent views stay
    // unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
