/*
 * Binds the views of the catalog detail bottom-sheet layout to typed, non-null fields so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up each required child by resource ID in a fixed order and, at the first one absent,
 * throws a NullPointerException naming that ID, so a constructed binding never holds a null view.
 * The root must be a LinearLayout; it is stored twice, as the private root returned by getRoot and
 * as the public parentLayout.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class DialogBottomSheetCatalogDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so a root of another
   * type fails with ClassCastException unless a lookup before the cast has already failed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptOnlinePaymentLayout;

  @NonNull
  public final LinearLayout acceptedFormsPaymentLayout;

  @NonNull
  public final AppCompatImageView amex;

  @NonNull
  public final LinearLayout auctionTermsContainer;

  @NonNull
  public final LinearLayout auctionTermsLayout;

  @NonNull
  public final LinearLayout bidIncrementsContainer;

  @NonNull
  public final LinearLayout bidIncrementsLayout;

  @NonNull
  public final LinearLayout buyersPremiumLayout;

  @NonNull
  public final FontTextView buyersPremiumValue;

  @NonNull
  public final FontTextView catalogDescription;

  @NonNull
  public final FontTextView catalogInvaluableTerms;

  @NonNull
  public final FontTextView catalogPaymentOptions;

  @NonNull
  public final FontTextView catalogPaymentOptionsTitle;

  @NonNull
  public final FontTextView catalogShippingTerms;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final AppCompatImageView discover;

  @NonNull
  public final LinearLayout invaluableTermsLayout;

  @NonNull
  public final AppCompatImageView master;

  @NonNull
  public final LinearLayout nextBidIncrementsContainer;

  @NonNull
  public final LinearLayout nextBidIncrementsLayout;

  /**
   * Same object as rootView, not a child looked up by ID: bind casts the root itself, so this
   * field has no missing-view check and is the public handle to the root.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout promotionalBanner;

  @NonNull
  public final AppCompatImageView promotionalIcon;

  @NonNull
  public final FontTextView promotionalText;

  @NonNull
  public final LinearLayout shippingTermsLayout;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final AppCompatImageView visa;

  /**
   * Private so instances come only from bind, which has already checked every argument; it stores
   * the references in the order bind passes them, and since many parameters share a type,
   * reordering either list would swap views without a compile error.
   */
  private DialogBottomSheetCatalogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptOnlinePaymentLayout,
      @NonNull LinearLayout acceptedFormsPaymentLayout, @NonNull AppCompatImageView amex,
      @NonNull LinearLayout auctionTermsContainer, @NonNull LinearLayout auctionTermsLayout,
      @NonNull LinearLayout bidIncrementsContainer, @NonNull LinearLayout bidIncrementsLayout,
      @NonNull LinearLayout buyersPremiumLayout, @NonNull FontTextView buyersPremiumValue,
      @NonNull FontTextView catalogDescription, @NonNull FontTextView catalogInvaluableTerms,
      @NonNull FontTextView catalogPaymentOptions,
      @NonNull FontTextView catalogPaymentOptionsTitle, @NonNull FontTextView catalogShippingTerms,
      @NonNull AppCompatImageView close, @NonNull LinearLayout descriptionLayout,
      @NonNull AppCompatImageView discover, @NonNull LinearLayout invaluableTermsLayout,
      @NonNull AppCompatImageView master, @NonNull LinearLayout nextBidIncrementsContainer,
      @NonNull LinearLayout nextBidIncrementsLayout, @NonNull LinearLayout parentLayout,
      @NonNull RelativeLayout promotionalBanner, @NonNull AppCompatImageView promotionalIcon,
      @NonNull FontTextView promotionalText, @NonNull LinearLayout shippingTermsLayout,
      @NonNull FontTextView title, @NonNull CardView toolbar, @NonNull AppCompatImageView visa) {
    this.rootView = rootView;
    this.acceptOnlinePaymentLayout = acceptOnlinePaymentLayout;
    this.acceptedFormsPaymentLayout = acceptedFormsPaymentLayout;
    this.amex = amex;
    this.auctionTermsContainer = auctionTermsContainer;
    this.auctionTermsLayout = auctionTermsLayout;
    this.bidIncrementsContainer = bidIncrementsContainer;
    this.bidIncrementsLayout = bidIncrementsLayout;
    this.buyersPremiumLayout = buyersPremiumLayout;
    this.buyersPremiumValue = buyersPremiumValue;
    this.catalogDescription = catalogDescription;
    this.catalogInvaluableTerms = catalogInvaluableTerms;
    this.catalogPaymentOptions = catalogPaymentOptions;
    this.catalogPaymentOptionsTitle = catalogPaymentOptionsTitle;
    this.catalogShippingTerms = catalogShippingTerms;
    this.close = close;
    this.descriptionLayout = descriptionLayout;
    this.discover = discover;
    this.invaluableTermsLayout = invaluableTermsLayout;
    this.master = master;
    this.nextBidIncrementsContainer = nextBidIncrementsContainer;
    this.nextBidIncrementsLayout = nextBidIncrementsLayout;
    this.parentLayout = parentLayout;
    this.promotionalBanner = promotionalBanner;
    this.promotionalIcon = promotionalIcon;
    this.promotionalText = promotionalText;
    this.shippingTermsLayout = shippingTermsLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.visa = visa;
  }

  /**
   * Returns the root stored at construction, the same instance as parentLayout, typed as
   * LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container to
   * build layout params from, so the root's own layout_ attributes are ignored until a caller adds
   * it somewhere.
   */
  @NonNull
  public static DialogBottomSheetCatalogDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static DialogBottomSheetCatalogDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachment, so the inflater can build the root's layout
    // params from the parent yet returns the inflated root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_catalog_detail, parent, false);
    // Attachment is done by hand after inflation and before binding; if bind then throws, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as the one from inflate; it searches under rootView
   * for each required child, assigning each result to a typed local so a view of the wrong class
   * fails here with ClassCastException, and builds the binding only after every lookup succeeds.
   */
  @NonNull
  public static DialogBottomSheetCatalogDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    // Labeled block: a break jumps straight to the error path below, skipping the remaining
    // lookups and the constructor call, while success leaves through the return. For example, if
    // R.id.amex is absent, the first two lookups succeed, id is left at R.id.amex, and the
    // exception names that ID.
    missingId: {
      // id is assigned before each lookup, not after, so at any break it holds exactly the ID just
      // searched for; moving an assignment below its lookup would report the previous view
      // instead.
      id = R.id.accept_online_payment_layout;
      // A null result means no view with this ID exists under rootView; the checks below turn that
      // into the single error path rather than letting a null reach a field.
      LinearLayout acceptOnlinePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptOnlinePaymentLayout == null) {
        break missingId;
      }

      id = R.id.accepted_forms_payment_layout;
      LinearLayout acceptedFormsPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptedFormsPaymentLayout == null) {
        break missingId;
      }

      id = R.id.amex;
      AppCompatImageView amex = ViewBindings.findChildViewById(rootView, id);
      if (amex == null) {
        break missingId;
      }

      id = R.id.auction_terms_container;
      LinearLayout auctionTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (auctionTermsContainer == null) {
        break missingId;
      }

      id = R.id.auction_terms_layout;
      LinearLayout auctionTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionTermsLayout == null) {
        break missingId;
      }

      id = R.id.bid_increments_container;
      LinearLayout bidIncrementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidIncrementsContainer == null) {
        break missingId;
      }

      id = R.id.bid_increments_layout;
      LinearLayout bidIncrementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidIncrementsLayout == null) {
        break missingId;
      }

      id = R.id.buyers_premium_layout;
      LinearLayout buyersPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumLayout == null) {
        break missingId;
      }

      id = R.id.buyers_premium_value;
      FontTextView buyersPremiumValue = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumValue == null) {
        break missingId;
      }

      id = R.id.catalog_description;
      FontTextView catalogDescription = ViewBindings.findChildViewById(rootView, id);
      if (catalogDescription == null) {
        break missingId;
      }

      id = R.id.catalog_invaluable_terms;
      FontTextView catalogInvaluableTerms = ViewBindings.findChildViewById(rootView, id);
      if (catalogInvaluableTerms == null) {
        break missingId;
      }

      id = R.id.catalog_payment_options;
      FontTextView catalogPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (catalogPaymentOptions == null) {
        break missingId;
      }

      id = R.id.catalog_payment_options_title;
      FontTextView catalogPaymentOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogPaymentOptionsTitle == null) {
        break missingId;
      }

      id = R.id.catalog_shipping_terms;
      FontTextView catalogShippingTerms = ViewBindings.findChildViewById(rootView, id);
      if (catalogShippingTerms == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.discover;
      AppCompatImageView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.invaluable_terms_layout;
      LinearLayout invaluableTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (invaluableTermsLayout == null) {
        break missingId;
      }

      id = R.id.master;
      AppCompatImageView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.next_bid_increments_container;
      LinearLayout nextBidIncrementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextBidIncrementsContainer == null) {
        break missingId;
      }

      id = R.id.next_bid_increments_layout;
      LinearLayout nextBidIncrementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBidIncrementsLayout == null) {
        break missingId;
      }

      // No lookup here: the root is itself parentLayout, so this cast sits between lookups without
      // touching id, and a view missing later still reports its own ID.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.promotional_banner;
      RelativeLayout promotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionalBanner == null) {
        break missingId;
      }

      id = R.id.promotional_icon;
      AppCompatImageView promotionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionalIcon == null) {
        break missingId;
      }

      id = R.id.promotional_text;
      FontTextView promotionalText = ViewBindings.findChildViewById(rootView, id);
      if (promotionalText == null) {
        break missingId;
      }

      id = R.id.shipping_terms_layout;
      LinearLayout shippingTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingTermsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last required lookup; passing it means all of the looked-up children are present.
      id = R.id.visa;
      AppCompatImageView visa = ViewBindings.findChildViewById(rootView, id);
      if (visa == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // parameter, the same instance already held in parentLayout.
      return new DialogBottomSheetCatalogDetailBinding((LinearLayout) rootView,
          acceptOnlinePaymentLayout, acceptedFormsPaymentLayout, amex, auctionTermsContainer,
          auctionTermsLayout, bidIncrementsContainer, bidIncrementsLayout, buyersPremiumLayout,
          buyersPremiumValue, catalogDescription, catalogInvaluableTerms, catalogPaymentOptions,
          catalogPaymentOptionsTitle, catalogShippingTerms, close, descriptionLayout, discover,
          invaluableTermsLayout, master, nextBidIncrementsContainer, nextBidIncrementsLayout,
          parentLayout, promotionalBanner, promotionalIcon, promotionalText, shippingTermsLayout,
          title, toolbar, visa);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable; it needs the ID to exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle it; a layout
    // lacking any of the listed views fails on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
