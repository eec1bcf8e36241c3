/*
 * Binds the single AppCompatTextView of R.layout.layout_item_places and its ConstraintLayout root.
 * inflate builds the hierarchy and bind looks up searchFullText, throwing with its resource name
 * if it is absent.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

@SuppressWarnings("unused")
public final class LayoutItemPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the AppCompat-specific TextView methods are available without a
   * cast.
   */
  @NonNull
  public final AppCompatTextView searchFullText;

  private LayoutItemPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchFullText) {
    this.rootView = rootView;
    this.searchFullText = searchFullText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root; parent only supplies its layout
    // parameters.
    @NonNull View view = inflater.inflate(R.layout.layout_item_places, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemPlacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchFullText;
      AppCompatTextView searchFullText = ViewBindings.findChildViewById(rootView, id);
      if (searchFullText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutItemPlacesBinding((ConstraintLayout) rootView, searchFullText);
    }
    // The only possible failure is searchFullText, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
