/*
 * Gives typed, final references to the views of the newsfeed_fragment layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up sixteen required children in a fixed order and creates the object only when
 * every one is found. The first absent child stops the search and raises a NullPointerException
 * naming its id. Apart from these references the object holds no state.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

/**
 * Every public field is final and set once by the private constructor, and the only way to get an
 * instance is bind, either directly or through inflate.
 */
public final class NewsfeedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final ConstraintLayout headerPostLayout;

  @NonNull
  public final ImageView icAddPost;

  @NonNull
  public final ImageView icMyPost;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutProgressBarMain;

  @NonNull
  public final RecyclerView postRecyclerview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout searchArea;

  @NonNull
  public final ConstraintLayout searchTxtArea;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView txtAddPost;

  @NonNull
  public final TextView txtMyPost;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final View view20;

  private NewsfeedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearSearch, @NonNull ConstraintLayout headerPostLayout,
      @NonNull ImageView icAddPost, @NonNull ImageView icMyPost, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutProgressBarMain, @NonNull RecyclerView postRecyclerview,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout searchArea,
      @NonNull ConstraintLayout searchTxtArea, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView39, @NonNull TextView txtAddPost, @NonNull TextView txtMyPost,
      @NonNull TextView txtSearch, @NonNull View view20) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.headerPostLayout = headerPostLayout;
    this.icAddPost = icAddPost;
    this.icMyPost = icMyPost;
    this.imageView = imageView;
    this.layoutProgressBarMain = layoutProgressBarMain;
    this.postRecyclerview = postRecyclerview;
    this.progressBar = progressBar;
    this.searchArea = searchArea;
    this.searchTxtArea = searchTxtArea;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView39 = textView39;
    this.txtAddPost = txtAddPost;
    this.txtMyPost = txtMyPost;
    this.txtSearch = txtSearch;
    this.view20 = view20;
  }

  /**
   * Returns ConstraintLayout rather than the View declared by ViewBinding, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false: the root gets no
   * layout params from a container, and the caller must add it to a parent.
   */
  @NonNull
  public static NewsfeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root; when false, parent may be null.
   */
  @NonNull
  public static NewsfeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself, whereas with true
    // LayoutInflater returns the parent and bind would search the wrong view; the parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.newsfeed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching its
    // end means all sixteen views were found.
    missingId: {
      id = R.id.btn_clear_search;
      // The lookup is generic, so a view with this id but a type other than ImageView fails at
      // this assignment with a ClassCastException instead of yielding null.
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.header_post_layout;
      ConstraintLayout headerPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerPostLayout == null) {
        break missingId;
      }

      id = R.id.ic_add_post;
      ImageView icAddPost = ViewBindings.findChildViewById(rootView, id);
      if (icAddPost == null) {
        break missingId;
      }

      id = R.id.ic_my_post;
      ImageView icMyPost = ViewBindings.findChildViewById(rootView, id);
      if (icMyPost == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar_main;
      ConstraintLayout layoutProgressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarMain == null) {
        break missingId;
      }

      id = R.id.post_recyclerview;
      RecyclerView postRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (postRecyclerview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_area;
      ConstraintLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_txt_area;
      ConstraintLayout searchTxtArea = ViewBindings.findChildViewById(rootView, id);
      if (searchTxtArea == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.txt_add_post;
      TextView txtAddPost = ViewBindings.findChildViewById(rootView, id);
      if (txtAddPost == null) {
        break missingId;
      }

      id = R.id.txt_my_post;
      TextView txtMyPost = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPost == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // The root itself is cast, so a tree whose root is not a ConstraintLayout throws a
      // ClassCastException even after every child was found.
      return new NewsfeedFragmentBinding((ConstraintLayout) rootView, btnClearSearch,
          headerPostLayout, icAddPost, icMyPost, imageView, layoutProgressBarMain, postRecyclerview,
          progressBar, searchArea, searchTxtArea, swipeRefreshLayout, textView39, txtAddPost,
          txtMyPost, txtSearch, view20);
    }
    // Turns the numeric id into its full resource name, e.g.
    // com.talroto.csite:id/btn_clear_search, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported: if btn_clear_search and view20 were
    // both absent, the message would name btn_clear_search alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
