/*
 * Extends SearchMainFragment to inject its services and bind its views through the
 * AndroidAnnotations API. During onCreate a private OnViewChangedNotifier is swapped in, so that
 * init_ can fill the inherited fields and register this fragment as a listener. Then
 * super.onCreate runs and the previous notifier is put back. onCreateView keeps the root view,
 * falling back to inflating fragment_search. onViewCreated fires the notifier, whose onViewChanged
 * call attaches click listeners that route to the parent's browse and search handlers. The
 * image-clearing overrides move the parent's work onto the UI thread or a background executor, and
 * FragmentBuilder_ builds instances carrying an argument bundle.
 */
package com.telveza.invaluable.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class SearchMainFragment_
        extends SearchMainFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while init_ runs; only this fragment registers, so
     * notifying it calls back onViewChanged on this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the root view from onCreateView until onDestroyView; while it is null,
     * internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * Backing store for BeanHolder, keyed by class; putting the same key again replaces the
     * earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is replaced so that registerOnViewChangedListener inside init_ lands
        // on this fragment's notifier; it is restored after super.onCreate so any outer notifier
        // keeps its own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the parent's onCreate already sees the services
        // and prefs set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException at
        // the caller, not here.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent wins; otherwise fragment_search is inflated with
        // attachToRoot false, since the fragment machinery adds the returned view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_search, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView makes later lookups return null instead of touching a
        // discarded view.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs during onCreate, after the fragment is attached, so getActivity() supplies the
        // context for the preferences and for each service's getInstance_ call.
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
        // The parent's onViewCreated runs first, then the notifier calls onViewChanged with this
        // fragment, whose contentView_ is set by now, so the lookups find the inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a key never put; the cast to T is unchecked.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through hasViews, and each listener below is attached only if its view
        // exists, so a layout without one of these ids is skipped rather than crashing.
        View view_fine_art = hasViews.internalFindViewById(R.id.fine_art);
        View view_decorative_art = hasViews.internalFindViewById(R.id.decorative_art);
        View view_collectibles = hasViews.internalFindViewById(R.id.collectibles);
        View view_jewelry = hasViews.internalFindViewById(R.id.jewelry);
        View view_furniture = hasViews.internalFindViewById(R.id.furniture);
        View view_asian_art = hasViews.internalFindViewById(R.id.asian_art);
        View view_guns = hasViews.internalFindViewById(R.id.guns);
        View view_dolls = hasViews.internalFindViewById(R.id.dolls);
        View view_wine = hasViews.internalFindViewById(R.id.wine);
        View view_auto = hasViews.internalFindViewById(R.id.auto);
        View view_real_estate = hasViews.internalFindViewById(R.id.real_estate);
        View view_general = hasViews.internalFindViewById(R.id.general);
        View view_clear = hasViews.internalFindViewById(R.id.icon_clear);
        View view_search = hasViews.internalFindViewById(R.id.search);
        View view_search_edit_text = hasViews.internalFindViewById(R.id.search_edit_text);
        View view_search_card = hasViews.internalFindViewById(R.id.search_card_view);
        View view_icon_search = hasViews.internalFindViewById(R.id.icon_search);

        // The twelve category views each call their matching browse method on this fragment.
        if (view_fine_art!= null) {
            view_fine_art.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseFineArt();
                }
            });
        }

        if (view_decorative_art!= null) {
            view_decorative_art.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseDecorativeArt();
                }
            });
        }

        if (view_collectibles!= null) {
            view_collectibles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseCollectibles();
                }
            });
        }

        if (view_jewelry!= null) {
            view_jewelry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseJewelry();
                }
            });
        }

        if (view_furniture!= null) {
            view_furniture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseFurniture();
                }
            });
        }

        if (view_asian_art!= null) {
            view_asian_art.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseAsianArt();
                }
            });
        }

        if (view_guns!= null) {
            view_guns.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseGuns();
                }
            });
        }

        if (view_dolls!= null) {
            view_dolls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseDolls();
                }
            });
        }

        if (view_wine!= null) {
            view_wine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseWine();
                }
            });
        }

        if (view_auto!= null) {
            view_auto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseAuto();
                }
            });
        }

        if (view_real_estate!= null) {
            view_real_estate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseRealEstate();
                }
            });
        }

        if (view_general!= null) {
            view_general.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.browseGeneral();
                }
            });
        }

        // The clear icon calls clearText, which only hides the keyboard.
        if (view_clear!= null) {
            view_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.clearText();
                }
            });
        }

        // The search button, the edit text and the card all call searchClicked, so a tap anywhere
        // on the search bar opens the input screen.
        if (view_search!= null) {
            view_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.searchClicked();
                }
            });
        }

        if (view_search_edit_text!= null) {
            view_search_edit_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.searchClicked();
                }
            });
        }

        if (view_search_card!= null) {
            view_search_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.searchClicked();
                }
            });
        }

        // The icon goes through searchIconClicked, which ends in the same searchClicked call.
        if (view_icon_search!= null) {
            view_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchMainFragment_.this.searchIconClicked();
                }
            });
        }
    }

    @Override
    protected void clearImageMemory() {
        // The parent's clearImageMemory is posted to the UI thread with an empty id and no delay,
        // so it runs later rather than inside this call.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchMainFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // The parent's clearImageCache runs on the background executor with an empty id, no delay
        // and an empty serial. Any Throwable is handed to the thread's default uncaught-exception
        // handler instead of being left to end the task silently.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SearchMainFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builder returned by builder(); args is the bundle gathered by the FragmentBuilder base.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SearchMainFragment> {


        @Override
        public SearchMainFragment build() {
            SearchMainFragment_ fragment_ = new SearchMainFragment_();
            // The arguments are set before the fragment is returned, so they are in place before
            // any lifecycle call.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
