/*
 * Gives the app one shared facade over its many REST client beans. Most methods forward to a
 * single client, while login, logout, billing, subscriptions, search, ads and seller ratings add
 * their own session handling, caching or enrichment. Session identity lives in the
 * annotation-generated preferences. Login writes it there and pushes it to the analytics and
 * marketing SDKs, and clearTokens and logout remove it again. The injected subscription service
 * acts as the in-memory store and notification hub that other code reads, so several methods write
 * their results into it as well as returning them.
 */
package com.telveza.invaluable.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evergage.android.Evergage;
import com.heapanalytics.android.Heap;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.CreateNewAccountActivity_;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.broadstreet.BroadStreetAd;
import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.FCMUpdateNotificationRequest;
import com.telveza.invaluable.api.model.commonmodel.FCMUserNotification;
import com.telveza.invaluable.api.model.commonmodel.ForgotPasswordResponse;
import com.telveza.invaluable.api.model.commonmodel.OASCatalog;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.KycStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionAuthenticationResponse;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLotsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveBidsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveConsoleCatalogInfoResponse;
import com.telveza.invaluable.api.model.liveauction.LiveSavedLotsResponse;
import com.telveza.invaluable.api.model.request.AddBankAccountRequest;
import com.telveza.invaluable.api.model.request.AddNewCreditCardRequest;
import com.telveza.invaluable.api.model.request.AppleLoginRequest;
import com.telveza.invaluable.api.model.request.AuctionRegistrationRequest;
import com.telveza.invaluable.api.model.request.CreateAccountRequest;
import com.telveza.invaluable.api.model.request.EditAccountRequest;
import com.telveza.invaluable.api.model.request.EditContactInfoRequest;
import com.telveza.invaluable.api.model.request.FollowKeywordRequest;
import com.telveza.invaluable.api.model.request.LastSearchedDate;
import com.telveza.invaluable.api.model.request.LinkTokenRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionBidStatusRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionParticipantRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionPlaceBidRequest;
import com.telveza.invaluable.api.model.request.OrderLotBidRequest;
import com.telveza.invaluable.api.model.request.SetPrimaryCreditCardRequest;
import com.telveza.invaluable.api.model.request.UpdateBidTotalRequest;
import com.telveza.invaluable.api.model.request.UserItemPropertiesRequest;
import com.telveza.invaluable.api.model.request.YoptoTokenRequest;
import com.telveza.invaluable.api.model.response.CreateAccountResponse;
import com.telveza.invaluable.api.model.response.ForceUpgradeResponse;
import com.telveza.invaluable.api.model.response.GenericPostResponse;
import com.telveza.invaluable.api.model.response.IxrerexResponse;
import com.telveza.invaluable.api.model.response.KycStatusUpdateRequest;
import com.telveza.invaluable.api.model.response.LorratecSubscriberResponse;
import com.telveza.invaluable.api.model.response.UpdateBidTotalResponse;
import com.telveza.invaluable.api.model.response.UserItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.YoptoResponse;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.api.model.response.artist.ArtistBio;
import com.telveza.invaluable.api.model.response.auction.Facets;
import com.telveza.invaluable.api.model.response.auction.UpcomingAuctionsResponse;
import com.telveza.invaluable.api.model.response.auctionhouse.AuctionHouseData;
import com.telveza.invaluable.api.model.response.auctionregistration.UserInfoForAuctionRegistration;
import com.telveza.invaluable.api.model.response.catalog.CatalogItem;
import com.telveza.invaluable.api.model.response.catalogoas.CatalogLot;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMyPurchasesResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMySavedLotsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingArtistsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategoriesResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.following.FollowingKeywordsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingSellersResponse;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.gallery.SellerFollowed;
import com.telveza.invaluable.api.model.response.login.DeleteAccountResponse;
import com.telveza.invaluable.api.model.response.login.EmailExistsResponse;
import com.telveza.invaluable.api.model.response.login.LoginResponse;
import com.telveza.invaluable.api.model.response.lot.ACHPaymentConfirmationResponse;
import com.telveza.invaluable.api.model.response.lot.ACHPaymentRequest;
import com.telveza.invaluable.api.model.response.lot.AddressValidationResponse;
import com.telveza.invaluable.api.model.response.lot.InvoiceBillingAddress;
import com.telveza.invaluable.api.model.response.lot.InvoicePaymentConfirmationResponse;
import com.telveza.invaluable.api.model.response.lot.InvoiceResponse;
import com.telveza.invaluable.api.model.response.lot.LiveAuctionBidStatusResponse;
import com.telveza.invaluable.api.model.response.lot.OrderBidInitResponse;
import com.telveza.invaluable.api.model.response.lotoas.CurrencyConversion;
import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;
import com.telveza.invaluable.api.model.response.memberdata.BillingInfo;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.memberoas.HeapInfo;
import com.telveza.invaluable.api.model.response.memberoas.MyAuctionsResponse;
import com.telveza.invaluable.api.model.response.memberoas.OASAuction;
import com.telveza.invaluable.api.model.response.memberoas.Subscription;
import com.telveza.invaluable.api.model.response.memberoas.SubscriptionResponse;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.api.model.response.messages.MessagesRequest;
import com.telveza.invaluable.api.model.response.messages.MessagesResponse;
import com.telveza.invaluable.api.model.response.messages.SendMessageRequest;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.api.model.response.plaid.LinkTokenResponse;
import com.telveza.invaluable.api.model.response.push.NotificationHistory;
import com.telveza.invaluable.api.model.response.search.SubCategories;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;
import com.telveza.invaluable.api.model.response.user.AccountInfo;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.CountriesResponse;
import com.telveza.invaluable.api.model.response.user.EmailPreferenceResponse;
import com.telveza.invaluable.api.model.vgs.VGSInitiateCardResponse;
import com.telveza.invaluable.api.service.CustomUrlApiService;
import com.telveza.invaluable.api.service.live.LiveAuctionApiService;
import com.telveza.invaluable.api.service.live.LiveAuctionBrokerApiService;
import com.telveza.invaluable.api.service.live.LiveEventApiService;
import com.telveza.invaluable.api.service.oas.AuctionHouseApiService;
import com.telveza.invaluable.api.service.oas.CatalogOASApiService;
import com.telveza.invaluable.api.service.oas.FollowingApiService;
import com.telveza.invaluable.api.service.oas.LotsOASApiService;
import com.telveza.invaluable.api.service.oas.MemberOASApiService;
import com.telveza.invaluable.api.service.oas.SearchOASApiService;
import com.telveza.invaluable.api.service.payments.PaymentsApiService;
import com.telveza.invaluable.api.service.regular.ArtistApiService;
import com.telveza.invaluable.api.service.regular.CatalogApiService;
import com.telveza.invaluable.api.service.regular.FCMApiService;
import com.telveza.invaluable.api.service.regular.LotsApiService;
import com.telveza.invaluable.api.service.regular.MemberApiService;
import com.telveza.invaluable.api.service.regular.MessagesApiService;
import com.telveza.invaluable.api.service.regular.PushApiService;
import com.telveza.invaluable.api.service.regular.SearchApiService;
import com.telveza.invaluable.api.service.regular.UserApiService;
import com.telveza.invaluable.database.AppDatabase;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.fragment.search.manualsearchinput.AlgoliaEventTrackingUtils;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CryptUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import siftscience.android.Sift;

/**
 * Scope Singleton means the annotation framework builds one instance and injects it everywhere, so
 * the preferences and the subscription-service state touched here are shared app-wide.
 */
@EBean(scope = EBean.Scope.Singleton)
public class InvaluableService {

    /**
     * Log tag taken from the runtime class name, so a generated subclass logs under its own name.
     */
    public final String LOG = getClass().getSimpleName();

    @Bean
    protected MessagesApiService messagesApiService;
    @Bean
    protected FCMApiService fcmApiService;

    @Bean
    protected LiveEventApiService liveEventApiService;

    /**
     * Shared in-memory state and subscriber notification, used as the cache for subscriptions,
     * ads, currencies, seller ratings and search registration.
     */
    @Bean
    protected InvaluableSubscriptionService subscriptionService;
    @Bean
    protected MemberApiService memberApiService;

    @Bean
    protected LotsApiService lotsApiService;
    @Bean
    protected LotsOASApiService lotsOASApiService;

    @Bean
    protected UserApiService userApiService;

    @Bean
    protected CatalogApiService catalogApiService;

    @Bean
    protected CatalogOASApiService catalogOASApiService;

    @Bean
    protected SearchApiService searchApiService;

    @Bean
    protected SearchOASApiService searchOASApiService;

    @Bean
    protected CustomUrlApiService customUrlApiService;

    @Bean
    protected LiveAuctionBrokerApiService liveAuctionBrokerApiService;

    @Bean
    protected LiveAuctionApiService liveAuctionApiService;

    @Bean
    protected AuctionHouseApiService auctionHouseApiService;

    @Bean
    protected MemberOASApiService memberOASApiService;

    @Bean
    protected PushApiService pushApiService;

    @Bean
    protected FollowingApiService followingApiService;

    @Bean
    protected ArtistApiService artistApiService;

    @Bean
    protected PaymentsApiService paymentsApiService;

    /**
     * Gives access to the local database that stores seller ratings between launches.
     */
    @Bean
    protected InvaluableDbService dbService;

    @Bean
    protected
    FireBaseAnalyticsService fireBaseAnalyticsService;

    /**
     * Generated preferences wrapper holding the login flags, member ids, tokens, counters and
     * environment name that outlive the process.
     */
    @Pref
    protected InvaluablePreferences_ prefs;

    /**
     * Context supplied by the annotation framework; used for SDK calls, string resources,
     * encrypted preferences and starting activities.
     */
    @RootContext
    protected Context context;

    /**
     * Switches environment without touching the current session.
     */
    public void setEnvironment(Environment.EnvironmentType envType) {
        setEnvironment(envType, false);
    }

    /**
     * Logout runs first, while the old environment is still active, so device unregistration and
     * cleanup reach the backend the session belongs to. The name is then persisted, set on the
     * static Environment, and pushed into every client by resetAPIEnvironment.
     */
    public void setEnvironment(Environment.EnvironmentType envType, boolean logout) {
        if (logout) {
            logout();
        }
        prefs.environment().put(envType.name());
        Environment.setEnvironment(envType);
        resetAPIEnvironment();
    }

    /**
     * Copies the persisted login flag into the in-memory subscription service, which keeps the two
     * in step after any change to the flag.
     */
    public void updateUserData() {
        subscriptionService.setUserIsLoggedIn(prefs.isLoggedIn().get());
    }

    /**
     * Order matters: the logged-in flag and ids are stored before any SDK or tracking call,
     * because trackHeapProperties and updateUserData read them back from the preferences.
     */
    public void login(final LoginResponse loginResponse) {
        prefs.isLoggedIn().put(true);

        prefs.memberId().put(loginResponse.data.memberID);
        prefs.memberRef().put(loginResponse.data.memberRef);
        prefs.firstName().put(loginResponse.getFirstName());
        // The SDK hands itself over through a callback that may run later, so the member id is
        // read and checked again inside the callback instead of being captured now.
        MarketingCloudSdk.requestSdk((MarketingCloudSdk sdk) -> {
            if (prefs.memberId().exists()) {
                RegistrationManager.Editor edit = sdk.getRegistrationManager().edit();
                edit.setContactKey(String.valueOf(prefs.memberId().get()));
                edit.commit();
            }
        });
        Evergage.getInstance().setUserId(String.valueOf(loginResponse.data.memberID));
        HashMap<String, String> eventProps = new HashMap<>();
        eventProps.put("authState", "authenticated");
        Heap.addEventProperties(eventProps);
        trackHeapProperties();
        // Only a positive, non-null member id is sent for identification; a null or zero id leaves
        // the user anonymous to these services while still logged in locally.
        if (loginResponse.data.memberID != null && loginResponse.data.memberID > 0) {
            subscriptionService.setIdentifiedUser(loginResponse.data.memberID);
            Heap.identify(String.valueOf(loginResponse.data.memberID));
        }
        updateUserData();
        // Recommendations and recently viewed lots belong to whoever was signed in before, so they
        // are dropped before subscribers hear of the new login.
        subscriptionService.clearRecommendedLots();
        subscriptionService.setRecentlyViewedLots(null);
        notifyLoginSuccess();
        // Loading subscriptions is best effort. getSubscriptions already stores the response
        // itself, and any failure is swallowed so the login still counts as successful.
        try {
            subscriptionService.setSubscriptionResponse(getSubscriptions());
        } catch (Exception e) {
        }
    }

    /**
     * Builds the user-level analytics properties from the current session. A logged-out user gets
     * only the authState entry. A logged-in user also gets the subscription description, or
     * authenticatedNoSubscription, once subscriptions have been loaded, and the VIP flag once the
     * subscription service holds a VIP value. The map is also kept in the subscription service as
     * the last set sent.
     */
    public void trackHeapProperties() {
        Map<String, String> properties = new HashMap<>();
        // getOr(false) treats a missing flag as logged out.
        properties.put("User authState", prefs.isLoggedIn().getOr(false) ? "authenticated" : "loggedOut");
        if (prefs.isLoggedIn().get()) {
            if (subscriptionService.getSubscriptionResponse() != null) {
                properties.put("User Subscription", subscriptionService.getCurrentSubscription() != null ? subscriptionService.getCurrentSubscription().getDescription() : "authenticatedNoSubscription");
            }
            if (subscriptionService.getVIP() != null) {
                properties.put("User isVIP", String.valueOf(prefs.isUserVIPBidder().getOr(false)));
            }
        }
        subscriptionService.setLastTrackedHeapProps(properties);
        Heap.addUserProperties(properties);
    }

    /**
     * Sends the change through the delayed notify path with true meaning logged in; clearTokens
     * sends false through the immediate path.
     */
    protected void notifyLoginSuccess() {
        subscriptionService.notifySubscribersWithDelay(Interfaces.UserLoginChanged.class, true);
    }

    public InvaluablePreferences_ getPrefs() {
        return prefs;
    }

    /**
     * Removes every session value from the preferences. When notifySubscribers is false, listeners
     * are not told of the logout; createNewAccount and upgradeAccount use this to drop an old
     * session quietly.
     */
    public void clearTokens(boolean notifySubscribers) {
        // The device token is unregistered before the auth values below are removed, so that call
        // is made while the session still exists. Any failure is ignored so that clearing always
        // completes.
        try {
            String deviceToken = prefs.fcmDeviceToken().get();

            if (prefs.deviceTokenRegistered().get() && !TextUtils.isEmpty(deviceToken)) {
                unregisterDevice(deviceToken);
            }
        } catch (Exception ignored) {
        }

        prefs.isSSOLogin().remove();
        prefs.xAuthToken().remove();
        prefs.shouldAllowConciergeBids().remove();
        prefs.authToken().remove();
        prefs.oasToken().remove();
        prefs.isLoggedIn().remove();
        prefs.stayLoggedIn().remove();
        prefs.memberId().remove();
        prefs.memberRef().remove();
        prefs.firstName().remove();
        prefs.email().remove();
        prefs.password().remove();
        prefs.evergagePushEnabled().remove();
        prefs.lastTimeFollowingCountFetched().remove();
        prefs.vipBidderLastCheckDate().remove();
        prefs.isUserVIPBidder().remove();
        prefs.onUniversalBanList().remove();
        prefs.upiAlertShown().remove();
        // Refreshes the in-memory login flag from the now cleared preference so it reads as logged
        // out.
        updateUserData();
        if (notifySubscribers)
            subscriptionService.notifySubscribers(Interfaces.UserLoginChanged.class, false);
    }

    /**
     * Default form, which tells subscribers about the logout.
     */
    public void clearTokens() {
        clearTokens(true);
    }

    /**
     * Full sign-out. It clears stored tokens and tells subscribers, detaches the user from the
     * fraud, personalization and analytics SDKs, records a LOGOUT event, then resets every
     * per-user cache in the subscription service. The backend session is not ended here;
     * logoutOfInvaluable does that separately.
     */
    public void logout() {
        clearTokens();
        subscriptionService.setLiveChatMinimized(false);
        Sift.unsetUserId();


        Evergage.getInstance().setUserId("");
        subscriptionService.setIdentifiedUser(null);
        Heap.resetIdentity();

        // Runs after the identity reset and token clearing, so the properties sent describe a
        // logged-out user.
        trackHeapProperties();

        HashMap<String, String> eventProps = new HashMap<>();
        eventProps.put("authState", "logged-out");
        Heap.addEventProperties(eventProps);

        AppUtils.trackHeap(context, "LOGOUT", new HashMap<>());
        subscriptionService.clearFollowingData();
        subscriptionService.setUserInUPIL1(false);
        subscriptionService.setUserInUPIL2(false);
        subscriptionService.clearUserPropertiesTracked();
        subscriptionService.setSubscriptionResponse(null);
        subscriptionService.setUserIsLoggedIn(false);
        subscriptionService.setViewPagerLastPosition(0);
        subscriptionService.setMyNotificationsCount(null);
        subscriptionService.setFollowingCount(null);
        subscriptionService.setBadgeCount(null);
        subscriptionService.setFeaturedAuctions(null);
        subscriptionService.setUpcomingAuctions(null);
        subscriptionService.setCurrentLot(null);
        subscriptionService.setCurrentCatalog(null);
        subscriptionService.setCurrentManualSearchString(null);
        subscriptionService.setFollowingRecommendedLots(null);
        subscriptionService.setAccountInfo(null);
        subscriptionService.setContactInfo(null);
        subscriptionService.setBillingInfo(null);
        subscriptionService.getBroadStreetAdCatalogs().clear();
        subscriptionService.clearRecommendedLots();
        subscriptionService.setRecentlyViewedLots(null);
        subscriptionService.setCurrentSubscription(null);
        subscriptionService.setVIP(null);
        subscriptionService.setIdentifiedUser(null);
        subscriptionService.getSubCategories().clear();
        // The paged member lists are each reset with null data and false, leaving screens that
        // show auctions, bids, saved lots or won lots with nothing cached for the next user.
        subscriptionService.setCurrentMemberAuctions(null, null, false);
        subscriptionService.setPastMemberAuctions(null, null, false);
        subscriptionService.setCurrentMemberBids(null, null, false);
        subscriptionService.setPastMemberBids(null, null, false);
        subscriptionService.setCurrentMemberSavedLots(null, null, false);
        subscriptionService.setPastMemberSavedLots(null, null, false);
        subscriptionService.setMemberWonLots(null, null, false);
        // Sent after the following data is cleared, so badge listeners redraw with empty counts.
        subscriptionService.notifySubscribers(Interfaces.FollowingNewItemBadgeUpdated.class);
    }

    public ResponseEntity trackUserType(String uuid) throws InvaluableException {
        return memberApiService.trackUserType(uuid);
    }

    public ResponseEntity registerCatalogPush(String catalogRef) throws InvaluableException {
        return memberApiService.registerCatalogPush(catalogRef);
    }

    /**
     * Credential login. The API call comes first. On success the update-password hint and the
     * password are stored, and login(LoginResponse) sets up the session.
     */
    public boolean login(final String userName, final String password) throws Exception {
        try {
            final LoginResponse loginResponse = memberApiService.login(userName, password);
            setUpdatePassword(loginResponse.shouldSuggestUpdatePassword());
            savePassword(password);
            login(loginResponse);
            return true;
        } catch (InvaluableException exception) {
            // Only the user name is logged, never the password.
            Log.d(LOG, String.format("Login Failed for UserName: %1s", userName));
            if (exception.getReason().equals(InvaluableException.Reason.UNPROCESSABLE_ENTITY) || exception.getReason().equals(InvaluableException.Reason.UNAUTHORIZED_401))
                clearTokens(prefs.isLoggedIn().getOr(false));
            throw new Exception(exception);
        }
    }

    public IxrerexResponse getSDKToken() throws Exception {
        return memberApiService.getSDKToken();
    }

    /**
     * Runs the shared login setup, then branches on whether the backend just created the account.
     * A new account opens the account-completion screen with account creation skipped and records
     * signup events; an existing one records login events.
     */
    public boolean googleSignIn(final String accessToken) throws Exception {
        try {
            final LoginResponse loginResponse = memberApiService.googleSignIn(accessToken);
            login(loginResponse);
            if (loginResponse.isNewAccount()) {
                // FLAG_ACTIVITY_NEW_TASK is required because the injected context is not
                // necessarily an Activity, and starting an activity from a non-Activity context
                // needs a new task.
                CreateNewAccountActivity_.intent(context).skipCreateAccount(true).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
                AppUtils.trackHeap(context, "SIGNUP-GOOGLE-SSO", new HashMap<>());
                fireBaseAnalyticsService.trackEvent("sso_google_create_account", new Bundle());
            } else {
                AppUtils.trackHeap(context, "LOGIN-GOOGLE-SSO", new HashMap<>());
                fireBaseAnalyticsService.trackEvent("sso_google_signin", new Bundle());
            }
        } catch (InvaluableException exception) {
            throw new Exception(exception);
        }
        return true;
    }

    /**
     * Same flow as googleSignIn, with the Apple request and Apple-specific event names.
     */
    public boolean appleSignIn(final AppleLoginRequest appleLoginRequest) throws Exception {
        try {
            final LoginResponse loginResponse = memberApiService.appleSignIn(appleLoginRequest);
            login(loginResponse);
            if (loginResponse.isNewAccount()) {
                CreateNewAccountActivity_.intent(context).skipCreateAccount(true).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
                AppUtils.trackHeap(context, "SIGNUP-APPLE-SSO", new HashMap<>());
                fireBaseAnalyticsService.trackEvent("sso_apple_create_account", new Bundle());
            } else {
                AppUtils.trackHeap(context, "LOGIN-APPLE-SSO", new HashMap<>());
                fireBaseAnalyticsService.trackEvent("sso_apple_signin", new Bundle());
            }
        } catch (InvaluableException exception) {
            throw new Exception(exception);
        }
        return true;
    }

    public DeleteAccountResponse deleteAccount() throws InvaluableException {
        return memberApiService.deleteAccount();
    }

    /**
     * Fetches current registered auctions, then marks each one with its parity-banner value,
     * looked up in one batch by catalog ref. An auction missing from the map gets false. If the
     * lookup or rewrite fails, the response is returned exactly as fetched.
     */
    public MyAuctionsResponse getCurrentAuctions(int page) throws InvaluableException {
        MyAuctionsResponse myAuctionsResponse = memberOASApiService.getMyAuctions(true, page);
        try {
            Map<String, Boolean> bpParityValuesForCatalogs = getBPParityValuesForCatalogs(myAuctionsResponse.getCatalogRefs());
            final List<OASAuction> updatedAuctions = new ArrayList<>();
            for (OASAuction auction : myAuctionsResponse.embedded.registeredAuctionsViewList) {
                Boolean parityBannerValue = bpParityValuesForCatalogs.get(auction.catalogRef);
                auction.displayParityBanner = (parityBannerValue == null) ? false : parityBannerValue;
                updatedAuctions.add(auction);
            }
            myAuctionsResponse.embedded.registeredAuctionsViewList = updatedAuctions;
        } catch (Exception ignored) {
        }
        return myAuctionsResponse;
    }

    /**
     * Past auctions skip the parity-banner lookup.
     */
    public MyAuctionsResponse getPastAuctions(int page) throws InvaluableException {
        return memberOASApiService.getMyAuctions(false, page);
    }

    /**
     * Default page size of 30, also used by the past bids and saved lots calls below.
     */
    public OASLotsResponse getCurrentBids(int page) throws InvaluableException {
        return getCurrentBids(page, 30);
    }

    public OASLotsResponse getCurrentBids(int page, int pageSize) throws InvaluableException {
        return memberOASApiService.getMyBids(true, page, pageSize);
    }

    /**
     * Past bids are where won lots appear, so only this variant is enriched with invoice states.
     */
    public OASLotsResponse getPastBids(int page) throws InvaluableException {
        return updateBidsWithInvoiceData(memberOASApiService.getMyBids(false, page, 30));
    }

    public OASMySavedLotsResponse getCurrentSavedLots(int page, String sort) throws InvaluableException {
        return getCurrentSavedLots(page, 30, sort);
    }

    public OASMySavedLotsResponse getCurrentSavedLots(int page, int pageSize, String sort) throws InvaluableException {
        return memberOASApiService.getMySavedLots(true, page, pageSize, sort);
    }

    /**
     * Past saved lots are enriched with invoice states, as past bids are.
     */
    public OASMySavedLotsResponse getPastSavedLots(int page, String sort) throws InvaluableException {
        return updateSavedLotsWithInvoiceData(memberOASApiService.getMySavedLots(false, page, 30, sort));
    }

    /**
     * For each won lot, fetches its invoice states and writes them onto the matching saved item.
     * It relies on getAllLots returning lots in the same order as the embedded list, because index
     * i addresses both. Each won lot costs one network call, and a failure on one lot is skipped
     * without stopping the rest. A null response is returned unchanged.
     */
    public OASMySavedLotsResponse updateSavedLotsWithInvoiceData(OASMySavedLotsResponse savedLotsResponse) {
        if (savedLotsResponse != null) {
            List<Lot> lots = savedLotsResponse.getAllLots();
            for (int i = 0; i < lots.size(); i++) {
                Lot lot = lots.get(i);
                if (lot.userWonLot()) {
                    try {
                        String invoiceStates = memberOASApiService.getWonLotInvoiceData(lot.getLotRef());
                        OASMySavedLotsResponse.SavedLot savedLot = savedLotsResponse._embedded.savedItemViewList.get(i);
                        savedLot.invoiceStates = invoiceStates;
                        savedLotsResponse._embedded.savedItemViewList.set(i, savedLot);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return savedLotsResponse;
    }

    /**
     * Same enrichment as updateSavedLotsWithInvoiceData, but the states go into each bid entry's
     * userItemProperties. The index i again ties getAllLots to the embedded bid list.
     */
    public OASLotsResponse updateBidsWithInvoiceData(OASLotsResponse bidLotsResponse) {
        if (bidLotsResponse != null) {
            List<Lot> lots = bidLotsResponse.getAllLots();
            for (int i = 0; i < lots.size(); i++) {
                Lot lot = lots.get(i);
                if (lot.userWonLot()) {
                    try {
                        String invoiceStates = memberOASApiService.getWonLotInvoiceData(lot.getLotRef());
                        CatalogLot catalogLot = bidLotsResponse._embedded.auctionLotUserItemViewList.get(i);
                        catalogLot.userItemProperties.invoiceStates = invoiceStates;
                        bidLotsResponse._embedded.auctionLotUserItemViewList.set(i, catalogLot);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return bidLotsResponse;
    }

    public OASMyPurchasesResponse getWonLots(int page) throws InvaluableException {
        return memberOASApiService.getMyPurchases(page);
    }

    public Integer getFollowingTotalCount() throws InvaluableException {
        return memberOASApiService.getFollowingTotalCount();
    }

    /**
     * Changes the password, then calls the API login with the new password. The login result is
     * not passed to login(LoginResponse), so session preferences are not rewritten here; only the
     * new password is stored. If either call throws, the password is not saved.
     */
    public ResponseEntity submitResetPassword(String userName, String oldPassword, String password) throws Exception {
        final ResponseEntity responseEntity = memberApiService.submitResetPassword(userName, oldPassword, password);
        memberApiService.login(userName, password);
        savePassword(password);
        return responseEntity;
    }

    public ResponseEntity resetPasswordWithToken(String password, String resetToken) throws Exception {
        return memberApiService.resetPasswordWithToken(password, resetToken);
    }

    public ForgotPasswordResponse submitForgotPassword(String email) throws Exception {
        return memberApiService.submitForgotPassword(email);
    }

    public ResponseEntity submitCreditCard(AddNewCreditCardRequest addNewCreditCardRequest) throws Exception {
        return paymentsApiService.submitCreditCard(addNewCreditCardRequest);
    }

    public GenericPostResponse deleteCreditCard(String ccGUID) throws Exception {
        return paymentsApiService.deleteCreditCard(ccGUID);
    }

    public GenericPostResponse setPrimaryCreditCard(SetPrimaryCreditCardRequest setPrimaryCreditCardRequest) throws Exception {
        return paymentsApiService.setPrimaryCreditCard(setPrimaryCreditCardRequest);
    }

    /**
     * Drops any existing session quietly before the request, so the new account does not start on
     * top of an old user's tokens.
     */
    public CreateAccountResponse createNewAccount(CreateAccountRequest createAccountRequest) throws Exception {
        clearTokens(false);
        return userApiService.createNewAccount(createAccountRequest);
    }

    /**
     * Clears the session quietly before upgrading, as createNewAccount does.
     */
    public CreateAccountResponse upgradeAccount(CreateAccountRequest createAccountRequest) throws Exception {
        clearTokens(false);
        return userApiService.upgradeAccount(createAccountRequest);
    }

    /**
     * Always requests 30 recommended lots.
     */
    public List<Lot> getRecommendedLots() throws InvaluableException {
        return lotsApiService.getRecommendedLots(30);
    }

    public UpdateBidTotalResponse updateBidTotal(UpdateBidTotalRequest updateBidTotalRequest) throws Exception {
        return lotsApiService.updateBidTotal(updateBidTotalRequest);
    }

    public Catalog getCatalogDetail(String catalogRef) throws Exception {
        return catalogOASApiService.getCatalog(catalogRef);
    }

    public Boolean isDynamicPricingEnabled(String catalogRef) throws Exception {
        return catalogOASApiService.isDynamicPricingEnabled(catalogRef);
    }

    public List<DynamicPricing> getBidIncrements(String catalogRef, Long firstIncrement, Long numBidIncrements) throws Exception {
        return catalogOASApiService.getBidIncrements(catalogRef, firstIncrement, numBidIncrements);
    }

    public Map<String, Boolean> getWatchedStatusMap(List<String> lots) throws InvaluableException {
        return memberOASApiService.getWatchedStatusMap(lots);
    }

    public Map<String, Boolean> getArtistFollowedStatusMap(List<String> artistRefs) throws InvaluableException {
        return memberOASApiService.getArtistFollowedStatusMap(artistRefs);
    }

    public List<UserItemPropertiesResponse> getUserItemProperties(UserItemPropertiesRequest userItemPropertiesRequest) throws InvaluableException {
        return memberOASApiService.getUserItemProperties(userItemPropertiesRequest);
    }

    public ResponseEntity setLastSearchedDate(LastSearchedDate searchedDate) throws InvaluableException {
        return memberOASApiService.setLastSearchedDate(searchedDate);
    }

    /**
     * Fetches a lot and, when the user is its winning bidder, attaches invoice states. With
     * shouldGetCatalog set, it also loads the catalog and copies its payment-processing flag and
     * start date onto the assembled lot. Any failure during enrichment falls through to the plain
     * assembled lot, so callers may get a lot without its catalog even when they asked for one.
     */
    public Lot getLot(String lotRef, boolean shouldGetCatalog) throws InvaluableException {
        CatalogLot catalogLot = lotsOASApiService.getLot(lotRef);
        try {
            if (catalogLot != null && catalogLot.userItemProperties != null && catalogLot.userItemProperties.winningBidder) {
                catalogLot.userItemProperties.invoiceStates = memberOASApiService.getWonLotInvoiceData(catalogLot.getLotRef());
            }
            if (shouldGetCatalog) {
                Catalog catalog = getCatalogDetail(catalogLot.getCatalogRef());
                Lot lot = catalogLot.assembleToLot();
                lot.catalog = catalog;
                lot.hasPaymentProcessing = catalog.hasPaymentProcessing;
                lot.setStartDate(catalog.startDate);
                return lot;
            }
        } catch (Exception ignored) {
        }
        return catalogLot.assembleToLot();
    }

    public boolean shouldAllowConciergeBids() throws InvaluableException {
        return memberOASApiService.shouldAllowConciergeBids();
    }

    public TimedLotInfo getTimedLotInfo(String lotId) throws Exception {
        return lotsOASApiService.getTimedLotInfo(lotId);
    }

    public List<TimedLotInfo> getLiveInfos(String[] lotIds) throws InvaluableException {
        return lotsOASApiService.getLiveInfos(lotIds);
    }

    public List<Lot> getPreviousNextLots(String auctionLotRef) throws InvaluableException {
        return lotsOASApiService.getPreviousNextLots(auctionLotRef);
    }

    public List<CurrencyConversion> getCurrencyConversions(String catalogCurrency, String lotCurrency) throws InvaluableException {
        return lotsOASApiService.getCurrencyConversions(catalogCurrency, lotCurrency);
    }

    public List<CurrencyConversion> getCurrencyConversions(String catalogCurrency, String[] lotCurrencyList) throws InvaluableException {
        return lotsOASApiService.getCurrencyConversions(catalogCurrency, lotCurrencyList);
    }

    public UserInfoForAuctionRegistration getUserInfoForAuctionRegistration(String catalogRef) throws Exception {
        return catalogApiService.getUserInfoForAuctionRegistration(catalogRef);
    }

    public GenericPostResponse postAuctionRegistration(AuctionRegistrationRequest auctionRegistrationRequest) throws Exception {
        return catalogApiService.postAuctionRegistration(auctionRegistrationRequest);
    }

    /**
     * The local watched-lot counter goes up before the API call and only when watching, so
     * unwatching never lowers it and a failed call still counts.
     */
    public Boolean watchLot(String lotRef, boolean watch) throws Exception {
        if (watch)
            trackWatchedLotCount();
        return memberApiService.watchLot(lotRef, watch);
    }

    public EmailExistsResponse userExists(String email) throws InvaluableException {
        return memberApiService.userExists(email);
    }

    public void logoutOfInvaluable() throws Exception {
        memberApiService.logout();
    }

    /**
     * Featured request: first page, seven entries, live and timed, no filters. InvaluableException
     * must be unchecked, since it propagates here with no throws clause.
     */
    public List<Catalog> getFeaturedAuctions() {
        return getUpcomingAuctions(0, 7, true, true, "", "", "", "", "", "", true).getAllUpcomingAuctions();
    }

    /**
     * Overload with featured set to false.
     */
    public UpcomingAuctionsResponse getUpcomingAuctions(int pageNumber, int pageSize, boolean live, boolean timed, String category, String houseId, String countryCode, String state, String beginDate, String endDate) throws InvaluableException {
        return getUpcomingAuctions(pageNumber, pageSize, live, timed, category, houseId, countryCode, state, beginDate, endDate, false);
    }

    public UpcomingAuctionsResponse getUpcomingAuctions(int pageNumber, int pageSize, boolean live, boolean timed, String category, String houseId, String countryCode, String state, String beginDate, String endDate, boolean featured) throws InvaluableException {
        return catalogOASApiService.getUpcomingAuctions(pageNumber, pageSize, live, timed, category, houseId, countryCode, state, beginDate, endDate, featured);
    }

    public Facets getUpcomingAuctionsFacets(String country) throws InvaluableException {
        return catalogOASApiService.getUpcomingAuctionsFacets(country);
    }

    public List<Lot> getFeaturedLots(List<String> catalogRefs) throws InvaluableException {
        return catalogOASApiService.getFeaturedLots(catalogRefs);
    }

    /**
     * Varargs, so one call can check many catalogs and get back a map keyed by catalog ref.
     */
    public Map<String, Boolean> getBPParityValuesForCatalogs(String... catalogRefs) throws Exception {
        return customUrlApiService.getDisplayParityBannerValue(catalogRefs);
    }

    public OASCatalog getOASCatalog(String catalogRef) throws Exception {
        return catalogOASApiService.getOASCatalog(catalogRef);
    }

    /**
     * Besides returning the page, this primes the currency-conversion cache with the first lot's
     * currency. It assumes one currency per catalog page, so later lots are not checked.
     */
    public OASLotsResponse getOASCatalogLots(String catalogRef, int pageSize, int pageNumber, String sort, String filterText) throws InvaluableException {
        OASLotsResponse oasLotsResponse = catalogOASApiService.getCatalogLots(catalogRef, pageSize, pageNumber, sort, filterText);
        if (oasLotsResponse != null && oasLotsResponse.getAllLots() != null && !oasLotsResponse.getAllLots().isEmpty() && !TextUtils.isEmpty(oasLotsResponse.getAllLots().get(0).getCurrencyCode())) {
            getCurrencyConversion(oasLotsResponse.getAllLots().get(0).getCurrencyCode());
        }
        return oasLotsResponse;
    }

    /**
     * Caches conversions from the lot currency to the local currency of the IP-derived country. It
     * fetches only when that local currency is known and supported and no conversion for the lot
     * currency is cached yet. Every conversion returned is stored, and any failure is ignored,
     * since conversion display is optional.
     */
    public void getCurrencyConversion(String lotCurrencyCode) {
        try {
            String countryCode = prefs.ipCountry().getOr("");
            String localCurrencyCode = AppUtils.getLocalCurrencyCode(countryCode);
            if (!TextUtils.isEmpty(localCurrencyCode) && AppUtils.isCurrencyConversionSupported(localCurrencyCode)) {
                List<CurrencyConversion> conversions;
                if (subscriptionService.getLocalizedCurrency(lotCurrencyCode) == null) {
                    conversions = getCurrencyConversions(localCurrencyCode, lotCurrencyCode);
                    for (CurrencyConversion conversion : conversions) {
                        subscriptionService.setLocalizedCurrency(conversion);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads billing info and fixes up primary cards locally. atLeastOneValidCr records whether any
     * card is unexpired, which decides whether an expired primary may keep its role.
     */
    public BillingInfo getBillingInfo(String catalogRef, String lotRef) throws Exception {
        BillingInfo memberBillingInfo = paymentsApiService.getMemberBillingInfo(catalogRef, lotRef);
        boolean atLeastOneValidCr = false;
        for (CreditCard creditCard : memberBillingInfo.getCreditCards()) {
            if (!creditCard.isCardExpired()) {
                atLeastOneValidCr = true;
                break;
            }
        }

        // An expired primary card passes the primary role on to the next valid card
        boolean needsNewPrimary = false;
        // Walks the cards in list order. Example: A expired and primary, B expired, C valid. A
        // drops its primary flag because C exists and raises needsNewPrimary. B stays non-primary.
        // C becomes primary here and on the server. If every card is expired, A keeps primary.
        // Promotion only looks forward from the expired primary.
        for (CreditCard creditCard : memberBillingInfo.getCreditCards()) {
            if (needsNewPrimary && !creditCard.isCardExpired()) {
                needsNewPrimary = false;
                creditCard.isPrimary = true;
                creditCard.isPrimaryBackend = true;
                // Only InvaluableException is ignored here; any other exception from the server
                // call leaves this method.
                try {
                    setPrimaryCreditCard(new SetPrimaryCreditCardRequest(creditCard.getCcGUID()));
                } catch (InvaluableException ignored) {
                }
                // Skips the copy below, which is why both flags are set directly on the promoted
                // card.
                continue;
            }
            if (creditCard.isPrimaryBackend() && creditCard.isCardExpired()) {
                creditCard.isPrimaryBackend = !atLeastOneValidCr;
                needsNewPrimary = true;
            }
            // The display flag mirrors the corrected backend flag for every card not promoted.
            creditCard.isPrimary = creditCard.isPrimaryBackend;
        }
        return memberBillingInfo;
    }

    /**
     * Caches email, first name and country in the preferences only when the response carries a
     * non-empty email; otherwise stored values are left alone.
     */
    public ContactInfo getContactInfo() throws Exception {
        final ContactInfo contactInfo = userApiService.getContactInfo();
        if (contactInfo != null && contactInfo.getEmail() != null && !contactInfo.getEmail().isEmpty()) {
            prefs.email().put(contactInfo.getEmail());
            prefs.firstName().put(contactInfo.getFirstName());
            prefs.accountCountry().put(contactInfo.getCountryCode());
        }
        return contactInfo;
    }

    public boolean editContactInfo(EditContactInfoRequest editContactInfoRequest) throws Exception {
        final ResponseEntity responseEntity = userApiService.postNewContactInfo(editContactInfoRequest);
        // True only on HTTP 200; any other status, including other 2xx codes, counts as failure.
        return responseEntity != null && responseEntity.getStatusCode() == HttpStatus.OK;
    }

    public boolean editAccountInfo(EditAccountRequest editAccountRequest) throws Exception {
        final ResponseEntity responseEntity = userApiService.postNewAccountInfo(editAccountRequest);
        return responseEntity != null && responseEntity.getStatusCode() == HttpStatus.OK;
    }

    /**
     * Stores the member id and ref from the account response so later calls keyed on them use
     * current values.
     */
    public AccountInfo getAccount() throws Exception {
        final AccountInfo account = userApiService.getAccount();
        if (account != null && account.hasUserId()) {
            prefs.memberId().put(account.getUserId());
        }
        if (account != null && !account.getUserRef().isEmpty())
            prefs.memberRef().put(account.getUserRef());
        return account;
    }

    public SubCategories getSubCategories(String categoryRef) throws Exception {
        return searchApiService.getSubCategories(categoryRef);
    }

    public OrderBidInitResponse initializeBid(String lotRef, Long requestedBidTotal) throws Exception {
        return lotsApiService.initializeBid(lotRef, requestedBidTotal);
    }

    public GenericPostResponse placeLotBid(boolean loweringBid, OrderLotBidRequest bidRequest) throws Exception {
        return lotsApiService.placeLotBid(loweringBid, bidRequest);
    }

    public GenericPostResponse deleteBid(String lotRef) throws Exception {
        return lotsApiService.deleteBid(lotRef);
    }

    public InvoiceResponse getLotInvoice(String lotRef) throws Exception {
        return paymentsApiService.getLotInvoice(lotRef);
    }

    public LinkTokenResponse generateLinkToken(LinkTokenRequest request) throws InvaluableException {
        return paymentsApiService.generateLinkToken(request);
    }

    public ResponseEntity relinkBankAccount(BankAccount bankAccount) throws InvaluableException {
        return paymentsApiService.relinkBankAccount(bankAccount);
    }

    public ResponseEntity addBankAccount(AddBankAccountRequest request) throws InvaluableException {
        return paymentsApiService.addBankAccount(request);
    }

    public ResponseEntity linkExit(AddBankAccountRequest bankAccountRequest) throws InvaluableException {
        return paymentsApiService.linkExit(bankAccountRequest);
    }

    public List<BankAccount> getBankAccounts() throws InvaluableException {
        return paymentsApiService.getBankAccounts();
    }

    public ACHPaymentConfirmationResponse chargeBankAccount(ACHPaymentRequest paymentRequest) throws InvaluableException {
        return paymentsApiService.chargeBankAccount(paymentRequest);
    }

    public void deleteBankAccount(BankAccount bankAccount) throws InvaluableException {
        paymentsApiService.deleteBankAccount(bankAccount);
    }

    public ResponseEntity setPrimaryBankAccount(BankAccount bankAccount) throws InvaluableException {
        return paymentsApiService.setPrimaryBankAccount(bankAccount);
    }

    public void resetInvoice(Long invoiceID) throws InvaluableException {
    }

    public InvoicePaymentConfirmationResponse submitSecurePayment(String guid, String invoiceNumber) throws Exception {
        return lotsApiService.submitSecurePayment(guid, invoiceNumber);
    }

    public InvoicePaymentConfirmationResponse confirmPaymentIntent(String paymentIntentID) throws Exception {
        return lotsApiService.confirmPaymentIntent(paymentIntentID);
    }

    public SellerFollowed isSellerFollowed(String sellerRef) throws Exception {
        return memberOASApiService.isSellerFollowed(sellerRef);
    }

    /**
     * Logs the follow or unfollow event and turns on seller email alerts before calling the API,
     * so both happen even if the follow request then fails. Alerts are enabled on unfollow too.
     */
    public Boolean followSeller(String sellerRef, String sellerName, boolean isFollow) throws Exception {
        Bundle params = new Bundle();
        params.putString("inv_seller_ref", sellerRef);
        params.putString("seller", sellerName);
        fireBaseAnalyticsService.trackEvent(isFollow ? "follow_seller" : "un_follow_seller", params);
        enableSellerAlerts();
        return memberOASApiService.followSeller(sellerRef, isFollow);
    }

    public AuctionHouseData getAllAuctionHouses(int pageNum, int pageSize) throws Exception {
        return auctionHouseApiService.getAllAuctionHouses(pageNum, pageSize);
    }

    public AuctionHouseData searchAuctionHouseByName(String name, int resultSize) throws Exception {
        return auctionHouseApiService.searchAuctionHouseByName(name, resultSize);
    }

    public AuctionHouseData searchAuctionHouseContaining(String partialName) throws Exception {
        return auctionHouseApiService.searchAuctionHouseContaining(partialName);
    }

    public Seller getAuctionHouse(String sellerRef) throws Exception {
        return auctionHouseApiService.getAuctionHouse(sellerRef);
    }

    public OASSearchResultsResponse search(String searchTerm, int pageSize, int pageNumber, String dateRef, String sort, Long paLow, Long paHi) throws Exception {
        return searchOASApiService.search(searchTerm, pageSize, pageNumber, dateRef, sort, paLow, paHi);
    }

    /**
     * Keyword search with the server's default sort.
     */
    public OASSearchResultsResponse search(FollowingKeyword followingKeyword) throws Exception {
        return search(followingKeyword, "");
    }

    /**
     * Builds a boolean query from the saved keyword's parts. Example: phrase blue vase, all ming,
     * one of bowl jar, not chip gives "blue vase" AND ming AND (bowl jar) NOT chip. If only the
     * excluded term is set, the leading space is trimmed away, leaving NOT chip. The search always
     * asks for 12 results from page 0 with no date ref or price bounds.
     */
    public OASSearchResultsResponse search(FollowingKeyword followingKeyword, String sort) throws Exception {
        String searchTerm = "";
        if (!TextUtils.isEmpty(followingKeyword.getWithPhrase())) {
            searchTerm += "\"" + followingKeyword.getWithPhrase() + "\"";
        }
        if (!TextUtils.isEmpty(followingKeyword.getWithAll())) {
            searchTerm += ((searchTerm.isEmpty()) ? "" : " AND ");
            searchTerm += followingKeyword.getWithAll();
        }
        if (!TextUtils.isEmpty(followingKeyword.getWithOne())) {
            searchTerm += ((searchTerm.isEmpty()) ? "" : " AND ");
            searchTerm += "(" + followingKeyword.getWithOne() + ")";
        }
        if (!TextUtils.isEmpty(followingKeyword.getNotWith())) {
            // Always joined with a leading NOT and no AND, even when it is the only part.
            searchTerm += (" NOT " + followingKeyword.getNotWith());
        }
        return searchOASApiService.search(searchTerm.trim(), 12, 0, "", sort, null, null);
    }

    /**
     * Passes an empty auction date ref.
     */
    public OASSearchResultsResponse getLotsForSelectedCategory(String category, int pageSize, int pageNumber, String dateRef) throws Exception {
        return searchOASApiService.getLotsForSelectedCategory(category, pageSize, pageNumber, dateRef, "");
    }

    public OASSearchResultsResponse getLotsForSelectedCategory(String category, int pageSize, int pageNumber, String dateRef, String auctionDateRef) throws Exception {
        return searchOASApiService.getLotsForSelectedCategory(category, pageSize, pageNumber, dateRef, auctionDateRef);
    }

    public List<Category> getAllSearchCategories() throws Exception {
        return searchOASApiService.getAllSearchCategories();
    }

    /**
     * Fetches one ad, then attaches its catalog unless catalogRefs already holds that ref.
     * Catalogs come from the subscription-service cache first and are fetched and cached only on a
     * miss with a non-empty ref. A failure in the catalog step returns the ad without its catalog,
     * but a failure fetching the ad itself propagates.
     */
    public BroadStreetAd getBroadStreetAd(String urlToImage, String urlToClick, List<String> catalogRefs) throws InvaluableException {
        BroadStreetAd ad = customUrlApiService.getBroadStreetAd(urlToImage, urlToClick);
        try {
            if (!catalogRefs.contains(ad.getCatalogRef())) {
                Catalog broadStreetAdCatalog = subscriptionService.getBroadStreetAdCatalog(ad.getCatalogRef());
                if (broadStreetAdCatalog == null && !TextUtils.isEmpty(ad.getCatalogRef())) {
                    broadStreetAdCatalog = catalogOASApiService.getCatalog(ad.getCatalogRef());
                    subscriptionService.setBroadStreetAdCatalog(broadStreetAdCatalog);
                }
                ad.setCatalog(broadStreetAdCatalog);
            }
        } catch (Exception exception) {

        }
        return ad;
    }

    /**
     * Fills the %s slot in the URL with the fixed zone id.
     */
    public String getBroadStreetStringWithZone(String url_string) {
        return String.format(url_string, "69933");
    }

    /**
     * Collects up to ten ads from the numbered static slots 0 to 9. It stops at the first empty
     * slot: a null ad, a null catalog ref, or a ref that contains a dot or starts with blank.
     * Valid refs go into broadstreetAdCatalogRefs so a repeat is not given its catalog again. An
     * exception in a slot skips only that slot.
     */
    public List<BroadStreetAd> getBroadStreetAds() {
        List<BroadStreetAd> broadStreetAds = new ArrayList<>();
        int counter = 0;
        List<String> broadstreetAdCatalogRefs = new ArrayList<>();
        while (counter < 10) {
            try {
                String urlToImage = getBroadStreetStringWithZone("https://ad.broadstreetads.com/zone_static/%s/image/" + counter);
                String urlToClick = getBroadStreetStringWithZone("https://ad.broadstreetads.com/zone_static/%s/click/" + counter);
                BroadStreetAd ad = getBroadStreetAd(urlToImage, urlToClick, broadstreetAdCatalogRefs);
                if (ad != null) {
                    if (ad.getCatalogRef() != null && !ad.getCatalogRef().contains(".") && !ad.getCatalogRef().startsWith("blank")) {
                        broadstreetAdCatalogRefs.add(ad.getCatalogRef());
                        broadStreetAds.add(ad);
                    } else
                        return broadStreetAds;
                } else
                    return broadStreetAds;
            } catch (Exception exception) {
            }
            counter++;
        }
        return broadStreetAds;
    }

    public ResponseEntity placeBidOnLiveAuction(final LiveAuctionPlaceBidRequest liveAuctionPlaceBidRequest, String catalogRef) throws Exception {
        return liveAuctionBrokerApiService.placeBidOnLiveAuction(liveAuctionPlaceBidRequest, catalogRef);
    }

    public LiveAuctionBidStatusResponse checkBidStatus(LiveAuctionBidStatusRequest liveAuctionBidStatusRequest, final String catalogRef) throws Exception {
        return liveAuctionApiService.checkBidStatus(liveAuctionBidStatusRequest, catalogRef);
    }

    public void onlineParticipantSignIn(LiveAuctionParticipantRequest liveAuctionParticipantRequest, String catalogRef) throws InvaluableException {
        liveAuctionApiService.onlineParticipantSignIn(liveAuctionParticipantRequest, catalogRef);
    }

    public void onlineParticipantSignOut(LiveAuctionParticipantRequest liveAuctionParticipantRequest, String catalogRef) throws InvaluableException {
        liveAuctionApiService.onlineParticipantSignOut(liveAuctionParticipantRequest, catalogRef);
    }

    public CatalogItem getCatalogAndLotsForLiveConsole(String catalogRef) throws Exception {
        return catalogApiService.getCatalogAndLotsForLiveConsole(catalogRef);
    }

    public LiveConsoleCatalogInfoResponse getCatalogInfoForLiveConsole(String catalogRef) throws Exception {
        return catalogApiService.getCatalogInfoForLiveConsole(catalogRef);
    }

    public LiveAuctionLotsResponse getLiveAuctionLots(String catalogRef, Long start, Long range) throws Exception {
        return catalogApiService.getLiveAuctionLots(catalogRef, start, range);
    }

    public LiveAuctionAuthenticationResponse getBidderInfoForConsole(String authToken, String approvalGUID) throws Exception {
        return catalogApiService.getBidderInfoForConsole(authToken, approvalGUID);
    }

    public CountriesResponse getCountries() throws Exception {
        return userApiService.getCountries();
    }

    public void checkUserStillLoggedIn() {
    }

    public ForceUpgradeResponse checkForceUpgrade(String version) throws Exception {
        return userApiService.checkForceUpgrade(version);
    }

    public KycStatus getCurrentKycStatus() throws Exception {
        return userApiService.getCurrentKycStatus();
    }

    public ResponseEntity postKycStatus(KycStatusUpdateRequest kycStatusUpdateRequest) throws Exception {
        return userApiService.postKycStatus(kycStatusUpdateRequest);
    }

    public List<String> getSearchItemSuggestions() throws Exception {
        return customUrlApiService.getSearchItemSuggestions();
    }

    /**
     * Offers the rating prompt once, to a user with at least one live win who is not in a live
     * auction right now. The preference is set before the dialog shows, so declining or closing
     * the app never brings it back.
     */
    public void askUserToRateApp(Activity activity) {
        boolean recommendedAlready = prefs.appRatingRecommended().getOr(false);
        boolean enteredLiveAuction = subscriptionService.isUserEnteredLiveAuction();
        if (!recommendedAlready && !enteredLiveAuction && prefs.numOfLiveWins().getOr(0) >= 1) {
            prefs.appRatingRecommended().put(true);
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            String greeting;

            // Greeting by local hour: 5 to 11 morning, 12 to 16 afternoon, 17 to 21 evening, any
            // other hour the generic thanks. At hour 13 with a stored first name of Ann the title
            // reads Good Afternoon, Ann!.
            if (currentHour >= 5 && currentHour < 12)
                greeting = "Good Morning";
            else if (currentHour >= 12 && currentHour < 17)
                greeting = "Good Afternoon";
            else if (currentHour >= 17 && currentHour < 22)
                greeting = "Good Evening";
            else
                greeting = "Thank you for using our app";

            if (prefs.firstName().exists()) {
                greeting += (", " + prefs.firstName().get() + "!");
            }
            AlertDialog builder = new AlertDialog.Builder(activity)
                    .setTitle(greeting)
                    .setMessage("Are you enjoying our app so far?")
                    .setPositiveButton("Yes", (di, i) -> {
                        // The explicit capture call records the click for Heap, since a lambda
                        // listener is used here; the same call appears in each dialog button
                        // below.
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(di, i);
                        fireBaseAnalyticsService.trackEvent("user_loves_app", new Bundle());
                        // Yes leads to the store rating prompt, and No below leads to the email
                        // offer; the dialogs are not cancelable, so a button must be chosen.
                        showRateAppAlert(activity);
                    })
                    .setNegativeButton("No", (di, i) -> {
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(di, i);
                        fireBaseAnalyticsService.trackEvent("user_does_not_love_app", new Bundle());
                        showSorryAlert(activity);
                    })
                    .setCancelable(false)
                    .create();
            builder.show();
        }
    }

    public void showSorryAlert(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Would you like to email us?")
                .setMessage("We would be happy to help you with any issues you have with the app.")
                .setPositiveButton("Send Email", (di, i) -> {
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(di, i);
                    AppUtils.emailInvaluable(activity);
                })
                .setNegativeButton("Not Now", null)
                .setCancelable(false)
                .create().show();
    }

    public void showRateAppAlert(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate Us")
                .setMessage("Please take a moment to rate us in the Play Store.")
                .setPositiveButton("Rate in Play Store", (dia, i) -> {
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dia, i);
                    AppUtils.askUserToRate(activity);
                })
                .setNegativeButton("Not Now", null)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Adds one to the stored live-win counter, starting from zero when absent; askUserToRateApp
     * reads this counter.
     */
    public void trackLiveWin() {
        int numWins = prefs.numOfLiveWins().getOr(0) + 1;
        prefs.numOfLiveWins().put(numWins);
    }

    /**
     * Adds one to a stored counter, starting from zero when absent, as the other track methods do.
     */
    public void trackRFASuccess() {
        int numRFA = prefs.numOfRFAs().getOr(0) + 1;
        prefs.numOfRFAs().put(numRFA);
    }

    public void trackAbsenteeBids() {
        int numAbsentee = prefs.numOfAbsenteeBids().getOr(0) + 1;
        prefs.numOfAbsenteeBids().put(numAbsentee);
    }

    public void trackWatchedLotCount() {
        int numOfWatchedLots = prefs.numOfWatchedLots().getOr(0) + 1;
        prefs.numOfWatchedLots().put(numOfWatchedLots);
    }

    public Integer getMyAuctionsCount() throws InvaluableException {
        return memberOASApiService.getMyAuctionsCount();
    }

    /**
     * Fetches subscriptions and stores the whole response, even when it is null or empty. With a
     * non-empty list, the current subscription is the last one in list order whose catalog cutoff
     * is in the past and whose end is in the future. A null end date is replaced by the time at
     * that moment, which is never after the later new Date(), so such a subscription is never
     * current. The analytics properties are then refreshed.
     */
    public SubscriptionResponse getSubscriptions() throws InvaluableException {
        final SubscriptionResponse subscriptionResponse = memberOASApiService.getSubscriptions();
        subscriptionService.setSubscriptionResponse(subscriptionResponse);
        if (subscriptionResponse != null && subscriptionResponse.subscriptions != null && !subscriptionResponse.subscriptions.isEmpty()) {
            Long currentSub = new Date().getTime();
            Subscription currentSubscription = null;
            for (Subscription subscription : (subscriptionResponse.subscriptions == null ? new ArrayList<Subscription>() : subscriptionResponse.subscriptions)) {
                Date subEndTime = new Date((subscription.endDate == null ? new Date().getTime() : subscription.endDate));
                if (subscription.catalogCutoffDateUTC != null && subscription.catalogCutoffDateUTC < currentSub && subEndTime.after(new Date())) {
                    currentSubscription = subscription;
                }
            }
            subscriptionService.setCurrentSubscription(currentSubscription);
            trackHeapProperties();
        }
        return subscriptionResponse;
    }

    public HeapInfo getHeapInfo() throws InvaluableException {
        return memberOASApiService.getHeapInfo();
    }

    /**
     * Decides whether a catalog's prices may be shown. A catalog from the last year is always
     * shown; an older one needs a logged-in user who is either a VIP or covered by a subscription.
     * A null date is never shown.
     */
    public boolean displayPrice(Date catalogDate, boolean isUserWinningBidder) {
        if (catalogDate == null) {
            return false;
        }
        Calendar oneYearAgo = Calendar.getInstance();
        oneYearAgo.add(Calendar.YEAR, -1);
        if (catalogDate.after(oneYearAgo.getTime())) {
            return true;
        } else if (!prefs.isLoggedIn().get()) {
            return false;
        } else {
            if (prefs.isUserVIPBidder().get()) {
                return true;
            }
            final SubscriptionResponse subscriptionResponse = subscriptionService.getSubscriptionResponse();
            if (subscriptionResponse != null && subscriptionResponse.subscriptions != null && !subscriptionResponse.subscriptions.isEmpty()) {
                Long currentSub = new Date().getTime();
                if (catalogDate != null) {
                    // Finds the earliest cutoff among active subscriptions, because each match
                    // must lie below the value already kept. Example: active cutoffs at two and
                    // five years back give five years. A three-year-old catalog is then shown,
                    // while a six-year-old one is not. With no active match, the limit stays at
                    // now, so an older catalog is hidden.
                    for (Subscription subscription : subscriptionService.getSubscriptionResponse().subscriptions) {
                        Date subEndTime = new Date((subscription.endDate == null ? new Date().getTime() : subscription.endDate));
                        if (subscription.catalogCutoffDateUTC != null && subscription.catalogCutoffDateUTC < currentSub && subEndTime.after(new Date())) {
                            currentSub = subscription.catalogCutoffDateUTC;
                        }
                    }
                    return catalogDate.after(new Date(currentSub));
                }
            } else {
                return false;
            }
        }
        return false;
    }

    public void isUserAuthenticated() throws InvaluableException {
        memberOASApiService.isUserAuthenticated();
    }

    public Integer getMyBidsCount() throws InvaluableException {
        return memberOASApiService.getMyBidsCount();
    }

    public Integer getMyMessagesCount() throws InvaluableException {
        return memberOASApiService.getMyMessagesCount();
    }

    public Integer getMySavedLotsCount() throws InvaluableException {
        return memberOASApiService.getMySavedLotsCount();
    }

    public Integer getMyPurchasesCount() throws InvaluableException {
        return memberOASApiService.getMyPurchasesCount();
    }

    public ResponseEntity messageSeller(SendMessageRequest sendMessageRequest) throws InvaluableException {
        return messagesApiService.messageSeller(sendMessageRequest);
    }

    public MessagesResponse getMessages(MessageInboxType inboxType, int pageNum, int pageSize) {
        return messagesApiService.getMessages(inboxType, pageNum, pageSize);
    }

    public ResponseEntity updateMessages(MessagesApiService.MessageUpdateType updateType, List<MessagesRequest.MessageRequestItem> messagesRequestItemList) {
        return messagesApiService.updateMessages(updateType, messagesRequestItemList);
    }

    public ResponseEntity reply(Long addressNumber, String text) {
        return messagesApiService.reply(addressNumber, text);
    }

    public List<FCMUserNotification> getUsersNotificationSettings() throws InvaluableException {
        return fcmApiService.getUsersNotificationSettings();
    }

    public FCMUserNotification updateNotificationSetting(FCMUpdateNotificationRequest fcmUpdateNotificationRequest) throws InvaluableException {
        return fcmApiService.updateNotificationSetting(fcmUpdateNotificationRequest);
    }

    public List<NotificationHistory> getNotificationHistory(int limit, String offset) throws InvaluableException {
        return pushApiService.getNotificationHistory(limit, offset);
    }

    public void markNotificationRead(List<Long> notificationIds) throws InvaluableException {
        pushApiService.markNotificationRead(notificationIds);
    }

    public void deleteNotifications(List<Long> notificationIds) throws InvaluableException {
        pushApiService.deleteNotifications(notificationIds);
    }

    public void deleteAll() throws InvaluableException {
        pushApiService.deleteAll();
    }


    public Integer getMyNotificationsCount() throws InvaluableException {
        return pushApiService.getMyNotificationsCount();
    }

    /**
     * Reads the full email preferences and writes them back with keyword alerts on, only when they
     * are present and currently off. This costs one or two network calls per follow, and
     * everything else in the preferences object is sent back as read.
     */
    public void enableKeywordAlerts() {
        final EmailPreferenceResponse emailPreferences = userApiService.getEmailPreferences();
        if (emailPreferences != null && emailPreferences.prefs != null && emailPreferences.prefs.emailPrefs != null && !emailPreferences.isSendKeywordAlerts()) {
            emailPreferences.prefs.emailPrefs.sendKeywordAlerts = true;
            userApiService.updateEmailPreferences(emailPreferences.prefs);
        }
    }

    /**
     * Same read-then-write as enableKeywordAlerts, for category alerts.
     */
    public void enableCategoryAlerts() {
        final EmailPreferenceResponse emailPreferences = userApiService.getEmailPreferences();
        if (emailPreferences != null && emailPreferences.prefs != null && emailPreferences.prefs.emailPrefs != null && !emailPreferences.isSendCategoryAlerts()) {
            emailPreferences.prefs.emailPrefs.sendCategoryAlerts = true;
            userApiService.updateEmailPreferences(emailPreferences.prefs);
        }
    }

    /**
     * Same read-then-write as enableKeywordAlerts, for seller alerts.
     */
    public void enableSellerAlerts() {
        final EmailPreferenceResponse emailPreferences = userApiService.getEmailPreferences();
        if (emailPreferences != null && emailPreferences.prefs != null && emailPreferences.prefs.emailPrefs != null && !emailPreferences.isSendSellerAlerts()) {
            emailPreferences.prefs.emailPrefs.sendSellerAlerts = true;
            userApiService.updateEmailPreferences(emailPreferences.prefs);
        }
    }

    /**
     * Same read-then-write as enableKeywordAlerts, for artist alerts.
     */
    public void enableArtistAlerts() {
        final EmailPreferenceResponse emailPreferences = userApiService.getEmailPreferences();
        if (emailPreferences != null && emailPreferences.prefs != null && emailPreferences.prefs.emailPrefs != null && !emailPreferences.isSendArtistAlerts()) {
            emailPreferences.prefs.emailPrefs.sendArtistAlerts = true;
            userApiService.updateEmailPreferences(emailPreferences.prefs);
        }
    }

    public FollowingKeywordsResponse getFollowingKeywords(int pageNumber, int pageSize) throws InvaluableException {
        return followingApiService.getFollowingKeywords(pageNumber, pageSize);
    }

    public FollowingCategoriesResponse getFollowingCategories(int pageNumber, int pageSize) throws InvaluableException {
        return followingApiService.getFollowingCategories(pageNumber, pageSize);
    }

    public FollowingSellersResponse getFollowingSellers(int pageNumber, int pageSize) throws InvaluableException {
        return followingApiService.getFollowingSellers(pageNumber, pageSize);
    }

    public FollowingArtistsResponse getFollowingArtists(int pageNumber, int pageSize) throws InvaluableException {
        return followingApiService.getFollowingArtists(pageNumber, pageSize);
    }

    /**
     * Records the keyword from withAll only, and enables keyword alerts before the follow call.
     */
    public FollowingKeyword followKeyword(FollowKeywordRequest followKeywordRequest) throws InvaluableException {
        Bundle params = new Bundle();
        params.putString("keyword", followKeywordRequest.withAll);
        fireBaseAnalyticsService.trackEvent("follow_keyword", params);
        enableKeywordAlerts();
        return followingApiService.followKeyword(followKeywordRequest);
    }

    /**
     * Follows through the keyword endpoint and enables keyword alerts, but records no analytics
     * and gives back null rather than the created keyword.
     */
    public FollowingKeyword followLot(FollowKeywordRequest followKeywordRequest) throws InvaluableException {
        enableKeywordAlerts();
        followingApiService.followKeyword(followKeywordRequest);
        return null;
    }

    public FollowingKeyword isKeywordFollowed(FollowingKeyword keyword) throws InvaluableException {
        return followingApiService.isKeywordFollowed(keyword);
    }

    public Boolean isCategoryFollowed(String categoryRef) throws InvaluableException {
        return followingApiService.isCategoryFollowed(categoryRef);
    }

    public FollowingCategory followCategory(String categoryRef) throws InvaluableException {
        enableCategoryAlerts();
        return followingApiService.followCategory(categoryRef);
    }

    public ResponseEntity followCategories(List<String> categoryRefs) throws InvaluableException {
        enableCategoryAlerts();
        return followingApiService.followCategories(categoryRefs);
    }

    public ResponseEntity unfollowCategories(List<String> categoryRefs) throws InvaluableException {
        return followingApiService.unfollowCategories(categoryRefs);
    }

    public ResponseEntity followKeywords(List<FollowingKeyword> keywords) throws InvaluableException {
        enableKeywordAlerts();
        return followingApiService.followKeywords(keywords);
    }

    public ResponseEntity unfollowKeywords(List<String> keywordRefIds) throws InvaluableException {
        return followingApiService.unfollowKeywords(keywordRefIds);
    }

    public ResponseEntity followSellers(List<String> sellerRefs) throws InvaluableException {
        enableSellerAlerts();
        return followingApiService.followSellers(sellerRefs);
    }

    public ResponseEntity unfollowSellers(List<String> sellerRefs) throws InvaluableException {
        return followingApiService.unfollowSellers(sellerRefs);
    }

    public ResponseEntity unfollowKeyword(String keywordRef, String keywordName) throws InvaluableException {
        Bundle params = new Bundle();
        params.putString("keyword", keywordName);
        fireBaseAnalyticsService.trackEvent("unfollow_keyword", params);
        return followingApiService.unfollowKeyword(keywordRef);
    }

    public ResponseEntity unfollowCategory(String categoryRef) throws InvaluableException {
        Bundle params = new Bundle();
        params.putString("categoryRef", categoryRef);
        fireBaseAnalyticsService.trackEvent("unfollow_category", params);
        return followingApiService.unfollowCategory(categoryRef);
    }

    public ArtistBio getArtistBio(String artistRef) {
        return artistApiService.getArtistBio(artistRef);
    }

    public Boolean isArtistFollowed(String artistRef) throws InvaluableException {
        return followingApiService.isArtistFollowed(artistRef);
    }

    public ResponseEntity followArtists(List<String> artistRefs) throws InvaluableException {
        enableArtistAlerts();
        return followingApiService.followArtists(artistRefs);
    }

    public ResponseEntity unfollowArtists(List<String> artistRefs) throws InvaluableException {
        return followingApiService.unfollowArtists(artistRefs);
    }

    public VGSInitiateCardResponse initiateCreditCard() throws InvaluableException {
        return paymentsApiService.initiateCreditCard();
    }

    public AddressValidationResponse validateAddress(InvoiceBillingAddress invoiceBillingAddress) throws InvaluableException {
        return paymentsApiService.validateAddress(invoiceBillingAddress);
    }

    public ResponseEntity updateInvoiceAddress(String lotRef, InvoiceBillingAddress invoiceBillingAddress) throws InvaluableException {
        return paymentsApiService.updateInvoiceAddress(lotRef, invoiceBillingAddress);
    }

    /**
     * With no stored member id, the id sent is 0.
     */
    public LiveSavedLotsResponse getSavedLotsForCatalog(String catalogRef) throws InvaluableException {
        return liveEventApiService.getSavedLots(catalogRef, prefs.memberId().getOr(0L).toString());
    }

    /**
     * Falls back to member id 0, as getSavedLotsForCatalog does.
     */
    public LiveBidsResponse getBidsForCatalog(String catalogRef) throws InvaluableException {
        return liveEventApiService.getOrderBids(catalogRef, prefs.memberId().getOr(0L).toString());
    }

    public OASSearchResultsResponse getAvailableWorks(String artistRef, int pageNumber, int pageSize, String sort) throws InvaluableException {
        return artistApiService.getAvailableWorks(artistRef, pageNumber, pageSize, sort);
    }

    public Integer getUnreadNotificationsCount() throws InvaluableException {
        return pushApiService.getUnreadNotificationsCount();
    }

    /**
     * Registers the push token only for a logged-in user and records that it is registered, which
     * clearTokens checks before unregistering. It returns null when logged out. The flag is set
     * after the call returns without checking the response status.
     */
    public ResponseEntity registerDevice(String deviceToken) {
        if (prefs.isLoggedIn().get()) {
            ResponseEntity responseEntity = fcmApiService.registerDevice(deviceToken);
            prefs.deviceTokenRegistered().put(true);
            return responseEntity;
        } else {
            return null;
        }
    }

    /**
     * Stored after a credential login; shouldUpdatePassword reads it back.
     */
    public void setUpdatePassword(boolean shouldUpdate) {
        prefs.shouldUpdatePassword().put(shouldUpdate);
    }

    /**
     * A logged-out user never gets the update-password prompt, whatever flag is stored.
     */
    public boolean shouldUpdatePassword() {
        if (!prefs.isLoggedIn().get())
            return false;
        return prefs.shouldUpdatePassword().get();
    }

    /**
     * Clears the registered flag after the call so clearTokens does not try again.
     */
    public void unregisterDevice(String deviceToken) {
        fcmApiService.unregisterDevice(deviceToken);
        prefs.deviceTokenRegistered().remove();
    }

    /**
     * An event is sent only with an index name, a query id and an object id present, since all
     * three identify the search result.
     */
    private boolean canTrackAlgoliaEvent(String indexName, String queryID, Long objectID) {
        return !TextUtils.isEmpty(indexName) && !TextUtils.isEmpty(queryID) && objectID != null;
    }

    private boolean canTrackAlgoliaEvent(String indexName, String queryID, Long objectID, Integer position) {
        return !TextUtils.isEmpty(indexName) && !TextUtils.isEmpty(queryID) && objectID != null && position != null;
    }

    /**
     * A logged-in user is identified by member id, and anyone else by the stored logged-out UUID.
     */
    private String getAlgoliaUserToken() {
        return (prefs.isLoggedIn().get()) ? prefs.memberId().get().toString() : prefs.loggedOutUserUUID().get();
    }

    /**
     * Registers the insights client again only when the user token or index differs from the last
     * registration cached in the subscription service. Login, logout or an index switch therefore
     * each trigger exactly one re-registration.
     */
    private void registerAlgoliaInsightsIfNeeded(String indexName) {
        String registeredUserToken = subscriptionService.getAlgoliaRegisteredUserToken();
        String registeredIndexName = subscriptionService.getAlgoliaRegisteredIndexName();
        String userToken = getAlgoliaUserToken();
        if (!userToken.equals(registeredUserToken) || !indexName.equals(registeredIndexName)) {
            subscriptionService.setAlgoliaRegisteredUserToken(userToken);
            subscriptionService.setAlgoliaRegisteredIndexName(indexName);
            AlgoliaEventTrackingUtils.Companion.registerInsights(context, context.getString(R.string.algolia_app_id), context.getString(R.string.algolia_search_api_key), userToken, indexName);
        }
    }

    /**
     * Drops the event silently when it lacks ids, then makes sure registration matches the current
     * user and index before sending.
     */
    public void trackConversion(String eventName, String indexName, String queryID, Long objectID) {
        if (!canTrackAlgoliaEvent(indexName, queryID, objectID))
            return;
        registerAlgoliaInsightsIfNeeded(indexName);
        AlgoliaEventTrackingUtils.Companion.trackConversion(eventName, indexName, getAlgoliaUserToken(), queryID, objectID.toString());
    }

    /**
     * Tells each client bean to pick up the environment that setEnvironment just set; a client
     * left out of this list would keep the old one.
     */
    public void resetAPIEnvironment() {
        messagesApiService.resetEnvironment();
        fcmApiService.resetEnvironment();
        liveEventApiService.resetEnvironment();
        memberApiService.resetEnvironment();
        lotsApiService.resetEnvironment();
        lotsOASApiService.resetEnvironment();
        userApiService.resetEnvironment();
        catalogApiService.resetEnvironment();
        catalogOASApiService.resetEnvironment();
        searchApiService.resetEnvironment();
        customUrlApiService.resetEnvironment();
        liveAuctionBrokerApiService.resetEnvironment();
        liveAuctionApiService.resetEnvironment();
        searchOASApiService.resetEnvironment();
        auctionHouseApiService.resetEnvironment();
        memberOASApiService.resetEnvironment();
        pushApiService.resetEnvironment();
        followingApiService.resetEnvironment();
        artistApiService.resetEnvironment();
        paymentsApiService.resetEnvironment();
    }

    /**
     * Resets session-scoped values in the subscription service, such as tracked properties,
     * announcement state and UTM properties, without touching the login.
     */
    public void clearValues() {
        subscriptionService.clearValues();
        subscriptionService.clearUserPropertiesTracked();
        subscriptionService.setAnnouncementModalsShownThisSession(false);
        subscriptionService.setUtmProps(new HashMap<>());
    }

    /**
     * Moves the password out of the plain preference and into encrypted preferences. The plain
     * value is removed first, so the password is never left in both. Failures are ignored, so the
     * password may end up not stored at all.
     */
    public void savePassword(String password) {
        try {
            prefs.password().remove();
            CryptUtils.getEncryptedPrefEditor(context).putString("EncryptedPassword", password).commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the password and migrates any legacy value. If the plain preference decrypts to a
     * non-empty string, that value is moved into encrypted storage and returned. Otherwise the
     * encrypted preference is read, with empty as its default. Any error yields empty.
     */
    public String getPassword() {
        try {
            String decryptedPassword = CryptUtils.decrypt(prefs.password().getOr(""));
            if (decryptedPassword.isEmpty())
                return CryptUtils.getEncryptedPref(context).getString("EncryptedPassword", "");
            else {
                prefs.password().remove();
                savePassword(decryptedPassword);
                return decryptedPassword;
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Stores the access token only when the response has a non-empty one, leaving an earlier token
     * in place otherwise.
     */
    public void getYoptoToken(YoptoTokenRequest yoptoTokenRequest) throws InvaluableException {
        YoptoResponse response = customUrlApiService.getYoptoToken(yoptoTokenRequest);
        if (!TextUtils.isEmpty(response.access_token))
            prefs.yoptoToken().put(response.access_token);
    }

    public LorratecSubscriberResponse getLiveVideoSubscriberToken(String streamName) throws InvaluableException {
        return customUrlApiService.getLiveVideoSubscriberToken(streamName);
    }

    public YoptoReviewBottomLine getSellerReviewBottomLine(String clientId, String sellerRef) throws InvaluableException {
        return customUrlApiService.getSellerReviewBottomLine(clientId, sellerRef);
    }

    /**
     * After login, registers any push token received earlier and loads the server's push setting.
     */
    public void setupNotificationsAfterLogin() {
        String storedToken = prefs.fcmDeviceToken().get();
        if (!TextUtils.isEmpty(storedToken))
            registerDevice(storedToken);
        retrieveAndUpdateEvergagePushSetting();
    }

    /**
     * Asks the server for the push setting only when logged in with a known member id.
     */
    public void retrieveAndUpdateEvergagePushSetting() {
        if (prefs.isLoggedIn().get() && prefs.memberId().exists()) {
            enableEvergagePush(fcmApiService.isEvergageNotificationsEnabled());
        }
    }

    public void enableEvergagePush(boolean enabled) {
        prefs.evergagePushEnabled().put(enabled);
    }

    /**
     * Returns false only when the check fails with a 401, after logging the user out. Any other
     * failure, or success, returns true, so network errors never end the session.
     */
    public Boolean siftCheck(){
        try {
            memberApiService.siftCheck();
        } catch (Exception e) {
            if(e instanceof InvaluableException){
                InvaluableException exception = (InvaluableException) e;
                if(exception.getReason() != null && exception.getReason().equals(InvaluableException.Reason.UNAUTHORIZED_401)){
                    logout();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A stored VIP flag counts only while logged in.
     */
    public boolean isUserVIPBidder() {
        return prefs.isUserVIPBidder().get() && prefs.isLoggedIn().get();
    }

    public String ipCountry() {
        return prefs.ipCountry().getOr("");
    }

    /**
     * Replaces stored ratings for the seller with this one, keeping one row per seller, and
     * updates the in-memory map. Subscribers are notified only when asked.
     */
    public void addSellerRating(SellerRating sellerRating, boolean notifySubscribers) {
        AppDatabase appDatabase = dbService.getDatabase();
        appDatabase.sellerRatingsDaoAccess().deleteRatings(sellerRating.getSellerRef());
        appDatabase.sellerRatingsDaoAccess().insertSellerRating(sellerRating);
        subscriptionService.updateSellerRatingsMap(sellerRating);
        if (notifySubscribers)
            subscriptionService.notifySubscribers(Interfaces.SellerRatingLoaded.class, sellerRating);
    }

    /**
     * Warms the in-memory rating map from the database.
     */
    public void loadAllSellerRatings() {
        AppDatabase appDatabase = dbService.getDatabase();
        List<SellerRating> ratings = appDatabase.sellerRatingsDaoAccess().getAllRatings();
        if (ratings != null) {
            for (SellerRating rating : ratings) {
                subscriptionService.updateSellerRatingsMap(rating);
            }
        }
    }

    public void deleteAllSellerRatings() {
        AppDatabase appDatabase = dbService.getDatabase();
        appDatabase.sellerRatingsDaoAccess().deleteAllRatings();
    }

    /**
     * Looks up a rating in three tiers. An in-memory rating is used without any age check. Next
     * comes a stored row fetched within the last 15 days. Otherwise an async request fetches a
     * fresh one. Subscribers and the optional callback are told in each tier.
     */
    public void getSellerRating(String sellerName, String sellerRef, boolean notifySubscribers, Interfaces.SellerRatingLoaded sellerRatingLoadedCallback) {
        if (subscriptionService.getSellerRating(sellerRef) != null) {
            if (notifySubscribers)
                subscriptionService.notifySubscribers(Interfaces.SellerRatingLoaded.class, subscriptionService.getSellerRating(sellerRef));
            if (sellerRatingLoadedCallback != null)
                sellerRatingLoadedCallback.onSellerRatingLoaded(subscriptionService.getSellerRating(sellerRef));
            return;
        } else {
            List<SellerRating> allRatings = dbService.getDatabase().sellerRatingsDaoAccess().getAllRatings(sellerRef);
            // Only the first row returned is checked for age, since addSellerRating keeps one row
            // per seller.
            if (!allRatings.isEmpty() && !DateTimeUtils.moreThan15DaysAgo(allRatings.get(0).getFetchedDate())) {
                subscriptionService.updateSellerRatingsMap(allRatings.get(0));
                if (notifySubscribers)
                    subscriptionService.notifySubscribers(Interfaces.SellerRatingLoaded.class, allRatings.get(0));
                if (sellerRatingLoadedCallback != null)
                    sellerRatingLoadedCallback.onSellerRatingLoaded(subscriptionService.getSellerRating(sellerRef));
            } else {
                Log.d("RATINGS_LOG", "Making api call to get ratings for: " + sellerName + " " + sellerRef);
                // Chooses the production or staging client id from the active environment.
                String clientId = context.getString(Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ? R.string.yopto_client_id_prod : R.string.yopto_client_id_stage);
                ((InvaluableAsyncService_) InvaluableAsyncService_.getInstance_(context)).getSellerReviewBottomLine(clientId, sellerRef, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            YoptoReviewBottomLine rating = (YoptoReviewBottomLine) object;
                            // Builds a rating dated now, which starts the 15-day freshness window,
                            // and stores it in memory and in the database.
                            SellerRating sellerRating = new SellerRating(sellerRef, (double) rating.getAverageScore(), new Date(), rating.getTotalReviews());
                            subscriptionService.updateSellerRatingsMap(sellerRating);
                            addSellerRating(sellerRating, notifySubscribers);
                        }
                    }

                    @Override
                    public void onBackgroundFinished() {
                        // Runs after the request ends, whatever the result, so the callback always
                        // fires. Its value is null if the fetch failed and nothing was cached
                        // before.
                        if (sellerRatingLoadedCallback != null)
                            sellerRatingLoadedCallback.onSellerRatingLoaded(subscriptionService.getSellerRating(sellerRef));
                    }
                });
            }
        }
    }

    public void triggerOutbidNotifications() throws InvaluableException {
    }

}
