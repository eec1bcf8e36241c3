/*
 * Holds references to the three required children of the blocklist_fragment layout, a
 * RecyclerView, a header ConstraintLayout and a SwipeRefreshLayout, under a ConstraintLayout root.
 * inflate builds the layout and passes it to bind. bind resolves each child by id and either
 * returns a complete binding or throws a NullPointerException naming the first missing id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class BlocklistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView blockRecycler;

  @NonNull
  public final ConstraintLayout headerBlockLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to create a binding, and it passes only non-null views.
   */
  private BlocklistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView blockRecycler, @NonNull ConstraintLayout headerBlockLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.blockRecycler = blockRecycler;
    this.headerBlockLayout = headerBlockLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlocklistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent supplies only layout params; parent must be non-null
   * when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static BlocklistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blocklist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static BlocklistFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // The order fixes which id is reported: with both blockRecycler and swipe_refresh_layout
      // missing, only blockRecycler is named.
      id = R.id.blockRecycler;
      RecyclerView blockRecycler = ViewBindings.findChildViewById(rootView, id);
      if (blockRecycler == null) {
        break missingId;
      }

      id = R.id.header_block_layout;
      ConstraintLayout headerBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerBlockLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new BlocklistFragmentBinding((ConstraintLayout) rootView, blockRecycler,
          headerBlockLayout, swipeRefreshLayout);
    }
    // Converts the int id to its package:type/name form for the message, so the error names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
