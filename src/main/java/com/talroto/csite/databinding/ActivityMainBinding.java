/*
 * Binds the activity_main layout to typed fields, so callers reach its header buttons, footer
 * buttons, content frames and progress overlay without their own lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each required child by id and passes them
 * all to the private constructor. bind can also be called directly on a tree inflated elsewhere.
 * All fields are final and set once, so one instance stays tied to one view tree. A tree missing
 * any of the nineteen children yields no binding, only a NullPointerException naming the first
 * missing id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, cast to ConstraintLayout there; getRoot hands back this same
   * object as the view to show or attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout boxDetailArea;

  @NonNull
  public final FrameLayout boxDetailAreaSecond;

  @NonNull
  public final ImageView btnFooterExplore;

  @NonNull
  public final ImageView btnFooterFeedlist;

  @NonNull
  public final ImageView btnFooterHome;

  @NonNull
  public final ImageView btnFooterOther;

  @NonNull
  public final ImageView btnFooterVdo;

  @NonNull
  public final ImageView btnHeaderAlert;

  @NonNull
  public final ImageView btnHeaderChangeLang;

  @NonNull
  public final ImageView btnHeaderPoint;

  /**
   * Typed as CircleImageView from the hdodenhof library, so a plain ImageView at this id makes
   * bind throw ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final CircleImageView btnHeaderProfile;

  @NonNull
  public final ImageView btnHeaderSearch;

  @NonNull
  public final ConstraintLayout footerArea;

  @NonNull
  public final ConstraintLayout headerArea;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ConstraintLayout layoutProgressBarMain;

  @NonNull
  public final FrameLayout mainArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout boxDetailArea,
      @NonNull FrameLayout boxDetailAreaSecond, @NonNull ImageView btnFooterExplore,
      @NonNull ImageView btnFooterFeedlist, @NonNull ImageView btnFooterHome,
      @NonNull ImageView btnFooterOther, @NonNull ImageView btnFooterVdo,
      @NonNull ImageView btnHeaderAlert, @NonNull ImageView btnHeaderChangeLang,
      @NonNull ImageView btnHeaderPoint, @NonNull CircleImageView btnHeaderProfile,
      @NonNull ImageView btnHeaderSearch, @NonNull ConstraintLayout footerArea,
      @NonNull ConstraintLayout headerArea, @NonNull ImageView headerLogo,
      @NonNull ConstraintLayout layoutProgressBarMain, @NonNull FrameLayout mainArea,
      @NonNull ProgressBar progressBar, @NonNull View view) {
    this.rootView = rootView;
    this.boxDetailArea = boxDetailArea;
    this.boxDetailAreaSecond = boxDetailAreaSecond;
    this.btnFooterExplore = btnFooterExplore;
    this.btnFooterFeedlist = btnFooterFeedlist;
    this.btnFooterHome = btnFooterHome;
    this.btnFooterOther = btnFooterOther;
    this.btnFooterVdo = btnFooterVdo;
    this.btnHeaderAlert = btnHeaderAlert;
    this.btnHeaderChangeLang = btnHeaderChangeLang;
    this.btnHeaderPoint = btnHeaderPoint;
    this.btnHeaderProfile = btnHeaderProfile;
    this.btnHeaderSearch = btnHeaderSearch;
    this.footerArea = footerArea;
    this.headerArea = headerArea;
    this.headerLogo = headerLogo;
    this.layoutProgressBarMain = layoutProgressBarMain;
    this.mainArea = mainArea;
    this.progressBar = progressBar;
    this.view = view;
  }

  /**
   * Returns ConstraintLayout, narrower than the View the ViewBinding interface declares, so
   * callers get the root's real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout parameters from XML have no parent to build
    // them, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent still shapes the
    // root's layout parameters, and inflate returns the layout root rather than the parent, which
    // is what bind needs. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null, so only one missing view is
    // reported even when several are absent. Example: with btn_footer_vdo and view both missing,
    // the break comes at btn_footer_vdo, id keeps that value, and view is never searched.
    missingId: {
      id = R.id.box_detail_area;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // type on assignment, so a view of another class at this id throws ClassCastException
      // instead of breaking out.
      FrameLayout boxDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (boxDetailArea == null) {
        break missingId;
      }

      id = R.id.box_detail_area_second;
      FrameLayout boxDetailAreaSecond = ViewBindings.findChildViewById(rootView, id);
      if (boxDetailAreaSecond == null) {
        break missingId;
      }

      id = R.id.btn_footer_explore;
      ImageView btnFooterExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnFooterExplore == null) {
        break missingId;
      }

      id = R.id.btn_footer_feedlist;
      ImageView btnFooterFeedlist = ViewBindings.findChildViewById(rootView, id);
      if (btnFooterFeedlist == null) {
        break missingId;
      }

      id = R.id.btn_footer_home;
      ImageView btnFooterHome = ViewBindings.findChildViewById(rootView, id);
      if (btnFooterHome == null) {
        break missingId;
      }

      id = R.id.btn_footer_other;
      ImageView btnFooterOther = ViewBindings.findChildViewById(rootView, id);
      if (btnFooterOther == null) {
        break missingId;
      }

      id = R.id.btn_footer_vdo;
      ImageView btnFooterVdo = ViewBindings.findChildViewById(rootView, id);
      if (btnFooterVdo == null) {
        break missingId;
      }

      id = R.id.btn_header_alert;
      ImageView btnHeaderAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderAlert == null) {
        break missingId;
      }

      id = R.id.btn_header_change_lang;
      ImageView btnHeaderChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderChangeLang == null) {
        break missingId;
      }

      id = R.id.btn_header_point;
      ImageView btnHeaderPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderPoint == null) {
        break missingId;
      }

      id = R.id.btn_header_profile;
      CircleImageView btnHeaderProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderProfile == null) {
        break missingId;
      }

      id = R.id.btn_header_search;
      ImageView btnHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderSearch == null) {
        break missingId;
      }

      id = R.id.footer_area;
      ConstraintLayout footerArea = ViewBindings.findChildViewById(rootView, id);
      if (footerArea == null) {
        break missingId;
      }

      id = R.id.header_area;
      ConstraintLayout headerArea = ViewBindings.findChildViewById(rootView, id);
      if (headerArea == null) {
        break missingId;
      }

      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar_main;
      ConstraintLayout layoutProgressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarMain == null) {
        break missingId;
      }

      id = R.id.main_area;
      FrameLayout mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // R.id.view names one child of the root, stored in the field called view; it is not the root
      // itself.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-id message.
      return new ActivityMainBinding((ConstraintLayout) rootView, boxDetailArea,
          boxDetailAreaSecond, btnFooterExplore, btnFooterFeedlist, btnFooterHome, btnFooterOther,
          btnFooterVdo, btnHeaderAlert, btnHeaderChangeLang, btnHeaderPoint, btnHeaderProfile,
          btnHeaderSearch, footerArea, headerArea, headerLogo, layoutProgressBarMain, mainArea,
          progressBar, view);
    }
    // Reached only through a break. getResourceName gives the full form, for example
    // "com.talroto.csite:id/main_area" for a missing main_area.
    String missingId = rootView.getResources().getResourceName(id);
    // The result is an exception, never a partly filled binding, so a caller holding an
    // ActivityMainBinding can rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
