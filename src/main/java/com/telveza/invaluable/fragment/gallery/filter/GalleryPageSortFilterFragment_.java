/*
 * Subclass that wires GalleryPageSortFilterFragment into the AndroidAnnotations runtime. onCreate
 * installs the preferences and service singletons before the base onCreate. onViewCreated fires
 * onViewChanged, which binds the list, attaches click listeners for cancel, reset, apply and row
 * selection, and then calls init. onDestroyView drops the view references. A nested builder
 * creates instances carrying fragment arguments, and the image-clearing hooks are moved onto the
 * UI thread and a background executor.
 */
package com.telveza.invaluable.fragment.gallery.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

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

public final class GalleryPageSortFilterFragment_ extends GalleryPageSortFilterFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While the swapped-in notifier is current, init_ registers this fragment with it. It is
        // restored afterwards, so only this fragment's onViewCreated triggers onViewChanged here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view exists, that is, before onCreateView or after
        // onDestroyView.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // This layout is inflated only when the base onCreateView produced no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_invaluable, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the list reference lets the old view hierarchy be freed while the fragment
        // instance stays alive.
        contentView_ = null;
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        // Ties this fragment to the notifier installed in onCreate, which onViewCreated later
        // fires.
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
        // Starts onViewChanged with this fragment as the view source, so lookups go through
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Keyed by class. getBean returns null for an unknown class, and putBean overwrites an earlier
     * entry.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null, and a listener is attached only to views that were found.
        // card_my_auctions calls cancel, sale_price calls reset, and arrow_left calls
        // applyFilters.
        listView = (ListView) hasViews.internalFindViewById(R.id.load_progress);
        View view_card_my_auctions = hasViews.internalFindViewById(R.id.card_my_auctions);
        View view_sale_price = hasViews.internalFindViewById(R.id.sale_price);
        View view_arrow_left = hasViews.internalFindViewById(R.id.arrow_left);
        if (view_card_my_auctions != null) {
            view_card_my_auctions.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    GalleryPageSortFilterFragment_.this.cancel();
                }
            });
        }
        if (view_sale_price != null) {
            view_sale_price.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    GalleryPageSortFilterFragment_.this.reset();
                }
            });
        }
        if (view_arrow_left != null) {
            view_arrow_left.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    GalleryPageSortFilterFragment_.this.applyFilters();
                }
            });
        }
        if (listView != null) {
            // The clicked row position goes straight to listViewItemClicked, which uses it as an
            // index into GALLERY_SORT_OPTIONS.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    GalleryPageSortFilterFragment_.this.listViewItemClicked(i);
                }
            });
        }
        // init is called last because it sets the adapter on listView, which must already be
        // bound.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the base clearImageMemory to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                GalleryPageSortFilterFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Clears the image cache on a background thread. A throwable is handed to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    GalleryPageSortFilterFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Creates the subclass with the arguments gathered by FragmentBuilder and returns it as the
     * base fragment type.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, GalleryPageSortFilterFragment> {

        @Override
        public GalleryPageSortFilterFragment build() {
            GalleryPageSortFilterFragment_ fragment_ = new GalleryPageSortFilterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
