/*
 * Extends FourCategoriesFragment by supplying its preferences, service singletons, views and click
 * handling, and ties them into the fragment lifecycle. onCreate makes this fragment's
 * OnViewChangedNotifier current while init_ fills the dependency fields and registers the fragment
 * as a listener, then restores the previous notifier. onCreateView keeps or inflates the content
 * view, and onViewCreated fires the notifier, so onViewChanged binds the nine view fields,
 * attaches click listeners to the four tiles and then calls afterViews. onDestroyView drops every
 * view reference; the image-clearing overrides move superclass work onto the UI thread or a
 * background executor, and FragmentBuilder_ creates instances that carry arguments.
 */
package com.telveza.invaluable.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class FourCategoriesFragment_
    extends FourCategoriesFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier first makes the registration in init_ go to this fragment's own
        // notifier, and putting the previous one back keeps other components' registrations
        // separate. init_ runs before super.onCreate so the superclass sees the fields already
        // set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null when no content view exists, before onCreateView or after onDestroyView, so
     * lookups made then give null rather than throwing.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    /**
     * A view from the superclass is used when present; fragment_four_categories is inflated only
     * when the superclass returns null, with attachToRoot false because the fragment manager
     * attaches it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_four_categories, container, false);
        }
        return contentView_;
    }

    /**
     * Runs after the superclass teardown, then clears the content view and all nine bound views so
     * none of them outlive the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        fourthCategory = null;
        imageView1 = null;
        imageView2 = null;
        imageView3 = null;
        imageView4 = null;
        categoryName1 = null;
        categoryName2 = null;
        categoryName3 = null;
        categoryName4 = null;
    }

    /**
     * Called from onCreate, when getActivity() returns the host activity that the preferences and
     * every getInstance_ call need.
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
        // Triggers onViewChanged(this) once the superclass has handled the new view; the lookups
        // there read contentView_ set by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FourCategoriesFragment_.FragmentBuilder_ builder() {
        return new FourCategoriesFragment_.FragmentBuilder_();
    }

    /**
     * Beans are keyed by class: getBean gives null for a class never stored, and putBean
     * overwrites an existing bean of the same class.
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
     * Binding, listeners and afterViews happen in that order, so afterViews finds its views
     * assigned. Any id missing from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        fourthCategory = ((FrameLayout) hasViews.internalFindViewById(R.id.category_4));
        imageView1 = ((ImageView) hasViews.internalFindViewById(R.id.image_1));
        imageView2 = ((ImageView) hasViews.internalFindViewById(R.id.image_2));
        imageView3 = ((ImageView) hasViews.internalFindViewById(R.id.image_3));
        imageView4 = ((ImageView) hasViews.internalFindViewById(R.id.image_4));
        categoryName1 = ((TextView) hasViews.internalFindViewById(R.id.category_name_1));
        categoryName2 = ((TextView) hasViews.internalFindViewById(R.id.category_name_2));
        categoryName3 = ((TextView) hasViews.internalFindViewById(R.id.category_name_3));
        categoryName4 = ((TextView) hasViews.internalFindViewById(R.id.category_name_4));
        // The first three tile containers are looked up only to attach click listeners and are not
        // kept in fields; the fourth tile is the fourthCategory field itself.
        View view_category_1 = hasViews.internalFindViewById(R.id.category_1);
        View view_category_2 = hasViews.internalFindViewById(R.id.category_2);
        View view_category_3 = hasViews.internalFindViewById(R.id.category_3);
        // Each listener is attached only when the view exists, so a layout lacking a tile id
        // simply gets no handler for it.
        if (view_category_1 != null) {
            view_category_1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The tap is reported to Heap before the matching click method runs, so the
                    // capture happens even when that method then sends nothing.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    FourCategoriesFragment_.this.firstCategoryClicked();
                }

            }
            );
        }
        if (view_category_2 != null) {
            view_category_2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    FourCategoriesFragment_.this.secondCategoryClicked();
                }

            }
            );
        }
        if (view_category_3 != null) {
            view_category_3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    FourCategoriesFragment_.this.thirdCategoryClicked();
                }

            }
            );
        }
        // fourthCategory serves both as the tile that afterViews shows or hides and as its click
        // target; while it is INVISIBLE it gets no taps.
        if (fourthCategory!= null) {
            fourthCategory.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    FourCategoriesFragment_.this.fourthCategoryClicked();
                }

            }
            );
        }
        // Reads categoryList, so setCategoryList must have been called before the view is created
        // for the tiles to be filled.
        afterViews();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the superclass call to the UI thread with an empty id and no delay, so it runs
        // there whatever thread the caller is on.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FourCategoriesFragment_ .super.clearImageMemory();
            }
        }, 0);
    }

    @Override
    protected void clearImageCache() {
        // Runs the superclass call on a background thread, passing any Throwable to the default
        // uncaught-exception handler rather than leaving it inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    FourCategoriesFragment_ .super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FourCategoriesFragment_.FragmentBuilder_, FourCategoriesFragment>
    {


        @Override
        public FourCategoriesFragment build() {
            // Building this subclass rather than FourCategoriesFragment is what makes the wiring
            // above take effect; the arguments are those collected by FragmentBuilder.
            FourCategoriesFragment_ fragment_ = new FourCategoriesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
