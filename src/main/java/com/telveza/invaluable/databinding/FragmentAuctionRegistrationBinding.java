/*
 * Holds typed references to the views of R.layout.fragment_auction_registration: a FrameLayout
 * root and twenty-eight required child views. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the new root to bind, or by calling bind directly
 * on a tree that already contains this layout. bind looks up every child by id and builds the
 * object only after all of them are found, so every public field is non-null for as long as the
 * instance exists. If any child is absent, bind throws a NullPointerException that names the
 * missing resource id, and no object is built.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentAuctionRegistrationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to FrameLayout, so the outermost
   * element of the layout must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout acceptOnlinePaymentLayout;

  @NonNull
  public final FontTextView acceptsOnlinePayment;

  @NonNull
  public final AppCompatImageView addPaymentMethodIcon;

  @NonNull
  public final AppCompatImageView addShippingAddressIcon;

  @NonNull
  public final AppCompatImageView amex;

  @NonNull
  public final UnderlinedFontTextView cancel;

  @NonNull
  public final FontTextView cardExpiration;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final CardView creditCard;

  @NonNull
  public final FontTextView creditCardChargeInfo;

  @NonNull
  public final AppCompatImageView creditCardChevron;

  @NonNull
  public final AppCompatImageView creditCardIcon;

  @NonNull
  public final LinearLayout creditCardLayout;

  @NonNull
  public final FontTextView creditCardNumber;

  @NonNull
  public final FontTextView creditCardText;

  @NonNull
  public final AppCompatImageView discover;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final AppCompatImageView master;

  /**
   * Declared as a FrameLayout, not a ProgressBar. The view under progress_bar in this layout must
   * therefore be a FrameLayout or a subclass; a view of another class fails in bind with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FontTextView shipTo;

  @NonNull
  public final AppCompatImageView shipToIcon;

  @NonNull
  public final CardView shipping;

  @NonNull
  public final FontTextView shippingAddress;

  @NonNull
  public final AppCompatImageView shippingAddressChevron;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final FontButton submitRegistrationButton;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final AppCompatImageView visa;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null. The constructor only stores the references and does no checks of its own.
   */
  private FragmentAuctionRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout acceptOnlinePaymentLayout,
      @NonNull FontTextView acceptsOnlinePayment, @NonNull AppCompatImageView addPaymentMethodIcon,
      @NonNull AppCompatImageView addShippingAddressIcon, @NonNull AppCompatImageView amex,
      @NonNull UnderlinedFontTextView cancel, @NonNull FontTextView cardExpiration,
      @NonNull AppCompatImageView cardImage, @NonNull CardView creditCard,
      @NonNull FontTextView creditCardChargeInfo, @NonNull AppCompatImageView creditCardChevron,
      @NonNull AppCompatImageView creditCardIcon, @NonNull LinearLayout creditCardLayout,
      @NonNull FontTextView creditCardNumber, @NonNull FontTextView creditCardText,
      @NonNull AppCompatImageView discover, @NonNull ScrollView mainLayout,
      @NonNull AppCompatImageView master, @NonNull FrameLayout progressBar,
      @NonNull FontTextView shipTo, @NonNull AppCompatImageView shipToIcon,
      @NonNull CardView shipping, @NonNull FontTextView shippingAddress,
      @NonNull AppCompatImageView shippingAddressChevron, @NonNull LinearLayout shippingLayout,
      @NonNull FontButton submitRegistrationButton, @NonNull FontTextView title,
      @NonNull AppCompatImageView visa) {
    this.rootView = rootView;
    this.acceptOnlinePaymentLayout = acceptOnlinePaymentLayout;
    this.acceptsOnlinePayment = acceptsOnlinePayment;
    this.addPaymentMethodIcon = addPaymentMethodIcon;
    this.addShippingAddressIcon = addShippingAddressIcon;
    this.amex = amex;
    this.cancel = cancel;
    this.cardExpiration = cardExpiration;
    this.cardImage = cardImage;
    this.creditCard = creditCard;
    this.creditCardChargeInfo = creditCardChargeInfo;
    this.creditCardChevron = creditCardChevron;
    this.creditCardIcon = creditCardIcon;
    this.creditCardLayout = creditCardLayout;
    this.creditCardNumber = creditCardNumber;
    this.creditCardText = creditCardText;
    this.discover = discover;
    this.mainLayout = mainLayout;
    this.master = master;
    this.progressBar = progressBar;
    this.shipTo = shipTo;
    this.shipToIcon = shipToIcon;
    this.shipping = shipping;
    this.shippingAddress = shippingAddress;
    this.shippingAddressChevron = shippingAddressChevron;
    this.shippingLayout = shippingLayout;
    this.submitRegistrationButton = submitRegistrationButton;
    this.title = title;
    this.visa = visa;
  }

  /**
   * Returns the same view that was passed to bind. It is typed as FrameLayout rather than View, so
   * callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater turns none of the root's layout_ attributes into
   * LayoutParams, and the root is returned detached. The caller must attach it somewhere later.
   */
  @NonNull
  public static FragmentAuctionRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, which lets the inflater build LayoutParams of
    // the parent's type for the root without attaching it. The explicit addView below then adds
    // the root using those params.
    View root = inflater.inflate(R.layout.fragment_auction_registration, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree that contains this layout. Children are looked up in a fixed
   * order, alphabetical by field name, so when several are missing only the first one in that
   * order is reported. The FrameLayout cast of rootView runs only after all twenty-eight lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentAuctionRegistrationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the failing id. The
      // labeled block lets all twenty-eight checks share the single throw at the end instead of
      // repeating it.
      id = R.id.accept_online_payment_layout;
      // findChildViewById searches the subtrees of rootView's children but not rootView itself,
      // and returns null when no view has the id. If several descendants share an id, it returns
      // the one in the earliest child subtree. The generic result takes its class from the
      // variable it is assigned to, so a view of another class under this id throws a
      // ClassCastException here.
      LinearLayout acceptOnlinePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptOnlinePaymentLayout == null) {
        break missingId;
      }

      id = R.id.accepts_online_payment;
      FontTextView acceptsOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (acceptsOnlinePayment == null) {
        break missingId;
      }

      id = R.id.add_payment_method_icon;
      AppCompatImageView addPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_icon;
      AppCompatImageView addShippingAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addShippingAddressIcon == null) {
        break missingId;
      }

      id = R.id.amex;
      AppCompatImageView amex = ViewBindings.findChildViewById(rootView, id);
      if (amex == null) {
        break missingId;
      }

      id = R.id.cancel;
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.card_expiration;
      FontTextView cardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiration == null) {
        break missingId;
      }

      id = R.id.card_image;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.credit_card;
      CardView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.credit_card_charge_info;
      FontTextView creditCardChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditCardChargeInfo == null) {
        break missingId;
      }

      id = R.id.credit_card_chevron;
      AppCompatImageView creditCardChevron = ViewBindings.findChildViewById(rootView, id);
      if (creditCardChevron == null) {
        break missingId;
      }

      id = R.id.credit_card_icon;
      AppCompatImageView creditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditCardIcon == null) {
        break missingId;
      }

      id = R.id.credit_card_layout;
      LinearLayout creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.credit_card_number;
      FontTextView creditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumber == null) {
        break missingId;
      }

      id = R.id.credit_card_text;
      FontTextView creditCardText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardText == null) {
        break missingId;
      }

      id = R.id.discover;
      AppCompatImageView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.master;
      AppCompatImageView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ship_to;
      FontTextView shipTo = ViewBindings.findChildViewById(rootView, id);
      if (shipTo == null) {
        break missingId;
      }

      id = R.id.ship_to_icon;
      AppCompatImageView shipToIcon = ViewBindings.findChildViewById(rootView, id);
      if (shipToIcon == null) {
        break missingId;
      }

      id = R.id.shipping;
      CardView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.shipping_address;
      FontTextView shippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress == null) {
        break missingId;
      }

      id = R.id.shipping_address_chevron;
      AppCompatImageView shippingAddressChevron = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressChevron == null) {
        break missingId;
      }

      id = R.id.shipping_layout;
      LinearLayout shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.submit_registration_button;
      FontButton submitRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRegistrationButton == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visa;
      AppCompatImageView visa = ViewBindings.findChildViewById(rootView, id);
      if (visa == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The cast throws a ClassCastException
      // if bind was given a root that is not a FrameLayout.
      return new FragmentAuctionRegistrationBinding((FrameLayout) rootView,
          acceptOnlinePaymentLayout, acceptsOnlinePayment, addPaymentMethodIcon,
          addShippingAddressIcon, amex, cancel, cardExpiration, cardImage, creditCard,
          creditCardChargeInfo, creditCardChevron, creditCardIcon, creditCardLayout,
          creditCardNumber, creditCardText, discover, mainLayout, master, progressBar, shipTo,
          shipToIcon, shipping, shippingAddress, shippingAddressChevron, shippingLayout,
          submitRegistrationButton, title, visa);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is absent. For example, a layout without card_image produces a name ending
    // in id/card_image.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, which keeps the @NonNull promise on its return
    // value. When inflate was called with attachToParent true, the root has already been added to
    // parent by the time this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
