/*
 * Binds the home notification layout to fifteen typed fields: a RecyclerView, a SeekBar, three
 * Spinners, an ImageView named switchHome, several TextViews and a plain View. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves each id in field order
 * and returns a new instance only when every one is found; otherwise it throws with the resource
 * name of the first missing id. No view here is optional, so the layout file and this class must
 * list the same ids.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class LayoutVgNotiSettingHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so this declared type drives an unchecked cast at the call in
   * bind. If the element with this id is another class, the failure is a ClassCastException, not
   * the missing-view exception.
   */
  @NonNull
  public final RecyclerView catHomeRecycler;

  @NonNull
  public final ConstraintLayout homeHeaderLayout;

  @NonNull
  public final ConstraintLayout homeMainLayout;

  @NonNull
  public final ImageView icCurrLocationHome;

  @NonNull
  public final SeekBar seekBarHome;

  @NonNull
  public final Spinner spinnerDistinct;

  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final Spinner spinnerSubdistinct;

  @NonNull
  public final ImageView switchHome;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView41;

  /**
   * Typed as plain View, so bind accepts whatever class the element with this id is.
   */
  @NonNull
  public final View view7;

  /**
   * Sixteen arguments in field order. The three Spinners, five TextViews and two ConstraintLayouts
   * share types, so a swapped argument compiles but binds the wrong view.
   */
  private LayoutVgNotiSettingHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catHomeRecycler, @NonNull ConstraintLayout homeHeaderLayout,
      @NonNull ConstraintLayout homeMainLayout, @NonNull ImageView icCurrLocationHome,
      @NonNull SeekBar seekBarHome, @NonNull Spinner spinnerDistinct,
      @NonNull Spinner spinnerProvince, @NonNull Spinner spinnerSubdistinct,
      @NonNull ImageView switchHome, @NonNull TextView textView25, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView41,
      @NonNull View view7) {
    this.rootView = rootView;
    this.catHomeRecycler = catHomeRecycler;
    this.homeHeaderLayout = homeHeaderLayout;
    this.homeMainLayout = homeMainLayout;
    this.icCurrLocationHome = icCurrLocationHome;
    this.seekBarHome = seekBarHome;
    this.spinnerDistinct = spinnerDistinct;
    this.spinnerProvince = spinnerProvince;
    this.spinnerSubdistinct = spinnerSubdistinct;
    this.switchHome = switchHome;
    this.textView25 = textView25;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView41 = textView41;
    this.view7 = view7;
  }

  /**
   * Returns the object bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the result has no parent.
   */
  @NonNull
  public static LayoutVgNotiSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgNotiSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The view is added to parent afterwards
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_vg_noti_setting_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgNotiSettingHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fifteen lookups follow in field order. If catHomeRecycler and view7 were both missing, id
      // would be R.id.catHomeRecycler at the break, so the message names only that one.
      id = R.id.catHomeRecycler;
      RecyclerView catHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (catHomeRecycler == null) {
        break missingId;
      }

      id = R.id.home_header_layout;
      ConstraintLayout homeHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLayout == null) {
        break missingId;
      }

      id = R.id.home_main_layout;
      ConstraintLayout homeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMainLayout == null) {
        break missingId;
      }

      id = R.id.icCurrLocationHome;
      ImageView icCurrLocationHome = ViewBindings.findChildViewById(rootView, id);
      if (icCurrLocationHome == null) {
        break missingId;
      }

      id = R.id.seekBarHome;
      SeekBar seekBarHome = ViewBindings.findChildViewById(rootView, id);
      if (seekBarHome == null) {
        break missingId;
      }

      // The three Spinner lookups each require their own id; none of the three may be absent.
      id = R.id.spinnerDistinct;
      Spinner spinnerDistinct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistinct == null) {
        break missingId;
      }

      id = R.id.spinnerProvince;
      Spinner spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.spinnerSubdistinct;
      Spinner spinnerSubdistinct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubdistinct == null) {
        break missingId;
      }

      id = R.id.switch_home;
      ImageView switchHome = ViewBindings.findChildViewById(rootView, id);
      if (switchHome == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.view7;
      // A null here still means the id is absent, since the View type accepts any widget class.
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Every local is non-null at this point. The remaining cast needs the layout root to be a
      // ConstraintLayout.
      return new LayoutVgNotiSettingHomeBinding((ConstraintLayout) rootView, catHomeRecycler,
          homeHeaderLayout, homeMainLayout, icCurrLocationHome, seekBarHome, spinnerDistinct,
          spinnerProvince, spinnerSubdistinct, switchHome, textView25, textView30, textView31,
          textView32, textView41, view7);
    }
    // Converts the saved id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
