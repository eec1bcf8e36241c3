/*
 * Inflates or wraps the profile_fragment layout and keeps its ConstraintLayout root and six child
 * views, among them a ScrollView, a ProgressBar and a plain View. Both inflate overloads go
 * through bind. bind resolves each id in declaration order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding always has every field set.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerProfileLayout;

  @NonNull
  public final LinearLayout mainArea;

  @NonNull
  public final ConstraintLayout mainProfileLayout;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerProfileLayout, @NonNull LinearLayout mainArea,
      @NonNull ConstraintLayout mainProfileLayout, @NonNull ScrollView mainScroll,
      @NonNull ProgressBar progressBar, @NonNull View view) {
    this.rootView = rootView;
    this.headerProfileLayout = headerProfileLayout;
    this.mainArea = mainArea;
    this.mainProfileLayout = mainProfileLayout;
    this.mainScroll = mainScroll;
    this.progressBar = progressBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only; the view is attached separately below so root stays the
    // layout's own top view.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // With attachToParent true and a null parent, addView cannot be called, so callers must supply
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks decides the error: if main_area and main_scroll are both absent, main_area
    // is reported because it is checked first.
    missingId: {
      id = R.id.header_profile_layout;
      ConstraintLayout headerProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerProfileLayout == null) {
        break missingId;
      }

      id = R.id.main_area;
      LinearLayout mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.main_profile_layout;
      ConstraintLayout mainProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileLayout == null) {
        break missingId;
      }

      // The id main_scroll is resolved only within this rootView, so the same id elsewhere in the
      // app does not interfere.
      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view;
      // No type check applies here beyond View, so this lookup can fail only by absence.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ProfileFragmentBinding((ConstraintLayout) rootView, headerProfileLayout, mainArea,
          mainProfileLayout, mainScroll, progressBar, view);
    }
    // getResourceName converts the failing int id into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
