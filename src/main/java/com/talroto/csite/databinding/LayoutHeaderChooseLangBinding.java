/*
 * Binds the views of the layout_header_choose_lang layout: two ImageViews, a TextView and a plain
 * View inside a ConstraintLayout root. Either inflate overload builds the tree and passes its root
 * to bind, which checks the children in a fixed order and throws on the first id it cannot find.
 * As in the other header bindings, layoutHeader is the root itself rather than a looked-up child,
 * so it and getRoot refer to the same object.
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

public final class LayoutHeaderChooseLangBinding implements ViewBinding {
  /**
   * Same object as layoutHeader, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final View view;

  private LayoutHeaderChooseLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBack, @NonNull ImageView icClose, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextView txtHeaderTitle, @NonNull View view) {
    this.rootView = rootView;
    this.icBack = icBack;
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
  public static LayoutHeaderChooseLangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderChooseLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off in the inflater so that it returns the new root rather than
    // the parent; the attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_header_choose_lang, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderChooseLangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order matters only for the error message: ic_back is checked before ic_close, so
    // if both are missing only ic_back is reported.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // No lookup here because the header layout is the root; the cast throws ClassCastException
      // if the root is not a ConstraintLayout, and it runs before txt_header_title and view are
      // checked.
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

      return new LayoutHeaderChooseLangBinding((ConstraintLayout) rootView, icBack, icClose,
          layoutHeader, txtHeaderTitle, view);
    }
    // Example: a tree that lacks txt_header_title gets through both icon lookups, then breaks with
    // id set to R.id.txt_header_title, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
