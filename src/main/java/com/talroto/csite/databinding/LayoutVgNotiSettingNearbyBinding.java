/*
 * Binds the nearby notification layout: eleven required child views, including a RecyclerView, a
 * SeekBar, the ImageView switchNearby, two ConstraintLayout sections and several TextViews, each
 * exposed as a final field. inflate builds the tree and calls bind. bind checks each id in order,
 * builds the object through the private constructor when all are present, and otherwise throws
 * naming the first one missing. Several field names match those in the home binding; each binding
 * searches only under its own root.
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

import com.talroto.csite.R;

public final class LayoutVgNotiSettingNearbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed by declaration. A layout element with this id of a different class makes bind fail with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RecyclerView catNearbyRecycler;

  @NonNull
  public final ImageView icCurrLocationNearby;

  @NonNull
  public final ConstraintLayout nearbyHeaderLayout;

  @NonNull
  public final ConstraintLayout nearbyMainLayout;

  @NonNull
  public final SeekBar seekBarNearby;

  @NonNull
  public final ImageView switchNearby;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  /**
   * Declared as View, so any widget class with this id satisfies bind.
   */
  @NonNull
  public final View view7;

  /**
   * Twelve arguments in field order. The four TextViews and two ConstraintLayouts share types, so
   * their order is not checked by the compiler.
   */
  private LayoutVgNotiSettingNearbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catNearbyRecycler, @NonNull ImageView icCurrLocationNearby,
      @NonNull ConstraintLayout nearbyHeaderLayout, @NonNull ConstraintLayout nearbyMainLayout,
      @NonNull SeekBar seekBarNearby, @NonNull ImageView switchNearby, @NonNull TextView textView25,
      @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull View view7) {
    this.rootView = rootView;
    this.catNearbyRecycler = catNearbyRecycler;
    this.icCurrLocationNearby = icCurrLocationNearby;
    this.nearbyHeaderLayout = nearbyHeaderLayout;
    this.nearbyMainLayout = nearbyMainLayout;
    this.seekBarNearby = seekBarNearby;
    this.switchNearby = switchNearby;
    this.textView25 = textView25;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static LayoutVgNotiSettingNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false gives the root its layout params without adding it. The
   * explicit addView then requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutVgNotiSettingNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vg_noti_setting_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgNotiSettingNearbyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first failing lookup ends the block. With seekBarNearby and textView32 both missing,
      // the exception names seekBarNearby because its check comes earlier.
      id = R.id.catNearbyRecycler;
      RecyclerView catNearbyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (catNearbyRecycler == null) {
        break missingId;
      }

      id = R.id.icCurrLocationNearby;
      ImageView icCurrLocationNearby = ViewBindings.findChildViewById(rootView, id);
      if (icCurrLocationNearby == null) {
        break missingId;
      }

      id = R.id.nearby_header_layout;
      ConstraintLayout nearbyHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyHeaderLayout == null) {
        break missingId;
      }

      id = R.id.nearby_main_layout;
      ConstraintLayout nearbyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyMainLayout == null) {
        break missingId;
      }

      id = R.id.seekBarNearby;
      SeekBar seekBarNearby = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNearby == null) {
        break missingId;
      }

      id = R.id.switch_nearby;
      ImageView switchNearby = ViewBindings.findChildViewById(rootView, id);
      if (switchNearby == null) {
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

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutVgNotiSettingNearbyBinding((ConstraintLayout) rootView, catNearbyRecycler,
          icCurrLocationNearby, nearbyHeaderLayout, nearbyMainLayout, seekBarNearby, switchNearby,
          textView25, textView30, textView31, textView32, view7);
    }
    // Resolves the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
