/*
 * Wires the sheet fragment to its collaborators and views. onCreate fills the service fields and
 * registers for view-change notices, and onViewCreated then triggers onViewChanged. That method
 * binds each view by id, attaches click handlers that route to the select methods, and finally
 * calls init(). Beans are kept in a class-keyed map, image clearing is moved onto the UI thread or
 * a background executor, and onDestroyView drops every view reference. Instances come from the
 * nested builder, which passes its arguments through setArguments.
 */
package com.telveza.invaluable.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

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
 * Create this class through builder(); the view binding and the init() call live here, not in the
 * base class.
 */
public final class MainLiveAuctionMainBottomSheetFragment_ extends MainLiveAuctionMainBottomSheetFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; onCreate swaps it in as the current one so the listener registered in
     * init_ is attached to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView; it is null before that call and after onDestroyView,
     * and view lookups then return null.
     */
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_ so that registerOnViewChangedListener attaches to this
        // fragment's notifier; the previous notifier is restored afterwards so other components
        // keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class's view when it supplies one, otherwise inflates the bottom-sheet
        // layout without attaching it to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_live_bottom_sheet_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed view hierarchy be released, and it makes the layout
        // listener in init() return early on a null button.
        contentView_ = null;
        cardView = null;
        itemCountTextView = null;
        allLotsButton = null;
        myBidsButton = null;
        savedLotsButton = null;
        savedLotsText = null;
        viewPager = null;
        divider = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Services come from shared getInstance_ lookups on the activity and are set before
        // super.onCreate runs.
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
        // Fires onViewChanged now that the root view exists, so lookups through
        // internalFindViewById can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MainLiveAuctionMainBottomSheetFragment_.FragmentBuilder_ builder() {
        return new MainLiveAuctionMainBottomSheetFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null for a class that was never stored.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, and the checks below then skip attaching that
        // listener.
        cardView = ((CardView) hasViews.internalFindViewById(R.id.card_view));
        itemCountTextView = ((TextView) hasViews.internalFindViewById(R.id.item_count));
        allLotsButton = ((TextView) hasViews.internalFindViewById(R.id.all_lots));
        myBidsButton = ((TextView) hasViews.internalFindViewById(R.id.my_bids));
        savedLotsButton = ((LinearLayout) hasViews.internalFindViewById(R.id.saved_lots));
        savedLotsText = ((TextView) hasViews.internalFindViewById(R.id.saved_lots_text));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.view_pager));
        divider = hasViews.internalFindViewById(R.id.divider);
        if (itemCountTextView!= null) {
            itemCountTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click is reported to the analytics library before the handler runs.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MainLiveAuctionMainBottomSheetFragment_.this.expandDrawer();
                }
            }
            );
        }
        if (allLotsButton!= null) {
            allLotsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MainLiveAuctionMainBottomSheetFragment_.this.selectAllLots();
                }
            }
            );
        }
        if (myBidsButton!= null) {
            myBidsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MainLiveAuctionMainBottomSheetFragment_.this.selectBids();
                }
            }
            );
        }
        if (savedLotsButton!= null) {
            savedLotsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MainLiveAuctionMainBottomSheetFragment_.this.selectSavedLots();
                }
            }
            );
        }
        // Called last so that init() sees every bound view and listener.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the base clearing to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainLiveAuctionMainBottomSheetFragment_.super.clearImageMemory();
            }
        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // Runs the base cache clearing off the main thread; any throwable is passed to the default
        // uncaught-exception handler instead of being lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MainLiveAuctionMainBottomSheetFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MainLiveAuctionMainBottomSheetFragment_.FragmentBuilder_, MainLiveAuctionMainBottomSheetFragment>
    {


        @Override
        public MainLiveAuctionMainBottomSheetFragment build() {
            MainLiveAuctionMainBottomSheetFragment_ fragment_ = new MainLiveAuctionMainBottomSheetFragment_();
            // args is the bundle built up by the library builder, attached before the fragment is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
