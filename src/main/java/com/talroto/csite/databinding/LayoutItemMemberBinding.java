/*
 * Gives typed access to three child views of R.layout.layout_item_member and its ConstraintLayout
 * root. inflate creates the hierarchy and defers to bind, which finds imgProfile, memberLayout and
 * txtDisplayNane in that order. bind either returns a fully populated binding or throws and names
 * the first id it could not find.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public final class LayoutItemMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * A LinearLayout nested under the root, held so callers can work on that whole container.
   */
  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView txtDisplayNane;

  /**
   * Reached only from bind after all three lookups succeed, so no field is null.
   */
  private LayoutItemMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout memberLayout,
      @NonNull TextView txtDisplayNane) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.memberLayout = memberLayout;
    this.txtDisplayNane = txtDisplayNane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters; attachToRoot false keeps the return value
    // the inflated root.
    @NonNull View view = inflater.inflate(R.layout.layout_item_member, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looks up R.id.imgProfile, a camelCase id, whereas the following-item layout binds its
      // field of the same name from R.id.img_profile.
      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      LinearLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.txtDisplayNane;
      TextView txtDisplayNane = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayNane == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout.
      return new LayoutItemMemberBinding((ConstraintLayout) rootView, imgProfile, memberLayout,
          txtDisplayNane);
    }
    // Only reachable through a break; id then holds the first missing view's id, which is turned
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
