/*
 * Binds the post list item layout to typed view references: inflate builds the views from
 * R.layout.layout_item_post_list, bind looks up each required child by id under the root, and the
 * private constructor stores them in public final fields. Callers then read the views from these
 * fields and the root from getRoot, so no lookup is repeated after binding. An instance exists
 * only when every listed view was found; otherwise bind throws a NullPointerException naming the
 * failing id. The fields never change after construction, and filling in text, images or adapters
 * is left to callers.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each one is tied to the views of a single inflated layout.
 */
public final class LayoutItemPostListBinding implements ViewBinding {
  /**
   * The root view is kept private and returned by getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and vpPostImgArea are both RecyclerViews that this class only stores, so the caller must
   * attach a layout manager and an adapter to each.
   */
  @NonNull
  public final RecyclerView badgeRecycler;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button btnMorePost;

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

  /**
   * CircleImageView comes from the de.hdodenhof library; if the view with this id has another
   * class, the typed assignment in bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout indicatorsArea;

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

  @NonNull
  public final View vLineGray;

  @NonNull
  public final RecyclerView vpPostImgArea;

  /**
   * Every argument has already been checked for null by bind. The parameters follow the same order
   * as the lookups there, so a new view must be added to the fields, this list, the lookups and
   * the constructor call together.
   */
  private LayoutItemPostListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView badgeRecycler, @NonNull View bottomLine, @NonNull Button btnMorePost,
      @NonNull LinearLayoutCompat fLayout, @NonNull ConstraintLayout feedDetailArea,
      @NonNull LinearLayoutCompat frLayout, @NonNull ImageView icBookmarkPost,
      @NonNull ImageView icCommentPost, @NonNull ImageView icLikePost, @NonNull ImageView icMarker,
      @NonNull ImageView icSharePost, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout indicatorsArea, @NonNull ConstraintLayout itemPostArea,
      @NonNull ConstraintLayout mainPostDetail, @NonNull ConstraintLayout mapArea,
      @NonNull ConstraintLayout postSocialArea, @NonNull LinearLayoutCompat sLayout,
      @NonNull TextView textView12, @NonNull TextView textView14,
      @NonNull LinearLayoutCompat thLayout, @NonNull TextView txtBookmarkPost,
      @NonNull TextView txtCommentPost, @NonNull TextView txtDisplayName,
      @NonNull TextView txtLikePost, @NonNull TextView txtPostCreate,
      @NonNull TextView txtPostDetail, @NonNull TextView txtPostHeader, @NonNull TextView txtPostTag,
      @NonNull TextView txtSharePost, @NonNull View vLineGray,
      @NonNull RecyclerView vpPostImgArea) {
    this.rootView = rootView;
    this.badgeRecycler = badgeRecycler;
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
  public static LayoutItemPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container; use the
    // three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which is what bind needs; a non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.layout_item_post_list, parent, false);
    // Attaching is done by hand after inflation, so passing attachToParent true with a null parent
    // throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The argument must be the layout's root ConstraintLayout. findChildViewById searches only the
   * views under rootView, so none of these lookups can match the root itself.
   */
  @NonNull
  public static LayoutItemPostListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is reported below.
    int id;
    // Example: if badge_recycler, bottom_line and btn_more_post are found but f_layout is not, the
    // fourth check breaks with id equal to R.id.f_layout, and none of the later views are looked
    // up.
    missingId: {
      id = R.id.badge_recycler;
      RecyclerView badgeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (badgeRecycler == null) {
        break missingId;
      }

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

      id = R.id.vp_post_img_area;
      RecyclerView vpPostImgArea = ViewBindings.findChildViewById(rootView, id);
      if (vpPostImgArea == null) {
        break missingId;
      }

      // This line is reached only after all lookups succeed. If rootView is not a
      // ConstraintLayout, the cast throws a ClassCastException, an error separate from a missing
      // id.
      return new LayoutItemPostListBinding((ConstraintLayout) rootView, badgeRecycler, bottomLine,
          btnMorePost, fLayout, feedDetailArea, frLayout, icBookmarkPost, icCommentPost,
          icLikePost, icMarker, icSharePost, imgProfile, indicatorsArea, itemPostArea,
          mainPostDetail, mapArea, postSocialArea, sLayout, textView12, textView14, thLayout,
          txtBookmarkPost, txtCommentPost, txtDisplayName, txtLikePost, txtPostCreate, txtPostDetail,
          txtPostHeader, txtPostTag, txtSharePost, vLineGray, vpPostImgArea);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/f_layout. Only the first missing id is reported, so a later missing view shows up only
    // on a bind after this one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
