/*
 * Subclass of the first onboarding page that supplies its services, layout, view references and
 * click handlers. onCreate runs init_, which fills the inherited service fields and registers this
 * object for view callbacks. onCreateView inflates the page layout, and onViewCreated then
 * triggers onViewChanged, which binds the views and click listeners and finally calls initialize.
 * The image-clearing overrides move the parent's work onto the UI thread or a background thread,
 * and the nested builder creates instances with arguments attached.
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

public final class OnBoardingFirstFragment_
        extends OnBoardingFirstFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Collects the listeners registered during init_ and notifies them once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * A per-instance map of objects keyed by class, filled and read through putBean and getBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override

    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration inside init_ attach to it;
        // the previous notifier is restored afterwards so other objects are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services are assigned before super.onCreate, so the parent's onCreate can already use
        // them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View>

    T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed, which is why
        // onViewChanged checks its click targets for null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here only when the parent supplies no view of its own.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_onboarding_first_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references drops the destroyed view hierarchy; they are bound again in
        // the next onViewChanged.
        contentView_ = null;
        imageView = null;
        titleTextView = null;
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
        // This call drives onViewChanged, so view binding and initialize happen after the view
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OnBoardingFirstFragment_.FragmentBuilder_ builder() {
        return new OnBoardingFirstFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null here; initialize uses imageView and titleTextView without
        // checking for null.
        imageView = (ImageView) hasViews.internalFindViewById(R.id.image);
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.title);
        View view_create_account = hasViews.internalFindViewById(R.id.create_account);
        View view_sign_in = hasViews.internalFindViewById(R.id.sign_in);

        if (view_create_account != null) {
            view_create_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createAccount();
                }
            });
        }
        if (view_sign_in != null) {
            view_sign_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    signIn();
                }
            });
        }
        // Runs last so that initialize sees bound views.
        initialize();
    }

    @Override

    protected void clearImageMemory() {
        // The parent's clearing runs on the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OnBoardingFirstFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override

    protected void clearImageCache() {
        // The parent's cache clearing runs off the UI thread, and any Throwable is passed to the
        // thread's default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    OnBoardingFirstFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<OnBoardingFirstFragment_.FragmentBuilder_, OnBoardingFirstFragment> {
        @Override
        public OnBoardingFirstFragment build() {
            OnBoardingFirstFragment_ fragment_ = new OnBoardingFirstFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
