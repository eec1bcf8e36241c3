/*
 * Binds the row layout for a user's own video list and gives typed access to 43 child views:
 * buttons and areas as ConstraintLayouts, icons as ImageViews and labels as TextViews. inflate
 * inflates the layout resource and forwards the root to bind. bind searches for each child by ID
 * in a fixed order and, when every search succeeds, passes the children with the root to the
 * private constructor, which fills the public final fields. The first search that finds nothing
 * ends bind with a NullPointerException naming that ID, so a caller gets either every field set or
 * no binding at all.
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

public final class LayoutMyvideolistBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the inflated root to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.btn_dl. This field and btnEditArea, btnPost, txtCreateDt and txtUpdateDt come
   * from snake_case IDs, so search the layout by the ID, not by the field name.
   */
  @NonNull
  public final ConstraintLayout btnDl;

  @NonNull
  public final ConstraintLayout btnEditArea;

  @NonNull
  public final ConstraintLayout btnEditVdoDesc;

  @NonNull
  public final ConstraintLayout btnPost;

  @NonNull
  public final ConstraintLayout btnRemoveVdo;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ConstraintLayout dlPostArea;

  @NonNull
  public final ConstraintLayout editBtn;

  @NonNull
  public final ConstraintLayout editBtnArea;

  /**
   * An ImageView, while editBtnRight is a TextView; each comes from its own ID, separate from
   * editBtn and editBtnArea.
   */
  @NonNull
  public final ImageView editBtnLeft;

  @NonNull
  public final TextView editBtnRight;

  @NonNull
  public final ImageView icViewMap;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView501;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ConstraintLayout renderBtn;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView1071;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView txtCreateDt;

  /**
   * Like txtNotPost, txtPostVdo, txtPrivateVdo and txtSDArea, this is a ConstraintLayout despite
   * its txt prefix, so it takes visibility or click changes but has no setText.
   */
  @NonNull
  public final ConstraintLayout txtHDArea;

  @NonNull
  public final ConstraintLayout txtNotPost;

  @NonNull
  public final ConstraintLayout txtPostVdo;

  @NonNull
  public final ConstraintLayout txtPrivateVdo;

  @NonNull
  public final ConstraintLayout txtSDArea;

  @NonNull
  public final TextView txtUpdateDt;

  @NonNull
  public final TextView txtVdoName;

  @NonNull
  public final ImageView viewBtn;

  /**
   * Called only from bind, once all 43 lookups have returned non-null views. The parameter order
   * matches the argument list there; swapping two parameters of the same type would still compile
   * but would put views in the wrong fields.
   */
  private LayoutMyvideolistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDl, @NonNull ConstraintLayout btnEditArea,
      @NonNull ConstraintLayout btnEditVdoDesc, @NonNull ConstraintLayout btnPost,
      @NonNull ConstraintLayout btnRemoveVdo, @NonNull TextView detailText,
      @NonNull ConstraintLayout dlPostArea, @NonNull ConstraintLayout editBtn,
      @NonNull ConstraintLayout editBtnArea, @NonNull ImageView editBtnLeft,
      @NonNull TextView editBtnRight, @NonNull ImageView icViewMap, @NonNull ImageView imageView38,
      @NonNull ImageView imageView39, @NonNull ImageView imageView40, @NonNull ImageView imageView41,
      @NonNull ImageView imageView42, @NonNull ImageView imageView47, @NonNull ImageView imageView49,
      @NonNull ImageView imageView501, @NonNull ImageView imageView51,
      @NonNull ImageView imageView52, @NonNull ConstraintLayout renderBtn,
      @NonNull TextView textView104, @NonNull TextView textView106, @NonNull TextView textView1071,
      @NonNull TextView textView108, @NonNull TextView textView109, @NonNull TextView textView94,
      @NonNull TextView textView95, @NonNull TextView textView96, @NonNull TextView textView97,
      @NonNull TextView textView98, @NonNull ImageView thumbnailImage,
      @NonNull TextView txtCreateDt, @NonNull ConstraintLayout txtHDArea,
      @NonNull ConstraintLayout txtNotPost, @NonNull ConstraintLayout txtPostVdo,
      @NonNull ConstraintLayout txtPrivateVdo, @NonNull ConstraintLayout txtSDArea,
      @NonNull TextView txtUpdateDt, @NonNull TextView txtVdoName, @NonNull ImageView viewBtn) {
    this.rootView = rootView;
    this.btnDl = btnDl;
    this.btnEditArea = btnEditArea;
    this.btnEditVdoDesc = btnEditVdoDesc;
    this.btnPost = btnPost;
    this.btnRemoveVdo = btnRemoveVdo;
    this.detailText = detailText;
    this.dlPostArea = dlPostArea;
    this.editBtn = editBtn;
    this.editBtnArea = editBtnArea;
    this.editBtnLeft = editBtnLeft;
    this.editBtnRight = editBtnRight;
    this.icViewMap = icViewMap;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView47 = imageView47;
    this.imageView49 = imageView49;
    this.imageView501 = imageView501;
    this.imageView51 = imageView51;
    this.imageView52 = imageView52;
    this.renderBtn = renderBtn;
    this.textView104 = textView104;
    this.textView106 = textView106;
    this.textView1071 = textView1071;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.thumbnailImage = thumbnailImage;
    this.txtCreateDt = txtCreateDt;
    this.txtHDArea = txtHDArea;
    this.txtNotPost = txtNotPost;
    this.txtPostVdo = txtPostVdo;
    this.txtPrivateVdo = txtPrivateVdo;
    this.txtSDArea = txtSDArea;
    this.txtUpdateDt = txtUpdateDt;
    this.txtVdoName = txtVdoName;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyvideolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyvideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent is passed only so the inflater can build layout
    // parameters for it, and addView below attaches the root when asked. If attachToParent is true
    // with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_myvideolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the same root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated from this layout. Each call repeats all 43
   * searches, so keep the returned binding with its view rather than binding again.
   */
  @NonNull
  public static LayoutMyvideolistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block is the only way to reach the error path after it; the
    // return inside runs only when every lookup has succeeded.
    missingId: {
      // id is set before each search so that, after a break, it still names the view that was not
      // found.
      id = R.id.btn_dl;
      // Assigning the result to a ConstraintLayout casts the found view, so a view of another
      // class under this ID throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout btnDl = ViewBindings.findChildViewById(rootView, id);
      if (btnDl == null) {
        break missingId;
      }

      id = R.id.btn_edit_area;
      ConstraintLayout btnEditArea = ViewBindings.findChildViewById(rootView, id);
      if (btnEditArea == null) {
        break missingId;
      }

      id = R.id.btnEditVdoDesc;
      ConstraintLayout btnEditVdoDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnEditVdoDesc == null) {
        break missingId;
      }

      id = R.id.btn_post;
      ConstraintLayout btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btnRemoveVdo;
      ConstraintLayout btnRemoveVdo = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveVdo == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.dlPostArea;
      ConstraintLayout dlPostArea = ViewBindings.findChildViewById(rootView, id);
      if (dlPostArea == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ConstraintLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editBtnArea;
      ConstraintLayout editBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (editBtnArea == null) {
        break missingId;
      }

      id = R.id.editBtnLeft;
      ImageView editBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (editBtnLeft == null) {
        break missingId;
      }

      id = R.id.editBtnRight;
      TextView editBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (editBtnRight == null) {
        break missingId;
      }

      id = R.id.icViewMap;
      ImageView icViewMap = ViewBindings.findChildViewById(rootView, id);
      if (icViewMap == null) {
        break missingId;
      }

      // Searches run in this fixed order and stop at the first miss. For example, if both
      // imageView40 and txtVdoName were absent, only imageView40 would be reported.
      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = ViewBindings.findChildViewById(rootView, id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.imageView501;
      ImageView imageView501 = ViewBindings.findChildViewById(rootView, id);
      if (imageView501 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = ViewBindings.findChildViewById(rootView, id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = ViewBindings.findChildViewById(rootView, id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.renderBtn;
      ConstraintLayout renderBtn = ViewBindings.findChildViewById(rootView, id);
      if (renderBtn == null) {
        break missingId;
      }

      // Reordering these blocks changes only which missing ID is reported first; the constructor
      // call below fixes which view goes to which field.
      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView1071;
      TextView textView1071 = ViewBindings.findChildViewById(rootView, id);
      if (textView1071 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The ID is txt_create_dt while the local and the field are txtCreateDt; txt_update_dt below
      // follows the same split.
      id = R.id.txt_create_dt;
      TextView txtCreateDt = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateDt == null) {
        break missingId;
      }

      id = R.id.txtHDArea;
      ConstraintLayout txtHDArea = ViewBindings.findChildViewById(rootView, id);
      if (txtHDArea == null) {
        break missingId;
      }

      id = R.id.txtNotPost;
      ConstraintLayout txtNotPost = ViewBindings.findChildViewById(rootView, id);
      if (txtNotPost == null) {
        break missingId;
      }

      id = R.id.txtPostVdo;
      ConstraintLayout txtPostVdo = ViewBindings.findChildViewById(rootView, id);
      if (txtPostVdo == null) {
        break missingId;
      }

      id = R.id.txtPrivateVdo;
      ConstraintLayout txtPrivateVdo = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivateVdo == null) {
        break missingId;
      }

      id = R.id.txtSDArea;
      ConstraintLayout txtSDArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSDArea == null) {
        break missingId;
      }

      id = R.id.txt_update_dt;
      TextView txtUpdateDt = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateDt == null) {
        break missingId;
      }

      id = R.id.txtVdoName;
      TextView txtVdoName = ViewBindings.findChildViewById(rootView, id);
      if (txtVdoName == null) {
        break missingId;
      }

      // This is the last search; past it every local is non-null.
      id = R.id.viewBtn;
      ImageView viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; the lookups above searched only beneath it.
      return new LayoutMyvideolistBinding((ConstraintLayout) rootView, btnDl, btnEditArea,
          btnEditVdoDesc, btnPost, btnRemoveVdo, detailText, dlPostArea, editBtn, editBtnArea,
          editBtnLeft, editBtnRight, icViewMap, imageView38, imageView39, imageView40, imageView41,
          imageView42, imageView47, imageView49, imageView501, imageView51, imageView52, renderBtn,
          textView104, textView106, textView1071, textView108, textView109, textView94, textView95,
          textView96, textView97, textView98, thumbnailImage, txtCreateDt, txtHDArea, txtNotPost,
          txtPostVdo, txtPrivateVdo, txtSDArea, txtUpdateDt, txtVdoName, viewBtn);
    }
    // Reached only by a break. getResourceName converts the saved numeric ID into
    // package:type/entry text, so a missing viewBtn is reported with entry viewBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull promise
    // on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
