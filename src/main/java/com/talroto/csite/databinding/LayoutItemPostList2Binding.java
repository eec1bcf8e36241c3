/*
 * Holds typed references to thirty-one named views of the inflated layout_item_post_list_2 tree,
 * plus its ConstraintLayout root. Callers obtain a holder through inflate, which inflates the
 * layout and passes the root on, or through bind directly. bind resolves each id under the root in
 * a fixed order, and it calls the private constructor only when all thirty-one are found, so every
 * public field of a returned holder is non-null. The holder keeps no other state and never reads
 * or writes the views' contents; that is left to whoever receives the binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutItemPostList2Binding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class before construction; getRoot
   * returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a further cast; vLineGray
   * is typed the same way.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button btnMorePost;

  /**
   * fLayout, frLayout, sLayout and thLayout are AppCompat LinearLayoutCompat containers, whereas
   * indicatorsArea is a framework LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat fLayout;

  @NonNull
  public final ConstraintLayout feedDetailArea;

  @NonNull
  public final LinearLayoutCompat frLayout;

  @NonNull
  public final ImageView icBookmarkPost;

  @NonNull
  public final ImageView icCommentPost;

  @NonNull
  public final ImageView icLikePost;

  @NonNull
  public final ImageView icMarker;

  @NonNull
  public final ImageView icSharePost;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout indicatorsArea;

  /**
   * itemPostArea, mainPostDetail, mapArea, postSocialArea and feedDetailArea are ConstraintLayouts
   * found by their own ids under the root, separate from the rootView field.
   */
  @NonNull
  public final ConstraintLayout itemPostArea;

  @NonNull
  public final ConstraintLayout mainPostDetail;

  @NonNull
  public final ConstraintLayout mapArea;

  @NonNull
  public final ConstraintLayout postSocialArea;

  @NonNull
  public final LinearLayoutCompat sLayout;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final LinearLayoutCompat thLayout;

  /**
   * All nine txt fields, together with textView12 and textView14, are TextViews. Because they
   * share one type, a mix-up between them in the constructor's argument list would still compile.
   */
  @NonNull
  public final TextView txtBookmarkPost;

  @NonNull
  public final TextView txtCommentPost;

  @NonNull
  public final TextView txtDisplayName;

  @NonNull
  public final TextView txtLikePost;

  @NonNull
  public final TextView txtPostCreate;

  @NonNull
  public final TextView txtPostDetail;

  @NonNull
  public final TextView txtPostHeader;

  @NonNull
  public final TextView txtPostTag;

  @NonNull
  public final TextView txtSharePost;

  /**
   * Second-to-last lookup in bind; like bottomLine, it is exposed only as a View.
   */
  @NonNull
  public final View vLineGray;

  /**
   * Typed as RecyclerView, so it displays nothing until it is given an adapter and a layout
   * manager, neither of which this class supplies. It is the last id bind checks.
   */
  @NonNull
  public final RecyclerView vpPostImgArea;

  /**
   * Private, and bind is its only caller. bind passes the views positionally, so the parameter
   * order here must match the argument order there exactly; otherwise neighbouring views of the
   * same type would be stored in the wrong fields without any error.
   */
  private LayoutItemPostList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull Button btnMorePost, @NonNull LinearLayoutCompat fLayout,
      @NonNull ConstraintLayout feedDetailArea, @NonNull LinearLayoutCompat frLayout,
      @NonNull ImageView icBookmarkPost, @NonNull ImageView icCommentPost,
      @NonNull ImageView icLikePost, @NonNull ImageView icMarker, @NonNull ImageView icSharePost,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout indicatorsArea,
      @NonNull ConstraintLayout itemPostArea, @NonNull ConstraintLayout mainPostDetail,
      @NonNull ConstraintLayout mapArea, @NonNull ConstraintLayout postSocialArea,
      @NonNull LinearLayoutCompat sLayout, @NonNull TextView textView12,
      @NonNull TextView textView14, @NonNull LinearLayoutCompat thLayout,
      @NonNull TextView txtBookmarkPost, @NonNull TextView txtCommentPost,
      @NonNull TextView txtDisplayName, @NonNull TextView txtLikePost,
      @NonNull TextView txtPostCreate, @NonNull TextView txtPostDetail,
      @NonNull TextView txtPostHeader, @NonNull TextView txtPostTag,
      @NonNull TextView txtSharePost, @NonNull View vLineGray,
      @NonNull RecyclerView vpPostImgArea) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnMorePost = btnMorePost;
    this.fLayout = fLayout;
    this.feedDetailArea = feedDetailArea;
    this.frLayout = frLayout;
    this.icBookmarkPost = icBookmarkPost;
    this.icCommentPost = icCommentPost;
    this.icLikePost = icLikePost;
    this.icMarker = icMarker;
    this.icSharePost = icSharePost;
    this.imgProfile = imgProfile;
    this.indicatorsArea = indicatorsArea;
    this.itemPostArea = itemPostArea;
    this.mainPostDetail = mainPostDetail;
    this.mapArea = mapArea;
    this.postSocialArea = postSocialArea;
    this.sLayout = sLayout;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.thLayout = thLayout;
    this.txtBookmarkPost = txtBookmarkPost;
    this.txtCommentPost = txtCommentPost;
    this.txtDisplayName = txtDisplayName;
    this.txtLikePost = txtLikePost;
    this.txtPostCreate = txtPostCreate;
    this.txtPostDetail = txtPostDetail;
    this.txtPostHeader = txtPostHeader;
    this.txtPostTag = txtPostTag;
    this.txtSharePost = txtSharePost;
    this.vLineGray = vLineGray;
    this.vpPostImgArea = vpPostImgArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPostList2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflating with true would return the parent rather than
    // the layout's root, and bind would then cast and search the wrong view. The parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_post_list_2, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPostList2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup searches under rootView for the id just assigned. The first null ends the block,
    // so later ids are not checked at all: if both map_area and txt_post_tag are absent, only
    // map_area is reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_more_post;
      Button btnMorePost = ViewBindings.findChildViewById(rootView, id);
      if (btnMorePost == null) {
        break missingId;
      }

      id = R.id.f_layout;
      LinearLayoutCompat fLayout = ViewBindings.findChildViewById(rootView, id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.feed_detail_area;
      ConstraintLayout feedDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (feedDetailArea == null) {
        break missingId;
      }

      id = R.id.fr_layout;
      LinearLayoutCompat frLayout = ViewBindings.findChildViewById(rootView, id);
      if (frLayout == null) {
        break missingId;
      }

      id = R.id.ic_bookmark_post;
      ImageView icBookmarkPost = ViewBindings.findChildViewById(rootView, id);
      if (icBookmarkPost == null) {
        break missingId;
      }

      id = R.id.ic_comment_post;
      ImageView icCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (icCommentPost == null) {
        break missingId;
      }

      id = R.id.ic_like_post;
      ImageView icLikePost = ViewBindings.findChildViewById(rootView, id);
      if (icLikePost == null) {
        break missingId;
      }

      id = R.id.ic_marker;
      ImageView icMarker = ViewBindings.findChildViewById(rootView, id);
      if (icMarker == null) {
        break missingId;
      }

      id = R.id.ic_share_post;
      ImageView icSharePost = ViewBindings.findChildViewById(rootView, id);
      if (icSharePost == null) {
        break missingId;
      }

      id = R.id.img_profile;
      // The lookup's result is converted to the declared type on assignment. So if the layout puts
      // a different class at img_profile, a ClassCastException is thrown here instead of reaching
      // the null check, and the same holds for every other lookup.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.indicators_area;
      LinearLayout indicatorsArea = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsArea == null) {
        break missingId;
      }

      id = R.id.item_post_area;
      ConstraintLayout itemPostArea = ViewBindings.findChildViewById(rootView, id);
      if (itemPostArea == null) {
        break missingId;
      }

      id = R.id.main_post_detail;
      ConstraintLayout mainPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (mainPostDetail == null) {
        break missingId;
      }

      id = R.id.map_area;
      ConstraintLayout mapArea = ViewBindings.findChildViewById(rootView, id);
      if (mapArea == null) {
        break missingId;
      }

      id = R.id.post_social_area;
      ConstraintLayout postSocialArea = ViewBindings.findChildViewById(rootView, id);
      if (postSocialArea == null) {
        break missingId;
      }

      id = R.id.s_layout;
      LinearLayoutCompat sLayout = ViewBindings.findChildViewById(rootView, id);
      if (sLayout == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.th_layout;
      LinearLayoutCompat thLayout = ViewBindings.findChildViewById(rootView, id);
      if (thLayout == null) {
        break missingId;
      }

      id = R.id.txt_bookmark_post;
      TextView txtBookmarkPost = ViewBindings.findChildViewById(rootView, id);
      if (txtBookmarkPost == null) {
        break missingId;
      }

      id = R.id.txt_comment_post;
      TextView txtCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentPost == null) {
        break missingId;
      }

      id = R.id.txt_display_name;
      TextView txtDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayName == null) {
        break missingId;
      }

      id = R.id.txt_like_post;
      TextView txtLikePost = ViewBindings.findChildViewById(rootView, id);
      if (txtLikePost == null) {
        break missingId;
      }

      id = R.id.txt_post_create;
      TextView txtPostCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtPostCreate == null) {
        break missingId;
      }

      id = R.id.txt_post_detail;
      TextView txtPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPostDetail == null) {
        break missingId;
      }

      id = R.id.txt_post_header;
      TextView txtPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPostHeader == null) {
        break missingId;
      }

      id = R.id.txt_post_tag;
      TextView txtPostTag = ViewBindings.findChildViewById(rootView, id);
      if (txtPostTag == null) {
        break missingId;
      }

      id = R.id.txt_share_post;
      TextView txtSharePost = ViewBindings.findChildViewById(rootView, id);
      if (txtSharePost == null) {
        break missingId;
      }

      id = R.id.v_line_gray;
      View vLineGray = ViewBindings.findChildViewById(rootView, id);
      if (vLineGray == null) {
        break missingId;
      }

      // Passing this check means all thirty-one lookups returned non-null, which is what makes the
      // NonNull annotations on the fields hold.
      id = R.id.vp_post_img_area;
      RecyclerView vpPostImgArea = ViewBindings.findChildViewById(rootView, id);
      if (vpPostImgArea == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. The arguments follow
      // the constructor's parameter order one for one.
      return new LayoutItemPostList2Binding((ConstraintLayout) rootView, bottomLine, btnMorePost,
          fLayout, feedDetailArea, frLayout, icBookmarkPost, icCommentPost, icLikePost, icMarker,
          icSharePost, imgProfile, indicatorsArea, itemPostArea, mainPostDetail, mapArea,
          postSocialArea, sLayout, textView12, textView14, thLayout, txtBookmarkPost,
          txtCommentPost, txtDisplayName, txtLikePost, txtPostCreate, txtPostDetail, txtPostHeader,
          txtPostTag, txtSharePost, vLineGray, vpPostImgArea);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // ends in something like :id/map_area rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
