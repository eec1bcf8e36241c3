/*
 * Binds the activity_splash layout to its two image views, bg_splash_screen and imageView2.
 * inflate creates the tree and passes it to bind. bind finds both images by id under the root and
 * hands them to the private constructor, or throws NullPointerException naming the first one
 * missing.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgSplashScreen;

  @NonNull
  public final ImageView imageView2;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgSplashScreen, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.bgSplashScreen = bgSplashScreen;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root bind expects; addView below attaches
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // If bg_splash_screen is absent, the break comes at once and imageView2 is never searched, so
    // the message names bg_splash_screen even when both are gone.
    missingId: {
      id = R.id.bg_splash_screen;
      ImageView bgSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (bgSplashScreen == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is cast only after both images are found; a root of another class throws
      // ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, bgSplashScreen, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
