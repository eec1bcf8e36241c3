/*
 * Binds the views of the layout_header layout: an ImageView, a TextView and a plain View inside a
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind,
 * which resolves each child by id, throws on the first one missing, and returns a binding whose
 * layoutHeader and root are one and the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutHeaderBinding implements ViewBinding {
  /**
   * Shares its object with layoutHeader, because bind hands the cast root to both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final View view;

  private LayoutHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
      @NonNull ConstraintLayout layoutHeader, @NonNull TextView txtHeaderTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.layoutHeader = layoutHeader;
    this.txtHeaderTitle = txtHeaderTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflater so that it returns the new root; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so after a break it names the view that could not be
    // found.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because the header layout is the root itself; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutHeader = (ConstraintLayout) rootView;

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutHeaderBinding((ConstraintLayout) rootView, icClose, layoutHeader,
          txtHeaderTitle, view);
    }
    // Example: if ic_close and txt_header_title resolve but view does not, id holds R.id.view and
    // the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
