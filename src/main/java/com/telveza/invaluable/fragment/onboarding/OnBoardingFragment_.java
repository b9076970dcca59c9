/*
 * Extends OnBoardingFragment by supplying its preferences, service singletons and views and
 * hooking them into the fragment lifecycle. onCreate makes this fragment's own
 * OnViewChangedNotifier current while init_ fills the dependency fields and registers the fragment
 * as a listener, then puts the previous notifier back. onCreateView keeps or inflates the content
 * view, and onViewCreated fires the notifier, so onViewChanged binds the four views and calls
 * initialize(). onDestroyView drops those view references, the two image-clearing overrides move
 * the superclass work onto the UI thread or a background executor, and FragmentBuilder_ creates
 * instances carrying arguments.
 */
package com.telveza.invaluable.fragment.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class OnBoardingFragment_
    extends OnBoardingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in first so that the registerOnViewChangedListener call inside
        // init_ lands on this fragment's notifier; restoring the previous one afterwards keeps
        // other components' registrations apart. init_ runs before super.onCreate, so the fields
        // are already set when the superclass code runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so any lookup made then yields
     * null instead of throwing.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins; the layout is inflated only when it returns
        // null, and attachToRoot is false because the fragment manager attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_onboarding, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so the superclass teardown still sees the views;
        // afterwards the fragment holds no reference to the destroyed hierarchy.
        contentView_ = null;
        titleTextView = null;
        imageView = null;
        descriptionTextView = null;
        buttonsContainer = null;
    }

    /**
     * Called from onCreate, when getActivity() already returns the host activity that every
     * getInstance_ call and the preferences need.
     */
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
        // Runs after super.onViewCreated and calls onViewChanged(this), whose lookups read
        // contentView_ set in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OnBoardingFragment_.FragmentBuilder_ builder() {
        return new OnBoardingFragment_.FragmentBuilder_();
    }

    /**
     * beans_ is keyed by class, so getBean returns null for a class never stored and putBean
     * replaces an earlier bean of the same class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T>T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T>void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * initialize() is called only after all four fields are assigned; an id missing from the
     * layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTextView = ((TextView) hasViews.internalFindViewById(R.id.title));
        imageView = ((ImageView) hasViews.internalFindViewById(R.id.image));
        descriptionTextView = ((TextView) hasViews.internalFindViewById(R.id.description));
        buttonsContainer = hasViews.internalFindViewById(R.id.fragment_buttons_container);
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the superclass call to the UI thread with an empty id and no delay, so callers on
        // any thread get it run there.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                OnBoardingFragment_ .super.clearImageMemory();
            }
        }, 0);
    }

    @Override
    protected void clearImageCache() {
        // The superclass call runs on a background thread; any Throwable is passed to the default
        // uncaught-exception handler instead of staying inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    OnBoardingFragment_ .super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OnBoardingFragment_.FragmentBuilder_, OnBoardingFragment>
    {


        @Override
        public OnBoardingFragment build() {
            // The subclass is built rather than OnBoardingFragment so all the wiring above
            // applies; args are the ones collected by FragmentBuilder.
            OnBoardingFragment_ fragment_ = new OnBoardingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
