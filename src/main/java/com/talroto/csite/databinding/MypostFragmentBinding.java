/*
 * Binds the mypost_fragment layout, whose root must be a ConstraintLayout, to five required views:
 * two ConstraintLayouts, a RecyclerView, a ProgressBar and a SwipeRefreshLayout. inflate builds
 * the tree and hands its root to bind. bind looks the views up in order and returns a binding
 * holding all of them, or stops at the first missing one and throws with its resource name.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class MypostFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerMypostLayout;

  @NonNull
  public final ConstraintLayout layoutProgressBarMain;

  @NonNull
  public final RecyclerView mypostRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private MypostFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerMypostLayout,
      @NonNull ConstraintLayout layoutProgressBarMain, @NonNull RecyclerView mypostRecycler,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.headerMypostLayout = headerMypostLayout;
    this.layoutProgressBarMain = layoutProgressBarMain;
    this.mypostRecycler = mypostRecycler;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from parent, while
    // the return value stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.mypost_fragment, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MypostFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_mypost_layout;
      ConstraintLayout headerMypostLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerMypostLayout == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar_main;
      ConstraintLayout layoutProgressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarMain == null) {
        break missingId;
      }

      id = R.id.mypostRecycler;
      RecyclerView mypostRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mypostRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The assignment casts the generic lookup result to SwipeRefreshLayout. A different view
      // type under this id gives a ClassCastException, not the missing-view message.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new MypostFragmentBinding((ConstraintLayout) rootView, headerMypostLayout,
          layoutProgressBarMain, mypostRecycler, progressBar, swipeRefreshLayout);
    }
    // Reached only through a break, so id still holds whichever id was being checked. For example,
    // it is R.id.progressBar if the first three views were found but progressBar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
