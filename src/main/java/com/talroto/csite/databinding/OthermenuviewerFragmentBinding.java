/*
 * Gives typed references to the three required views of the othermenuviewer_fragment layout: an
 * AdvancedWebView and two ConstraintLayouts. inflate builds the tree, and bind resolves each
 * child. The object is produced only when all three are found.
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

public final class OthermenuviewerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvancedWebView otherWebView;

  @NonNull
  public final ConstraintLayout webViewHeaderArea;

  @NonNull
  public final ConstraintLayout webViewMainArea;

  private OthermenuviewerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvancedWebView otherWebView, @NonNull ConstraintLayout webViewHeaderArea,
      @NonNull ConstraintLayout webViewMainArea) {
    this.rootView = rootView;
    this.otherWebView = otherWebView;
    this.webViewHeaderArea = webViewHeaderArea;
    this.webViewMainArea = webViewMainArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OthermenuviewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OthermenuviewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.othermenuviewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OthermenuviewerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, so the constructor call below runs only when all
    // three views exist.
    missingId: {
      id = R.id.otherWebView;
      // Typed to AdvancedWebView, so a view with this id of another class throws a
      // ClassCastException at this assignment.
      AdvancedWebView otherWebView = ViewBindings.findChildViewById(rootView, id);
      if (otherWebView == null) {
        break missingId;
      }

      id = R.id.webViewHeaderArea;
      ConstraintLayout webViewHeaderArea = ViewBindings.findChildViewById(rootView, id);
      if (webViewHeaderArea == null) {
        break missingId;
      }

      id = R.id.webViewMainArea;
      ConstraintLayout webViewMainArea = ViewBindings.findChildViewById(rootView, id);
      if (webViewMainArea == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a root of another type throws a
      // ClassCastException here.
      return new OthermenuviewerFragmentBinding((ConstraintLayout) rootView, otherWebView,
          webViewHeaderArea, webViewMainArea);
    }
    // getResourceName gives the full name, e.g. com.talroto.csite:id/otherWebView, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id: if otherWebView is absent, webViewHeaderArea
    // and webViewMainArea are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
