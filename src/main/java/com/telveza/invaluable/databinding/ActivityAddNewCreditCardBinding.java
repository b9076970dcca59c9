/*
 * Holds typed references to the views of the activity_add_new_credit_card layout, so screen code
 * reaches them without repeated id lookups. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up each of the 29 child views by id in field order, and the
 * first id it cannot find stops the lookup with a NullPointerException naming that resource. The
 * private constructor runs only when every lookup succeeds, so every public field of a built
 * binding is non-null. The root must be a FrameLayout, because bind casts it to one.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;
import com.verygoodsecurity.vgscollect.widget.CardVerificationCodeEditText;
import com.verygoodsecurity.vgscollect.widget.VGSCardNumberEditText;

@SuppressWarnings("Convert2Diamond")
public final class ActivityAddNewCreditCardBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot. It is kept private, while the child views
   * are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each child field is set once in the constructor from the lookups in bind. Being final, it
   * keeps pointing at the same view object even if the tree is changed later.
   */
  @NonNull
  public final FontEditText address;

  @NonNull
  public final FontTextView addressOnFile;

  @NonNull
  public final FontTextView addressText;

  @NonNull
  public final UnderlinedFontTextView cancel;

  /**
   * An input widget from the card-collection library imported above, typed exactly so that its own
   * methods need no cast.
   */
  @NonNull
  public final CardVerificationCodeEditText cardCvv;

  @NonNull
  public final FontTextView cardCvvText;

  @NonNull
  public final FontEditText cardExpiration;

  @NonNull
  public final FontTextView cardExpirationText;

  /**
   * Also from the card-collection library. bind requires the view with id card_number to be of
   * this class.
   */
  @NonNull
  public final VGSCardNumberEditText cardNumber;

  @NonNull
  public final FontTextView cardNumberText;

  @NonNull
  public final AppCompatImageView ccType;

  @NonNull
  public final FontEditText city;

  @NonNull
  public final FontTextView cityText;

  @NonNull
  public final FontTextView country;

  @NonNull
  public final FontTextView countryText;

  @NonNull
  public final UnderlinedFontTextView done;

  @NonNull
  public final ScrollView mainBody;

  @NonNull
  public final FontEditText nameOnCard;

  @NonNull
  public final FontTextView nameOnCardText;

  @NonNull
  public final FrameLayout progress;

  /**
   * Uses the platform Switch class, so the layout's view with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Switch sameAsShipping;

  @NonNull
  public final LinearLayout scanACard;

  @NonNull
  public final FontEditText state;

  @NonNull
  public final FontTextView stateText;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statesDivider;

  @NonNull
  public final LinearLayout statesLayout;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontEditText zip;

  @NonNull
  public final FontTextView zipText;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument. The
   * parameter order must match the call at the end of bind.
   */
  private ActivityAddNewCreditCardBinding(@NonNull FrameLayout rootView,
      @NonNull FontEditText address, @NonNull FontTextView addressOnFile,
      @NonNull FontTextView addressText, @NonNull UnderlinedFontTextView cancel,
      @NonNull CardVerificationCodeEditText cardCvv, @NonNull FontTextView cardCvvText,
      @NonNull FontEditText cardExpiration, @NonNull FontTextView cardExpirationText,
      @NonNull VGSCardNumberEditText cardNumber, @NonNull FontTextView cardNumberText,
      @NonNull AppCompatImageView ccType, @NonNull FontEditText city,
      @NonNull FontTextView cityText, @NonNull FontTextView country,
      @NonNull FontTextView countryText, @NonNull UnderlinedFontTextView done,
      @NonNull ScrollView mainBody, @NonNull FontEditText nameOnCard,
      @NonNull FontTextView nameOnCardText, @NonNull FrameLayout progress,
      @NonNull Switch sameAsShipping, @NonNull LinearLayout scanACard, @NonNull FontEditText state,
      @NonNull FontTextView stateText, @NonNull View statesDivider,
      @NonNull LinearLayout statesLayout, @NonNull FontTextView title, @NonNull FontEditText zip,
      @NonNull FontTextView zipText) {
    this.rootView = rootView;
    this.address = address;
    this.addressOnFile = addressOnFile;
    this.addressText = addressText;
    this.cancel = cancel;
    this.cardCvv = cardCvv;
    this.cardCvvText = cardCvvText;
    this.cardExpiration = cardExpiration;
    this.cardExpirationText = cardExpirationText;
    this.cardNumber = cardNumber;
    this.cardNumberText = cardNumberText;
    this.ccType = ccType;
    this.city = city;
    this.cityText = cityText;
    this.country = country;
    this.countryText = countryText;
    this.done = done;
    this.mainBody = mainBody;
    this.nameOnCard = nameOnCard;
    this.nameOnCardText = nameOnCardText;
    this.progress = progress;
    this.sameAsShipping = sameAsShipping;
    this.scanACard = scanACard;
    this.state = state;
    this.stateText = stateText;
    this.statesDivider = statesDivider;
    this.statesLayout = statesLayout;
    this.title = title;
    this.zip = zip;
    this.zipText = zipText;
  }

  /**
   * Returns the same root object that was passed to bind, which after inflate is the newly
   * inflated layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root.
   */
  @NonNull
  public static ActivityAddNewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because false is always passed, and the parent is used only to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_add_new_credit_card, parent, false);
    // This branch calls addView on parent, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the expected ids, not only on one produced by inflate.
   */
  @NonNull
  public static ActivityAddNewCreditCardBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Any break in this labeled block jumps past the return to the error code below. Control
    // cannot fall out of the block normally, because it ends with a return.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the descendants of rootView for the id. Its generic result is
      // cast at this assignment, so a view of another class throws ClassCastException here rather
      // than the missing-view error.
      FontEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_on_file;
      FontTextView addressOnFile = ViewBindings.findChildViewById(rootView, id);
      if (addressOnFile == null) {
        break missingId;
      }

      id = R.id.address_text;
      FontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.cancel;
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.card_cvv;
      CardVerificationCodeEditText cardCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv == null) {
        break missingId;
      }

      id = R.id.card_cvv_text;
      FontTextView cardCvvText = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvText == null) {
        break missingId;
      }

      id = R.id.card_expiration;
      FontEditText cardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiration == null) {
        break missingId;
      }

      id = R.id.card_expiration_text;
      FontTextView cardExpirationText = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationText == null) {
        break missingId;
      }

      id = R.id.card_number;
      VGSCardNumberEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_text;
      FontTextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.cc_type;
      AppCompatImageView ccType = ViewBindings.findChildViewById(rootView, id);
      if (ccType == null) {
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

      id = R.id.done;
      UnderlinedFontTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.main_body;
      ScrollView mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.name_on_card;
      FontEditText nameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCard == null) {
        break missingId;
      }

      id = R.id.name_on_card_text;
      FontTextView nameOnCardText = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardText == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.same_as_shipping;
      Switch sameAsShipping = ViewBindings.findChildViewById(rootView, id);
      if (sameAsShipping == null) {
        break missingId;
      }

      id = R.id.scan_a_card;
      LinearLayout scanACard = ViewBindings.findChildViewById(rootView, id);
      if (scanACard == null) {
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

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zip;
      FontEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zip_text;
      FontTextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // Reached only after all 29 lookups have succeeded. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ActivityAddNewCreditCardBinding((FrameLayout) rootView, address, addressOnFile,
          addressText, cancel, cardCvv, cardCvvText, cardExpiration, cardExpirationText, cardNumber,
          cardNumberText, ccType, city, cityText, country, countryText, done, mainBody, nameOnCard,
          nameOnCardText, progress, sameAsShipping, scanACard, state, stateText, statesDivider,
          statesLayout, title, zip, zipText);
    }
    // getResourceName turns the numeric id into its full name, such as a package:id/zip style
    // name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If several views are absent, each later one shows up
    // only after the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
