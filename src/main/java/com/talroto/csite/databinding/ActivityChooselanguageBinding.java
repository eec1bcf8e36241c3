/*
 * Holds typed references to the five language TextViews of activity_chooselanguage and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each view by id below that root and builds an instance only when all five are found. A
 * missing view ends in a NullPointerException that names its id, so a caller gets either a
 * complete binding or none.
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

/**
 * Binding for activity_chooselanguage: one labelled choice per language. The header views come
 * from the included layout_header and are bound separately with LayoutHeaderBinding.
 */
public final class ActivityChooselanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flagEn;

  @NonNull
  public final TextView flagKh;

  @NonNull
  public final TextView flagLa;

  @NonNull
  public final TextView flagMm;

  @NonNull
  public final TextView flagTh;

  private ActivityChooselanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flagEn, @NonNull TextView flagKh, @NonNull TextView flagLa,
      @NonNull TextView flagMm, @NonNull TextView flagTh) {
    this.rootView = rootView;
    this.flagEn = flagEn;
    this.flagKh = flagKh;
    this.flagLa = flagLa;
    this.flagMm = flagMm;
    this.flagTh = flagTh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static ActivityChooselanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooselanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. It is added afterwards only when attachToParent is
    // true, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_chooselanguage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooselanguageBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first miss. If flag_en and flag_th are both
      // missing, only flag_en is reported.
      id = R.id.flag_en;
      TextView flagEn = ViewBindings.findChildViewById(rootView, id);
      if (flagEn == null) {
        break missingId;
      }

      id = R.id.flag_kh;
      TextView flagKh = ViewBindings.findChildViewById(rootView, id);
      if (flagKh == null) {
        break missingId;
      }

      id = R.id.flag_la;
      TextView flagLa = ViewBindings.findChildViewById(rootView, id);
      if (flagLa == null) {
        break missingId;
      }

      id = R.id.flag_mm;
      TextView flagMm = ViewBindings.findChildViewById(rootView, id);
      if (flagMm == null) {
        break missingId;
      }

      id = R.id.flag_th;
      TextView flagTh = ViewBindings.findChildViewById(rootView, id);
      if (flagTh == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChooselanguageBinding((ConstraintLayout) rootView, flagEn, flagKh, flagLa,
          flagMm, flagTh);
    }
    // getResourceName gives the full name, such as com.talroto.csite:id/flag_la, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
