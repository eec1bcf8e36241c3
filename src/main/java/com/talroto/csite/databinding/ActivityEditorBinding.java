/*
 * Gives typed access to six views of activity_editor: the preview button, the editor area and its
 * scroll view, the lat/lng area, the progress overlay and the template number text. inflate builds
 * the view tree and always passes its root to bind. bind finds each view by id beneath that root
 * in a fixed order. The instance is built only when all six are found; otherwise a
 * NullPointerException names the first missing id. getRoot returns the same root object that bind
 * received.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

/**
 * Binding for activity_editor. The included layout_header_back and layout_vg_getlatlngmap
 * views are bound separately from the same root, which is why it must be a ConstraintLayout.
 */
public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPreviewVdo;

  @NonNull
  public final LinearLayout editorArea;

  @NonNull
  public final ScrollView editorMainScroll;

  @NonNull
  public final ConstraintLayout getlatlngArea;

  @NonNull
  public final ConstraintLayout layoutProgressBarMain;

  @NonNull
  public final TextView txtTemplateNo;

  private ActivityEditorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPreviewVdo,
      @NonNull LinearLayout editorArea, @NonNull ScrollView editorMainScroll,
      @NonNull ConstraintLayout getlatlngArea, @NonNull ConstraintLayout layoutProgressBarMain,
      @NonNull TextView txtTemplateNo) {
    this.rootView = rootView;
    this.btnPreviewVdo = btnPreviewVdo;
    this.editorArea = editorArea;
    this.editorMainScroll = editorMainScroll;
    this.getlatlngArea = getlatlngArea;
    this.layoutProgressBarMain = layoutProgressBarMain;
    this.txtTemplateNo = txtTemplateNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller places the returned root itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachToParent only triggers the later addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup fails it still holds that view's id
    // for the message below.
    int id;
    missingId: {
      id = R.id.btn_preview_vdo;
      Button btnPreviewVdo = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewVdo == null) {
        break missingId;
      }

      id = R.id.editor_area;
      LinearLayout editorArea = ViewBindings.findChildViewById(rootView, id);
      if (editorArea == null) {
        break missingId;
      }

      id = R.id.editor_main_scroll;
      ScrollView editorMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (editorMainScroll == null) {
        break missingId;
      }

      // findChildViewById returns whatever type is asked for. A view of another class under
      // getlatlng_area or layout_progress_bar_main therefore fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      id = R.id.getlatlng_area;
      ConstraintLayout getlatlngArea = ViewBindings.findChildViewById(rootView, id);
      if (getlatlngArea == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar_main;
      ConstraintLayout layoutProgressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarMain == null) {
        break missingId;
      }

      id = R.id.txt_template_no;
      TextView txtTemplateNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplateNo == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root itself is cast to
      // ConstraintLayout, so a different root type throws here.
      return new ActivityEditorBinding((ConstraintLayout) rootView, btnPreviewVdo, editorArea,
          editorMainScroll, getlatlngArea, layoutProgressBarMain, txtTemplateNo);
    }
    // The message carries the full resource name, such as com.talroto.csite:id/editor_area, of the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
