/*
 * Links the getlatlngmap_fragmrnt layout to typed references for ten views, among them an
 * AutoCompleteTextView, two EditText fields and a LinearLayout. inflate builds the tree from the
 * layout and passes its root to bind. bind checks each id below the root in a fixed order and
 * either constructs an instance holding all ten non-null views or throws a NullPointerException
 * naming the first missing id; getRoot later returns the root bind was given.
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

public final class GetlatlngmapFragmrntBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts its argument to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView icCurrentLoction;

  @NonNull
  public final ImageView icSubmit;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AutoCompleteTextView searchPlaceAuto;

  @NonNull
  public final LinearLayout submitArea;

  @NonNull
  public final EditText txtLat;

  @NonNull
  public final EditText txtLng;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private; bind is its only caller and passes only views it has already checked against null.
   */
  private GetlatlngmapFragmrntBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView icCurrentLoction, @NonNull ImageView icSubmit,
      @NonNull ConstraintLayout mainLayout, @NonNull AutoCompleteTextView searchPlaceAuto,
      @NonNull LinearLayout submitArea, @NonNull EditText txtLat, @NonNull EditText txtLng,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.icCurrentLoction = icCurrentLoction;
    this.icSubmit = icSubmit;
    this.mainLayout = mainLayout;
    this.searchPlaceAuto = searchPlaceAuto;
    this.submitArea = submitArea;
    this.txtLat = txtLat;
    this.txtLng = txtLng;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetlatlngmapFragmrntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetlatlngmapFragmrntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: with attach false the inflater returns the new root,
    // which bind needs, while still using a given parent for the root's layout parameters.
    View root = inflater.inflate(R.layout.getlatlngmap_fragmrnt, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetlatlngmapFragmrntBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // id is left uninitialized here; Java accepts its use after the block because every break
    // follows an assignment to it.
    missingId: {
      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ic_current_loction;
      ImageView icCurrentLoction = ViewBindings.findChildViewById(rootView, id);
      if (icCurrentLoction == null) {
        break missingId;
      }

      id = R.id.ic_submit;
      ImageView icSubmit = ViewBindings.findChildViewById(rootView, id);
      if (icSubmit == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.search_place_auto;
      // The variable's type drives the cast of the lookup result, so a view with this id that is
      // not an AutoCompleteTextView throws ClassCastException instead of breaking out.
      AutoCompleteTextView searchPlaceAuto = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceAuto == null) {
        break missingId;
      }

      id = R.id.submit_area;
      LinearLayout submitArea = ViewBindings.findChildViewById(rootView, id);
      if (submitArea == null) {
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

      // Last lookup: if it passes, all ten views were found and the constructor runs.
      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new GetlatlngmapFragmrntBinding((ConstraintLayout) rootView, footerLayout,
          headerLayout, icCurrentLoction, icSubmit, mainLayout, searchPlaceAuto, submitArea, txtLat,
          txtLng, txtSubmit);
    }
    // For example, with txt_lng missing, the message is the text below followed by a resource name
    // ending in id/txt_lng.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
