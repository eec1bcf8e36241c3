/*
 * Binds the R.layout.myvideo_fragment layout, whose root must be a ConstraintLayout, to typed
 * fields. inflate builds the tree and calls bind, which looks up each child by ID and constructs
 * the binding only if all are found. As in the profile binding, a missing child ends bind with a
 * NullPointerException naming that ID. Attaching to a parent happens after inflation, so root is
 * always the layout's own root.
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

public final class MyvideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerMyvdo;

  @NonNull
  public final RecyclerView myVideoRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyvdo;

  private MyvideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerMyvdo, @NonNull RecyclerView myVideoRecycler,
      @NonNull SwipeRefreshLayout swipeRefreshMyvdo) {
    this.rootView = rootView;
    this.headerMyvdo = headerMyvdo;
    this.myVideoRecycler = myVideoRecycler;
    this.swipeRefreshMyvdo = swipeRefreshMyvdo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyvideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyvideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myvideo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyvideoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order header_myvdo, myVideoRecycler, swipe_refresh_myvdo. Each break
    // leaves id set to the ID that was not found.
    missingId: {
      id = R.id.header_myvdo;
      ConstraintLayout headerMyvdo = ViewBindings.findChildViewById(rootView, id);
      if (headerMyvdo == null) {
        break missingId;
      }

      id = R.id.myVideoRecycler;
      RecyclerView myVideoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myVideoRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_myvdo;
      SwipeRefreshLayout swipeRefreshMyvdo = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMyvdo == null) {
        break missingId;
      }

      // The RecyclerView and SwipeRefreshLayout are each found independently anywhere under
      // rootView, so the binding does not require one to sit inside the other.
      return new MyvideoFragmentBinding((ConstraintLayout) rootView, headerMyvdo, myVideoRecycler,
          swipeRefreshMyvdo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
