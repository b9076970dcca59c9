/*
 * Declares the app's callback contracts as interfaces nested in one holder class, each with
 * exactly one abstract method that a listener implements to receive a change or request, such as
 * login state, live auction events, filter choices, counts or refreshed data. Nested interfaces
 * are implicitly static and their methods implicitly public and abstract, so each can be
 * implemented by a lambda or anonymous class without an instance of the holder. The file holds no
 * state and no logic; all behaviour lives in implementors and callers.
 */
package com.telveza.invaluable.notification;

import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSEResponse;
import com.telveza.invaluable.api.model.response.artist.ArtistBio;
import com.telveza.invaluable.api.model.response.auction.Facets;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMyPurchasesResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMySavedLotsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.following.FollowingSeller;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.memberoas.MyAuctionsResponse;
import com.telveza.invaluable.api.model.response.messages.Message;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.api.model.response.push.NotificationHistory;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.api.service.regular.MessagesApiService;
import com.telveza.invaluable.database.model.Conversation;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.live.MainLiveAuctionMainBottomSheetFragment;
import com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter.LotSortOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The holder has no fields, constructors or methods of its own, only interface declarations, so
 * the suppression covers interfaces that nothing in this file refers to.
 */
@SuppressWarnings("unused") public class Interfaces
{
    /**
     * Single-method interfaces like this one are functional interfaces, so a listener can be a
     * lambda; adding a second abstract method would break every lambda and existing
     * implementation.
     */
    public interface SearchTutorialFollowKeyword
    {
        void onFollowKeywordRequested(String keyword);
    }

    public interface FollowSearchTutorialDismissed
    {
        void onFollowSearchTutorialDismissed();
    }

    public interface ShowFollowSearchTutorial
    {
        void onShowFollowSearchTutorialRequested(String keyword);
    }

    public interface AllSellerRatingsLoaded
    {
        void onAllSellerRatingLoaded();
    }

    public interface SellerRatingLoaded
    {
        void onSellerRatingLoaded(SellerRating rating);
    }

    public interface KeywordSearchPastFiltersLoaded
    {
        /**
         * All four lists are typed as ArrayList rather than List, so callers must pass ArrayList
         * instances. The order (auctions, judges, categories, estimate ranges) is purely
         * positional, so swapping two of these same-typed arguments compiles but mixes up the
         * data.
         */
        void onPastFacetsLoaded(ArrayList<FilterOption> pastSearchAuctions,
                                ArrayList<FilterOption> pastSearchJudges, ArrayList<FilterOption> pastSearchCategories,
                                ArrayList<FilterOption> pastSearchEstimateRanges);
    }

    public interface KeywordSearchPastFiltersRequested
    {
        /**
         * Returns void, so the caller receives no facet data from this call itself; the four lists
         * have the shape that KeywordSearchPastFiltersLoaded accepts.
         */
        void getPastLotsFacets();
    }

    public interface MessagesMoved
    {
        /**
         * One update type from MessagesApiService's nested enum covers the whole list, so messages
         * needing different update types take separate calls.
         */
        void moveMessage(MessagesApiService.MessageUpdateType type, List<Message> messages);
    }

    public interface MessageReplySuccess
    {
        void onMessageReplyComplete(Message message);
    }

    public interface MessageRead
    {
        void markMessageRead(boolean fromDialog, Message message);
    }

    public interface FeaturedLotsUpdated
    {
        /**
         * The keyword travels with the lot list, so an implementor receives the lots together with
         * the keyword they are tied to.
         */
        void onFeaturedLoadsUpdated(String keyword, List<Lot> lots);
    }

    public interface HeapInfoUpdated
    {
        void onHeapInfoUpdated();
    }

    public interface ShowBottomSheetDivider
    {
        void onShowBottomSheetTopDividerRequested(boolean show);
    }

    public interface ShowConfetti
    {
        void onShowConfettiRequested();
    }

    public interface ResetupLiveVideo
    {
        void onLiveActivityResumed();
    }

    public interface LiveChatMinimized
    {
        void onLiveChatMinimized(boolean minimized);
    }

    public interface LiveChatConversationsUpdated
    {
        void onLiveChatConversationsUpdated(List<Conversation> conversations);
    }

    public interface RequestPushPermission
    {
        void onPushPermissionRequested();
    }

    public interface BankAccountsUpdated
    {
        void onBankAccountsUpdated(List<BankAccount> accounts);
    }

    public interface AddNewBankAccountRequested
    {
        void onAddNewBankAccountRequested();
    }

    public interface AddNewCardRequested
    {
        void onAddNewCardRequested();
    }

    public interface OverlayFragmentDismissed
    {
        void onOverlayFragmentDismissed();
    }

    public interface RecentSearchesUpdated
    {
        void onRecentSearchesUpdated(List<RecentSearch> recentSearches);
    }

    public interface SSOLoginSuccess
    {
        void onSSOLoginSuccess(boolean ssoLoginSuccessful);
    }

    public interface GoogleTokenRetrieved
    {
        /**
         * All three arguments are Strings, so the order token, verification code, auth token is
         * kept only by position; swapping two at a call site still compiles.
         */
        void onGoogleTokenRetrieved(String token, String verificationCode, String authToken);
    }

    public interface FollowingNewItemBadgeUpdated
    {
        void onFollowingNewItemCountUpdated();
    }

    public interface SCAPaymentIntentReceived
    {
        void onSCAPaymentIntentReceived(String paymentIntent);
    }

    public interface ShowMainLiveAuctionBottomSheet
    {
        void showMainBottomSheetFragment();
    }

    public interface ArtistAvailableWorksUpdated
    {
        /**
         * The count is a primitive int and is never null, while artistName, as a String, can be.
         */
        void onArtistAvailableWorksUpdated(String artistName, int availableWorks);
    }

    public interface ArtistBioUpdated
    {
        void onArtistBioUpdated(ArtistBio bio);
    }

    public interface FollowArtistAfterLogin
    {
        void onFollowArtistAfterLogin();
    }

    public interface FollowCategoryAfterLogin
    {
        void onFollowCategoryAfterLogin();
    }

    public interface FollowKeywordAfterLogin
    {
        void onFollowKeywordAfterLogin();
    }

    public interface FollowingItemsEdited
    {
        void onFollowingItemsEdited(LotsSectionType followingPageSectionType);
    }

    /**
     * The four item-count callbacks here share the shape (name, int count) but are separate types,
     * so one class can implement any subset of them.
     */
    public interface FollowingArtistItemCountUpdated
    {
        void onFollowingArtistItemCountUpdated(String artistName, int numberOfItems);
    }

    public interface FollowingSellerItemCountUpdated
    {
        void onFollowingSellerItemCountUpdated(String sellerName, int numberOfItems);
    }

    public interface FollowingCategoryItemCountUpdated
    {
        void onFollowingCategoryItemCountUpdated(String categoryName, int numberOfItems);
    }

    public interface FollowingKeywordItemCountUpdated
    {
        void onFollowingKeywordItemCountUpdated(String keyword, int numberOfItems);
    }

    public interface FollowingArtistsUpdated
    {
        /**
         * The page number identifies which page of artists this batch is; lotsPerArtist uses
         * String keys, as do the seller and category variants below.
         */
        void onFollowingArtistsUpdated(int followingArtistsPage, List<Artist> artists, Map<String, List<Lot>> lotsPerArtist);
    }

    public interface FollowingSellersUpdated
    {
        void onFollowingSellersUpdated(int followingSellersPage, List<FollowingSeller> sellers, Map<String, List<Lot>> lotsBySeller);
    }

    public interface FollowingCategoriesUpdated
    {
        void onFollowingCategoriesUpdated(int followingCategoriesPage, List<FollowingCategory> categories, Map<String, List<Lot>> lotsByCategory);
    }

    public interface FollowingKeywordsUpdated
    {
        /**
         * Unlike the other three following callbacks, lotsByKeyword is keyed by Long, so shared
         * code cannot handle all four maps with one String-keyed helper.
         */
        void onFollowingKeywordsUpdated(int followingKeywordsPage, List<FollowingKeyword> keywords, Map<Long, List<Lot>> lotsByKeyword);
    }

    public interface EvergageHomeCampaignUpdated
    {
        void onEvergageDataUpdated();
    }

    public interface PasswordUpdated
    {
        /**
         * Interface methods are implicitly public, so the explicit modifier here and below has no
         * effect, and implementors must declare their overrides public either way.
         */
        public void onPasswordUpdated();
    }

    public interface AuctionClosed
    {
        public void onAuctionClosed(String auctionId);
    }

    public interface UpcomingAuctionsReloadRequested
    {
        public void onUpcomingAuctionsReloadRequested();
    }

    public interface AppForegrounded
    {
        public void onAppForegrounded();
    }

    public interface AppBackgrounded
    {
        public void onAppBackgrounded();
    }

    public interface ManualSearchFilterRequested
    {
        public void onFilterRequested();
    }

    public interface LoginAfterPasswordReset
    {
        public void onLoginRequested();
    }

    public interface CatalogFilterChanged
    {
        /**
         * The sort and view options are single values, while price range and item type are
         * ArrayLists; callers must pass ArrayList, not just any List.
         */
        public void onCatalogFilterChanged(FilterOption sortOption, FilterOption viewOption, ArrayList<FilterOption> priceRange, ArrayList<FilterOption> itemType);
    }

    public interface UpcomingAuctionsFilterChanged
    {
        /**
         * Seven positional arguments, four of them ArrayList<FilterOption>, so swapping the
         * timeFrame, category, country or price lists compiles silently; the two Dates are object
         * references and can be null.
         */
        public void onUpcomingAuctionsFilterChanged(FilterOption sortOption, ArrayList<FilterOption> timeFrame,
                                                    ArrayList<FilterOption> category, ArrayList<FilterOption> country,
                                                    ArrayList<FilterOption> price, Date customStartDate, Date customEndDate);
    }

    public interface SearchFilterChanged
    {
        /**
         * priceMin and priceMax are boxed Long, so either may be null, unlike a primitive long; an
         * implementor that unboxes a null one throws NullPointerException. auction and category
         * are single FilterOption values, while the remaining groups are ArrayLists.
         */
        public void onSearchFilterChanged(FilterOption sortOption, FilterOption auction, FilterOption category,
                                          ArrayList<FilterOption> certifierGrader, ArrayList<FilterOption> country,
                                          ArrayList<FilterOption> endOfSignup, ArrayList<FilterOption> auctionType,
                                          Long priceMin, Long priceMax, Date customStartDate, Date customEndDate);
    }

    public interface UpdateMyMessagesCount
    {
        public void onMyMessagesCountRequested();
    }

    public interface UpdateMyCurrentBidCount
    {
        public void onUpdateCurrentBidCountRequested();
    }

    public interface FilterOptionsUpdated
    {
        /**
         * The FilterOptionType argument tells the implementor which filter group the list belongs
         * to, so one listener can handle every group.
         */
        public void onFilterOptionsUpdated(FilterOptionType filterOptionType, List<FilterOption> filterOptions);
    }

    public interface NetVerifyCameraPermissionGranted
    {
        public void onNetVerifyCameraPermissionGranted();
    }

    public interface LiveAuctionBottomSheetExpanding
    {
        public void onLiveBottomSheetExpanding();
    }

    public interface LiveAuctionBottomSheetCollapsed
    {
        public void onLiveAuctionBottomSheetCollapsed();
    }

    public interface LiveAuctionLotsLoaded
    {
        /**
         * The String id plus List<Long> shape is shared with the saved-lots, bids and lot-ids
         * callbacks below; their separate types keep a listener from confusing which list it
         * received.
         */
        public void onLiveAuctionLotsLoaded(String id, List<Long> lotIds);
    }

    public interface LiveAuctionSavedLotsLoaded
    {
        public void onLiveAuctionSavedLotsLoaded(String id, List<Long> lotIds);
    }

    public interface LiveAuctionBottomContentTypeChangeRequested
    {
        public void onContentTypeChanged(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType lots);
    }

    public interface MainPDPLoadRequested
    {
        public void onMainPDPLoadRequested(Lot lot);
    }

    public interface ReloadMyBids
    {
        public void reloadBids();
    }

    public interface ReloadSavedItems
    {
        public void reloadSavedItems();
    }

    public interface LiveAuctionBidsLoaded
    {
        void onLiveAuctionBidsLoaded(String id, List<Long> bidsIds);
    }

    public interface LiveAuctionLotIdsLoaded
    {
        public void onLiveAuctionLotIdsLoaded(String id, List<Long> liveAuctionLotIds);
    }

    public interface LiveAuctionBidLimitUpdated
    {
        /**
         * Both arguments are primitive long, so lotId and liveBidLimit can be swapped at a call
         * site without a compile error; neither can be null.
         */
        public void onBidLimitUpdated(long lotId, long liveBidLimit);
    }

    public interface LiveAuctionPaused
    {
        public void onLiveAuctionPaused();
    }

    public interface LiveAuctionResumed
    {
        public void onLiveAuctionResumed();
    }

    public interface DeepLinkActivityStarted
    {
        public void onDeepLinkActivityStarted();
    }

    public interface BottomNavigationItemClicked
    {
        public void onBottomNavigationItemClicked();
    }

    public interface InternetConnectionUpdated
    {
        public void onInternetConnectionChanged(boolean active);
    }

    public interface DisablePullToRefresh
    {
        public void onDisablePullToRefreshRequested(boolean disable);
    }

    public interface SSEListener
    {
        /**
         * The status, auction payload and lot payload arrive in one call, so an implementor sees
         * them together rather than through three callbacks.
         */
        void onServerSentEventReceived(String auction_status, LiveAuctionSSEResponse auction_data, LiveAuctionSSELot lot_data);
    }

    public interface UpdateLiveLotsVisibility
    {
        public void showBottomSheetRecyclerview(boolean show);
    }

    public interface ScrollToLiveItemRequested
    {
        public void onScrollToLiveItemRequested(boolean bottomSheetExpanded);
    }

    public interface LiveAuctionCatalogScrollStateChanged
    {
        /**
         * The boolean comes first, then the first and last visible lot ids as primitive longs; the
         * two ids share a type, so their order matters.
         */
        public void onLiveAuctionCatalogScroll(boolean lastItemFullyVisible, long firstVisibleLotId, long lastVisibleLotId);
    }

    public interface LiveAuctionLotRefreshRequested
    {
        public void onLiveAuctionLotRefreshRequested(long lotId);
    }

    public interface ViewLiveAuctionsRequested
    {
        public void onViewLiveAuctionsRequested();
    }

    public interface ReturnToLiveAuctionRequested
    {
        public void onReturnToLiveAuctionRequested();
    }

    public interface CloseNestedLayout
    {
        public void onCloseNestedLayoutRequested();
    }

    public interface ManualSearchStringChanged
    {
        public void onManualSearchStringChanged();
    }

    public interface SearchSubCategoryChanged
    {
        public void onSearchSubCategoryChanged(SearchCategory category);
    }

    public interface SearchCategoryChanged
    {
        public void onSearchCategoryChanged(SearchCategory category);
    }

    public interface SellerFollowCompleted
    {
        /**
         * The outcome is reported as success next to the seller's userId, since the method returns
         * void.
         */
        void onSellerFollowChanged(String userId, boolean success);
    }

    public interface ArtistFollowedUpdated
    {
        public void onArtistFollowed(String title, boolean follow);
    }

    public interface WatchLotUpdated
    {
        /**
         * lotNumber is a String here, while the live auction callbacks above identify lots with
         * long ids.
         */
        public void onWatchLotUpdated(String lotNumber, boolean watchLot);
    }

    public interface CatalogUpdated
    {
        public void onCatalogUpdated(Catalog catalog);
    }

    public interface LotUpdated
    {
        public void onLotUpdated(Lot lot);
    }

    public interface LotBidPlaced
    {
        /**
         * The bid amount is a primitive long, so it cannot be null, and it is paired with the
         * String lotNumber rather than a Lot object.
         */
        public void onLotBidPlaced(String lotNumber, long lotBidAmount);
    }

    public interface AuctionRegistrationComplete
    {
        public void onAuctionRegistrationCompleted(String auctionId);
    }

    public interface AuctionRegistrationRequested
    {
        public void onAuctionRegistrationRequested(String auctionId);
    }

    public interface NewCreditCardAdded
    {
        public void onNewCreditCardAdded();
    }

    public interface ScaleTypeChangeRequest
    {
        public void onScaleTypeChangeRequested(boolean showMaxPic);
    }

    public interface UserLoginChanged
    {
        public void onLoginChanged(boolean loginCompleted);
    }

    public interface EnvironmentChanged
    {
        public void onEnvironmentChanged();
    }

    public interface SaveButtonEnableRequested
    {
        public void onEnableSaveButton(boolean enabled);
    }

    public interface ProfileSaveRequested
    {
        public void onProfileSaveRequested();
    }

    public interface OnBoardingCompleted
    {
        public void onboardingCompleted();
    }

    public interface SubscriptionLoaded
    {
        public void onUserSubscriptionLoaded();
    }

    public interface LoginFragmentDetached
    {
        public void onLoginFragmentDetached();
    }

    public interface DisplayNotificationIDRequested
    {
        public void onToggleNotificationIDVisibility();
    }

    public interface UpdateMyNotificationCount
    {
        public void onMyNotificationsCountUpdated(boolean reserved);
    }

    public interface AddNotificationToList
    {
        public void onAddNotificationRequested(NotificationHistory no);
    }

    public interface UpdateBadgeCount
    {
        public void onBadgeCountUpdateRequested(boolean bell_clicked);
    }

    public interface NotificationBadgeCountUpdated
    {
        public void onBadgeCountUpdated(int badgeCount);
    }

    public interface MyAccountRefreshed
    {
        public void onMyAccountRefreshed();
    }

    public interface MyPastSavedLotsRefreshed
    {
        /**
         * The past and current saved-lot callbacks take the same OASMySavedLotsResponse type, as
         * do the past and current bid and auction pairs below; only the interface tells which list
         * was refreshed, so a listener must implement the right one.
         */
        public void onMyPastSavedLotsRefreshed(OASMySavedLotsResponse savedLots);
    }

    public interface MyCurrentSavedLotsRefreshed
    {
        public void onMyCurrentSavedLotsRefreshed(OASMySavedLotsResponse savedLots);
    }

    public interface InvoiceResetComplete
    {
        public void onInvoiceReset();
    }

    public interface PurchasesRefreshed
    {
        public void onPurchasesRefreshed(OASMyPurchasesResponse purchases);
    }

    public interface MyPastBidsRefreshed
    {
        public void onMyPastBidsRefreshed(OASLotsResponse bids);
    }

    public interface MyCurrentBidsRefreshed
    {
        public void onMyCurrentBidsRefreshed(OASLotsResponse bids);
    }

    public interface MyPurchasesCountRefreshed
    {
        public void onMyPurchasesCountRefreshed();
    }

    public interface MyPastAuctionsRefreshed
    {
        public void onMyPastAuctionsRefreshed(MyAuctionsResponse auctions);
    }

    public interface MyCurrentAuctionsRefreshed
    {
        public void onMyCurrentAuctionsRefreshed(MyAuctionsResponse auctions);
    }

    public interface SortFilterChanged
    {
        /**
         * sectionType names the lots section the new LotSortOption applies to, so one listener can
         * serve several sections.
         */
        public void onLotsSortFilterChanged(LotsSectionType sectionType, LotSortOption option);
    }

    public interface MySavedLotsCountRefreshed
    {
        public void onMySavedLotsCountRefreshed();
    }

    public interface MyMessagesCountRefreshed
    {
        public void onMyMessagesCountRefreshed();
    }

    public interface MyBidsCountRefreshed
    {
        public void onMyBidsCountRefreshed();
    }

    public interface MyNotificationsCountRefreshed
    {
        public void onMyNotificationsCountRefreshed();
    }

    public interface MyAuctionsCountRefreshed
    {
        public void onMyAuctionsCountRefreshed();
    }

    public interface FollowingCountRefreshed
    {
        public void onFollowingCountRefreshed();
    }

    public interface UserProfileRefreshed
    {
        public void onUserProfileRefreshed();
    }

    public interface UpcomingAuctionsFacetsUpdated
    {
        public void onUpcomingAuctionsFacetsUpdated(Facets facets);
    }

    public interface UpcomingAuctionsRefreshed
    {
        public void onUpcomingAuctionsRefreshed();
    }

    public interface FeaturedAuctionsRefreshed
    {
        public void onFeaturedAuctionsRefreshed();
    }

    public interface FollowingRecommendedLotsUpdated
    {
        public void onRecommendedLotsUpdated();
    }

    public interface ShowUPIAlert
    {
        public void onShowUPIAlert();
    }

    public interface ContactSeller
    {
        /**
         * The Seller comes first, then three Strings in the order name, email, message; they are
         * positional, so swapping two compiles.
         */
        public void onContactSellerRequested(Seller seller, String name, String email, String message);
    }

    public interface KeyboardVisibilityChanged
    {
        public void onKeyboardVisibilityChanged(boolean visible);
    }

    public interface RecommendedLotsRefreshed
    {
        public void onRecommendedLotsRefreshed();
    }

    public interface GalleryPageSortFilterChanged
    {
        public void onGalleryPageSortFilterChanged();
    }
}
