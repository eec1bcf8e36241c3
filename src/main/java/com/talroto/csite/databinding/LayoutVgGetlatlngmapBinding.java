/*
 * Wraps one inflated layout and holds its root ConstraintLayout plus thirteen child views: three
 * ConstraintLayouts, three ImageViews, an AutoCompleteTextView, a LinearLayout, two TextViews, two
 * EditTexts and one plain View. Both inflate overloads build the tree from the layout resource and
 * pass its root to bind. bind resolves each child ID in a fixed order and throws on the first
 * absent one, naming it. All fields are final and filled only by the private constructor, so a
 * returned instance always carries every reference. Callers use these fields instead of calling
 * findViewById themselves.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutVgGetlatlngmapBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its ConstraintLayout type depends on the cast in bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerLayoutMap;

  @NonNull
  public final ConstraintLayout headerLayoutMap;

  @NonNull
  public final ImageView icCloseMap;

  @NonNull
  public final ImageView icCurrentLocation;

  @NonNull
  public final ImageView icSubmit;

  @NonNull
  public final ConstraintLayout mainLayoutMap;

  @NonNull
  public final AutoCompleteTextView searchPlaceAuto;

  @NonNull
  public final LinearLayout submitArea;

  @NonNull
  public final TextView txtHeaderTitleMap;

  @NonNull
  public final EditText txtLat;

  @NonNull
  public final EditText txtLng;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only from bind, which calls it after all thirteen lookups have returned non-null
   * values.
   */
  private LayoutVgGetlatlngmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerLayoutMap, @NonNull ConstraintLayout headerLayoutMap,
      @NonNull ImageView icCloseMap, @NonNull ImageView icCurrentLocation,
      @NonNull ImageView icSubmit, @NonNull ConstraintLayout mainLayoutMap,
      @NonNull AutoCompleteTextView searchPlaceAuto, @NonNull LinearLayout submitArea,
      @NonNull TextView txtHeaderTitleMap, @NonNull EditText txtLat, @NonNull EditText txtLng,
      @NonNull TextView txtSubmit, @NonNull View view) {
    this.rootView = rootView;
    this.footerLayoutMap = footerLayoutMap;
    this.headerLayoutMap = headerLayoutMap;
    this.icCloseMap = icCloseMap;
    this.icCurrentLocation = icCurrentLocation;
    this.icSubmit = icSubmit;
    this.mainLayoutMap = mainLayoutMap;
    this.searchPlaceAuto = searchPlaceAuto;
    this.submitArea = submitArea;
    this.txtHeaderTitleMap = txtHeaderTitleMap;
    this.txtLat = txtLat;
    this.txtLng = txtLng;
    this.txtSubmit = txtSubmit;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgGetlatlngmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgGetlatlngmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so a given parent only shapes the layout params.
    // Attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_vg_getlatlngmap, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgGetlatlngmapBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so at a break it holds the ID whose view was missing.
    // The throw after the block relies on that.
    int id;
    // Each failed check breaks out of this labeled block. Past the block, the code only builds the
    // error.
    missingId: {
      id = R.id.footer_layout_map;
      ConstraintLayout footerLayoutMap = ViewBindings.findChildViewById(rootView, id);
      if (footerLayoutMap == null) {
        break missingId;
      }

      id = R.id.header_layout_map;
      ConstraintLayout headerLayoutMap = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutMap == null) {
        break missingId;
      }

      id = R.id.ic_close_map;
      ImageView icCloseMap = ViewBindings.findChildViewById(rootView, id);
      if (icCloseMap == null) {
        break missingId;
      }

      id = R.id.ic_current_location;
      ImageView icCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (icCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ic_submit;
      ImageView icSubmit = ViewBindings.findChildViewById(rootView, id);
      if (icSubmit == null) {
        break missingId;
      }

      id = R.id.main_layout_map;
      ConstraintLayout mainLayoutMap = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutMap == null) {
        break missingId;
      }

      id = R.id.search_place_auto;
      // The generic result is cast to AutoCompleteTextView on assignment. A view with this ID but
      // a different class throws ClassCastException, not the missing-view exception.
      AutoCompleteTextView searchPlaceAuto = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceAuto == null) {
        break missingId;
      }

      id = R.id.submit_area;
      LinearLayout submitArea = ViewBindings.findChildViewById(rootView, id);
      if (submitArea == null) {
        break missingId;
      }

      id = R.id.txt_header_title_map;
      TextView txtHeaderTitleMap = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitleMap == null) {
        break missingId;
      }

      id = R.id.txt_lat;
      EditText txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txt_lng;
      EditText txtLng = ViewBindings.findChildViewById(rootView, id);
      if (txtLng == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target type is View, any widget class under this ID passes the check, and only
      // absence fails it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutVgGetlatlngmapBinding((ConstraintLayout) rootView, footerLayoutMap,
          headerLayoutMap, icCloseMap, icCurrentLocation, icSubmit, mainLayoutMap, searchPlaceAuto,
          submitArea, txtHeaderTitleMap, txtLat, txtLng, txtSubmit, view);
    }
    // For example, if txt_lat and txt_lng are both absent, the break happens at txt_lat, so only
    // txt_lat appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
