/*
 * Binds the layout_view_vdo layout, whose root must be a ConstraintLayout holding one required
 * VideoView, preview_vdo. inflate builds the tree and passes its root to bind, which either builds
 * the binding or throws with the name of the missing id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutViewVdoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView previewVdo;

  private LayoutViewVdoBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView previewVdo) {
    this.rootView = rootView;
    this.previewVdo = previewVdo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewVdoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_vdo, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVdoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_vdo;
      VideoView previewVdo = ViewBindings.findChildViewById(rootView, id);
      if (previewVdo == null) {
        break missingId;
      }

      return new LayoutViewVdoBinding((ConstraintLayout) rootView, previewVdo);
    }
    // Reached only through the break, so id always equals R.id.preview_vdo here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
