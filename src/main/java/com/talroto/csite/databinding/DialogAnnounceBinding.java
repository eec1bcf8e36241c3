/*
 * Binds the dialog_announce layout, exposing nine looked-up child views plus announceLayout, which
 * is the root view itself. bind runs the id lookups in a fixed order and throws a
 * NullPointerException naming the first missing child; otherwise it passes everything to the
 * private constructor. inflate reaches the views through bind. Because announceLayout and rootView
 * hold the same object, getRoot() and announceLayout return one view, and a change made through
 * either is seen through the other.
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

/**
 * Created only through bind, since the constructor is private.
 */
public final class DialogAnnounceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout announceArea;

  @NonNull
  public final ImageView announceImage;

  @NonNull
  public final ConstraintLayout announceLayout;

  @NonNull
  public final TextView btnAnnounceLink;

  @NonNull
  public final ImageView btnCloseAnnounce;

  @NonNull
  public final ImageView chkAnnounceShow;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView txtAnnounceDetail;

  @NonNull
  public final TextView txtAnnounceName;

  @NonNull
  public final View view19;

  private DialogAnnounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout announceArea, @NonNull ImageView announceImage,
      @NonNull ConstraintLayout announceLayout, @NonNull TextView btnAnnounceLink,
      @NonNull ImageView btnCloseAnnounce, @NonNull ImageView chkAnnounceShow,
      @NonNull TextView textView33, @NonNull TextView txtAnnounceDetail,
      @NonNull TextView txtAnnounceName, @NonNull View view19) {
    this.rootView = rootView;
    this.announceArea = announceArea;
    this.announceImage = announceImage;
    this.announceLayout = announceLayout;
    this.btnAnnounceLink = btnAnnounceLink;
    this.btnCloseAnnounce = btnCloseAnnounce;
    this.chkAnnounceShow = chkAnnounceShow;
    this.textView33 = textView33;
    this.txtAnnounceDetail = txtAnnounceDetail;
    this.txtAnnounceName = txtAnnounceName;
    this.view19 = view19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_announce, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnounceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.announceArea;
      ConstraintLayout announceArea = ViewBindings.findChildViewById(rootView, id);
      if (announceArea == null) {
        break missingId;
      }

      id = R.id.announceImage;
      ImageView announceImage = ViewBindings.findChildViewById(rootView, id);
      if (announceImage == null) {
        break missingId;
      }

      // Taken by cast rather than by findChildViewById, which searches below rootView and so could
      // not return the root. id is not updated here, so a later break still reports the next
      // lookup's id. The cast runs before the remaining lookups, so a non-ConstraintLayout root
      // throws ClassCastException here even if later children are absent.
      ConstraintLayout announceLayout = (ConstraintLayout) rootView;

      id = R.id.btnAnnounceLink;
      TextView btnAnnounceLink = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnounceLink == null) {
        break missingId;
      }

      id = R.id.btnCloseAnnounce;
      ImageView btnCloseAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAnnounce == null) {
        break missingId;
      }

      id = R.id.chkAnnounceShow;
      // chkAnnounceShow is typed ImageView, so the view with this id must be an ImageView or the
      // assignment throws ClassCastException.
      ImageView chkAnnounceShow = ViewBindings.findChildViewById(rootView, id);
      if (chkAnnounceShow == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.txtAnnounceDetail;
      TextView txtAnnounceDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnounceDetail == null) {
        break missingId;
      }

      id = R.id.txtAnnounceName;
      TextView txtAnnounceName = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnounceName == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as announceLayout, so both
      // constructor slots get one view.
      return new DialogAnnounceBinding((ConstraintLayout) rootView, announceArea, announceImage,
          announceLayout, btnAnnounceLink, btnCloseAnnounce, chkAnnounceShow, textView33,
          txtAnnounceDetail, txtAnnounceName, view19);
    }
    // Resolves to a name such as "com.talroto.csite:id/view19" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // With txtAnnounceName missing, id holds R.id.txtAnnounceName when the block exits and the
    // message names it; view19 is not checked in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
