/*
 * Binds the profile setting layout: inflate builds the view tree and bind looks up its two
 * required children, a GridViewFixHeight and a header TextView, storing them in final fields. If
 * either is absent, bind throws with the missing id's resource name, and the root must be a
 * ConstraintLayout because bind casts it.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;
import com.talroto.csite.helper.GridViewFixHeight;

public final class LayoutVgProfileSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridViewFixHeight gvSettingMenu;

  @NonNull
  public final TextView txtSettingHeader;

  private LayoutVgProfileSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridViewFixHeight gvSettingMenu, @NonNull TextView txtSettingHeader) {
    this.rootView = rootView;
    this.gvSettingMenu = gvSettingMenu;
    this.txtSettingHeader = txtSettingHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVgProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vg_profile_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVgProfileSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // gvSettingMenu is checked first, so if both views are absent the error names gvSettingMenu,
    // not txt_setting_header.
    missingId: {
      id = R.id.gvSettingMenu;
      GridViewFixHeight gvSettingMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvSettingMenu == null) {
        break missingId;
      }

      id = R.id.txt_setting_header;
      TextView txtSettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is any view type other than ConstraintLayout.
      return new LayoutVgProfileSettingBinding((ConstraintLayout) rootView, gvSettingMenu,
          txtSettingHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
