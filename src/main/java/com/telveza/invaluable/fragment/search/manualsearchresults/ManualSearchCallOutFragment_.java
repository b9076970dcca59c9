/*
 * Adds the wiring for the search call-out fragment: onCreate fills the inherited preference and
 * service fields, onCreateView inflates the call-out layout, and onViewChanged binds the overlay,
 * tutorial box, arrow and filter icon and attaches the close and filter click handlers before
 * calling initialize to start the animations. Binding happens through a notifier that onCreate
 * installs only while it runs, so the fields are set only when onViewCreated follows onCreate and
 * onCreateView. onDestroyView sets these view fields back to null, which the background animation
 * checks to stop itself, and image-memory and image-cache clearing are moved to the main thread
 * and a background thread respectively.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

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

public final class ManualSearchCallOutFragment_
        extends ManualSearchCallOutFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Private to this instance, so the call-out's view binding cannot be triggered by another
     * fragment's view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Null before onCreateView and after onDestroyView; lookups during those times return null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Redirects the static registration in init_ to this fragment's notifier, then restores
        // the previous one once setup is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched type fails at the assignment in onViewChanged.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent is used as is; only a null result causes the call-out layout to
        // be inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_manual_search_callout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling searchCallOutLayout here is what makes the background animation cancel itself on
        // its next frame.
        searchCallOutLayout = null;
        tutorialBox = null;
        filterIcon = null;
        tutorialBoxArrow = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Dependencies come from the hosting activity, so this only works once the fragment is
        // attached.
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
        // Binding happens after the parent's onViewCreated, so that call still sees null view
        // fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class with no stored bean.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchCallOutLayout = (LinearLayout) hasViews.internalFindViewById(R.id.search_callout_layout);
        tutorialBox = (CardView) hasViews.internalFindViewById(R.id.tutorial_box);
        filterIcon = (ImageView) hasViews.internalFindViewById(R.id.filter_callout_icon);
        // Kept only as a field; no listener is attached to the arrow.
        tutorialBoxArrow = hasViews.internalFindViewById(R.id.tutorial_box_arrow);
        View view_close = hasViews.internalFindViewById(R.id.close);
        if (view_close != null) {
            view_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualSearchCallOutFragment_.this.close();
                }
            });
        }
        // A missing icon leaves it without a click handler, and the filter request can then not be
        // sent from this screen.
        if (filterIcon != null) {
            filterIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualSearchCallOutFragment_.this.showFilterOptions();
                }
            });
        }
        // Animations start only after the fields above are bound, since both use the overlay and
        // icon views.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // The parent's method is run on the main thread, after this call returns rather than
        // during it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ManualSearchCallOutFragment_.super.clearImageMemory();
            }
        }, 0);
    }

    @Override
    protected void clearImageCache() {
        // Runs on a background thread; any Throwable goes to the default uncaught exception
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    ManualSearchCallOutFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ManualSearchCallOutFragment> {

        @Override
        public ManualSearchCallOutFragment build() {
            // Creates the subclass so onCreate and onViewChanged perform the setup, and attaches
            // the builder's arguments.
            ManualSearchCallOutFragment_ fragment_ = new ManualSearchCallOutFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
