/*
 * Holds typed references to the views of the history_fragment layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up ten required children by id, throws on the first one that is absent, and
 * otherwise builds the binding through the private constructor. Every field is final and set once
 * in that constructor, so a binding always reflects the single tree it was made from, and getRoot
 * exposes the top-level ConstraintLayout of that tree.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class HistoryFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given view to ConstraintLayout, so a layout whose
   * root is another type fails with a ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the child found under its matching R.id in bind, and none is null
   * once the binding exists, because bind throws instead of passing a null.
   */
  @NonNull
  public final LinearLayout btnRemoveAll;

  @NonNull
  public final ConstraintLayout footerHisLayout;

  @NonNull
  public final ConstraintLayout headerHisLayout;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout layoutProgressBarMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final View view;

  /**
   * Private so that bind is the only way in, which means every argument has already been checked
   * for null.
   */
  private HistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRemoveAll, @NonNull ConstraintLayout footerHisLayout,
      @NonNull ConstraintLayout headerHisLayout, @NonNull RecyclerView historyRecycler,
      @NonNull ImageView imageView10, @NonNull ConstraintLayout layoutProgressBarMain,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView24, @NonNull View view) {
    this.rootView = rootView;
    this.btnRemoveAll = btnRemoveAll;
    this.footerHisLayout = footerHisLayout;
    this.headerHisLayout = headerHisLayout;
    this.historyRecycler = historyRecycler;
    this.imageView10 = imageView10;
    this.layoutProgressBarMain = layoutProgressBarMain;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView24 = textView24;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is always
    // turned off here; if the inflater attached, it would return the parent rather than the new
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.history_fragment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id naming the
    // first view that was not found, in the order listed.
    missingId: {
      id = R.id.btn_remove_all;
      LinearLayout btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.footer_his_layout;
      ConstraintLayout footerHisLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerHisLayout == null) {
        break missingId;
      }

      id = R.id.header_his_layout;
      ConstraintLayout headerHisLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerHisLayout == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar_main;
      ConstraintLayout layoutProgressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new HistoryFragmentBinding((ConstraintLayout) rootView, btnRemoveAll,
          footerHisLayout, headerHisLayout, historyRecycler, imageView10, layoutProgressBarMain,
          progressBar, swipeRefreshLayout, textView24, view);
    }
    // Example: if btn_remove_all is found but footer_his_layout is not, id still holds
    // R.id.footer_his_layout, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
