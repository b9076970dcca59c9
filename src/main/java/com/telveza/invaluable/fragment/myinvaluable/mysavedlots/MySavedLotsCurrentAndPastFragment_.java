/*
 * Subclass of MySavedLotsCurrentAndPastFragment that supplies its services and preferences,
 * inflates its layout and binds its views and click handler. In onCreate it installs its own
 * view-change notifier, fills the service fields and registers itself as a listener, runs the
 * parent's onCreate, then restores the previous notifier. Once the view exists, onViewCreated
 * fires that notifier, so onViewChanged looks up each view in contentView_, wires the
 * recommended-lots button and finally calls init(). onDestroyView drops every view reference. The
 * two image-clearing overrides move the parent's work onto the UI thread or a background thread.
 */
package com.telveza.invaluable.fragment.myinvaluable.mysavedlots;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public final class MySavedLotsCurrentAndPastFragment_
    extends MySavedLotsCurrentAndPastFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; it is null before onCreateView runs and after
     * onDestroyView.
     */
    private View contentView_;
    /**
     * Owned by this instance, so listeners registered during init_ reach this fragment's view
     * changes and no other fragment's.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one and returns the one it
        // displaced, so registerOnViewChangedListener inside init_ attaches to
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first, so preferences and services are already assigned when the parent's
        // onCreate runs.
        super.onCreate(savedInstanceState);
        // Puts back whatever notifier was current before, so later registrations elsewhere do not
        // land on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view yet or it has been destroyed;
        // onViewChanged must cope with null results.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built by the parent takes precedence; the layout is inflated only when the parent
        // returns null. attachToRoot is false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_saved_lots_current_and_past, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so these references are cleared here; the next
        // onViewChanged assigns them again.
        contentView_ = null;
        progressBar = null;
        recyclerView = null;
        emptyLayout = null;
        noSavedLotsIcon = null;
        noSavedLotsTextView = null;
        viewRecommendedLotsButton = null;
        pullToRefreshView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs inside onCreate, when the fragment is already attached, so getActivity() gives the
        // context each getInstance_ needs.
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
        // Fires onViewChanged with this fragment as HasViews; contentView_ is set by now, so the
        // lookups search the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MySavedLotsCurrentAndPastFragment_.FragmentBuilder_ builder() {
        return new MySavedLotsCurrentAndPastFragment_.FragmentBuilder_();
    }

    /**
     * One bean per class key; putBean with a key already present replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * @return the bean instance if exists, else null.
     */
    @Override
    public <T> T getBean(Class<T> classType) {
        // Unchecked cast of whatever was stored under classType; null when nothing was stored.
        return ((T) beans_.get(classType));
    }

    @Override
    public <T> void putBean(Class<T> classType, T bean) {
        beans_.put(classType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout has no view with that id. A view of a different
        // type makes the cast throw ClassCastException.
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        emptyLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        noSavedLotsIcon = ((ImageView) hasViews.internalFindViewById(R.id.empty_icon));
        noSavedLotsTextView = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        viewRecommendedLotsButton = ((Button) hasViews.internalFindViewById(R.id.view_recommended_lots));
        pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_to_refresh));
        // The click listener is attached only when the button exists in the inflated layout.
        if (viewRecommendedLotsButton!= null) {
            viewRecommendedLotsButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Reports the click to Heap analytics, then forwards it to
                    // viewRecommendedLots().
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MySavedLotsCurrentAndPastFragment_.this.viewRecommendedLots();
                }

            });
        }
        // Called last, after every view field is assigned, so init() sees the bound views.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Runs the parent's clearImageMemory as a UI-thread task with an empty id and no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MySavedLotsCurrentAndPastFragment_.super.clearImageMemory();
            }

        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the parent's clearImageCache on a background executor task with an empty id, no
        // delay and an empty serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    MySavedLotsCurrentAndPastFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Any failure is handed to the process-wide default handler, so it is not
                    // silently dropped on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MySavedLotsCurrentAndPastFragment_.FragmentBuilder_, MySavedLotsCurrentAndPastFragment>
    {


        @Override
        public MySavedLotsCurrentAndPastFragment build() {
            MySavedLotsCurrentAndPastFragment_ fragment_ = new MySavedLotsCurrentAndPastFragment_();
            // Arguments gathered on the builder become the new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
