/*
 * Connects the lots sort and filter fragment to its services and to the views of
 * fragment_lots_filter_sort. onCreate fills the preferences and service fields and registers the
 * fragment on its own view-change notifier. onViewCreated fires that notifier, and onViewChanged
 * binds the list and routes the cancel, reset and apply_filters buttons to cancel, reset and
 * applyFilters. It also sends list row clicks to listViewItemClicked and then runs init.
 * onDestroyView clears the root and the list, so nothing points into a destroyed view until the
 * next onViewCreated binds them again.
 */
package com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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
 * Generated subclass of LotsSortFilterFragment: injects the services and the sort list.
 * setSectionType and setCurrentSort must be called before the view is created.
 */
public final class LotsSortFilterFragment_
    extends LotsSortFilterFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This notifier is current only during onCreate. It collects this fragment's registration from
     * init_ and is fired once per onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class. A repeated putBean for one class overwrites the old bean, and a
     * missing class reads back as null from getBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root of the inflated layout and the only place internalFindViewById searches.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while init_ runs attach to this fragment's notifier; the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The fields are injected before super.onCreate runs, so the superclass's onCreate already
        // sees them set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: a type mismatch surfaces as ClassCastException at the caller's
        // assignment, such as the AdapterView lookup in onViewChanged.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_lots_filter_sort is inflated only when the superclass returns no view.
        // attachToRoot false leaves adding it to the container to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_lots_filter_sort, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root and the list are cleared, matching the single view field bound in
        // onViewChanged.
        contentView_ = null;
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // init_ runs from onCreate, so getActivity is the attached activity here. A fresh
        // preferences object is created each time, and each service is fetched with its
        // getInstance_.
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
        // Must follow onCreateView, which set contentView_; before that, every lookup in
        // onViewChanged would return null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LotsSortFilterFragment_.FragmentBuilder_ builder() {
        return new LotsSortFilterFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout stays null and gets no listener.
        listView = hasViews.internalFindViewById(R.id.list);
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Each click is first recorded by Heap, then handed to the fragment's handler.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotsSortFilterFragment_.this.cancel();
                }
            });
        }
        View view_reset = hasViews.internalFindViewById(R.id.reset);
        if (view_reset != null) {
            view_reset.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotsSortFilterFragment_.this.reset();
                }
            });
        }
        View view_apply_filters = hasViews.internalFindViewById(R.id.apply_filters);
        if (view_apply_filters != null) {
            view_apply_filters.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotsSortFilterFragment_.this.applyFilters();
                }
            });
        }
        // The same id as listView is looked up again as an AdapterView. The view with id list must
        // therefore be an AdapterView, or this assignment throws ClassCastException.
        AdapterView<?> view_list_items = hasViews.internalFindViewById(R.id.list);
        if (view_list_items != null) {
            view_list_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the row position reaches listViewItemClicked; the row id and the parent
                    // are not passed on. Tapping the third row, for example, calls
                    // listViewItemClicked(2).
                    HeapInternal.capture_android_widget_AdapterView_OnItemClickListener_onItemClick(view);
                    LotsSortFilterFragment_.this.listViewItemClicked(position);
                }
            });
        }
        // Runs after every view above is bound and every listener attached.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // The superclass's clearImageMemory is sent to the UI thread with zero delay, whatever
        // thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LotsSortFilterFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // The superclass's clearImageCache runs on a BackgroundExecutor worker, and this call does
        // not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LotsSortFilterFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // A Throwable from the worker goes to the default uncaught exception handler,
                    // together with the worker thread, instead of being dropped.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LotsSortFilterFragment_.FragmentBuilder_, LotsSortFilterFragment>
    {

        @Override
        public LotsSortFilterFragment build() {
            // build returns the base type but creates this subclass, which does the injection and
            // view binding. The builder's args become the fragment's arguments.
            LotsSortFilterFragment_ fragment_ = new LotsSortFilterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
