/*
 * Inflates or wraps the privacypolicy_fragment layout and holds its ConstraintLayout root plus a
 * header layout, a ScrollView and two TextViews. The inflate overloads funnel into bind. bind
 * finds each view under the root in field order and stops at the first missing one, reporting its
 * resource name. It builds an instance only when all four views are present.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroto.csite.R;

public final class PrivacypolicyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerPolicyLayout;

  @NonNull
  public final ScrollView mainScrollProfile;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView txtPolicy;

  /**
   * Reached only from bind, so all four view arguments are already known to be non-null.
   */
  private PrivacypolicyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerPolicyLayout, @NonNull ScrollView mainScrollProfile,
      @NonNull TextView textView53, @NonNull TextView txtPolicy) {
    this.rootView = rootView;
    this.headerPolicyLayout = headerPolicyLayout;
    this.mainScrollProfile = mainScrollProfile;
    this.textView53 = textView53;
    this.txtPolicy = txtPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.privacypolicy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacypolicyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Leaving this block by break means one of the four ids was not found; id then holds that id.
    missingId: {
      id = R.id.header_policy_layout;
      ConstraintLayout headerPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerPolicyLayout == null) {
        break missingId;
      }

      id = R.id.main_scroll_profile;
      ScrollView mainScrollProfile = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollProfile == null) {
        break missingId;
      }

      // A view with id textView53 that is not a TextView throws ClassCastException on this
      // assignment.
      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.txt_policy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new PrivacypolicyFragmentBinding((ConstraintLayout) rootView, headerPolicyLayout,
          mainScrollProfile, textView53, txtPolicy);
    }
    // The message carries the full resource name, for example one ending in id/txt_policy if only
    // that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
