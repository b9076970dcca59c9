/*
 * Adds dependency setup, view binding and listener wiring to CatalogFilterFragment for the filter
 * screen. In onCreate, init_ fills the preferences and service fields and registers this fragment
 * with its own notifier, which is temporarily made the current one. onCreateView keeps the root
 * view, and onViewCreated fires the notifier. That call makes onViewChanged look up every view by
 * id, attach the click, focus, checked-change and text listeners, and finally call init().
 * onDestroyView drops all view references, the two image-clearing hooks are moved onto the main
 * thread or a background executor, and FragmentBuilder_ creates instances with their arguments.
 */
package com.telveza.invaluable.fragment.catalog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CatalogFilterFragment_ extends CatalogFilterFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view returned by onCreateView; it is null before the view exists and again after
     * onDestroyView, and internalFindViewById relies on that null to return null instead of
     * throwing.
     */
    private View contentView_;

    /**
     * Collects the listeners registered while it is the current notifier during onCreate;
     * onViewCreated then calls them once with this fragment as the view source.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Per-instance bean registry keyed by class; a second putBean for the same class replaces the
     * first value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * init_ runs before super.onCreate so the injected fields are already set when the parent's
     * onCreate executes. This notifier is swapped in only for these two calls, and the previous
     * one is put back afterwards so later registrations by other components do not land on this
     * fragment.
     */
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Looks up ids only inside this fragment's own root view. The generic cast is unchecked, so a
     * view of the wrong type surfaces as a ClassCastException at the caller's explicit cast in
     * onViewChanged rather than here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    /**
     * The parent's view is used when it returns one; otherwise the filter layout is inflated with
     * attachToRoot false, because the fragment framework attaches the returned view itself. The
     * result is stored so later id lookups have a root to search.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_manual_search_filter, container, false);
        }
        return contentView_;
    }

    /**
     * Every bound view field is cleared after the parent's teardown so a fragment kept alive
     * without a view does not hold the old hierarchy. The next onViewChanged assigns them all
     * again, so any new view field must be cleared here as well as bound there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        upcomingAuctionsRadioButton = null;
        pastAuctionsRadioButton = null;
        scrollView = null;
        sortByTextView = null;
        allAuctionsRadioButton = null;
        liveAuctionsRadioButton = null;
        timedAuctionsRadioButton = null;
        categoriesTextView = null;
        sellersTextView = null;
        sellerLocationsTextView = null;
        currencyText = null;
        currencyTextView = null;
        minAmountValue = null;
        maxAmountValue = null;
        dateRangeSection = null;
        startDateTextView = null;
        endDateTextView = null;
        minAmountText = null;
        maxAmountText = null;
        price = null;
        sellerStateTextView = null;
        stateChevronIcon = null;
        searchKeywordEditText = null;
        upcomingPastSection = null;
        sortBySection = null;
        itemTypeTitleText = null;
        itemTypeCardView = null;
        allAuctionsText = null;
        liveAuctionsText = null;
        timedAuctionsText = null;
        priceRangeTitleText = null;
        priceRangeSection = null;
        mainLayout = null;
        bottomSpace = null;
        applyFiltersSection = null;
        catalogFilterScrollView = null;
        catalogCategoriesTextView = null;
        catalogArtistsTextView = null;
        catalogArtistLayout = null;
        catalogSortByValue = null;
    }

    /**
     * Reads getActivity for every service, so it needs the fragment to be attached, which holds in
     * onCreate. The registration here attaches this fragment to whichever notifier is current,
     * which is onViewChangedNotifier_ because onCreate swapped it in just before.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        pendingActionService = PendingActionService_.getInstance_(getActivity());
        service = InvaluableService_.getInstance_(getActivity());
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
    }

    /**
     * The notification comes after super.onViewCreated and after onCreateView has stored
     * contentView_, so every lookup in onViewChanged searches the new hierarchy.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Callers should create the fragment through this builder so they get this subclass with its
     * wiring, not a bare CatalogFilterFragment.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Returns null when nothing was stored for the class; the cast is unchecked but putBean's
     * signature keeps key and value types matched.
     */
    @SuppressWarnings("unchecked")
    public <T_ extends Object> T_ getBean(Class<T_> beanClass_) {
        return (T_) beans_.get(beanClass_);
    }

    /**
     * Stores a bean for later retrieval by getBean.
     */
    public <T_ extends Object> void putBean(Class<T_> beanClass_, T_ bean_) {
        beans_.put(beanClass_, bean_);
    }

    /**
     * Binds each field by id; an id missing from the inflated layout leaves that field null.
     * Because both the general filter ids and the catalog-specific ids are bound, the parent's
     * code must allow for either group being absent.
     */
    public void onViewChanged(HasViews hasViews) {
        upcomingAuctionsRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.upcoming_items_radio_button));
        pastAuctionsRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.past_items_radio_button));
        scrollView = ((ScrollView) hasViews.internalFindViewById(R.id.scroll_view));
        sortByTextView = ((TextView) hasViews.internalFindViewById(R.id.sort_by_value));
        allAuctionsRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.all_items_radio_button));
        liveAuctionsRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.live_auctions_radio_button));
        timedAuctionsRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.timed_auctions_radio_button));
        categoriesTextView = ((TextView) hasViews.internalFindViewById(R.id.categories_value));
        sellersTextView = ((TextView) hasViews.internalFindViewById(R.id.sellers_value));
        sellerLocationsTextView = ((TextView) hasViews.internalFindViewById(R.id.seller_locations_value));
        currencyText = ((TextView) hasViews.internalFindViewById(R.id.currency_text));
        currencyTextView = ((TextView) hasViews.internalFindViewById(R.id.currency_value));
        minAmountValue = ((EditText) hasViews.internalFindViewById(R.id.min_value));
        maxAmountValue = ((EditText) hasViews.internalFindViewById(R.id.max_value));
        dateRangeSection = ((LinearLayout) hasViews.internalFindViewById(R.id.date_range_section));
        startDateTextView = ((TextView) hasViews.internalFindViewById(R.id.start_date_value));
        endDateTextView = ((TextView) hasViews.internalFindViewById(R.id.end_date_value));
        minAmountText = ((TextView) hasViews.internalFindViewById(R.id.min_value_text));
        maxAmountText = ((TextView) hasViews.internalFindViewById(R.id.max_value_text));
        price = ((TextView) hasViews.internalFindViewById(R.id.price_value));
        sellerStateTextView = ((TextView) hasViews.internalFindViewById(R.id.seller_state_value));
        stateChevronIcon = ((ImageView) hasViews.internalFindViewById(R.id.seller_state_chevron));
        searchKeywordEditText = ((EditText) hasViews.internalFindViewById(R.id.search_edit_text));
        upcomingPastSection = ((CardView) hasViews.internalFindViewById(R.id.upcoming_past_section));
        sortBySection = ((CardView) hasViews.internalFindViewById(R.id.sort_by_section));
        itemTypeTitleText = ((TextView) hasViews.internalFindViewById(R.id.item_type_title));
        itemTypeCardView = ((CardView) hasViews.internalFindViewById(R.id.item_type));
        allAuctionsText = ((TextView) hasViews.internalFindViewById(R.id.all_auctions));
        liveAuctionsText = ((TextView) hasViews.internalFindViewById(R.id.live_auctions));
        timedAuctionsText = ((TextView) hasViews.internalFindViewById(R.id.timed_auctions));
        priceRangeTitleText = ((TextView) hasViews.internalFindViewById(R.id.price_range_title));
        priceRangeSection = ((CardView) hasViews.internalFindViewById(R.id.price_range_section));
        mainLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.main_layout));
        bottomSpace = ((android.view.View) hasViews.internalFindViewById(R.id.bottom_space));
        applyFiltersSection = ((android.view.View) hasViews.internalFindViewById(R.id.bottom_view));
        catalogFilterScrollView = ((ScrollView) hasViews.internalFindViewById(R.id.catalog_filter_scroll_view));
        catalogCategoriesTextView = ((TextView) hasViews.internalFindViewById(R.id.catalog_filter_categories_value));
        catalogArtistsTextView = ((TextView) hasViews.internalFindViewById(R.id.catalog_filter_artists_value));
        catalogArtistLayout = ((CardView) hasViews.internalFindViewById(R.id.catalog_filter_artists_layout));
        catalogSortByValue = ((TextView) hasViews.internalFindViewById(R.id.catalog_filter_sort_by_value));
        {
            // Each block below finds a clickable row and, only if it exists, routes the click
            // first to the analytics capture call and then to the matching parent method; a
            // missing row simply gets no listener.
            View view = hasViews.internalFindViewById(R.id.upcoming_items);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectUpcomingItemsOption();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.past_items);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectPastItemsOption();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.all_items_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectAllItems();
                    }
                });
            }
        }
        {
            // The live-auctions row leads to selectAuctionItems.
            View view = hasViews.internalFindViewById(R.id.live_auctions_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectAuctionItems();
                    }
                });
            }
        }
        {
            // The timed-auctions row leads to selectBuyNowItems, so the row and method names do
            // not match.
            View view = hasViews.internalFindViewById(R.id.timed_auctions_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectBuyNowItems();
                    }
                });
            }
        }
        {
            // Cancel, reset and apply each go to a parent method with the same name.
            View view = hasViews.internalFindViewById(R.id.cancel);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        cancel();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.reset);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        reset();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.apply_filters);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        applyFilters();
                    }
                });
            }
        }
        {
            // This sort row and the catalog sort row bound further down both call changeSortValue,
            // so one sort handler serves whichever of the two rows the layout contains.
            View view = hasViews.internalFindViewById(R.id.sort_by_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        changeSortValue();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.categories_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectCategories();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.sellers_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectSellers();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.seller_locations_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectSellerLocations();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.seller_state_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectSellerStates();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.currency_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectCurrency();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.start_date_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectStartDate();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.end_date_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectEndDate();
                    }
                });
            }
        }
        {
            // Second entry point into changeSortValue, used by the catalog-specific sort row.
            View view = hasViews.internalFindViewById(R.id.catalog_filter_sort_by_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        changeSortValue();
                    }
                });
            }
        }
        {
            // Catalog categories use their own handler, separate from selectCategories, which is
            // wired to the general categories row.
            View view = hasViews.internalFindViewById(R.id.catalog_filter_categories_layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectCatalogCategoriesFilter();
                    }
                });
            }
        }
        {
            // This is bound to the catalog_filter_artists id, not the
            // catalog_filter_artists_layout card that is stored in catalogArtistLayout.
            View view = hasViews.internalFindViewById(R.id.catalog_filter_artists);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        selectArtists();
                    }
                });
            }
        }
        // Only the minimum-amount field gets a focus listener. scrollToBottom receives the focus
        // flag on both gaining and losing focus, so it decides what to do in each case.
        if (minAmountValue!= null) {
            minAmountValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    scrollToBottom(hasFocus);
                }
            });
        }
        // Checked-change listeners fire both on checking and on unchecking. The upcoming and past
        // handlers ignore isChecked and always clear the other option, so when one of them
        // changes, the opposite one is cleared.
        if (upcomingAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(upcomingAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(buttonView, isChecked);
                    uncheckPastItems();
                }
            });
        }
        // This mirrors the upcoming listener: any change to the past-items button calls
        // uncheckUpcomingItems.
        if (pastAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(pastAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(buttonView, isChecked);
                    uncheckUpcomingItems();
                }
            });
        }
        // Unlike the upcoming and past handlers, the item-type handlers pass isChecked through.
        // The parent's overloads with a boolean parameter can therefore tell a selection from a
        // deselection, while the row clicks above call the overloads without arguments.
        if (allAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(allAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(buttonView, isChecked);
                    selectAllItems(isChecked);
                }
            });
        }
        if (liveAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(liveAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(buttonView, isChecked);
                    selectAuctionItems(isChecked);
                }
            });
        }
        if (timedAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(timedAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(buttonView, isChecked);
                    selectBuyNowItems(isChecked);
                }
            });
        }
        // Looks up min_value again as a TextView rather than reusing minAmountValue. It is the
        // same EditText, so the watcher goes on the field that the focus listener also watches.
        TextView textView = ((TextView) hasViews.internalFindViewById(R.id.min_value));
        if (textView!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(textView, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // afterTextChanged runs after every edit, including programmatic setText calls, so
                // minValueChanged must tolerate being called while the parent itself updates the
                // field.
                @Override
                public void afterTextChanged(Editable s) {
                    minValueChanged();
                }
            });
        }
        // Same pattern for the maximum-amount field, which reports through maxValueChanged.
        TextView textView2 = ((TextView) hasViews.internalFindViewById(R.id.max_value));
        if (textView2!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(textView2, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    maxValueChanged();
                }
            });
        }
        // init() runs last, after every field is bound and every listener attached. Any text or
        // checked state it sets on these views therefore already reaches the watchers and
        // checked-change handlers above.
        init();
    }

    /**
     * The parent's clearImageMemory is handed to the main thread with an empty id and no delay, so
     * the call works from any thread.
     */
    @Override
    protected void clearImageMemory() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CatalogFilterFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    /**
     * The parent's clearImageCache runs on the background executor with an empty id, no delay and
     * an empty serial. A Throwable thrown there goes to the default uncaught exception handler, so
     * it is reported the same way as an uncaught crash on the calling thread.
     */
    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CatalogFilterFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * build creates this subclass rather than the parent and attaches the argument bundle the
     * builder has collected, so the fragment reads its arguments through getArguments as usual.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CatalogFilterFragment> {

        @Override
        public CatalogFilterFragment build() {
            CatalogFilterFragment_ fragment_ = new CatalogFilterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
