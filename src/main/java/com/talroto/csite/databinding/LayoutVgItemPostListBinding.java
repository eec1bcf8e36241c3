/*
 * Binds layout_vg_item_post_list and exposes its single RecyclerView child, post_recyclerview,
 * beside the ConstraintLayout root. Both inflate overloads go through bind, the only way to build
 * an instance, and bind resolves the id before calling the private constructor. The binding sets
 * up no adapter or layout manager; it only holds the view.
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

public final class LayoutVgItemPostListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView postRecyclerview;

  private LayoutVgItemPostListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView postRecyclerview) {
    this.rootView = rootView;
    this.postRecyclerview = postRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgItemPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgItemPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, so bind
    // receives the right view; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_vg_item_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgItemPostListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.post_recyclerview;
      RecyclerView postRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (postRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type shows up as
      // ClassCastException rather than the missing-view error.
      return new LayoutVgItemPostListBinding((ConstraintLayout) rootView, postRecyclerview);
    }
    // When post_recyclerview is missing, id still holds its value, and the message names it
    // through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
