/*
 * Binds a layout with a single required EditText and exposes it, together with the root
 * ConstraintLayout, as final fields. Both inflate overloads build the tree from the layout
 * resource and delegate to bind, which throws if the text field is not found.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutVgEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextValue;

  private LayoutVgEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextValue) {
    this.rootView = rootView;
    this.editTextValue = editTextValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.layout_vg_edittext, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgEdittextBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the block exits either through the return or, when editTextValue is
    // missing, to the throw that reports its resource name.
    missingId: {
      id = R.id.editTextValue;
      EditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutVgEdittextBinding((ConstraintLayout) rootView, editTextValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
