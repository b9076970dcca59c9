/*
 * Concrete fragment that does the lifecycle wiring for LotDetailsFragment. In onCreate it copies
 * the preferences and services from the activity into inherited fields and registers itself for
 * view-change notification. onCreateView inflates the details layout, and onViewCreated triggers
 * onViewChanged, which looks up every section view, hooks the back button to dismiss and finally
 * calls initialize. onDestroyView drops all view references so the next onViewChanged can bind
 * fresh ones. It also moves the image-clearing calls onto the UI or a background thread, keeps a
 * per-class bean map, and provides a builder that creates this subclass.
 */
package com.telveza.invaluable.fragment.lot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class LotDetailsFragment_
    extends LotDetailsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. Listeners registered during init_ go into it, and it fires
     * once per onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped to this instance's one so that
        // registerOnViewChangedListener inside init_ lands here. The previous notifier is restored
        // afterwards, so fragments created elsewhere are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields are already set when the base class's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups at those times give
        // null instead of failing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins. The layout is inflated only when that is null,
        // with attachToRoot false so the fragment framework attaches it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_lot_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, for example on the back stack. Clearing the
        // references stops it holding a destroyed view tree; onViewChanged rebinds them on the
        // next onCreateView.
        contentView_ = null;
        descriptionLayout = null;
        descriptionTextView = null;
        conditionLayout = null;
        conditionTextView = null;
        notesLayout = null;
        notesTextView = null;
        dimensionsLayout = null;
        dimensionsTextView = null;
        artistLayout = null;
        artistTextView = null;
        mediumLayout = null;
        mediumTextView = null;
        circulationLayout = null;
        circulationTextView = null;
        provenanceLayout = null;
        provenanceTextView = null;
        exhibitedLayout = null;
        exhibitedTextView = null;
        literatureLayout = null;
        literatureTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Each assignment fills a field inherited from the base fragment with an instance obtained
        // from the activity. getActivity() must be non-null here, which holds in onCreate.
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
        // Fires only after the base onViewCreated, when contentView_ is set, so every
        // internalFindViewById in onViewChanged searches the new view.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null, and a view of another type makes the cast throw
        // ClassCastException.
        descriptionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.description_layout));
        descriptionTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_description));
        conditionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.condition_layout));
        conditionTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_condition));
        notesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.notes_layout));
        notesTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_notes));
        dimensionsLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.dimensions_layout));
        dimensionsTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_dimensions));
        artistLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.artist_layout));
        artistTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_artist));
        mediumLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.medium_layout));
        mediumTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_medium));
        circulationLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.circulation_layout));
        circulationTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_circulation));
        provenanceLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.provenance_layout));
        provenanceTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_provenance));
        exhibitedLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.exhibited_layout));
        exhibitedTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_exhibited));
        literatureLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.literature_layout));
        literatureTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_literature));
        // The back control is optional in the layout. Without it nothing is wired, and dismiss has
        // no caller here.
        View view = hasViews.internalFindViewById(R.id.back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailsFragment_.this.dismiss();
                }
            });
        }
        // Must stay last, because initialize reads every section field assigned above. It also
        // requires setLot to have been called before the view was created.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the base implementation to the UI thread with no delay and an empty task id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LotDetailsFragment_.super.clearImageMemory();
            }

        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the base implementation on a background thread. Any Throwable is handed to the
        // thread's default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    LotDetailsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T>T getBean(Class<T> clazz) {
        // The cast is unchecked, so a bean stored under a mismatched class surfaces as a
        // ClassCastException at the caller. An unknown class returns null.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T>void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz,bean);
    }

    /**
     * Holds one bean per class key, so a second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * The builder creates the subclass, so the view binding above takes effect. Only builder
     * arguments are passed through, which means the lot must still be supplied with setLot.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LotDetailsFragment>
    {


        @Override
        public LotDetailsFragment build() {
            LotDetailsFragment_ fragment_ = new LotDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
