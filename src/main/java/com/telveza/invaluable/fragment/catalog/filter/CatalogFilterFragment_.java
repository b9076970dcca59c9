/*
 * Injects services into CatalogFilterFragment and binds its views. onCreate fills the service
 * fields and registers the fragment for view notifications. onCreateView inflates the layout if
 * the parent returns none, and onViewCreated then triggers onViewChanged, which looks up views,
 * wires click and text listeners, and calls initialize last. onDestroyView drops every view
 * reference. A builder creates instances with arguments, and the image-clearing hooks are moved
 * onto the UI thread or a background thread.
 */
package com.telveza.invaluable.fragment.catalog.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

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

public final class CatalogFilterFragment_
    extends CatalogFilterFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during init_ for this fragment only.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs BeanHolder; getBean returns null for a class that was never put.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed so that the listener registered in init_ lands on
        // it; the previous notifier is restored once super.onCreate returns, leaving other
        // components unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services are injected before super.onCreate, so the base class can use them during its
        // own creation.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; the cast is unchecked, so a
        // mismatched view type fails only where the result is used.
        return ((View) contentView_ == null?null :((T) contentView_ .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the parent created no view; attachToRoot is false
        // because the fragment manager adds the view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_catalog_filter, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each field tied to the destroyed hierarchy is cleared so it is not kept alive;
        // onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        recyclerView = null;
        listTitle = null;
        keywordTextView = null;
        clearTextImageView = null;
        searchThisAuctionSection = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity is non-null here because onCreate runs after the fragment is attached.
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
        // Runs after the parent's onViewCreated so that onViewChanged finds the finished view
        // tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // recyclerView and listTitle belong to the base class, while the next three fields belong
        // to CatalogFilterFragment.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        listTitle = ((TextView) hasViews.internalFindViewById(R.id.list_title));
        keywordTextView = ((EditText) hasViews.internalFindViewById(R.id.keyword));
        clearTextImageView = ((ImageView) hasViews.internalFindViewById(R.id.icon_clear));
        searchThisAuctionSection = ((CardView) hasViews.internalFindViewById(R.id.search_this_auction_section));
        {
            // Each listener is attached only when its view exists, so an id missing from the
            // layout is skipped without error.
            View view = hasViews.internalFindViewById(R.id.back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // back is inherited from the base class, as this fragment does not declare
                        // it.
                        CatalogFilterFragment_.this.back();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.icon_clear);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CatalogFilterFragment_.this.clearEditText();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.icon_search);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CatalogFilterFragment_.this.focusKeywordTextView();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.cancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CatalogFilterFragment_.this.cancel();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.reset);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CatalogFilterFragment_.this.reset();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.apply_filters);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CatalogFilterFragment_.this.applyFilters();
                    }

                }
                );
            }
        }
        {
            // Only afterTextChanged acts. It also fires on programmatic setText, such as in
            // clearEditText and updateData, so the clear icon follows every change.
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.keyword));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        CatalogFilterFragment_.this.showClearButton();
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                }
                );
            }
        }
        // initialize runs last because it calls updateData, which writes to keywordTextView and
        // needs the bound views.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // The base implementation runs on the UI thread with no delay and an empty task id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CatalogFilterFragment_.super.clearImageMemory();
            }

        }
        , 0L);
    }

    @Override
    protected void clearImageCache() {
        // The base implementation runs off the UI thread; any Throwable is passed to the default
        // uncaught handler, so a failure is not swallowed silently.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CatalogFilterFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builds the concrete subclass and attaches the builder's collected arguments before returning
     * it as the base type.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CatalogFilterFragment>
    {


        @Override
        public CatalogFilterFragment build() {
            CatalogFilterFragment_ fragment_ = new CatalogFilterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
