/*
 * Builds a typed holder for the my_invaluable fragment layout by looking up each of its child
 * views by resource id and keeping direct references to them. Callers either let inflate create
 * the view tree from R.layout.fragment_my_invaluable, or pass an existing tree to bind; both paths
 * end in bind. bind resolves every id in a fixed order and only calls the private constructor once
 * every lookup has succeeded, so a built instance never holds a null view. If any id cannot be
 * found, no instance is created and a NullPointerException names the first missing id instead.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.CircleFontTextView;
import com.telveza.invaluable.widget.text.FontTextView;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot; the 43
 * public final fields are filled once in the constructor and never reassigned, so they stay tied
 * to the one view tree passed to bind.
 */
public final class FragmentMyInvaluableBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the tree root it
   * receives, so the layout's top-level view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are declared in alphabetical order of their names, which is also the order
   * bind looks them up and the order the constructor takes them; keeping the three lists aligned
   * makes a misplaced argument easier to spot.
   */
  @NonNull
  public final LinearLayout aboutInvaluableLayout;

  @NonNull
  public final FontTextView accountDetail;

  @NonNull
  public final LinearLayout appSettingsLayout;

  @NonNull
  public final FontTextView auctionDetail;

  @NonNull
  public final FontTextView bidDetail;

  /**
   * One of eight CardView fields whose names start with card; they sit next to each other in the
   * constructor's parameter list, so swapping two of them in a call would still compile while
   * wiring the wrong cards.
   */
  @NonNull
  public final CardView cardAccount;

  @NonNull
  public final CardView cardFollowing;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final CardView cardMyAuctions;

  @NonNull
  public final CardView cardMyBids;

  @NonNull
  public final CardView cardNotifications;

  @NonNull
  public final CardView cardPurchases;

  @NonNull
  public final CardView cardSavedLots;

  @NonNull
  public final LinearLayout contactUsLayout;

  @NonNull
  public final LinearLayout copyrightLayout;

  /**
   * The two CircleFontTextView fields, followingBadge and notificationBadge, are separate views
   * from the plain FontTextView count and detail fields, so updating one does not touch the other.
   */
  @NonNull
  public final CircleFontTextView followingBadge;

  @NonNull
  public final FontTextView followingCount;

  /**
   * Chevron image fields and the icMyInvaluable icon fields are all AppCompatImageView, which is
   * why a type mismatch in the lookup would not catch a mixed-up id among them; only the id passed
   * to bind ties each field to its view.
   */
  @NonNull
  public final AppCompatImageView icAccountChevron;

  @NonNull
  public final AppCompatImageView icAuctionsChevron;

  @NonNull
  public final AppCompatImageView icBidsChevron;

  @NonNull
  public final AppCompatImageView icFollowingChevron;

  @NonNull
  public final AppCompatImageView icMessagesChevron;

  @NonNull
  public final AppCompatImageView icMyInvaluableAccount;

  @NonNull
  public final AppCompatImageView icMyInvaluableAuctions;

  @NonNull
  public final AppCompatImageView icMyInvaluableBids;

  @NonNull
  public final AppCompatImageView icMyInvaluableFollowing;

  @NonNull
  public final AppCompatImageView icMyInvaluableMessages;

  @NonNull
  public final AppCompatImageView icMyInvaluableNotifications;

  @NonNull
  public final AppCompatImageView icMyInvaluablePurchases;

  @NonNull
  public final AppCompatImageView icMyInvaluableSaved;

  @NonNull
  public final AppCompatImageView icNotificationsChevron;

  @NonNull
  public final AppCompatImageView icPurchasesChevron;

  @NonNull
  public final AppCompatImageView icSavedChevron;

  @NonNull
  public final FontTextView messagesCount;

  /**
   * This ScrollView is found as a child of the root by id, so it is a separate view from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final ScrollView myInvaluable;

  @NonNull
  public final CircleFontTextView notificationBadge;

  @NonNull
  public final FontTextView notificationDetail;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  /**
   * Looked up and required like every other field; bind does not read or change its visibility, so
   * whatever state the layout gives it is what callers first see.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FontTextView purchaseDetail;

  @NonNull
  public final FontTextView savedDetail;

  @NonNull
  public final LinearLayout termsAndConditionsLayout;

  @NonNull
  public final FontTextView title;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view found under rootView; the 44 parameters must stay in the same order as the argument list
   * in bind.
   */
  private FragmentMyInvaluableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutInvaluableLayout, @NonNull FontTextView accountDetail,
      @NonNull LinearLayout appSettingsLayout, @NonNull FontTextView auctionDetail,
      @NonNull FontTextView bidDetail, @NonNull CardView cardAccount,
      @NonNull CardView cardFollowing, @NonNull CardView cardMessage,
      @NonNull CardView cardMyAuctions, @NonNull CardView cardMyBids,
      @NonNull CardView cardNotifications, @NonNull CardView cardPurchases,
      @NonNull CardView cardSavedLots, @NonNull LinearLayout contactUsLayout,
      @NonNull LinearLayout copyrightLayout, @NonNull CircleFontTextView followingBadge,
      @NonNull FontTextView followingCount, @NonNull AppCompatImageView icAccountChevron,
      @NonNull AppCompatImageView icAuctionsChevron, @NonNull AppCompatImageView icBidsChevron,
      @NonNull AppCompatImageView icFollowingChevron, @NonNull AppCompatImageView icMessagesChevron,
      @NonNull AppCompatImageView icMyInvaluableAccount,
      @NonNull AppCompatImageView icMyInvaluableAuctions,
      @NonNull AppCompatImageView icMyInvaluableBids,
      @NonNull AppCompatImageView icMyInvaluableFollowing,
      @NonNull AppCompatImageView icMyInvaluableMessages,
      @NonNull AppCompatImageView icMyInvaluableNotifications,
      @NonNull AppCompatImageView icMyInvaluablePurchases,
      @NonNull AppCompatImageView icMyInvaluableSaved,
      @NonNull AppCompatImageView icNotificationsChevron,
      @NonNull AppCompatImageView icPurchasesChevron, @NonNull AppCompatImageView icSavedChevron,
      @NonNull FontTextView messagesCount, @NonNull ScrollView myInvaluable,
      @NonNull CircleFontTextView notificationBadge, @NonNull FontTextView notificationDetail,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull ProgressBar progress,
      @NonNull FontTextView purchaseDetail, @NonNull FontTextView savedDetail,
      @NonNull LinearLayout termsAndConditionsLayout, @NonNull FontTextView title) {
    // Each assignment copies one reference and does no checks, relying on bind having already
    // rejected any missing view.
    this.rootView = rootView;
    this.aboutInvaluableLayout = aboutInvaluableLayout;
    this.accountDetail = accountDetail;
    this.appSettingsLayout = appSettingsLayout;
    this.auctionDetail = auctionDetail;
    this.bidDetail = bidDetail;
    this.cardAccount = cardAccount;
    this.cardFollowing = cardFollowing;
    this.cardMessage = cardMessage;
    this.cardMyAuctions = cardMyAuctions;
    this.cardMyBids = cardMyBids;
    this.cardNotifications = cardNotifications;
    this.cardPurchases = cardPurchases;
    this.cardSavedLots = cardSavedLots;
    this.contactUsLayout = contactUsLayout;
    this.copyrightLayout = copyrightLayout;
    this.followingBadge = followingBadge;
    this.followingCount = followingCount;
    this.icAccountChevron = icAccountChevron;
    this.icAuctionsChevron = icAuctionsChevron;
    this.icBidsChevron = icBidsChevron;
    this.icFollowingChevron = icFollowingChevron;
    this.icMessagesChevron = icMessagesChevron;
    this.icMyInvaluableAccount = icMyInvaluableAccount;
    this.icMyInvaluableAuctions = icMyInvaluableAuctions;
    this.icMyInvaluableBids = icMyInvaluableBids;
    this.icMyInvaluableFollowing = icMyInvaluableFollowing;
    this.icMyInvaluableMessages = icMyInvaluableMessages;
    this.icMyInvaluableNotifications = icMyInvaluableNotifications;
    this.icMyInvaluablePurchases = icMyInvaluablePurchases;
    this.icMyInvaluableSaved = icMyInvaluableSaved;
    this.icNotificationsChevron = icNotificationsChevron;
    this.icPurchasesChevron = icPurchasesChevron;
    this.icSavedChevron = icSavedChevron;
    this.messagesCount = messagesCount;
    this.myInvaluable = myInvaluable;
    this.notificationBadge = notificationBadge;
    this.notificationDetail = notificationDetail;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.progress = progress;
    this.purchaseDetail = purchaseDetail;
    this.savedDetail = savedDetail;
    this.termsAndConditionsLayout = termsAndConditionsLayout;
    this.title = title;
  }

  /**
   * Returns the root the binding was built from; for the inflate paths this is the freshly
   * inflated view, which callers add to the screen or return from a fragment.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentMyInvaluableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the branch that calls
    // parent.addView from running.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static FragmentMyInvaluableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent; when a parent is given, the inflater uses it only to build the root's layout params,
    // and bind below then sees the layout root as expected.
    View root = inflater.inflate(R.layout.fragment_my_invaluable, parent, false);
    // Attachment is done by hand after inflation so that root still refers to the layout's top
    // view, not to parent, when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes both inflate forms through the same lookups, so an inflated layout missing an id
    // fails exactly as a hand-passed view would.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing views with all the listed ids;
   * it does not inflate anything and does not change the tree.
   */
  @NonNull
  public static FragmentMyInvaluableBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block because it must still hold the id being looked up when
    // control jumps past the block to build the error message.
    int id;
    // The labelled block lets each failed lookup leave with break, skipping the constructor call,
    // instead of nesting 43 conditions; locals declared inside it are out of scope after the
    // block, so only id is carried out.
    missingId: {
      // Each step sets id first and then looks it up, so that if the lookup fails id names exactly
      // that view; ViewBindings.findChildViewById returns null when no matching view is found
      // below rootView.
      id = R.id.about_invaluable_layout;
      LinearLayout aboutInvaluableLayout = ViewBindings.findChildViewById(rootView, id);
      // Breaking on the first null stops further lookups, so only one missing id is ever reported
      // even if several are absent; for example, if account_detail is absent, id equals
      // R.id.account_detail when control leaves the block.
      if (aboutInvaluableLayout == null) {
        break missingId;
      }

      id = R.id.account_detail;
      FontTextView accountDetail = ViewBindings.findChildViewById(rootView, id);
      if (accountDetail == null) {
        break missingId;
      }

      id = R.id.app_settings_layout;
      LinearLayout appSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsLayout == null) {
        break missingId;
      }

      id = R.id.auction_detail;
      FontTextView auctionDetail = ViewBindings.findChildViewById(rootView, id);
      if (auctionDetail == null) {
        break missingId;
      }

      id = R.id.bid_detail;
      FontTextView bidDetail = ViewBindings.findChildViewById(rootView, id);
      if (bidDetail == null) {
        break missingId;
      }

      id = R.id.card_account;
      CardView cardAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.card_following;
      CardView cardFollowing = ViewBindings.findChildViewById(rootView, id);
      if (cardFollowing == null) {
        break missingId;
      }

      id = R.id.card_message;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_my_auctions;
      CardView cardMyAuctions = ViewBindings.findChildViewById(rootView, id);
      if (cardMyAuctions == null) {
        break missingId;
      }

      id = R.id.card_my_bids;
      CardView cardMyBids = ViewBindings.findChildViewById(rootView, id);
      if (cardMyBids == null) {
        break missingId;
      }

      id = R.id.card_notifications;
      CardView cardNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cardNotifications == null) {
        break missingId;
      }

      id = R.id.card_purchases;
      CardView cardPurchases = ViewBindings.findChildViewById(rootView, id);
      if (cardPurchases == null) {
        break missingId;
      }

      id = R.id.card_saved_lots;
      CardView cardSavedLots = ViewBindings.findChildViewById(rootView, id);
      if (cardSavedLots == null) {
        break missingId;
      }

      id = R.id.contact_us_layout;
      LinearLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.copyright_layout;
      LinearLayout copyrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLayout == null) {
        break missingId;
      }

      id = R.id.following_badge;
      CircleFontTextView followingBadge = ViewBindings.findChildViewById(rootView, id);
      if (followingBadge == null) {
        break missingId;
      }

      id = R.id.following_count;
      FontTextView followingCount = ViewBindings.findChildViewById(rootView, id);
      if (followingCount == null) {
        break missingId;
      }

      id = R.id.ic_account_chevron;
      AppCompatImageView icAccountChevron = ViewBindings.findChildViewById(rootView, id);
      if (icAccountChevron == null) {
        break missingId;
      }

      id = R.id.ic_auctions_chevron;
      AppCompatImageView icAuctionsChevron = ViewBindings.findChildViewById(rootView, id);
      if (icAuctionsChevron == null) {
        break missingId;
      }

      id = R.id.ic_bids_chevron;
      AppCompatImageView icBidsChevron = ViewBindings.findChildViewById(rootView, id);
      if (icBidsChevron == null) {
        break missingId;
      }

      id = R.id.ic_following_chevron;
      AppCompatImageView icFollowingChevron = ViewBindings.findChildViewById(rootView, id);
      if (icFollowingChevron == null) {
        break missingId;
      }

      id = R.id.ic_messages_chevron;
      AppCompatImageView icMessagesChevron = ViewBindings.findChildViewById(rootView, id);
      if (icMessagesChevron == null) {
        break missingId;
      }

      id = R.id.ic_my_invaluable_account;
      AppCompatImageView icMyInvaluableAccount = ViewBindings.findChildViewById(rootView, id);
      if (icMyInvaluableAccount == null) {
        break missingId;
      }

      id = R.id.ic_my_invaluable_auctions;
      AppCompatImageView icMyInvaluableAuctions = ViewBindings.findChildViewById(rootView, id);
      if (icMyInvaluableAuctions == null) {
        break missingId;
      }

      id = R.id.ic_my_invaluable_bids;
      AppCompatImageView icMyInvaluableBids = ViewBindings.findChildViewById(rootView, id);
      if (icMyInvaluableBids == null) {
        break missingId;
      }

      id = R.id.ic_my_invaluable_following;
      AppCompatImageView icMyInvaluableFollowing = ViewBindings.findChildViewById(rootView, id);
      if (icMyInvaluableFollowing == null) {
        break missingId;
      }

      id = R.id.ic_my_invaluable_messages;
      AppCompatImageView icMyInvaluableMessages = ViewBindings.findChildViewById(rootView, id);
      if (icMyInvaluableMessages == null) {
        break missingId;
      }

      id = R.id.ic_my_invaluable_notifications;
      AppCompatImageView icMyInvaluableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (icMyInvaluableNotifications == null) {
        break missingId;
      }

      id = R.id.ic_my_invaluable_purchases;
      AppCompatImageView icMyInvaluablePurchases = ViewBindings.findChildViewById(rootView, id);
      if (icMyInvaluablePurchases == null) {
        break missingId;
      }

      id = R.id.ic_my_invaluable_saved;
      AppCompatImageView icMyInvaluableSaved = ViewBindings.findChildViewById(rootView, id);
      if (icMyInvaluableSaved == null) {
        break missingId;
      }

      id = R.id.ic_notifications_chevron;
      AppCompatImageView icNotificationsChevron = ViewBindings.findChildViewById(rootView, id);
      if (icNotificationsChevron == null) {
        break missingId;
      }

      id = R.id.ic_purchases_chevron;
      AppCompatImageView icPurchasesChevron = ViewBindings.findChildViewById(rootView, id);
      if (icPurchasesChevron == null) {
        break missingId;
      }

      id = R.id.ic_saved_chevron;
      AppCompatImageView icSavedChevron = ViewBindings.findChildViewById(rootView, id);
      if (icSavedChevron == null) {
        break missingId;
      }

      id = R.id.messages_count;
      FontTextView messagesCount = ViewBindings.findChildViewById(rootView, id);
      if (messagesCount == null) {
        break missingId;
      }

      id = R.id.my_invaluable;
      ScrollView myInvaluable = ViewBindings.findChildViewById(rootView, id);
      if (myInvaluable == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      CircleFontTextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notification_detail;
      FontTextView notificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetail == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purchase_detail;
      FontTextView purchaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetail == null) {
        break missingId;
      }

      id = R.id.saved_detail;
      FontTextView savedDetail = ViewBindings.findChildViewById(rootView, id);
      if (savedDetail == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_layout;
      LinearLayout termsAndConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLayout == null) {
        break missingId;
      }

      // Last of the 43 lookups; reaching the return below means none of the earlier breaks fired,
      // so every local passed on is non-null.
      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the tree root is another view
      // type, which happens after all child lookups have already succeeded.
      return new FragmentMyInvaluableBinding((LinearLayout) rootView, aboutInvaluableLayout,
          accountDetail, appSettingsLayout, auctionDetail, bidDetail, cardAccount, cardFollowing,
          cardMessage, cardMyAuctions, cardMyBids, cardNotifications, cardPurchases, cardSavedLots,
          contactUsLayout, copyrightLayout, followingBadge, followingCount, icAccountChevron,
          icAuctionsChevron, icBidsChevron, icFollowingChevron, icMessagesChevron,
          icMyInvaluableAccount, icMyInvaluableAuctions, icMyInvaluableBids,
          icMyInvaluableFollowing, icMyInvaluableMessages, icMyInvaluableNotifications,
          icMyInvaluablePurchases, icMyInvaluableSaved, icNotificationsChevron,
          icPurchasesChevron, icSavedChevron, messagesCount, myInvaluable, notificationBadge,
          notificationDetail, privacyPolicyLayout, progress, purchaseDetail, savedDetail,
          termsAndConditionsLayout, title);
    }
    // Reached only through a break, with id holding the resource id of the first view that could
    // not be found; getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a message naming the missing view, so a layout that drops or renames one of
    // these ids fails at bind time rather than at a later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
