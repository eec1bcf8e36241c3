/*
 * Holds references to the five required children of the bookmark_fragment layout: a RecyclerView,
 * a header container, a progress container, a ProgressBar and a SwipeRefreshLayout. inflate builds
 * the layout and calls bind, and bind can also be applied to an existing tree. bind looks up every
 * child by id in a fixed order and returns a binding only when all five are found. Otherwise it
 * throws a NullPointerException naming the first missing resource.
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

public final class BookmarkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookmarkRecycler;

  @NonNull
  public final ConstraintLayout headerDraftLayout;

  /**
   * Required in this layout and marked NonNull, so it needs no null check before use.
   */
  @NonNull
  public final ConstraintLayout layoutProgressBarMain;

  /**
   * Also required here; a layout without a view of this id fails in bind rather than yielding
   * null.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BookmarkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookmarkRecycler, @NonNull ConstraintLayout headerDraftLayout,
      @NonNull ConstraintLayout layoutProgressBarMain, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bookmarkRecycler = bookmarkRecycler;
    this.headerDraftLayout = headerDraftLayout;
    this.layoutProgressBarMain = layoutProgressBarMain;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes are not applied until the root is placed in a
   * container.
   */
  @NonNull
  public static BookmarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent only supplies layout params and addView does the
   * attaching; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BookmarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmark_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each child must match its declared class, or a
   * ClassCastException is thrown instead of the NullPointerException below.
   */
  @NonNull
  public static BookmarkFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bookmarkRecycler;
      RecyclerView bookmarkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkRecycler == null) {
        break missingId;
      }

      id = R.id.header_draft_layout;
      ConstraintLayout headerDraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerDraftLayout == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar_main;
      ConstraintLayout layoutProgressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarMain == null) {
        break missingId;
      }

      // Example of the ordering: if progressBar and swipe_refresh_layout are both missing, id
      // holds R.id.progressBar at the break, and only that name is reported.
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

      // Reached only after all five lookups succeeded.
      return new BookmarkFragmentBinding((ConstraintLayout) rootView, bookmarkRecycler,
          headerDraftLayout, layoutProgressBarMain, progressBar, swipeRefreshLayout);
    }
    // getResourceName gives the package:type/name form of the id, so the message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
