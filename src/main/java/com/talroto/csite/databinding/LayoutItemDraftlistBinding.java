/*
 * Gives typed access to six child views of R.layout.layout_item_draftlist plus its
 * ConstraintLayout root. inflate builds the hierarchy and hands it to bind. bind looks up
 * btnDraftDel, txtDetailArea, txtDraftDate, txtPostDetail, txtPostHeader and view17 in that order,
 * and throws on the first one that is missing. The resource ids here use the same camelCase
 * spelling as the fields.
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

@SuppressWarnings("unused")
public final class LayoutItemDraftlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDraftDel;

  /**
   * Typed as LinearLayout, not TextView, so TextView methods are not available on this field.
   */
  @NonNull
  public final LinearLayout txtDetailArea;

  @NonNull
  public final TextView txtDraftDate;

  @NonNull
  public final TextView txtPostDetail;

  @NonNull
  public final TextView txtPostHeader;

  /**
   * Held as a plain View, so only View-level operations apply without a cast.
   */
  @NonNull
  public final View view17;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private LayoutItemDraftlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDraftDel, @NonNull LinearLayout txtDetailArea,
      @NonNull TextView txtDraftDate, @NonNull TextView txtPostDetail,
      @NonNull TextView txtPostHeader, @NonNull View view17) {
    this.rootView = rootView;
    this.btnDraftDel = btnDraftDel;
    this.txtDetailArea = txtDetailArea;
    this.txtDraftDate = txtDraftDate;
    this.txtPostDetail = txtPostDetail;
    this.txtPostHeader = txtPostHeader;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDraftlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemDraftlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned instead of parent; parent still
    // supplies layout parameters for it.
    @NonNull View view = inflater.inflate(R.layout.layout_item_draftlist, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemDraftlistBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the failed id; with both txtDraftDate and view17 missing, only
    // txtDraftDate is reported.
    missingId: {
      id = R.id.btnDraftDel;
      ImageView btnDraftDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDraftDel == null) {
        break missingId;
      }

      id = R.id.txtDetailArea;
      LinearLayout txtDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailArea == null) {
        break missingId;
      }

      id = R.id.txtDraftDate;
      TextView txtDraftDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDraftDate == null) {
        break missingId;
      }

      id = R.id.txtPostDetail;
      TextView txtPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPostDetail == null) {
        break missingId;
      }

      id = R.id.txtPostHeader;
      TextView txtPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPostHeader == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemDraftlistBinding((ConstraintLayout) rootView, btnDraftDel, txtDetailArea,
          txtDraftDate, txtPostDetail, txtPostHeader, view17);
    }
    // getResourceName turns the failed numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
