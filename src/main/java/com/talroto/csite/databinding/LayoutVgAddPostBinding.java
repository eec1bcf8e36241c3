/*
 * Wraps the post-entry form of layout_vg_add_post: a place selector, three type buttons, header
 * and detail text boxes, a location area, a category spinner and a tag box. inflate turns the
 * layout into views and passes the root to bind. bind looks up all nine children by id in field
 * order. It returns a binding only when every one exists, so callers can use each field without
 * null checks. A missing view raises a NullPointerException naming its id, and a view of the wrong
 * class fails with ClassCastException.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

import mabbas007.tagsedittext.TagsEditText;

/**
 * Binding for layout_vg_add_post: the text, category, type, tag and place fields of a post.
 */
public final class LayoutVgAddPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSelectPlace is a TextView in this layout, not a Button, so only TextView members are
   * available on it.
   */
  @NonNull
  public final TextView btnSelectPlace;

  @NonNull
  public final Button btnType1;

  @NonNull
  public final Button btnType2;

  @NonNull
  public final Button btnType3;

  @NonNull
  public final EditText editTxtPostDetail;

  @NonNull
  public final EditText editTxtPostHeader;

  @NonNull
  public final ConstraintLayout locationArea;

  @NonNull
  public final Spinner spinnerCategory;

  /**
   * The view under tagsEditText must be the TagsEditText class from the mabbas007 library, or the
   * lookup in bind fails on the cast.
   */
  @NonNull
  public final TagsEditText tagsEditText;

  private LayoutVgAddPostBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSelectPlace,
      @NonNull Button btnType1, @NonNull Button btnType2, @NonNull Button btnType3,
      @NonNull EditText editTxtPostDetail, @NonNull EditText editTxtPostHeader,
      @NonNull ConstraintLayout locationArea, @NonNull Spinner spinnerCategory,
      @NonNull TagsEditText tagsEditText) {
    this.rootView = rootView;
    this.btnSelectPlace = btnSelectPlace;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.btnType3 = btnType3;
    this.editTxtPostDetail = editTxtPostDetail;
    this.editTxtPostHeader = editTxtPostHeader;
    this.locationArea = locationArea;
    this.spinnerCategory = spinnerCategory;
    this.tagsEditText = tagsEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned form is not attached to anything; getRoot gives the LinearLayout to add.
   */
  @NonNull
  public static LayoutVgAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The form is inflated detached and added afterwards only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vg_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgAddPostBinding bind(@NonNull View rootView) {
    // id is the id being searched at each step; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btn_select_place;
      TextView btnSelectPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPlace == null) {
        break missingId;
      }

      // The three type buttons are checked as 1, 2, 3. With btn_type_2 and btn_type_3 both absent,
      // the message names btn_type_2.
      id = R.id.btn_type_1;
      Button btnType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnType1 == null) {
        break missingId;
      }

      id = R.id.btn_type_2;
      Button btnType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnType2 == null) {
        break missingId;
      }

      id = R.id.btn_type_3;
      Button btnType3 = ViewBindings.findChildViewById(rootView, id);
      if (btnType3 == null) {
        break missingId;
      }

      id = R.id.edit_txt_post_detail;
      EditText editTxtPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (editTxtPostDetail == null) {
        break missingId;
      }

      id = R.id.edit_txt_post_header;
      EditText editTxtPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (editTxtPostHeader == null) {
        break missingId;
      }

      id = R.id.location_area;
      // location_area must be a ConstraintLayout in the layout; another view class throws at this
      // assignment.
      ConstraintLayout locationArea = ViewBindings.findChildViewById(rootView, id);
      if (locationArea == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      // The spinner's entries are not set here; the binding only supplies the view.
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.tagsEditText;
      TagsEditText tagsEditText = ViewBindings.findChildViewById(rootView, id);
      if (tagsEditText == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed. The root is cast to LinearLayout, so the layout's
      // top element must be one.
      return new LayoutVgAddPostBinding((LinearLayout) rootView, btnSelectPlace, btnType1, btnType2,
          btnType3, editTxtPostDetail, editTxtPostHeader, locationArea, spinnerCategory,
          tagsEditText);
    }
    // The full resource name, for example com.talroto.csite:id/spinner_category, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
