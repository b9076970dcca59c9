/*
 * Keeps a server-sent-event connection open for a live auction catalog and hands each named,
 * non-empty message to processData, which subclasses override. connectSSEListener builds an
 * EventSource from the catalog ref and passes this fragment as its handler. onOpen arms a
 * 15-second timer. The first onMessage cancels that timer and sets sseMessageReceived, so the
 * connection-failed alert, shown in production only, appears only if no message has arrived.
 * onError shows a single no-internet alert for unresolved-address errors and otherwise closes the
 * source, and onInternetConnectionChanged reconnects to currentCatalog when connectivity returns.
 * The timer handler, its runnable and the flag are shared by connect, open, message and timeout.
 */
package com.telveza.invaluable.fragment.live;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSEResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.livevideo.EventHandler;
import com.telveza.invaluable.livevideo.EventSource;
import com.telveza.invaluable.livevideo.MessageEvent;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;

public class LiveAuctionSSEFragment extends BaseFragment implements Interfaces.InternetConnectionUpdated, EventHandler {
    protected final boolean LOG_LIVE_AUCTION = false;

    /**
     * This class reads the catalog but never sets it: the timeout runnable uses its ref for the
     * failure analytics event, and onInternetConnectionChanged reconnects to it.
     */
    public Catalog currentCatalog;

    protected LiveAuctionSSEResponse currentResponse;

    protected EventSource auctionEventSource;

    protected LiveAuctionSSELot currentAuctionItem;
    protected boolean userManuallyBrowsingItems = false;

    /**
     * Limits the no-internet alert to one at a time; it is set when the alert is shown and cleared
     * after the alert's button closes the fragment.
     */
    protected boolean internetConnectionErrorVisible = false;

    /**
     * Closes the current source but keeps the reference, which connectSSEListener overwrites on
     * the next connect.
     */
    protected void disconnectSSEListener() {
        if (auctionEventSource != null) {
            auctionEventSource.close();
        }
    }

    /**
     * Returns without connecting when the catalog or its ref is null. Any exception while building
     * or opening the source is logged and starts the connection timeout, so its alert still shows.
     */
    protected void connectSSEListener(Catalog catalog) {
        if (catalog == null || catalog.getCatalogRef() == null) {
            return;
        }
        // Reset for each connection, so a message from an earlier connection cannot suppress this
        // connection's timeout.
        sseMessageReceived = false;
        try {
            String catalogUrl = ConfigManager.get().getLiveAuctionUrl(catalog.getCatalogRef());
            Log.d("LIVE_AUCTION", "Attempting to connect to get SSE for " + catalog.getCatalogRef());
            // Passes this fragment as the handler, so the source's open, message and error
            // callbacks arrive in onOpen, onMessage and onError below.
            auctionEventSource = new EventSource(catalogUrl, this);
            auctionEventSource.connect();
        } catch (Exception e) {
            // connection failures fall through to the connection timeout
            Log.e("LIVE_AUCTION", "Failed to connect to SSE for " + catalog.getCatalogRef(), e);
            checkSSEResponse();
        }
    }

    //override processData to handle data from SSE
    protected void processData(String eventName, String data) {
    }

    /**
     * Leaves through the activity's back navigation, and only while the fragment is attached and
     * the activity is not already finishing.
     */
    protected void closeFragment() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    // starts the connection timeout
    protected void checkSSEResponse() {
        // Cancels any pending timeout first, so repeated calls (onOpen, a failed connect, a
        // reconnect) restart a single 15-second countdown instead of stacking several.
        if (sseNoResponseHandler != null) {
            sseNoResponseHandler.removeCallbacks(sseNoResponseRunnable);
        }
        // The no-argument Handler binds to the calling thread's Looper, so this needs a thread
        // that has one; the subclass posts the call to the main thread.
        sseNoResponseHandler = new Handler();
        sseNoResponseHandler.postDelayed(sseNoResponseRunnable, 15000);
    }

    /**
     * onMessage sets this to null once a message arrives and checkSSEResponse recreates it, so
     * code that touches it checks for null.
     */
    private Handler sseNoResponseHandler = new Handler();
    // Set by the first message of a connection, so a timeout armed after it, by an onOpen task
    // that ran late, shows no alert.
    private volatile boolean sseMessageReceived = false;
    private Runnable sseNoResponseRunnable = () -> {
        if (sseMessageReceived) {
            return;
        }
        // Outside the production environment the timeout passes silently.
        if (!Environment.getEnvironment().equals(Environment.EnvironmentType.PROD)) {
            return;
        }
        // getString and getActivity need the fragment to be attached, so a detached fragment shows
        // nothing.
        if (isAdded() && getContext() != null) {
            fireBaseAnalyticsService.trackEvent("live_auction_connection_failed", AppUtils.getUserIdAndTimeBundle(
                    currentCatalog.getCatalogRef(), prefs.memberId().get()));
            AppUtils.showAlert(getActivity(), getString(R.string.error), getString(R.string.live_auction_connection_error), false,
                    (dialog, which) -> {
                        // Asks upcoming-auction subscribers to reload before leaving the screen.
                        subscriptionService.notifySubscribersWithDelay(Interfaces.UpcomingAuctionsReloadRequested.class);
                        getActivity().onBackPressed();
                    });
        }
    };

    @Override
    public void onOpen() {
        checkSSEResponse();
    }

    @Override
    public void onMessage(MessageEvent event) {
        sseMessageReceived = true;
        if (sseNoResponseHandler != null) {
            sseNoResponseHandler.removeCallbacks(sseNoResponseRunnable);
            // Dropping the handler means the next checkSSEResponse starts with a fresh one.
            sseNoResponseHandler = null;
        }


        // Messages with no event name or with empty data are ignored rather than passed to
        // processData.
        if (event != null && event.getEvent() != null && event.getData() != null && !TextUtils.isEmpty(event.getData())) {
            processData(event.getEvent(), event.getData());
        }
    }

    @Override
    public void onError(Exception e) {
        // Matched on the exception's text: an address that cannot be resolved is treated as lost
        // internet and gets an alert, and the source is not closed here; reconnecting comes from
        // onInternetConnectionChanged.
        if (e != null && e.toString().contains("java.nio.channels.UnresolvedAddressException")) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> {
                        if (internetConnectionErrorVisible) {
                            return;
                        }
                        internetConnectionErrorVisible = true;
                        AppUtils.showAlert(getActivity(), getString(R.string.live_auction_no_internet), getString(R.string.live_auction_no_internet_message), false,
                                (dialog, which) -> {
                                    closeFragment();
                                    // Cleared after closing, so a later resolution failure can
                                    // show the alert again.
                                    internetConnectionErrorVisible = false;
                                });
                    });
                }
            });
        } else {
            // Any other error just closes the source with no alert here, though a timeout that is
            // still armed can show its own.
            disconnectSSEListener();
        }
    }

    @Override
    public void onInternetConnectionChanged(boolean hasInternet) {
        // Only regaining connectivity acts; the old source is closed before a new one is opened
        // for currentCatalog.
        if (hasInternet) {
            disconnectSSEListener();
            connectSSEListener(currentCatalog);
        }
    }
}
