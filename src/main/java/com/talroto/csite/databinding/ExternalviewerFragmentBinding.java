/*
 * Links the externalviewer_fragment layout to typed references for three views: the otherWebView
 * AdvancedWebView and two ConstraintLayout areas. inflate builds the tree and passes its root to
 * bind, which finds each id below that root in turn and either returns an instance holding all
 * three or throws a NullPointerException naming the first one absent.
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

public final class ExternalviewerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvancedWebView otherWebView;

  @NonNull
  public final ConstraintLayout webViewHeaderArea;

  @NonNull
  public final ConstraintLayout webViewMainArea;

  /**
   * Private, so instances exist only through bind, after all three lookups have returned non-null.
   */
  private ExternalviewerFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static ExternalviewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalviewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so the returned view is the new root, not the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.externalviewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalviewerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.otherWebView;
      // The cast to AdvancedWebView follows from the variable's type, so a different view class
      // with this id fails with ClassCastException rather than reaching the break.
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

      // rootView must be a ConstraintLayout or this cast throws.
      return new ExternalviewerFragmentBinding((ConstraintLayout) rootView, otherWebView,
          webViewHeaderArea, webViewMainArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
