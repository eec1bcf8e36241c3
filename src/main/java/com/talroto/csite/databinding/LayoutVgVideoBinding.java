/*
 * Holds typed references to the views of the layout_vg_video layout, so callers reach them without
 * doing their own lookups. Both inflate methods build the tree from R.layout.layout_vg_video and
 * hand its root to bind. bind finds the twenty-four required child views by id and passes them,
 * with the root, to the private constructor. bind can also be called on its own for a tree
 * inflated elsewhere. A binding exists only when every required view is present; otherwise bind
 * throws and no partial binding is ever returned.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

/**
 * Implements ViewBinding so that generic code can call getRoot() without knowing which layout it
 * holds.
 */
public final class LayoutVgVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch advOption;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout doTrimBtn;

  @NonNull
  public final EditText edTimeMin;

  @NonNull
  public final EditText edTimeSec;

  @NonNull
  public final ImageView icCut;

  @NonNull
  public final ImageView icPencil;

  /**
   * Typed as VideoView, so the view under img_preview must really be a VideoView. Otherwise the
   * implicit cast in bind fails with a ClassCastException.
   */
  @NonNull
  public final VideoView imgPreview;

  @NonNull
  public final EditText stTimeMin;

  @NonNull
  public final EditText stTimeSec;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView799;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final ConstraintLayout trimBtnArea;

  @NonNull
  public final ConstraintLayout trimZone;

  @NonNull
  public final ConstraintLayout trimZoneArea;

  @NonNull
  public final TextView txtCutVdo;

  /**
   * Typed as plain View, so any kind of view under view15 satisfies bind.
   */
  @NonNull
  public final View view15;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null and
   * fixed for the life of the binding.
   */
  private LayoutVgVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Switch advOption,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout doTrimBtn,
      @NonNull EditText edTimeMin, @NonNull EditText edTimeSec, @NonNull ImageView icCut,
      @NonNull ImageView icPencil, @NonNull VideoView imgPreview, @NonNull EditText stTimeMin,
      @NonNull EditText stTimeSec, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView79, @NonNull TextView textView799,
      @NonNull TextView textView80, @NonNull ConstraintLayout trimBtnArea,
      @NonNull ConstraintLayout trimZone, @NonNull ConstraintLayout trimZoneArea,
      @NonNull TextView txtCutVdo, @NonNull View view15) {
    this.rootView = rootView;
    this.advOption = advOption;
    this.constraintLayout = constraintLayout;
    this.doTrimBtn = doTrimBtn;
    this.edTimeMin = edTimeMin;
    this.edTimeSec = edTimeSec;
    this.icCut = icCut;
    this.icPencil = icPencil;
    this.imgPreview = imgPreview;
    this.stTimeMin = stTimeMin;
    this.stTimeSec = stTimeSec;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView79 = textView79;
    this.textView799 = textView799;
    this.textView80 = textView80;
    this.trimBtnArea = trimBtnArea;
    this.trimZone = trimZone;
    this.trimZoneArea = trimZoneArea;
    this.txtCutVdo = txtCutVdo;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes get no parent
   * LayoutParams. The caller adds getRoot() to a container itself.
   */
  @NonNull
  public static LayoutVgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams and the inflater returns
    // the layout's own root. With true it would return parent, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.layout_vg_video, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one missing, so only that one is
   * reported even when several are absent. For example, if both edTimeMin and txt_cut_vdo are
   * gone, the message names edTimeMin.
   */
  @NonNull
  public static LayoutVgVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the id being checked when a break happens can
    // still be read after the block.
    int id;
    // Each break skips the return and lands on the throw below. The label and the later String,
    // both named missingId, do not clash because Java keeps label names apart from variable names.
    missingId: {
      id = R.id.adv_option;
      // findChildViewById searches below rootView and returns null when no view has this id. A
      // view of the wrong type under the id instead fails the implicit cast to Switch.
      Switch advOption = ViewBindings.findChildViewById(rootView, id);
      if (advOption == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.doTrimBtn;
      ConstraintLayout doTrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (doTrimBtn == null) {
        break missingId;
      }

      id = R.id.edTimeMin;
      EditText edTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (edTimeMin == null) {
        break missingId;
      }

      id = R.id.edTimeSec;
      EditText edTimeSec = ViewBindings.findChildViewById(rootView, id);
      if (edTimeSec == null) {
        break missingId;
      }

      id = R.id.ic_cut;
      ImageView icCut = ViewBindings.findChildViewById(rootView, id);
      if (icCut == null) {
        break missingId;
      }

      id = R.id.ic_pencil;
      ImageView icPencil = ViewBindings.findChildViewById(rootView, id);
      if (icPencil == null) {
        break missingId;
      }

      id = R.id.img_preview;
      VideoView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.stTimeMin;
      EditText stTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (stTimeMin == null) {
        break missingId;
      }

      id = R.id.stTimeSec;
      EditText stTimeSec = ViewBindings.findChildViewById(rootView, id);
      if (stTimeSec == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView799;
      TextView textView799 = ViewBindings.findChildViewById(rootView, id);
      if (textView799 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.trimBtnArea;
      ConstraintLayout trimBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (trimBtnArea == null) {
        break missingId;
      }

      id = R.id.trimZone;
      ConstraintLayout trimZone = ViewBindings.findChildViewById(rootView, id);
      if (trimZone == null) {
        break missingId;
      }

      id = R.id.trimZoneArea;
      ConstraintLayout trimZoneArea = ViewBindings.findChildViewById(rootView, id);
      if (trimZoneArea == null) {
        break missingId;
      }

      id = R.id.txt_cut_vdo;
      TextView txtCutVdo = ViewBindings.findChildViewById(rootView, id);
      if (txtCutVdo == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException rather than the missing-view message.
      return new LayoutVgVideoBinding((ConstraintLayout) rootView, advOption, constraintLayout,
          doTrimBtn, edTimeMin, edTimeSec, icCut, icPencil, imgPreview, stTimeMin, stTimeSec,
          textView, textView2, textView3, textView4, textView5, textView6, textView79, textView799,
          textView80, trimBtnArea, trimZone, trimZoneArea, txtCutVdo, view15);
    }
    // getResourceName gives the full name, for example "com.talroto.csite:id/adv_option" when
    // adv_option is absent. The message therefore names the view rather than a bare integer id.
    // Callers see this failure as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
