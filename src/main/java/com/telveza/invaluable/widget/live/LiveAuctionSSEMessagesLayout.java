/*
 * Shows a vertical feed of live-auction server-sent event messages, with the newest row at the
 * top. processData turns an event name and its response into a message, an optional sub-message
 * and an icon. showMessage then either renders the row through show or, while an earlier row is
 * still being inserted, queues it. show restyles and shrinks the current top row, inserts the new
 * row at index 0, and 200 ms later trims the feed to ten rows, clears the busy flag and replays
 * the next queued event. A handler timer posts "Waiting for Auction House" after 30 seconds
 * without other messages, but only once setLiveAuctionSetupComplete(true) has been called.
 */
package com.telveza.invaluable.widget.live;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSEResponse;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;

import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

public class LiveAuctionSSEMessagesLayout extends LinearLayout {

    /**
     * Countdown in milliseconds (30 × 1000 = 30000) before the waiting message is posted; each
     * non-waiting message restarts it.
     */
    private final int WAITING_FOR_AH_DELAY = 30*1000;
    /**
     * FIFO of messages that arrived while a row insertion was in progress; pollQueue drains it one
     * entry per completed insertion.
     */
    private final Queue<Event> serverSentEventsQueue = new LinkedList<>();
    /**
     * new Handler() binds to the looper of the thread that constructs this view, so the waiting
     * runnable runs on that thread.
     */
    private final Handler waitingForAuctionHouseHandler = new Handler();

    private LinearLayout main_container;

    /**
     * Set when show starts and cleared in its 200 ms delayed callback; while it is set,
     * showMessage queues instead of rendering, so only one row is inserted at a time.
     */
    private boolean viewAddInProgress = false;
    /**
     * Gates the waiting timer: resetWaitingForAuctionHouseTimer returns without scheduling
     * anything until this is true.
     */
    private boolean liveAuctionSetupComplete = false;

    /**
     * Kept in a single field so removeCallbacks can match the instance that was posted; evaluating
     * this::showWaitingForAuctionHouse again would create a different object.
     */
    private final Runnable waitingForAuctionHouseRunnable = this::showWaitingForAuctionHouse;

    public LiveAuctionSSEMessagesLayout(Context context) {
        this(context, null);
    }

    public LiveAuctionSSEMessagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_live_auction_sse_messages_container, this, true);
        main_container = findViewById(R.id.main_container);
        // Must run after main_container is looked up, because it installs the layout transition on
        // that container.
        overrideDefaultAnimator();
    }

    /**
     * A null or empty message is dropped, and an empty sub-message is allowed.
     */
    protected void showMessage(int eventIcon, String eventMessage, String eventSubMessage){
        if (getContext() == null) {
            return;
        }
        if(TextUtils.isEmpty(eventMessage))
            return;
        // Queued events keep arrival order and are replayed later through showMessage, so they
        // pass the same checks again.
        if(viewAddInProgress){
            serverSentEventsQueue.add(new Event(eventIcon, eventMessage, eventSubMessage));
            return;
        }

        viewAddInProgress = true;
        show(eventIcon, eventMessage, eventSubMessage);
    }

    protected void show(int eventIcon, String eventMessage, String eventSubMessage){
        // The waiting message only cancels the pending timer without rescheduling it, so it is not
        // repeated every 30 s; any other message restarts the full countdown.
        if(eventMessage.equalsIgnoreCase("Waiting for Auction House")){
            waitingForAuctionHouseHandler.removeCallbacks(waitingForAuctionHouseRunnable);
        }else
            resetWaitingForAuctionHouseTimer();

        View parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_auction_sse_message, null);
        View connector = parentView.findViewById(R.id.connector);

        ImageView iconView = parentView.findViewById(R.id.sse_icon);
        TextView eventMessageTextView = parentView.findViewById(R.id.sse__main_message);
        TextView subMessageTextView = parentView.findViewById(R.id.sse_sub_message);

        // The displayed text has its HTML markup stripped, while isFairWarning below is checked
        // against the raw message.
        eventMessageTextView.setText(reformatSellerMessage(eventMessage));
        iconView.setImageResource(eventIcon);

        // Fair-warning rows are drawn in red, including the connector line.
        if(isFairWarning(eventMessage)){
            AppUtils.setImageViewTint(getContext(), iconView, R.color.inv_red);
            eventMessageTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_red));
            connector.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_red_300));
        }
        // The connector is shown only when an older row exists below the new one; the first row
        // uses INVISIBLE rather than GONE, so it still keeps the connector's space.
        int connectorVisibility = main_container.getChildCount() > 0 ? View.VISIBLE : View.INVISIBLE;
        connector.setVisibility(connectorVisibility);
        subMessageTextView.setVisibility(TextUtils.isEmpty(eventSubMessage) ? GONE : VISIBLE);
        subMessageTextView.setText(eventSubMessage);
        // A row without a sub-message centres its text vertically and gets an 8 dp top margin
        // below; a row with a sub-message gets 0 dp.
        if(TextUtils.isEmpty(eventSubMessage))
            eventMessageTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Inside this LinearLayout subclass, the unqualified LayoutParams means
        // LinearLayout.LayoutParams, so the margins apply only when the text view has that type.
        if(eventMessageTextView.getLayoutParams() instanceof LayoutParams){
            LayoutParams params = ((LayoutParams)eventMessageTextView.getLayoutParams());
            params.setMargins((int) ConversionUtils.dpToPx(12), (int) ConversionUtils.dpToPx(subMessageTextView.getVisibility() == GONE ? 8 : 0), 0, 0);
        }

        FrameLayout imageAndDividerLayout = parentView.findViewById(R.id.image_and_divider_layout);
        LinearLayout messagesLayout = parentView.findViewById(R.id.messages_layout);
        messagesLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height alignment below runs only after
                // the first layout pass.
                messagesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //Aligning imageAndDividerLayout's height with messagesLayout height so that its aligned altogether always.
                if(messagesLayout.getMeasuredHeight() > imageAndDividerLayout.getMeasuredHeight())
                    imageAndDividerLayout.setLayoutParams(new RelativeLayout.LayoutParams(imageAndDividerLayout.getWidth(), messagesLayout.getMeasuredHeight()));
            }
        });

        // Before the new row goes on top, the current top row is marked as older: it turns red if
        // it was a fair warning, otherwise the old-message colour, and after its next layout it
        // shrinks through AnimationUtils.scaleXYWithPivot, with the sub-message scaled only when
        // it has text.
        if(main_container.getChildCount() > 0){
            View view = main_container.getChildAt(0);
            if(view != null) {
                TextView tv = view.findViewById(R.id.sse__main_message);
                TextView tv1 = view.findViewById(R.id.sse_sub_message);
                ImageView iconV = view.findViewById(R.id.sse_icon);
                //Check if the top item had Fair Warning or not.
                boolean isFairWarning = isFairWarning(tv.getText().toString());
                tv.setTextColor(isFairWarning ? ContextCompat.getColor(getContext(), R.color.inv_red) : ContextCompat.getColor(getContext(), R.color.live_auction_message_old));
                AppUtils.setImageViewTint(getContext(), iconV, isFairWarning ? R.color.inv_red : R.color.live_auction_message_old);
                iconV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        iconV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        AnimationUtils.scaleXYWithPivot(tv, 0, 100, 0, -1, null, new AccelerateDecelerateInterpolator(), 1f, 0.8f);
                        if(!TextUtils.isEmpty(tv1.getText().toString()))
                            AnimationUtils.scaleXYWithPivot(tv1, 0, 100, 0, -1, null, new AccelerateDecelerateInterpolator(), 1f, 0.9f);
                        AnimationUtils.scaleXYWithPivot(iconV, 0, 100, -1, 0, null, new AccelerateDecelerateInterpolator(), 1f, 0.7f);
                    }
                });
            }
        }

        // Index 0 puts the newest row at the top; the container's layout transition runs its
        // APPEARING animator for the new child.
        main_container.addView(parentView, 0);
        if(main_container != null)
            main_container.postDelayed(() -> {
                // Because every insertion is followed by this trim, the feed holds at most ten
                // rows: with 10 rows, adding one gives 11, and the oldest at index 10 is removed.
                if(main_container.getChildCount() == 11)
                    main_container.removeViewAt(10);
                // The flag is cleared before pollQueue so the replayed event passes showMessage's
                // busy check and starts its own insertion.
                viewAddInProgress = false;
                pollQueue();
            }, 200);
    }

    /**
     * Case-insensitive match against the exact text that processData posts for fair-warning
     * events.
     */
    private boolean isFairWarning(String eventMessage) {
        return eventMessage.equalsIgnoreCase("Fair Warning!");
    }

    /**
     * Takes at most one event; the next one is taken only when that event's own 200 ms callback
     * runs, so a backlog drains one row per insertion.
     */
    private void pollQueue(){
        synchronized (this) {
            try {
                if (!serverSentEventsQueue.isEmpty()) {
                    Event event = serverSentEventsQueue.poll();
                    if (event != null)
                        showMessage(event.eventIcon, event.eventMessage, event.eventSubMessage);
                }
            } catch (NoSuchElementException ignored) {
            }
        }
    }

    private void overrideDefaultAnimator(){
        //replace the default appearing animation with a no-op scale and disable the disappearing animation
        PropertyValuesHolder pvhLeft = PropertyValuesHolder.ofFloat("scaleX", 1, 1);
        PropertyValuesHolder pvhRight = PropertyValuesHolder.ofFloat("scaleY", 1, 1);
        // The target is left null because LayoutTransition assigns each animated child as the
        // target when it runs the animator.
        final ObjectAnimator changeAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, pvhLeft, pvhRight);
        changeAnimator.setDuration(100);
        changeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        ObjectAnimator appearingAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, alpha);
        appearingAnimator.setDuration(100);
        final LayoutTransition transition = new LayoutTransition();
        // The APPEARING slot holds a scale animator from 1 to 1 over 100 ms, so a new row appears
        // at full size.
        transition.setAnimator(LayoutTransition.APPEARING, changeAnimator);
        transition.setAnimator(LayoutTransition.DISAPPEARING, null);
        main_container.setLayoutTransition(transition);
    }

    /**
     * Holds a queued message's three arguments until pollQueue passes them back to showMessage; as
     * a non-static inner class, each instance keeps a reference to this layout.
     */
    public class Event{
        public int eventIcon;
        public String eventMessage;
        public String eventSubMessage;

        public Event(int eventIcon, String eventMessage, String eventSubMessage) {
            this.eventIcon = eventIcon;
            this.eventMessage = eventMessage;
            this.eventSubMessage = eventSubMessage;
        }
    }

    /***************************** Start - Processing data based on SSE events *****************************/

    public void processData(String event, LiveAuctionSSEResponse data){
        //TODO - Normalizing data from event strings and showing messages instead of sending the events and showing messages based on data
        if(getContext() == null)
            return;
        // A null event or null data shows nothing, and event names not listed below are ignored.
        if (event == null || data == null)
            return;

        switch (event){
            case "undoBid":
                showRevertBid(data);
                break;
            // Both event names open a lot, which can post two rows: the open notice, then the
            // current bid.
            case "lot":
            case "nextUnsold":
                showLotOpen(data);
                break;
            case "ask":
                showAsk(data);
                break;
            case "sell":
                showLotSold(data);
                break;
            case "stop":
                showMessage(R.drawable.ic_live_sse_paused, "Auction Paused", "");
                break;
            case "start":
                showMessage(R.drawable.ic_live_sse_sold, "Auction Resumed", "");
                break;
            // A fair-warning message posts the fixed "Fair Warning!" text so that isFairWarning
            // matches it and draws it red; a message without text shows nothing.
            case "message":
                if(data.hasMessage()){
                    if(data.isFairWarning())
                        showMessage(R.drawable.ic_live_sse_fair_warning, "Fair Warning!", "");
                    else
                        showMessage(R.drawable.ic_live_sse_message, data.getMessage(), "");
                }
                break;
        }
    }

    private void showLotSold(LiveAuctionSSEResponse data) {
        // Only the first lot is used; a null or empty items list shows nothing.
        if (data.items != null && data.items.size() > 0) {
            showMessage(R.drawable.ic_live_sse_sold, String.format("Lot %s: Sold", data.items.get(0).getLotNumber()), "");
        }
    }

    private void showRevertBid(LiveAuctionSSEResponse data) {
        if (data.items != null && data.items.size() > 0) {
            showMessage(R.drawable.ic_live_sse_revert, "Bid Withdrawn ", data.items.get(0).getCurrentBidWithCurrencySymbol());
        }
    }

    private void showLotOpen(LiveAuctionSSEResponse data) {
        if (data.items != null && data.items.size() > 0) {
            LiveAuctionSSELot lot = data.items.get(0);
            showMessage(R.drawable.ic_live_sse_open, String.format("Lot %s: Open", lot.getLotNumber()), "");
            // Overwrites the response's message with the current bid so that showAsk skips its
            // "Ask Changed" branch and posts a bid row instead; for example, lot 12 opening with a
            // bid of 500 gives "Lot 12: Open" and then a bid row for 500.
            data.message = lot.getCurrentBidWithCurrencySymbol();
            showAsk(data);
        }
    }

    private void showWaitingForAuctionHouse() {
        showMessage(R.drawable.ic_live_sse_waiting, "Waiting for Auction House", "");
    }

    private void showAsk(LiveAuctionSSEResponse data) {
        if (data.items != null && data.items.size() > 0) {
            LiveAuctionSSELot lot = data.items.get(0);
            // An empty message, as on a plain ask event without text, means only the asking price
            // changed.
            if (TextUtils.isEmpty(data.message)) {
                showMessage(R.drawable.ic_live_sse_sold, "Ask Changed ", lot.getAskPriceWithCurrencySymbol());
                return;
            }

            // No bid row is shown while the current bid is zero or negative.
            if (lot.getCurrentBid() <= 0) return;
            // Online winners get the internet icon and the paddle number after the amount; any
            // other winner is shown as a competing bid with only the amount.
            if (lot.winnerIsInternetBid()) {
                showMessage(R.drawable.ic_live_sse_internet, String.format("Lot %s: Online Bid ", lot.getLotNumber()),
                        String.format("%1s %2s", AppUtils.formatAmount(lot.getCurrency(), lot.getCurrentBid()), lot.getPaddleNumber()));
            } else {
                showMessage(R.drawable.ic_live_sse_floor, String.format("Lot %s: Competing Bid", lot.getLotNumber()), AppUtils.formatAmount(lot.getCurrency(), lot.getCurrentBid()));
            }
        }
    }

    /***************************** End - Processing data based on SSE events *****************************/

    private void resetWaitingForAuctionHouseTimer(){
        // Before setup completes, a pending timer is neither cancelled nor restarted.
        if(!liveAuctionSetupComplete)
            return;
        waitingForAuctionHouseHandler.removeCallbacks(waitingForAuctionHouseRunnable);
        waitingForAuctionHouseHandler.postDelayed(waitingForAuctionHouseRunnable, WAITING_FOR_AH_DELAY);
    }

    /**
     * Passing true starts the countdown; passing false does not cancel a pending post, it only
     * stops later restarts.
     */
    public void setLiveAuctionSetupComplete(boolean liveAuctionSetupComplete) {
        this.liveAuctionSetupComplete = liveAuctionSetupComplete;
        resetWaitingForAuctionHouseTimer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The countdown restarts from attachment, and only if setup is already complete.
        resetWaitingForAuctionHouseTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending waiting message so it is not posted after the view leaves the
        // window.
        waitingForAuctionHouseHandler.removeCallbacks(waitingForAuctionHouseRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Html.fromHtml parses the markup, and toString drops the spans, leaving plain text with
     * entities decoded; API 24+ uses the flag-taking variant and older versions use the
     * one-argument form.
     */
    private String reformatSellerMessage(String sellerMessage){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(sellerMessage, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(sellerMessage).toString();
        }
    }
}
