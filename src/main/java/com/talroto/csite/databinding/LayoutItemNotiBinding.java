/*
 * Gives typed access to seven child views of R.layout.layout_item_noti and its ConstraintLayout
 * root. inflate builds the hierarchy and passes it to bind. bind searches for btn_noti_del,
 * noti_layout, txt_noti_detail, txt_noti_dt, txt_noti_header, txt_noti_type and view in that
 * order. It returns the binding only when every lookup succeeds, and otherwise throws with the
 * first missing resource name.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

@SuppressWarnings("unused")
public final class LayoutItemNotiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNotiDel;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView, which getRoot returns
   * instead.
   */
  @NonNull
  public final ConstraintLayout notiLayout;

  @NonNull
  public final TextView txtNotiDetail;

  @NonNull
  public final TextView txtNotiDt;

  @NonNull
  public final TextView txtNotiHeader;

  @NonNull
  public final TextView txtNotiType;

  /**
   * Held as a plain View bound from R.id.view, so only View-level operations apply without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind after all seven lookups pass, so every field is non-null.
   */
  private LayoutItemNotiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNotiDel, @NonNull ConstraintLayout notiLayout,
      @NonNull TextView txtNotiDetail, @NonNull TextView txtNotiDt,
      @NonNull TextView txtNotiHeader, @NonNull TextView txtNotiType, @NonNull View view) {
    this.rootView = rootView;
    this.btnNotiDel = btnNotiDel;
    this.notiLayout = notiLayout;
    this.txtNotiDetail = txtNotiDetail;
    this.txtNotiDt = txtNotiDt;
    this.txtNotiHeader = txtNotiHeader;
    this.txtNotiType = txtNotiType;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters, while attachToRoot false makes the call return the
    // inflated root for bind.
    @NonNull View view = inflater.inflate(R.layout.layout_item_noti, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static LayoutItemNotiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null breaks out; with both txt_noti_dt and
    // view missing, only txt_noti_dt is reported.
    missingId: {
      id = R.id.btn_noti_del;
      ImageView btnNotiDel = ViewBindings.findChildViewById(rootView, id);
      if (btnNotiDel == null) {
        break missingId;
      }

      id = R.id.noti_layout;
      ConstraintLayout notiLayout = ViewBindings.findChildViewById(rootView, id);
      if (notiLayout == null) {
        break missingId;
      }

      id = R.id.txt_noti_detail;
      TextView txtNotiDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiDetail == null) {
        break missingId;
      }

      id = R.id.txt_noti_dt;
      TextView txtNotiDt = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiDt == null) {
        break missingId;
      }

      id = R.id.txt_noti_header;
      TextView txtNotiHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiHeader == null) {
        break missingId;
      }

      id = R.id.txt_noti_type;
      TextView txtNotiType = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutItemNotiBinding((ConstraintLayout) rootView, btnNotiDel, notiLayout,
          txtNotiDetail, txtNotiDt, txtNotiHeader, txtNotiType, view);
    }
    // getResourceName maps the failed numeric id to package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
