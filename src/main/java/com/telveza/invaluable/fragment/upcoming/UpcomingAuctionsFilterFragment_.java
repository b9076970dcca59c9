/*
 * Wires the auction filter screen onto UpcomingAuctionsFilterFragment by filling its preference
 * and service fields, binding its view fields and attaching click, check, focus and text listeners
 * that call its handler methods. onCreate installs this fragment's OnViewChangedNotifier as the
 * current one while init_ sets the fields and registers for view callbacks. onCreateView keeps the
 * root view, and onViewCreated then fires onViewChanged, which looks up each view through
 * internalFindViewById, attaches the listeners and finally calls init(). onDestroyView drops the
 * root and the bound view fields, so the next view creation rebinds everything. The image-clearing
 * overrides move the superclass work to the UI thread or a background thread, and FragmentBuilder_
 * creates instances with arguments attached.
 */
package com.telveza.invaluable.fragment.upcoming;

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

/**
 * Final subclass that supplies the base fragment's dependencies and views. BeanHolder stores
 * objects keyed by class, HasViews lets the binding code look views up in this fragment's root,
 * and OnViewChangedListener receives the callback that does the binding.
 */
public final class UpcomingAuctionsFilterFragment_
    extends UpcomingAuctionsFilterFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. The registration in init_ lands here only because onCreate
     * makes it the current notifier first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView. It is null before that call and after onDestroyView,
     * and then every lookup through internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Objects stored through putBean. Storing a second value under the same class replaces the
     * first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier and keeps the previous one, so the
        // registerOnViewChangedListener call inside init_ attaches to this instance rather than to
        // whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so preferences and services are already set when the base
        // class's own onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations elsewhere do not reach this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The null check lets binding code run safely while no view exists; callers then receive
        // null instead of an exception.
        return ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever view the base class returns is kept as the root.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Only when the base class returns no view is the filter layout inflated, without
        // attaching it to the container because the framework adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_manual_search_filter, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound field stops the fragment from holding a detached view
        // hierarchy. The fields are rebound on the next onViewCreated, so code must not use them
        // between these two callbacks.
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
    }

    /**
     * Called only from onCreate, while the fragment is attached, so getActivity supplies a context
     * for each dependency.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        // Registers this fragment for the single notifyViewChanged call in onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service comes from its getInstance_ factory with the activity as context, not from
        // a constructor call here.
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
        // Fires after the base class handles the new view, so onViewChanged runs once for each
        // view creation and binds against the current contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast of the stored object; a class with no stored value yields null.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id absent from the layout leaves
        // its field null, and the listener code below checks for that before use.
        upcomingAuctionsRadioButton = hasViews.internalFindViewById(R.id.upcoming_items_radio_button);
        pastAuctionsRadioButton = hasViews.internalFindViewById(R.id.past_items_radio_button);
        scrollView = hasViews.internalFindViewById(R.id.scroll_view);
        sortByTextView = hasViews.internalFindViewById(R.id.sort_by_value);
        allAuctionsRadioButton = hasViews.internalFindViewById(R.id.all_items_radio_button);
        liveAuctionsRadioButton = hasViews.internalFindViewById(R.id.live_auctions_radio_button);
        timedAuctionsRadioButton = hasViews.internalFindViewById(R.id.timed_auctions_radio_button);
        categoriesTextView = hasViews.internalFindViewById(R.id.categories_value);
        sellersTextView = hasViews.internalFindViewById(R.id.sellers_value);
        sellerLocationsTextView = hasViews.internalFindViewById(R.id.seller_locations_value);
        currencyText = hasViews.internalFindViewById(R.id.currency_text);
        currencyTextView = hasViews.internalFindViewById(R.id.currency_value);
        minAmountValue = hasViews.internalFindViewById(R.id.min_value);
        maxAmountValue = hasViews.internalFindViewById(R.id.max_value);
        dateRangeSection = hasViews.internalFindViewById(R.id.date_range_section);
        startDateTextView = hasViews.internalFindViewById(R.id.start_date_value);
        endDateTextView = hasViews.internalFindViewById(R.id.end_date_value);
        minAmountText = hasViews.internalFindViewById(R.id.min_value_text);
        maxAmountText = hasViews.internalFindViewById(R.id.max_value_text);
        price = hasViews.internalFindViewById(R.id.price_value);
        sellerStateTextView = hasViews.internalFindViewById(R.id.seller_state_value);
        stateChevronIcon = hasViews.internalFindViewById(R.id.seller_state_chevron);
        upcomingPastSection = hasViews.internalFindViewById(R.id.upcoming_past_section);
        sortBySection = hasViews.internalFindViewById(R.id.sort_by_section);
        itemTypeTitleText = hasViews.internalFindViewById(R.id.item_type_title);
        itemTypeCardView = hasViews.internalFindViewById(R.id.item_type);
        allAuctionsText = hasViews.internalFindViewById(R.id.all_auctions);
        liveAuctionsText = hasViews.internalFindViewById(R.id.live_auctions);
        timedAuctionsText = hasViews.internalFindViewById(R.id.timed_auctions);
        priceRangeTitleText = hasViews.internalFindViewById(R.id.price_range_title);
        priceRangeSection = hasViews.internalFindViewById(R.id.price_range_section);
        mainLayout = hasViews.internalFindViewById(R.id.main_layout);
        bottomSpace = hasViews.internalFindViewById(R.id.bottom_space);
        applyFiltersSection = hasViews.internalFindViewById(R.id.bottom_view);
        // These views are looked up only to attach click listeners and are not kept in fields.
        View view_upcoming_items = hasViews.internalFindViewById(R.id.upcoming_items);
        View view_past_items = hasViews.internalFindViewById(R.id.past_items);
        View view_all_items_layout = hasViews.internalFindViewById(R.id.all_items_layout);
        View view_live_auctions_layout = hasViews.internalFindViewById(R.id.live_auctions_layout);
        View view_timed_auctions_layout = hasViews.internalFindViewById(R.id.timed_auctions_layout);
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        View view_reset = hasViews.internalFindViewById(R.id.reset);
        View view_apply_filters = hasViews.internalFindViewById(R.id.apply_filters);
        View view_sort_by_layout = hasViews.internalFindViewById(R.id.sort_by_layout);
        View view_categories_layout = hasViews.internalFindViewById(R.id.categories_layout);
        View view_sellers_layout = hasViews.internalFindViewById(R.id.sellers_layout);
        View view_seller_locations_layout = hasViews.internalFindViewById(R.id.seller_locations_layout);
        View view_seller_state_layout = hasViews.internalFindViewById(R.id.seller_state_layout);
        View view_currency_layout = hasViews.internalFindViewById(R.id.currency_layout);
        View view_start_date_layout = hasViews.internalFindViewById(R.id.start_date_layout);
        View view_end_date_layout = hasViews.internalFindViewById(R.id.end_date_layout);
        // A missing view skips its listener without error; the same pattern repeats for every
        // listener below.
        if (view_upcoming_items!= null) {
            view_upcoming_items.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Records the click through HeapInternal first, then runs the handler, so
                    // every tap is captured before the handler's effects.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectUpcomingItemsOption();
                }

            });
        }
        if (view_past_items!= null) {
            view_past_items.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectPastItemsOption();
                }

            });
        }
        if (view_all_items_layout!= null) {
            view_all_items_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // The layout row calls the no-argument selectAllItems, while the radio
                    // button's check listener below calls the overload that takes the checked
                    // state.
                    selectAllItems();
                }

            });
        }
        if (view_live_auctions_layout!= null) {
            view_live_auctions_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectAuctionItems();
                }

            });
        }
        if (view_timed_auctions_layout!= null) {
            view_timed_auctions_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectBuyNowItems();
                }

            });
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    cancel();
                }

            });
        }
        if (view_reset!= null) {
            view_reset.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    reset();
                }

            });
        }
        if (view_apply_filters!= null) {
            view_apply_filters.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    applyFilters();
                }

            });
        }
        if (view_sort_by_layout!= null) {
            view_sort_by_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    changeSortValue();
                }

            });
        }
        if (view_categories_layout!= null) {
            view_categories_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectCategories();
                }

            });
        }
        if (view_sellers_layout!= null) {
            view_sellers_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectSellers();
                }

            });
        }
        if (view_seller_locations_layout!= null) {
            view_seller_locations_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectSellerLocations();
                }

            });
        }
        if (view_seller_state_layout!= null) {
            view_seller_state_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectSellerStates();
                }

            });
        }
        if (view_currency_layout!= null) {
            view_currency_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectCurrency();
                }

            });
        }
        if (view_start_date_layout!= null) {
            view_start_date_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectStartDate();
                }

            });
        }
        if (view_end_date_layout!= null) {
            view_end_date_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectEndDate();
                }

            });
        }
        // Focus listener for the minimum amount field. It passes the focus flag to scrollToBottom
        // on both gaining and losing focus.
        if (minAmountValue!= null) {
            minAmountValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {


                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    scrollToBottom(hasFocus);
                }

            });
        }
        if (upcomingAuctionsRadioButton!= null) {
            // The listener is attached through HeapInternal, which instruments the callback. It
            // runs on every checked change of this button, checking or unchecking, and each time
            // calls uncheckPastItems.
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(upcomingAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean visible) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, visible);
                    uncheckPastItems();
                }

            });
        }
        if (pastAuctionsRadioButton!= null) {
            // Mirror of the upcoming button: any checked change here calls uncheckUpcomingItems.
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(pastAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean visible) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, visible);
                    uncheckUpcomingItems();
                }

            });
        }
        if (allAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(allAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean visible) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, visible);
                    // The checked state, named visible here, goes straight to selectAllItems, so
                    // the handler receives both true and false transitions.
                    selectAllItems(visible);
                }

            });
        }
        if (liveAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(liveAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean visible) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, visible);
                    // Forwards the checked state to selectAuctionItems in the same way as the
                    // all-items button.
                    selectAuctionItems(visible);
                }

            });
        }
        if (timedAuctionsRadioButton!= null) {
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(timedAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean visible) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, visible);
                    // Forwards the checked state to selectBuyNowItems.
                    selectBuyNowItems(visible);
                }

            });
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(timedAuctionsRadioButton, new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean visible) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, visible);
                    selectBuyNowItems(visible);
                }

            });
        }
        {
            // Looks up the minimum value view again and casts it to TextView so a text watcher can
            // be added. It is the same view already bound to minAmountValue.
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.min_value));
            if (view!= null) {
                HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view, new TextWatcher() {


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only afterTextChanged acts, so minValueChanged runs once per completed
                        // edit, including text set from code.
                        minValueChanged();
                    }

                });
            }
        }
        {
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.max_value));
            if (view!= null) {
                HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view, new TextWatcher() {


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same pattern as the minimum field: maxValueChanged runs after each
                        // change to the maximum value text.
                        maxValueChanged();
                    }

                });
            }
        }
        // Called last, after every field and listener is in place, so init can rely on the bound
        // views and on the listeners responding to state it sets.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the superclass work to the UI thread with an empty id and no delay, so callers on
        // any thread end up clearing memory on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UpcomingAuctionsFilterFragment_.super.clearImageMemory();
            }

        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the superclass cache clearing as a background task with an empty id, no delay and
        // an empty serial key, so the caller does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    UpcomingAuctionsFilterFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // A failure in the background task is handed to the default uncaught exception
                    // handler for the current thread instead of being dropped.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builder for new instances. Arguments collected through the FragmentBuilder base are attached
     * when build is called.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, UpcomingAuctionsFilterFragment>
    {


        @Override
        public UpcomingAuctionsFilterFragment build() {
            // Creates this subclass rather than the base fragment, so the instance gets the
            // dependency setup and view binding above.
            UpcomingAuctionsFilterFragment_ fragment_ = new UpcomingAuctionsFilterFragment_();
            // Arguments are set before the fragment is returned, so they are available from
            // onCreate onward.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
