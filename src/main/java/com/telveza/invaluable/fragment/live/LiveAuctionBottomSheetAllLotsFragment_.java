/*
 * Sets up a live-auction "all lots" fragment through AndroidAnnotations: it fills the service and
 * preference fields, supplies the layout when the parent class returns no view, binds the view
 * fields once the view exists, and points both "live now" click targets at scrollToLiveItem. The
 * calls run in this order. onCreate makes this fragment's notifier the current one while init_
 * registers the fragment on it. onViewCreated then fires that notifier, which runs onViewChanged,
 * which looks up each view through internalFindViewById and finally calls init(). onDestroyView
 * drops every view reference, and the two image-clearing overrides move the parent's work onto the
 * UI thread or a background task.
 */
package com.telveza.invaluable.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class LiveAuctionBottomSheetAllLotsFragment_ extends LiveAuctionBottomSheetAllLotsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment. onCreate makes it current only while init_ runs, so the
     * registerOnViewChangedListener call there attaches the fragment to this notifier and not to
     * another one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, and the last line puts that one back.
        // Registrations made by other components outside this window are therefore left alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups made then
        // return null instead of throwing.
        return (T) ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The parent class may build the view itself. This layout is inflated only when it returns
        // null, with attachToRoot false so the container is left for the fragment machinery to
        // attach.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_live_bottom_sheet_all_lots, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These are the same fields onViewChanged assigns. Clearing them stops the fragment
        // holding a destroyed view tree, and they are bound again the next time a view is created.
        this.contentView_ = null;
        recyclerView = null;
        emptyLayout = null;
        bottomSheetEmptyText = null;
        progressBar = null;
        liveLotNumberTextView = null;
        liveNowButton = null;
        liveNowTappableArea = null;
        upArrow = null;
    }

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
        // Runs after the parent's onViewCreated and calls back into onViewChanged, so the view
        // fields are filled and init() runs only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null when nothing was stored under the key. The cast is unchecked.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        emptyLayout = hasViews.internalFindViewById(R.id.bottom_sheet_empty_layout);
        bottomSheetEmptyText = hasViews.internalFindViewById(R.id.bottom_sheet_empty_text);
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        liveLotNumberTextView = hasViews.internalFindViewById(R.id.live_lot_number);
        liveNowButton = hasViews.internalFindViewById(R.id.live_now_button);
        liveNowTappableArea = hasViews.internalFindViewById(R.id.accessbility_tappable_live_now_area);
        upArrow = hasViews.internalFindViewById(R.id.up_arrow);
        // internalFindViewById yields null if the id is missing or no view exists, so listeners
        // are attached only to views that were found.
        if (liveNowButton!= null) {
            liveNowButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        scrollToLiveItem();
                    }
                }
            );
        }
        if (liveNowTappableArea!= null) {
            liveNowTappableArea.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        scrollToLiveItem();
                    }
                }
            );
        }
        // Called last, so init() can rely on every view field above having been assigned.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Hands the parent's clearImageMemory to the UI thread executor with zero delay instead of
        // calling it directly.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LiveAuctionBottomSheetAllLotsFragment_.super.clearImageMemory();
            }
        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // Runs the parent's clearImageCache as a background task with zero delay, off the calling
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LiveAuctionBottomSheetAllLotsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // A failure in the background task goes to the thread's default
                    // uncaught-exception handler rather than being swallowed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_,LiveAuctionBottomSheetAllLotsFragment>
    {


        @Override
        public LiveAuctionBottomSheetAllLotsFragment build() {
            // Builds the subclass rather than the parent, so the injection and view binding above
            // take effect, and attaches the builder's accumulated args as the fragment's
            // arguments.
            LiveAuctionBottomSheetAllLotsFragment_ fragment_ = new LiveAuctionBottomSheetAllLotsFragment_();

            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
