/*
 * Binds the activity_postmap layout to three typed children: a header layout, a progress overlay
 * layout and its progress bar. inflate builds the tree and passes it to bind. bind finds each
 * child by id in turn and hands them to the private constructor, or throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ActivityPostmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerMapLayout;

  @NonNull
  public final ConstraintLayout layoutProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPostmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerMapLayout, @NonNull ConstraintLayout layoutProgressBar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerMapLayout = headerMapLayout;
    this.layoutProgressBar = layoutProgressBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the returned view is the layout root
    // bind expects. The parent only supplies the root's layout parameters, and addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_postmap, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostmapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Trace: if header_map_layout is found but layout_progress_bar is not, the block breaks with
    // id set to R.id.layout_progress_bar, and progressBar is never searched.
    missingId: {
      id = R.id.header_map_layout;
      ConstraintLayout headerMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerMapLayout == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar;
      ConstraintLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class throws ClassCastException only once
      // all three children are found.
      return new ActivityPostmapBinding((ConstraintLayout) rootView, headerMapLayout,
          layoutProgressBar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
