/*
 * Binds the 32 child views of R.layout.transfercoin_fragment, plus its ConstraintLayout root, to
 * public final fields. The path is always inflate, then bind, then the private constructor.
 * inflate builds the tree without attaching, optionally adds it to a parent, and passes the root
 * to bind. bind fetches each view by id in field order and stops at the first one that is absent.
 * Because construction happens only after every lookup succeeds, every field of a returned binding
 * is non-null. A layout whose root is not a ConstraintLayout, or whose views have other classes
 * than the fields declare, makes bind throw ClassCastException.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class TransfercoinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackChooseMember;

  @NonNull
  public final Button btnBackSearchMember;

  @NonNull
  public final Button btnSearchMember;

  @NonNull
  public final Button btnTransferCoin;

  @NonNull
  public final LinearLayout chooseMemberLayout;

  @NonNull
  public final TextView coinLabel;

  @NonNull
  public final ConstraintLayout headerTransferLayout;

  @NonNull
  public final ImageView icCoin;

  @NonNull
  public final ImageView icCoin2;

  @NonNull
  public final ImageView icCoin3;

  /**
   * Typed as CircleImageView from the de.hdodenhof circleimageview library, so the layout element
   * with id imgProfile must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ConstraintLayout imgTransferProfileLayout;

  @NonNull
  public final LinearLayout inputCoinLayout;

  @NonNull
  public final ScrollView mainScrollTransfer;

  @NonNull
  public final ConstraintLayout mainTransferLayout;

  @NonNull
  public final RecyclerView memberRecycler;

  @NonNull
  public final TextView mobileLabel;

  /**
   * Filled from the id mobile_layout, not mobileLayout, so a search for the field name will not
   * find the id in the layout XML.
   */
  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView msgAlertUserNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout resultMemberLayout;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final LinearLayout searchMemberLayout;

  @NonNull
  public final TextView transferDesc;

  @NonNull
  public final TextView transferTitle1;

  @NonNull
  public final TextView transferTitle2;

  @NonNull
  public final TextView transferTitle3;

  @NonNull
  public final EditText txtCoin;

  @NonNull
  public final EditText txtMobile;

  @NonNull
  public final EditText txtUsername;

  @NonNull
  public final TextView usernameLabel;

  /**
   * Filled from the id username_layout, the same snake-case pairing as mobileLayout.
   */
  @NonNull
  public final LinearLayout usernameLayout;

  /**
   * Arguments are positional and many share a type: four Buttons, nine TextViews and six
   * LinearLayouts. The call in bind must keep exactly this order, or two views of one type end up
   * in each other's fields without any compile error.
   */
  private TransfercoinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackChooseMember, @NonNull Button btnBackSearchMember,
      @NonNull Button btnSearchMember, @NonNull Button btnTransferCoin,
      @NonNull LinearLayout chooseMemberLayout, @NonNull TextView coinLabel,
      @NonNull ConstraintLayout headerTransferLayout, @NonNull ImageView icCoin,
      @NonNull ImageView icCoin2, @NonNull ImageView icCoin3, @NonNull CircleImageView imgProfile,
      @NonNull ConstraintLayout imgTransferProfileLayout, @NonNull LinearLayout inputCoinLayout,
      @NonNull ScrollView mainScrollTransfer, @NonNull ConstraintLayout mainTransferLayout,
      @NonNull RecyclerView memberRecycler, @NonNull TextView mobileLabel,
      @NonNull LinearLayout mobileLayout, @NonNull TextView msgAlertUserNotFound,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout resultMemberLayout,
      @NonNull TextView resultTitle, @NonNull LinearLayout searchMemberLayout,
      @NonNull TextView transferDesc, @NonNull TextView transferTitle1,
      @NonNull TextView transferTitle2, @NonNull TextView transferTitle3, @NonNull EditText txtCoin,
      @NonNull EditText txtMobile, @NonNull EditText txtUsername, @NonNull TextView usernameLabel,
      @NonNull LinearLayout usernameLayout) {
    this.rootView = rootView;
    this.btnBackChooseMember = btnBackChooseMember;
    this.btnBackSearchMember = btnBackSearchMember;
    this.btnSearchMember = btnSearchMember;
    this.btnTransferCoin = btnTransferCoin;
    this.chooseMemberLayout = chooseMemberLayout;
    this.coinLabel = coinLabel;
    this.headerTransferLayout = headerTransferLayout;
    this.icCoin = icCoin;
    this.icCoin2 = icCoin2;
    this.icCoin3 = icCoin3;
    this.imgProfile = imgProfile;
    this.imgTransferProfileLayout = imgTransferProfileLayout;
    this.inputCoinLayout = inputCoinLayout;
    this.mainScrollTransfer = mainScrollTransfer;
    this.mainTransferLayout = mainTransferLayout;
    this.memberRecycler = memberRecycler;
    this.mobileLabel = mobileLabel;
    this.mobileLayout = mobileLayout;
    this.msgAlertUserNotFound = msgAlertUserNotFound;
    this.progressBar = progressBar;
    this.resultMemberLayout = resultMemberLayout;
    this.resultTitle = resultTitle;
    this.searchMemberLayout = searchMemberLayout;
    this.transferDesc = transferDesc;
    this.transferTitle1 = transferTitle1;
    this.transferTitle2 = transferTitle2;
    this.transferTitle3 = transferTitle3;
    this.txtCoin = txtCoin;
    this.txtMobile = txtMobile;
    this.txtUsername = txtUsername;
    this.usernameLabel = usernameLabel;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View that ViewBinding declares to ConstraintLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static TransfercoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and its layout_
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfercoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root itself. Attaching happens
    // separately below, which keeps bind working on that root and never on parent.
    View root = inflater.inflate(R.layout.transfercoin_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, addView is called on null and
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfercoinFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    missingId: {
      // The lookups follow field order. If both txtCoin and btnSearchMember are absent,
      // btnSearchMember is checked first and is the one named in the exception.
      id = R.id.btnBackChooseMember;
      Button btnBackChooseMember = ViewBindings.findChildViewById(rootView, id);
      if (btnBackChooseMember == null) {
        break missingId;
      }

      id = R.id.btnBackSearchMember;
      Button btnBackSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearchMember == null) {
        break missingId;
      }

      id = R.id.btnSearchMember;
      Button btnSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMember == null) {
        break missingId;
      }

      id = R.id.btnTransferCoin;
      Button btnTransferCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferCoin == null) {
        break missingId;
      }

      id = R.id.chooseMemberLayout;
      LinearLayout chooseMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseMemberLayout == null) {
        break missingId;
      }

      id = R.id.coinLabel;
      TextView coinLabel = ViewBindings.findChildViewById(rootView, id);
      if (coinLabel == null) {
        break missingId;
      }

      id = R.id.headerTransferLayout;
      ConstraintLayout headerTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTransferLayout == null) {
        break missingId;
      }

      id = R.id.icCoin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.icCoin2;
      ImageView icCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (icCoin2 == null) {
        break missingId;
      }

      id = R.id.icCoin3;
      ImageView icCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (icCoin3 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment. A
      // view with this id but another class throws ClassCastException rather than breaking out to
      // the missing-view message.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgTransferProfileLayout;
      ConstraintLayout imgTransferProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferProfileLayout == null) {
        break missingId;
      }

      id = R.id.inputCoinLayout;
      LinearLayout inputCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCoinLayout == null) {
        break missingId;
      }

      id = R.id.mainScrollTransfer;
      ScrollView mainScrollTransfer = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollTransfer == null) {
        break missingId;
      }

      id = R.id.mainTransferLayout;
      ConstraintLayout mainTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTransferLayout == null) {
        break missingId;
      }

      id = R.id.memberRecycler;
      RecyclerView memberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycler == null) {
        break missingId;
      }

      id = R.id.mobileLabel;
      TextView mobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileLabel == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      // The id is written mobile_layout while the variable is mobileLayout. Renaming either side
      // must keep this pairing, or bind fails at this step.
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.msgAlertUserNotFound;
      TextView msgAlertUserNotFound = ViewBindings.findChildViewById(rootView, id);
      if (msgAlertUserNotFound == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultMemberLayout;
      LinearLayout resultMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultMemberLayout == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.searchMemberLayout;
      LinearLayout searchMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMemberLayout == null) {
        break missingId;
      }

      id = R.id.transferDesc;
      TextView transferDesc = ViewBindings.findChildViewById(rootView, id);
      if (transferDesc == null) {
        break missingId;
      }

      id = R.id.transferTitle1;
      TextView transferTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (transferTitle1 == null) {
        break missingId;
      }

      id = R.id.transferTitle2;
      TextView transferTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (transferTitle2 == null) {
        break missingId;
      }

      id = R.id.transferTitle3;
      TextView transferTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (transferTitle3 == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      EditText txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      EditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      EditText txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.usernameLabel;
      TextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      id = R.id.username_layout;
      LinearLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned a view, so every argument is non-null. The cast
      // requires the root to be a ConstraintLayout, matching the type getRoot returns.
      return new TransfercoinFragmentBinding((ConstraintLayout) rootView, btnBackChooseMember,
          btnBackSearchMember, btnSearchMember, btnTransferCoin, chooseMemberLayout, coinLabel,
          headerTransferLayout, icCoin, icCoin2, icCoin3, imgProfile, imgTransferProfileLayout,
          inputCoinLayout, mainScrollTransfer, mainTransferLayout, memberRecycler, mobileLabel,
          mobileLayout, msgAlertUserNotFound, progressBar, resultMemberLayout, resultTitle,
          searchMemberLayout, transferDesc, transferTitle1, transferTitle2, transferTitle3, txtCoin,
          txtMobile, txtUsername, usernameLabel, usernameLayout);
    }
    // id is the lookup that returned null. getResourceName turns it into a "package:id/name"
    // string, for example com.talroto.csite:id/txtCoin, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException whose message carries the resource name, which is
    // the only place the failing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
