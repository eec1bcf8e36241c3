/*
 * Binds the activity_search_post layout: a search field with its submit area, two sort buttons, a
 * category RecyclerView, two plain text views and the layouts around them. bind finds all twelve
 * children by id in a fixed order and passes them to the private constructor. Either inflate
 * overload builds the tree first and then calls bind. All fields are final, so one binding stays
 * tied to one tree. A tree missing any child yields a NullPointerException naming the first absent
 * id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class ActivitySearchPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, not Button, so only TextView methods are reachable without a cast; click
   * listeners attach as on any View.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final Button btnSortNear;

  @NonNull
  public final Button btnSortNew;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final ConstraintLayout headerSearchpostLayout;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final ConstraintLayout mainSearchpostLayout;

  @NonNull
  public final LinearLayout sortbyArea;

  @NonNull
  public final ConstraintLayout submitSearchArea;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  /**
   * An EditText, so getText returns an Editable holding the current query.
   */
  @NonNull
  public final EditText txtSearch;

  /**
   * Private, so every instance comes from bind with all twelve children already checked non-null.
   */
  private ActivitySearchPostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSearch,
      @NonNull Button btnSortNear, @NonNull Button btnSortNew,
      @NonNull RecyclerView categoryRecycler,
      @NonNull ConstraintLayout headerSearchpostLayout, @NonNull ImageView icSearch,
      @NonNull ConstraintLayout mainSearchpostLayout, @NonNull LinearLayout sortbyArea,
      @NonNull ConstraintLayout submitSearchArea, @NonNull TextView textView10,
      @NonNull TextView textView9, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSortNear = btnSortNear;
    this.btnSortNew = btnSortNew;
    this.categoryRecycler = categoryRecycler;
    this.headerSearchpostLayout = headerSearchpostLayout;
    this.icSearch = icSearch;
    this.mainSearchpostLayout = mainSearchpostLayout;
    this.sortbyArea = sortbyArea;
    this.submitSearchArea = submitSearchArea;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true. inflate then returns the layout root
    // rather than the parent, and bind needs that root. The parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_search_post, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups follow the order below, and textView10 comes before textView9, so if both are
    // missing the message names textView10 alone.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sort_near;
      Button btnSortNear = ViewBindings.findChildViewById(rootView, id);
      if (btnSortNear == null) {
        break missingId;
      }

      id = R.id.btn_sort_new;
      Button btnSortNew = ViewBindings.findChildViewById(rootView, id);
      if (btnSortNew == null) {
        break missingId;
      }

      id = R.id.category_recycler;
      // Only found here. No adapter or layout manager is set, and a RecyclerView without a layout
      // manager shows nothing, so the holder of this binding must set both.
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.header_searchpost_layout;
      ConstraintLayout headerSearchpostLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchpostLayout == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.main_searchpost_layout;
      ConstraintLayout mainSearchpostLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchpostLayout == null) {
        break missingId;
      }

      id = R.id.sortby_area;
      LinearLayout sortbyArea = ViewBindings.findChildViewById(rootView, id);
      if (sortbyArea == null) {
        break missingId;
      }

      id = R.id.submit_search_area;
      ConstraintLayout submitSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (submitSearchArea == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The root cast happens after all twelve lookups, so a non-ConstraintLayout root throws
      // ClassCastException only when every child exists.
      return new ActivitySearchPostBinding((ConstraintLayout) rootView, btnSearch, btnSortNear,
          btnSortNew, categoryRecycler, headerSearchpostLayout, icSearch, mainSearchpostLayout,
          sortbyArea, submitSearchArea, textView10, textView9, txtSearch);
    }
    // Builds the message from the first missing id, for example "com.talroto.csite:id/txt_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
