/*
 * Shows the payment confirmation screen as a two-column list holding the confirmation details, a
 * header, and the recommended lots held by the subscription service. After the views are injected,
 * initialize builds the adapter, wires its favorite, lot tap and continue shopping callbacks, and
 * fills it through updateRecyclerViewData. setConfirmationNumber must be called before that list
 * is built, because the info row copies the number at build time. When a watch state changes, the
 * recommended lots are updated and every row is rebuilt.
 */
package com.telveza.invaluable.fragment.lot.invoice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity_;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_invoice_payment_confirmation)
public class InvoicePaymentConfirmationFragment
        extends BaseFragment implements Interfaces.WatchLotUpdated {
    @ViewById
    protected RecyclerView recyclerView;

    private InvoicePaymentConfirmationAdapter adapter;

    private String confirmationNumber;

    @Click(resName = "back")
    protected void close() {
        // Goes back only while the activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    @AfterViews
    protected void initialize() {
        adapter = new InvoicePaymentConfirmationAdapter(getContext());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(37);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        // View type 2 is RECOMMENDED_LOT, so the recycled pool keeps up to 50 lot card holders.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 50);
        recyclerView.setItemAnimator(null);

        adapter.setFavoriteClickListener((lotRef, watchedValue) -> {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                // A logged-in user watches the lot right away; otherwise the request is queued
                // with pendingActionService and the sign-in screen is shown.
                if (prefs.isLoggedIn().getOr(false)) {
                    pendingActionService.watchLot(null, lotRef, watchedValue);
                } else {
                    pendingActionService.queueWatchLot(null, lotRef, watchedValue);
                    ((BaseActivity) activity).showSSOScreen();
                }
            }
        });

        adapter.setConfirmationItemClickListener(position -> {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                // Looks the row up by the position captured at bind time. Only a lot row whose lot
                // and lotRef are non-null opens the detail screen, and the lot is first stored as
                // the subscription service's current lot.
                InvoicePaymentConfirmationAdapter.ConfirmationItemType item = adapter.getItem(position);
                if (item instanceof InvoicePaymentConfirmationAdapter.RecommendedLotType) {
                    Lot lot = ((InvoicePaymentConfirmationAdapter.RecommendedLotType) item).getRecommendedItem();
                    if (lot != null && lot.lotRef != null) {
                        subscriptionService.setCurrentLot(lot);
                        ((BaseActivity) activity).showLotDetailScreen(ActionSource.OTHER, lot);
                    }
                }
            }
        });

        adapter.setContinueShoppingButtonClickListener(position -> {
            // NEW_TASK together with CLEAR_TASK starts the main activity in a fresh task, dropping
            // this screen and the rest of the back stack; the position is unused.
            MainActivity_.intent(getContext()).flags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
        });

        updateRecyclerViewData();
    }

    private void updateRecyclerViewData() {
        List<InvoicePaymentConfirmationAdapter.ConfirmationItemType> viewTypes = new ArrayList<>();
        viewTypes.add(new InvoicePaymentConfirmationAdapter.ConfirmationInfoItemType(subscriptionService.getContactInfo(), confirmationNumber));
        viewTypes.add(new InvoicePaymentConfirmationAdapter.RecentlyViewedItemType());
        for (Lot lot : subscriptionService.getRecommendedLots()) {
            viewTypes.add(new InvoicePaymentConfirmationAdapter.RecommendedLotType(lot, true));
        }

        // For example, with three recommended lots the adapter gets five rows, with the info row
        // first and the header second. checkIfChanged is false, so the rows are always replaced
        // and redrawn even when they compare equal.
        adapter.setViewTypes(viewTypes, false);
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    @Override
    public void onWatchLotUpdated(String lotRef, boolean isWatched) {
        // Hands the change to AppUtils for the service's recommended lots, then rebuilds the rows
        // so the lot cards are bound again.
        AppUtils.updateLotWatchValue(subscriptionService.getRecommendedLots(), lotRef, isWatched);
        updateRecyclerViewData();
    }
}
