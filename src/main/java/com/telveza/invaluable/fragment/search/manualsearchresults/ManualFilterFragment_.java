/*
 * Extends the filter screen fragment with the wiring it depends on. During onCreate it obtains
 * preferences and services. Once the view exists it binds every view field, attaches click, focus,
 * checked-change and text listeners that forward to the parent's handler methods, and then calls
 * the parent's init. View lookups go through contentView_, which is set in onCreateView and
 * cleared in onDestroyView along with every bound field. Of the two image-clearing hooks, one runs
 * on the UI thread and the other on a background executor. builder() returns a FragmentBuilder_
 * that creates this subclass with an arguments bundle.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults;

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

public final class ManualFilterFragment_
    extends ManualFilterFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root of the fragment's view; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById returns null in both windows.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment: init_ registers the fragment with it, and onViewCreated
     * fires it to run onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind getBean and putBean; it starts empty and is filled only through
     * putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own, so the registration
        // inside init_ lands here and not on whatever notifier was active. The previous notifier
        // is put back after super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the preferences and every service field are already
        // assigned when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Guards lookups made before the view is created or after it is destroyed; every caller in
        // onViewChanged checks the result for null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView gets the first chance to supply the view; only a null result
        // falls back to inflating the filter layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_manual_search_filter, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every field bound in onViewChanged is reset, so none of them still points into the
        // destroyed hierarchy; the next onViewCreated binds them again.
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
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences get a new instance per fragment creation, and each service comes from its
        // getInstance_ factory with the host activity.
        prefs = new InvaluablePreferences_(getActivity());
        // Registers with whichever notifier is current at this moment, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        pendingActionService = PendingActionService_.getInstance_(getActivity());
        service = InvaluableService_.getInstance_(getActivity());
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged(this) only after the parent's onViewCreated returns, so the bound
        // view fields are still null while the parent handles the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a fresh builder each call; see FragmentBuilder_ for what build produces.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class never stored. putBean's signature ties each stored bean to the
        // type of its key, which is what the cast relies on.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put under the same class replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    /**
     * Runs once per new view, triggered from onViewCreated. It binds fields first, then attaches
     * listeners, and then hands control to the parent's init.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the view lacks that id; the field then stays null and the
        // matching listener wiring below is skipped.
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
        // These row and button views are needed only to attach listeners, so they stay local
        // instead of being kept in fields that onDestroyView would have to clear.
        View view_upcoming_auctions_layout = hasViews.internalFindViewById(R.id.upcoming_items);
        View view_past_auctions_layout = hasViews.internalFindViewById(R.id.past_items);
        View view_all_auctions_layout = hasViews.internalFindViewById(R.id.all_items_layout);
        View view_live_auctions_layout = hasViews.internalFindViewById(R.id.live_auctions_layout);
        View view_timed_auctions_layout = hasViews.internalFindViewById(R.id.timed_auctions_layout);
        View cancel = hasViews.internalFindViewById(R.id.cancel);
        View reset = hasViews.internalFindViewById(R.id.reset);
        View apply_filters = hasViews.internalFindViewById(R.id.apply_filters);
        View layout_sort_by_layout = hasViews.internalFindViewById(R.id.sort_by_layout);
        View view_categories_layout = hasViews.internalFindViewById(R.id.categories_layout);
        View view_sellers_layout = hasViews.internalFindViewById(R.id.sellers_layout);
        View view_seller_locations_layout = hasViews.internalFindViewById(R.id.seller_locations_layout);
        View view_seller_state_layout = hasViews.internalFindViewById(R.id.seller_state_layout);
        View view_currency_layout = hasViews.internalFindViewById(R.id.currency_layout);
        View view_start_date_layout = hasViews.internalFindViewById(R.id.start_date_layout);
        View view_end_date_layout = hasViews.internalFindViewById(R.id.end_date_layout);
        // Tapping the whole upcoming row selects the option; this is separate from the
        // checked-change listener on the radio button inside it.
        if (view_upcoming_auctions_layout!= null) {
            view_upcoming_auctions_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Each handler first reports the event through the analytics capture call,
                    // then forwards to the parent's method through the outer instance.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectUpcomingItemsOption();
                }

            });
        }
        if (view_past_auctions_layout!= null) {
            view_past_auctions_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectPastItemsOption();
                }

            });
        }
        if (view_all_auctions_layout!= null) {
            view_all_auctions_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // The no-argument selectAllItems, selectAuctionItems and selectBuyNowItems
                    // handle row taps; their boolean overloads, wired further down, handle the
                    // radio buttons' own checked changes.
                    ManualFilterFragment_.this.selectAllItems();
                }

            });
        }
        if (view_live_auctions_layout!= null) {
            view_live_auctions_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectAuctionItems();
                }

            });
        }
        if (view_timed_auctions_layout!= null) {
            view_timed_auctions_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectBuyNowItems();
                }

            });
        }
        if (cancel!= null) {
            cancel.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // cancel, reset and applyFilters are the parent's footer actions; none of them
                    // receives the tapped view.
                    ManualFilterFragment_.this.cancel();
                }

            });
        }
        if (reset!= null) {
            reset.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.reset();
                }

            });
        }
        if (apply_filters!= null) {
            apply_filters.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.applyFilters();
                }

            });
        }
        if (layout_sort_by_layout!= null) {
            layout_sort_by_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // Tapping the sort row calls changeSortValue on the parent; the chosen value
                    // is expected in sortByTextView, bound above.
                    ManualFilterFragment_.this.changeSortValue();
                }

            });
        }
        if (view_categories_layout!= null) {
            view_categories_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectCategories();
                }

            });
        }
        if (view_sellers_layout!= null) {
            view_sellers_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectSellers();
                }

            });
        }
        if (view_seller_locations_layout!= null) {
            view_seller_locations_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectSellerLocations();
                }

            });
        }
        if (view_seller_state_layout!= null) {
            view_seller_state_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectSellerStates();
                }

            });
        }
        if (view_currency_layout!= null) {
            view_currency_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectCurrency();
                }

            });
        }
        if (view_start_date_layout!= null) {
            view_start_date_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // Start and end date rows each have their own handler, so the two dates are
                    // picked independently.
                    ManualFilterFragment_.this.selectStartDate();
                }

            });
        }
        if (view_end_date_layout!= null) {
            view_end_date_layout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ManualFilterFragment_.this.selectEndDate();
                }

            });
        }
        // Only the minimum amount field gets a focus listener; scrollToBottom is called when focus
        // is gained and also when it is lost, with the flag telling which.
        if (minAmountValue!= null) {
            minAmountValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {


                public void onFocusChange(View view, boolean hasFocus) {
                    ManualFilterFragment_.this.scrollToBottom(hasFocus);
                }

            });
        }
        if (upcomingAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(upcomingAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                // Any checked change on the upcoming button, on or off, calls uncheckPastItems
                // without the checked flag; the past button mirrors this with
                // uncheckUpcomingItems.
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, checked);
                    ManualFilterFragment_.this.uncheckPastItems();
                }

            });
        }
        if (pastAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(pastAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, checked);
                    ManualFilterFragment_.this.uncheckUpcomingItems();
                }

            });
        }
        if (allAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(allAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, checked);
                    // Unlike the upcoming and past buttons, the three auction-type buttons forward
                    // the new checked state to their handlers.
                    ManualFilterFragment_.this.selectAllItems(checked);
                }

            });
        }
        if (liveAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(liveAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, checked);
                    ManualFilterFragment_.this.selectAuctionItems(checked);
                }

            });
        }
        if (timedAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(timedAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, checked);
                    ManualFilterFragment_.this.selectBuyNowItems(checked);
                }

            });
        }
        // Looks up min_value again, the same id already bound to minAmountValue, this time as a
        // TextView so the watcher can be added.
        TextView hasViews_0 = ((TextView) hasViews.internalFindViewById(R.id.min_value));
        if (hasViews_0!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(hasViews_0, new TextWatcher() {


                // Runs after each edit has been applied, so minValueChanged sees the new text; the
                // other two callbacks do nothing.
                public void afterTextChanged(Editable s) {
                    ManualFilterFragment_.this.minValueChanged();
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        // Same pattern for max_value, whose field is maxAmountValue; unlike the minimum field it
        // gets no focus listener.
        TextView hasViews_1 = ((TextView) hasViews.internalFindViewById(R.id.max_value));
        if (hasViews_1!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(hasViews_1, new TextWatcher() {


                public void afterTextChanged(Editable s) {
                    ManualFilterFragment_.this.maxValueChanged();
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        // Called last, so by the time it runs every field above is bound and every listener is
        // attached.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Hands the parent's implementation to the UI-thread executor with an empty task id and
        // zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ManualFilterFragment_.super.clearImageMemory();
            }

        }
        , 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the parent's clearImageCache on the background executor with an empty id, zero
        // delay and an empty serial, so the caller does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    ManualFilterFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Any Throwable from the parent method is passed to the default uncaught
                    // exception handler along with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builds the fragment from the arguments the base FragmentBuilder gathers; build declares the
     * parent type as its result.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ManualFilterFragment_.FragmentBuilder_, ManualFilterFragment>
    {


        @Override
        public ManualFilterFragment build() {
            // Creates this subclass and not the parent, so the service setup, view binding and
            // listeners above take effect.
            ManualFilterFragment_ fragment_ = new ManualFilterFragment_();
            // args is the bundle accumulated by the base FragmentBuilder.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
