/*
 * Binds the layout_item_badge layout, which has one required child, an AppCompatImageView under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind,
 * which looks up that one child and either builds the binding or throws naming the missing id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutItemBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeImg;

  private LayoutItemBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badgeImg) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root and bind searches that root;
    // attaching is done below when asked.
    View root = inflater.inflate(R.layout.layout_item_badge, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the labeled block has one exit: either the binding is returned or id is
    // left as R.id.badgeImg for the error message.
    missingId: {
      id = R.id.badgeImg;
      AppCompatImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type shows up as a
      // ClassCastException, not as a missing-view error.
      return new LayoutItemBadgeBinding((ConstraintLayout) rootView, badgeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
