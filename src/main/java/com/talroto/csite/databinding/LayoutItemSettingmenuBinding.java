/*
 * Binds the settings menu item layout: inflate builds R.layout.layout_item_settingmenu, and bind
 * finds its image and two text views by id and stores them in final fields. The root is reached
 * through getRoot. If any of the three views is absent, bind throws a NullPointerException that
 * names the first missing id, so callers never get a partly filled binding.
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

public final class LayoutItemSettingmenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSettingMenu;

  @NonNull
  public final TextView txtSettingMenuB;

  @NonNull
  public final TextView txtSettingMenuT;

  /**
   * The constructor is private and called only from bind, after all three lookups have returned
   * non-null views.
   */
  private LayoutItemSettingmenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSettingMenu, @NonNull TextView txtSettingMenuB,
      @NonNull TextView txtSettingMenuT) {
    this.rootView = rootView;
    this.imgSettingMenu = imgSettingMenu;
    this.txtSettingMenuB = txtSettingMenuB;
    this.txtSettingMenuT = txtSettingMenuT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSettingmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSettingmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent, so the root is returned directly; parent, if given,
    // supplies LayoutParams, and the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_settingmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSettingmenuBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is reported below.
    int id;
    // Example: when img_setting_menu and txt_setting_menu_b are present but txt_setting_menu_t is
    // not, the third check breaks with id equal to R.id.txt_setting_menu_t.
    missingId: {
      id = R.id.img_setting_menu;
      ImageView imgSettingMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingMenu == null) {
        break missingId;
      }

      id = R.id.txt_setting_menu_b;
      TextView txtSettingMenuB = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingMenuB == null) {
        break missingId;
      }

      id = R.id.txt_setting_menu_t;
      TextView txtSettingMenuT = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingMenuT == null) {
        break missingId;
      }

      return new LayoutItemSettingmenuBinding((ConstraintLayout) rootView, imgSettingMenu,
          txtSettingMenuB, txtSettingMenuT);
    }
    // The numeric id is turned into its resource name so that the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
