/*
 * Holds typed references to the seven child views of one template row and to the row's
 * LinearLayout root. inflate creates a row from layout_templatelist, and bind can also wrap a row
 * that was already inflated, for example one a list adapter recycles. bind looks up every view by
 * id under the given root and returns a binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

/**
 * Binding for layout_templatelist, one template row of the template list.
 */
public final class LayoutTemplatelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlayVdo;

  @NonNull
  public final Button btnSelectVdo;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView tpTitleNo;

  @NonNull
  public final LinearLayout txtDetailLayout;

  private LayoutTemplatelistBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlayVdo,
      @NonNull Button btnSelectVdo, @NonNull TextView detailText, @NonNull TextView nameText,
      @NonNull ImageView thumbnailImage, @NonNull TextView tpTitleNo,
      @NonNull LinearLayout txtDetailLayout) {
    this.rootView = rootView;
    this.btnPlayVdo = btnPlayVdo;
    this.btnSelectVdo = btnSelectVdo;
    this.detailText = detailText;
    this.nameText = nameText;
    this.thumbnailImage = thumbnailImage;
    this.tpTitleNo = tpTitleNo;
    this.txtDetailLayout = txtDetailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached row. The two-argument-plus-flag overload lets a list pass its parent so the
   * row gets that parent's layout params.
   */
  @NonNull
  public static LayoutTemplatelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplatelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately below, and only on
    // request.
    View root = inflater.inflate(R.layout.layout_templatelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplatelistBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so a break from the block below reports exactly that view.
    int id;
    missingId: {
      id = R.id.btn_play_vdo;
      Button btnPlayVdo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVdo == null) {
        break missingId;
      }

      id = R.id.btn_select_vdo;
      Button btnSelectVdo = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectVdo == null) {
        break missingId;
      }

      // The lookup order is the field order. A row missing both detailText and nameText reports
      // detailText.
      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The view under thumbnailImage must be an ImageView; another class throws
      // ClassCastException at this assignment.
      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.tp_title_no;
      TextView tpTitleNo = ViewBindings.findChildViewById(rootView, id);
      if (tpTitleNo == null) {
        break missingId;
      }

      id = R.id.txt_detail_layout;
      LinearLayout txtDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailLayout == null) {
        break missingId;
      }

      // All seven views were found. The root must be a LinearLayout, since it is cast before being
      // stored as rootView.
      return new LayoutTemplatelistBinding((LinearLayout) rootView, btnPlayVdo, btnSelectVdo,
          detailText, nameText, thumbnailImage, tpTitleNo, txtDetailLayout);
    }
    // Example message: "Missing required view with ID: com.talroto.csite:id/tp_title_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
