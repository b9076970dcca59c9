/*
 * Binds the reply compose screen. During onCreate it installs its own view-change notifier so
 * init_ can register this fragment and inject preferences and services before the base onCreate
 * runs. onCreateView keeps the root, falling back to fragment_reply. onViewCreated triggers
 * onViewChanged, which binds the send button, subject, recipient, text field and overlay, wires
 * send and back clicks, and then calls initialize(). onDestroyView clears those references, and
 * the image-clearing hooks move superclass work to the UI thread or to a background task.
 */
package com.telveza.invaluable.fragment.messages.reply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class ReplyFragment_
    extends ReplyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the shared notifier routes the registration inside init_ to this fragment's
        // notifier. Restoring it afterwards leaves registrations made elsewhere unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Null when no view exists, which the null checks in onViewChanged rely on.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_reply is inflated only when the superclass supplies no view; the false flag
        // leaves attaching to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_reply, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed hierarchy be collected. The reply callback's null
        // check on progressOverlay covers requests that finish after this point.
        contentView_ = null;
        sendMessageButton = null;
        subjectTextView = null;
        toTextView = null;
        messageEditText = null;
        progressOverlay = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs inside onCreate, so getActivity() refers to the attached activity.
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
        // Runs after super, so base-class view setup precedes binding.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReplyFragment_.FragmentBuilder_ builder() {
        return new ReplyFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        sendMessageButton = ((Button) hasViews.internalFindViewById(R.id.send_message));
        subjectTextView = ((TextView) hasViews.internalFindViewById(R.id.subject));
        toTextView = ((TextView) hasViews.internalFindViewById(R.id.to));
        messageEditText = ((EditText) hasViews.internalFindViewById(R.id.message));
        progressOverlay = ((LinearLayout) hasViews.internalFindViewById(R.id.progress_overlay));
        // The back control is used only to attach a click listener and is not stored.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (sendMessageButton!= null) {
            sendMessageButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // The click is reported to Heap analytics before the send runs. sendMessage
                    // itself ignores empty text and disables the button while a request is
                    // pending.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ReplyFragment_.this.sendMessage();
                }

            }
            );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ReplyFragment_.this.close();
                }

            }
            );
        }
        // initialize() reads the message from setMessage and the text views bound above, so
        // setMessage has to be called before the view is created.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the superclass work to the UI thread executor with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ReplyFragment_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReplyFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler instead of being lost
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        // Replaces any bean already stored for the same class.
        beans_.put(beanClass, bean);
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static class FragmentBuilder_
        extends FragmentBuilder<ReplyFragment_.FragmentBuilder_, ReplyFragment>
    {


        @Override
        public ReplyFragment build() {
            // Creating the subclass ensures the injection and binding above take place, and the
            // builder's arguments are attached before return. The message to reply to is not part
            // of those arguments and still has to be passed with setMessage.
            ReplyFragment_ fragment_ = new ReplyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
