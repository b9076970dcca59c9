/*
 * Shows the member's saved credit cards and bank accounts in one swipeable list, and handles
 * adding, deleting, relinking and choosing a primary entry. Every redraw goes through
 * updateRecyclerViewData. It reads cards and accounts from subscriptionService, flattens them into
 * row descriptors and hands them to the adapter; profile refreshes, bank-account updates and
 * pull-to-refresh all end there. Server work runs through asyncService callbacks, which check that
 * the fragment is still attached before touching the UI. New and relinked bank accounts go through
 * Plaid Link launchers, each started only after a link token has been fetched from the server.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.AddCreditCardActivity;
import com.telveza.invaluable.activity.AddCreditCardActivity_;
import com.telveza.invaluable.api.model.request.AddBankAccountRequest;
import com.telveza.invaluable.api.model.request.LinkTokenRequest;
import com.telveza.invaluable.api.model.request.SetPrimaryCreditCardRequest;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.api.model.response.plaid.LinkTokenResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.adapter.CreditCardAdapter;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.BankAccountViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.CreditCardViewHolder;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.plaid.link.OpenPlaidLink;
import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkExit;
import com.plaid.link.result.LinkSuccess;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives app events through the listed interfaces, and swipe results through the touch-helper
 * listener.
 */
@EFragment(R.layout.fragment_credit_cards)
public class CreditCardsFragment extends BaseFragment
        implements Interfaces.UserProfileRefreshed,
        Interfaces.DisablePullToRefresh,
        CreditCardRecyclerItemTouchHelper.RecyclerItemTouchHelperListener, Interfaces.AddNewBankAccountRequested,
        Interfaces.AddNewCardRequested, Interfaces.BankAccountsUpdated, Interfaces.NewCreditCardAdded {
    @ViewById(R.id.pull_to_refresh)
    protected SwipeRefreshLayout pullToRefreshView;

    @ViewById(R.id.progress)
    protected ProgressBar progressBar;

    @ViewById(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @ViewById(R.id.root_layout)
    protected FrameLayout rootLayout;

    protected CreditCardAdapter adapter;

    /**
     * Rows in display order: card title, the cards or an empty text, the add-card row, bank title,
     * the accounts or an empty text, and the add-bank row. The list is cleared and refilled on
     * each rebuild, and this same list object is passed to the adapter every time.
     */
    private final List<CreditCardAdapter.BaseType> viewTypes = new ArrayList<>();

    private ItemTouchHelper itemTouchHelper;

    /**
     * Built to react to left swipes only; it reports each swipe to onSwiped.
     */
    protected CreditCardRecyclerItemTouchHelper itemTouchHelperCallback;

    private ActivityResultLauncher<LinkTokenConfiguration> linkAccountToPlaid;
    private ActivityResultLauncher<LinkTokenConfiguration> relinkAccountToPlaid;
    /**
     * Set when a relink starts and read when the relink launcher returns success, so it holds
     * whichever account was chosen last.
     */
    private BankAccount bankAccountBeingRelinked;

    /**
     * The launchers are registered in the constructor because registerForActivityResult must be
     * called before the fragment reaches the created state.
     */
    public CreditCardsFragment() {
        linkAccountToPlaid = this.registerForActivityResult(new OpenPlaidLink(), result -> {
            AddBankAccountRequest addBankAccountRequest = new AddBankAccountRequest();
            if(result instanceof LinkSuccess){
                LinkSuccess successResult = (LinkSuccess)result;
                // Only the first account in the success metadata is sent, and get(0) needs that
                // list to be non-empty.
                addBankAccountRequest.accountID =  successResult.getMetadata().getAccounts().get(0).getId();
                addBankAccountRequest.bankName = successResult.getMetadata().getInstitution().getName();
                addBankAccountRequest.linkSessionID = successResult.getMetadata().getLinkSessionId();
                addBankAccountRequest.publicToken = successResult.getPublicToken();
                // The progress bar stays visible until updateRecyclerViewData next runs and sets
                // it to GONE.
                progressBar.setVisibility(View.VISIBLE);
                asyncService.addBankAccount(addBankAccountRequest, null);
            } else {
                // Any result that is not a success is cast to LinkExit, and only its link session
                // id is reported to the server.
                LinkExit exitResult = (LinkExit)result;
                addBankAccountRequest.linkSessionID = exitResult.getMetadata().getLinkSessionId();
                asyncService.linkExit(addBankAccountRequest, null);
            }
        });

        // Only a success leads to a server call; an exit from the relink flow is ignored, and
        // bankAccountBeingRelinked is not cleared.
        relinkAccountToPlaid = this.registerForActivityResult(new OpenPlaidLink(), result -> {
            if(result instanceof LinkSuccess){
                progressBar.setVisibility(View.VISIBLE);
                asyncService.relinkBankAccount(bankAccountBeingRelinked, null);
            }
        });
    }


    /**
     * Runs from onViewChanged once the views are bound. The adapter is set before the first
     * rebuild. The touch helper is created last, so resetItemTouch returns early during that first
     * rebuild.
     */
    @AfterViews
    public void init() {
        adapter = new CreditCardAdapter(getActivity());
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CreditCardAdapter.CreditCardClickListener() {
            @Override
            public void onCreditCardClicked(CreditCard creditCard) {

            }

            @Override
            public void onBankAccountClicked(BankAccount bankAccount) {

            }

            @Override
            public void onAddCreditCardButtonClicked() {
                onAddNewCardRequested();
            }

            @Override
            public void onAddBankAccountButtonClicked() {
                onAddNewBankAccountRequested();
            }

            // The generic add-payment row opens the same card flow as the add-card button.
            @Override
            public void onAddNewPaymentMethodClicked() {
                onAddNewCardRequested();
            }

            @Override
            public void onRelinkBankAccountClicked(BankAccount bankAccount) {
                // Stored before the token request so the relink launcher's result handler knows
                // which account to send.
                bankAccountBeingRelinked = bankAccount;
                LinkTokenRequest request = new LinkTokenRequest();
                request.achGuid = bankAccount.achGuid;
                asyncService.generateLinkToken(request, new ApiCallback() {
                    @Override
                    public void onSuccess(@Nullable Object responseObject) {
                        // When the response is null or of another type, the relink stops without
                        // any message.
                        if(responseObject != null && responseObject instanceof LinkTokenResponse){
                            LinkTokenConfiguration configuration = new LinkTokenConfiguration.Builder()
                                    .token(((LinkTokenResponse) responseObject).linkToken)
                                    .build();
                            relinkAccountToPlaid.launch(configuration);
                        }
                    }
                });
            }

            @Override
            public void setCreditCardAsPrimary(final CreditCard creditCard) {
                setPrimaryCard(creditCard);
            }

            @Override
            public void setBankAccountAsPrimary(final BankAccount bankAccount) {
                setPrimaryBank(bankAccount);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        updateRecyclerViewData();

        pullToRefreshView.setOnRefreshListener(this::refresh);

        itemTouchHelperCallback = new CreditCardRecyclerItemTouchHelper(0,
                ItemTouchHelper.LEFT, this);
        // Attached here for the first display. resetItemTouch re-attaches it on each list rebuild.
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Example: two cards and no bank accounts give seven rows: card title, card, card, add-card,
     * bank title, "no bank accounts" text, and add-bank. The method also hides the progress bar
     * and re-attaches the swipe helper, so the helper starts over against the rebuilt rows.
     */
    public void updateRecyclerViewData() {
        viewTypes.clear();
        viewTypes.add(new CreditCardAdapter.SectionTitleType(getString(R.string.credit_cards)));
        List<CreditCard> creditCards = subscriptionService.getUserCreditCards();
        if (creditCards.isEmpty()) {
            viewTypes.add(new CreditCardAdapter.EmptyTextType(getString(R.string.no_cards)));
        } else {
            for (CreditCard creditCard : creditCards) {
                viewTypes.add(new CreditCardAdapter.CreditCardType(creditCard));
            }
        }

        viewTypes.add(new CreditCardAdapter.AddNewPaymentType(CreditCardAdapter.AddNewPaymentType.AddNewPaymentTypeOption.NEW_CREDIT));

        viewTypes.add(new CreditCardAdapter.SectionTitleType(getString(R.string.bank_accounts)));
        List<BankAccount> bankAccounts = subscriptionService.getBankAccounts();
        if (bankAccounts.isEmpty()) {
            viewTypes.add(new CreditCardAdapter.EmptyTextType(getString(R.string.no_bank_accounts)));
        } else {
            for (BankAccount bankAccount : bankAccounts) {
                viewTypes.add(new CreditCardAdapter.BankAccountType(bankAccount));
            }
        }

        viewTypes.add(new CreditCardAdapter.AddNewPaymentType(CreditCardAdapter.AddNewPaymentType.AddNewPaymentTypeOption.NEW_BANK));

        progressBar.setVisibility(View.GONE);
        adapter.setViewTypes(viewTypes);
        resetItemTouch();
    }

    @Override
    public void onUserProfileRefreshed() {
        updateRecyclerViewData();
    }

    /**
     * Updates local state and redraws at once, before the server answers. The server call is made
     * only when the card was not primary to begin with, so tapping the current primary card
     * changes nothing remotely.
     */
    private void setPrimaryCard(final CreditCard creditCard) {
        if (creditCard != null) {
            // Read before updatePrimaryCard, so the check below reflects the state before the
            // local change.
            boolean isPrimaryBackend = creditCard.isPrimary();
            subscriptionService.updatePrimaryCard(creditCard.getCcGUID());
            updateRecyclerViewData();
            if (!isPrimaryBackend) {
                showProgressThenHide(progressBar, 1000);
                SetPrimaryCreditCardRequest request = new SetPrimaryCreditCardRequest(creditCard.ccGUID);
                asyncService.setPrimaryCreditCard(request, new ApiCallback() {
                    @Override
                    public void onError(@Nullable Exception exception) {
                        // These checks skip the toast if the callback arrives after the fragment
                        // has left its activity.
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                            ToastUtils.handlePostErrorToast(getActivity(), exception, "Error Setting Primary Credit Card");
                        }
                    }
                });
            }
        }
    }

    /**
     * Works like setPrimaryCard, but reads the isPrimaryBackend field and sends the whole account
     * object.
     */
    private void setPrimaryBank(final BankAccount bankAccount) {
        if (bankAccount != null) {
            boolean isPrimaryBackend = bankAccount.isPrimaryBackend;
            subscriptionService.updatePrimaryBank(bankAccount.achGuid);
            updateRecyclerViewData();
            if (!isPrimaryBackend) {
                showProgressThenHide(progressBar, 1000);

                asyncService.setPrimaryBankAccount(bankAccount, new ApiCallback() {
                    @Override
                    public void onError(@Nullable Exception exception) {
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                            ToastUtils.handlePostErrorToast(getActivity(), exception, "Error Setting Primary Bank Account");
                        }
                    }
                });
            }
        }
    }

    /**
     * On error, the list is rebuilt from subscriptionService so the swiped row appears again. On
     * success, nothing is rebuilt here; the rows change only when another path calls
     * updateRecyclerViewData.
     */
    private void deleteBankAccount(final BankAccount bankAccount) {
        progressBar.setVisibility(View.VISIBLE);
        asyncService.deleteBankAccount(bankAccount, new ApiCallback() {
            @Override
            public void onError(@Nullable Exception exception) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    ToastUtils.handlePostErrorToast(getActivity(), exception, "Error Deleting");
                    updateRecyclerViewData();
                }
            }

            @Override
            public void onSuccess(@Nullable Object responseObject) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    fireBaseAnalyticsService.trackEvent("bank_account_deleted", new Bundle());
                    ToastUtils.handleGenericPostSuccess(responseObject, getActivity(), "Bank Account Removed Successfully", "Error Deleting");
                }
            }

            @Override
            public void onBackgroundFinished() {
                super.onBackgroundFinished();
                // Re-attaching the helper lets swipes work again on the rows left in place.
                resetItemTouch();
            }
        });
    }

    /**
     * Works like deleteBankAccount, but identifies the card by its ccGUID string.
     */
    private void deleteCreditCard(final String ccGuid) {
        progressBar.setVisibility(View.VISIBLE);
        asyncService.deleteCreditCard(ccGuid, new ApiCallback() {
            @Override
            public void onError(@Nullable Exception exception) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    ToastUtils.handlePostErrorToast(getActivity(), exception, "Error Deleting");
                    updateRecyclerViewData();
                }
            }

            @Override
            public void onSuccess(@Nullable Object responseObject) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    fireBaseAnalyticsService.trackEvent("credit_card_deleted", new Bundle());
                    ToastUtils.handleGenericPostSuccess(responseObject, getActivity(), "Credit Card Removed Successfully", "Error Deleting");
                }
            }

            @Override
            public void onBackgroundFinished() {
                super.onBackgroundFinished();
                resetItemTouch();
            }
        });
    }

    private void resetItemTouch() {
        // The helper is null until the end of init, so rebuilds before that point do nothing here.
        if (itemTouchHelper == null) {
            return;
        }
        itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDisablePullToRefreshRequested(boolean disable) {
        // The flag is inverted because the event asks to disable, while setEnabled takes the
        // enabled state.
        pullToRefreshView.setEnabled(!disable);
    }

    /**
     * Card swipes are blocked in two cases. A lone card that has expired cannot be deleted (no
     * valid cards, one card in total). The only valid card cannot be deleted either. Example: with
     * expired card A and valid card B, swiping B is blocked and swiping A deletes it. With two
     * expired cards, neither check matches and the card is deleted.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof CreditCardViewHolder) {
            CreditCard creditCard = ((CreditCardViewHolder) viewHolder).getCreditCard();

            if (subscriptionService.getNonExpiredCards().isEmpty() && subscriptionService.getUserCreditCards().size() == 1) {
                    // Rebuilding before the alert puts the swiped-away row back in the list.
                    updateRecyclerViewData();
                    AppUtils.showAlert(getActivity(), "Cannot Delete Card", "To delete this card, please add a new card with a valid date first.");
            }
            else if (subscriptionService.getNonExpiredCards().size() == 1 && !creditCard.isCardExpired()) {
                updateRecyclerViewData();
                AppUtils.showAlert(getActivity(), "Cannot Delete Card", "You cannot delete the primary credit card from your account. If you want to delete this card, please add a new credit card first.");

            } else {
                deleteCreditCard(creditCard.getCcGUID());
            }
        } else if (viewHolder instanceof BankAccountViewHolder) {
            BankAccount bankAccount = ((BankAccountViewHolder) viewHolder).getBankAccount();
            // Bank accounts have no such guard and are deleted on any swipe.
            deleteBankAccount(bankAccount);
        }
    }

    @Override
    public void onAddNewCardRequested() {
        // Tags the add-card screen as opened from the account section.
        AddCreditCardActivity_.intent(getActivity())
                .addCreditCardSource(AddCreditCardActivity.AddCreditCardSource.MY_ACCOUNT).start();
    }

    /**
     * Asks the server to reload billing info, then rebuilds the list and stops the pull-to-refresh
     * spinner once the background call finishes. If the fragment has detached by then, the spinner
     * is left as it is.
     */
    private void refresh() {
        asyncService.updateBillingInfo(null, null, new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    updateRecyclerViewData();
                    pullToRefreshView.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onNewCreditCardAdded() {
        // Reloads from the server rather than inserting locally, so the new card comes back
        // through subscriptionService.
        refresh();
    }

    @Override
    public void onAddNewBankAccountRequested() {
        // The token request is empty here, while a relink sets achGuid on it.
        asyncService.generateLinkToken(new LinkTokenRequest(), new ApiCallback() {
            @Override
            public void onSuccess(@Nullable Object responseObject) {
                if(responseObject != null && responseObject instanceof LinkTokenResponse){
                    LinkTokenConfiguration configuration = new LinkTokenConfiguration.Builder()
                            .token(((LinkTokenResponse) responseObject).linkToken)
                            .build();
                    linkAccountToPlaid.launch(configuration);
                }
            }
        });
    }

    @Override
    public void onBankAccountsUpdated(List<BankAccount> bankAccounts) {
        updateRecyclerViewData();
    }
}
