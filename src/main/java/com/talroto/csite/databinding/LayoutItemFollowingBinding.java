/*
 * Gives typed access to the four child views of R.layout.layout_item_following and its
 * ConstraintLayout root. inflate creates the hierarchy and passes it to bind, which finds
 * btnUnFollow, img_profile, txtDisplayNane and view18 in that order. If one is absent it throws
 * with the first missing resource name; otherwise it returns the binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public final class LayoutItemFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnUnFollow;

  /**
   * A CircleImageView, the ImageView subclass from the circleimageview library, bound from
   * R.id.img_profile.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView txtDisplayNane;

  @NonNull
  public final View view18;

  /**
   * Only bind calls this, after all four lookups succeed, so every field is non-null.
   */
  private LayoutItemFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnUnFollow, @NonNull CircleImageView imgProfile,
      @NonNull TextView txtDisplayNane, @NonNull View view18) {
    this.rootView = rootView;
    this.btnUnFollow = btnUnFollow;
    this.imgProfile = imgProfile;
    this.txtDisplayNane = txtDisplayNane;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachToRoot is false so the call returns the
    // inflated root that bind expects.
    @NonNull View view = inflater.inflate(R.layout.layout_item_following, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemFollowingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last assigned value, so on a break it names the lookup that failed.
    missingId: {
      id = R.id.btnUnFollow;
      ImageView btnUnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnFollow == null) {
        break missingId;
      }

      // This id is snake_case while its neighbours are camelCase; the Java field is imgProfile
      // either way.
      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtDisplayNane;
      TextView txtDisplayNane = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayNane == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemFollowingBinding((ConstraintLayout) rootView, btnUnFollow, imgProfile,
          txtDisplayNane, view18);
    }
    // Converts the failed numeric id to its package:type/entry name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
