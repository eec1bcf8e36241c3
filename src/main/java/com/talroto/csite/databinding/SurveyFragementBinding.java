/*
 * Inflates or wraps the survey_fragement layout and holds its ConstraintLayout root, two
 * ConstraintLayout areas and an AdvancedWebView. Both inflate overloads lead to bind. bind finds
 * the three views in order and throws a NullPointerException naming the first missing id. It
 * constructs an instance only when all are present.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

import im.delight.android.webview.AdvancedWebView;

public final class SurveyFragementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout surveyHeaderArea;

  @NonNull
  public final ConstraintLayout surveyMainArea;

  /**
   * Typed as AdvancedWebView, so the layout view with this id must be that class or a subclass or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AdvancedWebView surveyWebView;

  private SurveyFragementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout surveyHeaderArea, @NonNull ConstraintLayout surveyMainArea,
      @NonNull AdvancedWebView surveyWebView) {
    this.rootView = rootView;
    this.surveyHeaderArea = surveyHeaderArea;
    this.surveyMainArea = surveyMainArea;
    this.surveyWebView = surveyWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyFragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching to parent is done
    // below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_fragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyFragementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break out of this block leaves id set to the first of surveyHeaderArea, surveyMainArea,
    // surveyWebView that was not found.
    missingId: {
      id = R.id.surveyHeaderArea;
      ConstraintLayout surveyHeaderArea = ViewBindings.findChildViewById(rootView, id);
      if (surveyHeaderArea == null) {
        break missingId;
      }

      id = R.id.surveyMainArea;
      ConstraintLayout surveyMainArea = ViewBindings.findChildViewById(rootView, id);
      if (surveyMainArea == null) {
        break missingId;
      }

      id = R.id.surveyWebView;
      AdvancedWebView surveyWebView = ViewBindings.findChildViewById(rootView, id);
      if (surveyWebView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new SurveyFragementBinding((ConstraintLayout) rootView, surveyHeaderArea,
          surveyMainArea, surveyWebView);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
