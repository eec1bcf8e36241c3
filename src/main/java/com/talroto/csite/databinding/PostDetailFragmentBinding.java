/*
 * Binds the views of the R.layout.post_detail_fragment layout to typed final fields, so callers
 * reach them without repeated lookups. inflate turns the layout resource into a view tree,
 * optionally adds it to a parent, and hands the root to bind. bind can also be called directly on
 * a tree inflated elsewhere. It looks each view up by its R.id in a fixed order and stops at the
 * first required view that is absent, throwing with that ID's resource name. Otherwise it passes
 * every reference to the private constructor; only the badge_recycler view may be absent, which
 * leaves its field null.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so a binding reflects exactly the tree it was built from. Inflating the layout
 * again yields new views and needs a new binding; an old binding keeps pointing at the old views.
 */
public final class PostDetailFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there. It is private and reached through
   * getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind checks this view first, so a tree missing it and other views as well is reported by the
   * add_comment_layout ID.
   */
  @NonNull
  public final ConstraintLayout addCommentLayout;

  /**
   * This field may hold null, because bind looks up badge_recycler without a null check. Code
   * using it must test for null before touching it.
   */
  @Nullable
  public final RecyclerView badgeRecycler;

  @NonNull
  public final ImageView btnAddImg;

  @NonNull
  public final ImageView btnEditPost;

  @NonNull
  public final ImageView btnRemoveImage;

  @NonNull
  public final ImageView btnRemovePost;

  /**
   * The declared type must match the view class in the layout, or be a superclass of it.
   * findChildViewById is generic, so a view with this ID but another class fails with
   * ClassCastException inside bind instead of returning null.
   */
  @NonNull
  public final Button btnSurveyAns;

  @NonNull
  public final Button btnSurveyGraph;

  @NonNull
  public final Button btnSurveyMap;

  @NonNull
  public final ConstraintLayout btnTrans;

  @NonNull
  public final ConstraintLayout btnTransferCoin;

  @NonNull
  public final ImageView cImgCommentView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout must
   * declare that class (or a subclass) for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView cImgProfile;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final ConstraintLayout commentSetUp;

  @NonNull
  public final ConstraintLayout disputeArea;

  @NonNull
  public final ConstraintLayout fLayout;

  @NonNull
  public final ConstraintLayout frLayout;

  @NonNull
  public final ConstraintLayout headerPostLayout;

  @NonNull
  public final ImageView icAddComment;

  @NonNull
  public final ImageView icBookmarkPost;

  @NonNull
  public final ImageView icCommentPost;

  @NonNull
  public final ImageView icInfoBtn;

  @NonNull
  public final ImageView icLikePost;

  @NonNull
  public final ImageView icMarker;

  @NonNull
  public final ImageView icSharePost;

  @NonNull
  public final ImageView icShowView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewt1;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ConstraintLayout inPSocial;

  @NonNull
  public final LinearLayout indicatorsArea;

  @NonNull
  public final TextView labelPostViewCnt;

  @NonNull
  public final FrameLayout layoutAddImg;

  @NonNull
  public final ConstraintLayout layoutProgressBar;

  @NonNull
  public final FrameLayout layoutViewImg;

  @NonNull
  public final ConstraintLayout mainPostDetail;

  /**
   * Typed as ScrollView, so the lookup in bind throws ClassCastException if the layout uses a
   * different container class for this ID.
   */
  @NonNull
  public final ScrollView mainPostDetailLayout;

  @NonNull
  public final ConstraintLayout mapArea;

  @NonNull
  public final ConstraintLayout otherLayout;

  @NonNull
  public final EditText postCommentText;

  @NonNull
  public final RecyclerView postImgRecycler;

  @NonNull
  public final ConstraintLayout postSocialArea;

  @NonNull
  public final ConstraintLayout postbyArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout sLayout;

  @NonNull
  public final ConstraintLayout showViewLayout;

  @NonNull
  public final ConstraintLayout surveyArea;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final ConstraintLayout thLayout;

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
  public final TextView txtPostViewCnt;

  @NonNull
  public final TextView txtSharePost;

  @NonNull
  public final TextView txtTrans;

  @NonNull
  public final TextView txtTransferCoin;

  /**
   * Typed as plain View, so any class the layout uses for v_line_gray is accepted; only its
   * absence fails.
   */
  @NonNull
  public final View vLineGray;

  /**
   * Takes the root first and then each child in the same order as the fields. Many neighbouring
   * parameters share a type, so swapping two arguments would still compile but bind the wrong
   * views; bind's call must keep this exact order.
   */
  private PostDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCommentLayout, @Nullable RecyclerView badgeRecycler,
      @NonNull ImageView btnAddImg, @NonNull ImageView btnEditPost,
      @NonNull ImageView btnRemoveImage, @NonNull ImageView btnRemovePost,
      @NonNull Button btnSurveyAns, @NonNull Button btnSurveyGraph, @NonNull Button btnSurveyMap,
      @NonNull ConstraintLayout btnTrans, @NonNull ConstraintLayout btnTransferCoin,
      @NonNull ImageView cImgCommentView, @NonNull CircleImageView cImgProfile,
      @NonNull ConstraintLayout commentLayout, @NonNull RecyclerView commentRecyclerview,
      @NonNull ConstraintLayout commentSetUp, @NonNull ConstraintLayout disputeArea,
      @NonNull ConstraintLayout fLayout, @NonNull ConstraintLayout frLayout,
      @NonNull ConstraintLayout headerPostLayout, @NonNull ImageView icAddComment,
      @NonNull ImageView icBookmarkPost, @NonNull ImageView icCommentPost,
      @NonNull ImageView icInfoBtn, @NonNull ImageView icLikePost, @NonNull ImageView icMarker,
      @NonNull ImageView icSharePost, @NonNull ImageView icShowView, @NonNull ImageView imageView3,
      @NonNull ImageView imageViewt1, @NonNull CircleImageView imgProfile,
      @NonNull ConstraintLayout inPSocial, @NonNull LinearLayout indicatorsArea,
      @NonNull TextView labelPostViewCnt, @NonNull FrameLayout layoutAddImg,
      @NonNull ConstraintLayout layoutProgressBar, @NonNull FrameLayout layoutViewImg,
      @NonNull ConstraintLayout mainPostDetail, @NonNull ScrollView mainPostDetailLayout,
      @NonNull ConstraintLayout mapArea, @NonNull ConstraintLayout otherLayout,
      @NonNull EditText postCommentText, @NonNull RecyclerView postImgRecycler,
      @NonNull ConstraintLayout postSocialArea, @NonNull ConstraintLayout postbyArea,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout sLayout,
      @NonNull ConstraintLayout showViewLayout, @NonNull ConstraintLayout surveyArea,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView40,
      @NonNull TextView textView55, @NonNull ConstraintLayout thLayout,
      @NonNull TextView txtBookmarkPost, @NonNull TextView txtCommentPost,
      @NonNull TextView txtDisplayName, @NonNull TextView txtLikePost,
      @NonNull TextView txtPostCreate, @NonNull TextView txtPostDetail,
      @NonNull TextView txtPostHeader, @NonNull TextView txtPostTag,
      @NonNull TextView txtPostViewCnt, @NonNull TextView txtSharePost, @NonNull TextView txtTrans,
      @NonNull TextView txtTransferCoin, @NonNull View vLineGray) {
    // Plain assignments with no checks. The non-null guarantee for every field except
    // badgeRecycler comes from bind having already rejected missing views.
    this.rootView = rootView;
    this.addCommentLayout = addCommentLayout;
    // Stored as given, possibly null.
    this.badgeRecycler = badgeRecycler;
    this.btnAddImg = btnAddImg;
    this.btnEditPost = btnEditPost;
    this.btnRemoveImage = btnRemoveImage;
    this.btnRemovePost = btnRemovePost;
    this.btnSurveyAns = btnSurveyAns;
    this.btnSurveyGraph = btnSurveyGraph;
    this.btnSurveyMap = btnSurveyMap;
    this.btnTrans = btnTrans;
    this.btnTransferCoin = btnTransferCoin;
    this.cImgCommentView = cImgCommentView;
    this.cImgProfile = cImgProfile;
    this.commentLayout = commentLayout;
    this.commentRecyclerview = commentRecyclerview;
    this.commentSetUp = commentSetUp;
    this.disputeArea = disputeArea;
    this.fLayout = fLayout;
    this.frLayout = frLayout;
    this.headerPostLayout = headerPostLayout;
    this.icAddComment = icAddComment;
    this.icBookmarkPost = icBookmarkPost;
    this.icCommentPost = icCommentPost;
    this.icInfoBtn = icInfoBtn;
    this.icLikePost = icLikePost;
    this.icMarker = icMarker;
    this.icSharePost = icSharePost;
    this.icShowView = icShowView;
    this.imageView3 = imageView3;
    this.imageViewt1 = imageViewt1;
    this.imgProfile = imgProfile;
    this.inPSocial = inPSocial;
    this.indicatorsArea = indicatorsArea;
    this.labelPostViewCnt = labelPostViewCnt;
    this.layoutAddImg = layoutAddImg;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutViewImg = layoutViewImg;
    this.mainPostDetail = mainPostDetail;
    this.mainPostDetailLayout = mainPostDetailLayout;
    this.mapArea = mapArea;
    this.otherLayout = otherLayout;
    this.postCommentText = postCommentText;
    this.postImgRecycler = postImgRecycler;
    this.postSocialArea = postSocialArea;
    this.postbyArea = postbyArea;
    this.progressBar = progressBar;
    this.sLayout = sLayout;
    this.showViewLayout = showViewLayout;
    this.surveyArea = surveyArea;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView40 = textView40;
    this.textView55 = textView55;
    this.thLayout = thLayout;
    this.txtBookmarkPost = txtBookmarkPost;
    this.txtCommentPost = txtCommentPost;
    this.txtDisplayName = txtDisplayName;
    this.txtLikePost = txtLikePost;
    this.txtPostCreate = txtPostCreate;
    this.txtPostDetail = txtPostDetail;
    this.txtPostHeader = txtPostHeader;
    this.txtPostTag = txtPostTag;
    this.txtPostViewCnt = txtPostViewCnt;
    this.txtSharePost = txtSharePost;
    this.txtTrans = txtTrans;
    this.txtTransferCoin = txtTransferCoin;
    this.vLineGray = vLineGray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so the view a caller displays and the tree holding
    // these children are one and the same.
    return rootView;
  }

  /**
   * Use this form when no parent is known. The root is inflated without layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static PostDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload only ever passes a null parent with attachToParent false, which never reaches
    // the parent.addView call in the three-argument form.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. parent.addView is called on it directly,
   * and a null parent would raise NullPointerException there.
   */
  @NonNull
  public static PostDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view itself; with true it would return
    // the parent instead of the inflated root, and bind needs the root. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.post_detail_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing view, the tree has
      // already been added to the parent.
      parent.addView(root);
    }
    // An inflated tree goes through the same checks as a direct bind call.
    return bind(root);
  }

  /**
   * Children are searched for by ID beneath rootView. When several views share an ID, the first
   * one the search finds is bound.
   */
  @NonNull
  public static PostDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so that its
    // last value survives a break and names the missing view in the exception.
    int id;
    // A labeled block used as an early exit: a required lookup that returns null breaks out to the
    // throw below, and only the return inside the block produces a binding. The first missing view
    // in lookup order is reported, even when several are absent.
    missingId: {
      // Each required lookup stores its ID in id before searching, which is what lets the break
      // report the right resource.
      id = R.id.add_comment_layout;
      // Returns null when no view beneath rootView has this ID.
      ConstraintLayout addCommentLayout = ViewBindings.findChildViewById(rootView, id);
      // A null here means the view is absent. A view of the wrong class has already failed at the
      // assignment above.
      if (addCommentLayout == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      RecyclerView badgeRecycler = ViewBindings.findChildViewById(rootView, R.id.badge_recycler);

      // The badge_recycler lookup above neither updates id nor checks for null. So a missing badge
      // view never causes an exception, and id still holds add_comment_layout until this line
      // replaces it.
      id = R.id.btn_add_img;
      ImageView btnAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImg == null) {
        break missingId;
      }

      id = R.id.btnEditPost;
      ImageView btnEditPost = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPost == null) {
        break missingId;
      }

      id = R.id.btn_removeImage;
      ImageView btnRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.btnRemovePost;
      ImageView btnRemovePost = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePost == null) {
        break missingId;
      }

      id = R.id.btn_survey_ans;
      Button btnSurveyAns = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyAns == null) {
        break missingId;
      }

      id = R.id.btn_survey_graph;
      Button btnSurveyGraph = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyGraph == null) {
        break missingId;
      }

      id = R.id.btn_survey_map;
      Button btnSurveyMap = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyMap == null) {
        break missingId;
      }

      // btn_trans and btn_transfer_coin are typed as ConstraintLayout, not Button, so the layout
      // must declare them as ConstraintLayout (or a subclass) for the casts to succeed.
      id = R.id.btn_trans;
      ConstraintLayout btnTrans = ViewBindings.findChildViewById(rootView, id);
      if (btnTrans == null) {
        break missingId;
      }

      id = R.id.btn_transfer_coin;
      ConstraintLayout btnTransferCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferCoin == null) {
        break missingId;
      }

      id = R.id.c_img_comment_view;
      ImageView cImgCommentView = ViewBindings.findChildViewById(rootView, id);
      if (cImgCommentView == null) {
        break missingId;
      }

      id = R.id.c_img_profile;
      CircleImageView cImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (cImgProfile == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_recyclerview;
      RecyclerView commentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.commentSetUp;
      ConstraintLayout commentSetUp = ViewBindings.findChildViewById(rootView, id);
      if (commentSetUp == null) {
        break missingId;
      }

      id = R.id.disputeArea;
      ConstraintLayout disputeArea = ViewBindings.findChildViewById(rootView, id);
      if (disputeArea == null) {
        break missingId;
      }

      id = R.id.f_layout;
      ConstraintLayout fLayout = ViewBindings.findChildViewById(rootView, id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.fr_layout;
      ConstraintLayout frLayout = ViewBindings.findChildViewById(rootView, id);
      if (frLayout == null) {
        break missingId;
      }

      id = R.id.header_post_layout;
      ConstraintLayout headerPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerPostLayout == null) {
        break missingId;
      }

      id = R.id.ic_add_comment;
      ImageView icAddComment = ViewBindings.findChildViewById(rootView, id);
      if (icAddComment == null) {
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

      id = R.id.icInfoBtn;
      ImageView icInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (icInfoBtn == null) {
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

      id = R.id.ic_show_view;
      ImageView icShowView = ViewBindings.findChildViewById(rootView, id);
      if (icShowView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      id = R.id.in_p_social;
      ConstraintLayout inPSocial = ViewBindings.findChildViewById(rootView, id);
      if (inPSocial == null) {
        break missingId;
      }

      // indicators_area must be a LinearLayout or a subclass of it; any other container class with
      // this ID fails the cast.
      id = R.id.indicators_area;
      LinearLayout indicatorsArea = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsArea == null) {
        break missingId;
      }

      id = R.id.label_post_view_cnt;
      TextView labelPostViewCnt = ViewBindings.findChildViewById(rootView, id);
      if (labelPostViewCnt == null) {
        break missingId;
      }

      // layout_add_img and layout_view_img are FrameLayouts while most containers here are
      // ConstraintLayouts. Changing either one's class in the layout requires changing its type
      // here and on its field.
      id = R.id.layout_add_img;
      FrameLayout layoutAddImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImg == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar;
      ConstraintLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_view_img;
      FrameLayout layoutViewImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewImg == null) {
        break missingId;
      }

      id = R.id.main_post_detail;
      ConstraintLayout mainPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (mainPostDetail == null) {
        break missingId;
      }

      id = R.id.main_post_detail_layout;
      ScrollView mainPostDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPostDetailLayout == null) {
        break missingId;
      }

      id = R.id.map_area;
      ConstraintLayout mapArea = ViewBindings.findChildViewById(rootView, id);
      if (mapArea == null) {
        break missingId;
      }

      id = R.id.other_layout;
      ConstraintLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      // Any subclass of EditText in the layout also passes this assignment's cast.
      id = R.id.post_comment_text;
      EditText postCommentText = ViewBindings.findChildViewById(rootView, id);
      if (postCommentText == null) {
        break missingId;
      }

      id = R.id.post_img_recycler;
      RecyclerView postImgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (postImgRecycler == null) {
        break missingId;
      }

      id = R.id.post_social_area;
      ConstraintLayout postSocialArea = ViewBindings.findChildViewById(rootView, id);
      if (postSocialArea == null) {
        break missingId;
      }

      id = R.id.postby_area;
      ConstraintLayout postbyArea = ViewBindings.findChildViewById(rootView, id);
      if (postbyArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.s_layout;
      ConstraintLayout sLayout = ViewBindings.findChildViewById(rootView, id);
      if (sLayout == null) {
        break missingId;
      }

      id = R.id.show_view_layout;
      ConstraintLayout showViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (showViewLayout == null) {
        break missingId;
      }

      id = R.id.survey_area;
      ConstraintLayout surveyArea = ViewBindings.findChildViewById(rootView, id);
      if (surveyArea == null) {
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

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.th_layout;
      ConstraintLayout thLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_post_view_cnt;
      TextView txtPostViewCnt = ViewBindings.findChildViewById(rootView, id);
      if (txtPostViewCnt == null) {
        break missingId;
      }

      id = R.id.txt_share_post;
      TextView txtSharePost = ViewBindings.findChildViewById(rootView, id);
      if (txtSharePost == null) {
        break missingId;
      }

      id = R.id.txt_trans;
      TextView txtTrans = ViewBindings.findChildViewById(rootView, id);
      if (txtTrans == null) {
        break missingId;
      }

      id = R.id.txt_transfer_coin;
      TextView txtTransferCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferCoin == null) {
        break missingId;
      }

      // The last required lookup: getting past this check means every required view was found.
      id = R.id.v_line_gray;
      View vLineGray = ViewBindings.findChildViewById(rootView, id);
      if (vLineGray == null) {
        break missingId;
      }

      // The only place rootView is cast. A root that is not a ConstraintLayout passes every lookup
      // and only then fails here with ClassCastException.
      return new PostDetailFragmentBinding((ConstraintLayout) rootView, addCommentLayout,
          badgeRecycler, btnAddImg, btnEditPost, btnRemoveImage, btnRemovePost, btnSurveyAns,
          btnSurveyGraph, btnSurveyMap, btnTrans, btnTransferCoin, cImgCommentView, cImgProfile,
          commentLayout, commentRecyclerview, commentSetUp, disputeArea, fLayout, frLayout,
          headerPostLayout, icAddComment, icBookmarkPost, icCommentPost, icInfoBtn, icLikePost,
          icMarker, icSharePost, icShowView, imageView3, imageViewt1, imgProfile, inPSocial,
          indicatorsArea, labelPostViewCnt, layoutAddImg, layoutProgressBar, layoutViewImg,
          mainPostDetail, mainPostDetailLayout, mapArea, otherLayout, postCommentText,
          postImgRecycler, postSocialArea, postbyArea, progressBar, sLayout, showViewLayout,
          surveyArea, textView12, textView14, textView40, textView55, thLayout, txtBookmarkPost,
          txtCommentPost, txtDisplayName, txtLikePost, txtPostCreate, txtPostDetail, txtPostHeader,
          txtPostTag, txtPostViewCnt, txtSharePost, txtTrans, txtTransferCoin, vLineGray);
    }
    // The ID always comes from R, so the name resolves. The result has the form
    // package:type/entry, for example "com.talroto.csite:id/btn_add_img".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if every view before txt_trans is present but
    // txt_trans is absent, id was set to R.id.txt_trans just before its null check, so the message
    // names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
