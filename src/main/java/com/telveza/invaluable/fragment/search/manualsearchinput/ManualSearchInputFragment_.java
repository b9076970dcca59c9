/*
 * Adds the wiring the manual search input fragment relies on: onCreate fills the inherited
 * preference and service fields, and once the view exists onViewChanged looks up the search box,
 * lists and buttons, hooks their click, touch and text-change events to the parent's handlers, and
 * then runs initViews. The view lookup is reached through a notifier that onCreate installs only
 * for the length of its own call, so the expected order is onCreate, onCreateView, then
 * onViewCreated. Overrides of parent methods move the parent's work off the caller's thread: view
 * updates go to the main thread, while recent-search storage and image-cache clearing go to a
 * background executor. onDestroyView sets each view field bound here back to null, so callbacks
 * that arrive later find null instead of a detached view.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualSearchInputFragment_
        extends ManualSearchInputFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Owned by this fragment alone; only the registration made in init_ lands on it, so
     * notifyViewChanged reaches this fragment's onViewChanged and no other listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored per class through putBean; a second put for the same class replaces the first.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Root view returned from onCreateView; it is null before creation and after onDestroyView,
     * and internalFindViewById returns null in both states.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the static registration inside init_ attaches to
        // it; the previous notifier is restored afterwards so registrations made by other code are
        // not redirected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so the parent's onCreate already sees the preference and service
        // fields filled in.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type does not fail here but with a
        // ClassCastException where the result is assigned.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent takes priority; the layout is inflated only when the
        // parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Not attached to the container because the fragment framework adds the returned view
            // itself.
            contentView_ = inflater.inflate(R.layout.fragment_manual_search_input, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields lets the detached view hierarchy be released while the fragment
        // instance stays alive.
        contentView_ = null;
        searchEditText = null;
        listView = null;
        recentSearchesLayout = null;
        noSearchesText = null;
        clearSearchHistory = null;
        suggestionsRecyclerView = null;
        clearSearchTextButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Each dependency is obtained through the hosting activity, so this must run once the
        // fragment is attached, as it is from onCreate.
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
        // Fields are bound only after the parent's onViewCreated returns, so parent code running
        // in that call still sees the view fields as null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when nothing has been stored for the class.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is missing from the layout, which is why every
        // listener below is attached only behind a null check.
        searchEditText = (EditText) hasViews.internalFindViewById(R.id.search_edit_text);
        listView = (ListView) hasViews.internalFindViewById(R.id.list_view);
        recentSearchesLayout = (LinearLayout) hasViews.internalFindViewById(R.id.recent_searches_layout);
        noSearchesText = (TextView) hasViews.internalFindViewById(R.id.no_searches_text);
        clearSearchHistory = (TextView) hasViews.internalFindViewById(R.id.clear_search_history);
        suggestionsRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.suggestions_recycler_view);
        clearSearchTextButton = (ImageView) hasViews.internalFindViewById(R.id.icon_clear);
        // These two views are needed only to receive click listeners, so they are kept as locals
        // rather than fields.
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        View view_icon_search = hasViews.internalFindViewById(R.id.icon_search);
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualSearchInputFragment_.this.cancel();
                }
            });
        }
        if (clearSearchTextButton != null) {
            clearSearchTextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualSearchInputFragment_.this.clearEditText();
                }
            });
        }
        if (view_icon_search != null) {
            view_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualSearchInputFragment_.this.searchIconClicked();
                }
            });
        }
        if (clearSearchHistory != null) {
            clearSearchHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualSearchInputFragment_.this.clearSearchHistory();
                }
            });
        }
        if (suggestionsRecyclerView != null) {
            suggestionsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning true from onTouch consumes the event, so the RecyclerView does not
                    // handle that touch (for example, scrolling) when the parent's handler returns
                    // true.
                    return ManualSearchInputFragment_.this.suggestionsRecyclerViewTouched();
                }
            });
        }
        // Same id as searchEditText, looked up again to attach the text watcher.
        TextView searchEditTextView = (TextView) hasViews.internalFindViewById(R.id.search_edit_text);
        if (searchEditTextView != null) {
            searchEditTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }
                @Override
                public void afterTextChanged(Editable editable) {
                    // Fires on any change to the text, whether typed or set in code, so every edit
                    // triggers a new matching call.
                    ManualSearchInputFragment_.this.getAuctionHouseMatching();
                }
            });
        }
        // Called last so the parent's setup sees all view fields and listeners already in place.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // The parent's method runs inside a runnable passed to the main-thread executor, so
        // callers on any thread can use it; the work happens later, not before this method
        // returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ManualSearchInputFragment_.super.clearImageMemory();
            }
        }, 0);
    }

    @Override
    protected void initViews() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ManualSearchInputFragment_.super.initViews();
            }
        }, 0);
    }

    @Override
    protected void updateRecentSearchesListView(final List<RecentSearch> recentSearches) {
        // Lets code running on a background task hand the loaded list over for display without
        // touching views off the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ManualSearchInputFragment_.super.updateRecentSearchesListView(recentSearches);
            }
        }, 0);
    }

    @Override
    protected void clearImageCache() {
        // Cache clearing runs on a background thread; any Throwable is passed to the thread's
        // default uncaught exception handler rather than being dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    ManualSearchInputFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void migrateSharedPrefToDatabase(final List<String> searchKeywords) {
        // Moves the given keywords into the database on a background thread; the caller continues
        // immediately and gets no completion signal from this method.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    ManualSearchInputFragment_.super.migrateSharedPrefToDatabase(searchKeywords);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void loadRecentSearches() {
        // Loading happens on a background thread; results reach the screen only if the parent then
        // calls updateRecentSearchesListView, which switches back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    ManualSearchInputFragment_.super.loadRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void addRecentSearch(final RecentSearch recentSearch) {
        // Each call becomes its own background task, so a caller cannot rely on the new entry
        // being stored when this method returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    ManualSearchInputFragment_.super.addRecentSearch(recentSearch);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void removeAllRecentSearches() {
        // Deletion runs in the background with the same error forwarding as the other storage
        // tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    ManualSearchInputFragment_.super.removeAllRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ManualSearchInputFragment> {

        @Override
        public ManualSearchInputFragment build() {
            // Builds this subclass rather than the parent so that onCreate and view binding run,
            // and passes on the arguments collected by the builder.
            ManualSearchInputFragment_ fragment_ = new ManualSearchInputFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
