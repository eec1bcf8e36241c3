/*
 * Binds the dashboard_fragment layout to eleven typed fields, including a ViewPager2, a
 * RecyclerView, two LinearLayout containers and four ImageViews. Both inflate overloads hand the
 * new root to bind. bind looks up each child in order and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first one that is absent. The
 * binding only holds references, and setting up the pager, recycler and images is left to its
 * user.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talroto.csite.R;

/**
 * Fields are final and public, so callers read views directly but cannot reassign them after
 * construction.
 */
public final class DashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout featureArea;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgVdo;

  @NonNull
  public final LinearLayout indicatorsArea;

  @NonNull
  public final RecyclerView othermenuRecycler;

  @NonNull
  public final View purpleDarkLine;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout titleMenuArea;

  @NonNull
  public final ViewPager2 vpSlideshow;

  /**
   * Arguments are stored without checks, because bind has already proved each one non-null before
   * calling.
   */
  private DashboardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout featureArea, @NonNull ImageView imageView5, @NonNull ImageView imgMap,
      @NonNull ImageView imgPost, @NonNull ImageView imgVdo,
      @NonNull LinearLayout indicatorsArea, @NonNull RecyclerView othermenuRecycler,
      @NonNull View purpleDarkLine, @NonNull TextView textView,
      @NonNull ConstraintLayout titleMenuArea, @NonNull ViewPager2 vpSlideshow) {
    this.rootView = rootView;
    this.featureArea = featureArea;
    this.imageView5 = imageView5;
    this.imgMap = imgMap;
    this.imgPost = imgPost;
    this.imgVdo = imgVdo;
    this.indicatorsArea = indicatorsArea;
    this.othermenuRecycler = othermenuRecycler;
    this.purpleDarkLine = purpleDarkLine;
    this.textView = textView;
    this.titleMenuArea = titleMenuArea;
    this.vpSlideshow = vpSlideshow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root carries no container layout params until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    // True requires a non-null parent; otherwise this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.feature_area;
      LinearLayout featureArea = ViewBindings.findChildViewById(rootView, id);
      if (featureArea == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgMap;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.imgPost;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.imgVdo;
      ImageView imgVdo = ViewBindings.findChildViewById(rootView, id);
      if (imgVdo == null) {
        break missingId;
      }

      id = R.id.indicators_area;
      LinearLayout indicatorsArea = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsArea == null) {
        break missingId;
      }

      id = R.id.othermenu_recycler;
      RecyclerView othermenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (othermenuRecycler == null) {
        break missingId;
      }

      id = R.id.purple_dark_line;
      // Declared as plain View, so whatever class carries purple_dark_line passes the cast; only
      // its absence can end the block here.
      View purpleDarkLine = ViewBindings.findChildViewById(rootView, id);
      if (purpleDarkLine == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_menu_area;
      ConstraintLayout titleMenuArea = ViewBindings.findChildViewById(rootView, id);
      if (titleMenuArea == null) {
        break missingId;
      }

      id = R.id.vp_slideshow;
      // ViewPager2 is the last check, so its absence is reported only after the ten views before
      // it were found.
      ViewPager2 vpSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (vpSlideshow == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException at this cast.
      return new DashboardFragmentBinding((ConstraintLayout) rootView, featureArea, imageView5,
          imgMap, imgPost, imgVdo, indicatorsArea, othermenuRecycler, purpleDarkLine, textView,
          titleMenuArea, vpSlideshow);
    }
    // The name has the form "com.talroto.csite:id/vp_slideshow", so the message tells which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // If imgPost and vp_slideshow are both absent, the break happens at imgPost, so the message
    // names id/imgPost and vp_slideshow is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
