/*
 * Gives typed references to the five required views of the othermenu_fragment layout, including a
 * GridViewFixHeight from the helper package and a ProgressBar. The inflate overloads create the
 * tree and delegate to bind. bind requires every child to be present and of its declared type
 * before the private constructor runs. The first missing id is reported through a
 * NullPointerException.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;
import com.talroto.csite.helper.GridViewFixHeight;

public final class OthermenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridViewFixHeight gvOthermenu;

  @NonNull
  public final ConstraintLayout headerOtherLayout;

  @NonNull
  public final ConstraintLayout layoutProgressBar;

  @NonNull
  public final ConstraintLayout mainNotiLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Assigns each reference once without checking; only bind calls it, after every lookup has
   * succeeded.
   */
  private OthermenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridViewFixHeight gvOthermenu, @NonNull ConstraintLayout headerOtherLayout,
      @NonNull ConstraintLayout layoutProgressBar, @NonNull ConstraintLayout mainNotiLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gvOthermenu = gvOthermenu;
    this.headerOtherLayout = headerOtherLayout;
    this.layoutProgressBar = layoutProgressBar;
    this.mainNotiLayout = mainNotiLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OthermenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is used directly in addView
   * otherwise.
   */
  @NonNull
  public static OthermenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which is what bind needs; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.othermenu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OthermenuFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path; reaching the return means all five
    // views were found.
    missingId: {
      id = R.id.gvOthermenu;
      // Typed to GridViewFixHeight, so a view with this id of any other class fails this
      // assignment with a ClassCastException.
      GridViewFixHeight gvOthermenu = ViewBindings.findChildViewById(rootView, id);
      if (gvOthermenu == null) {
        break missingId;
      }

      id = R.id.header_other_layout;
      ConstraintLayout headerOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerOtherLayout == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar;
      ConstraintLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.main_noti_layout;
      ConstraintLayout mainNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainNotiLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though all five children
      // were found.
      return new OthermenuFragmentBinding((ConstraintLayout) rootView, gvOthermenu,
          headerOtherLayout, layoutProgressBar, mainNotiLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
