/*
 * Binds the views of the R.layout.myprofile_fragment layout to typed, final fields, so callers
 * reach each child without calling findViewById themselves. Either inflate overload builds the
 * view tree and hands its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up every required child by resource ID and, only if all are present, passes
 * them to the private constructor. A child missing from the tree stops the lookup at the first
 * absent ID and raises a NullPointerException naming it, so an instance is never built with a null
 * field. The binding keeps no state besides these references, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.talroto.csite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.talroto.csite.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds references only and attaches no listeners, so a caller that keeps a binding also keeps
 * every referenced view, and through them the whole tree, reachable.
 */
public final class MyprofileFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to ConstraintLayout, so the
   * layout's top element must be one, or the binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once, from bind's lookup of the matching R.id.
   * The field name is the ID with underscores turned into camel case, e.g. R.id.btn_add_img
   * becomes btnAddImg and R.id.main_scroll_profile becomes mainScrollProfile.
   */
  @NonNull
  public final RecyclerView badgeRecycler;

  @NonNull
  public final ConstraintLayout btnAddImg;

  @NonNull
  public final ImageView btnBirthDayPublic;

  @NonNull
  public final ImageView btnEmailPublic;

  @NonNull
  public final TextView btnGender1;

  @NonNull
  public final TextView btnGender2;

  @NonNull
  public final TextView btnGender3;

  @NonNull
  public final ImageView btnGenderPublic;

  @NonNull
  public final LoginButton btnLoginFB;

  @NonNull
  public final ImageView btnTelPublic;

  @NonNull
  public final ImageView btnUnLinkFB;

  @NonNull
  public final ConstraintLayout cardIdArea;

  @NonNull
  public final ConstraintLayout emailArea;

  @NonNull
  public final ConstraintLayout headerProfileLayout;

  @NonNull
  public final ImageView icDelAccount;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final TextView labelViewEmail;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ScrollView mainScrollProfile;

  /**
   * Typed as CircleImageView rather than plain ImageView, so callers can use that subclass's
   * methods without a cast. The layout must declare that class, or a subclass, at this ID.
   */
  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final ConstraintLayout profileImgArea;

  @NonNull
  public final LinearLayout profileMainLayout;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView433;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView444;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  /**
   * The EditText fields give callers direct access to the text widgets; no text is read, stored or
   * validated anywhere in this class.
   */
  @NonNull
  public final EditText txtBirthDay;

  @NonNull
  public final EditText txtCardId;

  @NonNull
  public final TextView txtDelAccount;

  @NonNull
  public final EditText txtDisplayName;

  @NonNull
  public final EditText txtFullName;

  @NonNull
  public final EditText txtMemberEmail;

  @NonNull
  public final EditText txtMemberTel;

  @NonNull
  public final TextView txtViewMemberEmail;

  @NonNull
  public final View view;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so bind is the only way to create a binding. It stores each argument unchanged. Many
   * parameters share a type (TextView, ImageView, LinearLayout), so the argument order at the
   * return in bind must match this list exactly; a swap would still compile and silently bind
   * fields to the wrong views.
   */
  private MyprofileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView badgeRecycler, @NonNull ConstraintLayout btnAddImg,
      @NonNull ImageView btnBirthDayPublic, @NonNull ImageView btnEmailPublic,
      @NonNull TextView btnGender1, @NonNull TextView btnGender2, @NonNull TextView btnGender3,
      @NonNull ImageView btnGenderPublic, @NonNull LoginButton btnLoginFB,
      @NonNull ImageView btnTelPublic, @NonNull ImageView btnUnLinkFB,
      @NonNull ConstraintLayout cardIdArea, @NonNull ConstraintLayout emailArea,
      @NonNull ConstraintLayout headerProfileLayout, @NonNull ImageView icDelAccount,
      @NonNull ImageView imageView11, @NonNull ImageView imageView21,
      @NonNull ImageView imageView22, @NonNull TextView labelViewEmail,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout5,
      @NonNull ScrollView mainScrollProfile, @NonNull CircleImageView profileImg,
      @NonNull ConstraintLayout profileImgArea, @NonNull LinearLayout profileMainLayout,
      @NonNull TextView textView22, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView textView38, @NonNull TextView textView43,
      @NonNull TextView textView433, @NonNull TextView textView44, @NonNull TextView textView444,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView textView49, @NonNull EditText txtBirthDay,
      @NonNull EditText txtCardId, @NonNull TextView txtDelAccount,
      @NonNull EditText txtDisplayName, @NonNull EditText txtFullName,
      @NonNull EditText txtMemberEmail, @NonNull EditText txtMemberTel,
      @NonNull TextView txtViewMemberEmail, @NonNull View view, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.badgeRecycler = badgeRecycler;
    this.btnAddImg = btnAddImg;
    this.btnBirthDayPublic = btnBirthDayPublic;
    this.btnEmailPublic = btnEmailPublic;
    this.btnGender1 = btnGender1;
    this.btnGender2 = btnGender2;
    this.btnGender3 = btnGender3;
    this.btnGenderPublic = btnGenderPublic;
    this.btnLoginFB = btnLoginFB;
    this.btnTelPublic = btnTelPublic;
    this.btnUnLinkFB = btnUnLinkFB;
    this.cardIdArea = cardIdArea;
    this.emailArea = emailArea;
    this.headerProfileLayout = headerProfileLayout;
    this.icDelAccount = icDelAccount;
    this.imageView11 = imageView11;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.labelViewEmail = labelViewEmail;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.mainScrollProfile = mainScrollProfile;
    this.profileImg = profileImg;
    this.profileImgArea = profileImgArea;
    this.profileMainLayout = profileMainLayout;
    this.textView22 = textView22;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView43 = textView43;
    this.textView433 = textView433;
    this.textView44 = textView44;
    this.textView444 = textView444;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.txtBirthDay = txtBirthDay;
    this.txtCardId = txtCardId;
    this.txtDelAccount = txtDelAccount;
    this.txtDisplayName = txtDisplayName;
    this.txtFullName = txtFullName;
    this.txtMemberEmail = txtMemberEmail;
    this.txtMemberTel = txtMemberTel;
    this.txtViewMemberEmail = txtViewMemberEmail;
    this.view = view;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the root
   * without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container. Use the three-argument form when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static MyprofileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters suited to it even when
   * attachToParent is false. attachToParent true with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static MyprofileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent. Passing true here would return the parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.myprofile_fragment, parent, false);
    // Attaching happens after inflation, which keeps root as the value handed to bind whether or
    // not the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here. When attachToParent was true, the view has already
    // been added to parent and stays added.
    return bind(root);
  }

  /**
   * Returns a new binding on every call and searches only below rootView. If rootView is not a
   * ViewGroup, findChildViewById finds nothing, so bind fails at the first ID.
   */
  @NonNull
  public static MyprofileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every missing view one exit: each break jumps past the return to the
    // error code. Because id is assigned just before each lookup, it still holds the ID that
    // failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error reports only
      // the first. For example, if both badgeRecycler and view9 are absent, the message names
      // badgeRecycler.
      id = R.id.badgeRecycler;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID. The result's type comes from the variable declaration, so a
      // view of another class at this ID throws ClassCastException instead of breaking out.
      RecyclerView badgeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (badgeRecycler == null) {
        break missingId;
      }

      id = R.id.btn_add_img;
      ConstraintLayout btnAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImg == null) {
        break missingId;
      }

      id = R.id.btnBirthDayPublic;
      ImageView btnBirthDayPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthDayPublic == null) {
        break missingId;
      }

      id = R.id.btnEmailPublic;
      ImageView btnEmailPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailPublic == null) {
        break missingId;
      }

      id = R.id.btnGender1;
      TextView btnGender1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGender1 == null) {
        break missingId;
      }

      id = R.id.btnGender2;
      TextView btnGender2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGender2 == null) {
        break missingId;
      }

      id = R.id.btnGender3;
      TextView btnGender3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGender3 == null) {
        break missingId;
      }

      id = R.id.btnGenderPublic;
      ImageView btnGenderPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderPublic == null) {
        break missingId;
      }

      id = R.id.btnLoginFB;
      // LoginButton comes from the Facebook SDK. The layout must declare that class at this ID;
      // the lookup checks its type the same way as the platform views.
      LoginButton btnLoginFB = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFB == null) {
        break missingId;
      }

      id = R.id.btnTelPublic;
      ImageView btnTelPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnTelPublic == null) {
        break missingId;
      }

      id = R.id.btnUnLinkFB;
      ImageView btnUnLinkFB = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLinkFB == null) {
        break missingId;
      }

      id = R.id.cardIdArea;
      ConstraintLayout cardIdArea = ViewBindings.findChildViewById(rootView, id);
      if (cardIdArea == null) {
        break missingId;
      }

      id = R.id.emailArea;
      ConstraintLayout emailArea = ViewBindings.findChildViewById(rootView, id);
      if (emailArea == null) {
        break missingId;
      }

      id = R.id.header_profile_layout;
      ConstraintLayout headerProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerProfileLayout == null) {
        break missingId;
      }

      id = R.id.icDelAccount;
      ImageView icDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (icDelAccount == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.labelViewEmail;
      TextView labelViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelViewEmail == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.main_scroll_profile;
      ScrollView mainScrollProfile = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollProfile == null) {
        break missingId;
      }

      id = R.id.profileImg;
      CircleImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profile_img_area;
      ConstraintLayout profileImgArea = ViewBindings.findChildViewById(rootView, id);
      if (profileImgArea == null) {
        break missingId;
      }

      id = R.id.profile_main_layout;
      LinearLayout profileMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileMainLayout == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView433;
      TextView textView433 = ViewBindings.findChildViewById(rootView, id);
      if (textView433 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView444;
      TextView textView444 = ViewBindings.findChildViewById(rootView, id);
      if (textView444 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.txtBirthDay;
      EditText txtBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDay == null) {
        break missingId;
      }

      id = R.id.txtCardId;
      EditText txtCardId = ViewBindings.findChildViewById(rootView, id);
      if (txtCardId == null) {
        break missingId;
      }

      id = R.id.txtDelAccount;
      TextView txtDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDelAccount == null) {
        break missingId;
      }

      id = R.id.txtDisplayName;
      EditText txtDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayName == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      EditText txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtMemberEmail;
      EditText txtMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberEmail == null) {
        break missingId;
      }

      id = R.id.txtMemberTel;
      EditText txtMemberTel = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberTel == null) {
        break missingId;
      }

      id = R.id.txtViewMemberEmail;
      TextView txtViewMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMemberEmail == null) {
        break missingId;
      }

      id = R.id.view;
      // view, view8 and view9 are fetched as plain View, so any class declared at those IDs
      // passes. Only an absent ID can stop the binding at these three lookups.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      // This is the last lookup; when it succeeds, control falls through to the return. A new
      // required view must be looked up before that return and added, in matching position, to
      // both the constructor call and the constructor's parameter list.
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The cast of
      // rootView happens here, after all lookups, so a root of the wrong class is reported only
      // when every child is present.
      return new MyprofileFragmentBinding((ConstraintLayout) rootView, badgeRecycler, btnAddImg,
          btnBirthDayPublic, btnEmailPublic, btnGender1, btnGender2, btnGender3, btnGenderPublic,
          btnLoginFB, btnTelPublic, btnUnLinkFB, cardIdArea, emailArea, headerProfileLayout,
          icDelAccount, imageView11, imageView21, imageView22, labelViewEmail, linearLayout,
          linearLayout2, linearLayout3, linearLayout5, mainScrollProfile, profileImg,
          profileImgArea, profileMainLayout, textView22, textView35, textView36, textView37,
          textView38, textView43, textView433, textView44, textView444, textView45, textView46,
          textView47, textView48, textView49, txtBirthDay, txtCardId, txtDelAccount, txtDisplayName,
          txtFullName, txtMemberEmail, txtMemberTel, txtViewMemberEmail, view, view8, view9);
    }
    // Reached only through a break. The local name missingId reuses the label's name, which Java
    // allows because labels and variables live in separate namespaces. getResourceName turns the
    // numeric ID back into its package:type/entry form, e.g. <package>:id/badgeRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, e.g. "Missing required view with ID:
    // <package>:id/view9". The exception type is NullPointerException, so callers can tell this
    // failure from other null errors only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
