/*
 * Wires the messages list screen to its layout, its services and its click handlers, and moves
 * three of its operations onto specific threads. During onCreate it installs its own view-change
 * notifier, so init_ can inject preferences and services and register this fragment before the
 * base onCreate runs. onCreateView keeps the inflated root. onViewCreated then fires
 * onViewChanged, which binds the fields by id, attaches listeners and calls init(). onDestroyView
 * clears every field that onViewChanged bound. clearImageMemory runs on the UI thread, while
 * clearImageCache and markItemRead run as background tasks, and each of the three delegates to the
 * superclass.
 */
package com.telveza.invaluable.fragment.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.messages.Message;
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

public final class MyMessagesFragment_
    extends MyMessagesFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_; onViewCreated asks it to call onViewChanged
     * once the layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView; all lookups resolve against it, and it is null before
     * creation and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared notifier, so the registerOnViewChangedListener call
        // inside init_ lands on this fragment's own notifier. The previous notifier is restored
        // afterwards, so components that register later are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate so the base class already sees preferences and
        // services in its own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view exists, which is why every listener in
        // onViewChanged sits behind a null check. The cast is unchecked, so a wrong widget type
        // only fails at the assignment.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view. Only when it returns null is
        // fragment_my_messages inflated, with attachToRoot false because the container attaches
        // the returned root itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_messages, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and all bound widgets lets the old hierarchy be collected while the
        // fragment instance survives, for example on the back stack. onViewChanged rebinds them on
        // the next view creation.
        contentView_ = null;
        hintTextView = null;
        selectedToolbar = null;
        selectedItemCount = null;
        archiveIcon = null;
        moveToInboxIcon = null;
        trashIcon = null;
        markUnreadIcon = null;
        checkBox = null;
        selectAllLayout = null;
        recyclerView = null;
        progressBar = null;
        emptyLayout = null;
        emptyTextView = null;
        pullToRefreshView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() refers to the attached activity here because this runs inside onCreate.
        // Each service comes from its getInstance_ factory with the activity as context.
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
        // Runs after super, so the base class's own onViewCreated work precedes binding; this
        // triggers onViewChanged with this fragment as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyMessagesFragment_.FragmentBuilder_ builder() {
        return new MyMessagesFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is absent from the inflated layout, and the matching
        // listener below is then skipped.
        hintTextView = ((TextView) hasViews.internalFindViewById(R.id.hint));
        selectedToolbar = ((LinearLayout) hasViews.internalFindViewById(R.id.selected_toolbar));
        selectedItemCount = ((TextView) hasViews.internalFindViewById(R.id.number));
        archiveIcon = ((ImageView) hasViews.internalFindViewById(R.id.archive));
        moveToInboxIcon = ((ImageView) hasViews.internalFindViewById(R.id.move_to_inbox));
        trashIcon = ((ImageView) hasViews.internalFindViewById(R.id.delete));
        markUnreadIcon = ((ImageView) hasViews.internalFindViewById(R.id.mark_unread));
        checkBox = ((CheckBox) hasViews.internalFindViewById(R.id.select_all_check_box));
        selectAllLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.select_all));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        emptyLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        emptyTextView = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh));
        // The two back controls are looked up only to attach listeners and are not kept as fields;
        // both call back().
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_back2 = hasViews.internalFindViewById(R.id.back_2);
        if (selectAllLayout!= null) {
            selectAllLayout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Each click is reported to Heap analytics first and then forwarded to the
                    // fragment method.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyMessagesFragment_.this.toggleSelectAll();
                }

            }
            );
        }
        if (markUnreadIcon!= null) {
            markUnreadIcon.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyMessagesFragment_.this.markReadOrUnread();
                }

            }
            );
            // A long press on an action icon shows a prompt instead of performing the action.
            // Returning true consumes the event so the ordinary click handler does not also fire.
            markUnreadIcon.setOnLongClickListener(new View.OnLongClickListener() {


                public boolean onLongClick(View view) {
                    MyMessagesFragment_.this.markUnreadPrompt();
                    return true;
                }

            }
            );
        }
        if (archiveIcon!= null) {
            archiveIcon.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyMessagesFragment_.this.archive();
                }

            }
            );
            archiveIcon.setOnLongClickListener(new View.OnLongClickListener() {


                public boolean onLongClick(View view) {
                    MyMessagesFragment_.this.archivePrompt();
                    return true;
                }

            }
            );
        }
        if (moveToInboxIcon!= null) {
            moveToInboxIcon.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyMessagesFragment_.this.moveToInbox();
                }

            }
            );
            moveToInboxIcon.setOnLongClickListener(new View.OnLongClickListener() {


                public boolean onLongClick(View view) {
                    MyMessagesFragment_.this.moveToInboxPrompt();
                    return true;
                }

            }
            );
        }
        if (trashIcon!= null) {
            trashIcon.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyMessagesFragment_.this.deleteMessage();
                }

            }
            );
            trashIcon.setOnLongClickListener(new View.OnLongClickListener() {


                public boolean onLongClick(View view) {
                    MyMessagesFragment_.this.deletePrompt();
                    return true;
                }

            }
            );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyMessagesFragment_.this.back();
                }

            }
            );
        }
        if (view_back2!= null) {
            view_back2.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyMessagesFragment_.this.back();
                }

            }
            );
        }
        if (checkBox!= null) {
            // The checked-change listener is installed through Heap's instrumented setter.
            // checkChanged runs on any change of state, including changes made in code with
            // setChecked, not only user taps.
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(checkBox, new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(buttonView, isChecked);
                    MyMessagesFragment_.this.checkChanged();
                }

            }
            );
        }
        // init() runs last, after every lookup and listener above, so it sees the bound fields,
        // which are still null for ids missing from the layout.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the superclass implementation to the UI thread executor with zero delay, so
        // callers on any thread reach it on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyMessagesFragment_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // Runs the superclass cache clearing as a background task with no delay, so the calling
        // thread is not blocked.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    MyMessagesFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Errors go to the default uncaught-exception handler, so a failure reports
                    // like a crash on that thread instead of vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void markItemRead(final Message newlyReadMessage) {
        // The read-marking runs in the background, so the caller returns before it completes and
        // its effect is not visible immediately after this call.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    MyMessagesFragment_.super.markItemRead(newlyReadMessage);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public<T >T getBean(Class<T> beanClass) {
        // Looks up the bean by exact class key; an unregistered class yields null, and the cast is
        // unchecked.
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static class FragmentBuilder_
        extends FragmentBuilder<MyMessagesFragment_.FragmentBuilder_, MyMessagesFragment>
    {


        @Override
        public MyMessagesFragment build() {
            // Builds the concrete subclass, so the injection and binding above take place, and
            // attaches the arguments collected by the builder. Callers receive it typed as the
            // base fragment.
            MyMessagesFragment_ fragment_ = new MyMessagesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
