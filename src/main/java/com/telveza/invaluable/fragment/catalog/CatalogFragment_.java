/*
 * Wires dependencies, views and click handlers into CatalogFragment around the fragment lifecycle.
 * onCreate makes this instance's notifier the current one, so init_ can register the fragment as a
 * view-change listener while it fills the preference and service fields. onCreateView keeps the
 * root view, and onViewCreated fires the notifier. onViewChanged then looks up views through
 * internalFindViewById, attaches click listeners and calls initViews. onDestroyView drops the view
 * references, and the two image-cleanup overrides run the parent's work on the UI thread or on a
 * background executor.
 */
package com.telveza.invaluable.fragment.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

public final class CatalogFragment_
    extends CatalogFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_ (this fragment) and is fired from onViewCreated each
     * time a view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, internalFindViewById
     * returns null for every id.
     */
    private View contentView_;
    /**
     * Bean storage keyed by class: getBean returns null for a class never put, and putting the
     * same class again replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared current notifier, so the registration inside init_
        // lands in onViewChangedNotifier_; restoring the previous one afterwards keeps later
        // registrations elsewhere out of this fragment's notifier. init_ runs before
        // super.onCreate, so the parent already sees filled service fields.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; only when it returns null is fragment_catalog
        // inflated, with attachToRoot false because the fragment manager attaches the returned
        // view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_catalog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the root and every bound view lets the view tree be collected while the fragment
        // instance lives on; the next onViewChanged assigns them again.
        contentView_ = null;
        recyclerView = null;
        floatingActionButton = null;
        progressBar = null;
        pullToRefreshView = null;
        catalogTitle = null;
        registrationStatus = null;
        registrationBuffer = null;
        shareCatalogButton = null;
        actionBar = null;
        upButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Each dependency is built from getActivity(), which is called here during onCreate.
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
        // Runs after the parent's onViewCreated, so code there still sees the view fields from
        // before binding (null on the first creation).
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CatalogFragment_.FragmentBuilder_ builder() {
        return new CatalogFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null for that field; an id bound to a different widget type would
        // make the cast throw ClassCastException.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        floatingActionButton = ((FloatingActionButton) hasViews.internalFindViewById(R.id.up_arrow));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh));
        catalogTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        registrationStatus = ((Button) hasViews.internalFindViewById(R.id.registration_status));
        registrationBuffer = hasViews.internalFindViewById(R.id.registration_buffer);
        shareCatalogButton = ((ImageView) hasViews.internalFindViewById(R.id.share_catalog));
        actionBar = ((CardView) hasViews.internalFindViewById(R.id.action_bar));
        // The back view is kept only in this local, because it is needed just for its click
        // listener.
        View view_back = hasViews.internalFindViewById(R.id.back);
        // Each listener is attached only when its view exists. A click first reports the view to
        // HeapInternal, then calls the matching parent method.
        if (floatingActionButton!= null) {
            floatingActionButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.
                        capture_android_view_View_OnClickListener_onClick(view)
                    ;
                    CatalogFragment_.this.scrollToTop();
                }

            }
            );
        }
        if (shareCatalogButton!= null) {
            shareCatalogButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.
                        capture_android_view_View_OnClickListener_onClick(view)
                    ;
                    CatalogFragment_.this.shareCatalog();
                }

            }
            );
        }
        if (registrationStatus!= null) {
            registrationStatus.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.
                        capture_android_view_View_OnClickListener_onClick(view)
                    ;
                    CatalogFragment_.this.registerToBid();
                }

            }
            );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.
                        capture_android_view_View_OnClickListener_onClick(view)
                    ;
                    CatalogFragment_.this.backPressed();
                }

            }
            );
        }
        // upButton and floatingActionButton end up referring to the same up_arrow view.
        upButton = floatingActionButton;
        // Called last, so every view field and click listener is already in place when the parent
        // sets up its views.
        initViews();
    }

    protected void clearImageMemory() {
        // Posts the parent's clearImageMemory to the UI thread with an empty id and no delay, so
        // callers on any thread end up running it there.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CatalogFragment_.super.clearImageMemory();
            }
        }
        , 0L);
    }

    protected void clearImageCache() {
        // Runs the parent's clearImageCache as a background task with empty id and serial and no
        // delay. Any Throwable is handed to the default uncaught-exception handler rather than
        // thrown out of execute.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CatalogFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CatalogFragment_.FragmentBuilder_, CatalogFragment>
    {


        @Override
        public CatalogFragment build() {
            // Instantiates this subclass, not the parent, so the lifecycle wiring above applies,
            // and attaches the arguments bundle collected by FragmentBuilder.
            CatalogFragment_ fragment_ = new CatalogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
