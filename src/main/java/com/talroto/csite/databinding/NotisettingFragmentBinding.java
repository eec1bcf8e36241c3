/*
 * Gives typed references to the four required views of the notisetting_fragment layout: two
 * ConstraintLayouts, a ScrollView and a LinearLayout. inflate creates the tree and bind checks for
 * each child in turn. The object is built only when all four exist; otherwise a
 * NullPointerException names the first missing id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class NotisettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerNotiLayout;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final ConstraintLayout notiSettingMainLayout;

  @NonNull
  public final LinearLayout vgNotiArea;

  /**
   * Stores the references without checks; bind has already rejected null or mistyped views.
   */
  private NotisettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerNotiLayout, @NonNull ScrollView mainScroll,
      @NonNull ConstraintLayout notiSettingMainLayout, @NonNull LinearLayout vgNotiArea) {
    this.rootView = rootView;
    this.headerNotiLayout = headerNotiLayout;
    this.mainScroll = mainScroll;
    this.notiSettingMainLayout = notiSettingMainLayout;
    this.vgNotiArea = vgNotiArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotisettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotisettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout's root rather than parent, and parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.notisetting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotisettingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error path, so the constructor only ever sees four found views.
    missingId: {
      id = R.id.header_noti_layout;
      ConstraintLayout headerNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerNotiLayout == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.noti_setting_main_layout;
      ConstraintLayout notiSettingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (notiSettingMainLayout == null) {
        break missingId;
      }

      id = R.id.vgNotiArea;
      LinearLayout vgNotiArea = ViewBindings.findChildViewById(rootView, id);
      if (vgNotiArea == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws a
      // ClassCastException here.
      return new NotisettingFragmentBinding((ConstraintLayout) rootView, headerNotiLayout,
          mainScroll, notiSettingMainLayout, vgNotiArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message; any later missing view is
    // not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
