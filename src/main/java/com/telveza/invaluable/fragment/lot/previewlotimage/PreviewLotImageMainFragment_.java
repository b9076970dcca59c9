/*
 * Adds lifecycle wiring to the lot image pager fragment. onCreate sets up the services and view
 * binding, and onCreateView inflates the layout. When onViewCreated fires, the notifier calls
 * onViewChanged, which finds the pager, the indicator and the close button and then runs
 * initViews. onDestroyView drops the view references again, so each time the view is recreated the
 * views are rebound and initViews runs again. The class also keeps a bean map keyed by class,
 * moves the image-clearing hooks onto the UI thread or a background thread, and is built through
 * the nested builder.
 */
package com.telveza.invaluable.fragment.lot.previewlotimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class PreviewLotImageMainFragment_ extends PreviewLotImageMainFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the listener registration inside init_ lands on this
        // fragment's own notifier; the previous one is put back afterwards so other fragments
        // being created are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the base onCreate, so the preferences and services are already assigned when
        // the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so binding during those gaps
        // finds no views.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the base class supplies no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_preview_lot_image_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views from a destroyed hierarchy; any use of viewPager
        // before the next binding would fail.
        contentView_ = null;
        viewPagerWithIndicatorLayout = null;
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        this.prefs = new InvaluablePreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        this.asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        this.subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        this.pendingActionService = PendingActionService_.getInstance_(getActivity());
        this.service = InvaluableService_.getInstance_(getActivity());
        this.fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        this.facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged for this fragment now that contentView_ is set and its children
        // can be found.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Holds one object per class: putBean replaces an earlier one, and getBean returns null for a
     * class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The pager and indicator must exist in the layout, since initViews dereferences them
        // without a null check; only the close button is optional.
        viewPagerWithIndicatorLayout = hasViews.internalFindViewById(R.id.preview_view_pager);
        viewPager = hasViews.internalFindViewById(R.id.view_pager);
        View view_close = hasViews.internalFindViewById(R.id.close);
        if (view_close!= null) {
            view_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    close();
                }
            });
        }
        // Called last, so the pager fields are already bound when it runs.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the base memory clearing to the UI thread with an empty id and no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PreviewLotImageMainFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the base cache clearing on a background thread; any exception is handed to the
        // default uncaught-exception handler rather than being swallowed by the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PreviewLotImageMainFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, com.telveza.invaluable.fragment.lot.previewlotimage.PreviewLotImageMainFragment> {


        // Returns this subclass, so its lifecycle wiring is in place, carrying the arguments the
        // builder gathered.
        @Override
        public com.telveza.invaluable.fragment.lot.previewlotimage.PreviewLotImageMainFragment build() {
            PreviewLotImageMainFragment_ fragment_ = new PreviewLotImageMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
