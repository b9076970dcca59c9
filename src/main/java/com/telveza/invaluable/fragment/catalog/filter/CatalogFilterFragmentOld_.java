/*
 * Binds CatalogFilterFragmentOld to its layout and services through the AndroidAnnotations runtime
 * API. onCreate briefly installs this fragment's own view notifier so init_ can register the
 * fragment as a listener and fill the service fields. onCreateView supplies the content view.
 * onViewCreated then triggers onViewChanged, which finds the views, attaches click and text
 * listeners and finally calls initialize. onDestroyView drops every view reference, and
 * FragmentBuilder_ creates instances with their argument bundle.
 */
package com.telveza.invaluable.fragment.catalog.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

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

public final class CatalogFilterFragmentOld_ extends CatalogFilterFragmentOld implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so the registration made in
        // init_ stays on this fragment's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before the view exists or after onDestroyView, so lookups in onViewChanged then
     * yield null and those listeners are skipped.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used when it returns one; otherwise the layout is inflated
        // unattached, since the fragment framework adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_catalog_filter, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Nulls the views so the fragment holds no destroyed hierarchy; the next onViewCreated
        // finds them again and attaches fresh listeners.
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        headerDivider = null;
        listTitle = null;
        keywordTextView = null;
        clearTextImageView = null;
        searchThisAuctionSection = null;
    }

    /**
     * Runs before super.onCreate, so prefs and every service field are set before any superclass
     * code can use them; each service comes from its getInstance_ with the activity.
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged, because init_ registered this fragment with onViewChangedNotifier_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Returns null for a type never passed to putBean.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> type) {
        return (T) beans_.get(type);
    }

    public <T> void putBean(Class<T> type, T instance) {
        beans_.put(type, instance);
    }

    /**
     * Any view missing from the layout comes back null, and each listener below is attached only
     * when its view exists.
     */
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        headerDivider = ((View) hasViews.internalFindViewById(R.id.header_divider));
        listTitle = ((TextView) hasViews.internalFindViewById(R.id.list_title));
        keywordTextView = ((EditText) hasViews.internalFindViewById(R.id.keyword));
        clearTextImageView = ((ImageView) hasViews.internalFindViewById(R.id.icon_clear));
        searchThisAuctionSection = ((CardView) hasViews.internalFindViewById(R.id.search_this_auction_section));
        // These views are looked up only to receive click handlers and are not kept in fields.
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_icon_search = hasViews.internalFindViewById(R.id.icon_search);
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        View view_reset = hasViews.internalFindViewById(R.id.reset);
        View view_apply_filters = hasViews.internalFindViewById(R.id.apply_filters);
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap is first reported to the analytics capture hook, then handed to the
                    // inherited action.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    back();
                }
            });
        }
        if (clearTextImageView != null) {
            clearTextImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    clearEditText();
                }
            });
        }
        if (view_icon_search != null) {
            view_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    focusKeywordTextView();
                }
            });
        }
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    cancel();
                }
            });
        }
        if (view_reset != null) {
            view_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    reset();
                }
            });
        }
        if (view_apply_filters != null) {
            view_apply_filters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    applyFilters();
                }
            });
        }

        {
            // The keyword box is found again so its watcher can refresh the clear icon after every
            // change to the text.
            View view = hasViews.internalFindViewById(R.id.keyword);
            if (view != null) {
                HeapInternal.instrument_android_widget_TextView_addTextChangedListener((TextView) view, new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        CatalogFilterFragmentOld_.this.showClearButton();
                    }
                });
            }
        }

        // Called last so the view fields and listeners exist before initialize fills the text box
        // and options.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // The superclass work runs on the UI thread with no delay and an empty task id.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CatalogFilterFragmentOld_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // The superclass cache clearing runs on a background thread; any Throwable goes to the
        // default uncaught handler instead of ending inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CatalogFilterFragmentOld_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CatalogFilterFragmentOld> {

        @Override
        public CatalogFilterFragmentOld build() {
            // Builds the concrete subclass rather than the parent so service injection and view
            // binding take place, and attaches the builder's argument bundle.
            CatalogFilterFragmentOld_ fragment_ = new CatalogFilterFragmentOld_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
