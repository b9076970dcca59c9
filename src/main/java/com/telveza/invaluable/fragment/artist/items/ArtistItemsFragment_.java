/*
 * Builds the artist-items list screen on top of the ArtistItemsFragment base class. onCreate runs
 * init_ first, which fills the service and preference fields and registers the fragment for view
 * callbacks. onCreateView then supplies contentView_, and onViewCreated fires the notifier so that
 * onViewChanged finds the pull-to-refresh view, the list and the up arrow inside contentView_
 * before calling init. onDestroyView drops those references, so they are usable only between
 * onViewChanged and the next onDestroyView. Clearing image memory is moved to the main thread, and
 * clearing the image cache to a background task.
 */
package com.telveza.invaluable.fragment.artist.items;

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

/**
 * Generated subclass of ArtistItemsFragment: injects the services and the list views. setArtist
 * must be called before the view is created, because init loads that artist's lots.
 */
public final class ArtistItemsFragment_
    extends ArtistItemsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance: onCreate makes it current so the listener added in init_
     * lands here, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class; a second put for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root of this fragment's view tree; internalFindViewById searches only below it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while init_ runs attach to this fragment's notifier; the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the base class already sees prefs and every service
        // filled in.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Put back right after super.onCreate, so listeners registered later elsewhere do not land
        // on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result, and an id absent from the layout yields null.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class is used as is; the default layout is inflated only
        // when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_artist_items, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view fields after super keeps the fragment from holding a destroyed view
        // tree while the instance lives on; the next onViewChanged binds them again.
        super.onDestroyView();
        contentView_ = null;
        pullToRefreshView = null;
        recyclerView = null;
        upButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // A new preferences wrapper is created on every onCreate, bound to the host activity.
        prefs = new InvaluablePreferences_(getActivity());
        // Registers on the notifier that onCreate has just made current, which is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service is looked up through the host activity, so this code relies on the fragment
        // being attached when onCreate runs.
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
        // Fires after the base onViewCreated has finished and calls onViewChanged on this
        // fragment, with contentView_ already set by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for callers: set arguments on the returned builder, then call build.
     */
    public static ArtistItemsFragment_.FragmentBuilder_ builder() {
        return new ArtistItemsFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        // Returns null when no bean of that class has been put.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout stays null and gets no listener.
        pullToRefreshView = hasViews.internalFindViewById(R.id.pull_to_refresh);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        upButton = hasViews.internalFindViewById(R.id.up_arrow);
        if (upButton != null) {
            upButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Reports the click to HeapInternal before the fragment acts on it.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ArtistItemsFragment_.this.scrollToTop();
                }
            });
        }
        // Runs after every view above is bound and every listener attached.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Hands the base implementation to the main thread with no delay; this override returns
        // without waiting for it to run.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ArtistItemsFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the base implementation as a background task with no delay, so a caller on the main
        // thread is not blocked.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ArtistItemsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Passes anything thrown to the default uncaught-exception handler, together
                    // with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ArtistItemsFragment_.FragmentBuilder_, ArtistItemsFragment>
    {

        @Override
        public ArtistItemsFragment build() {
            // The underscore subclass is created even though the declared type is the base class,
            // so injection and view binding still take place.
            ArtistItemsFragment_ fragment_ = new ArtistItemsFragment_();
            // args holds what was set on the builder; setting it before the fragment is added
            // keeps it readable through getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
