/*
 * Gives typed, non-null access to the views of R.layout.template_fragment. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up six child views by id and, only
 * when every one is found, hands them with the root to the private constructor. A layout lacking
 * any of those ids makes bind throw instead of returning a partly filled binding.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class TemplateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTpType1;

  @NonNull
  public final Button btnTpType2;

  @NonNull
  public final RecyclerView myVideoRecycler;

  @NonNull
  public final ConstraintLayout templateHeaderLayout;

  @NonNull
  public final LinearLayout txtDetailLayout;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private TemplateFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTpType1,
      @NonNull Button btnTpType2, @NonNull RecyclerView myVideoRecycler,
      @NonNull ConstraintLayout templateHeaderLayout, @NonNull LinearLayout txtDetailLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnTpType1 = btnTpType1;
    this.btnTpType2 = btnTpType2;
    this.myVideoRecycler = myVideoRecycler;
    this.templateHeaderLayout = templateHeaderLayout;
    this.txtDetailLayout = txtDetailLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params. Passing false makes inflate return the
    // layout's own root rather than parent, and that root is what bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.template_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the first absent id is the one reported: if btn_tp_type2
      // and view were both missing, the message names btn_tp_type2.
      id = R.id.btn_tp_type1;
      Button btnTpType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTpType1 == null) {
        break missingId;
      }

      id = R.id.btn_tp_type2;
      Button btnTpType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTpType2 == null) {
        break missingId;
      }

      id = R.id.myVideoRecycler;
      RecyclerView myVideoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myVideoRecycler == null) {
        break missingId;
      }

      id = R.id.template_header_layout;
      ConstraintLayout templateHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateHeaderLayout == null) {
        break missingId;
      }

      id = R.id.txt_detail_layout;
      LinearLayout txtDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast means bind also throws ClassCastException when rootView is not a
      // ConstraintLayout.
      return new TemplateFragmentBinding((ConstraintLayout) rootView, btnTpType1, btnTpType2,
          myVideoRecycler, templateHeaderLayout, txtDetailLayout, view);
    }
    // Reached only through a break, since the block ends in a return, so id holds the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
