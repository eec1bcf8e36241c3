/*
 * Inflates or wraps the profile_setting_fragment layout and keeps its ConstraintLayout root and
 * nine child views, including a logout LinearLayout, a ScrollView and a plain View. Both inflate
 * overloads end in bind, the only caller of the private constructor. bind checks the nine ids in
 * field order and throws a NullPointerException naming the first missing one. A root that is not a
 * ConstraintLayout fails with a ClassCastException.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class ProfileSettingFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final ConstraintLayout footerSettingLayout;

  @NonNull
  public final ConstraintLayout headerSettingLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final ConstraintLayout mainSettingLayout;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final LinearLayout vgSettingArea;

  /**
   * Declared as plain View, so the lookup accepts whatever view class holds this id.
   */
  @NonNull
  public final View view;

  /**
   * Every argument has passed a null check in bind before arriving here.
   */
  private ProfileSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLogout, @NonNull ConstraintLayout footerSettingLayout,
      @NonNull ConstraintLayout headerSettingLayout, @NonNull ImageView imageView10,
      @NonNull ScrollView mainScroll, @NonNull ConstraintLayout mainSettingLayout,
      @NonNull TextView textView24, @NonNull LinearLayout vgSettingArea, @NonNull View view) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.footerSettingLayout = footerSettingLayout;
    this.headerSettingLayout = headerSettingLayout;
    this.imageView10 = imageView10;
    this.mainScroll = mainScroll;
    this.mainSettingLayout = mainSettingLayout;
    this.textView24 = textView24;
    this.vgSettingArea = vgSettingArea;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own top view; parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.profile_setting_fragment, parent, false);
    // Requires a non-null parent when true; the view is added before binding, so a bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id pointing at the first absent
    // view, checked from btnLogout through view.
    missingId: {
      id = R.id.btnLogout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.footer_setting_layout;
      ConstraintLayout footerSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerSettingLayout == null) {
        break missingId;
      }

      id = R.id.header_setting_layout;
      ConstraintLayout headerSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerSettingLayout == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // main_scroll is looked up under this rootView only, so views with the same id in other
      // layouts play no part.
      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.main_setting_layout;
      ConstraintLayout mainSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingLayout == null) {
        break missingId;
      }

      // If textView24 exists but is not a TextView, this assignment throws ClassCastException
      // rather than the missing-view error.
      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.vg_setting_area;
      LinearLayout vgSettingArea = ViewBindings.findChildViewById(rootView, id);
      if (vgSettingArea == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ProfileSettingFragmentBinding((ConstraintLayout) rootView, btnLogout,
          footerSettingLayout, headerSettingLayout, imageView10, mainScroll, mainSettingLayout,
          textView24, vgSettingArea, view);
    }
    // The message ends with the full resource name, for instance one ending in id/vg_setting_area
    // when only that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
