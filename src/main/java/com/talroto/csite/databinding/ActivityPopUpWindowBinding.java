/*
 * Binds the activity_pop_up_window layout, whose root is itself the popup background, to typed
 * fields. bind finds the include2 child and wraps it in a LayoutHeaderBinding, takes the root as
 * popupWindowBackground, then finds the four remaining children; the constructor receives them
 * all. A missing child ends in a NullPointerException naming its id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class ActivityPopUpWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of LayoutHeaderBinding.bind on the include2 view, not the view itself.
   */
  @NonNull
  public final LayoutHeaderBinding include2;

  /**
   * Same object as rootView, because bind assigns the root here, so this field and getRoot return
   * one view.
   */
  @NonNull
  public final ConstraintLayout popupWindowBackground;

  @NonNull
  public final ConstraintLayout popupWindowBackgroundContainer;

  @NonNull
  public final CardView popupWindowViewWithBorder;

  @NonNull
  public final AppCompatTextView txtExplainDetail;

  @NonNull
  public final ConstraintLayout windowHeader;

  private ActivityPopUpWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderBinding include2, @NonNull ConstraintLayout popupWindowBackground,
      @NonNull ConstraintLayout popupWindowBackgroundContainer,
      @NonNull CardView popupWindowViewWithBorder, @NonNull AppCompatTextView txtExplainDetail,
      @NonNull ConstraintLayout windowHeader) {
    this.rootView = rootView;
    this.include2 = include2;
    this.popupWindowBackground = popupWindowBackground;
    this.popupWindowBackgroundContainer = popupWindowBackgroundContainer;
    this.popupWindowViewWithBorder = popupWindowViewWithBorder;
    this.txtExplainDetail = txtExplainDetail;
    this.windowHeader = windowHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root bind expects; addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_pop_up_window, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopUpWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The include is bound right after it is found, before the other lookups, so anything
      // LayoutHeaderBinding.bind throws comes ahead of a missing-id error for later children.
      LayoutHeaderBinding binding_include2 = LayoutHeaderBinding.bind(include2);

      // Taken from the root by a cast, not by lookup, and before the remaining lookups. A root
      // that is not a ConstraintLayout throws ClassCastException here even when later children are
      // missing.
      ConstraintLayout popupWindowBackground = (ConstraintLayout) rootView;

      id = R.id.popup_window_background_container;
      ConstraintLayout popupWindowBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.popup_window_view_with_border;
      CardView popupWindowViewWithBorder = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowViewWithBorder == null) {
        break missingId;
      }

      id = R.id.txt_explain_detail;
      AppCompatTextView txtExplainDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtExplainDetail == null) {
        break missingId;
      }

      id = R.id.window_header;
      ConstraintLayout windowHeader = ViewBindings.findChildViewById(rootView, id);
      if (windowHeader == null) {
        break missingId;
      }

      return new ActivityPopUpWindowBinding((ConstraintLayout) rootView, binding_include2,
          popupWindowBackground, popupWindowBackgroundContainer, popupWindowViewWithBorder,
          txtExplainDetail, windowHeader);
    }
    // Example: with window_header absent and all else present, id still holds R.id.window_header,
    // and the message ends in com.talroto.csite:id/window_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
