/*
 * Backs a RecyclerView list built from a flat sequence of row descriptors. Each nested
 * HomeItemType subclass reports one integer view type. onCreateViewHolder turns that integer into
 * an inflated layout and holder, and onBindViewHolder casts the row back to its subclass and hands
 * its data plus the matching listener fields to that holder. The adapter owns the row list, and
 * setViewTypes or updateRecommendedLots replace it wholesale by copying the caller's list and then
 * notifying the RecyclerView. Listeners and screen flags come in through setters; most are read
 * when a row binds, while the callbacks wired in this class read them only when a click happens.
 */
package com.telveza.invaluable.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.fragment.artist.items.NoResultsViewHolder;
import com.telveza.invaluable.fragment.catalog.viewholder.LotCountViewHolder;
import com.telveza.invaluable.fragment.home.EvergageSectionFooterType;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.viewholder.ArtistsPreviewViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.DiscoverYourNextTreasureViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.DynamicHeaderViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.EmptyViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.EvergageArtistViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.EvergageSectionFooterViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.EvergageStaggeredSectionHeaderViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.FeaturedAuctionsViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.HomeHeaderViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.HomeMyAuctionsViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.HomeRecentSearchesViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.LargeSectionTitleViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.LotsPreviewViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.PreviewItemViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.RecentlyViewedImagesViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedItemsFooterViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.SuperCategoriesViewHolder;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.viewholder.FiltersViewHolder;
import com.telveza.invaluable.fragment.upcoming.ProgressViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Holds no data of its own beyond viewTypes; every position maps to one HomeItemType, and that
 * row's getViewType result picks both the layout created and the bind branch taken.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids shared by onCreateViewHolder, onBindViewHolder and each HomeItemType
     * subclass's getViewType. A row whose id matches none of them (the base type returns -1) gets
     * the empty layout and is never bound. Each id must stay unique, because the RecyclerView
     * pools holders by this number.
     */
    public static final int FEATURED_AUCTIONS = 0;
    public static final int DYNAMIC_HEADER = 1;
    public static final int RECOMMENDED_LOT = 2;
    public static final int LOT_COUNT = 3;
    public static final int PROGRESS = 4;
    public static final int UPDATE_PASSWORD = 5;
    public static final int PREVIEW_SECTION = 6;
    public static final int NO_ITEMS = 7;
    public static final int SPACE = 8;
    public static final int FILTER_OPTIONS = 9;
    public static final int ARTISTS = 10;
    public static final int CREATE_ACCOUNT_FOOTER = 11;
    public static final int WELCOME_HEADER = 12;
    public static final int RECENTLY_VIEWED_IMAGES = 13;
    public static final int DISCOVER_NEXT_TREASURE = 14;
    public static final int RECENT_SEARCHES = 15;
    public static final int MY_AUCTIONS = 16;
    public static final int LARGE_SECTION_TITLE = 17;
    public static final int EVERGAGE_STAGGERED_LOTS_HEADER = 18;
    public static final int EVERGAGE_STAGGERED_LOT = 19;
    public static final int EVERGAGE_FOOTER = 20;
    public static final int EVERGAGE_ARTIST = 21;
    public static final int SUPER_CATEGORIES = 22;
    public static final int RECOMMENDED_ITEMS_FOOTER = 23;

    /**
     * Replaced by the application context in the constructor when non-null, and used by every
     * LayoutInflater.from call in onCreateViewHolder.
     */
    protected Context context;
    /**
     * Owned row list indexed by adapter position; it is only cleared and refilled, never handed
     * out, so callers' lists are copied into it rather than aliased.
     */
    protected List<HomeItemType> viewTypes = new ArrayList<>();
    /**
     * Fallback for taps on a recommended lot's main layout, used only when lotClickListener is
     * null; it receives the row's position at bind time.
     */
    protected OnHomeItemClickListener listener;
    protected SuperCategoryClickListener superCategoryClickListener;
    protected CreateAccountListener createAccountListener;
    protected ViewAllUpcomingAuctionsListener viewAllUpcomingAuctionsListener;
    protected HighBidBadgeClickListener highBidBadgeClickListener;
    protected LotClickListener lotClickListener;
    protected EvergageSectionFooterClickListener footerClickListener;
    protected DiscoverNextTreasureClickListener discoverNextTreasureClickListener;
    protected RecentSearchClickListener recentSearchClickListener;
    protected ArtistClickListener artistClickListener;
    protected AuctionClickListener auctionClickListener;
    protected RecommendedItemsFooterClickListener recommendedItemsFooterClickListener;
    /**
     * These RecommendedLotViewHolder callbacks are not passed to holders directly;
     * onBindViewHolder wraps each in a forwarding object that reads the field at click time and
     * does nothing while it is null.
     */
    protected RecommendedLotViewHolder.OnMoreClickListener moreClickListener;
    protected RecommendedLotViewHolder.UPIBadgeClickListener upiBadgeClickListener;
    protected RecommendedLotViewHolder.ViewSoldPriceClickListener viewSoldPriceClickListener;
    protected RecommendedLotViewHolder.OnFavoriteClickListener favoriteClickListener;
    protected LotCountViewHolder.SortButtonClickListener sortButtonClickListener;
    protected RecommendedLotViewHolder.OnPayInvoiceClickListener payInvoiceClickListener;
    /**
     * Passed as the last argument to RecommendedLotViewHolder.bindItem for every recommended lot
     * row; it starts out true.
     */
    protected boolean displayMaxBid = true;
    protected boolean isSearchTab = false;
    /**
     * Screen flags that feed the positional arguments of RecommendedLotViewHolder.bindItem; they
     * take effect on the next bind, so a change needs a notify call to reach rows already shown.
     */
    protected boolean isPastLotsScreen = false;
    protected boolean isCurrentBidsScreen = false;
    protected boolean showLotTitle = false;
    /**
     * Read at click time by the button wired when an UPDATE_PASSWORD holder is created, so it can
     * be set after the holder exists.
     */
    protected UpdatePasswordListener updatePasswordListener;
    /**
     * Passed to FeaturedAuctionsViewHolder and SuperCategoriesViewHolder when they bind.
     */
    protected FragmentManager childFragmentManager;
    /**
     * Handed to FiltersViewHolder.bind for FILTER_OPTIONS rows.
     */
    private FiltersViewHolder.OnOptionRemovedListener optionRemovedListener;

    /**
     * Either argument may be null. A null context stays null, so inflation in onCreateViewHolder
     * then depends on LayoutInflater.from accepting it.
     */
    public HomeAdapter(Context context, FragmentManager childFragmentManager) {
        this.context = context;
        this.childFragmentManager = childFragmentManager;
        // The application context is kept rather than the caller's, so the adapter holds no
        // reference to a shorter-lived context it was built with.
        if (this.context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Content hash used by the row types' hashCode methods, built with Arrays.hashCode over the
     * varargs array. For example hash(5) is 31*1 + 5 = 36, and hash(20, 100) is 31*(31+20) + 100 =
     * 1681.
     */
    private static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    /**
     * Null-tolerant equality via Objects.equals: two nulls are equal, one null is not. With int
     * fields the values are autoboxed, so they compare by value.
     */
    public static boolean safeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Picks one layout and holder class per view type id. Click handlers that need no row data are
     * attached here once per created view, and they read listener fields only when clicked. Any
     * unknown id, including the base type's -1, falls to the default branch.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case FEATURED_AUCTIONS:
                view = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_featured_auctions, viewGroup, false);
                viewHolder = new FeaturedAuctionsViewHolder(view);
                break;
            // DYNAMIC_HEADER and LOT_COUNT inflate the same view_holder_lot_count layout but wrap
            // it in different holder classes, so each gets its own bind call for the same views.
            case DYNAMIC_HEADER:
                view = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_lot_count, viewGroup, false);
                viewHolder = new DynamicHeaderViewHolder(view);
                break;
            case RECOMMENDED_LOT:
                view = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_recommended_lot, viewGroup, false);
                viewHolder = new RecommendedLotViewHolder(view);
                break;
            case LOT_COUNT:
                view = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_lot_count, viewGroup, false);
                viewHolder = new LotCountViewHolder(view);
                break;
            case PROGRESS:
                view = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_progress_bar, viewGroup, false);
                viewHolder = new ProgressViewHolder(view);
                break;
            // The update_password button is wired here rather than in onBindViewHolder, because
            // the row carries no data; the handler checks updatePasswordListener for null at click
            // time.
            case UPDATE_PASSWORD:
                view = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_update_password_suggestion, viewGroup, false);
                // Each click handler in this adapter passes the clicked view to HeapInternal's
                // capture call first and only then runs its own logic.
                view.findViewById(R.id.update_password).setOnClickListener(view1 -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view1);
                    if (updatePasswordListener != null) {
                        updatePasswordListener.updatePassword();
                    }
                });
                // ProgressViewHolder only wraps the inflated view here; onBindViewHolder has no
                // UPDATE_PASSWORD case, so all behavior comes from the click handler above.
                viewHolder = new ProgressViewHolder(view);
                break;
            case PREVIEW_SECTION:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_lots_preview, viewGroup, false);
                viewHolder = new LotsPreviewViewHolder(view);
                break;

            case NO_ITEMS:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_no_results, viewGroup, false);
                viewHolder = new NoResultsViewHolder(view);
                break;

            case SPACE:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_space, viewGroup, false);
                viewHolder = new EmptyViewHolder(view);
                break;

            case FILTER_OPTIONS:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_manual_search_filter_options, viewGroup, false);
                viewHolder = new FiltersViewHolder(view);
                break;

            case ARTISTS:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_artists_preview, viewGroup, false);
                viewHolder = new ArtistsPreviewViewHolder(view);
                break;

            // The create_new_account button always reports false to onCreateAccountButtonClicked;
            // HomeHeaderViewHolder also receives createAccountListener and may call it with other
            // values.
            case CREATE_ACCOUNT_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_create_account_footer, viewGroup, false);
                view.findViewById(R.id.create_new_account).setOnClickListener(view1 -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view1);
                    if (createAccountListener != null)
                        createAccountListener.onCreateAccountButtonClicked(false);
                });
                viewHolder = new EmptyViewHolder(view);
                break;
            case WELCOME_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_home_header, viewGroup, false);
                viewHolder = new HomeHeaderViewHolder(view);
                break;
            case RECENTLY_VIEWED_IMAGES:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_recently_viewed_images, viewGroup, false);
                viewHolder = new RecentlyViewedImagesViewHolder(view);
                break;

            case DISCOVER_NEXT_TREASURE:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_discover_your_next_treasure, viewGroup, false);
                viewHolder = new DiscoverYourNextTreasureViewHolder(view);
                break;
            case RECENT_SEARCHES:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_home_recent_searches, viewGroup, false);
                viewHolder = new HomeRecentSearchesViewHolder(view);
                break;

            case MY_AUCTIONS:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_home_my_auctions, viewGroup, false);
                viewHolder = new HomeMyAuctionsViewHolder(view);
                break;
            case LARGE_SECTION_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_large_section_title, viewGroup, false);
                viewHolder = new LargeSectionTitleViewHolder(view);
                break;
            case EVERGAGE_STAGGERED_LOTS_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.viewholder_evergage_staggered_section_title, viewGroup, false);
                viewHolder = new EvergageStaggeredSectionHeaderViewHolder(view);
                break;
            case EVERGAGE_STAGGERED_LOT:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_lot_preview_item, viewGroup, false);
                viewHolder = new PreviewItemViewHolder(view);
                break;
            case EVERGAGE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.viewholder_evergage_section_footer, viewGroup, false);
                viewHolder = new EvergageSectionFooterViewHolder(view);
                break;
            case EVERGAGE_ARTIST:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_evergage_artist, viewGroup, false);
                viewHolder = new EvergageArtistViewHolder(view);
                break;
            case SUPER_CATEGORIES:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_super_categories, viewGroup, false);
                viewHolder = new SuperCategoriesViewHolder(view);
                break;
            case RECOMMENDED_ITEMS_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_recommended_item_footer, viewGroup, false);
                viewHolder = new RecommendedItemsFooterViewHolder(view);
                break;
            // Fallback for ids no case covers, such as the -1 of a bare HomeItemType, so a bad row
            // gets a blank holder instead of an exception here.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_empty, viewGroup, false);
                viewHolder = new EmptyViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Fixes the staggered-grid span for the holder, then casts the row at this position to the
     * subclass its view type implies and hands that row's data to the holder. Each case checks
     * instanceof before casting, so a row whose class does not match its view type is skipped
     * instead of throwing.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        // An out-of-range position returns without binding anything, including the span setup
        // below.
        if (position < 0 || position >= viewTypes.size())
            return;

        // In a StaggeredGridLayoutManager, only RecommendedLotViewHolder and PreviewItemViewHolder
        // take a single column; every other holder spans the full width. The span is reset on
        // every bind because recycled holders keep their old layout params.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            boolean notFullSpan = holder instanceof RecommendedLotViewHolder
                    || holder instanceof PreviewItemViewHolder;
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(!notFullSpan);
        }

        // The row is looked up again here, rather than relying on the holder, so the data always
        // matches the current list.
        HomeItemType item = viewTypes.get(position);
        switch (item.getViewType()) {
            case FEATURED_AUCTIONS:
                if (item instanceof FeaturedViewPagerType) {
                    // The featured list is read straight from the row's private field; the
                    // impression flag and home-page flag go along with
                    // viewAllUpcomingAuctionsListener and childFragmentManager.
                    FeaturedViewPagerType type = (FeaturedViewPagerType) item;
                    ((FeaturedAuctionsViewHolder) holder).bindItem(
                            viewAllUpcomingAuctionsListener, childFragmentManager, type.featuredItems,
                            type.shouldTrackImpressionOnFirstLoad(), type.isHomePage());
                    return;
                }
                return;
            case DYNAMIC_HEADER:
                if (item instanceof DynamicHeaderType) {
                    DynamicHeaderType type = (DynamicHeaderType) item;
                    ((DynamicHeaderViewHolder) holder).bind(type.getTitle(), sortButtonClickListener);
                }
                return;
            // Binds one lot card. Each callback is wrapped in a forwarding object that reads the
            // adapter field when it fires, so a listener set after binding still receives clicks,
            // and a null listener turns the click into a no-op.
            case RECOMMENDED_LOT:
                if (item instanceof RecommendedLotType) {
                    RecommendedLotType type = (RecommendedLotType) item;
                    RecommendedLotViewHolder viewHolder = (RecommendedLotViewHolder) holder;

                    // The trailing positional values are the adapter's isCurrentBidsScreen,
                    // isPastLotsScreen and showLotTitle flags, the row's displayPastPrice and the
                    // adapter's displayMaxBid, passed with the null and false literals in the
                    // order bindItem declares.
                    viewHolder.bindItem(type.getItem(), new RecommendedLotViewHolder.ViewSoldPriceClickListener() {
                                @Override
                                public void loginToViewPrice() {
                                    if (viewSoldPriceClickListener != null) {
                                        viewSoldPriceClickListener.loginToViewPrice();
                                    }
                                }

                                @Override
                                public void subscribeToViewPrice() {
                                    if (viewSoldPriceClickListener != null) {
                                        viewSoldPriceClickListener.subscribeToViewPrice();
                                    }
                                }
                            }, (lot, isFavorite) -> {
                                if (favoriteClickListener != null) {
                                    favoriteClickListener.onFavoriteClicked(lot, isFavorite);
                                }
                            }, new RecommendedLotViewHolder.OnPayInvoiceClickListener() {
                                @Override
                                public void onPayInvoiceButtonClicked(Lot lot) {
                                    if (payInvoiceClickListener != null) {
                                        payInvoiceClickListener.onPayInvoiceButtonClicked(lot);
                                    }
                                }

                                @Override
                                public void onPreparingInvoiceTextClicked() {
                                    if (payInvoiceClickListener != null) {
                                        payInvoiceClickListener.onPreparingInvoiceTextClicked();
                                    }
                                }
                            }, new RecommendedLotViewHolder.OnMoreClickListener() {
                                @Override
                                public void onCancelBidRequested(Lot lot) {
                                    if (moreClickListener != null) {
                                        moreClickListener.onCancelBidRequested(lot);
                                    }
                                }

                                @Override
                                public void onIncreaseBidRequested(Lot lot) {
                                    if (moreClickListener != null) {
                                        moreClickListener.onIncreaseBidRequested(lot);
                                    }
                                }

                                @Override
                                public void onContactSellerRequested(Lot lot) {
                                    if (moreClickListener != null) {
                                        moreClickListener.onContactSellerRequested(lot);
                                    }
                                }
                            }, () -> {
                                if (upiBadgeClickListener != null) {
                                    upiBadgeClickListener.onUPIBadgeClicked();
                                }
                            }, isCurrentBidsScreen, null,
                            isPastLotsScreen, false, showLotTitle, type.displayPastPrice,
                            displayMaxBid);

                    // The main layout may be absent, so the tap handler is attached only when
                    // getMainLayout returns a view.
                    FrameLayout mainLayout = viewHolder.getMainLayout();
                    if (mainLayout != null) {
                        mainLayout.setOnClickListener(view -> {
                            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                            // lotClickListener takes priority and gets the lot tagged as
                            // RECOMMENDED_ITEMS; listener is used only when lotClickListener is
                            // null. The position it receives is the one this row had when it was
                            // bound.
                            if (lotClickListener != null) {
                                lotClickListener.onLotClicked(type.getItem(),
                                        LotsSectionType.RECOMMENDED_ITEMS);
                            } else if (listener != null) {
                                listener.onClick(position);
                            }
                        });
                    }

                    // The badge handler is replaced on every bind, so a recycled holder never
                    // keeps the previous row's lot.
                    LinearLayout lcbBidBadgeLayout = viewHolder.getLcbBidBadgeLayout();
                    lcbBidBadgeLayout.setOnClickListener(view -> {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        // The high-bid callback fires only while the lot's isUserLBCOutBid returns
                        // false; when it returns true, the tap is captured but otherwise ignored.
                        if (!type.getItem().isUserLBCOutBid() && highBidBadgeClickListener != null) {
                            highBidBadgeClickListener.onLCBHighBidBadgeClicked();
                        }
                    });
                }
                return;
            case LOT_COUNT:
                if (item instanceof LotCountType) {
                    LotCountType type = (LotCountType) item;
                    ((LotCountViewHolder) holder).bindItem(type.getLotCount(), sortButtonClickListener);
                }
                return;
            // Progress rows always span the full grid width and carry no data to bind.
            case PROGRESS:
                if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                }
                //nothing else to bind for progress
                return;
            case PREVIEW_SECTION:
                // Passes the whole lot list with the section type, header text, login and view-all
                // flags, the ad flag and both click listeners to the horizontal preview holder.
                if (item instanceof LotsPreviewType) {
                    LotsPreviewType type = (LotsPreviewType) item;
                    ((LotsPreviewViewHolder) holder).bindItem(type.getType(), type.getLots(),
                            type.getDynamicSectionHeaderText(), type.isUserLoggedIn(), type.shouldShowViewAllSection(),
                            type.isEvergageAd(), lotClickListener, highBidBadgeClickListener);
                }
                return;
            case NO_ITEMS:
                if (item instanceof NoItemsType) {
                    NoItemsType type = (NoItemsType) item;
                    ((NoResultsViewHolder) holder).bindItem(type.getText());
                }
                return;
            case SPACE:
                //nothing to do
                return;
            // The three trailing nulls are passed positionally to FiltersViewHolder.bind; only the
            // filter list and optionRemovedListener come from this adapter.
            case FILTER_OPTIONS:
                if (item instanceof FilterOptionsType) {
                    FilterOptionsType filterOptionsType = (FilterOptionsType) item;
                    ((FiltersViewHolder) holder).bind(filterOptionsType.getFilterOptions(),
                            optionRemovedListener, null, null, null);
                }
                return;
            case ARTISTS:
                // Hands the artist list, section type and title to the holder along with
                // artistClickListener, which also receives follow-button events through
                // ArtistClickListener.
                if (item instanceof ArtistsPreviewType) {
                    ArtistsPreviewType type = (ArtistsPreviewType) item;
                    ((ArtistsPreviewViewHolder) holder).bindItem(type.getArtists(), type.getType(),
                            type.getSectionTitle(), artistClickListener);
                }
                return;
            case CREATE_ACCOUNT_FOOTER:
                //nothing to do
                return;
            case WELCOME_HEADER:
                // All header text and flags come from the row, and createAccountListener is passed
                // so the header can start account creation.
                if (item instanceof WelcomeHeaderType) {
                    WelcomeHeaderType welcomeHeaderType = (WelcomeHeaderType) item;
                    ((HomeHeaderViewHolder) holder).bindItem(
                            welcomeHeaderType.getName(), welcomeHeaderType.getDescription(),
                            welcomeHeaderType.isHideDescription(), welcomeHeaderType.isUserLoggedIn(),
                            createAccountListener);
                }
                return;
            case RECENTLY_VIEWED_IMAGES:
                if (item instanceof RecentlyViewedImagesType) {
                    RecentlyViewedImagesType type = (RecentlyViewedImagesType) item;
                    ((RecentlyViewedImagesViewHolder) holder).bindItem(type.getLots(), lotClickListener);
                }
                return;
            case DISCOVER_NEXT_TREASURE:
                // The holder takes only discoverNextTreasureClickListener; the row carries no
                // data.
                if (item instanceof DiscoverYourNextTreasureType) {
                    ((DiscoverYourNextTreasureViewHolder) holder).bindItem(discoverNextTreasureClickListener);
                }
            case RECENT_SEARCHES:
                // The row's list is passed as stored, not copied, so the holder sees the same list
                // object the caller built the row with.
                if (item instanceof RecentSearchesType) {
                    ((HomeRecentSearchesViewHolder) holder).bindItem(((RecentSearchesType) item).getRecentSearches(), recentSearchClickListener);
                }
                return;
            case MY_AUCTIONS:
                // The auction list and a separate total count are both passed, so the count can
                // differ from the list's size.
                if (item instanceof MyAuctionsPreviewType) {
                    MyAuctionsPreviewType type = (MyAuctionsPreviewType) item;
                    ((HomeMyAuctionsViewHolder) holder).bindItem(type.getAuctions(), type.getAuctionsCount(),
                            auctionClickListener);
                }
                return;

            case LARGE_SECTION_TITLE:
                if (item instanceof LargeSectionTitleType) {
                    ((LargeSectionTitleViewHolder) holder).bindItem(((LargeSectionTitleType) item).getText());
                }
                return;

            // Header rows for staggered sections pass their section type with lotClickListener.
            case EVERGAGE_STAGGERED_LOTS_HEADER:
                if (item instanceof EvergageStaggeredLotsHeaderType) {
                    EvergageStaggeredLotsHeaderType type = (EvergageStaggeredLotsHeaderType) item;
                    ((EvergageStaggeredSectionHeaderViewHolder) holder).bindItem(type.getSectionType(), lotClickListener);
                }
                return;
            case EVERGAGE_STAGGERED_LOT:
                if (item instanceof LotsPreviewType) {
                    LotsPreviewType type = (LotsPreviewType) item;
                    ((LotsPreviewViewHolder) holder).bindItem(type.getType(), type.getLots(),
                            type.getDynamicSectionHeaderText(), type.isUserLoggedIn(), type.shouldShowViewAllSection(),
                            type.isEvergageAd(), lotClickListener, highBidBadgeClickListener);
                }
                // Binds one lot into a single-column PreviewItemViewHolder, with the row's ad
                // flag, a literal true, the row's section type and lotClickListener.
                if (item instanceof EvergageStaggeredLotType) {
                    EvergageStaggeredLotType type = (EvergageStaggeredLotType) item;
                    ((PreviewItemViewHolder) holder).bind(type.getLot(), type.isEvergageAd(),
                            true, type.getType(), lotClickListener);
                }
                return;
            case EVERGAGE_FOOTER:
                // Footer rows forward their footer type, so the footer listener can tell which
                // section's footer was tapped.
                if (item instanceof EvergageFooterType) {
                    EvergageFooterType type = (EvergageFooterType) item;
                    ((EvergageSectionFooterViewHolder) holder).bindItem(type.getFooterType(), footerClickListener);
                }
                return;
            case EVERGAGE_ARTIST:
                // A single artist cell in the staggered grid, bound with its section type and
                // artistClickListener.
                if (item instanceof EvergageArtistType) {
                    EvergageArtistType type = (EvergageArtistType) item;
                    ((EvergageArtistViewHolder) holder).bind(type.getArtist(),
                            type.getType(), artistClickListener);
                }
                return;
            case SUPER_CATEGORIES:
                // The row carries no data; the holder gets the fragment manager and
                // superCategoryClickListener.
                if (item instanceof SuperCategoriesType) {
                    ((SuperCategoriesViewHolder) holder).bindItem(childFragmentManager, superCategoryClickListener);
                }
                return;
            case RECOMMENDED_ITEMS_FOOTER:
                // Passes the loaded count and total count with the load-more listener.
                if (item instanceof RecommendedItemsFooterType) {
                    RecommendedItemsFooterType type = (RecommendedItemsFooterType) item;
                    ((RecommendedItemsFooterViewHolder) holder).bindItem(type.getCurrentLotCount(),
                            type.getTotalLotCount(),
                            recommendedItemsFooterClickListener);
                }

        }
    }

    /**
     * Takes effect only for recommended lot rows bound after the call.
     */
    public void setDisplayMaxBid(boolean displayMaxBid) {
        this.displayMaxBid = displayMaxBid;
    }

    /**
     * Replaces every row with a copy of the given list and rebinds everything. The lock is the
     * adapter itself, which keeps this clear-and-refill from interleaving with
     * updateRecommendedLots. A null list throws from addAll after the old rows are already
     * cleared.
     */
    public synchronized void setViewTypes(List<HomeItemType> viewTypes) {
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        notifyDataSetChanged();
    }

    /**
     * This replaces the whole list but notifies changes only from index 2 onward, so the views
     * already bound at rows 0 and 1 are not rebound. Rows beyond the old count are notified as
     * inserted, and rows past the new count as removed.
     */
    public synchronized void updateRecommendedLots(List<HomeItemType> viewTypes) {
        // The old count must be read before clearing, since getItemCount reflects the list as it
        // is now.
        int oldCount = getItemCount();
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        // Example: going from 10 rows to 14 notifies rows 2 to 9 as changed and 10 to 13 as
        // inserted. Going from 10 to 6 changes rows 2 to 5 and removes 6 to 9. Going from 2 to 5
        // sends no change notice and inserts 3 rows at position 2.
        int commonCount = Math.min(oldCount, getItemCount());
        // When the shared count is 2 or less, there is nothing past the first two rows to mark as
        // changed, so the call is skipped.
        if (commonCount > 2) {
            notifyItemRangeChanged(2, commonCount - 2);
        }
        if (getItemCount() > oldCount) {
            notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
        } else if (getItemCount() < oldCount) {
            notifyItemRangeRemoved(getItemCount(), oldCount - getItemCount());
        }
    }

    /**
     * Derives the id from the row's hashCode, widened to long, so rows with equal content hashes
     * share an id. For example LotCountType(5) gives 36, and every ProgressItemType gives the same
     * id.
     */
    @Override
    public long getItemId(int position) {
        HomeItemType homeItemType = viewTypes.get(position);
        return homeItemType.hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    /**
     * A row of the bare HomeItemType returns -1 here, which onCreateViewHolder maps to the empty
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        HomeItemType homeItemType = viewTypes.get(position);
        return homeItemType.getViewType();
    }

    /**
     * Returns the stored row itself, so changes made through it are visible to later binds without
     * a notify call.
     */
    public HomeItemType getItem(int position) {
        return viewTypes.get(position);
    }

    /**
     * Only used for recommended lot taps, and only while lotClickListener is null.
     */
    public void setListener(OnHomeItemClickListener listener) {
        this.listener = listener;
    }

    public void setSuperCategoryClickListener(SuperCategoryClickListener superCategoryClickListener) {
        this.superCategoryClickListener = superCategoryClickListener;
    }

    public void setCreateAccountListener(CreateAccountListener createAccountListener) {
        this.createAccountListener = createAccountListener;
    }

    /**
     * Read when rows bind; holders already bound keep the listener they received, except
     * recommended lot cards, whose main-layout handler reads this field at click time.
     */
    public void setLotClickListener(LotClickListener lotClickListener) {
        this.lotClickListener = lotClickListener;
    }

    public void setViewAllUpcomingAuctionsListener(ViewAllUpcomingAuctionsListener viewAllUpcomingAuctionsListener) {
        this.viewAllUpcomingAuctionsListener = viewAllUpcomingAuctionsListener;
    }

    public void setHighBidBadgeClickListener(HighBidBadgeClickListener highBidBadgeClickListener) {
        this.highBidBadgeClickListener = highBidBadgeClickListener;
    }

    public void setFooterClickListener(EvergageSectionFooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    public void setRecommendedItemsFooterClickListener(RecommendedItemsFooterClickListener recommendedItemsFooterClickListener) {
        this.recommendedItemsFooterClickListener = recommendedItemsFooterClickListener;
    }

    public void setDiscoverNextTreasureClickListener(DiscoverNextTreasureClickListener discoverNextTreasureClickListener) {
        this.discoverNextTreasureClickListener = discoverNextTreasureClickListener;
    }

    public void setRecentSearchClickListener(RecentSearchClickListener recentSearchClickListener) {
        this.recentSearchClickListener = recentSearchClickListener;
    }

    public void setArtistClickListener(ArtistClickListener artistClickListener) {
        this.artistClickListener = artistClickListener;
    }

    public void setAuctionClickListener(AuctionClickListener auctionClickListener) {
        this.auctionClickListener = auctionClickListener;
    }

    public void setMoreClickListener(RecommendedLotViewHolder.OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public void setUpiBadgeClickListener(RecommendedLotViewHolder.UPIBadgeClickListener upiBadgeClickListener) {
        this.upiBadgeClickListener = upiBadgeClickListener;
    }

    public void setViewSoldPriceClickListener(RecommendedLotViewHolder.ViewSoldPriceClickListener viewSoldPriceClickListener) {
        this.viewSoldPriceClickListener = viewSoldPriceClickListener;
    }

    public void setFavoriteClickListener(RecommendedLotViewHolder.OnFavoriteClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
    }

    public void setSortButtonClickListener(LotCountViewHolder.SortButtonClickListener sortButtonClickListener) {
        this.sortButtonClickListener = sortButtonClickListener;
    }

    public void setPayInvoiceClickListener(RecommendedLotViewHolder.OnPayInvoiceClickListener payInvoiceClickListener) {
        this.payInvoiceClickListener = payInvoiceClickListener;
    }

    /**
     * Stores the flag; no bind path in this class reads isSearchTab.
     */
    public void setSearchTab(boolean searchTab) {
        isSearchTab = searchTab;
    }

    public void setIsPastLotsScreen(boolean isPastLotsScreen) {
        this.isPastLotsScreen = isPastLotsScreen;
    }

    public void setShowLotTitle(boolean showLotTitle) {
        this.showLotTitle = showLotTitle;
    }

    public void setCurrentBidsScreen(boolean currentBidsScreen) {
        isCurrentBidsScreen = currentBidsScreen;
    }

    public void setUpdatePasswordListener(UpdatePasswordListener updatePasswordListener) {
        this.updatePasswordListener = updatePasswordListener;
    }

    public void setOptionRemovedListener(FiltersViewHolder.OnOptionRemovedListener optionRemovedListener) {
        this.optionRemovedListener = optionRemovedListener;
    }

    /**
     * Receives the adapter position of a tapped recommended lot, captured when that row was bound.
     */
    public interface OnHomeItemClickListener {
        void onClick(int position);
    }

    /**
     * Called with false by the create-account footer button; the welcome header holder also
     * receives this listener.
     */
    public interface CreateAccountListener {
        void onCreateAccountButtonClicked(boolean clickedSignInText);
    }

    /**
     * Base row descriptor. getViewType returns -1, which routes to the empty layout and matches no
     * bind case. Its equals accepts any HomeItemType, and every subclass calls it first before
     * adding its own instanceof test and field comparisons. hashCode is not overridden here, so a
     * bare instance keeps Object's identity hash.
     */
    public static class HomeItemType {
        public int getViewType() {
            return -1;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            return obj instanceof HomeItemType;
        }
    }

    /**
     * Row for the featured auctions carousel, identified by its catalog list alone; the two flags
     * take no part in equality or hashing.
     */
    public static class FeaturedViewPagerType extends HomeItemType {
        private final List<Catalog> featuredItems = new ArrayList<>();
        private boolean shouldTrackImpressionOnFirstLoad;
        private boolean isHomePage;

        /**
         * Copies the given catalogs into an owned list, so later changes to the caller's list do
         * not alter this row; a null list throws from addAll.
         */
        public FeaturedViewPagerType(List<Catalog> items, boolean shouldTrackImpressionOnFirstLoad, boolean isHomePage) {
            featuredItems.clear();
            featuredItems.addAll(items);
            this.isHomePage = isHomePage;
            this.shouldTrackImpressionOnFirstLoad = shouldTrackImpressionOnFirstLoad;
        }

        public boolean shouldTrackImpressionOnFirstLoad() {
            return shouldTrackImpressionOnFirstLoad;
        }

        public boolean isHomePage() {
            return isHomePage;
        }

        /**
         * Returns the owned list itself, not a copy.
         */
        public List<Catalog> getFeaturedItems() {
            return featuredItems;
        }

        @Override
        public int getViewType() {
            return FEATURED_AUCTIONS;
        }

        /**
         * Two carousel rows are equal when their catalog lists are equal element by element,
         * whatever their tracking and home-page flags.
         */
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof FeaturedViewPagerType)) return false;
            FeaturedViewPagerType item = (FeaturedViewPagerType) obj;
            return safeEquals(item.featuredItems, featuredItems);
        }

        /**
         * The hash is hash(featuredItems), that is 31 + the list's hashCode, consistent with
         * equals since both depend only on the list.
         */
        @Override
        public int hashCode() {
            return hash(featuredItems);
        }
    }

    /**
     * Data-free footer row; all instances are equal and share hash(CREATE_ACCOUNT_FOOTER), which
     * is 31 + 11 = 42, so they also share one item id.
     */
    public static class CreateAccountOptionsType extends HomeItemType {
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            return obj instanceof CreateAccountOptionsType;
        }

        @Override
        public int hashCode() {
            return hash(CREATE_ACCOUNT_FOOTER);
        }

        @Override
        public int getViewType() {
            return CREATE_ACCOUNT_FOOTER;
        }

    }


    /**
     * Row for a horizontal lot preview section; equality uses the section type and the lot list,
     * while the hash uses the lot list alone, so equal rows still hash equally.
     */
    public static class LotsPreviewType extends HomeItemType {
        private final List<Lot> lots = new ArrayList<>();
        private LotsSectionType type;
        private String dynamicSectionHeaderText;
        /**
         * Starts true, so rows built with the four-argument constructor count as ads unless
         * changed.
         */
        private boolean isEvergageAd = true;
        private boolean isUserLoggedIn;
        private boolean showViewAllSection;

        /**
         * Delegates with isUserLoggedIn forced to true, then overrides the ad flag and sets the
         * header text. Header text is set only by this constructor; the other leaves it null.
         */
        public LotsPreviewType(String dynamicSectionHeaderText, boolean isEvergageAd,
                               boolean showViewAllSection, List<Lot> lots, LotsSectionType type) {
            this(lots, true, showViewAllSection, type);
            this.isEvergageAd = isEvergageAd;
            this.dynamicSectionHeaderText = dynamicSectionHeaderText;
        }

        /**
         * Copies the lot list into an owned list, so the row does not change if the caller's list
         * does; a null list throws from addAll.
         */
        public LotsPreviewType(List<Lot> lots, boolean isUserLoggedIn, boolean showViewAllSection,
                               LotsSectionType type) {
            this.lots.clear();
            this.lots.addAll(lots);
            this.type = type;
            this.isUserLoggedIn = isUserLoggedIn;
            this.showViewAllSection = showViewAllSection;
        }

        @Override
        public int getViewType() {
            return PREVIEW_SECTION;
        }

        public boolean shouldShowViewAllSection() {
            return showViewAllSection;
        }

        public List<Lot> getLots() {
            return lots;
        }

        public String getDynamicSectionHeaderText() {
            return dynamicSectionHeaderText;
        }

        public boolean isEvergageAd() {
            return isEvergageAd;
        }

        public boolean isUserLoggedIn() {
            return isUserLoggedIn;
        }

        /**
         * Mutates the row in place; an already bound holder shows the new value only after a
         * rebind.
         */
        public void setUserLoggedIn(boolean userLoggedIn) {
            isUserLoggedIn = userLoggedIn;
        }

        public LotsSectionType getType() {
            return type;
        }

        /**
         * Equal when both the section type and the lot lists match; header text and flags are
         * ignored.
         */
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof LotsPreviewType)) return false;
            LotsPreviewType item = (LotsPreviewType) obj;
            return safeEquals(item.type, type) && safeEquals(lots, item.getLots());
        }

        @Override
        public int hashCode() {
            return hash(lots);
        }
    }

    /**
     * Row holding the active filter options; the list is stored by reference, not copied.
     */
    public static class FilterOptionsType extends HomeItemType {
        private List<FilterOption> filterOptions;

        public FilterOptionsType(List<FilterOption> filterOption) {
            this.filterOptions = filterOption;
        }

        @Override
        public int getViewType() {
            return FILTER_OPTIONS;
        }

        public List<FilterOption> getFilterOptions() {
            return filterOptions;
        }

        /**
         * Equal when the option lists match, compared with safeEquals so two null lists count as
         * equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof FilterOptionsType)) return false;
            return safeEquals(((FilterOptionsType) obj).filterOptions, filterOptions);
        }

        @Override
        public int hashCode() {
            return hash(filterOptions);
        }
    }

    /**
     * Artist preview row; the artist list is kept by reference, so edits to the caller's list show
     * up in this row.
     */
    public static class ArtistsPreviewType extends HomeItemType {
        private final List<Artist> artists;
        private final LotsSectionType type;
        private final String sectionTitle;


        public ArtistsPreviewType(String sectionTitle, List<Artist> artists, LotsSectionType type) {
            this.artists = artists;
            this.sectionTitle = sectionTitle;
            this.type = type;
        }

        @Override
        public int getViewType() {
            return ARTISTS;
        }

        public LotsSectionType getType() {
            return type;
        }

        public List<Artist> getArtists() {
            return artists;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        /**
         * Compares only the artist lists; title and section type do not affect equality or the
         * hash.
         */
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof ArtistsPreviewType)) return false;
            ArtistsPreviewType item = (ArtistsPreviewType) obj;
            return safeEquals(artists, item.getArtists());
        }

        @Override
        public int hashCode() {
            return hash(artists);
        }

    }

    /**
     * Welcome header row carrying the user's name, description text and two display flags.
     */
    public static class WelcomeHeaderType extends HomeItemType {
        private boolean hideDescription;
        private boolean isUserLoggedIn;
        private String name;
        private String description;

        public WelcomeHeaderType(String name, String description, boolean hideDescription, boolean isUserLoggedIn) {
            this.name = name;
            this.description = description;
            this.hideDescription = hideDescription;
            this.isUserLoggedIn = isUserLoggedIn;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public boolean isHideDescription() {
            return hideDescription;
        }

        public boolean isUserLoggedIn() {
            return isUserLoggedIn;
        }

        /**
         * Any two WelcomeHeaderType instances compare equal here, regardless of their fields.
         */
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            return obj instanceof WelcomeHeaderType;
        }

        /**
         * Hashes name, description and both flags together through hash, so the item id changes
         * whenever any of them changes.
         */
        @Override
        public int hashCode() {
            return hash(getName(), getDescription(), isHideDescription(), isUserLoggedIn());
        }

        @Override
        public int getViewType() {
            return WELCOME_HEADER;
        }
    }

    /**
     * Row for recently viewed lot images; the lots are copied into an owned list at construction.
     */
    public static class RecentlyViewedImagesType extends HomeItemType {
        private final List<Lot> lots = new ArrayList<>();

        /**
         * A null list throws from addAll; an empty list yields a row with no images.
         */
        public RecentlyViewedImagesType(List<Lot> lots) {
            this.lots.clear();
            this.lots.addAll(lots);
        }

        public List<Lot> getLots() {
            return lots;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof RecentlyViewedImagesType)) return false;
            RecentlyViewedImagesType type = (RecentlyViewedImagesType) obj;
            // Equal when both lot lists match element by element.
            return safeEquals(lots, type.getLots());
        }

        @Override
        public int hashCode() {
            return hash(lots);
        }

        @Override
        public int getViewType() {
            return RECENTLY_VIEWED_IMAGES;
        }
    }

    /**
     * Data-free spacer row; every instance is equal to every other and has the same hash, and so
     * the same item id.
     */
    public static class SpaceType extends HomeItemType {

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            return obj instanceof SpaceType;
        }

        @Override
        public int hashCode() {
            return hash("SPACE");
        }

        @Override
        public int getViewType() {
            return SPACE;
        }

    }

    /**
     * Header row whose title is passed to DynamicHeaderViewHolder together with the sort listener.
     */
    public static class DynamicHeaderType extends HomeItemType {
        private String title;

        public DynamicHeaderType(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return DYNAMIC_HEADER;
        }

        /**
         * Any two DynamicHeaderType instances are equal here; the title is used only by hashCode.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof DynamicHeaderType)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return hash(title);
        }
    }

    /**
     * Lot count header row holding a single int.
     */
    public static class LotCountType extends HomeItemType {
        private int lotCount;

        public LotCountType(int lotCount) {
            this.lotCount = lotCount;
        }

        public int getLotCount() {
            return lotCount;
        }

        @Override
        public int getViewType() {
            return LOT_COUNT;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof LotCountType)) return false;
            LotCountType item = (LotCountType) obj;
            // The ints are autoboxed by safeEquals, so this compares the two counts by value.
            return safeEquals(item.lotCount, lotCount);
        }

        @Override
        public int hashCode() {
            // For example, a count of 5 gives hash(5) = 31 + 5 = 36.
            return hash(lotCount);
        }
    }

    /**
     * One recommended lot card; identity rests on the lot alone.
     */
    public static class RecommendedLotType extends HomeItemType {
        private Lot recommendedItem;
        /**
         * Read directly by onBindViewHolder and passed to the holder as the past-price flag; not
         * part of equals or hashCode.
         */
        private boolean displayPastPrice;

        public RecommendedLotType(Lot recommendedItem, boolean displayPastPrice) {
            this.recommendedItem = recommendedItem;
            this.displayPastPrice = displayPastPrice;
        }

        public Lot getItem() {
            return recommendedItem;
        }

        @Override
        public int getViewType() {
            return RECOMMENDED_LOT;
        }

        /**
         * Two rows are equal when their lots are equal by the lot's own equals, whatever their
         * past-price flags.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof RecommendedLotType)) return false;
            RecommendedLotType item = (RecommendedLotType) obj;
            return safeEquals(recommendedItem, item.recommendedItem);
        }

        @Override
        public int hashCode() {
            return hash(recommendedItem);
        }
    }

    /**
     * Loading-indicator row with no data; all instances are equal and share one hash, and
     * onBindViewHolder forces it to span the full grid width.
     */
    public static class ProgressItemType extends HomeItemType {

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            return obj instanceof ProgressItemType;
        }

        @Override
        public int hashCode() {
            return hash("PROGRESS");
        }

        @Override
        public int getViewType() {
            return PROGRESS;
        }
    }

    /**
     * Suggestion row whose only behavior is the update_password button wired in
     * onCreateViewHolder; all instances are equal and share one hash.
     */
    public static class UpdatePasswordType extends HomeItemType {

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof UpdatePasswordType)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return hash("UpdatePasswordType");
        }

        @Override
        public int getViewType() {
            return UPDATE_PASSWORD;
        }
    }

    /**
     * Empty-state row whose text is shown by NoResultsViewHolder.
     */
    public static class NoItemsType extends HomeItemType {
        private String text;

        public NoItemsType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public int getViewType() {
            return NO_ITEMS;
        }

        /**
         * Equality and the hash ignore the text, so two empty-state rows with different messages
         * count as the same item.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            return obj instanceof NoItemsType;
        }

        @Override
        public int hashCode() {
            return hash("NO_ITEMS");
        }
    }

    /**
     * Data-free row that only carries discoverNextTreasureClickListener to its holder; all
     * instances are equal.
     */
    public static class DiscoverYourNextTreasureType extends HomeItemType {

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            return obj instanceof DiscoverYourNextTreasureType;
        }

        @Override
        public int hashCode() {
            return hash("DISCOVER_NEXT_TREASURE");
        }

        @Override
        public int getViewType() {
            return DISCOVER_NEXT_TREASURE;
        }
    }

    /**
     * Row wrapping the stored recent searches list by reference; the field is package-visible.
     */
    public static class RecentSearchesType extends HomeItemType {
        List<RecentSearch> recentSearches;

        public RecentSearchesType(List<RecentSearch> recentSearches) {
            this.recentSearches = recentSearches;
        }

        public List<RecentSearch> getRecentSearches() {
            return recentSearches;
        }

        /**
         * Equal when the search lists match, with two null lists counting as equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof RecentSearchesType)) return false;
            return safeEquals(((RecentSearchesType) obj).recentSearches, recentSearches);
        }

        /**
         * The hash is a fixed string hash, so every RecentSearchesType row gets the same item id
         * whatever searches it holds.
         */
        @Override
        public int hashCode() {
            return hash("RecentSearchesType");
        }

        @Override
        public int getViewType() {
            return RECENT_SEARCHES;
        }
    }

    /**
     * Row for a large section title; equality and hash both depend only on the text.
     */
    public static class LargeSectionTitleType extends HomeItemType {
        private String text;

        public LargeSectionTitleType(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof LargeSectionTitleType)) return false;
            return safeEquals(((LargeSectionTitleType) obj).text, text);
        }

        public String getText() {
            return text;
        }

        @Override
        public int hashCode() {
            return hash(text);
        }

        @Override
        public int getViewType() {
            return LARGE_SECTION_TITLE;
        }
    }

    /**
     * Row for the user's auctions preview; the catalog list is kept by reference and the count
     * travels separately.
     */
    public static class MyAuctionsPreviewType extends HomeItemType {
        private final List<Catalog> auctions;
        private final int auctionsCount;

        /**
         * auctionsCount is stored as given and is not checked against the list's size.
         */
        public MyAuctionsPreviewType(List<Catalog> auctions, int auctionsCount) {
            this.auctions = auctions;
            this.auctionsCount = auctionsCount;
        }

        public List<Catalog> getAuctions() {
            return auctions;
        }

        /**
         * Only the catalog lists are compared; two rows with the same auctions but different
         * counts are equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof MyAuctionsPreviewType)) return false;
            MyAuctionsPreviewType item = (MyAuctionsPreviewType) obj;
            return safeEquals(auctions, item.getAuctions());
        }

        public int getAuctionsCount() {
            return auctionsCount;
        }

        @Override
        public int hashCode() {
            return hash(auctions);
        }

        @Override
        public int getViewType() {
            return MY_AUCTIONS;
        }
    }

    /**
     * Header row for a staggered section, identified solely by its section type.
     */
    public static class EvergageStaggeredLotsHeaderType extends HomeItemType {
        private LotsSectionType sectionType;

        public EvergageStaggeredLotsHeaderType(LotsSectionType sectionType) {
            this.sectionType = sectionType;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof EvergageStaggeredLotsHeaderType)) return false;
            return safeEquals(((EvergageStaggeredLotsHeaderType) obj).sectionType, sectionType);
        }

        @Override
        public int hashCode() {
            return hash(sectionType);
        }

        public LotsSectionType getSectionType() {
            return sectionType;
        }

        @Override
        public int getViewType() {
            return EVERGAGE_STAGGERED_LOTS_HEADER;
        }
    }

    /**
     * One lot cell in a staggered section; equality and hash use only the lot, not the ad flag or
     * section type.
     */
    public static class EvergageStaggeredLotType extends HomeItemType {
        private Lot lot;
        private boolean isEvergageAd;
        private LotsSectionType type;

        public EvergageStaggeredLotType(Lot lot, boolean isEvergageAd, LotsSectionType type) {
            this.lot = lot;
            this.isEvergageAd = isEvergageAd;
            this.type = type;
        }

        /**
         * Equal when the lots are equal by the lot's own equals.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof EvergageStaggeredLotType)) return false;
            EvergageStaggeredLotType item = (EvergageStaggeredLotType) obj;
            return safeEquals(lot, item.lot);
        }

        @Override
        public int hashCode() {
            return hash(lot);
        }

        public Lot getLot() {
            return lot;
        }

        public LotsSectionType getType() {
            return type;
        }

        public boolean isEvergageAd() {
            return isEvergageAd;
        }

        @Override
        public int getViewType() {
            return EVERGAGE_STAGGERED_LOT;
        }
    }

    /**
     * Footer row for a section, identified by its footer type, which is forwarded to
     * EvergageSectionFooterClickListener.
     */
    public static class EvergageFooterType extends HomeItemType {
        private EvergageSectionFooterType footerType;

        public EvergageFooterType(EvergageSectionFooterType footerType) {
            this.footerType = footerType;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof EvergageFooterType)) return false;
            return safeEquals(((EvergageFooterType) obj).footerType, footerType);
        }

        @Override
        public int hashCode() {
            return hash(footerType);
        }

        public EvergageSectionFooterType getFooterType() {
            return footerType;
        }

        @Override
        public int getViewType() {
            return EVERGAGE_FOOTER;
        }
    }

    /**
     * One artist cell in a staggered section; equality and hash use only the artist.
     */
    public static class EvergageArtistType extends HomeItemType {
        private final Artist artist;
        private LotsSectionType type;

        public EvergageArtistType(Artist artist, LotsSectionType type) {
            this.artist = artist;
            this.type = type;
        }

        public Artist getArtist() {
            return artist;
        }

        public LotsSectionType getType() {
            return type;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof EvergageArtistType)) return false;
            EvergageArtistType item = (EvergageArtistType) obj;
            return safeEquals(artist, item.getArtist());
        }

        @Override
        public int hashCode() {
            return hash(artist);
        }

        @Override
        public int getViewType() {
            return EVERGAGE_ARTIST;
        }
    }

    /**
     * Data-free row for the super categories strip; all instances are equal and share one hash.
     */
    public static class SuperCategoriesType extends HomeItemType {

        @Override
        public int getViewType() {
            return SUPER_CATEGORIES;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            return obj instanceof SuperCategoriesType;
        }

        @Override
        public int hashCode() {
            return hash("SuperCategoriesType");
        }
    }

    /**
     * Footer row showing how many recommended lots are loaded out of the total; both counts take
     * part in equality and hashing.
     */
    public static class RecommendedItemsFooterType extends HomeItemType {

        private int totalLotCount;
        private int currentLotCount;

        /**
         * The constructor takes the current count first and the total second, the reverse of the
         * field declaration order.
         */
        public RecommendedItemsFooterType(int currentLotCount, int totalLotCount) {
            this.totalLotCount = totalLotCount;
            this.currentLotCount = currentLotCount;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof RecommendedItemsFooterType)) return false;
            RecommendedItemsFooterType item = (RecommendedItemsFooterType) obj;
            // Both counts must match, so the footer row changes identity each time more lots are
            // loaded.
            return safeEquals(item.currentLotCount, currentLotCount)
                    && safeEquals(item.totalLotCount, totalLotCount);
        }

        @Override
        public int hashCode() {
            // For example, 20 loaded of 100 gives 31*(31 + 20) + 100 = 1681.
            return hash(currentLotCount, totalLotCount);
        }

        public int getCurrentLotCount() {
            return currentLotCount;
        }

        public int getTotalLotCount() {
            return totalLotCount;
        }

        @Override
        public int getViewType() {
            return RECOMMENDED_ITEMS_FOOTER;
        }
    }

    /**
     * Passed to SuperCategoriesViewHolder, which reports the chosen category through it.
     */
    public interface SuperCategoryClickListener {
        void onSuperCategoryClicked(Category category);
    }

    /**
     * Passed to FeaturedAuctionsViewHolder when the carousel binds.
     */
    public interface ViewAllUpcomingAuctionsListener {
        void onViewAllUpcomingAuctions();
    }

    /**
     * Called by the recommended lot badge only while the user is not outbid; also passed to
     * LotsPreviewViewHolder.
     */
    public interface HighBidBadgeClickListener {
        void onLCBHighBidBadgeClicked();
    }

    /**
     * Receives the footer type of the tapped section footer.
     */
    public interface EvergageSectionFooterClickListener {
        void onFooterClicked(EvergageSectionFooterType type);
    }

    /**
     * Passed to DiscoverYourNextTreasureViewHolder; its two methods are the callbacks that holder
     * can raise.
     */
    public interface DiscoverNextTreasureClickListener {
        void onBrowseCuratedCollectionClicked();

        void onPlayVideoRequested();
    }

    /**
     * Passed to HomeRecentSearchesViewHolder, which reports the tapped search.
     */
    public interface RecentSearchClickListener {
        void onRecentSearchClicked(RecentSearch recentSearch);
    }

    /**
     * Shared by artist preview rows and single artist cells; the section type tells the receiver
     * which section the tap came from.
     */
    public interface ArtistClickListener {
        void onArtistClicked(Artist artist, LotsSectionType sectionType);

        void onArtistFollowButtonClicked(Artist artist, boolean followed);
    }

    /**
     * Passed to HomeMyAuctionsViewHolder; its four methods are the events that holder can raise.
     */
    public interface AuctionClickListener {
        void onAuctionClicked(Catalog catalog);

        void onEnterLiveAuctionClicked(Catalog catalog);

        void onViewAllMyAuctionsClicked();

        void onAuctionHouseNameClicked(Catalog auctionHouse);
    }

    /**
     * Passed to RecommendedItemsFooterViewHolder for its load-more action.
     */
    public interface RecommendedItemsFooterClickListener {
        void onLoadMoreRecommendedItemsClicked();
    }

    /**
     * Called by the update_password button of an UPDATE_PASSWORD row.
     */
    public interface UpdatePasswordListener {
        void updatePassword();
    }

    /**
     * Shared by many lot holders; recommended lot cards call onLotClicked with RECOMMENDED_ITEMS,
     * while other holders supply their own section type.
     */
    public interface LotClickListener {
        void onLotClicked(Lot lot, LotsSectionType type);

        void onViewAllLotsClicked(LotsSectionType type, String auctionHouseName,
                                  String catalogName);

        void onLotFavorited(Lot lot, boolean markedAsFavorite, LotsSectionType type);
    }
}
