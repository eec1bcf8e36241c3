/*
 * Holds direct references to the views of the activity_trimmer layout: a video preview, a
 * single-thumb seek bar, a two-thumb range seek bar, and the text views and containers around
 * them. Callers get an instance from inflate, which builds the layout and then calls bind, or from
 * bind on a view tree that already exists. bind resolves all nineteen child views by id before it
 * constructs anything, so a returned binding never holds a null field. If a view is missing, bind
 * throws a NullPointerException that names its resource instead.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.crystalrangeseekbar.widgets.BubbleThumbRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.BubbleThumbSeekbar;
import com.talroto.csite.R;

public final class ActivityTrimmerBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot; bind casts
   * the view it is given to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Single-thumb seek bar from the crystalrangeseekbar library; the name is used exactly as
   * written here, in the constructor and in bind.
   */
  @NonNull
  public final BubbleThumbSeekbar Seekbar;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView currentSeek;

  /**
   * Two-thumb variant from the same library, so it carries a selected minimum and maximum rather
   * than a single position.
   */
  @NonNull
  public final BubbleThumbRangeSeekbar rangeSeekbar;

  @NonNull
  public final TextView seekEdTxt;

  @NonNull
  public final TextView seekStTxt;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView trimEdTxt;

  @NonNull
  public final TextView trimEndRef;

  @NonNull
  public final TextView trimEndVal;

  @NonNull
  public final ConstraintLayout trimHeaderArea;

  @NonNull
  public final ConstraintLayout trimMainArea;

  @NonNull
  public final TextView trimStTxt;

  @NonNull
  public final TextView trimStartRef;

  @NonNull
  public final TextView trimStartVal;

  @NonNull
  public final TextView txtLabelTitle;

  /**
   * Like every public field here, it is final and set once by the constructor, so a binding always
   * points at the views of the tree it was bound to.
   */
  @NonNull
  public final VideoView videoPreview;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind having already rejected any null.
   */
  private ActivityTrimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleThumbSeekbar Seekbar, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull TextView currentSeek,
      @NonNull BubbleThumbRangeSeekbar rangeSeekbar, @NonNull TextView seekEdTxt,
      @NonNull TextView seekStTxt, @NonNull TextView textView20, @NonNull TextView textView34,
      @NonNull TextView trimEdTxt, @NonNull TextView trimEndRef, @NonNull TextView trimEndVal,
      @NonNull ConstraintLayout trimHeaderArea, @NonNull ConstraintLayout trimMainArea,
      @NonNull TextView trimStTxt, @NonNull TextView trimStartRef, @NonNull TextView trimStartVal,
      @NonNull TextView txtLabelTitle, @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.Seekbar = Seekbar;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.currentSeek = currentSeek;
    this.rangeSeekbar = rangeSeekbar;
    this.seekEdTxt = seekEdTxt;
    this.seekStTxt = seekStTxt;
    this.textView20 = textView20;
    this.textView34 = textView34;
    this.trimEdTxt = trimEdTxt;
    this.trimEndRef = trimEndRef;
    this.trimEndVal = trimEndVal;
    this.trimHeaderArea = trimHeaderArea;
    this.trimMainArea = trimMainArea;
    this.trimStTxt = trimStTxt;
    this.trimStartRef = trimStartRef;
    this.trimStartVal = trimStartVal;
    this.txtLabelTitle = txtLabelTitle;
    this.videoPreview = videoPreview;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from and the
   * root's layout attributes are not applied until something adds it to a parent.
   */
  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent serves only to produce fitting layout params;
   * attaching is done separately by addView. parent must be non-null whenever attachToParent is
   * true, since it is dereferenced there.
   */
  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the final cast throws ClassCastException. Each result
   * is assigned to a typed local, so a view of another class under one of these ids fails the same
   * way.
   */
  @NonNull
  public static ActivityTrimmerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // The ids are checked top to bottom, which fixes the one reported: if both rangeSeekbar and
      // videoPreview are missing, id still holds R.id.rangeSeekbar when the break leaves the
      // block, and only that name appears in the message.
      id = R.id.Seekbar;
      BubbleThumbSeekbar Seekbar = ViewBindings.findChildViewById(rootView, id);
      if (Seekbar == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.currentSeek;
      TextView currentSeek = ViewBindings.findChildViewById(rootView, id);
      if (currentSeek == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar;
      BubbleThumbRangeSeekbar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.seekEdTxt;
      TextView seekEdTxt = ViewBindings.findChildViewById(rootView, id);
      if (seekEdTxt == null) {
        break missingId;
      }

      id = R.id.seekStTxt;
      TextView seekStTxt = ViewBindings.findChildViewById(rootView, id);
      if (seekStTxt == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.trimEdTxt;
      TextView trimEdTxt = ViewBindings.findChildViewById(rootView, id);
      if (trimEdTxt == null) {
        break missingId;
      }

      id = R.id.trimEndRef;
      TextView trimEndRef = ViewBindings.findChildViewById(rootView, id);
      if (trimEndRef == null) {
        break missingId;
      }

      id = R.id.trimEndVal;
      TextView trimEndVal = ViewBindings.findChildViewById(rootView, id);
      if (trimEndVal == null) {
        break missingId;
      }

      id = R.id.trimHeaderArea;
      ConstraintLayout trimHeaderArea = ViewBindings.findChildViewById(rootView, id);
      if (trimHeaderArea == null) {
        break missingId;
      }

      id = R.id.trimMainArea;
      ConstraintLayout trimMainArea = ViewBindings.findChildViewById(rootView, id);
      if (trimMainArea == null) {
        break missingId;
      }

      id = R.id.trimStTxt;
      TextView trimStTxt = ViewBindings.findChildViewById(rootView, id);
      if (trimStTxt == null) {
        break missingId;
      }

      id = R.id.trimStartRef;
      TextView trimStartRef = ViewBindings.findChildViewById(rootView, id);
      if (trimStartRef == null) {
        break missingId;
      }

      id = R.id.trimStartVal;
      TextView trimStartVal = ViewBindings.findChildViewById(rootView, id);
      if (trimStartVal == null) {
        break missingId;
      }

      // The resource id is txt_label_title while the field is txtLabelTitle, so searching the
      // layout for the field name will not find it.
      id = R.id.txt_label_title;
      TextView txtLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelTitle == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have returned non-null views.
      return new ActivityTrimmerBinding((ConstraintLayout) rootView, Seekbar, constraintLayout4,
          constraintLayout5, currentSeek, rangeSeekbar, seekEdTxt, seekStTxt, textView20, textView34,
          trimEdTxt, trimEndRef, trimEndVal, trimHeaderArea, trimMainArea, trimStTxt, trimStartRef,
          trimStartVal, txtLabelTitle, videoPreview);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message ends
    // in something like id/videoPreview rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
