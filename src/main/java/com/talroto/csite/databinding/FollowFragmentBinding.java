/*
 * Links the follow_fragment layout to typed references for its five views, among them a
 * RecyclerView, a ProgressBar and a SwipeRefreshLayout. The inflate methods create the tree and
 * hand its root to bind. bind looks each id up beneath that root in a fixed order, and only when
 * all five are found does it call the private constructor; otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id.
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

public final class FollowFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView followingRecycler;

  @NonNull
  public final ConstraintLayout headerFollowLayout;

  @NonNull
  public final ConstraintLayout layoutProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FollowFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView followingRecycler, @NonNull ConstraintLayout headerFollowLayout,
      @NonNull ConstraintLayout layoutProgressBar, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.followingRecycler = followingRecycler;
    this.headerFollowLayout = headerFollowLayout;
    this.layoutProgressBar = layoutProgressBar;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the same view inflate produced.
    return rootView;
  }

  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout parameters built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return, so the throw below runs only for a missing
    // view.
    missingId: {
      id = R.id.followingRecycler;
      RecyclerView followingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (followingRecycler == null) {
        break missingId;
      }

      id = R.id.header_follow_layout;
      ConstraintLayout headerFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFollowLayout == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar;
      ConstraintLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      // For example, if progressBar is absent but the first three ids were found, id stays at
      // R.id.progressBar and swipe_refresh_layout is never looked up.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FollowFragmentBinding((ConstraintLayout) rootView, followingRecycler,
          headerFollowLayout, layoutProgressBar, progressBar, swipeRefreshLayout);
    }
    // Converts the numeric id into its readable resource name for the message; getResourceName
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
