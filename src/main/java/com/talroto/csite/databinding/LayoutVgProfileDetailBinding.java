/*
 * Gives typed access to the views of the profile detail layout. inflate builds the view tree and
 * hands it to bind, which looks up fourteen required child views by id and stores them in final
 * fields. A binding is only created through bind, so every public field refers to a view that was
 * found; if any lookup fails, no binding is returned and an exception names the missing id. The
 * root must be a ConstraintLayout because bind casts it, and callers attach getRoot() to their
 * screen and read the public fields.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutVgProfileDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot so callers receive it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView badgeRecycler;

  @NonNull
  public final LinearLayout btnArea;

  @NonNull
  public final ImageView btnBlock;

  @NonNull
  public final ImageView btnFollow;

  /**
   * Typed as a ConstraintLayout rather than a button widget, so a click listener for this control
   * is set on the container itself.
   */
  @NonNull
  public final ConstraintLayout btnTransferCoin;

  @NonNull
  public final ImageView imageViewt1;

  /**
   * CircleImageView extends ImageView, so the usual ImageView image setters work on it.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtBirthdate;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtTel;

  @NonNull
  public final TextView txtTransferCoin;

  private LayoutVgProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView badgeRecycler, @NonNull LinearLayout btnArea, @NonNull ImageView btnBlock,
      @NonNull ImageView btnFollow, @NonNull ConstraintLayout btnTransferCoin,
      @NonNull ImageView imageViewt1, @NonNull CircleImageView imgProfile,
      @NonNull TextView textView3, @NonNull TextView textView5, @NonNull TextView textView7,
      @NonNull TextView txtBirthdate, @NonNull TextView txtGender, @NonNull TextView txtTel,
      @NonNull TextView txtTransferCoin) {
    this.rootView = rootView;
    this.badgeRecycler = badgeRecycler;
    this.btnArea = btnArea;
    this.btnBlock = btnBlock;
    this.btnFollow = btnFollow;
    this.btnTransferCoin = btnTransferCoin;
    this.imageViewt1 = imageViewt1;
    this.imgProfile = imgProfile;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.txtBirthdate = txtBirthdate;
    this.txtGender = txtGender;
    this.txtTel = txtTel;
    this.txtTransferCoin = txtTransferCoin;
  }

  /**
   * Returns the same view that bind received; this is the view to pass to setContentView or return
   * from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutVgProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVgProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params without attaching; attaching is done
    // by hand below, so attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_vg_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a layout missing any required id fails here rather than on
    // first use of a field.
    return bind(root);
  }

  @NonNull
  public static LayoutVgProfileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so when a check breaks out, id still holds the
    // one that failed. For example, if btn_area is found but btn_block is not, the break leaves id
    // = R.id.btn_block and the message names it, even if views later in the list are also missing.
    missingId: {
      id = R.id.badgeRecycler;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches.
      RecyclerView badgeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (badgeRecycler == null) {
        break missingId;
      }

      id = R.id.btn_area;
      LinearLayout btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btn_block;
      ImageView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_transfer_coin;
      ConstraintLayout btnTransferCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferCoin == null) {
        break missingId;
      }

      id = R.id.imageViewt1;
      ImageView imageViewt1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewt1 == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txt_birthdate;
      TextView txtBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthdate == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_tel;
      TextView txtTel = ViewBindings.findChildViewById(rootView, id);
      if (txtTel == null) {
        break missingId;
      }

      id = R.id.txt_transfer_coin;
      TextView txtTransferCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferCoin == null) {
        break missingId;
      }

      // Reaching this line means all fourteen views were found; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new LayoutVgProfileDetailBinding((ConstraintLayout) rootView, badgeRecycler, btnArea,
          btnBlock, btnFollow, btnTransferCoin, imageViewt1, imgProfile, textView3, textView5,
          textView7, txtBirthdate, txtGender, txtTel, txtTransferCoin);
    }
    // getResourceName turns the int id into its full package, type and entry name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
