/*
 * Supplies the concrete artist fragment. onCreate fills the parent's preference and service fields
 * and registers for view notifications. onCreateView inflates fragment_artist unless the parent
 * returns a view. onViewCreated then triggers onViewChanged, which binds every view field,
 * attaches the follow, share and back click handlers and finally calls init(), so the parent's
 * header, pager and follow logic start with the views bound. onDestroyView clears all bound views
 * so a fragment without a view keeps none. Image clearing is rerouted, memory clearing to the UI
 * thread and cache clearing to a background thread.
 */
package com.telveza.invaluable.fragment.artist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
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

public final class ArtistFragment_
        extends ArtistFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Made the current static notifier during onCreate so this fragment registers on it, then
     * fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Root view between onCreateView and onDestroyView and null otherwise, which makes
     * internalFindViewById return null.
     */
    private View contentView_;

    /**
     * Beans keyed by class; getBean gives null for an unknown class and putBean overwrites an
     * existing entry.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ has to sit between the swap and the restore, or its registration would go to
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs after injection, so the parent's onCreate can already use the
        // services.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ArtistFragment> {

        @Override
        public ArtistFragment build() {
            // Callers get this subclass, with injection and binding; setArtist must still be
            // called on it before its view is created, since init() reads the artist.
            ArtistFragment_ fragment_ = new ArtistFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_artist only when the parent supplies no view; attachToRoot is false
        // because the fragment manager adds the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_artist, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view is dropped with the view, so a fragment kept on the back stack holds
        // none; onViewChanged rebinds them for the next view.
        contentView_ = null;
        tabLayout = null;
        viewPager = null;
        appBarLayout = null;
        collapsingToolbarLayout = null;
        title = null;
        topContentLayout = null;
        artistNameTextView = null;
        availableWorksTextView = null;
        followButton = null;
        followButtonContainer = null;
        followTextView = null;
        followIcon = null;
        progressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences get a new wrapper for each fragment, and the services come from their
        // getInstance_ factories with the activity as context.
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
        // Calls onViewChanged on this fragment once the parent has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tab_layout);
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.view_pager);
        appBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout);
        collapsingToolbarLayout = (CollapsingToolbarLayout) hasViews.internalFindViewById(R.id.collapsing_toolbar);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        topContentLayout = (LinearLayout) hasViews.internalFindViewById(R.id.top_content);
        artistNameTextView = (TextView) hasViews.internalFindViewById(R.id.artist_name);
        availableWorksTextView = (TextView) hasViews.internalFindViewById(R.id.available_works);
        // Kept as a plain View because the parent only uses it for clicks and the touch-scale
        // animation.
        followButton = hasViews.internalFindViewById(R.id.follow_bg_layout);
        followButtonContainer = (FrameLayout) hasViews.internalFindViewById(R.id.follow_layout);
        followTextView = (TextView) hasViews.internalFindViewById(R.id.follow);
        followIcon = (ImageView) hasViews.internalFindViewById(R.id.follow_icon);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
        // share and back are only needed for their click handlers, so they stay local and need no
        // clearing in onDestroyView.
        View share = hasViews.internalFindViewById(R.id.share);
        View back = hasViews.internalFindViewById(R.id.back);
        // Each handler is attached only if its view is found; if the layout lacks that id, no
        // handler is set and no error is raised.
        if (followButton != null) {
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is reported to the analytics hook before the parent handles it.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // Toggles the follow state, or queues a follow and opens sign-in when logged
                    // out.
                    ArtistFragment_.this.followArtist();
                }
            });
        }
        if (share != null) {
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ArtistFragment_.this.shareArtist();
                }
            });
        }
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ArtistFragment_.this.dismiss();
                }
            });
        }
        // init() runs last so the header, pager and follow views are already bound when it uses
        // them.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Memory clearing is posted to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ArtistFragment_.super.clearImageMemory();
            }
        }, 0);
    }

    @Override
    protected void clearImageCache() {
        // Cache clearing runs on a background thread; errors go to the default uncaught handler
        // rather than being lost.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ArtistFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
