/*
 * Shows one auction catalog as a two-column grid: a header card with catalog details and featured
 * lots, then a lot count, applied-filter pills and lot cards, paged in blocks of 30 from an
 * Algolia index. Loading starts in initViews, which reads the catalog from subscriptionService and
 * applies filters parsed from a deep link; fetchUpdatedCatalogData then refreshes the catalog and
 * calls getCatalogLots. Each search response may gain per-user live info and currency rates before
 * handleAlgoliaResponse adds its lots to currentLots. Every change of state ends in
 * updateRecyclerViewData, which rebuilds viewTypes and hands it to the adapter. The filter fields
 * are shared by the query builder, the pill rows and the filter screen, and the event listeners
 * keep the catalog, lots and watch flags in step.
 */
package com.telveza.invaluable.fragment.catalog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.CatalogItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.UserItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.lot.AlgoliaLots;
import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;
import com.telveza.invaluable.api.model.response.user.CountryCurrency;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.catalog.bottomsheet.CatalogBottomSheetFragment;
import com.telveza.invaluable.fragment.catalog.viewholder.CatalogInfoViewHolder;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.ContactSellerBottomSheetFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.ContactSellerFrom;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.ManualSearchCategoryType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.SearchPillType;
import com.telveza.invaluable.fragment.search.manualsearchresults.viewholder.FiltersViewHolder;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CatalogFilterUtils;
import com.telveza.invaluable.util.SearchFilterUtils;
import com.telveza.invaluable.util.constants.Constants;

import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogFragment extends BaseFragment
		implements Interfaces.WatchLotUpdated, Interfaces.AuctionRegistrationRequested,
		Interfaces.AuctionRegistrationComplete, Interfaces.LotUpdated, Interfaces.CatalogUpdated,
		Interfaces.CatalogFilterChanged, Interfaces.FeaturedLotsUpdated, Interfaces.LoginFragmentDetached,
		RecommendedLotViewHolder.ViewSoldPriceClickListener, Interfaces.SubscriptionLoaded {

	protected CardView actionBar;
	protected ImageView shareCatalogButton;
	protected TextView catalogTitle;
	protected Button registrationStatus;
	protected FloatingActionButton upButton;
	protected FloatingActionButton floatingActionButton;
	protected RecyclerView recyclerView;
	protected SwipeRefreshLayout pullToRefreshView;
	protected ProgressBar progressBar;
	protected View registrationBuffer;

	/**
	 * Created in initViews only once a current catalog exists; updateRecyclerViewData pushes every
	 * rebuilt viewTypes list into it.
	 */
	private CatalogAdapter adapter;
	/**
	 * Replaced on each updateData call, with the old one removed first so only one listener pages
	 * at a time; handleAlgoliaResponse resets it after every page-0 load.
	 */
	protected CatalogEndlessScrollListener endlessScrollListener;
	private Catalog currentCatalog;
	/**
	 * Lots loaded so far across pages, in search order. Null means nothing has been handled yet or
	 * a pull-to-refresh cleared it, which keeps updateRecyclerViewData from drawing the count and
	 * lot rows.
	 */
	private List<Lot> currentLots;
	/**
	 * Total hit count the search reports for the current query (nbHits), not the number loaded;
	 * the scroll listener stops paging once currentLots reaches it.
	 */
	private int numOfLots;
	/**
	 * Set only when a logged-out user favorites a featured lot; onLoginFragmentDetached uses it to
	 * unset that lot's watch flag if sign-in did not happen.
	 */
	private String lotRefToWatch;

	/**
	 * Must be set through setDeeplinkUrl before initViews, which parses its query string into the
	 * filter fields.
	 */
	private String deeplinkUrl;

	/**
	 * Decides which index getIndexName picks; a value other than the default counts as an applied
	 * filter and gets a pill.
	 */
	private FilterOption sortOption = CatalogFilterUtils.getDefaultSortOption();
	private FilterOption searchKeyword;
	/**
	 * Full option lists for the filter screen, built once from facet counts; the update methods
	 * return early when a list is already filled.
	 */
	private ArrayList<FilterOption> categoriesOptions = new ArrayList<>();
	/**
	 * Current selections. A list holding only the default 'all' option means no filter, and
	 * getFilterQuery and getAppliedFilters both test for exactly that shape.
	 */
	private ArrayList<FilterOption> selectedCategoriesOptions = new ArrayList<>();
	private ArrayList<FilterOption> artistsOptions = new ArrayList<>();
	private ArrayList<FilterOption> selectedArtistsOptions = new ArrayList<>();

	/**
	 * When true, the next fetchUpdatedCatalogData skips re-reading the catalog; that call clears
	 * it, so only one load is affected.
	 */
	private boolean isDeepLinked;
	/**
	 * Set when deep-link filters are applied, so a second, facet-only query fetches option counts
	 * for the whole catalog instead of the filtered subset.
	 */
	private boolean shouldGetFacetsWithoutFilters = false;
	/**
	 * Rows the adapter shows, cleared and rebuilt in place by updateRecyclerViewData;
	 * addSpinnerToTheBottom appends a progress row to it while a page loads.
	 */
	private final List<CatalogAdapter.CatalogType> viewTypes = new ArrayList<>();
	/**
	 * Search pages are zero-based, so page 0 marks a fresh load everywhere a page number is
	 * checked.
	 */
	private final int PAGE_START = 0;

	/**
	 * Set on pause and never cleared; onResume refreshes the catalog status only after a pause has
	 * happened.
	 */
	private boolean onPaused;
	/**
	 * Guards the scale-in animation of the registration button so it plays once until
	 * onAuctionRegistrationCompleted resets it.
	 */
	private boolean statusVisible = false;
	/**
	 * Stops repeated taps on the house name from starting parallel lookups; cleared in the
	 * callback's onBackgroundFinished.
	 */
	private boolean auctionHouseFetchInProgress = false;
	/**
	 * Set by the first handled lot response. Until then the header is built in its loading state
	 * and registerToBid does nothing, since the registration status may be stale.
	 */
	private boolean firstLoadComplete = false;
	/**
	 * True from a reload request until the next handled response; it hides the count, pills and
	 * lot rows so stale results are not shown while new ones load.
	 */
	private boolean pageReloadInProgress = false;

	/**
	 * With no rows there is nothing to scroll to, so the up button stays as it is.
	 */
	protected void scrollToTop() {
		if (adapter.getItemCount() > 0) {
			recyclerView.scrollToPosition(0);
			upButton.hide();
		}
	}

	/**
	 * Shares title, house name and catalog link as one text block; a catalog without a link URL
	 * shares nothing.
	 */
	protected void shareCatalog() {
		if (currentCatalog != null && currentCatalog.hasCatalogLinkUrl()) {
			AppUtils.shareHyperLink(getContext(), "Check out this Catalog on Invaluable",
					currentCatalog.getCatalogTitle() + "\nby " + currentCatalog.getHouseName() + "\n" +
							currentCatalog.getLinkCatalogURL());
		}
	}

	/**
	 * Acts only after the first lot load, when the registration status has been refreshed. A live
	 * auction in progress opens the live screen; a REGISTER_TO_BID status opens registration for
	 * logged-in users, while logged-out users get the action queued and the sign-in screen. Any
	 * other status does nothing.
	 */
	protected void registerToBid() {
		if (!firstLoadComplete) {
			return;
		}
		// Stored so the live-auction and registration screens work on this same catalog.
		subscriptionService.setCurrentCatalog(currentCatalog);
		BidderCatalogStatus.RegistrationStatus registrationStatus = currentCatalog.getRegistrationStatus();

		if (currentCatalog.isLiveAuctionAndInProgress()) {
			if (getActivity() != null) {
				((BaseActivity) getActivity()).enterLiveAuction(currentCatalog);
			}
		} else if (getActivity() != null && registrationStatus != null &&
				registrationStatus.equals(
						BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {
			if (prefs.isLoggedIn().getOr(false)) {
				((BaseActivity) getActivity()).showAuctionRegistrationScreen();
			} else {
				pendingActionService.queueRegisterToBidCatalog(currentCatalog.getCatalogRef());
				showSSOScreen();
			}
		}
	}

	/**
	 * Needs the views bound and the deep-link fields set. Default selections are set before the
	 * deep link is parsed so parsing can replace them; without a current catalog it returns before
	 * any adapter or listener exists.
	 */
	protected void initViews() {
		selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
		selectedArtistsOptions = SearchFilterUtils.getDefaultFilterList();

		// Parsed before the first query, so the initial search already carries the deep-link
		// filters.
		setDeeplinkFilters(deeplinkUrl);
		currentCatalog = subscriptionService.getCurrentCatalog();

		if (currentCatalog == null) return;

		// Approved or pending bidders have no action to take; setStatusButton below also hides the
		// button for every status except REGISTER_TO_BID and a running live auction.
		if (currentCatalog.getRegistrationStatus().equals(
				BidderCatalogStatus.RegistrationStatus.APPROVED_TO_BID) ||
				currentCatalog.getRegistrationStatus().equals(
						BidderCatalogStatus.RegistrationStatus.PENDING)) {
			registrationStatus.setVisibility(View.GONE);
		}

		setStatusButton();

		pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
		adapter = new CatalogAdapter(getActivity());
		recyclerView.setAdapter(adapter);
		// Opens lot detail only for lot rows; header, count, pill and spinner rows and lots
		// without a ref are ignored. The lot is stored in subscriptionService first so the detail
		// screen can read it.
		adapter.setLotClickListener((position) -> {
			Activity activity = getActivity();
			if (activity == null || activity.isFinishing()) return;

			CatalogAdapter.CatalogType viewType = adapter.getItem(position);
			if (viewType == null) return;

			if (viewType instanceof CatalogAdapter.RecommendedLotType) {
				Lot lot = ((CatalogAdapter.RecommendedLotType) viewType).getLot();
				if (lot == null || lot.lotRef == null) return;
				subscriptionService.setCurrentLot(lot);
				if (activity instanceof BaseActivity) {
					((BaseActivity) activity).showLotDetailScreen(ActionSource.CATALOG_PDP, true, false, lot);
				}

			}
		});
		// Featured lots sit in the header card and open through the search-detail path with their
		// own action source.
		adapter.setFeaturedLotsClickListener(new HomeAdapter.LotClickListener() {
			@Override
			public void onLotClicked(Lot lot, LotsSectionType sectionType) {
				((BaseActivity) getActivity()).showLotDetailFromSearchScreen(lot, ActionSource.CATALOG_FEATURED_LOT);
				AppUtils
						.trackHeap(getActivity(), "INV Android Enhanced Listings - Catalog - Lot - Click", new HashMap<>());
			}

			// Logged-in users watch at once. Otherwise the watch is queued, lotRefToWatch
			// remembers the lot so onLoginFragmentDetached can revert it, and the sign-in screen
			// opens.
			@Override
			public void onLotFavorited(Lot lot, boolean isFavorited, LotsSectionType sectionType) {
				if (prefs.isLoggedIn().get()) {
					pendingActionService
							.watchLot(ActionSource.CATALOG, lot.getLotRef(), isFavorited,
									false, lot.isEvergageAd,false,null);
				} else {
					lotRefToWatch = lot.getLotRef();
					pendingActionService.queueWatchLot(ActionSource.CATALOG, lot.getLotRef(), isFavorited);
					((BaseActivity) getActivity()).showSSOScreen();
				}
			}

			@Override
			public void onViewAllLotsClicked(LotsSectionType sectionType, String header, String searchQuery) {
			}
		});

		// Taps from the header card; auction terms need a loaded lot for their currency, so that
		// tap is ignored until currentLots has one.
		adapter.setCatalogInfoClickListener((catalog, option) -> {
			if (catalog == null || option == null) return;
			if (option.equals(CatalogInfoViewHolder.Option.AUCTION_TERMS) &&
					(currentLots == null || currentLots.isEmpty())) {
				return;
			}
			switch(option) {
				case DESCRIPTION:
				case AUCTION_TERMS:
				case INVALUABLE_TERMS:
				case SHIPPING_INFO:
					if (isAdded()) {
						CatalogBottomSheetFragment fragment = new CatalogBottomSheetFragment();
						// Catalog currency comes from the first loaded lot, USD when none are
						// loaded.
						fragment.setCurrencyCode(
								(currentLots == null || currentLots.isEmpty()) ? "USD" :
								currentLots.get(0).getCurrencyCode());
						// Local currency is the first entry whose country code equals the stored
						// IP country; with no match, or no stored country, none is set.
						for (CountryCurrency currency : Constants.COUNTRY_CURRENCY_CODES) {
							if (currency.countryCode.equals(prefs.ipCountry().getOr(""))) {
								fragment.setLocalCurrencyCode(currency.currencyCode);
								break;
							}
						}
						fragment.setCatalog(catalog);
						fragment.setSheetType(option);
						// show throws IllegalStateException once the fragment state is saved; the
						// sheet is then simply not shown.
						try {
							fragment.show(getChildFragmentManager(), fragment.getTag());
						} catch (IllegalStateException ignored) {}
					}
					break;
				case SHOW_CONTACT_OPTIONS:
					// Contact options carry the house name, ref and phone so the sheet can offer
					// each channel.
					ContactSellerBottomSheetFragment fragment = new ContactSellerBottomSheetFragment();
					fragment.setContactSellerFrom(ContactSellerFrom.CATALOG);
					fragment.setHouseName(catalog.getHouseName());
					fragment.setHouseRef(catalog.getHouseRef());
					fragment.setPhoneNumber(catalog.getPhoneNumber());
					fragment.show(getChildFragmentManager(), fragment.getTag());
					break;
				case MESSAGE_SELLER:
					AppUtils.trackHeap(getActivity(),
							"INV Android Click Contact Seller Catalog \u2013 Message Center", new HashMap<>());
					messageSeller();
					break;
				case PHONE_NUMBER:
					AppUtils.trackHeap(getActivity(),
							"INV Android Click Contact Seller Catalog \u2013 Phone", new HashMap<>());
					AppUtils.call(getContext(), catalog.getPhoneNumber());
					break;
				case AUCTION_HOUSE_NAME:
					// Needs a house ref and an attached fragment; fetchAuctionHouse also ignores
					// taps while a lookup runs.
					if (isAdded() && !TextUtils.isEmpty(catalog.getHouseRef())) {
						fetchAuctionHouse(catalog.getHouseRef());
					}
					break;
				case GOOGLE_MAPS:
					String geoParsable = catalog.getGoogleMapUrl();
					// Opens the catalog's map URL with a view intent; if no app can handle it the
					// tap is ignored.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoParsable));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException ignored) {}
					break;
			}
		});
		adapter.setHighBidBadgeClickListener(() -> AppUtils.showLCBHighBidderAlert(getActivity()));
		adapter.setViewSoldPriceClickListener(this);
		// Same pattern as featured lots, but lotRefToWatch is not set, so a cancelled sign-in does
		// not revert this flag here.
		adapter.setFavoriteClickListener((lotRef, isFavorited) -> {
			Activity activity = getActivity();
			if (activity == null || activity.isFinishing()) return;

			if (prefs.isLoggedIn().getOr(false)) {
				pendingActionService
						.watchLot(ActionSource.CATALOG, lotRef, isFavorited);
			} else {
				pendingActionService.queueWatchLot(ActionSource.CATALOG, lotRef, isFavorited);
				if (activity instanceof BaseActivity) {
					((BaseActivity) activity).showSSOScreen();
				}
			}
		});
		// Removing a pill clears that filter and reloads; the other two callbacks have no use on
		// this screen.
		adapter.setOptionRemovedListener(new FiltersViewHolder.OnOptionRemovedListener() {
			@Override
			public void onFilterOptionRemoved(FilterOption filterOption) {
				onFilterRemoved(filterOption);
			}

			@Override
			public void onExpandablePillSelected(SearchPillType type) {

			}

			@Override
			public void onFiltersRecyclerViewScrolled(int xScroll, int yScroll) {

			}
		});
		// Hands the current filter state and both option lists to the filter screen; its result
		// returns through onCatalogFilterChanged.
		adapter.setFilterButtonClickListener(() -> ((BaseActivity) getActivity())
				.showCatalogFilterScreen(currentCatalog, sortOption, searchKeyword,
						currentCatalog.isUpcoming, categoriesOptions,
						selectedCategoriesOptions, artistsOptions, selectedArtistsOptions));

		adapter.setOnPayInvoiceClickListener(new RecommendedLotViewHolder.OnPayInvoiceClickListener() {
			@Override
			public void onPayInvoiceButtonClicked(Lot lot) {
				showInvoicePaymentScreen(lot);
			}

			@Override
			public void onPreparingInvoiceTextClicked() {
				AppUtils.showPreparingInvoiceAlert(getActivity());
			}
		});

		// Keeps up to 50 spare views of view type 2 and turns off item animations, since rows are
		// replaced as a whole on each update.
		recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 50);
		recyclerView.setItemAnimator(null);

		// Draws the header before the network fetch so the page is not empty while lots load.
		updateData();
		pullToRefreshView.setOnRefreshListener(this::pullToRefresh);

		// First page load; fetchUpdatedCatalogData decides whether to re-read the catalog first.
		fetchUpdatedCatalogData(currentCatalog.getCatalogRef(), PAGE_START, null);
		fireBaseAnalyticsService
				.trackEvent("catalog_page_opened",
						getCatalogBundle(currentCatalog));
	}

	/**
	 * Needs the catalog's house; without one nothing happens. The house becomes the seller and the
	 * catalog ref is passed along with the message request.
	 */
	private void messageSeller() {
		if (currentCatalog != null && currentCatalog.house != null) {
			Seller sellerData = new Seller(currentCatalog.house.houseName, currentCatalog.house.houseRef);
			((BaseActivity) getActivity()).messageSeller(sellerData, "", null, currentCatalog.getCatalogRef());
		}
	}

	/**
	 * Clears one filter by type: keyword to null, sort to the default, or one artist or category
	 * taken out of its selection. When no filters remain the list is redrawn at once so the pill
	 * row goes away, then page 0 is queried again.
	 */
	private void onFilterRemoved(FilterOption removedFilterOption) {
		if (removedFilterOption == null || removedFilterOption.optionType == null) return;

		switch (removedFilterOption.optionType) {
			case CATALOG_KEYWORD:
				searchKeyword = null;
				break;
			case CATALOG_SORT:
				sortOption = CatalogFilterUtils.getDefaultSortOption();
				break;
			case CATALOG_ARTIST:
				selectedArtistsOptions.remove(removedFilterOption);
				break;
			case CATALOG_CATEGORY:
				selectedCategoriesOptions.remove(removedFilterOption);
				break;
		}
		progressBar.setVisibility(View.VISIBLE);
		if (getAppliedFilters().isEmpty()) {
			updateRecyclerViewData(currentCatalog);
		}
		getCatalogLots(false, PAGE_START, null);
	}

	/**
	 * Nulls currentLots and sets pageReloadInProgress so the redraw shows only the header while
	 * page 0 reloads with a fresh catalog read.
	 */
	private void pullToRefresh() {
		pageReloadInProgress = true;
		currentLots = null;
		progressBar.setVisibility(View.VISIBLE);
		updateRecyclerViewData(currentCatalog);
		fetchUpdatedCatalogData(currentCatalog.getCatalogRef(), PAGE_START, null);
	}

	/**
	 * Leaves the screen when there is no catalog. Otherwise sets the title, installs a two-column
	 * staggered grid and a new scroll listener, and redraws. It runs again after registration
	 * requests, which is why the previous listener is removed.
	 */
	private void updateData() {
		if (currentCatalog == null && getActivity() != null && !getActivity().isFinishing()) {
			getActivity().onBackPressed();
			return;
		}
		// Views are not bound yet, so there is nothing to set up.
		if (catalogTitle == null) return;

		catalogTitle.setText(currentCatalog.getCatalogTitle());
		StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setHasFixedSize(false);
		if (endlessScrollListener != null) recyclerView.removeOnScrollListener(endlessScrollListener);
		endlessScrollListener = new CatalogEndlessScrollListener(getActivity(),
				recyclerView, floatingActionButton);
		recyclerView.addOnScrollListener(endlessScrollListener);

		recyclerView.setItemViewCacheSize(50);
		recyclerView.setDrawingCacheEnabled(true);
		recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
		recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 50);
		recyclerView.setItemAnimator(null);

		updateRecyclerViewData(currentCatalog);
	}

	/**
	 * Label is 'Enter Live Auction' while a live auction runs, else the status's own text. A live
	 * auction shows a red button and REGISTER_TO_BID an onyx one, both with a flat action bar; any
	 * other status hides the button and its buffer and restores the toolbar elevation.
	 */
	private void setStatusButton() {
		if (registrationStatus == null) return;

		boolean isLiveAuctionOpen = currentCatalog.isLiveAuctionAndInProgress();
		BidderCatalogStatus.RegistrationStatus status = currentCatalog.getRegistrationStatus();

		registrationStatus.setText(
				isLiveAuctionOpen ? "Enter Live Auction" : status.getRegistrationStatus());
		actionBar.setCardElevation(0);

		if (isLiveAuctionOpen) {
			showStatusButton(true);
			registrationStatus.setBackground(
					ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_button_red));
			return;
		}

		switch (status) {
			case REGISTER_TO_BID:
				showStatusButton(true);
				registrationStatus.setBackground(
						ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_button_onyx));
				break;
			default:
				actionBar.setCardElevation(
						getResources().getDimension(R.dimen.default_toolbar_elevation));
				registrationBuffer.setVisibility(View.GONE);
				registrationStatus.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * One lookup at a time. The returned seller is marked as an auction house and opens the house
	 * page if the fragment is still showing.
	 */
	private void fetchAuctionHouse(String houseRef) {
		if (auctionHouseFetchInProgress) return;

		auctionHouseFetchInProgress = true;
		asyncService.getAuctionHouse(houseRef, new ApiCallback() {
			@Override
			public void onSuccess(Object responseObject) {
				Activity activity = getActivity();

				if (activity == null || activity.isFinishing() || !isAdded() ||
						isDetached() || responseObject == null ||
						!(responseObject instanceof Seller)) { return; }

				Seller seller = (Seller) responseObject;
				seller.isAuctionHouse = true;
				if (activity instanceof BaseActivity) {
					((BaseActivity) activity).showAuctionHousePageScreen("", seller);
				}
			}

			@Override
			public void onBackgroundFinished() {
				auctionHouseFetchInProgress = false;
			}
		});
	}

	/**
	 * On page 0 the catalog is re-read before lots are queried, so registration status and dates
	 * are fresh; later pages and a deep-linked first load query lots directly. Example: initViews
	 * with isDeepLinked true calls getCatalogLots for page 0 at once, and a later pull-to-refresh
	 * goes through getCatalog.
	 */
	private void fetchUpdatedCatalogData(String catalogRef, final int pageNum, final ApiCallback callback) {
		if (pageNum == 0 && !isDeepLinked) {
			asyncService.getCatalog(catalogRef, new ApiCallback() {
				@Override
				public void onSuccess(Object responseObject) {
					Activity activity = getActivity();
					if (activity == null || activity.isFinishing() || !isAdded() ||
							isDetached()) { return; }

					if (responseObject != null && responseObject instanceof Catalog) {
						// A response that is not a Catalog keeps the old one, and lots are still
						// loaded.
						currentCatalog = (Catalog) responseObject;
					}
					getCatalogLots(false, pageNum, callback);
					service.askUserToRateApp(getActivity());
				}
			});
		} else {
			getCatalogLots(false, pageNum, callback);
		}
		// Runs beside the normal query; facet-only replies never call the callback, so the scroll
		// listener's loading flag depends only on the main query.
		if (shouldGetFacetsWithoutFilters) {
			getCatalogLots(true, pageNum, callback);
		}
		isDeepLinked = false;
	}

	/**
	 * Maps the sort option's display name to an index. Ended catalogs use archive_ indexes, others
	 * upcoming_lots_ ones; bid-count sorts on ended catalogs use lot order. Example: 'Price: High
	 * to Low' on an ended catalog gives archive_priceResult_desc_prod, and any unmatched name
	 * gives upcoming_lots_prod.
	 */
	private String getIndexName() {
		boolean isArchive = currentCatalog != null && currentCatalog.isAuctionEnded();
		String nonArchiveLiveOrTimed = "upcoming_lots_";
		String archiveLiveOrTimedLots = "archive_";

		// The non-archive branches call isLiveAuction, so currentCatalog must be set when a known
		// sort name is used.
		switch (sortOption.getName()) {
			case "Bids Placed: High to Low":
				return isArchive ?
						archiveLiveOrTimedLots + "lotNumber_asc_prod" :
						nonArchiveLiveOrTimed + (currentCatalog.isLiveAuction() ?
								"bidCount_desc_prod" : "bidCount_desc_prod");
			case "Bids Placed: Low to High":
				return isArchive ?
						archiveLiveOrTimedLots + "lotNumber_asc_prod" :
						nonArchiveLiveOrTimed + (currentCatalog.isLiveAuction() ?
								"bidCount_asc_prod" : "bidCount_asc_prod");
			// The only sort where live and timed catalogs differ: timed ones use
			// closed_desc_lotNumber_asc_prod.
			case "Lot Order":
				return isArchive ?
						archiveLiveOrTimedLots + "lotNumber_asc_prod" :
						nonArchiveLiveOrTimed + (currentCatalog.isLiveAuction() ?
								"lotNumber_asc_prod" : "closed_desc_lotNumber_asc_prod");
			case "Price: Low to High":
				return isArchive ?
						archiveLiveOrTimedLots + "priceResult_asc_prod" :
						nonArchiveLiveOrTimed + (currentCatalog.isLiveAuction() ?
								"currentBid_asc_prod" : "currentBid_asc_prod");
			case "Price: High to Low":
				return isArchive ?
						archiveLiveOrTimedLots + "priceResult_desc_prod" :
						nonArchiveLiveOrTimed + (currentCatalog.isLiveAuction() ?
								"currentBid_desc_prod" : "currentBid_desc_prod");
			default:
				return "upcoming_lots_prod";
		}
	}

	/**
	 * Builds a client per call from the app id, key and the prod or stage host resources, then
	 * searches page pageNum with 30 hits, or 0 when onlyFacets so only counts come back. The
	 * handler saves facets, asks for currency data on page 0, merges per-user live info for
	 * logged-in users with hits, fetches missing rates, and ends in handleAlgoliaResponse.
	 */
	private void getCatalogLots(final boolean onlyFacets, final int pageNum, final ApiCallback callback) {
		String[] algoliaHost = new String[]{getString(
				(Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ?
						R.string.algolia_host_prod : R.string.algolia_host_stage))};

		final String algoliaAppId = getString((R.string.algolia_app_id));
		final String algoliaApiKey = getString(R.string.algolia_api_key);

		Client client = new Client(algoliaAppId, algoliaApiKey, algoliaHost);
		Index index = client.getIndex(getIndexName());

		CompletionHandler handler = (jsonObject, algoliaException) -> {
			// A null progressBar means the views are gone, so the reply is dropped.
			if (progressBar == null) return;
			// Failed search: stop both spinners, redraw with what is loaded and signal the
			// callback so the scroll listener can page again later.
			if (jsonObject == null) {
				pullToRefreshView.setRefreshing(false);
				progressBar.setVisibility(View.GONE);
				updateRecyclerViewData(currentCatalog);
				if (!onlyFacets && callback != null) callback.onBackgroundFinished();
				return;
			}
			AlgoliaLots lots = new Gson().fromJson(jsonObject.toString(), AlgoliaLots.class);

			// Facet-only replies update the option lists and stop here; they never touch
			// currentLots, the spinners or the callback.
			if (onlyFacets) {
				shouldGetFacetsWithoutFilters = false;
				saveFacets(lots);
				return;
			}
			if (pageNum == 0) {
				// Facets from a filtered page would hide other options, so only an unfiltered page
				// 0 fills the lists; saveFacets also skips lists already filled.
				if (getAppliedFilters().isEmpty()) saveFacets(lots);
				asyncService.getCurrencyConversionsForCatalog((lots != null && lots.hits != null && !lots.hits.isEmpty()) ?
						lots.hits.get(0).currencyCode : null);
			}

			final List<String> lotRefs = new ArrayList<>();
			final List<Long> lotIds = new ArrayList<>();
			final List<AlgoliaLots.AlgoliaLot> hits = (lots.hits == null) ?
					new ArrayList<>() : lots.hits;
			final List<String> currencyCodesWeNeedConversionsFor = new ArrayList<>();

			for (AlgoliaLots.AlgoliaLot lot : hits) {
				lotRefs.add(lot.lotRef);
				lotIds.add(lot.lotID);
				// Collects each supported currency once, skipping those whose localized rate is
				// already known. Example: hits in EUR, EUR and GBP with EUR already cached give
				// [GBP].
				if (!TextUtils.isEmpty(lot.currencyCode) &&
						AppUtils.isCurrencyConversionSupported(lot.currencyCode) &&
						subscriptionService.getLocalizedCurrency(lot.currencyCode) == null &&
						!currencyCodesWeNeedConversionsFor.contains(lot.currencyCode)) {
					currencyCodesWeNeedConversionsFor.add(lot.currencyCode);
				}
			}
			if (pageNum == 0 && !hits.isEmpty()) {
				asyncService.getUSToAuctionCurrency(hits.get(0).currencyCode);
			}
			// Per-user data needs a login and at least one hit; without them the flow goes
			// straight to rates or the response.
			if (lotRefs.isEmpty() || lotIds.isEmpty() || !prefs.isLoggedIn().get()) {
				if (currencyCodesWeNeedConversionsFor.isEmpty()) {
					handleAlgoliaResponse(lots, pageNum, callback);
				} else {
					getLocalizedCurrencyConversions(currencyCodesWeNeedConversionsFor, lots, pageNum, callback);
				}
			} else {
				asyncService.getCatalogLiveInfo(lotRefs, lotIds, new ApiCallback() {
					@Override
					public void onSuccess(Object responseObject) {
						Activity activity = getActivity();
						if (activity == null || activity.isFinishing() ||
								!isAdded()) { return; }

						if (responseObject != null && responseObject instanceof CatalogItemPropertiesResponse) {
							Map<Long, UserItemPropertiesResponse> responseMap = new HashMap<>();
							Map<String, TimedLotInfo> liveAuctionInfoMap = new HashMap<>();
							CatalogItemPropertiesResponse liveAuctionInfoResponse =
									(CatalogItemPropertiesResponse) responseObject;

							List<UserItemPropertiesResponse> responses = liveAuctionInfoResponse.getUserItemPropertiesResponses();
							List<TimedLotInfo> liveAuctionLotInfos = liveAuctionInfoResponse.getTimedLotInfos();

							// Indexes user item properties by lot id and timed-lot info by lot
							// ref, then stores both maps on the search response before it is
							// handled.
							for (UserItemPropertiesResponse userItemPropertiesResponse : responses) {
								responseMap.put(userItemPropertiesResponse.lotID, userItemPropertiesResponse);
							}

							for (TimedLotInfo timedLotInfo : liveAuctionLotInfos) {
								liveAuctionInfoMap.put(timedLotInfo.lotRef, timedLotInfo);
							}

							lots.userItemPropertiesResponseMap = responseMap;
							lots.timedLotInfoMap = liveAuctionInfoMap;
						}

						if (currencyCodesWeNeedConversionsFor.isEmpty()) {
							handleAlgoliaResponse(lots, pageNum, callback);
						} else {
							getLocalizedCurrencyConversions(currencyCodesWeNeedConversionsFor,
									lots, pageNum, callback);
						}
					}

					// Live info is optional: on failure the lots are still shown without it,
					// through the same rate check as on success.
					@Override
					public void onError(Exception e) {
						Activity activity = getActivity();
						if (activity == null || activity.isFinishing() ||
								!isAdded()) { return; }

						if (currencyCodesWeNeedConversionsFor.isEmpty()) {
							handleAlgoliaResponse(lots, pageNum, callback);
						} else {
							getLocalizedCurrencyConversions(currencyCodesWeNeedConversionsFor,
									lots, pageNum, callback);
						}
					}
				});
			}
		};
		// Facet-only queries drop the keyword, and getFilterQuery drops category and artist
		// clauses for them, so counts cover the whole catalog.
		String queryText = (searchKeyword == null ||
				searchKeyword.getName() == null ||
				onlyFacets) ? "" : searchKeyword.getName();

		// Facets are the artist and supercategory attributes plus one per supercategory name;
		// names with commas use %2C, the same form setDeeplinkFilters produces.
		index.searchAsync(new Query(queryText)
				.setPage(pageNum)
				.setHitsPerPage(onlyFacets ? 0 : 30)
				.setFacets("artistName", "supercategoryName", "Furniture",
						"Asian Art & Antiques", "Decorative Art", "Fine Art",
						"Collectibles", "Dolls%2C Bears & Toys",
						"Automobiles%2C Boats & Airplanes", "Jewelry",
						"Wines & Spirits", "Firearms")
				.setAttributesToRetrieve("lotTitle", "objectID", "priceResult",
						"lotRef", "estimateLow", "estimateHigh",
						"currencyCode", "currencySymbol", "photoPath",
						"lotNumber", "dateTimeUTCUnix",
						"endTimeUTCUnix", "hasImage", "photoHeight",
						"photoWidth", "saleType",
						"currentBid", "bidCount", "catalogRef")
				.setClickAnalytics(true)
				.setFilters(getFilterQuery(onlyFacets)), handler);
	}

	private void saveFacets(AlgoliaLots lots) {
		updateCategoriesOptions(lots);
		updateArtistsOptions(lots);
	}

	/**
	 * Built once: an 'all' entry, then each supercategory followed by its children. Each child
	 * keeps its parent so getFilterQuery can filter on the parent's attribute; counts are stored
	 * as strings.
	 */
	private void updateCategoriesOptions(AlgoliaLots lots) {
		if (!categoriesOptions.isEmpty()) return;
		List<AlgoliaLots.AlgoliaFacet> searchOptions = lots.getSearchOptionsForCategories();

		FilterOption categoryTypeAll = SearchFilterUtils.getDefaultFilterAll();
		ManualSearchCategoryType categroyType;
		categoriesOptions.add(categoryTypeAll);

		for (AlgoliaLots.AlgoliaFacet algoliaFacet : searchOptions) {
			categroyType = ManualSearchCategoryType.SUPER_CATEGORY;
			FilterOption superCategoryType = new FilterOption(algoliaFacet.name,
					algoliaFacet.name, categroyType, null,
					String.valueOf(algoliaFacet.count), FilterOptionType.CATALOG_CATEGORY);
			categoriesOptions.add(superCategoryType);

			if (algoliaFacet.childFacets != null) {
				for (AlgoliaLots.AlgoliaFacet childFacet : algoliaFacet.childFacets) {
					ManualSearchCategoryType childCategoryType = ManualSearchCategoryType.CHILD_CATEGORY;
					FilterOption childCatType = new FilterOption(childFacet.name, childFacet.name,
							childCategoryType, superCategoryType, String.valueOf(childFacet.count),
							FilterOptionType.CATALOG_CATEGORY);
					categoriesOptions.add(childCatType);
				}
			}
		}
	}

	/**
	 * Sorted by name only on API 24 and up, where Comparator.comparing exists; older devices keep
	 * the facet order.
	 */
	private void updateArtistsOptions(AlgoliaLots lots) {
		if (!artistsOptions.isEmpty()) return;
		List<AlgoliaLots.AlgoliaFacet> options = lots.getSearchOptionsForArtists();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Collections.sort(options, Comparator.comparing((AlgoliaLots.AlgoliaFacet o) -> o.name));
		}

		FilterOption categoryTypeAll = SearchFilterUtils.getDefaultFilterAll();
		artistsOptions.add(categoryTypeAll);

		for (AlgoliaLots.AlgoliaFacet algoliaFacet : options) {
			FilterOption superCategoryType = new FilterOption(algoliaFacet.name,
					algoliaFacet.name,
					String.valueOf(algoliaFacet.count), FilterOptionType.CATALOG_ARTIST);
			artistsOptions.add(superCategoryType);
		}
	}

	/**
	 * Returns the filter string: a fixed clause for this catalog that excludes banned lots and,
	 * for auctions not ended, unlotted ones, followed by ' AND ' and the category and artist
	 * clauses unless isHeader is set. With no clauses only the fixed part is returned.
	 */
	private String getFilterQuery(boolean isHeader) {
		int allCategoriesOption = 1;

		String artistQuery = "";
		String superCategoryQuery = "";
		// Only a selection of exactly the default 'all' option skips category filtering; an empty
		// selection simply adds nothing.
		if (!(selectedCategoriesOptions.size() == allCategoriesOption &&
				selectedCategoriesOptions.contains(SearchFilterUtils.getDefaultFilterAll()))) {

			List<String> addedSuperCategories = new ArrayList<>();
			for (FilterOption superCategory : selectedCategoriesOptions) {
				// Supercategories filter on supercategoryName; a child filters on an attribute
				// named after its parent and is skipped when that parent was already added earlier
				// in the list.
				if (superCategory.categoryType.equals(ManualSearchCategoryType.SUPER_CATEGORY)) {
					superCategoryQuery += AppUtils
							.getQueryString("supercategoryName",
									superCategory.getName(), superCategoryQuery.isEmpty());
					addedSuperCategories.add(superCategory.getName());
				} else if (superCategory.categoryType
						.equals(ManualSearchCategoryType.CHILD_CATEGORY)) {
					if (superCategory.superCategory != null &&
							!TextUtils.isEmpty(superCategory.superCategory.getName()) && !addedSuperCategories.contains(superCategory.superCategory.getName())) {
						superCategoryQuery += AppUtils.getQueryString(superCategory.superCategory.getName(),
								superCategory.getName(),
								superCategoryQuery.isEmpty());
					}
				}
			}
		}

		for (FilterOption artist : selectedArtistsOptions) {
			// The 'all' entry adds nothing; each other artist joins the artist clause.
			if (!(artist.equals(SearchFilterUtils.getDefaultFilterAll()))) {
				artistQuery += AppUtils.getQueryString("artistName", artist.getName(),
						artistQuery.isEmpty());
			}
		}

		String superCatAndArtist = isHeader ? "" : AppUtils
				.combineQueryStrings(superCategoryQuery, artistQuery);

		// catalogRef and the ' AND '-joined clause fill the two placeholders; ended auctions leave
		// out the unlotted condition.
		return String.format(currentCatalog.isAuctionEnded() ? "(banned:false AND channelIDs:1 AND catalogRef:%1s)%2s" : "(banned:false AND unlotted:false AND channelIDs:1 AND catalogRef:%1s)%2s", currentCatalog.getCatalogRef(),
				superCatAndArtist.isEmpty() ? superCatAndArtist : " AND "
						+ superCatAndArtist);
	}

	/**
	 * Fetches rates for the listed codes and shows the lots once the request reports finished,
	 * provided the fragment is still attached.
	 */
	private void getLocalizedCurrencyConversions(List<String> neededRates, final AlgoliaLots lots,
	                                             final int pageNum, final ApiCallback callback) {
		asyncService.getCurrencyConversions(neededRates, new ApiCallback() {
			@Override
			public void onBackgroundFinished() {
				Activity activity = getActivity();
				if (activity == null || activity.isFinishing() ||
						!isAdded()) { return; }
				handleAlgoliaResponse(lots, pageNum, callback);
			}
		});
	}

	/**
	 * Page 0 replaces currentLots and refreshes the status button; later pages append. toLots gets
	 * the index, page and a page size of 30, matching setHitsPerPage. Then it marks the first load
	 * done, ends any reload, redraws, resets paging on page 0, hides spinners and signals the
	 * callback.
	 */
	private void handleAlgoliaResponse(AlgoliaLots lots, final int pageNum,
	                                   final ApiCallback callback) {
		Activity activity = getActivity();
		if (activity == null || activity.isFinishing() || !isAdded() ||
				isDetached()) { return; }
		if (pageNum == 0) currentLots = new ArrayList<>();

		numOfLots = lots.nbHits;
		// Covers later pages arriving after a pull-to-refresh nulled the list.
		if (currentLots == null) currentLots = new ArrayList<>();
		if (pageNum == 0) {
			setStatusButton();
			currentLots.clear();
		}
		currentLots.addAll(lots.toLots(getIndexName(), pageNum, 30,
				(currentCatalog != null && currentCatalog.isAuctionEnded())));

		firstLoadComplete = true;
		pageReloadInProgress = false;

		updateRecyclerViewData(currentCatalog);

		// A new first page restarts the listener's page count, so the next scroll asks for page 1.
		if (pageNum == 0) endlessScrollListener.reset();
		progressBar.setVisibility(View.GONE);
		pullToRefreshView.setRefreshing(false);
		if (callback != null) callback.onBackgroundFinished();
	}

	/**
	 * Re-reads the catalog after a resume, refreshes the button and the stored catalog, and
	 * redraws; lots are not queried again.
	 */
	private void updateCatalogStatus(String catalogRef) {
		asyncService.getCatalog(catalogRef, new ApiCallback() {
			@Override
			public void onSuccess(Object responseObject) {
				Activity activity = getActivity();
				if (activity == null || activity.isFinishing() || !isAdded() ||
						isDetached()) { return; }

				if (responseObject != null && responseObject instanceof Catalog) {
					currentCatalog = (Catalog) responseObject;
					setStatusButton();
				}
				subscriptionService.setCurrentCatalog(currentCatalog);
				updateRecyclerViewData(currentCatalog);
				service.askUserToRateApp(getActivity());
			}

			@Override
			public void onBackgroundFinished() {
				if (getActivity() == null || !isAdded() || isDetached()) return;
				progressBar.setVisibility(View.GONE);
			}
		});
	}

	protected void backPressed() {
		if (getActivity() != null && !getActivity().isFinishing()) {
			getActivity().onBackPressed();
		}
	}

	/**
	 * Enables and shows the button and shows the buffer. The overshoot scale animation runs only the
	 * first time it is shown, until statusVisible is reset.
	 */
	private void showStatusButton(boolean shouldShow) {
		registrationStatus.setEnabled(shouldShow);
		registrationStatus.setVisibility(View.VISIBLE);
		registrationBuffer.setVisibility(View.VISIBLE);
		if (!statusVisible) {
			statusVisible = true;
			AnimationUtils.scaleX(registrationStatus, 0, 0, null, new OvershootInterpolator());
		}
	}

	/**
	 * Redraw that also sets each shown lot's catalog to this one.
	 */
	protected void updateRecyclerViewData(Catalog catalog) {
		updateRecyclerViewData(catalog, true);
	}

	/**
	 * Rebuilds viewTypes: header always; once loaded and not reloading, the total count, pills
	 * when lots and filters exist, and either a no-results row or one row per lot of this catalog.
	 * Example: 45 hits, 30 loaded, a sort applied gives header, count 45, pills and 30 lot rows.
	 */
	protected void updateRecyclerViewData(Catalog catalog, boolean assignCatalogToLots) {
		if (catalog == null) return;

		viewTypes.clear();
		// Featured lots come from the shared map by catalog ref; a missing entry gives the header
		// an empty list.
		List<Lot> featuredCatalogLots = subscriptionService.featuredCatalogLotsMap.get(
				catalog.getCatalogRef());
		viewTypes.add(new CatalogAdapter.CatalogInfoType(catalog, firstLoadComplete,
				(featuredCatalogLots == null) ? new ArrayList<>() : featuredCatalogLots));

		if (firstLoadComplete && !pageReloadInProgress && currentLots != null) {
			viewTypes.add(new CatalogAdapter.LotCountType(numOfLots));
			if (!currentLots.isEmpty() && !getAppliedFilters().isEmpty()) {
				viewTypes.add(new CatalogAdapter.CatalogFilterOptionsType(getAppliedFilters()));
			}

			if (currentLots.isEmpty() && !getAppliedFilters().isEmpty()) {
				viewTypes.add(new CatalogAdapter.NoResultsWithFilterType(getAppliedFilters()));
			} else {
				for (Lot lot : currentLots) {
					// Lots belonging to another catalog are skipped.
					if (lot.getCatalogRef().equals(catalog.getCatalogRef())) {
						lot.displayParityBanner = false;
						// onLotUpdated passes false so the pushed lot keeps the catalog it arrived
						// with.
						if (assignCatalogToLots) lot.catalog = catalog;
						boolean displayPrice =
								service.displayPrice(lot.startDate, lot.hasUserPlacedBid());
						viewTypes.add(new CatalogAdapter.RecommendedLotType(displayPrice, lot));
					}
				}
			}
		}

		if (recyclerView != null) {
			recyclerView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);
		}

		adapter.setViewTypes(viewTypes);
	}

	/**
	 * Empty means default sort, no keyword and 'all' selections; onFilterRemoved, the redraw and
	 * the deep-link parser use that as the no-filter test. Order is keyword, sort, categories,
	 * then artists.
	 */
	private List<FilterOption> getAppliedFilters() {
		boolean isSortApplied = sortOption != null &&
				!sortOption.equals(CatalogFilterUtils.getDefaultSortOption());
		boolean isKeywordApplied = searchKeyword != null && !TextUtils.isEmpty(
				searchKeyword.getValue());

		List<FilterOption> filters = new ArrayList<>();
		if (isKeywordApplied) filters.add(searchKeyword);
		if (isSortApplied) filters.add(sortOption);
		if (!(selectedCategoriesOptions.size() == 1 &&
				selectedCategoriesOptions.contains(SearchFilterUtils.getDefaultFilterAll()))) {
			filters.addAll(selectedCategoriesOptions);
		}
		if (!(selectedArtistsOptions.size() == 1 &&
				selectedArtistsOptions.contains(SearchFilterUtils.getDefaultFilterAll()))) {
			filters.addAll(selectedArtistsOptions);
		}

		return filters;
	}


	/**
	 * Updates for other catalogs are ignored.
	 */
	@Override
	public void onCatalogUpdated(Catalog updatedCatalog) {
		if (updatedCatalog.getCatalogRef().equals(currentCatalog.getCatalogRef())) {
			currentCatalog = updatedCatalog;
			updateRecyclerViewData(updatedCatalog);
		}
	}

	/**
	 * Replaces the lot with the same ref, case-insensitive, keeping the old start date. A lot
	 * already closed is left as it is and the redraw is skipped.
	 */
	@Override
	public void onLotUpdated(Lot updatedLot) {
		if (currentLots != null && updatedLot != null) {
			for (int i = 0; i < currentLots.size(); i++) {
				Lot lot = currentLots.get(i);
				if (lot.getLotRef().equalsIgnoreCase(updatedLot.getLotRef())) {
					if (lot.lotClosed()) return;
					updatedLot.setStartDate(lot.getStartDate());
					currentLots.set(i, updatedLot);
					break;
				}
			}
		}
		updateRecyclerViewData(currentCatalog, false);
	}

	/**
	 * Updates the watch flag in currentLots, on matching lot rows and in the header's featured
	 * lots, then notifies each changed row by its index in viewTypes instead of rebuilding the
	 * list.
	 */
	@Override
	public void onWatchLotUpdated(String lotRef, boolean isWatching) {
		AppUtils.updateLotWatchValue(currentLots, lotRef, isWatching);
		for (CatalogAdapter.CatalogType catalogType : viewTypes) {
			if (catalogType instanceof CatalogAdapter.RecommendedLotType) {
				CatalogAdapter.RecommendedLotType recommendedLotType =
						(CatalogAdapter.RecommendedLotType) catalogType;
				if (recommendedLotType.getLot() != null && recommendedLotType.getLot()
						.getLotRef().equalsIgnoreCase(lotRef)) {
					recommendedLotType.getLot().lotStatus.watchingLot = isWatching;
					adapter.notifyItemChanged(viewTypes.indexOf(catalogType));
				}
			}
			if (catalogType instanceof CatalogAdapter.CatalogInfoType) {
				CatalogAdapter.CatalogInfoType catalogInfoType = (CatalogAdapter.CatalogInfoType) catalogType;
				if (catalogInfoType.getFeaturedLots() == null || catalogInfoType.getFeaturedLots().isEmpty()) continue;
				List<Lot> lots = catalogInfoType.getFeaturedLots();
				for (int i = 0; i < lots.size(); i++) {
					Lot lot = lots.get(i);
					if (lot.getLotRef().equalsIgnoreCase(lotRef)) {
						catalogInfoType.getFeaturedLots().get(i).lotStatus.watchingLot = isWatching;
						adapter.notifyItemChanged(viewTypes.indexOf(catalogType));
					}
				}
			}
		}
	}

	/**
	 * Clearing statusVisible lets the button animate again when the refreshed catalog shows it.
	 */
	@Override
	public void onAuctionRegistrationCompleted(String catalogRef) {
		progressBar.setVisibility(View.VISIBLE);
		registrationStatus.setVisibility(View.GONE);
		statusVisible = false;
		fetchUpdatedCatalogData(currentCatalog.getCatalogRef(), PAGE_START, null);
	}

	/**
	 * Re-reads the catalog: REGISTER_TO_BID opens registration, pending, declined and approved do
	 * nothing, and other statuses raise an alert. The lot rows are then cleared and page 0
	 * reloads.
	 */
	@Override
	public void onAuctionRegistrationRequested(String catalogRef) {
		registrationStatus.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		asyncService.getCatalog(catalogRef, new ApiCallback() {
			@Override
			public void onSuccess(Object responseObject) {
				Activity activity = getActivity();
				if (activity != null && !activity.isFinishing() && isAdded() &&
						!isDetached() && responseObject != null && responseObject instanceof Catalog) {
					currentCatalog = (Catalog) responseObject;
					BidderCatalogStatus.RegistrationStatus status =
							currentCatalog.getRegistrationStatus();

					switch (status) {
						case REGISTER_TO_BID:
							((BaseActivity) getActivity()).showAuctionRegistrationScreen();
							break;
						case PENDING:
						case DECLINED:
						case APPROVED_TO_BID:
							break;
						default:
							AppUtils.showAlert(getActivity(), "Registration",
									"Unable to register to bid at the moment");
							break;
					}
				}
				// Runs even when the fragment is gone or the reply is not a catalog, using
				// whatever catalog is stored.
				if (currentLots != null) {
					currentLots.clear();
					updateRecyclerViewData(currentCatalog);
				}
				setStatusButton();
				updateData();
				fetchUpdatedCatalogData(currentCatalog.getCatalogRef(), PAGE_START, null);
			}
		});
	}

	/**
	 * Replaces the filter state with the filter screen's result and reloads page 0, with the
	 * reload flag hiding old rows until it is handled.
	 */
	@Override
	public void onCatalogFilterChanged(FilterOption sortOption,
	                                   FilterOption searchKeyword,
	                                   ArrayList<FilterOption> selectedCategoriesOptions,
	                                   ArrayList<FilterOption> selectedArtistsOptions) {
		this.sortOption = sortOption;
		this.searchKeyword = searchKeyword;
		this.selectedArtistsOptions = selectedArtistsOptions;
		this.selectedCategoriesOptions = selectedCategoriesOptions;
		pageReloadInProgress = true;
		progressBar.setVisibility(View.VISIBLE);
		getCatalogLots(false, PAGE_START, null);
	}

	/**
	 * Redraws only for this catalog and only when featured lots exist, so an empty update keeps
	 * the current header.
	 */
	@Override
	public void onFeaturedLoadsUpdated(String catalogRef, List<Lot> featuredLots) {
		if (featuredLots == null || catalogRef == null) return;
		if (currentCatalog == null || !currentCatalog.getCatalogRef().equalsIgnoreCase(catalogRef)) return;
		if (!featuredLots.isEmpty()) updateRecyclerViewData(currentCatalog);
	}


	/**
	 * Loads the next page when the base listener asks, unless every hit is already loaded.
	 * lastLoadedPage is raised before the request, and loading is cleared through the callback
	 * when the page is handled or the search fails.
	 */
	private class CatalogEndlessScrollListener extends BaseEndlessListener {

		public CatalogEndlessScrollListener(Context context, RecyclerView recyclerView, FloatingActionButton fab) {
			super(context, recyclerView, PAGE_START, fab);
		}

		@Override
		public void loadNextPage() {
			// Without views or services, loading is released so a later scroll can try again.
			if (recyclerView == null || context == null || subscriptionService == null ||
					asyncService == null) {
				loading = false;
				return;
			}

			// Example: 45 hits with 30 loaded fetches page 1; once 45 are loaded, 45 ≥ 45 stops
			// paging.
			if (currentLots == null || currentCatalog == null ||
					currentLots.size() >= numOfLots) { return; }

			synchronized(this) {
				addSpinnerToTheBottom();
				fetchUpdatedCatalogData(currentCatalog.getCatalogRef(), ++lastLoadedPage, new ApiCallback() {
					@Override
					public void onBackgroundFinished() {
						loading = false;
					}
				});
			}
		}
	}

	/**
	 * Saves and restores the layout manager state around the adapter update so the grid keeps its
	 * scroll position; the spinner row disappears with the next rebuild.
	 */
	private void addSpinnerToTheBottom() {
		if (recyclerView != null) {
			Parcelable recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
			viewTypes.add(new CatalogAdapter.ProgressItemType());
			adapter.setViewTypes(viewTypes);
			recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
		}
	}

	/**
	 * Read by initViews, so it must be set before the views are set up.
	 */
	public void setDeeplinkUrl(String deeplinkUrl) {
		this.deeplinkUrl = deeplinkUrl;
	}

	/**
	 * Makes the next page-0 load skip the catalog read.
	 */
	public void setDeepLinked(boolean isDeepLinked) {
		this.isDeepLinked = isDeepLinked;
	}

	/**
	 * Parses a deep link's query into sort, keyword, category and artist filters. Keys named after
	 * a supercategory become child categories under it; supercategoryName values already seen as
	 * such a key are skipped. Any parse error keeps what was set so far, and resulting filters
	 * turn on the separate facet query.
	 */
	private void setDeeplinkFilters(String url) {
		if (TextUtils.isEmpty(url)) return;
		try {
			// Supercategory names as they appear in links; a key found here marks a child-category
			// filter.
			final List<String> superCategories = new ArrayList<String>() {{
				add("Decorative Art");
				add("Fine Art");
				add("Jewelry");
				add("Furniture");
				add("Asian Art & Antiques");
				add("Collectibles");
				add("Automobiles, Boats & Airplanes");
				add("Dolls, Bears & Toys");
				add("Firearms");
				add("Wines & Spirits");
			}};

			URI uri = new URI(url);
			// getQuery returns decoded text, so names with spaces, commas or ampersands are
			// re-encoded before the query is split on & and =.
			String urlQuery = uri.getQuery()
					.replaceAll("Decorative Art", "Decorative%20Art")
					.replaceAll("Fine Art", "Fine%20Art")
					.replaceAll("Asian Art & Antiques", "Asian%20Art%20%26%20Antiques")
					.replaceAll("Automobiles, Boats & Airplanes", "Automobiles%2C%20Boats%20%26%20Airplanes")
					.replaceAll("Automobiles%2C Boats & Airplanes", "Automobiles%2C%20Boats%20%26%20Airplanes")
					.replaceAll("Dolls, Bears & Toys", "Dolls%2C%20Bears%20%26%20Toys")
					.replaceAll("Dolls%2C Bears & Toys", "Dolls%2C%20Bears%20%26%20Toys")
					.replaceAll("Wines & Spirits", "Wines%20%26%20Spirits");
			List<String> queries = new ArrayList<>(Arrays.asList(urlQuery.split("&")));

			Collections.sort(queries, (o1, o2) -> o1.equals("supercategoryName") ? 1 : -1);

			List<String> addedCategories = new ArrayList<>();
			for (String facetValue : queries) {
				if (!facetValue.contains("=")) continue;
				String key = AppUtils.safeUrlDecode(facetValue.split("=")[0]);
				// Decoded twice to undo the re-encoding above as well as any encoding left in the
				// link.
				String value = AppUtils.safeUrlDecode(URLDecoder.decode(facetValue.split("=")[1], "UTF-8"));

				// Commas in these two names become %2C, the form the facet names use in the search
				// query.
				String displayReadyName = key.replaceAll("Dolls, Bears & Toys", "Dolls%2C Bears & Toys");
				String value2 = value.replaceAll("Dolls, Bears & Toys", "Dolls%2C Bears & Toys");
				displayReadyName = displayReadyName.replaceAll("Automobiles, Boats & Airplanes", "Automobiles%2C Boats & Airplanes");
				value2 = value2.replaceAll("Automobiles, Boats & Airplanes", "Automobiles%2C Boats & Airplanes");

				ManualSearchCategoryType categroyType;

				if (facetValue.startsWith("query")) {
					searchKeyword = new FilterOption(value, value,
							FilterOptionType.CATALOG_KEYWORD);
				} else if (key.equalsIgnoreCase("sort")) {
					// Only two sort values are recognised; any other keeps the current sort.
					switch (value) {
						case "priceDesc":
							sortOption = new FilterOption(
									"Price: High to Low", "price,desc",
									FilterOptionType.CATALOG_SORT);
							break;
						case "priceAsc":
							sortOption = new FilterOption(
									"Price: Low to High", "price,asc",
									FilterOptionType.CATALOG_SORT);
							break;
					}
				} else if (key.equalsIgnoreCase("supercategoryName")) {
					if (addedCategories.contains(value)) continue;
					FilterOption superCategoryType = new FilterOption(value2,
							value2, ManualSearchCategoryType.SUPER_CATEGORY, null,
							"", FilterOptionType.CATALOG_CATEGORY);
					// The default 'all' list is dropped on the first real selection so 'all' does
					// not stay beside it.
					if (selectedCategoriesOptions.equals(SearchFilterUtils.getDefaultFilterList())) {
						selectedCategoriesOptions.clear();
					}
					selectedCategoriesOptions.add(superCategoryType);
				} else if (key.equalsIgnoreCase("artistName")) {
					if (selectedArtistsOptions.equals(SearchFilterUtils.getDefaultFilterList())) {
						selectedArtistsOptions.clear();
					}
					selectedArtistsOptions.add(new FilterOption(value, value,
							FilterOptionType.CATALOG_ARTIST));
				} else {
					if (superCategories.contains(key)) {
						addedCategories.add(key);
						if (selectedCategoriesOptions.equals(SearchFilterUtils.getDefaultFilterList())) {
							selectedCategoriesOptions.clear();
						}
						categroyType = ManualSearchCategoryType.SUPER_CATEGORY;
						FilterOption superCategoryType = new FilterOption(displayReadyName,
								displayReadyName, categroyType, null, "",
								FilterOptionType.CATALOG_CATEGORY);
						selectedCategoriesOptions.add(new FilterOption(value, value,
								ManualSearchCategoryType.CHILD_CATEGORY, superCategoryType,
								"", FilterOptionType.CATALOG_CATEGORY));
					}
				}
			}
		} catch (Exception ignored) {}
		// Deep-link filters would narrow facet counts, so a separate unfiltered facet query is
		// requested.
		if (!getAppliedFilters().isEmpty()) shouldGetFacetsWithoutFilters = true;
	}

	/**
	 * Refreshes only after a pause, when the subscription service asks for it and a catalog is
	 * loaded.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (onPaused && subscriptionService.isMainActivityShouldRefresh() && currentCatalog != null) {
			progressBar.setVisibility(View.VISIBLE);
			updateCatalogStatus(currentCatalog.getCatalogRef());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		onPaused = true;
	}

	/**
	 * Price visibility depends on sign-in, so the sold-price row opens the sign-in screen.
	 */
	@Override
	public void loginToViewPrice() {
		((BaseActivity) getActivity()).showSSOScreen();
	}

	/**
	 * Opens the sold-price subscription page in the in-app web view, flagged as a subscription
	 * upgrade.
	 */
	@Override
	public void subscribeToViewPrice() {
		WebViewActivity_.intent(getActivity()).url(ConfigManager.get().getBaseUrl() +
				"/invaluable/chooseSubPastPrices.cfm").isSubscriptionUpgradeWebView(true).start();
	}

	/**
	 * Rows are rebuilt so displayPrice is checked again for every lot.
	 */
	@Override
	public void onUserSubscriptionLoaded() {
		updateRecyclerViewData(currentCatalog);
	}


	/**
	 * Refreshes the list after login; if the user did not log in, reverts the
	 * watch state of the lot that was favorited before the login screen opened.
	 */
	@Override
	public void onLoginFragmentDetached() {
		boolean loggedIn = prefs.isLoggedIn().get();
		if (loggedIn) updateRecyclerViewData(currentCatalog);
		if (lotRefToWatch != null && !loggedIn) {
			onWatchLotUpdated(lotRefToWatch, false);
		}
		lotRefToWatch = null;
	}
}
