/*
 * Binds layout_vg_link_fb, resolving three child views, btnLinkFB, btnSkipFb and
 * linkfb_main_layout, into typed fields beside the ConstraintLayout root. The inflate overloads
 * inflate the resource and delegate to bind. bind looks the ids up in that order and builds the
 * object only if all of them are present; otherwise it throws.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutVgLinkFbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnLinkFB is an ImageView and btnSkipFb is a TextView rather than a Button, so bind's typed
   * assignments throw ClassCastException if the layout changes either element to a type that is
   * not a subclass of these.
   */
  @NonNull
  public final ImageView btnLinkFB;

  @NonNull
  public final TextView btnSkipFb;

  @NonNull
  public final LinearLayout linkfbMainLayout;

  private LayoutVgLinkFbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLinkFB,
      @NonNull TextView btnSkipFb, @NonNull LinearLayout linkfbMainLayout) {
    this.rootView = rootView;
    this.btnLinkFB = btnLinkFB;
    this.btnSkipFb = btnSkipFb;
    this.linkfbMainLayout = linkfbMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgLinkFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgLinkFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching is done by addView, so bind always
    // receives the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vg_link_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgLinkFbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so if both btnSkipFb and linkfb_main_layout are missing,
    // only btnSkipFb is named in the exception.
    missingId: {
      id = R.id.btnLinkFB;
      ImageView btnLinkFB = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkFB == null) {
        break missingId;
      }

      id = R.id.btnSkipFb;
      TextView btnSkipFb = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipFb == null) {
        break missingId;
      }

      id = R.id.linkfb_main_layout;
      LinearLayout linkfbMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkfbMainLayout == null) {
        break missingId;
      }

      return new LayoutVgLinkFbBinding((ConstraintLayout) rootView, btnLinkFB, btnSkipFb,
          linkfbMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
