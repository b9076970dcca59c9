/*
 * Concrete fragment that gives MessageSellerFragment its services, layout and views. onCreate
 * creates the preferences, fetches each service instance for the activity and registers this
 * fragment with its own view-change notifier. Once the view exists, the notifier calls
 * onViewChanged. That method looks up each widget by id, attaches the back, send and text-change
 * listeners, and only then calls initializeViews, so every field it uses is already bound.
 * onDestroyView clears the view references, and instances are made through builder(), which sets
 * its arguments on them.
 */
package com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MessageSellerFragment_ extends MessageSellerFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ =new OnViewChangedNotifier();
    private final Map < Class<?>, Object > beans_ = new HashMap < Class<?>, Object >();

    @Override public void onCreate ( Bundle savedInstanceState ){
         // Putting this fragment's notifier in place makes the registration inside init_ go to it.
         // The previous notifier is restored after super.onCreate so other components keep theirs.
         OnViewChangedNotifier previousNotifier =OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null once contentView_ has been cleared, so a lookup after onDestroyView finds
     * nothing instead of reaching a stale view.
     */
    @Override  @SuppressWarnings("unchecked" ) public < T  extends View > T internalFindViewById ( int id ){ return( T )(contentView_ == null ? null: contentView_ . findViewById(id));
    }

    /**
     * The layout is inflated only when the superclass returns no view of its own. It is not
     * attached to the container, which is left to the fragment manager.
     */
    @Override  public View onCreateView (LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState ){contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null){
            contentView_ = inflater.inflate(R.layout.fragment_message_seller,container, false);
        }
        return contentView_;
    }

    /**
     * Clearing the view fields lets the old view hierarchy be released while the fragment itself
     * stays alive. The fields are bound again on the next onViewChanged.
     */
    @Override public void onDestroyView (){ super. onDestroyView(); contentView_ = null;
         subjectTextView = null ;
        sendMessaegButton = null;
        sellerName = null ;
        messageEditText = null ;
        spinner = null;
        progressBar = null ;
    }

    private void init_ (Bundle savedInstanceState ){ prefs =new InvaluablePreferences_( getActivity());OnViewChangedNotifier.registerOnViewChangedListener(this);invaluableDbService = (InvaluableDbService_.getInstance_( getActivity()));asyncService = (InvaluableAsyncService_.getInstance_( getActivity()));subscriptionService = (InvaluableSubscriptionService_.getInstance_( getActivity()));pendingActionService = (PendingActionService_.getInstance_( getActivity()));service = (InvaluableService_.getInstance_( getActivity()));fireBaseAnalyticsService = (FireBaseAnalyticsService_.getInstance_( getActivity()));facebookAnalyticsService = (FacebookAnalyticsService_.getInstance_( getActivity()));
    }

    /**
     * Triggers onViewChanged with this fragment as the source of views, after the superclass has
     * handled the new view.
     */
    @Override public void onViewCreated (View view_,Bundle savedInstanceState ){ super. onViewCreated(view_, savedInstanceState);onViewChangedNotifier_.notifyViewChanged(this);}

    public static MessageSellerFragment_ .FragmentBuilder_ builder (){ return new MessageSellerFragment_ .FragmentBuilder_();
    }

    /**
     * Beans are keyed by their class, so putting a second bean of the same class replaces the
     * first. getBean returns null for a class that was never put.
     */
    @SuppressWarnings("unchecked" ) @Override  public < T >T getBean ( Class<T> className ){ return( T ) beans_.get(className);}
    @Override  public < T >void putBean ( Class<T> beanName,  T bean ) {beans_.put(beanName, bean);}
    /**
     * Each listener is attached only if its view exists in the layout. Every text edit runs
     * updateButtonStatus again. initializeViews comes last because it reads the spinner, labels
     * and button bound just above.
     */
    @Override public void onViewChanged (HasViews hasViews ){subjectTextView = ( hasViews.internalFindViewById(R.id.subject));sendMessaegButton = ( hasViews.internalFindViewById(R.id.send_message));sellerName = ( hasViews.internalFindViewById(R.id.seller_name));messageEditText = ( hasViews.internalFindViewById(R.id.message));spinner = ( hasViews.internalFindViewById(R.id.spinner));progressBar = ( hasViews.internalFindViewById(R.id.progress_bar));{ View view = hasViews . internalFindViewById( R.id.back ); if (view!= null) { view. setOnClickListener (new View. OnClickListener () { public void onClick (View view__1 ){HeapInternal.capture_android_view_View_OnClickListener_onClick(view__1);close();}});}}{ View view = hasViews . internalFindViewById( R.id.send_message ); if (view!= null) { view. setOnClickListener (new View. OnClickListener () { public void onClick (View view__1 ){HeapInternal.capture_android_view_View_OnClickListener_onClick(view__1);sendMessage();}});}}{ View view = hasViews . internalFindViewById( R.id.message ); if (view!= null) { HeapInternal.instrument_android_widget_TextView_addTextChangedListener((TextView)view, new TextWatcher() { public void beforeTextChanged (CharSequence charSequence_,int start,int count,int after ){}public void onTextChanged (CharSequence charSequence_,int start,int before,int count ){}public void afterTextChanged (Editable editable ){updateButtonStatus();}});}}initializeViews();
    }

    /**
     * The superclass work is posted to the UI thread with no delay.
     */
    @Override  protected void clearImageMemory (){UiThreadExecutor.runTask( "", new  Runnable() {public void run (){MessageSellerFragment_ . super.clearImageMemory();}}, 0L );
    }

    /**
     * Runs the superclass cache clearing on a background thread and hands any throwable to the
     * default uncaught-exception handler, so it is not lost inside the executor.
     */
    @Override  protected void clearImageCache (){BackgroundExecutor.execute(new BackgroundExecutor. Task( "", 0L,"") {public void execute (){try { MessageSellerFragment_. super .clearImageCache();} catch (Throwable e) {Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);}}});
    }

    public static class  FragmentBuilder_ extends FragmentBuilder < FragmentBuilder_, MessageSellerFragment > {

        /**
         * The arguments gathered by the builder are set on the new instance before it is returned.
         */
        @Override public MessageSellerFragment build (){MessageSellerFragment_ fragment_ =new MessageSellerFragment_();fragment_. setArguments(args);return fragment_;
        }
    }
}
