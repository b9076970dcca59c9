/*
 * Builds the auction-house search screen as a subclass of SearchAuctionHouseFragment that fills in
 * its dependencies, view fields and input handling. onCreate sets the preference and service
 * fields and registers this fragment for view callbacks. onViewCreated then triggers
 * onViewChanged, which binds the search field, results list, no-results views and clear icon. It
 * wires the back and clear clicks, list item taps and text edits to close, clearEditText,
 * auctionHouseClicked and searchSellerNameChanged, and then calls initViews. onDestroyView drops
 * the view references, and the image-clearing methods move the superclass work to the UI or a
 * background thread.
 */
package com.telveza.invaluable.fragment.upcoming.auctionhouse.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public final class SearchAuctionHouseFragment_ extends com.telveza.invaluable.fragment.upcoming.auctionhouse.search.SearchAuctionHouseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives this fragment's registration during onCreate and later calls onViewChanged on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Class-keyed storage for beans passed in through putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public SearchAuctionHouseFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // While init_ runs, this fragment's notifier is the current one, so the registration in
        // init_ targets it. The previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists, meaning before onCreateView or after
        // onDestroyView.
        return (contentView_ == null) ? null : ((T)(contentView_.findViewById(id)));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used if it supplies one; otherwise the search layout is inflated
        // without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_search_auction_house, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the root and the five bound views releases them when the view is torn down, and
        // makes later lookups return null.
        contentView_ = null;
        searchEditText = null;
        listView = null;
        noResultsIcon = null;
        noAutoCompleteResultsLayout = null;
        clearTextIcon = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Relies on getActivity, which is non-null only while attached, as it is during onCreate.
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged only after super.onViewCreated and after contentView_ was set in
        // onCreateView, so lookups succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static com.telveza.invaluable.fragment.upcoming.auctionhouse.search.SearchAuctionHouseFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> key) {
        // Gives null for a class never stored; the cast is unchecked.
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public void onViewChanged(HasViews hasViews) {
        // Any field whose id is missing from the layout stays null, and the listener setup below
        // skips it.
        searchEditText = ((EditText) hasViews.internalFindViewById(R.id.search_edit_text));
        listView = ((ListView) hasViews.internalFindViewById(R.id.auto_complete_results_list_view));
        noResultsIcon = ((ImageView) hasViews.internalFindViewById(R.id.no_results_icon));
        noAutoCompleteResultsLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.no_search_results_layout));
        clearTextIcon = ((ImageView) hasViews.internalFindViewById(R.id.icon_clear));
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // Records the click with the analytics hook, then closes the screen.
                    close();
                }

            }
            );
        }
        if (clearTextIcon!= null) {
            clearTextIcon.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    clearEditText();
                }

            }
            );
        }
        if (listView!= null) {
            // The list item position is passed on unchanged, so auctionHouseClicked must map it
            // onto whatever the adapter shows.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    HeapInternal.capture_android_widget_AdapterView_OnItemClickListener_onItemClick(view);
                    auctionHouseClicked(position);
                }

            }
            );
        }
        // Looks up the same id as searchEditText again, as a TextView, so that the text watcher
        // can be attached.
        TextView textWatcher = ((TextView) hasViews.internalFindViewById(R.id.search_edit_text));
        if (textWatcher!= null) {
            // The watcher is added through the analytics hook rather than directly on the view.
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(textWatcher, new TextWatcher() {


                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Only afterTextChanged does work. Every edit, typed or set in code, calls
                // searchSellerNameChanged once with no arguments, so that method must read the
                // current text itself.
                public void afterTextChanged(Editable editable) {
                    searchSellerNameChanged();
                }

            }
            );
        }
        // Runs after all fields and listeners are bound, so initViews sees a fully wired view.
        initViews();
    }

    protected void clearImageMemory() {
        // Posts the superclass call to the UI-thread executor with zero delay, so callers on any
        // thread are served on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                SearchAuctionHouseFragment_ .super.clearImageMemory();
            }

        }
        , 0);
    }

    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    SearchAuctionHouseFragment_ .super.clearImageCache();
                } catch (Throwable e) {
                    // Throwables from the background task are handed to the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<com.telveza.invaluable.fragment.upcoming.auctionhouse.search.SearchAuctionHouseFragment_.FragmentBuilder_, com.telveza.invaluable.fragment.upcoming.auctionhouse.search.SearchAuctionHouseFragment>
    {


        public SearchAuctionHouseFragment build() {
            com.telveza.invaluable.fragment.upcoming.auctionhouse.search.SearchAuctionHouseFragment_ fragment_ = new com.telveza.invaluable.fragment.upcoming.auctionhouse.search.SearchAuctionHouseFragment_();
            // Passes the builder's collected arguments to the new fragment; the returned value is
            // the subclass instance typed as SearchAuctionHouseFragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
