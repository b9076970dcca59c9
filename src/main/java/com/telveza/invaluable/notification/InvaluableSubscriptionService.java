/*
 * Holds app-wide session state in memory and broadcasts changes to registered listeners. Callers
 * register objects with addSubscriber, which stores a weak reference under every event interface
 * in classList that the object implements. State setters then call notifySubscribers with an event
 * interface, and each subscriber that is still reachable has that interface's callback invoked by
 * reflection. Cached data covers account, billing and contact details, badge and section counts,
 * member bids, saved lots, purchases and auctions, following and home-screen lot lists, filter
 * selections and live-auction lots. Several setters also push user identity to analytics
 * libraries, and a delayed notify path posts through an Android Handler.
 */
package com.telveza.invaluable.notification;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.evergage.android.Evergage;
import com.heapanalytics.android.Heap;
import com.telveza.invaluable.api.model.broadstreet.BroadStreetAd;
import com.telveza.invaluable.api.model.commonmodel.BuyNowOrder;
import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.BuyNowLot;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.KycStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSEResponse;
import com.telveza.invaluable.api.model.response.auction.UpcomingAuctionsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMyPurchasesResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMySavedLotsResponse;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.lot.InvoiceResponse;
import com.telveza.invaluable.api.model.response.lotoas.CurrencyConversion;
import com.telveza.invaluable.api.model.response.memberdata.BillingInfo;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.memberoas.MyAuctionsResponse;
import com.telveza.invaluable.api.model.response.memberoas.Subscription;
import com.telveza.invaluable.api.model.response.memberoas.SubscriptionResponse;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.api.model.response.search.SubCategory;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.api.model.response.user.AccountInfo;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.Country;
import com.telveza.invaluable.database.model.Conversation;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.SearchFilterUtils;
import com.telveza.invaluable.util.UpcomingAuctionsFilterUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import siftscience.android.Sift;

public class InvaluableSubscriptionService {

    /**
     * The current seller, lot, catalog, invoice, KYC status and pricing objects are single-slot
     * caches: each setter overwrites the previous value and none of them notifies subscribers.
     */
    private Seller currentAuctionHouse;
    private DynamicPricing setMaxBidDynamicPricing;
    private Long finalBidValue;
    private Lot currentLot;
    private Catalog currentCatalog;
    private InvoiceResponse currentInvoice;
    private KycStatus currentKYCStatus;

    private BillingInfo billingInfo;
    private BuyNowLot currentBuyNowLot;
    private BuyNowOrder currentBuyNowOrder;
    private List<BankAccount> bankAccounts;
    private AccountInfo accountInfo;
    private ContactInfo contactInfo;
    /**
     * These counts stay null until their setters run. Only getBadgeCount and
     * getMyNotificationsCount turn null into 0; the other count getters can return null, so
     * callers that unbox them must check first.
     */
    private Integer badgeCount;
    private Integer myNotificationsCount;
    private Integer followingCount;
    private Integer myAuctionsCount;
    private Integer myMessagesCount;
    private Integer myBidsCount;
    private Integer mySavedLotsCount;
    private Integer myPurchasesCount;

    /**
     * The home and recommendation lists below start as null. Their getters hand back a fresh empty
     * list in that case, so edits made to such a fallback list are never kept.
     */
    private List<Catalog> upcomingAuctions;
    private Date upcomingAuctionsStartDate;
    private Date upcomingAuctionsEndDate;
    private List<Artist> noteworthyArtists;
    private List<Artist> inDemandArtists;
    private List<Lot> newOnInvaluableLots;
    private List<Lot> newItemsLots;
    private List<Lot> recentlyViewedLots;
    private List<Lot> recommendedLots;

    private List<Lot> newFromPremierSellers;
    private List<Lot> discoverPremiumLots;

    private List<Lot> followingRecommendedLots;
    private List<Lot> searchRecommendedLots;

    private SubscriptionResponse subscriptionResponse;

    /**
     * Holds a country code for simulation and is kept only in memory. Nothing in this class reads
     * it beyond the getter.
     */
    private String debugBuildCountrySimulationCode = null;

    private Lot deeplinkedLot;

    /**
     * Falls back to 300 dp, converted to pixels by ConversionUtils, until a real height has been
     * recorded. After that it returns the largest height seen so far.
     */
    public int getKeyboardHeight() {
        if( keyboardHeight == null){
            return (int) ConversionUtils.dpToPx(300f);
        }
        return keyboardHeight;
    }


    /**
     * Keeps only the largest height reported. For example, reports of 600, then 550, then 700
     * leave 600 after the second call and 700 after the third. While the stored value is null, any
     * reported value is accepted.
     */
    public void setKeyboardHeight(Integer keyboardHeight) {
        if (this.keyboardHeight == null ||keyboardHeight >= this.keyboardHeight) {

            Log.d("LSKDJLJSDF2", "Keyboard height is:" + keyboardHeight);
            this.keyboardHeight = keyboardHeight;
        } else {
            Log.d("LSKDJLJSDF2", "Keyboard height is:" + keyboardHeight);
        }


    }

    /**
     * Boxed so that null can mean no height has been measured yet, which is the case
     * getKeyboardHeight checks.
     */
    private Integer keyboardHeight;

    public void setDebugBuildCountrySimulationCode(String code){
        this.debugBuildCountrySimulationCode = code;
    }
    public String getDebugBuildCountrySimulationCode(){
        return this.debugBuildCountrySimulationCode;
    }
    private FragmentManager.Screen currentMainScreen = FragmentManager.Screen.HOME;
    private FragmentManager.Screen currentOverlayScreen = FragmentManager.Screen.NONE;

    public FragmentManager.Screen getCurrentMainScreen() {
        return currentMainScreen;
    }

    public FragmentManager.Screen getCurrentOverlayScreen(){
        return currentOverlayScreen;
    }

    /**
     * Main and overlay screens are tracked separately, so showing an overlay leaves the recorded
     * main screen unchanged.
     */
    public void setCurrentScreen(FragmentManager.Screen screen, boolean isOverlay){
        if(isOverlay){
            currentOverlayScreen = screen;
        }else{
            currentMainScreen = screen;
        }
    }
    /**
     * Clears only the overlay slot. The main screen stays whatever was last set.
     */
    public void removeOverlay(){
        currentOverlayScreen = FragmentManager.Screen.NONE;
    }

    /**
     * A null argument is replaced with an empty map, so getUtmProps never returns null, given that
     * the field also starts as an empty map.
     */
    public void setUtmProps(Map<String, String> utmProps) {
        this.utmProps = utmProps == null ? new HashMap<>() : utmProps;
    }

    public Map<String, String> getUtmProps() {
        return this.utmProps;
    }

    /**
     * Declared as a raw HashMap; the generic field type still limits its use to String keys and
     * values.
     */
    private Map<String, String> utmProps = new HashMap();

    public void setUserInUPIL1(boolean userInUPIL1) {
        isUserInUPIL1 = userInUPIL1;
    }

    public void setUserInUPIL2(boolean userInUPIL2) {
        isUserInUPIL2 = userInUPIL2;
    }

    public boolean isUserInUPIL1() {
        return this.isUserInUPIL1;
    }
    public boolean isUserInUPIL2() {
        return this.isUserInUPIL2;
    }

    private boolean isUserInUPIL1 = false;
    private boolean isUserInUPIL2 = false;

    /**
     * Unlike setUtmProps, this stores the argument as given, so passing null makes the getter
     * return null.
     */
    public void setLastTrackedHeapProps(Map<String, String> lastTrackedHeapProps) {
        this.lastTrackedHeapProps = lastTrackedHeapProps;
    }

    public Map<String, String> getLastTrackedHeapProps() {
        return lastTrackedHeapProps;
    }

    private Map<String, String> lastTrackedHeapProps = new HashMap<>();

    public Subscription getCurrentSubscription() {
        return this.currentSubscription;
    }

    public void setCurrentSubscription(Subscription subscription) {
        this.currentSubscription = subscription;
    }

    private Subscription currentSubscription;

    /**
     * Stores the numeric auth id that getIdentifiedUser later formats as a string.
     */
    public void setIdentifiedUser(Long bidgAuthID) {
        identifiedUser = bidgAuthID;
    }
    /**
     * Returns the literal "Unidentified" until an id is set; otherwise returns the id as a decimal
     * string, for example 42 becomes "42".
     */
    public String getIdentifiedUser(){
        return identifiedUser == null ? "Unidentified" : "" + identifiedUser;
    }

    private Long identifiedUser;

    /**
     * Stores the response first and then notifies SubscriptionLoaded, so listeners that read
     * getSubscriptionResponse in their callback see the new value.
     */
    public void setSubscriptionResponse(SubscriptionResponse response) {
        this.subscriptionResponse = response;
        notifySubscribers(Interfaces.SubscriptionLoaded.class);
    }

    /**
     * Keyed by the rating's seller ref, so a later rating for the same seller replaces the earlier
     * one.
     */
    public void updateSellerRatingsMap(SellerRating sellerRating) {
        sellerRatingsMap.put(sellerRating.getSellerRef(), sellerRating);
    }

    public SellerRating getSellerRating(String sellerRef) {
        return sellerRatingsMap.get(sellerRef);
    }

    public Map<String, SellerRating> getSellerRatingsMap() {
        return sellerRatingsMap;
    }

    private Map<String, SellerRating> sellerRatingsMap = new HashMap<>();
    public Map<String, Boolean> ratingsFitsMap = new HashMap();

    public void clearUserPropertiesTracked(){
        this.heapUserProperties.clear();
    }
    /**
     * Records the last value sent for an analytics user property, so a caller can skip re-sending
     * a value that has not changed.
     */
    public void setUserPropertiesTracked(String propName, String propValue){
        heapUserProperties.put(propName, propValue);
    }
    /**
     * Returns true only when the stored value is non-empty and equal to propValue. For example,
     * after set("state","NY"), check("state","NY") is true and check("state","CA") is false. An
     * empty stored value never counts as tracked.
     */
    public boolean isUserPropertiesTracked(String propName, String propValue){
        return !TextUtils.isEmpty(heapUserProperties.get(propName)) && heapUserProperties.get(propName).equals(propValue);
    }
    /**
     * Cleared as a whole by clearUserPropertiesTracked.
     */
    private  Map<String, String> heapUserProperties = new HashMap<>();

    /**
     * A key that is mapped to null counts as absent here, because the check is get != null rather
     * than containsKey.
     */
    public boolean doesKeywordNewItemCountExist(String keywordId){ return keywordsNewItemCountMap.get(keywordId) != null; }
    public void setKeywordNewItemCount(String keywordId, Integer count){
        keywordsNewItemCountMap.put(keywordId, count);
    }
    /**
     * Returns 0 for an unknown id or a null count. The seller, category and artist variants below
     * follow the same rule for their own maps.
     */
    public Integer getKeywordNewItemCount(String keywordId){
        return doesKeywordNewItemCountExist(keywordId) ? keywordsNewItemCountMap.get(keywordId) : 0;
    }

    public boolean doesSellerNewItemCountExist(String sellerRef){ return sellersNewItemCountMap.get(sellerRef) != null; }
    public void setSellerNewItemCount(String sellerRef, Integer count){
        sellersNewItemCountMap.put(sellerRef, count);
    }
    public Integer getSellerNewItemCount(String sellerRef){
        return doesSellerNewItemCountExist(sellerRef) ? sellersNewItemCountMap.get(sellerRef) : 0;
    }

    public boolean doesCategoryNewItemCountExist(String categoryID){ return categoriesNewItemCountMap.get(categoryID) != null; }
    public void setCategoryNewItemCount(String categoryID, Integer count){
        categoriesNewItemCountMap.put(categoryID, count);
    }
    public Integer getCategoryNewItemCount(String categoryID){
        return doesCategoryNewItemCountExist(categoryID) ? categoriesNewItemCountMap.get(categoryID) : 0;
    }

    public boolean doesArtistNewItemCountExist(String artistRef){ return artistsNewItemCountMap.get(artistRef) != null; }
    public void setArtistNewItemCount(String artistRef, Integer count){
        artistsNewItemCountMap.put(artistRef, count);
    }
    public Integer getArtistNewItemCount(String artistRef){
        return doesArtistNewItemCountExist(artistRef) ? artistsNewItemCountMap.get(artistRef) : 0;
    }

    /**
     * The featured maps are left untouched by clearFollowingData.
     */
    public final Map<String, List<Lot>> featuredLotsMap = new HashMap<>();

    public final Map<String, List<Lot>> featuredCatalogLotsMap = new HashMap<>();
    /**
     * New-item counts per followed keyword, category, seller and artist. getFollowingNewItemCount
     * sums them for the badge.
     */
    public final Map<String, Integer> keywordsNewItemCountMap = new HashMap<>();
    public final Map<String, Integer> categoriesNewItemCountMap = new HashMap<>();
    public final Map<String, Integer> sellersNewItemCountMap = new HashMap<>();
    public final Map<String, Integer> artistsNewItemCountMap = new HashMap<>();

    /**
     * Lot lists per followed keyword, category, seller and artist. The maps are public and final,
     * so callers may read or change them directly as well as through the helpers.
     */
    public final Map<String, List<Lot>> keywordLotsMap = new HashMap<>();
    public final Map<String, List<Lot>> categoryLotsMap = new HashMap<>();
    public final Map<String, List<Lot>> sellerLotsMap = new HashMap<>();
    public final Map<String, List<Lot>> artistLotsMap = new HashMap<>();

    public boolean doesKeywordLotsExist(String keywordId){ return keywordLotsMap.get(keywordId) != null; }

    /**
     * Empties only the four count maps and the four lot maps. The featured maps and everything
     * else in the class keep their contents.
     */
    public void clearFollowingData(){
        keywordsNewItemCountMap.clear();
        categoriesNewItemCountMap.clear();
        sellersNewItemCountMap.clear();
        artistsNewItemCountMap.clear();

        keywordLotsMap.clear();
        categoryLotsMap.clear();
        sellerLotsMap.clear();
        artistLotsMap.clear();
    }
    public void setKeywordLots(String keywordId, List<Lot> lots){
        keywordLotsMap.put(keywordId, lots);
    }
    /**
     * An unknown keyword gets a new empty list that is not stored. The seller, category and artist
     * getters behave the same way.
     */
    public List<Lot> getKeywordLots(String keywordId){
        return doesKeywordLotsExist(keywordId) ? keywordLotsMap.get(keywordId) : new ArrayList<>();
    }

    public boolean doesSellerLotsExist(String sellerRef){ return sellerLotsMap.get(sellerRef) != null; }
    public void setSellerLots(String sellerRef, List<Lot> lots){
        sellerLotsMap.put(sellerRef, lots);
    }
    public List<Lot> getSellerLots(String sellerRef){
        return doesSellerLotsExist(sellerRef) ? sellerLotsMap.get(sellerRef) : new ArrayList<>();
    }

    public boolean doesCategoryLotsExist(String categoryId){ return categoryLotsMap.get(categoryId) != null; }
    public void setCategoryLots(String categoryId, List<Lot> lots){
        categoryLotsMap.put(categoryId, lots);
    }
    public List<Lot> getCategoryLots(String categoryId){
        return doesCategoryLotsExist(categoryId) ? categoryLotsMap.get(categoryId) : new ArrayList<>();
    }

    public boolean doesArtistLotsExist(String artistRef){ return artistLotsMap.get(artistRef) != null; }
    public void setArtistLots(String artistRef, List<Lot> lots){
        artistLotsMap.put(artistRef, lots);
    }
    public List<Lot> getArtistLots(String artistRef){
        return doesArtistLotsExist(artistRef) ? artistLotsMap.get(artistRef) : new ArrayList<>();
    }

    /**
     * Adds up every count across all four following maps, treating null values as 0. Example:
     * keyword {k1:3} and seller {s1:null, s2:2} give 3 + 0 + 2 = 5.
     */
    public Integer getFollowingNewItemCount(){
        Integer count = 0;
        for(Map.Entry<String, Integer> entry : keywordsNewItemCountMap.entrySet()){
            // Each loop unboxes into the running Integer total, so a null value must be replaced
            // with 0 before it is added.
            count += entry.getValue() != null? entry.getValue() : 0;
        }
        for(Map.Entry<String, Integer> entry : categoriesNewItemCountMap.entrySet()){
            count += entry.getValue() != null? entry.getValue() : 0;
        }
        for(Map.Entry<String, Integer> entry : sellersNewItemCountMap.entrySet()){
            count += entry.getValue() != null? entry.getValue() : 0;
        }
        for(Map.Entry<String, Integer> entry : artistsNewItemCountMap.entrySet()){
            count += entry.getValue() != null? entry.getValue() : 0;
        }
        return count;
    }

    public SubscriptionResponse getSubscriptionResponse() {
        return subscriptionResponse;
    }
    /**
     * Returns 0 before any response has been set, so callers need no null check.
     */
    public int getSubscriptionsCount(){
        return subscriptionResponse == null ? 0 : subscriptionResponse.getSubscriptionsCount();
    }

    //region global values
    private Boolean isVIP = null;
    /**
     * Three states: null until setVIP is called, then the boolean that was passed in.
     */
    public Boolean getVIP() { return this.isVIP; }
    public void setVIP(Boolean VIP) {this.isVIP = VIP;}
    /**
     * Updates the payment flags of the first won lot whose ref matches, ignoring case, and returns
     * at once. A null lotRef does nothing, and so does a ref that is not in the list.
     */
    public void updateLotPaid(boolean ccPayment, String lotRef) {
        if (lotRef == null) {
            return;
        }

        for (Lot memberWonLot : memberWonLots) {
            if (memberWonLot.getLotRef().equalsIgnoreCase(lotRef)) {
                // A card payment settles the lot right away, so both the invoice flag and the
                // additional-charges flag are set to paid.
                if (ccPayment) {
                    memberWonLot.invoiceIsPaid = true;
                    memberWonLot.additionalChargesPaid = true;
                    return;
                }

                // For a non-card (bank) payment the invoice stays unpaid, and the lot is marked as
                // pending only when it is not restricted.
                memberWonLot.achPaymentPending = !memberWonLot.restricted;
                memberWonLot.invoiceIsPaid = false;
                return;
            }
        }
    }

    public Lot getDeeplinkedLot() {
        return this.deeplinkedLot;
    }

    public void setDeeplinkedLot(Lot deeplinkedLot) {
        this.deeplinkedLot = deeplinkedLot;
    }

    /**
     * Changes the watch flag in place on the first matching recommended lot and sends no
     * notification. The ref comparison is case-sensitive, unlike the live-auction and bids
     * variants.
     */
    public void updateRecommendedLotsWatchValue(String lotRef, boolean watchingLot){
        if(lotRef == null || recommendedLots == null){
            return;
        }
        for (Lot recommendedLot : recommendedLots) {
            // Skips entries that lack a ref or a status, so the equals call and the status write
            // below cannot hit null.
            if(recommendedLot.lotRef == null || recommendedLot.lotStatus == null){
                continue;
            }
            if(recommendedLot.lotRef.equals(lotRef)){
                recommendedLot.lotStatus.watchingLot = watchingLot;
                break;
            }
        }
    }

    /**
     * Searches the live-auction lots map by value, compares refs ignoring case, and stops at the
     * first match that has a status.
     */
    public void updateLiveAuctionLot(String lotRef, boolean watchStatus) {
        if (lotRef == null) {
            return;
        }

        for (Map.Entry<String, Lot> rec : lotsForLiveAuction.entrySet()) {
            Lot lot = rec.getValue();
            if (lot == null) {
                continue;
            }
            if (lot.getLotRef().equalsIgnoreCase(lotRef) && lot.lotStatus != null) {
                lot.lotStatus.watchingLot = watchStatus;
                break;
            }
        }
    }

    /**
     * The current flag chooses the list, current or past saved lots. The matching Refreshed event
     * fires only when a lot with that ref is found, and it fires once.
     */
    public void updateMySavedLotsWatchValue(String lotRef, boolean watchingLot,boolean current){
        if(lotRef == null || lotRef.isEmpty()){
            return;
        }
        if (!current) {
            for(Lot savedLot : pastMemberSavedLots){
                if(savedLot == null || savedLot.lotStatus == null){
                    continue;
                }
                if(savedLot.lotRef.equals(lotRef)){
                    savedLot.lotStatus.watchingLot = watchingLot;
                    notifySubscribers(Interfaces.MyPastSavedLotsRefreshed.class);
                    break;
                }
            }
        } else {
            for(Lot savedLot : currentMemberSavedLots){
                if(savedLot == null || savedLot.lotStatus == null){
                    continue;
                }
                if(savedLot.lotRef.equals(lotRef)){
                    savedLot.lotStatus.watchingLot = watchingLot;
                    notifySubscribers(Interfaces.MyCurrentSavedLotsRefreshed.class);
                    break;
                }
            }
        }
    }
    /**
     * Replaces a saved lot that has the same ref in place, keeping its position. Otherwise the new
     * lot is inserted at index 0, so newly watched lots show at the top. No event is sent.
     */
    public void addNewWatchedLotToSavedLots(Lot lot){
        for(Lot savedLot : currentMemberSavedLots){
            if(savedLot == null || savedLot.lotStatus == null){
                continue;
            }
            // Calling set during the for-each is allowed because it does not change the list's
            // structure, and the method returns straight after.
            if(savedLot.lotRef.equals(lot.getLotRef())){
                currentMemberSavedLots.set(currentMemberSavedLots.indexOf(savedLot), lot);
                return;
            }
        }
        currentMemberSavedLots.add(0, lot);
    }
    /**
     * Removes the first saved lot with a matching ref and then notifies
     * MyCurrentSavedLotsRefreshed. The notification is sent even when nothing matched.
     */
    public void removeUnWatchedLotFromSavedLots(Lot lot){
        for(Lot savedLot : currentMemberSavedLots){
            if(savedLot == null || savedLot.lotStatus == null){
                continue;
            }
            if(savedLot.lotRef.equals(lot.getLotRef())){
                // The break right after remove is required: advancing the for-each iterator after
                // a structural change would throw ConcurrentModificationException.
                currentMemberSavedLots.remove(savedLot);
                break;
            }
        }
        notifySubscribers(Interfaces.MyCurrentSavedLotsRefreshed.class);
    }
    /**
     * Both Algolia getters turn null into an empty string, so callers can pass the result straight
     * to string operations.
     */
    public String getAlgoliaRegisteredIndexName() {

        return algoliaRegisteredIndexName == null ? "" : algoliaRegisteredIndexName;
    }

    public String getAlgoliaRegisteredUserToken() {
        return algoliaRegisteredUserToken == null ? "" : algoliaRegisteredUserToken;
    }

    public void setAlgoliaRegisteredIndexName(String indexName) {
        this.algoliaRegisteredIndexName = indexName;
    }

    public void setAlgoliaRegisteredUserToken(String userToken) {
        this.algoliaRegisteredUserToken = userToken;
    }

    private String algoliaRegisteredIndexName = "";
    private String algoliaRegisteredUserToken = "";

    /**
     * Falls back to a new raw empty list when the field has been set to null. The fallback is not
     * stored.
     */
    public List<Conversation> getLiveChatConversations() {
        return liveChatConversations == null ? new ArrayList() : liveChatConversations;
    }

    public void setLiveChatConversations(List<Conversation> liveChatConversations) {
        this.liveChatConversations = liveChatConversations;
    }

    /**
     * Stores the flag and then sends it as the single parameter of LiveChatMinimized.
     */
    public void setLiveChatMinimized(boolean liveChatMinimized) {
        isLiveChatMinimized = liveChatMinimized;
        notifySubscribers(Interfaces.LiveChatMinimized.class, liveChatMinimized);
    }

    public boolean isLiveChatMinimized() {
        return isLiveChatMinimized;
    }

    private boolean isLiveChatMinimized = false;

    /**
     * Same list choice and notification rule as updateMyCurrentBidsWatchValue, applied to the
     * current or past bid lists, with refs compared ignoring case.
     */
    public void updateMyCurrentBidsWatchValue(String lotRef, boolean watchingLot,boolean current){
        if(lotRef == null || lotRef.isEmpty()){
            return;
        }
        if (!current) {
            for(Lot lot : pastMemberBids){
                if(lot == null || lot.lotStatus == null){
                    continue;
                }
                if(lot.getLotRef().equalsIgnoreCase(lotRef)){
                    lot.lotStatus.watchingLot = watchingLot;
                    pastMemberBids.set(pastMemberBids.indexOf(lot), lot);
                    notifySubscribers(Interfaces.MyPastBidsRefreshed.class);
                    break;
                }
            }
        } else {
            for(Lot lot : currentMemberBids){
                if(lot == null || lot.lotStatus == null){
                    continue;
                }
                if(lot.getLotRef().equalsIgnoreCase(lotRef)){
                    lot.lotStatus.watchingLot = watchingLot;
                    currentMemberBids.set(currentMemberBids.indexOf(lot), lot);
                    notifySubscribers(Interfaces.MyCurrentBidsRefreshed.class);
                    break;
                }
            }
        }
    }

    public FilterOption getUpcomingAuctionsAuctionTypeOption() {
        return upcomingAuctionsAuctionTypeOption;
    }

    public Date getUpcomingAuctionsStartDate() {
        return upcomingAuctionsStartDate;
    }

    public Date getUpcomingAuctionsEndDate() {
        return upcomingAuctionsEndDate;
    }

    public ArrayList<FilterOption> getUpcomingAuctionsSelectedCategoriesOptions() {
        return upcomingAuctionsSelectedCategoriesOptions;
    }

    public ArrayList<FilterOption> getUpcomingAuctionsSelectedSellerLocationsOptions() {
        return upcomingAuctionsSelectedSellerLocationsOptions;
    }

    public ArrayList<FilterOption> getUpcomingAuctionsSelectedSellerStatesOptions() {
        return upcomingAuctionsSelectedSellerStatesOptions;
    }

    public ArrayList<FilterOption> getUpcomingAuctionsSelectedSellersOptions() {
        return upcomingAuctionsSelectedSellersOptions;
    }

    public void setUpcomingAuctionsAuctionTypeOption(FilterOption upcomingAuctionsAuctionTypeOption) {
        this.upcomingAuctionsAuctionTypeOption = upcomingAuctionsAuctionTypeOption;
    }

    public void setUpcomingAuctionsStartDate(Date upcomingAuctionsStartDate) {
        this.upcomingAuctionsStartDate = upcomingAuctionsStartDate;
    }

    public void setUpcomingAuctionsEndDate(Date upcomingAuctionsEndDate) {
        this.upcomingAuctionsEndDate = upcomingAuctionsEndDate;
    }

    public void setUpcomingAuctionsSelectedCategoriesOptions(ArrayList<FilterOption> upcomingAuctionsSelectedCategoriesOptions) {
        this.upcomingAuctionsSelectedCategoriesOptions = upcomingAuctionsSelectedCategoriesOptions;
    }

    public void setUpcomingAuctionsSelectedSellerLocationsOptions(ArrayList<FilterOption> upcomingAuctionsSelectedSellerLocationsOptions) {
        this.upcomingAuctionsSelectedSellerLocationsOptions = upcomingAuctionsSelectedSellerLocationsOptions;
    }

    public void setUpcomingAuctionsSelectedSellerStatesOptions(ArrayList<FilterOption> upcomingAuctionsSelectedSellerStatesOptions) {
        this.upcomingAuctionsSelectedSellerStatesOptions = upcomingAuctionsSelectedSellerStatesOptions;
    }

    public void setUpcomingAuctionsSelectedSellersOptions(ArrayList<FilterOption> upcomingAuctionsSelectedSellersOptions) {
        this.upcomingAuctionsSelectedSellersOptions = upcomingAuctionsSelectedSellersOptions;
    }

    /**
     * The upcoming-auctions filter selections start from the shared defaults in the filter utility
     * classes and are replaced wholesale by the setters above.
     */
    private FilterOption upcomingAuctionsAuctionTypeOption = UpcomingAuctionsFilterUtils.getDefaultAuctionType();

    private ArrayList<FilterOption> upcomingAuctionsSelectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
    private ArrayList<FilterOption> upcomingAuctionsSelectedSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
    private ArrayList<FilterOption> upcomingAuctionsSelectedSellerStatesOptions = SearchFilterUtils.getDefaultFilterList();
    private ArrayList<FilterOption> upcomingAuctionsSelectedSellersOptions = SearchFilterUtils.getDefaultFilterList();

    //region {-- Search/LiveAuction Values --}

    public List<RecentSearch> getAllRecentSearches() {
        return allRecentSearches;
    }

    /**
     * A null list is ignored and the previous searches are kept. Otherwise the new list is stored
     * and sent as the parameter of RecentSearchesUpdated.
     */
    public void setAllRecentSearches(List<RecentSearch> allRecentSearches) {
        if(allRecentSearches == null){
            return;
        }
        this.allRecentSearches = allRecentSearches;
        notifySubscribers(Interfaces.RecentSearchesUpdated.class, allRecentSearches);
    }

    private List<RecentSearch> allRecentSearches = new ArrayList<>();

    /**
     * Marks as primary, in both the local and backend flags, each card whose GUID equals ccGuid,
     * and clears the flags on every other card. A null ccGuid clears all of them, since
     * equals(null) is false.
     */
    public void updatePrimaryCard(String ccGuid) {
        List<CreditCard> userCreditCards = getUserCreditCards();
        if (userCreditCards == null || userCreditCards.isEmpty()) {
            return;
        }

        for (CreditCard userCreditCard : userCreditCards) {
            // Example: with cards A and B and ccGuid "B", A ends up with false/false and B with
            // true/true.
            userCreditCard.isPrimary = userCreditCard.ccGUID != null && userCreditCard.ccGUID.equals(ccGuid);
            userCreditCard.isPrimaryBackend = userCreditCard.ccGUID != null && userCreditCard.ccGUID.equals(ccGuid);
        }
    }

    /**
     * Same rule as updatePrimaryCard, applied to bank accounts and their ACH GUIDs.
     * getBankAccounts also re-sorts the stored list as a side effect.
     */
    public void updatePrimaryBank(String achGuid) {
        List<BankAccount> bankAccounts = getBankAccounts();
        if (bankAccounts == null) {
            return;
        }

        for (BankAccount ba : bankAccounts) {
            ba.isPrimary = ba.achGuid != null && ba.achGuid.equals(achGuid);
            ba.isPrimaryBackend = ba.achGuid != null && ba.achGuid.equals(achGuid);
        }
    }

    /**
     * Clears the category and notifies subscribers after the standard delay, passing null as the
     * new category.
     */
    public void clearSearchFilter() {
        this.currentSearchCategory = null;
        // The cast makes null travel as one element of the varargs array. Without it, null would
        // become the array itself, and notifySubscriber would skip any callback that has
        // parameters.
        notifySubscribersWithDelay(Interfaces.SearchCategoryChanged.class, (SearchCategory) null);
    }

    /**
     * Lists the only event interfaces addSubscriber checks. An object that implements an event
     * interface missing from this array is never registered for it and never receives that event.
     */
    private final Class<?>[] classList = {
        Interfaces.AddNewCardRequested.class,
        Interfaces.AddNewBankAccountRequested.class,
        Interfaces.BankAccountsUpdated.class,
        Interfaces.RequestPushPermission.class,
        Interfaces.RecentSearchesUpdated.class,
        Interfaces.OverlayFragmentDismissed.class,
        Interfaces.KeyboardVisibilityChanged.class,
        Interfaces.FollowSearchTutorialDismissed.class,
        Interfaces.ShowFollowSearchTutorial.class,
        Interfaces.SearchTutorialFollowKeyword.class,
        Interfaces.AllSellerRatingsLoaded.class,
        Interfaces.SellerRatingLoaded.class,
        Interfaces.FollowingNewItemBadgeUpdated.class,
        Interfaces.UpdateLiveLotsVisibility.class,
        Interfaces.ContactSeller.class,
        Interfaces.ViewLiveAuctionsRequested.class,
        Interfaces.MainPDPLoadRequested.class,
        Interfaces.ScrollToLiveItemRequested.class,
        Interfaces.ShowUPIAlert.class,
        Interfaces.SubscriptionLoaded.class,
        Interfaces.HeapInfoUpdated.class,
        Interfaces.ResetupLiveVideo.class,
        Interfaces.ShowConfetti.class,
        Interfaces.ShowBottomSheetDivider.class,
        Interfaces.ReloadMyBids.class,
        Interfaces.ReloadSavedItems.class,
        Interfaces.LiveAuctionBottomContentTypeChangeRequested.class,
        Interfaces.LiveChatMinimized.class,
        Interfaces.LiveChatConversationsUpdated.class,
        Interfaces.NetVerifyCameraPermissionGranted.class,
        Interfaces.SCAPaymentIntentReceived.class,
        Interfaces.GoogleTokenRetrieved.class,
        Interfaces.SSOLoginSuccess.class,
        Interfaces.AppBackgrounded.class,
        Interfaces.AppForegrounded.class,
        Interfaces.UpcomingAuctionsReloadRequested.class,
        Interfaces.AuctionClosed.class,
        Interfaces.UserProfileRefreshed.class,
        Interfaces.FeaturedAuctionsRefreshed.class,
        Interfaces.RecommendedLotsRefreshed.class,
        Interfaces.EvergageHomeCampaignUpdated.class,
        Interfaces.UpcomingAuctionsRefreshed.class,
        Interfaces.UpcomingAuctionsFacetsUpdated.class,
        Interfaces.FollowingKeywordsUpdated.class,
        Interfaces.FollowingCategoriesUpdated.class,
        Interfaces.FollowingSellersUpdated.class,
        Interfaces.FollowingArtistsUpdated.class,
        Interfaces.FollowingItemsEdited.class,
        Interfaces.FollowingKeywordItemCountUpdated.class,
        Interfaces.FollowingCategoryItemCountUpdated.class,
        Interfaces.FollowingSellerItemCountUpdated.class,
        Interfaces.FollowingArtistItemCountUpdated.class,
        Interfaces.MyNotificationsCountRefreshed.class,
        Interfaces.FollowingCountRefreshed.class,
        Interfaces.MyAuctionsCountRefreshed.class,
        Interfaces.MyBidsCountRefreshed.class,
        Interfaces.MySavedLotsCountRefreshed.class,
        Interfaces.MyPurchasesCountRefreshed.class,
        Interfaces.MyCurrentAuctionsRefreshed.class,
        Interfaces.MyPastAuctionsRefreshed.class,
        Interfaces.MyCurrentBidsRefreshed.class,
        Interfaces.MyPastBidsRefreshed.class,
        Interfaces.PurchasesRefreshed.class,
        Interfaces.InvoiceResetComplete.class,
        Interfaces.MyCurrentSavedLotsRefreshed.class,
        Interfaces.MyPastSavedLotsRefreshed.class,
        Interfaces.SortFilterChanged.class,
        Interfaces.MyAccountRefreshed.class,
        Interfaces.NotificationBadgeCountUpdated.class,
        Interfaces.UpdateMyNotificationCount.class,
        Interfaces.DisplayNotificationIDRequested.class,
        Interfaces.UpdateBadgeCount.class,
        Interfaces.AddNotificationToList.class,
        Interfaces.UpdateMyCurrentBidCount.class,
        Interfaces.UpdateMyMessagesCount.class,
        Interfaces.MyMessagesCountRefreshed.class,
        Interfaces.MessageRead.class,
        Interfaces.MessagesMoved.class,
        Interfaces.MessageReplySuccess.class,
        Interfaces.KeywordSearchPastFiltersRequested.class,
        Interfaces.KeywordSearchPastFiltersLoaded.class,
        Interfaces.LoginAfterPasswordReset.class,
        Interfaces.ManualSearchFilterRequested.class,
        Interfaces.FollowKeywordAfterLogin.class,
        Interfaces.FollowCategoryAfterLogin.class,
        Interfaces.FollowArtistAfterLogin.class,
        Interfaces.ArtistBioUpdated.class,
        Interfaces.FollowingRecommendedLotsUpdated.class,
        Interfaces.OnBoardingCompleted.class,
        Interfaces.LoginFragmentDetached.class,
        Interfaces.EnvironmentChanged.class,
        Interfaces.UserLoginChanged.class,
        Interfaces.ProfileSaveRequested.class,
        Interfaces.SaveButtonEnableRequested.class,
        Interfaces.ScaleTypeChangeRequest.class,
        Interfaces.SearchCategoryChanged.class,
        Interfaces.SearchSubCategoryChanged.class,
        Interfaces.ManualSearchStringChanged.class,
        Interfaces.CloseNestedLayout.class,
        Interfaces.NewCreditCardAdded.class,
        Interfaces.AuctionRegistrationComplete.class,
        Interfaces.LotBidPlaced.class,
        Interfaces.LotUpdated.class,
        Interfaces.CatalogUpdated.class,
        Interfaces.BottomNavigationItemClicked.class,
        Interfaces.FilterOptionsUpdated.class,
        Interfaces.SearchFilterChanged.class,
        Interfaces.UpcomingAuctionsFilterChanged.class,
        Interfaces.CatalogFilterChanged.class,
        Interfaces.PasswordUpdated.class,
        Interfaces.ArtistFollowedUpdated.class,
        Interfaces.WatchLotUpdated.class,
        Interfaces.SellerFollowCompleted.class,
        Interfaces.AuctionRegistrationRequested.class,
        Interfaces.LiveAuctionCatalogScrollStateChanged.class,
        Interfaces.LiveAuctionResumed.class,
        Interfaces.LiveAuctionPaused.class,
        Interfaces.LiveAuctionBidLimitUpdated.class,
        Interfaces.LiveAuctionLotsLoaded.class,
        Interfaces.LiveAuctionLotIdsLoaded.class,
        Interfaces.LiveAuctionBidsLoaded.class,
        Interfaces.LiveAuctionSavedLotsLoaded.class,
        Interfaces.LiveAuctionBottomSheetCollapsed.class,
        Interfaces.LiveAuctionBottomSheetExpanding.class,
        Interfaces.ArtistAvailableWorksUpdated.class,
        Interfaces.ShowMainLiveAuctionBottomSheet.class,
        Interfaces.ReturnToLiveAuctionRequested.class,
        Interfaces.LiveAuctionLotRefreshRequested.class,
        Interfaces.SSEListener.class,
        Interfaces.DisablePullToRefresh.class,
        Interfaces.InternetConnectionUpdated.class,
        Interfaces.FeaturedLotsUpdated.class,
        Interfaces.GalleryPageSortFilterChanged.class
    };
    /**
     * Subcategory lists keyed by parent category name. The single-key getter returns null for an
     * unknown category instead of an empty list.
     */
    private Map<String, List<SubCategory>> subCategories = new HashMap<>();

    public Map<String, List<SubCategory>> getSubCategories() {
        return this.subCategories;
    }

    public List<SubCategory> getSubCategories(String searchCategory) {
        return this.subCategories.get(searchCategory);
    }

    public void setSubCategories(String searchCategory, List<SubCategory> subCategories) {
        this.subCategories.put(searchCategory, subCategories);
    }

    private Map<String, List<Lot>> catalogLots = new HashMap<>();

    /**
     * Returns a new empty list when nothing is cached for the key; the empty list is not stored.
     */
    public List<Lot> getCatalogEvergageLots(String searchCategory) {
        return this.catalogLots.get(searchCategory) == null ? new ArrayList<>() : this.catalogLots.get(searchCategory);
    }

    public void setCatalogEvergageLots(String searchCategory, List<Lot> catalogLots) {
        this.catalogLots.put(searchCategory, catalogLots);
    }

    /**
     * Conversion rates keyed by currency code. A later conversion for the same code overwrites the
     * earlier rate.
     */
    private Map<String, Double> localizedCurrencyMap = new HashMap<>();

    /**
     * A null conversion is ignored, so existing rates stay in place.
     */
    public void setLocalizedCurrency(CurrencyConversion currencyConversion){
        if(currencyConversion != null){
            localizedCurrencyMap.put(currencyConversion.currencyCode, currencyConversion.conversionRate);
        }
    }

    public void clearLocalizedCurrency(){
        localizedCurrencyMap.clear();
    }

    /**
     * Returns null when no rate is cached for the code, so callers must handle a missing
     * conversion.
     */
    public Double getLocalizedCurrency(String currencyCode) {
        return this.localizedCurrencyMap.get(currencyCode);
    }

    /**
     * Kept apart from the localized map so that auction-specific rates and the user's
     * display-currency rates never overwrite each other.
     */
    private Map<String, Double> auctionSpecificCurrencyMap = new HashMap<>();
    public void setAuctionCurrency(CurrencyConversion currencyConversion){
        if(currencyConversion != null){
            auctionSpecificCurrencyMap.put(currencyConversion.currencyCode, currencyConversion.conversionRate);
        }
    }
    public Double getAuctionCurrency(String currencyCode){
            // A null code is looked up under the empty-string key instead of being passed as a
            // null key.
            return auctionSpecificCurrencyMap.get(currencyCode == null ? "" : currencyCode);
    }


    private Map<String, List<Lot>> similarLots = new HashMap<>();

    /**
     * Read through a raw List and returned with an unchecked conversion. A missing key yields a
     * new empty list.
     */
    public List<Lot> getSimilarLots(String searchCategory) {
        List similarLots = this.similarLots.get(searchCategory);
        return similarLots == null ? new ArrayList<>() : similarLots;
    }

    public void setSimilarLots(String searchCategory, List<Lot> similarLots) {
        this.similarLots.put(searchCategory, similarLots);
    }

    private Map<String, List<Lot>> moreByArtistLots = new HashMap<>();

    public List<Lot> getMoreByArtistLots(String searchCategory) {
        List moreByArtistLots = this.moreByArtistLots.get(searchCategory);
        return moreByArtistLots == null ? new ArrayList<>() : moreByArtistLots;
    }

    public void setMoreByArtistLots(String searchCategory, List<Lot> moreByArtistLots) {
        this.moreByArtistLots.put(searchCategory, moreByArtistLots);
    }

    /**
     * The lot being auctioned right now and the latest SSE payload. They are plain fields, so each
     * setter call replaces the previous state.
     */
    private LiveAuctionSSELot currentlyAuctionedLotItem;
    private LiveAuctionSSEResponse currentlyLiveAuctionSSEResponse;

    public LiveAuctionSSELot getCurrentlyAuctionedLotItem() {
        return this.currentlyAuctionedLotItem;
    }

    public void setCurrentlyAuctionedLotItem(LiveAuctionSSELot currentlyAuctionedLotItem) {
        this.currentlyAuctionedLotItem = currentlyAuctionedLotItem;
    }

    public LiveAuctionSSEResponse getCurrentlyLiveAuctionSSEResponse() {
        return this.currentlyLiveAuctionSSEResponse;
    }

    public void setCurrentlyLiveAuctionSSEResponse(LiveAuctionSSEResponse currentlyLiveAuctionSSEResponse) {
        this.currentlyLiveAuctionSSEResponse = currentlyLiveAuctionSSEResponse;
    }



    public List<String> getSearchSuggestions() {
        return this.searchSuggestions;
    }

    /**
     * A null list is ignored so the last suggestions stay visible; an empty list does replace
     * them.
     */
    public void setSearchSuggestions(List<String> searchSuggestions) {
        if (searchSuggestions == null) {
            return;
        }
        this.searchSuggestions = searchSuggestions;
    }

    public List<Category> getSearchCategories() {
        return this.searchCategories;
    }

    public void setSearchCategories(List<Category> searchCategories) {
        if (searchCategories == null) {
            return;
        }
        this.searchCategories = searchCategories;
    }

    public List<Country> getCountries() {
        return this.countries;
    }
    /**
     * Null or empty input is ignored. Otherwise the contents of the same final list are replaced,
     * so any caller still holding the list from getCountries sees the new entries.
     */
    public void setCountries(List<Country> countries) {
        if (countries == null || countries.isEmpty()) {
            return;
        }
        this.countries.clear();
        this.countries.addAll(countries);
    }

    public Map<Long, LiveAuctionLot> getLiveAuctionConsoleLots() {
        return this.liveAuctionConsoleLots;
    }

  
    
    /**
     * Merges the lots into the console map under this object's monitor, the same lock used by
     * notifySubscribers and setCurrentCatalog.
     */
    public void addToLiveAuctionLots(List<LiveAuctionLot> lots) {
        synchronized (this) {
            synchronized (this) {
                for (LiveAuctionLot lot : lots) {
                    if (lot != null) {
                        // Keyed by lot id, so a lot that arrives again replaces the earlier entry
                        // instead of being added twice. Null entries are skipped.
                        this.liveAuctionConsoleLots.put(lot.getLotID(), lot);
                    }
                }
            }
        }
    }

    public void clearLiveAuctionLots(){
        this.liveAuctionConsoleLots.clear();
    }


    /**
     * Returns the live map itself, so changes made by callers are visible to updateLiveAuctionLot.
     */
    public Map<String, Lot> getAllLotsForLiveAuction() {
        return this.lotsForLiveAuction;
    }
    /**
     * Keyed by lot ref; a null lot is ignored and a repeated ref overwrites the earlier entry.
     */
    public void addToLotsForLiveAuction(Lot lot){
        if(lot == null){
            return;
        }
        this.lotsForLiveAuction.put(lot.getLotRef(), lot);
    }
    public void clearLotsForLiveAuction(){
        this.lotsForLiveAuction.clear();
    }


    public boolean isUserEnteredLiveAuction() {
        return userEnteredLiveAuction;
    }

    public void setUserEnteredLiveAuction(boolean userEnteredLiveAuction) {
        this.userEnteredLiveAuction = userEnteredLiveAuction;
    }

    private boolean userEnteredLiveAuction;

    public List<Long> getLiveAuctionLotIds() {
        return liveAuctionLotIds;
    }

    /**
     * Empties the list first and then copies the new ids into the same list object, so references
     * held by callers stay valid.
     */
    public void setLiveAuctionLotIds(List<Long> lotIds) {
        liveAuctionLotIds.clear();
        this.liveAuctionLotIds.addAll(lotIds);
    }

    public void clearLotIds(){
        this.liveAuctionLotIds.clear();
    }


    /**
     * These collections are final and are changed only in place, with clear and addAll, so the
     * getters can hand out the live instances.
     */
    private final List<Country> countries = new ArrayList<>();

    /**
     * Console lots keyed by numeric lot id, and live lots keyed by lot ref. updateLiveAuctionLot
     * edits the second map.
     */
    private final Map<Long, LiveAuctionLot> liveAuctionConsoleLots = new HashMap<>();
    private final Map<String, Lot> lotsForLiveAuction = new HashMap<>();
    private final List<Long> liveAuctionLotIds = new ArrayList<>();
    private final List<BroadStreetAd> broadStreetAds = new ArrayList<>();
    private final Map<String, Catalog> broadStreetAdCatalogs = new HashMap<>();

    private final List<Catalog> featuredAuctions = new ArrayList<>();
    private final Map<String, List<Lot>> notableAvailableWorksMap = new HashMap<>();
    private final Map<String, List<Lot>> newlyAddedWorksMap = new HashMap<>();

    private final List<Catalog> currentMemberAuctions = new ArrayList<>();
    private final List<Catalog> pastMemberAuctions = new ArrayList<>();

    /**
     * Member lists that are cleared and refilled by the set methods below, and edited in place by
     * the watch and payment update helpers above.
     */
    private final List<Lot> currentMemberBids = new ArrayList<>();
    private final  List<Lot> pastMemberBids = new ArrayList<>();
    private final  List<Lot> memberWonLots = new ArrayList<>();

    private final List<Lot> currentMemberSavedLots = new ArrayList<>();
    private final List<Lot> pastMemberSavedLots = new ArrayList<>();

    /**
     * Slideshow autoplay starts enabled. The user-paused flag is tracked separately, so a manual
     * pause can be told apart from autoplay being turned off in code.
     */
    private boolean doSlideShow = true;
    private boolean userPausedSlideShow = false;

    public boolean isDoSlideShow() {
        return doSlideShow;
    }

    public void setDoSlideShow(boolean doSlideShow) {
        this.doSlideShow = doSlideShow;
    }

    public boolean isUserPausedSlideShow() {
        return userPausedSlideShow;
    }

    public void setUserPausedSlideShow(boolean userPausedSlideShow) {
        this.userPausedSlideShow = userPausedSlideShow;
    }

    public Seller getCurrentAuctionHouse() {
        return currentAuctionHouse;
    }

    public void setCurrentAuctionHouse(Seller currentAuctionHouse) {
        this.currentAuctionHouse = currentAuctionHouse;
    }

    public boolean isActivityShouldNotBackPress() {
        return activityShouldNotBackPress;
    }

    public void setActivityShouldNotBackPress(boolean activityShouldNotBackPress) {
        this.activityShouldNotBackPress = activityShouldNotBackPress;
    }

    private boolean activityShouldNotBackPress = false;

    public boolean isSearchResultsScreenAdded() {
        return searchResultsScreenAdded;
    }

    public void setSearchResultsScreenAdded(boolean searchResultsScreenAdded) {
        this.searchResultsScreenAdded = searchResultsScreenAdded;
    }

    public String getCurrentManualSearchString() {
        return currentManualSearchString;
    }

    public void setCurrentManualSearchString(String currentManualSearchString) {
        this.currentManualSearchString = currentManualSearchString;
    }

    public boolean isMainActivityShouldRefresh() {
        return mainActivityShouldRefresh;
    }

    public void setMainActivityShouldRefresh(boolean mainActivityShouldRefresh) {
        this.mainActivityShouldRefresh = mainActivityShouldRefresh;
    }

    private boolean mainActivityShouldRefresh = true;

    public SearchCategory getCurrentSearchCategory() {
        return currentSearchCategory;
    }

    private String currentManualSearchString;
    private boolean searchResultsScreenAdded;
    private SearchCategory currentSearchCategory;

    /**
     * A null category is ignored; clearing is done through clearSearchFilter. When
     * notifySubscribers is true, subscribers hear about the change only after the delayed post
     * fires.
     */
    public void setCurrentSearchCategory(SearchCategory searchCategory, boolean notifySubscribers) {
        if (searchCategory == null) {
            return;
        }
        this.currentSearchCategory = searchCategory;
        if (notifySubscribers) notifySubscribersWithDelay(Interfaces.SearchCategoryChanged.class, searchCategory);
    }

    public boolean isDeepLinkActivityStarted() {
        return deepLinkActivityStarted;
    }

    public void setDeepLinkActivityStarted(boolean deepLinkActivityStarted) {
        this.deepLinkActivityStarted = deepLinkActivityStarted;
    }

    private boolean deepLinkActivityStarted;



    public InvoiceResponse getCurrentInvoice() {
        return this.currentInvoice;
    }
    
    public void setCurrentInvoice(InvoiceResponse currentInvoice) {
        this.currentInvoice = currentInvoice;
    }
    
    public Catalog getCurrentCatalog() {
        return this.currentCatalog;
    }

    /**
     * Holds the lock so that updating the catalog and refreshing the matching ads happen together
     * with respect to other synchronized members.
     */
    public void setCurrentCatalog(Catalog currentCatalog) {
        synchronized (this) {
            this.currentCatalog = currentCatalog;
            updateBroadStreetCatalog(currentCatalog);
        }
    }
    /**
     * Attaches the catalog to every ad whose catalog ref matches, ignoring case. A null catalog
     * leaves the ads unchanged.
     */
    public void updateBroadStreetCatalog(Catalog catalog){
        if(broadStreetAds == null || catalog == null){
            return;
        }
        for(BroadStreetAd ad : broadStreetAds){
            // All matching ads are updated, not just the first, because the loop does not break.
            if(ad.getCatalogRef().equalsIgnoreCase(catalog.getCatalogRef())){
                ad.setCatalog(catalog);
            }
        }
    }

    public int getLiveLotImageLoadCount() {
        return liveLotImageLoadCount;
    }

    public void setLiveLotImageLoadCount(int liveLotImageLoadCount) {
        this.liveLotImageLoadCount = liveLotImageLoadCount;
    }

    private int liveLotImageLoadCount = 0;

    public void setSetMaxBidDynamicPricing(DynamicPricing dp) {
        setMaxBidDynamicPricing = dp;
    }
    public DynamicPricing getSetMaxBidDynamicPricing() {
        return setMaxBidDynamicPricing;
    }

    public Long getFinalBidValue() {
        return finalBidValue;
    }

    public void setFinalBidValue(Long finalBidValue) {
        this.finalBidValue = finalBidValue;
    }

    public Lot getCurrentLot() {
        return this.currentLot;
    }

    public void setCurrentLot(Lot currentLot) {
        this.currentLot = currentLot;
    }

    public KycStatus getCurrentKYCStatus() {
        return this.currentKYCStatus;
    }
    
    public void setCurrentKYCStatus(KycStatus currentKYCStatus) {
        this.currentKYCStatus = currentKYCStatus;
    }

    /**
     * A null field yields a new empty list. Otherwise the stored list itself is sorted in place
     * and returned.
     */
    public List<BankAccount> getBankAccounts() {
        List<BankAccount> bankAccounts = this.bankAccounts == null ? new ArrayList<>() : this.bankAccounts;
        // Boolean.compare puts false before true, so accounts that need no update come first.
        // Example: [needsUpdate, ok] becomes [ok, needsUpdate].
        Collections.sort(bankAccounts, (o1, o2) -> Boolean.compare(o1.updateRequired, o2.updateRequired));
        return bankAccounts;
    }

    public void setBankAccounts(List<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    /**
     * Sorts the card list owned by billingInfo in place so that unexpired cards come first; the
     * order persists after the call.
     */
    public List<CreditCard> getUserCreditCards() {
        if (billingInfo == null || billingInfo.getCreditCards() == null) {
            return new ArrayList<>();
        }
        List<CreditCard> cards = billingInfo.getCreditCards();
        Collections.sort(cards, (c1, c2) -> Boolean.compare(c1.isCardExpired(), c2.isCardExpired()));
        return cards;
    }

    /**
     * Builds a new list of unexpired cards, keeping the order set by getUserCreditCards.
     */
    public List<CreditCard> getNonExpiredCards(){
        List<CreditCard> validCards = new ArrayList<>();
        for(CreditCard card : getUserCreditCards()){
            if(!card.isCardExpired()){
                validCards.add(card);
            }
        }
        return validCards;
    }

    public BillingInfo getBillingInfo() {
        return this.billingInfo;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    public BuyNowLot getCurrentBuyNowLot() {
        return this.currentBuyNowLot;
    }

    public BuyNowOrder getCurrentBuyNowOrder() {
        return this.currentBuyNowOrder;
    }

    public AccountInfo getAccountInfo() {
        return this.accountInfo;
    }

    /**
     * Storing account info immediately sends the user id to analytics through setUserIdProperty.
     */
    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        setUserIdProperty();
    }
    public ContactInfo getContactInfo() {
        return this.contactInfo;
    }

    /**
     * Refreshes countries from the contact info when it has any, then sends location properties,
     * then notifies MyAccountRefreshed. Because of this order, listeners see the updated
     * countries.
     */
    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
        if (contactInfo != null) {
            // setCountries ignores a null or empty list, so contact info without countries keeps
            // the current country list.
            setCountries(contactInfo.getCountries());
        }

        setUserProperties();
        notifySubscribers(Interfaces.MyAccountRefreshed.class);
    }

    /**
     * Sends only the state, country and zip fields that are present. Missing ones are skipped
     * instead of being sent as empty values.
     */
    public void setUserProperties() {
        if (this.contactInfo == null) {
            return;
        }
        if (this.contactInfo.hasState()) {
            fireBaseAnalyticsService.trackUserProperty("inv_buyer_state", this.contactInfo.getState());
        }
        if (this.contactInfo.hasCountry()) {
            fireBaseAnalyticsService.trackUserProperty("inv_buyer_country", this.contactInfo.getCountry());
        }
        if (this.contactInfo.hasZipCode()) {
            fireBaseAnalyticsService.trackUserProperty("inv_buyer_zip", this.contactInfo.getZipCode());
        }
    }

    public boolean isAnnouncementModalsShownThisSession() {
        return announcementModalsShownThisSession;
    }

    public void setAnnouncementModalsShownThisSession(boolean announcementModalsShownThisSession) {
        this.announcementModalsShownThisSession = announcementModalsShownThisSession;
    }

    private boolean announcementModalsShownThisSession;

    /**
     * Does nothing without account info or a user id. Otherwise it sends the id to Firebase, Sift
     * and Evergage, and runs the Heap identify step only for positive ids.
     */
    public void setUserIdProperty() {
        if (this.accountInfo == null) {
            return;
        }
        if (this.accountInfo.hasUserId()) {
            this.fireBaseAnalyticsService.trackUserProperty("inv_user_id", String.valueOf(this.accountInfo.getUserId()));
            this.fireBaseAnalyticsService.trackUserId(String.valueOf(this.accountInfo.getUserId()));
            Sift.setUserId(String.valueOf(this.accountInfo.getUserId()));
            Evergage.getInstance().setUserId(String.valueOf(this.accountInfo.getUserId()));
            // Example: an id of 0 is still sent to Firebase, Sift and Evergage as "0", but Heap is
            // not identified and getIdentifiedUser keeps its earlier value.
            if(this.accountInfo.getUserId() != null &&  this.accountInfo.getUserId() > 0L){
                setIdentifiedUser(this.accountInfo.getUserId());
                Heap.identify( String.valueOf(this.accountInfo.getUserId()));
            }
        }
    }

    public boolean isUserIsLoggedIn() {
        return userIsLoggedIn;
    }

    public void setUserIsLoggedIn(boolean userIsLoggedIn) {
        this.userIsLoggedIn = userIsLoggedIn;
    }

    private boolean userIsLoggedIn = false;
    public List<Catalog> getUpcomingAuctions() {
        return this.upcomingAuctions == null ? new ArrayList<>() : this.upcomingAuctions;
    }

    public void setUpcomingAuctions(List<Catalog> upcomingAuctions) {
        this.upcomingAuctions = upcomingAuctions;
    }

    /**
     * Appends the new page when isLoadMore is set and a list already exists; otherwise it replaces
     * the list. UpcomingAuctionsRefreshed is sent either way, unless the response is null.
     */
    public void setUpcomingAuctions(UpcomingAuctionsResponse upcomingAuctions, boolean isLoadMore) {
        if (upcomingAuctions == null) {
            return;
        }
        // Appending changes the list object itself, which is also the list any earlier
        // getUpcomingAuctions caller is holding.
        if (isLoadMore && this.upcomingAuctions != null) {
            this.upcomingAuctions.addAll(upcomingAuctions.getAllUpcomingAuctions());
        } else {
            this.upcomingAuctions = upcomingAuctions.getAllUpcomingAuctions();
        }
        notifySubscribers(Interfaces.UpcomingAuctionsRefreshed.class);
    }

    public List<Catalog> getFeaturedAuctions() {
        return this.featuredAuctions;
    }

    /**
     * Clears before the null check, so a null argument empties the list without notifying anyone.
     */
    public void setFeaturedAuctions(List<Catalog> auctions) {
        this.featuredAuctions.clear();
        if (auctions == null){
            return;
        }

        this.featuredAuctions.addAll(auctions);
        notifySubscribers(Interfaces.FeaturedAuctionsRefreshed.class);
    }

    public Map<String, Catalog> getBroadStreetAdCatalogs() {
        return broadStreetAdCatalogs;
    }

    /**
     * Keys are stored in upper case and the lookup upper-cases too, so catalog refs match ignoring
     * case.
     */
    public Catalog getBroadStreetAdCatalog(String catalogRef) {
        return this.broadStreetAdCatalogs.get(catalogRef.toUpperCase());
    }

    public void setBroadStreetAdCatalog(Catalog catalog) {
        this.broadStreetAdCatalogs.put(catalog.getCatalogRef().toUpperCase(), catalog);
    }

    public List<BroadStreetAd> getBroadStreetAds() {
        return this.broadStreetAds;
    }

    /**
     * Rebuilds the ad list from the input, keeping the first ad for each catalog ref and dropping
     * ads with an empty ref, then shuffles. A null input keeps the previous ads.
     */
    public void setBroadStreetAds(List<BroadStreetAd> appBroadstreetAds) {
        if(appBroadstreetAds != null){
            this.broadStreetAds.clear();
            List<String> catalogRefs = new ArrayList<>();
            for(BroadStreetAd ad : appBroadstreetAds){
                // Example: refs [A, A, "", B] keep the first A and B. The second A is already in
                // catalogRefs, and the empty ref fails the isEmpty check.
                if(!TextUtils.isEmpty(ad.getCatalogRef()) && !catalogRefs.contains(ad.getCatalogRef())) {
                    this.broadStreetAds.add(ad);
                }
                // Every ref is recorded, including empty ones, so only the first occurrence of
                // each ref can pass the contains check.
                catalogRefs.add(ad.getCatalogRef());

            }
            // Shuffling gives the kept ads a random order on each call.
            Collections.shuffle(this.broadStreetAds);
        }
    }
    
    public Integer getBadgeCount() {
        return this.badgeCount == null ? 0 : this.badgeCount;
    }

    /**
     * Negative counts are ignored. Null is accepted, stored, and reported to listeners as 0.
     */
    public void setBadgeCount(Integer count) {
        if(count != null && count < 0){
            return;
        }
        this.badgeCount = count;
        // Sends the normalized value from getBadgeCount, so a null count reaches subscribers as 0.
        notifySubscribers(Interfaces.NotificationBadgeCountUpdated.class, getBadgeCount());
    }

    /**
     * Returns 0 while unset. The following, auctions, messages, bids, purchases and saved-lots
     * getters below can return null.
     */
    public Integer getMyNotificationsCount(){
        return this.myNotificationsCount == null ? 0 : this.myNotificationsCount;
    }
    public void setMyNotificationsCount(Integer count){
        this.myNotificationsCount = count;
        notifySubscribers(Interfaces.MyNotificationsCountRefreshed.class);
    }

    /**
     * Each count setter below stores the value, even null, and then sends its own Refreshed event
     * with the placeholder parameter.
     */
    public Integer getFollowingCount() {
        return followingCount;
    }
    public void setFollowingCount(Integer count) {
        this.followingCount = count;
        notifySubscribers(Interfaces.FollowingCountRefreshed.class);
    }

    public Integer getMyAuctionsCount() {
        return myAuctionsCount;
    }
    public void setMyAuctionsCount(Integer count) {
        this.myAuctionsCount = count;
        notifySubscribers(Interfaces.MyAuctionsCountRefreshed.class);
    }
    public Integer getMyMessagesCount() {
        return myMessagesCount;
    }
    public void setMyMessagesCount(Integer count) {
        this.myMessagesCount = count;
        notifySubscribers(Interfaces.MyMessagesCountRefreshed.class);
    }
    public Integer getMyBidsCount() {
        return myBidsCount;
    }
    public void setMyBidsCount(Integer count) {
        this.myBidsCount = count;
        notifySubscribers(Interfaces.MyBidsCountRefreshed.class);
    }

    public Integer getMyPurchasesCount() {
        return myPurchasesCount;
    }
    public void setMyPurchasesCount(Integer count) {
        this.myPurchasesCount = count;
        notifySubscribers(Interfaces.MyPurchasesCountRefreshed.class);
    }

    public Integer getMySavedLotsCount() {
        return mySavedLotsCount;
    }
    public void setMySavedLotsCount(Integer count) {
        this.mySavedLotsCount = count;
        notifySubscribers(Interfaces.MySavedLotsCountRefreshed.class);
    }

    public List<Catalog> getCurrentMemberAuctions() {
        return this.currentMemberAuctions;
    }
    /**
     * The response object is passed through as the event parameter, so listeners can read paging
     * details from it while the list holds all loaded pages.
     */
    public void setCurrentMemberAuctions(MyAuctionsResponse auctionsResponse,List<Catalog> auctions,boolean isLoadMore) {
        // Only the clear depends on isLoadMore; the append and the notification always run. The
        // other member bid, saved-lot and won-lot setters follow the same pattern.
        if (!isLoadMore)
        this.currentMemberAuctions.clear();

        if (auctions != null) {
            this.currentMemberAuctions.addAll(auctions);
        }

        notifySubscribers(Interfaces.MyCurrentAuctionsRefreshed.class, auctionsResponse);
    }

    public List<Catalog> getPastMemberAuctions() {
        return this.pastMemberAuctions;
    }

    public void setPastMemberAuctions(MyAuctionsResponse auctionsResponse, List<Catalog> auctions, boolean isLoadMore) {
        if (!isLoadMore)
        this.pastMemberAuctions.clear();

        if (auctions != null) {
            this.pastMemberAuctions.addAll(auctions);
        }

        notifySubscribers(Interfaces.MyPastAuctionsRefreshed.class, auctionsResponse);
    }

    public List<Lot> getCurrentMemberBids() {
        return this.currentMemberBids == null ? new ArrayList<>() : this.currentMemberBids;
    }
    public void setCurrentMemberBids(OASLotsResponse lotsResponse,List<Lot> lots,boolean isLoadMore) {
        if (!isLoadMore)
        this.currentMemberBids.clear();

        if (lots != null) {
            this.currentMemberBids.addAll(lots);
        }

        notifySubscribers(Interfaces.MyCurrentBidsRefreshed.class,lotsResponse);
    }

    public List<Lot> getPastMemberBids() {
        return this.pastMemberBids;
    }
    public void setPastMemberBids(OASLotsResponse lotsResponse,List<Lot> lots,boolean isLoadMore) {
        if (!isLoadMore)
        this.pastMemberBids.clear();
        if (lots != null) {
            this.pastMemberBids.addAll(lots);
        }

        notifySubscribers(Interfaces.MyPastBidsRefreshed.class,lotsResponse);
    }

    public List<Lot> getCurrentMemberSavedLots() {
        return this.currentMemberSavedLots == null ? new ArrayList<>() : this.currentMemberSavedLots;
    }
    /**
     * This overload and setCurrentMemberBidsLots replace the list contents without notifying
     * anyone. A null list keeps the current contents.
     */
    public void setCurrentMemberSavedLots(List<Lot> lots) {
        if(lots != null){
            this.currentMemberSavedLots.clear();
            this.currentMemberSavedLots.addAll(lots);
        }
    }
    public void setCurrentMemberBidsLots(List<Lot> lots) {
        if(lots != null){
            this.currentMemberBids.clear();
            this.currentMemberBids.addAll(lots);
        }
    }
    /**
     * Paged variant: it clears on a fresh load, appends, and then notifies with the response,
     * unlike the single-argument overload above.
     */
    public void setCurrentMemberSavedLots(OASMySavedLotsResponse mySavedLotsResponse,List<Lot> mySavedLots,boolean isLoadMore) {
        if (!isLoadMore)
        this.currentMemberSavedLots.clear();

        if (mySavedLots != null) {
            this.currentMemberSavedLots.addAll(mySavedLots);
        }

        notifySubscribers(Interfaces.MyCurrentSavedLotsRefreshed.class,mySavedLotsResponse);
    }

    public List<Lot> getPastMemberSavedLots() {
        return this.pastMemberSavedLots;
    }

    public void setPastMemberSavedLots(OASMySavedLotsResponse mySavedLotsResponse,List<Lot> mySavedLots,boolean isLoadMore) {
        if (!isLoadMore)
        this.pastMemberSavedLots.clear();

        if (mySavedLots != null) {
            this.pastMemberSavedLots.addAll(mySavedLots);
        }

        notifySubscribers(Interfaces.MyPastSavedLotsRefreshed.class,mySavedLotsResponse);
    }

    public List<Lot> getMemberWonLots() {
        return this.memberWonLots;
    }
    public void setMemberWonLots(OASMyPurchasesResponse myPurchasesResponse,List<Lot> memberWonLots,boolean isLoadMore) {
        if (!isLoadMore)
        this.memberWonLots.clear();

        if (memberWonLots != null) {
            this.memberWonLots.addAll(memberWonLots);
        }

        notifySubscribers(Interfaces.PurchasesRefreshed.class,myPurchasesResponse);
    }

    public List<Lot> getRecommendedLots() {
        return recommendedLots == null ? new ArrayList<>() : this.recommendedLots;
    }

    /**
     * The list is always stored, even when null or empty, but RecommendedLotsRefreshed fires only
     * for a non-empty list. The other home-list setters below share this rule.
     */
    public void setRecommendedLots(List<Lot> recommendedLots) {
        this.recommendedLots = recommendedLots;
        if (recommendedLots != null && !recommendedLots.isEmpty()) {
            notifySubscribers(Interfaces.RecommendedLotsRefreshed.class);
        }
    }

    public List<Lot> getFollowingRecommendedLots() {
        return followingRecommendedLots == null ? new ArrayList<>() : this.followingRecommendedLots;
    }

    public void setFollowingRecommendedLots(List<Lot> followingRecommendedLots) {
        this.followingRecommendedLots = followingRecommendedLots;
        if (followingRecommendedLots != null && !followingRecommendedLots.isEmpty()) {
            notifySubscribers(Interfaces.FollowingRecommendedLotsUpdated.class);
        }
    }

    public List<Lot> getSearchRecommendedLots() {
        return searchRecommendedLots == null ? new ArrayList<>() : this.searchRecommendedLots;
    }

    /**
     * Stores the list returned by the AppUtils filter. The emptiness check reads the argument as
     * it was passed in, before filtering.
     */
    public void setSearchRecommendedLots(List<Lot> searchRecommendedLots) {
        this.searchRecommendedLots = AppUtils.removePastLotsAndLotsWithNoImages(searchRecommendedLots);
        // Several home-list setters share EvergageHomeCampaignUpdated, so a listener cannot tell
        // from the event which list changed.
        if (searchRecommendedLots != null && !searchRecommendedLots.isEmpty()) {
            notifySubscribers(Interfaces.EvergageHomeCampaignUpdated.class);
        }
    }

    public List<Artist> getInDemandArtists() {
        return inDemandArtists == null ? new ArrayList<>() : this.inDemandArtists;
    }

    /**
     * The artists lists follow the same store-then-notify-if-non-empty rule as the lot lists.
     */
    public void setInDemandArtists(List<Artist> inDemandArtists) {
        this.inDemandArtists = inDemandArtists;
        if (inDemandArtists != null && !inDemandArtists.isEmpty()) {
            notifySubscribers(Interfaces.EvergageHomeCampaignUpdated.class);
        }
    }

    public List<Artist> getNoteworthyArtists() {
        return noteworthyArtists == null ? new ArrayList<>() : this.noteworthyArtists;
    }

    public void setNoteworthyArtists(List<Artist> noteworthyArtists) {
        this.noteworthyArtists = noteworthyArtists;
        if (noteworthyArtists != null && !noteworthyArtists.isEmpty()) {
            notifySubscribers(Interfaces.EvergageHomeCampaignUpdated.class);
        }
    }

    public List<Lot> getRecentlyViewedLots() {
        return recentlyViewedLots == null ? new ArrayList<>() : this.recentlyViewedLots;
    }

    public void setRecentlyViewedLots(List<Lot> recentlyViewedLots) {
        this.recentlyViewedLots = recentlyViewedLots;
        if (recentlyViewedLots != null && !recentlyViewedLots.isEmpty()) {
            notifySubscribers(Interfaces.EvergageHomeCampaignUpdated.class);
        }
    }

    public List<Lot> getNewItemsLots() {
        return newItemsLots == null ? new ArrayList<>() : this.newItemsLots;
    }

    public void setNewItemsLots(List<Lot> newItemsLots) {
        this.newItemsLots = newItemsLots;
        if (newItemsLots != null && !newItemsLots.isEmpty()) {
            notifySubscribers(Interfaces.EvergageHomeCampaignUpdated.class);
        }
    }

    public List<Lot> getNewOnInvaluableLots() {
        return newOnInvaluableLots == null ? new ArrayList<>() : this.newOnInvaluableLots;
    }

    public void setNewOnInvaluableLots(List<Lot> newOnInvaluableLots) {
        this.newOnInvaluableLots = newOnInvaluableLots;
        if (newOnInvaluableLots != null && !newOnInvaluableLots.isEmpty()) {
            notifySubscribers(Interfaces.EvergageHomeCampaignUpdated.class);
        }
    }

    /**
     * Missing artists yield a new empty list. The newly-added-works getter below behaves the same
     * way.
     */
    public List<Lot> getNotableAvailableWorks(String artistRef) {
        return notableAvailableWorksMap.get(artistRef) == null ? new ArrayList<>() : notableAvailableWorksMap.get(artistRef);
    }

    public Map<String, List<Lot>> getNotableAvailableWorksMap() {
        return notableAvailableWorksMap;
    }

    /**
     * Only a non-null artist ref with a non-empty list is stored, so an empty result never erases
     * works cached earlier for that artist.
     */
    public void setNotableAvailableWorks(String artistRef, List<Lot> notableAvailableWorks) {
        if(artistRef != null && notableAvailableWorks != null && !notableAvailableWorks.isEmpty()){
            this.notableAvailableWorksMap.put(artistRef, notableAvailableWorks);
        }
    }

    public List<Lot> getNewlyAddedWorks(String artistRef) {
        return newlyAddedWorksMap.get(artistRef) == null ? new ArrayList<>() : newlyAddedWorksMap.get(artistRef);
    }

    public Map<String, List<Lot>> getNewlyAddedWorksMap() {
        return newlyAddedWorksMap;
    }

    public void setNewlyAddedWorks(String artistRef, List<Lot> newlyAddedWorks) {
        if(artistRef != null && newlyAddedWorks != null && !newlyAddedWorks.isEmpty()){
            this.newlyAddedWorksMap.put(artistRef, newlyAddedWorks);
        }
    }

    public List<Lot> getNewFromPremierSellers() {
        return newFromPremierSellers == null ? new ArrayList<>() : this.newFromPremierSellers;
    }

    public List<Lot> getDiscoverPremiumLots() {
        return discoverPremiumLots == null ? new ArrayList<>() : this.discoverPremiumLots;
    }

    public void setNewFromPremierSellers(List<Lot> newFromPremierSellers) {
        this.newFromPremierSellers = newFromPremierSellers;
        if (newFromPremierSellers != null && !newFromPremierSellers.isEmpty()) {
            notifySubscribers(Interfaces.EvergageHomeCampaignUpdated.class);
        }
    }

    public void setDiscoverPremiumLots(List<Lot> discoverPremiumLots) {
        this.discoverPremiumLots = discoverPremiumLots;
        if (discoverPremiumLots != null && !discoverPremiumLots.isEmpty()) {
            notifySubscribers(Interfaces.EvergageHomeCampaignUpdated.class);
        }
    }

    /**
     * Clears the list in place, which also empties any list a caller got from getRecommendedLots
     * or passed to setRecommendedLots.
     */
    public void clearRecommendedLots(){
        if(recommendedLots != null){
            recommendedLots.clear();
        }
    }


    public boolean isUserJustCreatedAnAccount() {
        return userJustCreatedAnAccount;
    }

    public void setUserJustCreatedAnAccount(boolean userJustCreatedAnAccount) {
        this.userJustCreatedAnAccount = userJustCreatedAnAccount;
    }

    private boolean userJustCreatedAnAccount = false;
    
    public boolean hasInternet() {
        return hasInternet;
    }

    /**
     * Notifies only when the connection state actually changes, so repeated reports of the same
     * state cause no events.
     */
    public void setHasInternet(boolean hasInternet) {
        // The event fires before the field is updated, so a listener that calls hasInternet()
        // inside its callback still reads the old state. The new state arrives as the event
        // parameter.
        if (this.hasInternet != hasInternet) {
            notifySubscribers(Interfaces.InternetConnectionUpdated.class, hasInternet);
        }

        this.hasInternet = hasInternet;
    }

    public int getViewPagerLastPosition() {
        return viewPagerLastPosition;
    }

    public void setViewPagerLastPosition(int viewPagerLastPosition) {
        this.viewPagerLastPosition = viewPagerLastPosition;
    }

    private int viewPagerLastPosition = 0;
    private boolean hasInternet = true;

    private List<String> searchSuggestions = new ArrayList<>();
    private List<Category> searchCategories = new ArrayList<>();
    
    /**
     * Resets just the pager position and the connection flag. All cached lists, maps and counts
     * keep their contents.
     */
    public void clearValues(){
        viewPagerLastPosition = 0;
        hasInternet = true;
    }
    //endregion
    
    //region {-- Subscription --}
    public void notifySubscribersWithDelay(final Class clazz) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // with a Looper. The notification then runs on that thread after 300 ms.
        new Handler().postDelayed(() -> notifySubscribers(clazz), 300);
    }

    /**
     * Same 300 ms delay, with params captured by the lambda and forwarded unchanged.
     */
    public void notifySubscribersWithDelay(final Class clazz, final Object... params) {
        new Handler().postDelayed(() -> notifySubscribers(clazz, params), 300);
    }

    /**
     * Lets the caller choose the delay in milliseconds instead of the fixed 300.
     */
    public void notifySubscribersWithDelay(int durationInMillis, final Class clazz, final Object... params) {
        new Handler().postDelayed(() -> notifySubscribers(clazz, params), durationInMillis);
    }

    /**
     * A one-parameter callback receives the placeholder as Boolean true, while a callback with two
     * or more parameters is skipped because the counts differ.
     */
    public void notifySubscribers(Class clazz) {
        // For notifications without a param; true is passed as a placeholder.
        notifySubscribers(clazz, true);
    }

    /**
     * Runs while holding this object's monitor, so it does not overlap with other synchronized
     * members such as setCurrentCatalog and addToLiveAuctionLots.
     */
    public void notifySubscribers(Class clazz, Object... params) {
        synchronized (this) {
            if (hasSubscribers(clazz)) {
                // Iterates over a copy, so a callback that calls addSubscriber or removeSubscriber
                // does not change the list being walked and cause ConcurrentModificationException.
                List<WeakReference<Object>> subscribers = new ArrayList<>();
                subscribers.addAll(getSubscribers(clazz));
                for (WeakReference<Object> ref : subscribers) {
                    try {
                        Object subscriber = ref.get();
                        // References whose subscribers have already been collected return null and
                        // are skipped. They stay in the map until removeSubscriber removes them.
                        if (subscriber != null) {
                            notifySubscriber(clazz, subscriber, params);
                        }
                    } catch (Exception e) {
                        // do nothing here
                    }
                }
            }
        }
    }
    
    /**
     * Invokes the first public method reported for the interface. Calls that have neither zero
     * parameters nor a matching number of params are dropped without an error.
     */
    protected void notifySubscriber(Class clazz, Object subscriber, Object... params) {
        if (subscriber == null) {
            return;
        }
        try {
            // Each event interface declares one callback; it is invoked reflectively.
            Method method = clazz.getMethods()[0];
            // A callback with no parameters is always called, and any params supplied are ignored.
            if (method.getParameterTypes().length == 0) {
                method.invoke(subscriber);
            } else if (params != null && method.getParameterTypes().length == params.length) {
                method.invoke(subscriber, params);
            }
        } catch (Exception e) {
            AppUtils.logError(getClass(), e);
        }
    }
    
    private static <T> void removeWeakReference(List<WeakReference<T>> list, T item) {
        if (list == null) {
            return;
        }
        Iterator<WeakReference<T>> iterator = list.iterator();
        while (iterator.hasNext()) {
            WeakReference<T> weakRef = iterator.next();
            if (weakRef.get() == null || weakRef.get() == item) {
                iterator.remove();
            }
        }
    }

    /**
     * True only when a list exists for the interface and holds at least one reference, whether or
     * not that reference has been cleared.
     */
    private boolean hasSubscribers(Class clazz) {
        return (subscribersMap.get(clazz) != null && !subscribersMap.get(clazz).isEmpty());
    }

    private List<WeakReference<Object>> getSubscribers(Class clazz) {
        return subscribersMap.get(clazz);
    }

    /**
     * Creates the list for an interface the first time it is needed. There is no duplicate check,
     * so registering the same object twice stores two references and it is notified twice per
     * event.
     */
    private void addSubscriber(Class clazz, Object subscriber) {
        // Get subscribers for the class.
        List<WeakReference<Object>> subscribers = getSubscribers(clazz);

        // If we have no subscribers, create a new list.
        if (subscribers == null) {
            subscribers = new ArrayList<>();
            subscribersMap.put(clazz, subscribers);
        }

        // Add the subscriber.
        subscribers.add(new WeakReference<>(subscriber));
    }

    /**
     * Registers the object once for each classList interface it implements, checked with
     * isAssignableFrom, so one subscriber can appear in many lists.
     */
    public void addSubscriber(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (Class clazz : classList) {
            // Subclasses count as well: an object whose superclass implements an event interface
            // is registered for that interface.
            if (clazz.isAssignableFrom(subscriber.getClass())) {
                addSubscriber(clazz, subscriber);
            }
        }
    }
    
    /**
     * Walks every interface's list, removing all references to this subscriber and pruning any
     * that have been cleared.
     */
    public void removeSubscriber(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (List<WeakReference<Object>> subscribers : subscribersMap.values()) {
            removeReference(subscribers, subscriber);
        }
    }
    
    /**
     * Removes every matching entry, not just the first, and also drops entries whose referent has
     * been collected.
     */
    private static <T> void removeReference(List<WeakReference<T>> list, T item) {
        Iterator<WeakReference<T>> iterator = list.iterator();

        while (iterator.hasNext()) {
            WeakReference<T> weakRef = iterator.next();
            // Identity comparison (==) is used, so an equal but distinct object does not match.
            if (weakRef.get() == null || weakRef.get() == item) {
                iterator.remove();
            }
        }
    }

    /**
     * Event interface to weak subscriber references. Being weak, the references do not keep
     * subscribers alive, but cleared entries stay until removeSubscriber prunes them.
     */
    private final Map<Class, List<WeakReference<Object>>> subscribersMap = new HashMap<>();
    //endregion
    
    private List<Conversation> liveChatConversations = new ArrayList<>();

    /**
     * Used by setUserProperties and setUserIdProperty; it must be assigned before those methods
     * run, since they call it without a null check.
     */
    protected FireBaseAnalyticsService fireBaseAnalyticsService;
}
