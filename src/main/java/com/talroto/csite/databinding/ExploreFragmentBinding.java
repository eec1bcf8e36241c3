/*
 * Connects the explore_fragment layout to typed references for the 24 views the code needs. The
 * inflate methods build the view tree from the layout and pass its root to bind, which looks up
 * each id in a fixed order beneath that root. bind either hands every found view to the private
 * constructor, so an instance always holds all 24, or throws a NullPointerException naming the
 * first id it could not find. getRoot then returns the same root that was passed to bind.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talroto.csite.R;

public final class ExploreFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, set only from a lookup in bind that has already been
   * checked against null, so callers can use it without a null test.
   */
  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final ImageView btnGoCenter;

  @NonNull
  public final ImageView btnGoLeft;

  @NonNull
  public final ImageView btnGoRight;

  @NonNull
  public final ImageView btnUpDown;

  @NonNull
  public final ConstraintLayout headerExploreLayout;

  @NonNull
  public final ImageView icAddPost;

  @NonNull
  public final ImageView icMyPost;

  @NonNull
  public final ImageView icRefreshDate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgMapType;

  @NonNull
  public final ConstraintLayout layoutIconSlide;

  @NonNull
  public final ConstraintLayout layoutMapExplore;

  @NonNull
  public final ConstraintLayout postSliderArea;

  @NonNull
  public final ConstraintLayout searchArea;

  @NonNull
  public final ConstraintLayout searchTxtArea;

  @NonNull
  public final SeekBar seekbarExplore;

  @NonNull
  public final RecyclerView slideFeedsList;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView txtAddPost;

  @NonNull
  public final TextView txtMyPost;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final View view20;

  @NonNull
  public final ViewPager2 vpPostslider;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only once all 24
   * lookups have succeeded.
   */
  private ExploreFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClearSearch,
      @NonNull ImageView btnGoCenter, @NonNull ImageView btnGoLeft, @NonNull ImageView btnGoRight,
      @NonNull ImageView btnUpDown, @NonNull ConstraintLayout headerExploreLayout,
      @NonNull ImageView icAddPost, @NonNull ImageView icMyPost, @NonNull ImageView icRefreshDate,
      @NonNull ImageView imageView, @NonNull ImageView imgMapType,
      @NonNull ConstraintLayout layoutIconSlide, @NonNull ConstraintLayout layoutMapExplore,
      @NonNull ConstraintLayout postSliderArea, @NonNull ConstraintLayout searchArea,
      @NonNull ConstraintLayout searchTxtArea, @NonNull SeekBar seekbarExplore,
      @NonNull RecyclerView slideFeedsList, @NonNull TextView textView39,
      @NonNull TextView txtAddPost, @NonNull TextView txtMyPost, @NonNull TextView txtSearch,
      @NonNull View view20, @NonNull ViewPager2 vpPostslider) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.btnGoCenter = btnGoCenter;
    this.btnGoLeft = btnGoLeft;
    this.btnGoRight = btnGoRight;
    this.btnUpDown = btnUpDown;
    this.headerExploreLayout = headerExploreLayout;
    this.icAddPost = icAddPost;
    this.icMyPost = icMyPost;
    this.icRefreshDate = icRefreshDate;
    this.imageView = imageView;
    this.imgMapType = imgMapType;
    this.layoutIconSlide = layoutIconSlide;
    this.layoutMapExplore = layoutMapExplore;
    this.postSliderArea = postSliderArea;
    this.searchArea = searchArea;
    this.searchTxtArea = searchTxtArea;
    this.seekbarExplore = seekbarExplore;
    this.slideFeedsList = slideFeedsList;
    this.textView39 = textView39;
    this.txtAddPost = txtAddPost;
    this.txtMyPost = txtMyPost;
    this.txtSearch = txtSearch;
    this.view20 = view20;
    this.vpPostslider = vpPostslider;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout instead of the plain View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a root that is not attached and has no layout
    // parameters built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is requested: a given parent is still
    // used to build the root's layout parameters, and the call returns the new root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.explore_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with all 24 ids below it; findChildViewById
   * searches its descendants, not rootView itself.
   */
  @NonNull
  public static ExploreFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends either in the return below or through a break, so the code after it runs only
    // when a view is missing, and id is always assigned by then.
    missingId: {
      id = R.id.btn_clear_search;
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      // For example, if btn_go_center and vp_postslider are both absent, the search stops at this
      // check and the message names btn_go_center only.
      id = R.id.btn_go_center;
      ImageView btnGoCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCenter == null) {
        break missingId;
      }

      id = R.id.btn_go_left;
      ImageView btnGoLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLeft == null) {
        break missingId;
      }

      id = R.id.btn_go_right;
      ImageView btnGoRight = ViewBindings.findChildViewById(rootView, id);
      if (btnGoRight == null) {
        break missingId;
      }

      id = R.id.btn_up_down;
      ImageView btnUpDown = ViewBindings.findChildViewById(rootView, id);
      if (btnUpDown == null) {
        break missingId;
      }

      id = R.id.header_explore_layout;
      // The view class comes from the variable's type, so a view with this id but of another class
      // would throw ClassCastException at this lookup rather than reach the break.
      ConstraintLayout headerExploreLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerExploreLayout == null) {
        break missingId;
      }

      id = R.id.ic_add_post;
      ImageView icAddPost = ViewBindings.findChildViewById(rootView, id);
      if (icAddPost == null) {
        break missingId;
      }

      id = R.id.ic_my_post;
      ImageView icMyPost = ViewBindings.findChildViewById(rootView, id);
      if (icMyPost == null) {
        break missingId;
      }

      id = R.id.ic_refresh_date;
      ImageView icRefreshDate = ViewBindings.findChildViewById(rootView, id);
      if (icRefreshDate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_map_type;
      ImageView imgMapType = ViewBindings.findChildViewById(rootView, id);
      if (imgMapType == null) {
        break missingId;
      }

      id = R.id.layout_icon_slide;
      ConstraintLayout layoutIconSlide = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconSlide == null) {
        break missingId;
      }

      id = R.id.layout_map_explore;
      ConstraintLayout layoutMapExplore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapExplore == null) {
        break missingId;
      }

      id = R.id.post_slider_area;
      ConstraintLayout postSliderArea = ViewBindings.findChildViewById(rootView, id);
      if (postSliderArea == null) {
        break missingId;
      }

      id = R.id.search_area;
      ConstraintLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_txt_area;
      ConstraintLayout searchTxtArea = ViewBindings.findChildViewById(rootView, id);
      if (searchTxtArea == null) {
        break missingId;
      }

      id = R.id.seekbarExplore;
      SeekBar seekbarExplore = ViewBindings.findChildViewById(rootView, id);
      if (seekbarExplore == null) {
        break missingId;
      }

      id = R.id.slide_feeds_list;
      RecyclerView slideFeedsList = ViewBindings.findChildViewById(rootView, id);
      if (slideFeedsList == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.txt_add_post;
      TextView txtAddPost = ViewBindings.findChildViewById(rootView, id);
      if (txtAddPost == null) {
        break missingId;
      }

      id = R.id.txt_my_post;
      TextView txtMyPost = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPost == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Declared as plain View, so any view carrying this id passes the lookup.
      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.vp_postslider;
      ViewPager2 vpPostslider = ViewBindings.findChildViewById(rootView, id);
      if (vpPostslider == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ExploreFragmentBinding((ConstraintLayout) rootView, btnClearSearch, btnGoCenter,
          btnGoLeft, btnGoRight, btnUpDown, headerExploreLayout, icAddPost, icMyPost,
          icRefreshDate, imageView, imgMapType, layoutIconSlide, layoutMapExplore, postSliderArea,
          searchArea, searchTxtArea, seekbarExplore, slideFeedsList, textView39, txtAddPost,
          txtMyPost, txtSearch, view20, vpPostslider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/btn_go_left when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
