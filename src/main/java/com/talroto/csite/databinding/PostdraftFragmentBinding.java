/*
 * Inflates or wraps the postdraft_fragment layout and holds its ConstraintLayout root, a
 * RecyclerView and a header ConstraintLayout. Each inflate path ends in bind, which looks up both
 * views and throws a NullPointerException naming the first absent id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class PostdraftFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView draftRecycler;

  @NonNull
  public final ConstraintLayout headerDraftLayout;

  private PostdraftFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView draftRecycler, @NonNull ConstraintLayout headerDraftLayout) {
    this.rootView = rootView;
    this.draftRecycler = draftRecycler;
    this.headerDraftLayout = headerDraftLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostdraftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostdraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the addView below, so
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.postdraft_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostdraftFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks draftRecycler before header_draft_layout, so if both are missing only draftRecycler
    // is named.
    missingId: {
      id = R.id.draftRecycler;
      RecyclerView draftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (draftRecycler == null) {
        break missingId;
      }

      id = R.id.header_draft_layout;
      ConstraintLayout headerDraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerDraftLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new PostdraftFragmentBinding((ConstraintLayout) rootView, draftRecycler,
          headerDraftLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
