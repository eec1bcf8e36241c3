/*
 * Binds the views of the layout_header_back layout: an ImageView, two TextViews and a plain View
 * inside a ConstraintLayout root. Either inflate overload builds the tree and passes its root to
 * bind, which resolves each child by id and throws on the first one missing. The layoutHeader
 * field is not looked up at all but is the root itself, so it and getRoot return the same object.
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

public final class LayoutHeaderBackBinding implements ViewBinding {
  /**
   * Same object as layoutHeader, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final View view;

  private LayoutHeaderBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBack,
      @NonNull ConstraintLayout layoutHeader, @NonNull TextView txtHeaderTitle,
      @NonNull TextView txtSave, @NonNull View view) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.layoutHeader = layoutHeader;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtSave = txtSave;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off in the inflater so that it returns the new root instead of
    // the parent; the manual addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_header_back, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so that, after a break, id names the missing view.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // The header layout is the root view, so it is taken by cast rather than searched for among
      // the children; a root of any other type throws ClassCastException here, before the later
      // ids are checked.
      ConstraintLayout layoutHeader = (ConstraintLayout) rootView;

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutHeaderBackBinding((ConstraintLayout) rootView, icBack, layoutHeader,
          txtHeaderTitle, txtSave, view);
    }
    // Example: if ic_back is present but txt_save is absent, id holds R.id.txt_save and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
