/*
 * Binds the views of the layout_item_category_list layout: an ImageView, a TextView and a plain
 * View under a ConstraintLayout root. Either inflate overload builds the tree and passes its root
 * to bind, which resolves the three children in a fixed order and throws naming the first one that
 * is missing; on success the private constructor stores each child in a final field.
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

public final class LayoutItemCategoryListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout once all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSelectCategory;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final View view2;

  private LayoutItemCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icSelectCategory, @NonNull TextView txtCategoryName, @NonNull View view2) {
    this.rootView = rootView;
    this.icSelectCategory = icSelectCategory;
    this.txtCategoryName = txtCategoryName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the inflater never attaches, so it returns the new
    // root for bind to search.
    View root = inflater.inflate(R.layout.layout_item_category_list, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCategoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so that, after a break, id names the view that could not
    // be found.
    missingId: {
      id = R.id.ic_select_category;
      ImageView icSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (icSelectCategory == null) {
        break missingId;
      }

      id = R.id.txt_category_name;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all three children resolved; a root of another type throws
      // ClassCastException here.
      return new LayoutItemCategoryListBinding((ConstraintLayout) rootView, icSelectCategory,
          txtCategoryName, view2);
    }
    // Example: if ic_select_category and txt_category_name resolve but view2 does not, id holds
    // R.id.view2 and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
