/*
 * Subclass that wires BuyNowConfirmAndPayFragment into the AndroidAnnotations runtime. onCreate
 * installs the preferences and service singletons. onCreateView supplies a layout when the base
 * class returns none. onViewCreated fires onViewChanged, which binds the four view fields by id
 * and then starts initViews. onDestroyView drops the view references. A nested builder creates
 * instances carrying fragment arguments, and the two image-clearing hooks are moved onto the UI
 * thread and a background executor.
 */
package com.telveza.invaluable.fragment.gallery.confirmandpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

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

public final class BuyNowConfirmAndPayFragment_ extends BuyNowConfirmAndPayFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier, so the registerOnViewChangedListener
        // call inside init_ attaches this fragment to its own notifier. The previous notifier is
        // restored afterwards so other components are not affected. init_ runs before
        // super.onCreate, so the services are already set when the base onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so every lookup
        // returns null.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout below is inflated only when the base class returned no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_catalog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the detached view hierarchy be released while the fragment instance
        // lives on.
        contentView_ = null;
        mainLayout = null;
        progressBar = null;
        lotTitle = null;
        lotImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        // Registers on the notifier that onCreate installed, so notifyViewChanged in onViewCreated
        // reaches onViewChanged.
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
        // Passes this fragment as the HasViews, so the id lookups in onViewChanged search
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Beans are keyed by class. getBean returns null for a class never put, and putBean replaces
     * any earlier bean of the same class.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null.
        mainLayout = (ScrollView) hasViews.internalFindViewById(R.id.material_clock_period_toggle);
        progressBar = (FrameLayout) hasViews.internalFindViewById(R.id.rectangles);
        lotTitle = (TextView) hasViews.internalFindViewById(R.id.main);
        lotImage = (ImageView) hasViews.internalFindViewById(R.id.lot_provenance);
        // Runs only after all four fields are bound, because the request callbacks write to
        // mainLayout, progressBar, lotTitle and lotImage.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the base clearImageMemory to the UI thread with zero delay, so it can be called
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BuyNowConfirmAndPayFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the base clearImageCache off the UI thread. Any throwable is passed to the default
        // uncaught-exception handler instead of ending inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BuyNowConfirmAndPayFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * build creates the subclass instance and attaches the arguments collected by FragmentBuilder,
     * while callers receive the base type.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BuyNowConfirmAndPayFragment> {

        @Override
        public BuyNowConfirmAndPayFragment build() {
            BuyNowConfirmAndPayFragment_ fragment_ = new BuyNowConfirmAndPayFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
