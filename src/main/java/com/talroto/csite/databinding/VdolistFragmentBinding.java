/*
 * Binds seven child views of R.layout.vdolist_fragment and its ConstraintLayout root to typed
 * final fields. inflate builds the tree and calls bind. bind fetches the views by id in a fixed
 * order and passes them to the private constructor only after every lookup has returned a view. A
 * missing id ends bind with a NullPointerException naming that id, so a returned binding never
 * holds null.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class VdolistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerVdoLayout;

  @NonNull
  public final ImageView icAddVdo;

  @NonNull
  public final ImageView icMyVdo;

  /**
   * A SwipeRefreshLayout from androidx; the layout element with id swipe_refresh_layout must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtAddVdo;

  @NonNull
  public final TextView txtMyVdo;

  @NonNull
  public final RecyclerView vdoRecycler;

  private VdolistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerVdoLayout, @NonNull ImageView icAddVdo,
      @NonNull ImageView icMyVdo, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtAddVdo, @NonNull TextView txtMyVdo, @NonNull RecyclerView vdoRecycler) {
    this.rootView = rootView;
    this.headerVdoLayout = headerVdoLayout;
    this.icAddVdo = icAddVdo;
    this.icMyVdo = icMyVdo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAddVdo = txtAddVdo;
    this.txtMyVdo = txtMyVdo;
    this.vdoRecycler = vdoRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdolistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; a caller that needs parent-derived layout params uses the
    // three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdolistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, so bind always receives it and
    // never the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vdolist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdolistFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    missingId: {
      // Ids here mix snake case, as header_vdo_layout, with camel case, as vdoRecycler, while
      // every field name is camel case. Search by the id form when matching a field to the XML.
      id = R.id.header_vdo_layout;
      ConstraintLayout headerVdoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerVdoLayout == null) {
        break missingId;
      }

      id = R.id.ic_add_vdo;
      ImageView icAddVdo = ViewBindings.findChildViewById(rootView, id);
      if (icAddVdo == null) {
        break missingId;
      }

      id = R.id.ic_my_vdo;
      ImageView icMyVdo = ViewBindings.findChildViewById(rootView, id);
      if (icMyVdo == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_add_vdo;
      TextView txtAddVdo = ViewBindings.findChildViewById(rootView, id);
      if (txtAddVdo == null) {
        break missingId;
      }

      id = R.id.txt_my_vdo;
      TextView txtMyVdo = ViewBindings.findChildViewById(rootView, id);
      if (txtMyVdo == null) {
        break missingId;
      }

      id = R.id.vdoRecycler;
      RecyclerView vdoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vdoRecycler == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null views; the cast also requires the
      // root to be a ConstraintLayout.
      return new VdolistFragmentBinding((ConstraintLayout) rootView, headerVdoLayout, icAddVdo,
          icMyVdo, swipeRefreshLayout, txtAddVdo, txtMyVdo, vdoRecycler);
    }
    // id still holds the value set just before the failing lookup, for example R.id.ic_my_vdo when
    // icMyVdo is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
