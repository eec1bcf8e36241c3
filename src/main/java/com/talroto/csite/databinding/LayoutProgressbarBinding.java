/*
 * Binds a layout whose root ConstraintLayout holds a ProgressBar. inflate inflates the layout and
 * calls bind, which returns the root both through getRoot and as layoutProgressBar, along with the
 * bar found by ID.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutProgressbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutProgressBar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layoutProgressBar = layoutProgressBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters without adding it
    // to the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressbarBinding bind(@NonNull View rootView) {
    // The root view itself is the progress bar layout.
    ConstraintLayout layoutProgressBar = (ConstraintLayout) rootView;

    // Only the ProgressBar needs a search, because the root itself is not a child. If the bar is
    // missing, it is reported by resource name through a NullPointerException rather than left as
    // a null field.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both ConstraintLayout arguments are the same object, and the cast earlier throws
    // ClassCastException if the top view is of another class.
    return new LayoutProgressbarBinding((ConstraintLayout) rootView, layoutProgressBar, progressBar);
  }
}
