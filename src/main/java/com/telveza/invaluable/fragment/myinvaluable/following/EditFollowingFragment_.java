/*
 * Builds the screen for editing followed items through AndroidAnnotations. onCreate installs this
 * fragment's own notifier, injects the preferences and services in init_, and registers the
 * fragment as its own view listener. onCreateView supplies the root view, and onViewCreated then
 * fires onViewChanged. That method binds the views, wires the cancel and save clicks and calls
 * initialize. onDestroyView drops every view reference, so each new view is bound afresh. Image
 * memory clearing is moved to the UI thread and cache clearing to a background thread.
 */
package com.telveza.invaluable.fragment.myinvaluable.following;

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
 * Generated subclass of EditFollowingFragment: injects the services and the views of
 * fragment_following_edit. The section and its items must be set before the view is created.
 */
public final class EditFollowingFragment_
    extends EditFollowingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * A notifier private to this instance, so a view it creates reaches only the listeners
     * registered during its own onCreate, not those of another fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans kept by class for the BeanHolder contract. getBean gives null for a class never put,
     * and a second putBean for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root view, held from onCreateView until onDestroyView. internalFindViewById searches only
     * beneath it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while init_ runs attach to this fragment's notifier; the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so prefs and the service fields are already set if the
        // superclass's onCreate reads them. It also runs while this notifier is current, so the
        // listener registration lands on it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked: a view of the wrong type for an id fails with ClassCastException
        // at the caller's assignment, not here.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view. Only when it returns null is the
        // layout inflated, with attachToRoot false, since the fragment manager adds the view to
        // the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_following_edit, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view lets the old view tree be released while the
        // fragment itself stays alive. The next onViewChanged binds the new views.
        contentView_ = null;
        pullToRefreshView = null;
        recyclerView = null;
        titleTextView = null;
        cancelButton = null;
        saveButton = null;
        progressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences get a new wrapper for each fragment. Each service comes from its
        // getInstance_, called with the host activity.
        prefs = new InvaluablePreferences_(getActivity());
        // Registers with the notifier installed in onCreate, so the notifyViewChanged in
        // onViewCreated reaches this fragment's onViewChanged.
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
        // Fires only after super.onViewCreated returns, so the superclass sees the view before any
        // field is bound or initialize runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EditFollowingFragment_.FragmentBuilder_ builder() {
        // Callers get a fragment through this builder; the builder always creates this subclass,
        // so the injection above takes place.
        return new EditFollowingFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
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
        titleTextView = hasViews.internalFindViewById(R.id.title);
        cancelButton = hasViews.internalFindViewById(R.id.cancel);
        saveButton = hasViews.internalFindViewById(R.id.done);
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Each click is reported to the analytics capture before the screen's own
                    // handler runs.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    EditFollowingFragment_.this.dismiss();
                }
            });
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    EditFollowingFragment_.this.save();
                }
            });
        }
        // Runs after every view above is bound and every listener attached.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // Whichever thread calls this, the superclass's image memory clearing runs on the UI
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                EditFollowingFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // The superclass's cache clearing runs on a background thread, and this call returns
        // without waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    EditFollowingFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Any Throwable from the clearing is handed to the default uncaught exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects arguments in the inherited args bundle. build() creates the subclass and then
     * attaches that bundle, so the arguments are in place before onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<EditFollowingFragment_.FragmentBuilder_, EditFollowingFragment>
    {

        @Override
        public EditFollowingFragment build() {
            EditFollowingFragment_ fragment_ = new EditFollowingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
