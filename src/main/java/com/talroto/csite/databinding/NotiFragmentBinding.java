/*
 * Gives typed, final references to the fifteen required views of the noti_fragment layout, among
 * them four buttons, a RecyclerView and a progress bar. inflate builds the tree and hands its root
 * to bind. bind searches for each child in a fixed order, and only a complete set reaches the
 * private constructor. A missing child aborts construction with a NullPointerException, so a
 * caller never receives a binding with null fields.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class NotiFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnAnnounce;

  @NonNull
  public final ImageView btnDelNotiAll;

  @NonNull
  public final Button btnFeedalert;

  @NonNull
  public final Button btnNoti;

  @NonNull
  public final ImageView btnNotiClose;

  @NonNull
  public final ConstraintLayout footerNotiLayout;

  @NonNull
  public final ConstraintLayout headerNotiLayout;

  @NonNull
  public final RecyclerView notiRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sortArea;

  @NonNull
  public final TextView txtDelNotiAll;

  @NonNull
  public final TextView txtHeaderAlert;

  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  /**
   * Makes no checks of its own; it relies on bind having confirmed that each argument is non-null
   * and of the declared type.
   */
  private NotiFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnAnnounce, @NonNull ImageView btnDelNotiAll, @NonNull Button btnFeedalert,
      @NonNull Button btnNoti, @NonNull ImageView btnNotiClose,
      @NonNull ConstraintLayout footerNotiLayout, @NonNull ConstraintLayout headerNotiLayout,
      @NonNull RecyclerView notiRecycler, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout sortArea, @NonNull TextView txtDelNotiAll,
      @NonNull TextView txtHeaderAlert, @NonNull View view, @NonNull View view3) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnAnnounce = btnAnnounce;
    this.btnDelNotiAll = btnDelNotiAll;
    this.btnFeedalert = btnFeedalert;
    this.btnNoti = btnNoti;
    this.btnNotiClose = btnNotiClose;
    this.footerNotiLayout = footerNotiLayout;
    this.headerNotiLayout = headerNotiLayout;
    this.notiRecycler = notiRecycler;
    this.progressBar = progressBar;
    this.sortArea = sortArea;
    this.txtDelNotiAll = txtDelNotiAll;
    this.txtHeaderAlert = txtHeaderAlert;
    this.view = view;
    this.view3 = view3;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, matching the cast applied in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the root with no parent, so the caller must attach the result to a container itself.
   */
  @NonNull
  public static NotiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it without
   * a check.
   */
  @NonNull
  public static NotiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.noti_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves this labeled block early; falling through to the return means
    // all fifteen views exist.
    missingId: {
      id = R.id.btn_all;
      // Typed as Button, so a view with this id of another class throws a ClassCastException at
      // this assignment.
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_announce;
      Button btnAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnounce == null) {
        break missingId;
      }

      id = R.id.btn_del_noti_all;
      ImageView btnDelNotiAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDelNotiAll == null) {
        break missingId;
      }

      id = R.id.btn_feedalert;
      Button btnFeedalert = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedalert == null) {
        break missingId;
      }

      id = R.id.btn_noti;
      Button btnNoti = ViewBindings.findChildViewById(rootView, id);
      if (btnNoti == null) {
        break missingId;
      }

      id = R.id.btn_noti_close;
      ImageView btnNotiClose = ViewBindings.findChildViewById(rootView, id);
      if (btnNotiClose == null) {
        break missingId;
      }

      id = R.id.footer_noti_layout;
      ConstraintLayout footerNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerNotiLayout == null) {
        break missingId;
      }

      id = R.id.header_noti_layout;
      ConstraintLayout headerNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerNotiLayout == null) {
        break missingId;
      }

      // Ids such as progressBar and header_noti_layout also appear in the other bindings, but each
      // search is confined to this rootView, so they do not clash.
      id = R.id.notiRecycler;
      RecyclerView notiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notiRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sort_area;
      LinearLayout sortArea = ViewBindings.findChildViewById(rootView, id);
      if (sortArea == null) {
        break missingId;
      }

      id = R.id.txt_del_noti_all;
      TextView txtDelNotiAll = ViewBindings.findChildViewById(rootView, id);
      if (txtDelNotiAll == null) {
        break missingId;
      }

      id = R.id.txt_header_alert;
      TextView txtHeaderAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderAlert == null) {
        break missingId;
      }

      // The field for the id named view is typed plain View, so any widget class with this id is
      // accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Casting the root means a non-ConstraintLayout root fails here with a ClassCastException
      // after all child lookups succeed.
      return new NotiFragmentBinding((ConstraintLayout) rootView, btnAll, btnAnnounce,
          btnDelNotiAll, btnFeedalert, btnNoti, btnNotiClose, footerNotiLayout, headerNotiLayout,
          notiRecycler, progressBar, sortArea, txtDelNotiAll, txtHeaderAlert, view, view3);
    }
    // getResourceName yields the full name, e.g. com.talroto.csite:id/btn_all, so the error names
    // the view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported: with btn_announce and view3 both absent, the message names
    // btn_announce, and view3 is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
