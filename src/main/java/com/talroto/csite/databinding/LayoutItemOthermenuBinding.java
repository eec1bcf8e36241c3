/*
 * Gives typed access to the image and two CardViews of R.layout.layout_item_othermenu, plus its
 * ConstraintLayout root. inflate creates the hierarchy and passes it to bind. bind finds
 * img_other_menu, mainCard and subCard in that order and either returns the binding or throws
 * naming the first missing id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

@SuppressWarnings("unused")
public final class LayoutItemOthermenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOtherMenu;

  /**
   * mainCard and subCard are androidx CardViews, each found by its own id under the root.
   */
  @NonNull
  public final CardView mainCard;

  @NonNull
  public final CardView subCard;

  /**
   * Only bind calls this, after all three lookups succeed, so no field is null.
   */
  private LayoutItemOthermenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOtherMenu, @NonNull CardView mainCard, @NonNull CardView subCard) {
    this.rootView = rootView;
    this.imgOtherMenu = imgOtherMenu;
    this.mainCard = mainCard;
    this.subCard = subCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOthermenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemOthermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root rather than parent, while parent
    // still supplies its layout parameters.
    @NonNull View view = inflater.inflate(R.layout.layout_item_othermenu, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemOthermenuBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed, which the error path below reports.
    missingId: {
      id = R.id.img_other_menu;
      ImageView imgOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherMenu == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.subCard;
      CardView subCard = ViewBindings.findChildViewById(rootView, id);
      if (subCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutItemOthermenuBinding((ConstraintLayout) rootView, imgOtherMenu, mainCard,
          subCard);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
