/*
 * Wires a PersonalizeKeywordFragment to its preferences, services and views, and routes view
 * events to the fragment's methods. onCreate installs this class's notifier and fills the
 * dependency fields before the base onCreate runs. onViewCreated fires that notifier, which calls
 * onViewChanged to bind the views, attach click and text listeners, and then call initialize().
 * onDestroyView drops every view reference. The two image-clearing overrides move the base work
 * onto the UI thread and a background executor.
 */
package com.telveza.invaluable.fragment.createaccount.personalizekeyword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class PersonalizeKeywordFragment_
    extends PersonalizeKeywordFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current lets init_ register against it, and the previous one is
        // restored after super.onCreate so other components keep theirs. init_ runs first so the
        // services are set before the base onCreate can use them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is null before onCreateView and after onDestroyView, so lookups then return null;
        // the null checks in onViewChanged depend on that.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class wins, and the layout is inflated only when it returns null;
        // attachToRoot is false because the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_personalize_keyword, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are cleared so the destroyed hierarchy is not held, and they are filled
        // again in the next onViewChanged.
        contentView_ = null;
        skipButton = null;
        recyclerView = null;
        clearText = null;
        searchKeywordEditText = null;
        topSection = null;
        progressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The fragment is already attached during onCreate, so getActivity() supplies the context
        // for the preferences and every service singleton below.
        InvaluablePreferences_ bundle_ = new InvaluablePreferences_(getActivity());
        prefs = bundle_;
        // This registers on the notifier made current in onCreate, which is what later routes
        // onViewCreated into onViewChanged.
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
        // This runs after the base onViewCreated, so contentView_ is set and internalFindViewById
        // can resolve ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PersonalizeKeywordFragment_.FragmentBuilder_ builder() {
        return new PersonalizeKeywordFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> beanClass) {
        // For a class that was never put, this returns null, and the cast is unchecked.
        return((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup can yield null if the layout lacks the id, so listeners below are attached
        // only to views that were found.
        skipButton = ((TextView) hasViews.internalFindViewById(R.id.skip));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        clearText = ((ImageView) hasViews.internalFindViewById(R.id.clear));
        searchKeywordEditText = ((EditText) hasViews.internalFindViewById(R.id.searchKeywordEditText));
        topSection = ((CardView) hasViews.internalFindViewById(R.id.top_section));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        // Back and next are looked up only to attach click handlers and are not kept in fields.
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_next = hasViews.internalFindViewById(R.id.next);
        if (clearText!= null) {
            clearText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The click is recorded for analytics before the fragment method is called.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    PersonalizeKeywordFragment_.this.clearSearchText();
                }

            }
            );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    PersonalizeKeywordFragment_.this.close();
                }

            }
            );
        }
        if (skipButton!= null) {
            skipButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    PersonalizeKeywordFragment_.this.skip();
                }

            }
            );
        }
        if (view_next!= null) {
            view_next.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    PersonalizeKeywordFragment_.this.next();
                }

            }
            );
        }
        // The id is the same as searchKeywordEditText's, looked up again as a TextView so a
        // watcher can be attached.
        TextView editText10 = ((TextView) hasViews.internalFindViewById(R.id.searchKeywordEditText));
        if (editText10 != null) {
            // Only afterTextChanged does work, calling searchKeywordItems once per edit; the other
            // two callbacks are empty.
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(editText10, new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {
                    PersonalizeKeywordFragment_.this.searchKeywordItems();

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        // This runs last, so every view field and listener is already in place when initialize
        // uses them.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // The base method is not called directly; it is handed to the UI-thread executor with no
        // delay and an empty id.
        Runnable runnable_ = new Runnable() {


            @Override
            public void run() {
                PersonalizeKeywordFragment_.super.clearImageMemory();
            }

        }
        ;
        UiThreadExecutor.runTask("", runnable_, 0L);
    }

    @Override
    protected void clearImageCache() {
        // The base method runs on the background executor with an empty id and serial and no
        // delay.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    PersonalizeKeywordFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PersonalizeKeywordFragment_ .FragmentBuilder_, PersonalizeKeywordFragment>
    {


        @Override
        public PersonalizeKeywordFragment build() {
            // Building returns this subclass, so the wiring above runs for the new fragment, and
            // the builder's args are set before it is returned.
            PersonalizeKeywordFragment_ fragment_ = new PersonalizeKeywordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
