/*
 * Binds the fragment_account layout, a FrameLayout root with 48 required child views, to public
 * final fields so callers can reach text fields, labels, check boxes, buttons and containers
 * without findViewById calls. inflate creates the tree and delegates to bind. bind looks up each
 * id in a fixed order, stops at the first one that is absent, and throws a NullPointerException
 * that names it. Only a complete lookup reaches the private constructor, so every field of a
 * returned binding is non-null and refers to a view inside rootView.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontAutoCompleteTextView;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the
 * views of the single tree it was built from. Inflating again yields a new binding rather than
 * updating this one.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as FrameLayout
   * rather than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * address is a FontAutoCompleteTextView, the only auto-complete field here. Its lookup comes
   * first, so it is the id reported when bind is given a view with none of these children.
   */
  @NonNull
  public final FontAutoCompleteTextView address;

  /**
   * addressClear is an AppCompatImageView, as are changePasswordButton, getVerifiedIcon,
   * verificationInfo, verificationStatusIcon and vipInfo. A view under any of these ids that is
   * not an AppCompatImageView fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView addressClear;

  @NonNull
  public final FontTextView addressText;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final AppCompatImageView changePasswordButton;

  /**
   * Declared as a plain View, so a view of any class placed under change_password_divider passes
   * the lookup; only its presence is checked.
   */
  @NonNull
  public final View changePasswordDivider;

  @NonNull
  public final FontEditText city;

  @NonNull
  public final FontTextView cityText;

  @NonNull
  public final FontTextView country;

  @NonNull
  public final FontTextView countryText;

  /**
   * Declared as a plain Button, unlike the Font-prefixed widgets used for most text. The lookup
   * only requires that a view with id e exists and is a Button.
   */
  @NonNull
  public final Button e;

  @NonNull
  public final FontEditText email;

  @NonNull
  public final FontTextView emailText;

  @NonNull
  public final Button f;

  @NonNull
  public final FontEditText firstName;

  @NonNull
  public final FontTextView firstNameText;

  @NonNull
  public final AppCompatImageView getVerifiedIcon;

  @NonNull
  public final FontTextView getVerifiedText;

  @NonNull
  public final Button i;

  @NonNull
  public final LinearLayout kycQuickTestLayout;

  @NonNull
  public final FontEditText lastName;

  @NonNull
  public final FontTextView lastNameText;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final Button p;

  @NonNull
  public final FontEditText phone;

  @NonNull
  public final FontTextView phoneText;

  /**
   * progress has the same class as the root, FrameLayout, but it is a separate child found by
   * R.id.progress, not the root itself.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Button r;

  @NonNull
  public final Button s;

  @NonNull
  public final CheckBox sendNewsLetter;

  @NonNull
  public final CheckBox sendNotificationEmails;

  @NonNull
  public final CheckBox sendReminderEmails;

  @NonNull
  public final LinearLayout signOut;

  @NonNull
  public final FontEditText state;

  @NonNull
  public final FontTextView stateText;

  /**
   * Like changePasswordDivider, this is typed as a plain View, so only the presence of the id
   * matters.
   */
  @NonNull
  public final View statesDivider;

  @NonNull
  public final LinearLayout statesLayout;

  @NonNull
  public final FontTextView verification;

  @NonNull
  public final AppCompatImageView verificationInfo;

  @NonNull
  public final LinearLayout verificationLayout;

  @NonNull
  public final FontTextView verificationStatus;

  @NonNull
  public final AppCompatImageView verificationStatusIcon;

  /**
   * vip, vipBidderLayout and vipBidderStatusLayout are LinearLayout containers bound separately.
   * Each id must be present on its own, even if one of them is nested in another.
   */
  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final LinearLayout vipBidderLayout;

  @NonNull
  public final LinearLayout vipBidderStatusLayout;

  @NonNull
  public final AppCompatImageView vipInfo;

  @NonNull
  public final FontEditText zip;

  @NonNull
  public final FontTextView zipText;

  /**
   * The arguments are positional, and many share a type: six Buttons, seven FontEditText and
   * thirteen FontTextView views. Swapping two arguments of the same type in the call from bind
   * would still compile but would bind each field to the wrong view, so the parameter order must
   * stay matched to that call.
   */
  private FragmentAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FontAutoCompleteTextView address, @NonNull AppCompatImageView addressClear,
      @NonNull FontTextView addressText, @NonNull LinearLayout changePassword,
      @NonNull AppCompatImageView changePasswordButton, @NonNull View changePasswordDivider,
      @NonNull FontEditText city, @NonNull FontTextView cityText, @NonNull FontTextView country,
      @NonNull FontTextView countryText, @NonNull Button e, @NonNull FontEditText email,
      @NonNull FontTextView emailText, @NonNull Button f, @NonNull FontEditText firstName,
      @NonNull FontTextView firstNameText, @NonNull AppCompatImageView getVerifiedIcon,
      @NonNull FontTextView getVerifiedText, @NonNull Button i,
      @NonNull LinearLayout kycQuickTestLayout, @NonNull FontEditText lastName,
      @NonNull FontTextView lastNameText, @NonNull ScrollView main, @NonNull Button p,
      @NonNull FontEditText phone, @NonNull FontTextView phoneText,
      @NonNull FrameLayout progress, @NonNull Button r, @NonNull Button s,
      @NonNull CheckBox sendNewsLetter, @NonNull CheckBox sendNotificationEmails,
      @NonNull CheckBox sendReminderEmails, @NonNull LinearLayout signOut,
      @NonNull FontEditText state, @NonNull FontTextView stateText,
      @NonNull View statesDivider, @NonNull LinearLayout statesLayout,
      @NonNull FontTextView verification, @NonNull AppCompatImageView verificationInfo,
      @NonNull LinearLayout verificationLayout, @NonNull FontTextView verificationStatus,
      @NonNull AppCompatImageView verificationStatusIcon, @NonNull LinearLayout vip,
      @NonNull LinearLayout vipBidderLayout, @NonNull LinearLayout vipBidderStatusLayout,
      @NonNull AppCompatImageView vipInfo, @NonNull FontEditText zip,
      @NonNull FontTextView zipText) {
    // These are plain assignments with no checks. Non-null values are guaranteed only because
    // bind, the sole caller of this private constructor, has verified each view first.
    this.rootView = rootView;
    this.address = address;
    this.addressClear = addressClear;
    this.addressText = addressText;
    this.changePassword = changePassword;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordDivider = changePasswordDivider;
    this.city = city;
    this.cityText = cityText;
    this.country = country;
    this.countryText = countryText;
    this.e = e;
    this.email = email;
    this.emailText = emailText;
    this.f = f;
    this.firstName = firstName;
    this.firstNameText = firstNameText;
    this.getVerifiedIcon = getVerifiedIcon;
    this.getVerifiedText = getVerifiedText;
    this.i = i;
    this.kycQuickTestLayout = kycQuickTestLayout;
    this.lastName = lastName;
    this.lastNameText = lastNameText;
    this.main = main;
    this.p = p;
    this.phone = phone;
    this.phoneText = phoneText;
    this.progress = progress;
    this.r = r;
    this.s = s;
    this.sendNewsLetter = sendNewsLetter;
    this.sendNotificationEmails = sendNotificationEmails;
    this.sendReminderEmails = sendReminderEmails;
    this.signOut = signOut;
    this.state = state;
    this.stateText = stateText;
    this.statesDivider = statesDivider;
    this.statesLayout = statesLayout;
    this.verification = verification;
    this.verificationInfo = verificationInfo;
    this.verificationLayout = verificationLayout;
    this.verificationStatus = verificationStatus;
    this.verificationStatusIcon = verificationStatusIcon;
    this.vip = vip;
    this.vipBidderLayout = vipBidderLayout;
    this.vipBidderStatusLayout = vipBidderStatusLayout;
    this.vipInfo = vipInfo;
    this.zip = zip;
    this.zipText = zipText;
  }

  /**
   * Returns the same FrameLayout the binding was built from. The covariant FrameLayout return type
   * narrows ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout_ attributes against that container's
    // LayoutParams type. Attaching is forced to false, so adding the view stays a separate,
    // explicit step.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // A non-null parent is required when this is true, because a null parent makes addView throw
    // NullPointerException. The view is attached before bind runs, so a failed lookup leaves it
    // inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks follow the resource names alphabetically, and this order fixes which id is
    // reported. For example, if address_text and zip are both missing, the lookup breaks at
    // address_text, the third check, and zip is never examined.
    missingId: {
      id = R.id.address;
      // findChildViewById is generic, so assigning its result to a typed local casts it. A view of
      // a different class under this id throws ClassCastException here instead of yielding null.
      FontAutoCompleteTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_clear;
      AppCompatImageView addressClear = ViewBindings.findChildViewById(rootView, id);
      if (addressClear == null) {
        break missingId;
      }

      id = R.id.address_text;
      FontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.change_password;
      LinearLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_password_button;
      AppCompatImageView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.change_password_divider;
      View changePasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDivider == null) {
        break missingId;
      }

      id = R.id.city;
      FontEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_text;
      FontTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.country;
      FontTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_text;
      FontTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      // Single-letter ids such as e, f, i, p, r and s are looked up exactly like the named ones.
      // Each must exist and be a Button.
      id = R.id.e;
      Button e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.email;
      FontEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_text;
      FontTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.f;
      Button f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.first_name;
      FontEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_text;
      FontTextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.get_verified_icon;
      AppCompatImageView getVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (getVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.get_verified_text;
      FontTextView getVerifiedText = ViewBindings.findChildViewById(rootView, id);
      if (getVerifiedText == null) {
        break missingId;
      }

      id = R.id.i;
      Button i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.kyc_quick_test_layout;
      LinearLayout kycQuickTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycQuickTestLayout == null) {
        break missingId;
      }

      id = R.id.last_name;
      FontEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_text;
      FontTextView lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      // main is looked up like any other id. Views nested inside this ScrollView are still found,
      // because the search covers the whole subtree under rootView.
      id = R.id.main;
      ScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.p;
      Button p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.phone;
      FontEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_text;
      FontTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.r;
      Button r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      Button s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      // The three CheckBox lookups only confirm that the views exist. Their checked state stays as
      // the layout defines it, since bind changes nothing on any view.
      id = R.id.send_news_letter;
      CheckBox sendNewsLetter = ViewBindings.findChildViewById(rootView, id);
      if (sendNewsLetter == null) {
        break missingId;
      }

      id = R.id.send_notification_emails;
      CheckBox sendNotificationEmails = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationEmails == null) {
        break missingId;
      }

      id = R.id.send_reminder_emails;
      CheckBox sendReminderEmails = ViewBindings.findChildViewById(rootView, id);
      if (sendReminderEmails == null) {
        break missingId;
      }

      id = R.id.sign_out;
      LinearLayout signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.state;
      FontEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_text;
      FontTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // states_divider and states_layout are required like every other id. A fragment_account
      // layout without them fails bind, even if the caller never touches these fields.
      id = R.id.states_divider;
      View statesDivider = ViewBindings.findChildViewById(rootView, id);
      if (statesDivider == null) {
        break missingId;
      }

      id = R.id.states_layout;
      LinearLayout statesLayout = ViewBindings.findChildViewById(rootView, id);
      if (statesLayout == null) {
        break missingId;
      }

      id = R.id.verification;
      FontTextView verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      id = R.id.verification_info;
      AppCompatImageView verificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (verificationInfo == null) {
        break missingId;
      }

      id = R.id.verification_layout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      id = R.id.verification_status;
      FontTextView verificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (verificationStatus == null) {
        break missingId;
      }

      id = R.id.verification_status_icon;
      AppCompatImageView verificationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationStatusIcon == null) {
        break missingId;
      }

      id = R.id.vip;
      LinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip_bidder_layout;
      LinearLayout vipBidderLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBidderLayout == null) {
        break missingId;
      }

      id = R.id.vip_bidder_status_layout;
      LinearLayout vipBidderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBidderStatusLayout == null) {
        break missingId;
      }

      id = R.id.vip_info;
      AppCompatImageView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      id = R.id.zip;
      FontEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // zip_text is the last lookup, so it is reported only when every other id was found.
      id = R.id.zip_text;
      FontTextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // The cast requires the top view of fragment_account to be a FrameLayout. A different root
      // class throws ClassCastException after all 48 child lookups have succeeded.
      return new FragmentAccountBinding((FrameLayout) rootView, address, addressClear, addressText,
          changePassword, changePasswordButton, changePasswordDivider, city, cityText, country,
          countryText, e, email, emailText, f, firstName, firstNameText, getVerifiedIcon,
          getVerifiedText, i, kycQuickTestLayout, lastName, lastNameText, main, p, phone, phoneText,
          progress, r, s, sendNewsLetter, sendNotificationEmails, sendReminderEmails, signOut,
          state, stateText, statesDivider, statesLayout, verification, verificationInfo,
          verificationLayout, verificationStatus, verificationStatusIcon, vip, vipBidderLayout,
          vipBidderStatusLayout, vipInfo, zip, zipText);
    }
    // getResourceName returns the full name with package and type, for example
    // "com.telveza.invaluable:id/zip_text", so the message pinpoints the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partial binding.
    // The exception passes through inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
