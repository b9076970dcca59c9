/*
 * Base fragment that adds shared behavior to the app's screens. It registers itself with the
 * subscription service on resume, removes itself on pause, and reports each screen view to
 * Firebase. It offers helpers for dialogs, keyboard modes, analytics bundles and navigation, and
 * hands navigation to the hosting BaseActivity or MainActivity. The largest part requests Evergage
 * campaigns for a section type, decodes the returned products, adds watched or followed state for
 * logged-in users, and passes the lists to an EvergageCallback. Other helpers read live auction
 * lots from the subscription service and add or update calendar entries.
 */
package com.telveza.invaluable.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evergage.android.Campaign;
import com.evergage.android.Evergage;
import com.evergage.android.Screen;
import com.evergage.android.promote.LineItem;
import com.evergage.android.promote.Product;
import com.evergage.android.promote.Tag;
import com.google.gson.Gson;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.CalendarEvent;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.EvergageTag;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.request.LiveAuctionParticipantRequest;
import com.telveza.invaluable.api.model.response.lot.EvergageArtist;
import com.telveza.invaluable.api.model.response.lot.EvergageRecommendedLot;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.fragment.home.EvergageCallback;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.SettingsFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.AppDetailBottomSheetFragment;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService;
import com.telveza.invaluable.service.InvaluableAsyncService;
import com.telveza.invaluable.service.InvaluableDbService;
import com.telveza.invaluable.service.InvaluableService;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.text.FontTextView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

@EFragment
public class BaseFragment extends Fragment {

    /**
     * The injected services are shared beans, and subclasses reach the network, database,
     * analytics and pending actions through them.
     */
    @Bean
    protected InvaluableService service;
    @Bean
    protected InvaluableAsyncService asyncService;
    @Bean
    public InvaluableSubscriptionService subscriptionService;
    @Bean
    protected FireBaseAnalyticsService fireBaseAnalyticsService;
    @Bean
    protected FacebookAnalyticsService facebookAnalyticsService;
    @Bean
    protected InvaluableDbService invaluableDbService;
    @Bean
    protected PendingActionService pendingActionService;
    @Pref
    protected InvaluablePreferences_ prefs;

    protected final int MAX_COLUMN_NUM = 2;

    /**
     * Guards clearImageCache so the disk clear and counter reset run at most once per instance,
     * because this class sets the flag to true and never sets it back to false.
     */
    private boolean imageCacheClearInProgress = false;

    /**
     * Removes this fragment from the subscription service so pushed updates stop reaching it while
     * paused; this must run while an activity is attached in case the bean has to be fetched.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Falls back to the application-wide singleton when injection has not filled the field, so
        // the add and remove calls reach the same service.
        if (subscriptionService == null) {
            subscriptionService = (InvaluableSubscriptionService_.getInstance_(getActivity()
                    .getApplicationContext()));
        }
        subscriptionService.removeSubscriber(this);
    }

    /**
     * Mirrors onPause: the fragment only receives subscription updates between resume and pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (subscriptionService == null) {
            subscriptionService = (InvaluableSubscriptionService_.getInstance_(getActivity()
                    .getApplicationContext()));
        }
        subscriptionService.addSubscriber(this);
        // The screen is reported under the runtime subclass's simple name, so a SettingsFragment
        // instance is logged as "SettingsFragment" rather than BaseFragment.
        if (fireBaseAnalyticsService!=null){
            fireBaseAnalyticsService.trackScreen(getActivity(), this.getClass().getSimpleName());
        }
    }

    protected void showGuaranteeAlert() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // is called.
        View dialogView = inflater.inflate(R.layout.layout_invaluable_guarantee_alert, null);

        FontTextView gotItButton = dialogView.findViewById(R.id.got_it);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(null)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        // The dialog closes when the user taps "got it" or cancels it, since it is built as
        // cancelable.
        gotItButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
    /**
     * Second guarantee dialog; "learn more" closes the dialog before opening the explanation page
     * in WebViewActivity, and the close icon only dismisses.
     */
    protected void showGuaranteeAlert2() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.layout_invaluable_guarantee_alert_2, null);

        ImageView closeButton = dialogView.findViewById(R.id.close);
        LinearLayout learnMore = dialogView.findViewById(R.id.learn_more);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(null)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        learnMore.setOnClickListener(v -> {
            dialog.dismiss();
            WebViewActivity_.intent(getActivity()).url("https://www.marketplace.example/about-us/bidder-confidence/").start();
        });
        closeButton.setOnClickListener(v -> dialog.dismiss());
    }


    /**
     * Each keyboard and soft-input helper checks getActivity() because a detached fragment has no
     * window to change.
     */
    protected void hideKeyboard() {
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
        }
    }

    protected void adjustNothing() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    protected void adjustResize() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    protected void adjustPanBackup() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * The delay is in milliseconds; the hide is posted to the view itself, so it runs on the UI
     * thread after the delay even if the caller has moved on.
     */
    protected void showProgressThenHide(final View progressBar, int delay) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.postDelayed(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }, delay);
    }

    protected boolean isUserLoggedIn() {
        // A missing preference counts as logged out.
        return prefs.isLoggedIn().getOr(false);
    }

    /**
     * Needs an attached context; ContextCompat resolves the color for the current theme.
     */
    protected int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Builds analytics parameters for a catalog; a null catalog yields an empty Bundle rather than
     * null, so callers can always pass the result on.
     */
    protected Bundle getCatalogBundle(Catalog catalog) {
        Bundle bundle = new Bundle();
        if (catalog != null) {
            bundle.putString("inv_catalog_name", catalog
                    .getCatalogTitle());
            bundle.putString("inv_catalog_ref", catalog
                    .getCatalogRef());
            bundle.putString("inv_auction_house_name", catalog
                    .getHouseName());
            bundle.putString("inv_auction_house_ref", catalog
                    .getHouseRef());
        }
        return bundle;
    }

    /**
     * Same pattern as getCatalogBundle, with the lot title and reference only.
     */
    protected Bundle getLotBundle(Lot lot) {
        Bundle bundle = new Bundle();
        if (lot != null) {
            bundle.putString("inv_lot_title",
                    lot.getLotTitle());
            bundle.putString("inv_lot_ref",
                    lot.getLotRef());
        }
        return bundle;
    }

    /**
     * The lot is stored on the shared subscription service before the host activity is asked for
     * the payment screen; a host that is not a BaseActivity still gets the lot stored but shows
     * nothing.
     */
    protected void showInvoicePaymentScreen(Lot lot) {
        if (lot == null) {
            return;
        }
        subscriptionService.setCurrentLot(lot);

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showInvoicePaymentScreen();
        }
    }

    /**
     * The OAS token is copied into the participation token preference, so
     * signOutAsOnlineParticipant later sends the same user value that was used to sign in. The
     * null callback means the result is not observed here.
     */
    protected void signInAsOnlineParticipant(String catalogRef) {
        LiveAuctionParticipantRequest request = new LiveAuctionParticipantRequest();
        request.user = prefs.oasTokenForLiveParticipation().get();
        prefs.liveAuctionParticipationToken().put(request.user);

        asyncService.onlineParticipantSignIn(request, catalogRef, null);
    }

    /**
     * Reads the token saved at sign-in instead of the current OAS token.
     */
    protected void signOutAsOnlineParticipant(String catalogRef) {
        LiveAuctionParticipantRequest request = new LiveAuctionParticipantRequest();
        request.user = prefs.liveAuctionParticipationToken().get();

        asyncService.onlineParticipantSignOut(request, catalogRef, null);

    }

    /**
     * Resets the live-lot image load counter to zero, clears Glide's disk cache when a context
     * exists, then clears its memory cache.
     */
    protected void clearImageCache() {
        if (imageCacheClearInProgress) {
            return;
        }
        imageCacheClearInProgress = true;
        subscriptionService.setLiveLotImageLoadCount(0);
        if (getContext() != null) {
            Glide.get(getContext()).clearDiskCache();
        }

        clearImageMemory();
    }

    /**
     * Skips the memory clear when the activity is gone or finishing.
     */
    protected void clearImageMemory() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Glide.get(getContext()).clearMemory();
        }
    }

    protected void showSSOScreen() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showSSOScreen();
        }
    }

    protected void showFollowingScreen() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showFollowingScreen();
        }
    }

    protected void showMyMessages() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showMyMessages();
        }
    }

    /**
     * Convenience form with no tags and no viewed product.
     */
    protected void getEvergageLots(Campaign oldCamp, LotsSectionType sectionType, EvergageCallback evergageCallback) {
        getEvergageLots(oldCamp, sectionType, new ArrayList<>(), null, evergageCallback);
    }

    /**
     * Maps the section type to an Evergage campaign name, which the handler is registered under,
     * and an action name, which is tracked to trigger it. Following-recommended and premier-seller
     * sections share one campaign. Unmapped types return without tracking anything or calling
     * back.
     */
    protected void getEvergageLots(Campaign oldCamp, LotsSectionType sectionType, List<EvergageTag> tags, Product product, EvergageCallback evergageCallback) {
        String campaignName;
        String actionName;

        switch (sectionType) {
            case RECOMMENDED_ITEMS:
                campaignName = "homeRecs";
                actionName = "getAppHomeRecs";
                break;
            case NEW_ITEMS:
                campaignName = "newItems";
                actionName = "getNewLotsHome";
                break;
            case NEW_ON_INVALUABLE:
                campaignName = "newINV2";
                actionName = "Get Trending Products";
                break;
            case SAVED_LOTS:
                campaignName = "savedLotsRecs";
                actionName = "getSavedLotsRecs";
                break;
            case FOLLOWING_RECOMMENDED_LOTS:
            case NEW_FROM_PREMIER_SELLER:
                campaignName = "premierSellers";
                actionName = "getPremierSellersDiscover";
                break;
            case PDP_CATALOG_LOTS:
                campaignName = "moreInCatalog";
                actionName = "getMoreLotsInCatalogPDP";
                break;
            case SEARCH_RECOMMENDED_ITEMS:
                campaignName = "searchScreenTrendingLots";
                actionName = "getTrendingLotsDiscover";
                break;
            case PDP_SIMILAR_LOTS:
                campaignName = "getSimilarLotsPDP";
                actionName = campaignName;
                break;
            case PDP_MORE_BY_ARTIST:
                campaignName = "getSameArtistPDP";
                actionName = campaignName;
                break;
            case RECENTLY_VIEWED:
                campaignName = "recentHome";
                actionName = "getAppRecentlyViewedHome";
                break;
            case NEWLY_ADDED_ARTIST_WORKS:
                campaignName = "artistRecent";
                actionName = "getArtistsRecent";
                break;
            case NOTABLE_AVAILABLE_ARTIST_WORKS:
                campaignName = "artistNotable";
                actionName = "getNotableArtistsArtist";
                break;
            case IN_DEMAND_ARTISTS:
                campaignName = "searchScreenTrendingArtists";
                actionName = "getTrendingArtistsDiscover";
                break;
            case ARTISTS_PICKED_FOR_YOU:
                campaignName = "artistHomeScreen";
                actionName = "getArtistsHome";
                break;
            case DISCOVER_PREMIUM_LOTS:
                campaignName = "getPremiumLotsDiscover";
                actionName = campaignName;
                break;
            default:
                return;
        }

        // When Evergage has no screen for this activity, nothing is tracked and the callback is
        // never invoked.
        Screen screen = Evergage.getInstance().getScreenForActivity(getActivity());
        if (screen != null) {

            // Tags and the viewed product are reported before the action is tracked, so they are
            // already recorded when the action goes out.
            for (EvergageTag evergageTag : tags) {
                screen.viewTag(new Tag(evergageTag.tagId, evergageTag.tagType));
            }

            if (product != null) {
                screen.viewItem(product);
            }

            screen.trackAction(actionName);
            // The handler may run after the fragment has left its activity, hence the attach and
            // finishing checks before any work.
            screen.setCampaignHandler(newCamp -> {

                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                if (newCamp == null) {
                    return;
                }

                // The campaign payload carries its items as a JSON string under "products"; a
                // missing or empty value ends handling with no callback.
                String products = newCamp.getData().optString("products");
                if (TextUtils.isEmpty(products)) {
                    return;
                }

                // A campaign equal to the one the caller already has is ignored, so the same
                // content is not delivered or counted twice.
                if (oldCamp != null){
                    if (newCamp.equals(oldCamp)) {
                        return;
                    }
                }

                // The impression is tracked before the control-group check, so control-group users
                // are counted but receive no content and no callback.
                screen.trackImpression(newCamp);
                if (newCamp.isControlGroup()) {
                    return;
                }

                // Artist sections decode the products as EvergageArtist entries; every other
                // section decodes them as lots.
                if (sectionType == LotsSectionType.IN_DEMAND_ARTISTS ||
                        sectionType == LotsSectionType.ARTISTS_PICKED_FOR_YOU) {

                    List<Artist> artists = AppUtils.getArtistsFromEvergage(new Gson().fromJson(products, EvergageArtist[].class));
                    // For logged-in users with artists, followed flags are fetched and the
                    // callback waits for onBackgroundFinished, so it receives artists after
                    // onSuccess has set their isFollowed values. A ref missing from the map leaves
                    // isFollowed null.
                    if (prefs.isLoggedIn().get() && !artists.isEmpty()) {

                        List<String> artistRefs = new ArrayList<>();
                        for (Artist artist : artists) {
                            artistRefs.add(artist.getArtistRef());
                        }
                        asyncService.getArtistFollowedStatusMap(artistRefs, new ApiCallback() {
                            @Override
                            public void onSuccess(Object responseObject) {
                                if (responseObject != null && responseObject instanceof Map) {
                                    for (Artist artist : artists) {
                                        artist.isFollowed = (Boolean) ((Map) responseObject).get(artist.getArtistRef());
                                    }
                                }
                            }

                            @Override
                            public void onBackgroundFinished() {
                                evergageCallback.evergageResponseReceived(newCamp, sectionType, null, artists);
                            }
                        });

                    } else {
                        evergageCallback.evergageResponseReceived(newCamp, sectionType, null, artists);
                    }

                    // Once a non-empty result has been delivered, the handler for this campaign
                    // name is removed so later campaign updates are not delivered again; an empty
                    // result keeps it registered.
                    if (!artists.isEmpty()) {
                        screen.setCampaignHandler(null, campaignName);
                    }

                } else {

                    // Lots without a current bid amount are dropped; for example, three decoded
                    // lots where one has an empty amount deliver two.
                    List<Lot> lots = AppUtils.getLotsFromEvergage(new Gson().fromJson(products, EvergageRecommendedLot[].class));
                    // Remove lots whose current amount is not set yet
                    List<Lot> filteredList = new ArrayList<>();
                    for(Lot lot : lots){
                        if (!TextUtils.isEmpty(lot.getCurrentBidAmount())){
                            filteredList.add(lot);
                        }
                    }

                    // In the lot branch, nothing is delivered and the handler stays registered
                    // when no callback was supplied.
                    if (evergageCallback != null) {

                        if (prefs.isLoggedIn().get() && !filteredList.isEmpty()) {
                            List<String> lotRefs = new ArrayList<>();
                            for (Lot lot : filteredList) {
                                lotRefs.add(lot.getLotRef());
                            }


                            // Same deferral as the artist branch: each filtered lot's watchingLot
                            // flag is taken from the returned map before the callback runs in
                            // onBackgroundFinished.
                            asyncService.getWatchedStatusMap(lotRefs, new ApiCallback() {
                                @Override
                                public void onSuccess(Object responseObject) {
                                    if (responseObject != null && responseObject instanceof Map) {
                                        for (Lot lot : filteredList) {
                                            lot.lotStatus.watchingLot = (Boolean) ((Map) responseObject).get(lot.getLotRef());
                                        }
                                    }
                                }

                                @Override
                                public void onBackgroundFinished() {
                                    evergageCallback.evergageResponseReceived(newCamp, sectionType, filteredList, null);
                                }
                            });

                        } else {
                            evergageCallback.evergageResponseReceived(newCamp, sectionType, filteredList, null);
                        }

                        if (!filteredList.isEmpty()){
                            screen.setCampaignHandler(null, campaignName);
                        }
                    }
                }
            }, campaignName);
        }
    }


    /**
     * Only a MainActivity host can show category results; other hosts and a null category do
     * nothing.
     */
    protected void showSearchCategoryResults(SearchCategory searchCategory) {
        if (searchCategory == null) {
            return;
        }
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showSearchCategoryResults(searchCategory);
        }
    }

    /**
     * Checks isAdded first because getChildFragmentManager throws when the fragment is not
     * attached.
     */
    public void showAppDetail(SettingsFragment.AppDetail appDetail) {
        if (!isAdded()) {
            return;
        }

        final AppDetailBottomSheetFragment fragment = new AppDetailBottomSheetFragment();
        fragment.setAppDetail(appDetail);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    /**
     * Reports one unit of the lot as a cart line item, priced at value in the given currency. Any
     * exception, for example when no Evergage screen exists for the activity, is swallowed so
     * tracking cannot disturb the caller.
     */
    protected void trackEvergageAddToCart(String invLotRef, String title, String currency, long value) {
        try {
            Product product = new Product(invLotRef);
            product.currency = currency;
            product.name = title;
            product.price = value;

            Evergage.getInstance().getScreenForActivity(getActivity()).addToCart(new LineItem(product, 1));

        } catch (Exception ex) {

        }

    }

    /**
     * @return sorted ids of the live auction lots that should show in my bids
     */
    protected List<Long> getLotsWithBidsForCurrentLiveAuction() {
        // Collects the IDs of lots in the current live auction that qualify for My Bids, sorted
        // ascending; lots 42 and 7 give [7, 42]. When the service holds no lot map, the list is
        // empty.
        List<Long> ids = new ArrayList<>();

        Map<String, Lot> allLots = subscriptionService.getAllLotsForLiveAuction();
        if (allLots != null) {
            for (Lot lot : allLots.values()) {
                if (lot.shouldLotShowInMyBids()) {
                    ids.add(lot.getLotID());
                }
            }
        }

        Collections.sort(ids);
        return ids;
    }

    /**
     * @return sorted ids of the live auction lots that are being watched
     */
    protected List<Long> getSavedLotsForCurrentLiveAuction() {
        // Same as getLotsWithBidsForCurrentLiveAuction, but selects the watched lots.
        List<Long> ids = new ArrayList<>();

        Map<String, Lot> allLots = subscriptionService.getAllLotsForLiveAuction();
        if (allLots != null) {
            for (Lot lot : allLots.values()) {
                if (lot.isWatchingLot()) {
                    ids.add(lot.getLotID());
                }
            }
        }

        Collections.sort(ids);
        return ids;
    }

    protected void addToCalendar(Catalog catalog) {
        if (catalog == null) {
            return;
        }

        // The calendar URL identifies the event, and a missing start date falls back to the
        // current time.
        String catalogUrl = catalog.getCalendarUrl();
        Date startTime = catalog.getStartDate();
        if (startTime == null) {
            startTime = new Date();
        }

        // Looks for an existing event with this URL and start time. If none exists, it creates one
        // lasting eight hours, so an 18:00 start ends at 02:00 the next day. Otherwise it updates
        // the found event by ID instead of adding a duplicate.
        CalendarEvent event = AppUtils.findCalendarEvent(getActivity(), catalogUrl, startTime);
        if (event == null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(startTime);
            cal.add(Calendar.HOUR_OF_DAY, 8);

            AppUtils.addToCalendar(getActivity(), catalog.getCatalogTitle(), catalogUrl, startTime.getTime(), cal.getTimeInMillis(), false);
        } else {
            AppUtils.updateCalendarEvent(getActivity(), event.eventId);
        }
    }
}
