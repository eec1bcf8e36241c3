/*
 * Inflates the chooselanguage_fragment layout and binds it to typed fields. The inflate overloads
 * build the tree and call bind, which collects six ImageView children and two ConstraintLayout
 * children by id before constructing the binding around the root. A missing child ends the search
 * and is reported as a NullPointerException carrying its resource name, so a partly bound instance
 * is never returned.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

/**
 * Holds strong references to the root and its children, so keeping a binding keeps the whole
 * inflated tree reachable.
 */
public final class ChooselanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagEn;

  @NonNull
  public final ImageView flagKh;

  @NonNull
  public final ImageView flagLa;

  @NonNull
  public final ImageView flagMm;

  @NonNull
  public final ImageView flagTh;

  @NonNull
  public final ImageView flagTmp;

  @NonNull
  public final ConstraintLayout headerLanguageLayout;

  @NonNull
  public final ConstraintLayout mainLanguageLayout;

  private ChooselanguageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagEn, @NonNull ImageView flagKh, @NonNull ImageView flagLa,
      @NonNull ImageView flagMm, @NonNull ImageView flagTh, @NonNull ImageView flagTmp,
      @NonNull ConstraintLayout headerLanguageLayout,
      @NonNull ConstraintLayout mainLanguageLayout) {
    this.rootView = rootView;
    this.flagEn = flagEn;
    this.flagKh = flagKh;
    this.flagLa = flagLa;
    this.flagMm = flagMm;
    this.flagTh = flagTh;
    this.flagTmp = flagTmp;
    this.headerLanguageLayout = headerLanguageLayout;
    this.mainLanguageLayout = mainLanguageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooselanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooselanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chooselanguage_fragment, parent, false);
    // Attachment happens here rather than inside inflate, and it needs parent to be non-null when
    // the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooselanguageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flag_en;
      // Each result is cast at the assignment to the declared class, so the view with this id must
      // be an ImageView or the lookup throws ClassCastException.
      ImageView flagEn = ViewBindings.findChildViewById(rootView, id);
      if (flagEn == null) {
        break missingId;
      }

      id = R.id.flag_kh;
      ImageView flagKh = ViewBindings.findChildViewById(rootView, id);
      if (flagKh == null) {
        break missingId;
      }

      id = R.id.flag_la;
      ImageView flagLa = ViewBindings.findChildViewById(rootView, id);
      if (flagLa == null) {
        break missingId;
      }

      id = R.id.flag_mm;
      ImageView flagMm = ViewBindings.findChildViewById(rootView, id);
      if (flagMm == null) {
        break missingId;
      }

      id = R.id.flag_th;
      ImageView flagTh = ViewBindings.findChildViewById(rootView, id);
      if (flagTh == null) {
        break missingId;
      }

      id = R.id.flag_tmp;
      ImageView flagTmp = ViewBindings.findChildViewById(rootView, id);
      if (flagTmp == null) {
        break missingId;
      }

      id = R.id.header_language_layout;
      ConstraintLayout headerLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLanguageLayout == null) {
        break missingId;
      }

      id = R.id.main_language_layout;
      // A null here is the last possible early exit; reaching the return below means all eight
      // lookups succeeded.
      ConstraintLayout mainLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLanguageLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // the lookups have passed.
      return new ChooselanguageFragmentBinding((ConstraintLayout) rootView, flagEn, flagKh, flagLa,
          flagMm, flagTh, flagTmp, headerLanguageLayout, mainLanguageLayout);
    }
    // getResourceName yields "package:id/name", for example "com.talroto.csite:id/flag_th".
    String missingId = rootView.getResources().getResourceName(id);
    // If flag_la and flag_th are both absent, id is left at R.id.flag_la because that check comes
    // first, and the message names flag_la.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
