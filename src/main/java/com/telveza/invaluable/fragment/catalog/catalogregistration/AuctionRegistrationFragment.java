/*
 * Runs the auction-registration screen for the current catalog: it gathers a shipping address and
 * a payment card, checks both, and posts the registration. After the views are injected, two
 * delayed requests run: one loads the user's registration info and the other refreshes billing
 * cards, and together they fill the request* fields and the card list. The shipping form and the
 * card list are nested panels that slide up over the summary. While a panel is open, a back-press
 * suppression flag is set, and the last* fields hold the address as it was so Cancel can restore
 * it. Typing a street runs place autocomplete, and picking a suggestion fills country, state, city
 * and zip. Submit checks both sections, opens the first incomplete panel or posts the request, and
 * on success notifies subscribers and leaves the screen.
 */
package com.telveza.invaluable.fragment.catalog.catalogregistration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.AddCreditCardActivity;
import com.telveza.invaluable.activity.AddCreditCardActivity_;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.request.AuctionRegistrationRequest;
import com.telveza.invaluable.api.model.response.auctionregistration.UserInfoForAuctionRegistration;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.api.model.response.user.Address;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.Country;
import com.telveza.invaluable.api.model.response.user.State;
import com.telveza.invaluable.api.model.response.user.User;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.adapter.CreditCardAdapter;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CreditCardValidationUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.util.constants.Constants;
import com.telveza.invaluable.widget.custominterface.AnimationListener;
import com.telveza.invaluable.widget.text.FontAutoCompleteTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.TextChange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@EFragment(R.layout.auction_registration_view2)
public class AuctionRegistrationFragment extends BaseFragment implements Interfaces.CloseNestedLayout, Interfaces.NewCreditCardAdded {

    /**
     * One session token made when the fragment is built and reused by every autocomplete query
     * from this instance.
     */
    private AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    /**
     * Predictions from the latest autocomplete response that had results. The drop-down click
     * handler looks entries up by position, so this list must match the adapter built from the
     * same response.
     */
    private List<AutocompletePrediction> predictions = new ArrayList<>();
    /**
     * Street text taken from the last drop-down choice. addressChanged compares the field against
     * it, so filling the field from a choice does not start another autocomplete.
     */
    private String lastSelectedAddress = "";
    /**
     * Current focus of the address field, kept so the clear icon shows only while the field is
     * focused and not empty.
     */
    private boolean addressFocused = false;
    /**
     * Passed to the add-card screen. Defaults to RFA unless setAddCreditCardSource changes it
     * before a card is added.
     */
    private AddCreditCardActivity.AddCreditCardSource addCreditCardSource = AddCreditCardActivity.AddCreditCardSource.RFA;

    //-----------------------------------
    //
    // Injected views
    //
    //-----------------------------------
    protected ScrollView mainLayout;
    protected EditText firstName,
            lastName,
            city,
            zip,
            phone;
    protected FontAutoCompleteTextView address;
    /**
     * The state field is an EditText, but it is locked when the chosen country has a predefined
     * state list, and a tap opens a picker instead.
     */
    protected EditText state;
    protected TextView country,
            shippingAddress,
            shippingAddressUpdateDone,
            creditCardNumber,
            creditCardExpiration;
    protected ImageView shipToIcon,
            addShippingAddressIcon,
            shippingAddressEditIcon,
            creditCardIcon,
            addPaymentMethodIcon,
            cardEditIcon,
            visa,
            discover,
            master,
            amEx,
            clearAddressIcon,
            cardImageView;
    protected LinearLayout shippingAddressLayout;
    protected LinearLayout creditCardLayout;
    protected TextView creditCardChargeInfoText;
    protected FrameLayout progressBar;
    protected TextView acceptsOnlinePaymentTextView;
    protected LinearLayout acceptsOnlinePaymentLayout;
    protected LinearLayout creditCardRecyclerViewLayout;
    protected TextView firstNameText,
            lastNameText,
            addressText,
            cityText,
            stateText,
            zipText,
            phoneText,
            countryText,
            shipToText,
            creditCardText;
    protected RecyclerView creditCardsRecyclerView;
    protected CreditCardAdapter adapter;
    /**
     * Reused row list for the card adapter; updateCCRecyclerView clears and rebuilds it each time.
     */
    protected final List<CreditCardAdapter.BaseType> viewTypes = new ArrayList<>();

    /**
     * Working copy of the shipping data. The text watchers, the pickers and autocomplete write
     * here, and submitRegistration reads from here.
     */
    protected String requestCountry = "";
    protected String requestCountryCode = "";
    protected String requestFirstName = "";
    protected String requestLastName = "";
    protected String requestAddress = "";
    protected String requestCity = "";
    protected String requestState = "";
    protected String requestStateCode = "";
    protected String requestZipCode = "";
    protected String requestPhoneNumber = "";

    /**
     * Snapshot of the request* fields taken when the shipping panel opens; Cancel copies it back.
     * lastRequestAddress also stops autocomplete from suggesting for an unchanged street.
     */
    protected String lastRequestCountry = "";
    protected String lastRequestCountryCode = "";
    protected String lastRequestFirstName = "";
    protected String lastRequestLastName = "";
    protected String lastRequestAddress = "";
    protected String lastRequestCity = "";
    protected String lastRequestState = "";
    protected String lastRequestStateCode = "";
    protected String lastRequestZipCode = "";
    protected String lastRequestPhoneNumber = "";

    /**
     * Shared by the picker and its Select handler, which reads the entry at the picker's index
     * when the button is tapped.
     */
    protected String[] pickerValues = null;
    protected List<State> states = null;
    protected List<Country> countries = null;
    /**
     * True when requestCountryCode has a predefined state list. It decides whether state is
     * required, whether the state field can be typed in, and which hint it shows.
     */
    protected boolean hasStates = false;

    /**
     * Card sent with the registration. updateUnsupportedCards sets it to the primary usable card,
     * or leaves it null when no card is usable.
     */
    protected CreditCard requestCreditCard = null;
    protected boolean paymentOptionsAnimated = false;
    /**
     * Set while a slide-down close animation runs and cleared when it ends, so a second close
     * request is ignored in between.
     */
    protected boolean nestedLayoutCloseInProgress = false;
    private Catalog currentCatalog;
    /**
     * Cards read from subscriptionService after a billing refresh, then replaced by the sorted
     * list from updateUnsupportedCards.
     */
    private List<CreditCard> creditCardsForRFA = new ArrayList<>();
    /**
     * Clone of the selected card, taken when the card panel opens.
     */
    private CreditCard backupCreditCard = null;

    /**
     * Null until the registration-info request succeeds; card setup, the card summary and card
     * checking return early or relax while it is null.
     */
    private UserInfoForAuctionRegistration userInfoForAuctionRegistration;

    @Click(R.id.btn_submit)
    protected void submitRegistration() {

        // Both checks run before they are combined, because shippingInfoValid also recolors field
        // labels and enables or disables the panel's Done button.
        boolean creditCardsValid = creditCardValid();

        boolean shippingInfoValid = shippingInfoValid();
        boolean validData = shippingInfoValid && creditCardsValid;
        // Only the first incomplete section opens, and shipping comes first. For example, valid
        // shipping with no card opens the card panel and shows the incomplete-data toast.
        if (!shippingInfoValid) {
            shippingAddressClicked();
        } else if (!creditCardsValid) {
            creditCardClicked();
        }
        if (!validData) {
            ToastUtils.showCenteredToast(getActivity(), getString(R.string.auction_registration_incomplete_data), Toast.LENGTH_LONG);
            return;
        }
        // The user object from the registration info is reused when present; otherwise a new user
        // is made with the saved email. In both cases name and address are then overwritten from
        // the request* fields.
        AuctionRegistrationRequest request = new AuctionRegistrationRequest();
        request.catalogRef = currentCatalog.getCatalogRef();
        request.creditCardInfo = requestCreditCard;
        request.isBillingAddressSame = false;
        request.isNewUser = false;
        request.user = userInfoForAuctionRegistration.getUserInfo();
        if (request.user == null) {
            request.user = new User();
            request.user.email =  prefs.email().getOr("");
        }
        request.user.firstName = requestFirstName;
        request.user.lastName = requestLastName;
        request.user.userAddress = new Address();
        request.user.userAddress.addressCity = requestCity;
        request.user.userAddress.addressPhone = requestPhoneNumber;
        request.user.userAddress.addressStreet1 = requestAddress;
        request.user.userAddress.countryCode = requestCountryCode;
        request.user.userAddress.countryName = requestCountry;
        request.user.userAddress.postalCode = requestZipCode;
        request.user.userAddress.stateCode = requestStateCode;
        request.user.userAddress.stateName = requestState;
        request.user.userAddress.addressPhone = requestPhoneNumber;

        // The spinner stays up on success because close() leaves the screen; only the error path
        // hides it again.
        progressBar.setVisibility(View.VISIBLE);
        asyncService.postAuctionRegistration(request, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // The response can arrive after the fragment has left its activity, so the
                // callback returns before touching views or the activity.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }
                ToastUtils.handleGenericPostSuccess(responseObject,
                        getActivity(),
                        "Registration Complete",
                        "Auction Registration Failed");
                // The screen is closed first. Then subscribers get the catalog ref and catalog
                // push is registered, but only when the catalog has a non-empty ref.
                close();
                if (currentCatalog != null && !TextUtils.isEmpty(currentCatalog.getCatalogRef())) {
                    subscriptionService.notifySubscribers(Interfaces.AuctionRegistrationComplete.class, currentCatalog.getCatalogRef());
                    asyncService.registerCatalogPush(currentCatalog.getCatalogRef(), null);
                }
                // trackRFAEnd sets rfaSuccess, which stops onDetach from also logging a cancel.
                trackRFAEnd();
                service.trackRFASuccess();

                AppUtils.trackHeap(getActivity(), "INV Android RFA Tracking", new HashMap<>());
            }

            @Override
            public void onError(Exception ex) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                ToastUtils.handlePostErrorToast(getActivity(),
                        ex,
                        "Auction Registration Failed");
            }
        });
    }

    /**
     * Together these decide whether onDetach logs a cancel: it does only when neither success nor
     * an explicit cancel was recorded.
     */
    private boolean rfaCancelled = false;
    private boolean rfaSuccess = false;

    @Click(R.id.action_close)
    protected void cancel() {
        // Logging the cancel first sets rfaCancelled, so the onDetach that follows close() does
        // not log a second cancel.
        trackRFACancel();
        close();
    }

    /**
     * Leaves through the activity's back handling, and does nothing if the activity is gone or
     * already finishing.
     */
    protected void close() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    @Click(R.id.shipping_address_layout)
    protected void shippingAddressClicked() {
        // This flag stays set while a nested panel is open, and Done or Cancel clears it as the
        // panel closes.
        subscriptionService.setActivityShouldNotBackPress(true);
        // The snapshot is taken before the fields are refilled, so Cancel restores the values as
        // they were before this editing session.
        backupOldAddress();
        updateAddressForEdit();
        showShippingLayout();
    }

    @Click(R.id.shipping_address_done)
    protected void updateShippingAddress() {
        // Dropping focus runs addressFocused(false), which hides the clear icon.
        address.clearFocus();
        // The panel closes, and back closes the screen again, only when every required field is
        // filled.
        if (shippingInfoValid()) {
            subscriptionService.setActivityShouldNotBackPress(false);
            // Rebuilds the summary text and icons from the request* fields the user just edited.
            updateShippingData();
            closeShippingLayout();
        }
    }

    @Click(R.id.shipping_address_cancel)
    protected void cancelShippingAddressChange() {
        // The snapshot restores the request* fields only. The edit fields are refilled from them
        // the next time the panel opens.
        address.clearFocus();
        subscriptionService.setActivityShouldNotBackPress(false);
        restoreOldValues();
        closeShippingLayout();
    }

    @Click(R.id.credit_card_layout)
    protected void creditCardClicked() {
        if (requestCreditCard != null) {
            // Taken only when a card is selected; if requestCreditCard is null, the earlier backup
            // is kept.
            backupCreditCard = requestCreditCard.clone();
        }
        subscriptionService.setActivityShouldNotBackPress(true);
        updateCreditCardForEdit();
        showCreditCardLayout();
    }

    /**
     * Done keeps whatever card is selected. The back button also reaches this method through
     * onCloseNestedLayoutRequested, so back keeps the choice too.
     */
    @Click(R.id.credit_card_done)
    protected void creditCardDone() {
        subscriptionService.setActivityShouldNotBackPress(false);
        updateCreditCardData();
        closeCreditCardLayout();
    }

    @Click(R.id.add_payment_method_icon)
    protected void addNewPaymentMethod() {
        // Opens the add-card screen flagged as an RFA card. A new card comes back through
        // onNewCreditCardAdded, which re-fetches the card list.
        AddCreditCardActivity_.intent(getActivity()).
                addCreditCardSource(addCreditCardSource).
                isRFACreditCard(true).start();
    }

    @Click(R.id.clear_address_icon)
    protected void clearAddress() {
        // Clearing the text fires addressChanged, which empties requestAddress and marks the
        // address label as missing.
        address.setText("");
    }

    //-----------------------------------
    //
    // lifecycle
    //
    //-----------------------------------
    @AfterViews
    protected void initViews() {
        // Zip input is limited by the app's zip-code filter before any value is put into the
        // field.
        zip.setFilters(new InputFilter[]{AppUtils.getZipCodeFilter()});

        // Contact info provides the country and state lists for the pickers, and addressChanged
        // only starts autocomplete once it is loaded, so it is requested here when absent.
        if (subscriptionService.getContactInfo() == null) {
            asyncService.getUserContactInfo(null);
        }
        currentCatalog = subscriptionService.getCurrentCatalog();

        // The data requests run 300 ms later. The null check skips them if the view reference was
        // cleared before the delay ran.
        progressBar.postDelayed(() -> {
            if (progressBar == null) {
                return;
            }
            getUserInfoForRegistration();
            getCreditCardsForRFA();
        }, 300);

        // Both nested panels are hidden after the same delay, so the screen starts with only the
        // summary showing.
        shippingAddressLayout.postDelayed(() -> {
            if (shippingAddressLayout == null) {
                return;
            }
            shippingAddressLayout.setVisibility(View.GONE);
        }, 300);

        creditCardRecyclerViewLayout.postDelayed(() -> {
            if (creditCardRecyclerViewLayout == null) {
                return;
            }
            creditCardRecyclerViewLayout.setVisibility(View.GONE);
        }, 300);
        trackRFAStart();
    }


    /**
     * The two data requests can finish in either order. If cards arrive first,
     * initializeCreditCard returns early and initializeData uses them later; if user info arrives
     * first, this callback builds the list.
     */
    private void getCreditCardsForRFA() {
        if (currentCatalog == null) {
            return;
        }
        asyncService.updateBillingInfo(currentCatalog.getCatalogRef(), null, new ApiCallback() {

            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }
                // A fresh list is made from the service's current cards, so a card added elsewhere
                // shows up after onNewCreditCardAdded.
                creditCardsForRFA = new ArrayList<>();
                creditCardsForRFA.addAll(subscriptionService.getUserCreditCards());
                initializeCreditCard();
            }
        });
    }

    protected void getUserInfoForRegistration() {
        if (currentCatalog == null || currentCatalog.getCatalogRef() == null) {
            return;
        }
        // The ref is captured before the request, so the error path reports the catalog that was
        // actually requested.
        final String catalogRef = currentCatalog.getCatalogRef();
        asyncService.getUserInfoForAuctionRegistration(catalogRef, new ApiCallback() {

            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }
                // Any response other than registration info, including null, closes the screen,
                // because nothing can be shown without it.
                if (responseObject != null && responseObject instanceof UserInfoForAuctionRegistration) {
                    userInfoForAuctionRegistration = (UserInfoForAuctionRegistration) responseObject;
                    initializeData(userInfoForAuctionRegistration);
                } else {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onError(Exception ex) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }
                // On error the screen is closed and subscribers are told registration finished for
                // this catalog ref.
                getActivity().onBackPressed();
                subscriptionService.notifySubscribers(Interfaces.AuctionRegistrationComplete.class, catalogRef);
            }
        });
    }

    /**
     * Fills the address, then the cards, then the summary; updateData relies on the first two
     * having set the request* fields and the selected card.
     */
    protected void initializeData(UserInfoForAuctionRegistration userInfoForAuctionRegistration) {
        if (userInfoForAuctionRegistration != null) {
            //initialize address
            initializeAddress(userInfoForAuctionRegistration);
            //initialize credit card
            initializeCreditCard();

            updateData();
        }
    }


    protected void initializeAddress(UserInfoForAuctionRegistration userInfoForAuctionRegistration) {
        // The request* fields are copied only when the response has a user; otherwise they keep
        // their empty defaults and the summary asks for shipping information.
        if (userInfoForAuctionRegistration.getUserInfo() != null) {
            //initialize address

            requestCountry = userInfoForAuctionRegistration.getCountry();
            requestCountryCode = userInfoForAuctionRegistration.getCountryCode();
            requestFirstName = userInfoForAuctionRegistration.getFirstName();
            requestLastName = userInfoForAuctionRegistration.getLastName();
            requestAddress = userInfoForAuctionRegistration.getAddress();
            requestCity = userInfoForAuctionRegistration.getCity();
            requestState = userInfoForAuctionRegistration.getState();
            requestStateCode = userInfoForAuctionRegistration.getStateCode();
            requestZipCode = userInfoForAuctionRegistration.getZipCode();
            // The phone number is stored already formatted, so the summary and the phone field
            // show the formatted value.
            requestPhoneNumber = AppUtils.getFormattedPhoneNumber(userInfoForAuctionRegistration.getPhoneNumber());
        }
    }

    protected void initializeCreditCard() {
        if (userInfoForAuctionRegistration == null) {
            return;
        }
        // Sorts the cards and picks requestCreditCard before the adapter is built, so the list and
        // the summary agree on which card is primary.
        creditCardsForRFA = updateUnsupportedCards(creditCardsForRFA);
        // A new adapter and listener are made on every call; updatePrimaryCardForRegistration
        // relies on this full rebuild to re-sort after a change.
        adapter = new CreditCardAdapter(getActivity());
        creditCardsRecyclerView.setAdapter(adapter);
        adapter.setListener(new CreditCardAdapter.CreditCardClickListener() {
            @Override
            public void onCreditCardClicked(CreditCard creditCard) {
                setCreditCardAsPrimary(creditCard);
            }

            @Override
            public void setCreditCardAsPrimary(CreditCard creditCard) {
                // Unsupported or expired cards cannot become the selection, so tapping them does
                // nothing.
                if (creditCard.isCardUnsupported() || creditCard.isCardExpired()) {
                    return;
                }
                updatePrimaryCardForRegistration(creditCard);
            }

            // This screen lists cards only, so the bank-account callbacks do nothing here.
            @Override
            public void onAddBankAccountButtonClicked() {

            }

            @Override
            public void onBankAccountClicked(BankAccount bankAccount) {

            }

            @Override
            public void onRelinkBankAccountClicked(BankAccount bankAccount) {

            }

            @Override
            public void setBankAccountAsPrimary(BankAccount bankAccount) {

            }

            @Override
            public void onAddCreditCardButtonClicked() {
                addNewPaymentMethod();
            }

            @Override
            public void onAddNewPaymentMethodClicked() {
                addNewPaymentMethod();
            }
        });
        creditCardsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        creditCardsRecyclerView.setHasFixedSize(true);
        updateCCRecyclerView();
        updateCreditCardData();
    }

    private void updateCCRecyclerView() {

        // The scroll position is saved before the rows are replaced and restored afterwards, so
        // choosing a card does not jump the list back to the top.
        Parcelable listState = null;
        if (creditCardsRecyclerView != null) {
            listState = creditCardsRecyclerView.getLayoutManager().onSaveInstanceState();
        }
        if (creditCardsForRFA == null) {
            creditCardsForRFA = new ArrayList<>();
        }
        viewTypes.clear();
        // One row per card, a placeholder row when there are no cards, and always a trailing
        // add-payment row. For example, two cards give three rows and zero cards give two.
        for (CreditCard creditCard : creditCardsForRFA) {
            viewTypes.add(new CreditCardAdapter.CreditCardType(creditCard));
        }
        if (creditCardsForRFA.isEmpty()) {
            viewTypes.add(new CreditCardAdapter.EmptyTextWithIconType());
        }
        viewTypes.add(new CreditCardAdapter.AddNewPaymentType(CreditCardAdapter.AddNewPaymentType.AddNewPaymentTypeOption.NEW_PAYMENT_METHOD));
        adapter.setViewTypes(viewTypes);
        creditCardsRecyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }

    /**
     * Returns a new list in three passes and sets requestCreditCard along the way. If the input is
     * null or user info is not loaded, it returns an empty list and leaves requestCreditCard
     * unchanged.
     */
    private List<CreditCard> updateUnsupportedCards(List<CreditCard> input) {
        if (input == null || userInfoForAuctionRegistration == null) {
            return new ArrayList<>();
        }
        boolean shouldRemovePrimaryStatus = false;
        List<CreditCard> creditCards = new ArrayList<>();
        for (CreditCard creditCard : input) {
            CreditCard newCard = creditCard.clone();
            boolean wasPrimary = newCard.isPrimary();
            // A card is unusable when it is unsupported for this auction's accepted types or
            // expired. A primary card like that loses its primary flag.
            boolean isUnusableCard = newCard.isCardUnsupported(userInfoForAuctionRegistration) || newCard.isCardExpired();
            if (wasPrimary) {
                if (!isUnusableCard) {
                    requestCreditCard = newCard;
                } else {
                    requestCreditCard = null;
                    shouldRemovePrimaryStatus = true;
                    newCard.isPrimary = false;
                }
            }
            creditCards.add(newCard);
        }

        // When the primary card was demoted, the first usable card in input order becomes primary.
        // If none is usable, requestCreditCard stays null and no card is primary.
        if (shouldRemovePrimaryStatus) {
            for (CreditCard creditCard : creditCards) {
                if (!creditCard.isCardUnsupported() && !creditCard.isCardExpired()) {
                    creditCard.isPrimary = true;
                    requestCreditCard = creditCard;
                    break;
                }
            }
        }

        //sort card, expired then unsupported cards below the supported cards
        List<CreditCard> supportedCards = new ArrayList<>();
        List<CreditCard> expiredCards = new ArrayList<>();
        List<CreditCard> unsupportedCards = new ArrayList<>();
        for (CreditCard c : creditCards) {
            // The final selection is whichever card is still flagged primary after the earlier
            // passes.
            if (c.isPrimary()) {
                requestCreditCard = c;
            }
            if (c.isCardExpired()) {
                expiredCards.add(c);
            } else if (c.isCardUnsupported()) {
                unsupportedCards.add(c);
            } else {
                supportedCards.add(c);
            }
        }
        creditCards.clear();
        creditCards.addAll(supportedCards);
        creditCards.addAll(unsupportedCards);
        creditCards.addAll(expiredCards);
        return creditCards;
    }

    protected void updatePrimaryCardForRegistration(CreditCard creditCard) {
        if (creditCardsForRFA == null) {
            return;
        }
        for (CreditCard cc : creditCardsForRFA) {
            // Only the card whose non-null GUID equals the tapped card's is marked primary; a card
            // with a null GUID is never marked.
            cc.isPrimary = cc.ccGUID != null && cc.ccGUID.equals(creditCard.ccGUID);
        }
        // Rebuilding re-runs the sort and primary selection, so requestCreditCard follows the new
        // primary card.
        initializeCreditCard();
    }

    // Helpers
    protected void updateData() {
        // Called once user info arrives: it swaps the spinner for the main layout, then builds
        // both summaries.
        mainLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        updateShippingData();
        updateCreditCardData();
    }

    @SuppressLint("SetTextI18n")
    protected void updateShippingData() {

        // The state rule is recomputed from the country code before checking, because
        // shippingInfoValid requires a state only when hasStates is true.
        hasStates = AppUtils.hasStatesPreDefined(requestCountryCode);
        disableEditTextEditing(!hasStates);
        // Refills the edit fields from request*; each setText fires its watcher, which writes the
        // same value back.
        updateAddressForEdit();

        boolean shippingInfoValid = shippingInfoValid();

        @ColorInt int color = shippingInfoValid ? getColor(R.color.md_grey_900) : getColor(R.color.inv_garnet);
        @DrawableRes int checkBackground = shippingInfoValid ? R.drawable.ic_cc_check : R.drawable.ic_shipping;
        shipToIcon.setImageResource(checkBackground);
        AppUtils.setImageViewTint(getContext(), shipToIcon, !shippingInfoValid ? R.color.inv_onyx : R.color.inv_garnet);
        shippingAddress.setTextColor(color);

        if (shippingInfoValid) {

            // The summary is built line by line, skipping empty parts: name, street,
            // city/state/zip, country name, phone.
            String formattedFullName = "";
            if (!TextUtils.isEmpty(requestFirstName)
                    ||
                    !TextUtils.isEmpty(requestLastName)) {
                formattedFullName =
                        requestFirstName + " " + requestLastName;
            }
            String ubs = "";
            if (!TextUtils.isEmpty(formattedFullName)) {
                ubs = ubs + formattedFullName.trim();
            }
            if (!TextUtils.isEmpty(requestAddress)) {
                ubs = ubs + "\n" + requestAddress;
            }
            String city_state_country = "";

            if (!TextUtils.isEmpty(requestCity)) {
                city_state_country = city_state_country + requestCity;
            }
            if (!TextUtils.isEmpty(requestState)) {
                // The state code is preferred over the full name. For example, city Boston, state
                // Massachusetts, code MA and zip 02110 give "Boston, MA 02110".
                city_state_country = city_state_country + (city_state_country.isEmpty() ? "" : ", ") + ((requestStateCode != null && !requestStateCode.isEmpty()) ? requestStateCode : requestState);
            }
            city_state_country = city_state_country + (city_state_country.isEmpty() ? "" : " ");
            if (!TextUtils.isEmpty(requestZipCode)) {
                city_state_country = city_state_country + requestZipCode;
            }
            if (!TextUtils.isEmpty(city_state_country)) {
                ubs = ubs + "\n" + city_state_country;
            }
            if (!TextUtils.isEmpty(requestCountryCode)) {
                ubs = ubs + "\n";
                // The country line comes from the stored code looked up in the service's country
                // list, not from the requestCountry text.
                ubs = ubs + AppUtils.getCountryName(requestCountryCode, subscriptionService.getCountries());
            }

            if (!TextUtils.isEmpty(requestPhoneNumber)) {
                ubs = ubs + "\n" + requestPhoneNumber;
            }
            shippingAddress.setText(ubs);

            shippingAddressEditIcon.setVisibility(View.VISIBLE);
            addShippingAddressIcon.setVisibility(View.GONE);
        } else {
            // When incomplete, the summary becomes an underlined prompt and the add icon replaces
            // the edit icon.
            shippingAddress.setText(getString(R.string.add_shipping_information));
            AppUtils.underlineText(shippingAddress);

            shippingAddressEditIcon.setVisibility(View.GONE);
            addShippingAddressIcon.setVisibility(View.VISIBLE);
        }
    }

    protected void updateCreditCardData() {
        // The icon and text color update even before user info loads; the rest of the card summary
        // needs user info.
        boolean creditCardValid = creditCardValid();
        @ColorInt int color = creditCardValid ? getColor(R.color.md_grey_900) : getColor(R.color.inv_garnet);
        @DrawableRes int checkBackground = creditCardValid ? R.drawable.ic_cc_check : R.drawable.ic_credit_card;
        creditCardIcon.setImageResource(checkBackground);
        AppUtils.setImageViewTint(getContext(), creditCardIcon, !creditCardValid ? R.color.inv_onyx : R.color.inv_garnet);
        creditCardNumber.setTextColor(color);

        if (userInfoForAuctionRegistration == null) {
            return;
        }
        // When the registration info hides the card section, the card row and the accepted-card
        // logos are hidden together.
        boolean showCreditCardSection = userInfoForAuctionRegistration.showCreditCardSection();

        creditCardChargeInfoText.setVisibility(currentCatalog.hasOnlinePaymentProcessing() ? View.VISIBLE : View.GONE);
        creditCardLayout.setVisibility(showCreditCardSection ? View.VISIBLE : View.GONE);
        acceptsOnlinePaymentLayout.setVisibility(showCreditCardSection ? View.VISIBLE : View.GONE);
        if (showCreditCardSection) {
            cardImageView.setVisibility(requestCreditCard == null ? View.GONE : View.VISIBLE);

            if (requestCreditCard != null) {
                String cardName = "";
                String expirationDate = "";

                if (requestCreditCard.ccType != null && requestCreditCard.ccLast4 != null) {
                    String type = requestCreditCard.ccType.toUpperCase();
                    // Maps the card type codes AMEX, VISA, MC and DISC to an icon and a display
                    // name. Any other type hides the card image and leaves the name empty.
                    switch (type) {
                        case "AMEX":
                            cardImageView.setImageResource(R.drawable.ic_cc_amex);
                            cardName = CreditCardValidationUtils.CardType.AM_EX.getApiCardName().toUpperCase();
                            break;
                        case "VISA":
                            cardImageView.setImageResource(R.drawable.ic_cc_visa);
                            cardName = CreditCardValidationUtils.CardType.VISA.getApiCardName().toUpperCase();
                            break;
                        case "MC":
                            cardImageView.setImageResource(R.drawable.ic_cc_master_card);
                            cardName = CreditCardValidationUtils.CardType.MASTER.getApiCardName().toUpperCase();
                            break;
                        case "DISC":
                            cardImageView.setImageResource(R.drawable.ic_cc_discover);
                            cardName = CreditCardValidationUtils.CardType.DISCOVER.getApiCardName().toUpperCase();
                            break;
                        default:
                            cardImageView.setVisibility(View.GONE);
                            break;
                    }
                    // Uses the last two digits of the year. For example, month 7 and year 2027
                    // give "Exp. 7/27"; a year shorter than two characters leaves the expiry
                    // blank.
                    if (requestCreditCard.ccExpiryYear != null && requestCreditCard.ccExpiryYear.length() >= 2) {
                        String year = requestCreditCard.ccExpiryYear.substring(requestCreditCard.ccExpiryYear.length() - 2);
                        expirationDate = String.format("Exp. %1s/%2s", requestCreditCard.ccExpiryMonth, year);
                    }
                    cardEditIcon.setVisibility(View.VISIBLE);
                    addPaymentMethodIcon.setVisibility(View.GONE);
                    // Shows the card name followed by the last four digits, as in "<name>
                    // ...1234".
                    creditCardNumber.setText(String.format("%1s ...%2s", cardName, requestCreditCard.ccLast4));
                    creditCardExpiration.setText(expirationDate);
                    creditCardExpiration.setVisibility(View.VISIBLE);
                } else {
                    cardEditIcon.setVisibility(View.GONE);
                    addPaymentMethodIcon.setVisibility(View.VISIBLE);
                    cardImageView.setVisibility(View.GONE);
                    creditCardExpiration.setVisibility(View.GONE);
                }

            } else {
                // With no card selected, the number text is underlined so it reads as a prompt.
                AppUtils.underlineText(creditCardNumber);
            }
            if (requestCreditCard != null) {
                AnimationUtils.scaleXYCentered(cardImageView, 100, null, new DecelerateInterpolator());
            }
            // Each accepted-card logo shows only when the auction processes that card type.
            visa.setVisibility(userInfoForAuctionRegistration.hasVisaProcessing() ? View.VISIBLE : View.GONE);
            discover.setVisibility(userInfoForAuctionRegistration.hasDiscoverProcessing() ? View.VISIBLE : View.GONE);
            master.setVisibility(userInfoForAuctionRegistration.hasMasterCardProcessing() ? View.VISIBLE : View.GONE);
            amEx.setVisibility(userInfoForAuctionRegistration.hasAmExProcessing() ? View.VISIBLE : View.GONE);
            boolean currentCatalogHasOnlinePaymentProcessing = currentCatalog.hasOnlinePaymentProcessing();
            if (showCreditCardSection) {
                acceptsOnlinePaymentTextView.setVisibility(currentCatalogHasOnlinePaymentProcessing ? View.VISIBLE : View.GONE);
            }
            // When the catalog has no online payment processing and none of the four card-type
            // flags is set, all four logos and their row are shown instead of none.
            if (!currentCatalogHasOnlinePaymentProcessing && showCreditCardSection) {
                if (!userInfoForAuctionRegistration.hasVisaProcessing()
                        && !userInfoForAuctionRegistration.hasMasterCardProcessing()
                        && !userInfoForAuctionRegistration.hasDiscoverProcessing()
                        && !userInfoForAuctionRegistration.hasAmExProcessing()) {
                    visa.setVisibility(View.VISIBLE);
                    master.setVisibility(View.VISIBLE);
                    discover.setVisibility(View.VISIBLE);
                    amEx.setVisibility(View.VISIBLE);
                    acceptsOnlinePaymentLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void autoComplete(String address) {

        // Queries start at three characters. For example, "12" is ignored and "123" sends a
        // request.
        if (address.length() < 3 || this.address == null) {
            return;
        }

        // Results are limited to addresses and share this fragment's session token.
        FindAutocompletePredictionsRequest findAutocompletePredictionsRequest = FindAutocompletePredictionsRequest
                .builder()
                .setTypeFilter(TypeFilter.ADDRESS)
                .setSessionToken(autocompleteSessionToken)
                .setQuery(address)
                .build();

        PlacesClient placesClient = Places.createClient(getContext());

        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(findAutocompletePredictionsRequest);

        task.addOnSuccessListener(response -> {

            // When the field again holds the street from the panel's opening snapshot, the
            // drop-down is closed instead of refreshed.
            if (lastRequestAddress.equals(this.address.getText().toString())) {
                this.address.dismissDropDown();
                return;
            }

            List<AutocompletePrediction> autocompletePredictions = response.getAutocompletePredictions();
            // An empty result leaves the earlier suggestions and predictions untouched.
            if (autocompletePredictions == null || autocompletePredictions.isEmpty()) {
                return;
            }

            List<String> addresses = new ArrayList<>();
            for (AutocompletePrediction autocompletePrediction : autocompletePredictions) {
                addresses.add(autocompletePrediction.getFullText(new StyleSpan(Typeface.BOLD)).toString());
            }
            updateAutoCompleteContent(addresses);
            // Predictions are replaced together with the adapter contents, so a drop-down position
            // refers to the same prediction.
            predictions = autocompletePredictions;
        });
    }

    private ArrayAdapter<String> autoCompleteAdapter;

    private void updateAutoCompleteContent(List<String> addresses) {

        // A new adapter is built for each response with the bolded full text of every prediction.
        autoCompleteAdapter = new ArrayAdapter<>(getContext(), R.layout.autocomplete, addresses);

        address.setOnItemClickListener((parent, view, position, id) -> {
            progressBar.setVisibility(View.VISIBLE);
            // Only the text before the first comma goes into the street field. For example, "12
            // Main St, Springfield, IL, USA" becomes "12 Main St".
            lastSelectedAddress = predictions.get(position).getFullText(new StyleSpan(Typeface.BOLD)).toString();
            lastSelectedAddress = lastSelectedAddress.split(",")[0].trim();
            // lastSelectedAddress is set before setText, so the delayed check in addressChanged
            // sees a match and does not autocomplete again.
            address.setText(lastSelectedAddress);
            address.dismissDropDown();
            address.setSelection(address.getText().length());

            List<Place.Field> placeFields = Arrays.asList(
                    Place.Field.ADDRESS,
                    Place.Field.ADDRESS_COMPONENTS
                    );

            // Fetches the chosen place's address components to fill the remaining fields.
            FetchPlaceRequest request = FetchPlaceRequest.builder(predictions.get(position).getPlaceId(), placeFields)
                    .build();

            PlacesClient placesClient = Places.createClient(getContext());

            placesClient.fetchPlace(request).addOnSuccessListener(response1 -> {
                Place place = response1.getPlace();

                List<AddressComponent> addressComponents = place.getAddressComponents().asList();

                List<String> crownDependencies =
                        new ArrayList<String>() {{
                            add("GG");
                            add("JE");
                        }};

                String shortCountryName = "";
                String countryCode = "";

                // GB and the GG and JE codes are all stored as UK, the code the app's country list
                // is searched with. addressChanged autocompletes only when contact info is loaded,
                // so getContactInfo is non-null here.
                for (AddressComponent addressComponent : addressComponents) {

                    if (addressComponent.getTypes().contains("country")) {

                        countryCode = shortCountryName = addressComponent.getShortName();

                        if (crownDependencies.contains(addressComponent.getShortName())) {
                            countryCode = "UK";
                        } else if (addressComponent.getShortName().equals("GB")) {
                            countryCode = "UK";
                        }

                        setSelectedCountryUsingCode(countryCode, subscriptionService.getContactInfo().getCountries());
                    }
                }

                String stateCode = "";
                String stateName = "";
                String zipCode = "";
                String zipCodeSuffix = "";

                State state = null;

                // Runs after the country loop, because findState chooses its state list from the
                // requestCountryCode that loop just set.
                for (AddressComponent addressComponent : addressComponents) {

                    // && binds tighter than ||, so this reads (GB and level 2) or (not GB and
                    // level 1): GB addresses take the second-level area as the state.
                    if (shortCountryName.equals("GB") && addressComponent.getTypes().contains("administrative_area_level_2")
                            || !shortCountryName.equals("GB") && addressComponent.getTypes().contains("administrative_area_level_1")) {
                        state = findState(addressComponent.getName(), addressComponent.getShortName());

                        // For a country with a predefined list, an area that matched no entry is
                        // dropped, so the state stays empty and must be picked from the list.
                        if (TextUtils.isEmpty(state.stateCode) && AppUtils.hasStatesPreDefined(countryCode)) {
                            state = null;
                        }
                        // For the GG and JE codes, the area's short name is also used as the city.
                        if (crownDependencies.contains(shortCountryName)) {
                            city.setText(addressComponent.getShortName());
                        }
                    } else if (addressComponent.getTypes().contains("postal_code")) {
                        zipCode = addressComponent.getName();
                    } else if (addressComponent.getTypes().contains("postal_code_suffix")) {
                        zipCodeSuffix = addressComponent.getName();
                    } else if (addressComponent.getTypes().contains("locality")) {
                        city.setText(addressComponent.getName());
                    } else if (addressComponent.getTypes().contains("postal_town")) {
                        city.setText(addressComponent.getName());
                    } else if (addressComponent.getTypes().contains("sublocality")) {
                        city.setText(addressComponent.getName());
                    }
                }

                // The GG and JE codes always take their own state constants, replacing any match
                // found above.
                if (shortCountryName.equals("GG")) {
                    state = Constants.GUERNSEY_STATE;
                } else if (shortCountryName.equals("JE")) {
                    state = Constants.JERSEY_STATE;
                }

                if (state != null) {
                    stateCode = state.stateCode;
                    stateName = state.stateName;
                }

                this.state.setText(stateName);
                // No watcher sets the state code, so it is assigned directly here.
                this.requestStateCode = stateCode;
                // A postal suffix is joined with a hyphen. For example, zip 02110 and suffix 1234
                // give "02110-1234".
                zip.setText(zipCodeSuffix.isEmpty() ? zipCode : zipCode + "-" + zipCodeSuffix);
                // The state watcher does not re-check the form, so this call updates the labels
                // and the Done button after the state is filled.
                shippingInfoValid();
                progressBar.setVisibility(View.GONE);
            }).addOnFailureListener(e -> {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        });

        autoCompleteAdapter.setNotifyOnChange(false);
        address.setDropDownBackgroundResource(R.drawable.bg_auto_complete_pop_up);
        address.setAdapter(autoCompleteAdapter);
        autoCompleteAdapter.notifyDataSetChanged();
    }

    private State findState(String stateName, String stateShortCode) {

        // With no country code, the area name is returned with an empty code.
        if (requestCountryCode == null) {
            return new State("", stateName);
        }

        List<State> states = new ArrayList<>();

        // Only AU, CA, IE, UK and US have lists; any other code searches an empty list and returns
        // the name with an empty code.
        switch (requestCountryCode) {

            case "AU":
                states = Constants.AUSTRALIA_STATES;
                break;
            case "CA":
                states = Constants.CANADA_STATES;
                break;
            case "IE":
                states = Constants.IRELAND_STATES;
                break;
            case "UK":
                states = Constants.UK_STATES;
                break;
            case "US":
                states = Constants.US_STATES;
                break;
        }

        for (State state : states) {
            // Matches on either the full name or the short code. For example, with US, "Texas" or
            // "TX" returns the list's entry.
            if (state.stateName.equals(stateName) || state.stateCode.equals(stateShortCode))
                return state;
        }

        return new State("", stateName);
    }

    /**
     * Looks up the code in the given countries and fills the country field, which fires
     * countryChanged and sets requestCountry.
     */
    public void setSelectedCountryUsingCode(String code, List<Country> countries) {
        boolean foundCountry = false;
        if (countries != null && code != null) {
            for (Country country : countries) {
                if (country.countryCode.equals(code)) {
                    requestCountryCode = country.countryCode;
                    this.country.setText(country.getCountryName());
                    foundCountry = true;
                }
            }
        }
        // An unknown or null code clears the country and state code and both fields, which makes
        // the form incomplete until a country is chosen.
        if (!foundCountry) {
            requestCountryCode = "";
            requestStateCode = "";
            country.setText("");
            state.setText("");
        }
        // State editability and hint follow the new country's list.
        hasStates = AppUtils.hasStatesPreDefined(requestCountryCode);
        disableEditTextEditing(!hasStates);
    }

    /**
     * The parameter is applied as given: true makes the state field typeable. Callers pass
     * !hasStates, so countries with a list get a locked field and a picker.
     */
    public void disableEditTextEditing(boolean enableEditing) {
        state.setFocusable(enableEditing);
        state.setFocusableInTouchMode(enableEditing);
        state.setCursorVisible(enableEditing);
        setHintText();
    }

    public void setHintText() {
        // The tap-to-choose hint shows only when the field is empty and a list exists; otherwise
        // the plain state hint is used.
        boolean showTapToChooseHint = (state.getText().toString().isEmpty() && hasStates);
        state.setHint(getString(showTapToChooseHint ? R.string.tap_to_choose : R.string.state));
    }

    /**
     * The picker opens only for countries with a list. If it throws, hasStates is cleared, so the
     * next line unlocks the field for free typing.
     */
    @Click(R.id.state_layout)
    protected void selectState() {
        if (hasStates) {
            try {
                showCountryStatePicker(false, true);
            } catch (Exception e) {
                hasStates = false;
            }
        }
        disableEditTextEditing(!hasStates);
        // Clearing focus also hides the keyboard before the dialog appears.
        clearFocusFromAllViews();
    }

    @LongClick(R.id.state_layout)
    protected void onStateLongClick() {
        selectState();
    }

    @Click(R.id.country_layout)
    protected void selectCountry() {
        showCountryStatePicker(true, false);
        clearFocusFromAllViews();
    }

    @LongClick(R.id.country_layout)
    protected void onCountryLongClick() {
        selectCountry();
    }

    public void showCountryStatePicker(boolean isCountry, boolean isState) {
        // Nothing opens until contact info is loaded and has a non-empty list of the requested
        // kind.
        ContactInfo contactInfo = subscriptionService.getContactInfo();
        if (contactInfo == null) {
            return;
        }
        if (isCountry && (contactInfo.getCountries() == null || contactInfo.getCountries().isEmpty())) {
            return;
        }
        if (isState && (contactInfo.getStates() == null || contactInfo.getStates().isEmpty())) {
            return;
        }

        // Captured before the dialog, so Select can tell whether the country actually changed.
        final String originalCountry = country.getText().toString();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_country_picker, null);
        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.picker);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(getString(isCountry ? R.string.select_country : R.string.select_state));
        // The preselected row is the case-insensitive match of the current field text, or row 0
        // when nothing matches.
        int currreentSelection = 0;
        if (isCountry) {
            countries = AppUtils.getSortedCountries(contactInfo.getCountries());
            pickerValues = new String[countries.size()];
            for (int idx = 0; idx < countries.size(); idx++) {
                pickerValues[idx] = countries.get(idx).countryName;
                if (country.getText().toString().equalsIgnoreCase(countries.get(idx).countryName)) {
                    currreentSelection = idx;
                }
            }

        } else if (isState) {
            // The state list comes from the code of the country name currently shown in the
            // country field.
            states = AppUtils.getStates(AppUtils.getCountryCode(country.getText().toString(), contactInfo.getCountries()));
            pickerValues = new String[states.size()];
            for (int idx = 0; idx < states.size(); idx++) {
                pickerValues[idx] = states.get(idx).stateName;
                if (state.getText().toString().equalsIgnoreCase(states.get(idx).stateName)) {
                    currreentSelection = idx;
                }
            }

        }
        // An empty list, such as a country without states, opens no dialog.
        if (pickerValues.length == 0) {
            return;
        }

        picker.setMinValue(0);
        picker.setMaxValue(pickerValues.length - 1);
        picker.setDisplayedValues(pickerValues);
        // The picker's range covers the indexes 0 to length - 1 of pickerValues, and its displayed
        // labels come from the same array.
        picker.setWrapSelectorWheel(true);
        picker.setValue(currreentSelection);

        new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.select, (dialog, which) -> {
                    if (isCountry) {
                        country.setText(pickerValues[picker.getValue()]);
                        setSelectedCountry(pickerValues[picker.getValue()], countries);
                        // The state is cleared only when a different country was chosen; picking
                        // the same country keeps it.
                        if (!originalCountry.equals(pickerValues[picker.getValue()])) {
                            state.setText("");
                            requestStateCode = "";
                        }
                        hasStates = AppUtils.hasStatesPreDefined(requestCountryCode);
                        disableEditTextEditing(!hasStates);
                    } else {
                        // The state code is looked up before the text is set, and the text watcher
                        // then sets requestState to the same name.
                        setSelectedState(pickerValues[picker.getValue()], states);
                        state.setText(pickerValues[picker.getValue()]);
                    }
                    // The state watcher does not re-check the form, so this call refreshes the
                    // labels and the Done button after either kind of choice.
                    shippingInfoValid();
                }).create().show();
    }

    /**
     * The code comes from an exact name match. If nothing matches, the earlier code is kept while
     * the name is still stored.
     */
    public void setSelectedState(String state, List<State> states) {
        if (states != null && state != null) {
            for (State st : states) {
                if (st.stateName.equals(state)) {
                    requestStateCode = st.stateCode;
                }
            }
        }
        requestState = state;
    }

    /**
     * Same as setSelectedState for countries: the code comes from an exact name match, and the
     * name is stored regardless.
     */
    public void setSelectedCountry(String country, List<Country> countries) {
        if (countries != null && country != null) {
            for (Country c : countries) {
                if (c.countryName.equals(country)) {
                    requestCountryCode = c.countryCode;
                }
            }
        }
        requestCountry = country;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // adjustResize here is paired with adjustNothing in onDetach.
        adjustResize();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        adjustNothing();
        // Leaving by any path other than Submit success or the close button, such as system back,
        // is logged as a cancel.
        if (!rfaSuccess && !rfaCancelled) {
            trackRFACancel();
        }
    }

    protected void clearFocusFromAllViews() {
        firstName.clearFocus();
        lastName.clearFocus();
        address.clearFocus();
        city.clearFocus();
        zip.clearFocus();
        phone.clearFocus();
        state.clearFocus();
        hideKeyboard();
    }

    /**
     * The panel becomes visible when the animation starts, so it appears as it slides in. Posting
     * the start lets the current click finish first.
     */
    protected void showShippingLayout() {
        final Animation animation = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        animation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shippingAddressLayout.setVisibility(View.VISIBLE);
            }
        });
        shippingAddressLayout.postDelayed(() -> {
            if (shippingAddressLayout == null) {
                return;
            }
            shippingAddressLayout.startAnimation(animation);
        }, 0);
    }

    /**
     * The keyboard is hidden before the guard runs. While a close is running, further close calls
     * stop here; the flag clears in onAnimationEnd.
     */
    protected void closeShippingLayout() {
        hideKeyboard();
        if (nestedLayoutCloseInProgress) {
            return;
        }
        nestedLayoutCloseInProgress = true;
        AppUtils.hideKeyboard(getActivity());
        final Animation animation = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        animation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                shippingAddressLayout.setVisibility(View.GONE);
                nestedLayoutCloseInProgress = false;
            }
        });
        shippingAddressLayout.startAnimation(animation);
    }

    protected void showCreditCardLayout() {
        final Animation animation = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        animation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                creditCardRecyclerViewLayout.setVisibility(View.VISIBLE);
            }
        });
        creditCardRecyclerViewLayout.postDelayed(() -> {
            if (creditCardRecyclerViewLayout == null) {
                return;
            }
            creditCardRecyclerViewLayout.startAnimation(animation);
        }, 0);
    }

    /**
     * Unlike the shipping close, this clears the back-press flag itself, so every path that closes
     * the card panel clears it.
     */
    private void closeCreditCardLayout() {
        subscriptionService.setActivityShouldNotBackPress(false);
        if (nestedLayoutCloseInProgress) {
            return;
        }
        nestedLayoutCloseInProgress = true;
        AppUtils.hideKeyboard(getActivity());
        final Animation animation = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        animation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                creditCardRecyclerViewLayout.setVisibility(View.GONE);
                nestedLayoutCloseInProgress = false;
            }
        });
        creditCardRecyclerViewLayout.startAnimation(animation);
    }

    protected void backupOldAddress() {
        lastRequestCountry = requestCountry;
        lastRequestCountryCode = requestCountryCode;
        lastRequestFirstName = requestFirstName;
        lastRequestLastName = requestLastName;
        lastRequestAddress = requestAddress;
        lastRequestCity = requestCity;
        lastRequestState = requestState;
        lastRequestStateCode = requestStateCode;
        lastRequestZipCode = requestZipCode;
        lastRequestPhoneNumber = requestPhoneNumber;
    }

    /**
     * Only the request* fields are restored; the edit fields are refilled from them when the panel
     * next opens.
     */
    protected void restoreOldValues() {
        requestCountry = lastRequestCountry;
        requestCountryCode = lastRequestCountryCode;
        requestFirstName = lastRequestFirstName;
        requestLastName = lastRequestLastName;
        requestAddress = lastRequestAddress;
        requestCity = lastRequestCity;
        requestState = lastRequestState;
        requestStateCode = lastRequestStateCode;
        requestZipCode = lastRequestZipCode;
        requestPhoneNumber = lastRequestPhoneNumber;
    }

    /**
     * Each setText fires that field's watcher, which writes the value back into request* and
     * re-checks the form; zip comes back trimmed.
     */
    protected void updateAddressForEdit() {
        country.setText(requestCountry);
        firstName.setText(requestFirstName);
        lastName.setText(requestLastName);
        address.setText(requestAddress);
        city.setText(requestCity);
        state.setText(requestState);
        zip.setText(requestZipCode);
        phone.setText(requestPhoneNumber);
    }

    /**
     * Refills the same shipping edit fields from request* when the card panel opens.
     */
    protected void updateCreditCardForEdit() {
        country.setText(requestCountry);
        firstName.setText(requestFirstName);
        lastName.setText(requestLastName);
        address.setText(requestAddress);
        city.setText(requestCity);
        state.setText(requestState);
        zip.setText(requestZipCode);
        phone.setText(requestPhoneNumber);
    }

    /**
     * Colors each label red when its value is empty and returns true only when every required
     * value is present. It also enables or disables the shipping Done button.
     */
    protected boolean shippingInfoValid() {
        boolean fn = !TextUtils.isEmpty(requestFirstName);
        boolean ln = !TextUtils.isEmpty(requestLastName);
        boolean addrss = !TextUtils.isEmpty(requestAddress);
        boolean ct = !TextUtils.isEmpty(requestCity);
        boolean zipC = !TextUtils.isEmpty(requestZipCode);
        boolean ctr = !TextUtils.isEmpty(requestCountry);
        boolean phoneVal = !TextUtils.isEmpty(requestPhoneNumber);
        // State is required only for countries with a list. For example, a country without a list
        // and an empty state still passes.
        boolean sta = hasStates ? !TextUtils.isEmpty(requestState) : true;

        @ColorInt int onyx = ContextCompat.getColor(getContext(), R.color.inv_onyx);
        @ColorInt int red = ContextCompat.getColor(getContext(), R.color.inv_red);

        firstNameText.setTextColor(fn ? onyx : red);
        lastNameText.setTextColor(ln ? onyx : red);
        addressText.setTextColor(addrss ? onyx : red);
        cityText.setTextColor(ct ? onyx : red);
        zipText.setTextColor(zipC ? onyx : red);
        countryText.setTextColor(ctr ? onyx : red);
        phoneText.setTextColor(phoneVal ? onyx : red);
        stateText.setTextColor(sta ? onyx : red);

        // Any empty required value, or a missing state where one is required, makes this false.
        boolean validData = TextUtils.isEmpty(requestFirstName)
                || TextUtils.isEmpty(requestLastName)
                || TextUtils.isEmpty(requestAddress)
                || TextUtils.isEmpty(requestCity)
                || TextUtils.isEmpty(requestZipCode)
                || TextUtils.isEmpty(requestCountry)
                || !sta
                || TextUtils.isEmpty(requestPhoneNumber)
                ? false : true;
        AppUtils.updateEnabledStateAndChangeColor(getContext(), shippingAddressUpdateDone, validData,
                R.color.inv_text_button_enabled,
                R.color.inv_text_button_disabled);
        return validData;
    }

    /**
     * A card is required only when the catalog and user info are loaded and the auction lists
     * accepted card types. For example, an empty type list passes with no card, and so does any
     * check before user info loads.
     */
    protected boolean creditCardValid() {
        boolean ccValid = true;
        if (currentCatalog != null) {
            if (userInfoForAuctionRegistration != null && !userInfoForAuctionRegistration.getAvailableCCTypes().isEmpty()) {
                ccValid = requestCreditCard != null ? true : false;
            }
        }
        return ccValid;
    }

    @TextChange(R.id.first_name)
    protected void firstNameChanged() {
        requestFirstName = firstName.getText().toString();
        shippingInfoValid();
    }

    @TextChange(R.id.last_name)
    protected void lastNameChanged() {
        requestLastName = lastName.getText().toString();
        shippingInfoValid();
    }

    @TextChange(R.id.address)
    protected void addressChanged() {
        requestAddress = address.getText().toString();
        shippingInfoValid();

        // The clear icon needs both non-empty text and focus.
        clearAddressIcon.setVisibility(address.getText().toString().length() > 0 && addressFocused ? View.VISIBLE : View.GONE);

        // The autocomplete check runs 50 ms later on a new Handler. It runs only when contact info
        // is loaded, the text differs from the contact address, and it differs from the last
        // drop-down choice.
        new Handler().postDelayed(() -> {
            if (subscriptionService.getContactInfo() != null && !subscriptionService.getContactInfo().getAddress().equals(address.getText().toString())) {
                if (!lastSelectedAddress.equals(address.getText().toString()))
                    autoComplete(address.getText().toString());
            }
        }, 50);
    }

    @FocusChange(R.id.address)
    protected void addressFocused(boolean focus) {

        addressFocused = focus;
        clearAddressIcon.setVisibility(address.getText().toString().length() > 0 && addressFocused ? View.VISIBLE : View.GONE);

    }

    @TextChange(R.id.city)
    protected void cityChanged() {
        requestCity = city.getText().toString();
        shippingInfoValid();
    }

    /**
     * Stores the state name without re-checking the form; the code paths that set the state call
     * shippingInfoValid afterwards.
     */
    @TextChange(R.id.state)
    protected void stateChanged() {
        requestState = state.getText().toString();
    }

    @TextChange(R.id.country)
    protected void countryChanged() {
        requestCountry = country.getText().toString();
        shippingInfoValid();
    }

    @TextChange(R.id.zip)
    protected void zipChanged() {
        // Zip is trimmed, so spaces alone count as empty when the form is checked.
        requestZipCode = zip.getText().toString().trim();
        shippingInfoValid();
    }

    @TextChange(R.id.auct_reg_phone)
    protected void phoneChanged() {
        requestPhoneNumber = phone.getText().toString();
        shippingInfoValid();
    }

    @Override
    public void onCloseNestedLayoutRequested() {
        // Back while a panel is closing is ignored. Otherwise the shipping panel cancels and
        // restores its snapshot, while the card panel keeps the current choice.
        if (nestedLayoutCloseInProgress) {
            return;
        }
        if (shippingAddressLayout.getVisibility() == View.VISIBLE) {
            cancelShippingAddressChange();
        } else if (creditCardRecyclerViewLayout.getVisibility() == View.VISIBLE) {
            creditCardDone();
        }
    }

    @Override
    public void onNewCreditCardAdded() {
        // Re-fetching rebuilds the card list, so the new card can be chosen.
        getCreditCardsForRFA();
    }

    private void trackRFAStart() {
        fireBaseAnalyticsService.trackEvent("rfa_start", getCatalogBundle(currentCatalog));
    }

    private void trackRFAEnd() {
        // The success flag is set before the catalog check, so onDetach never logs a cancel after
        // success even without a catalog.
        rfaSuccess = true;
        if (currentCatalog == null) {
            return;
        }
        fireBaseAnalyticsService.trackEvent("rfa_complete", getCatalogBundle(currentCatalog));
        facebookAnalyticsService.logAuctionRFA(currentCatalog.getCatalogRef());
    }

    private void trackRFACancel() {
        // Marks the session as cancelled so onDetach does not log a second cancel.
        rfaCancelled = true;
        fireBaseAnalyticsService.trackEvent("rfa_cancel", getCatalogBundle(currentCatalog));
    }


    /**
     * Takes effect on the next tap of the add-payment button, which reads this field when it
     * launches the add-card screen.
     */
    public void setAddCreditCardSource(AddCreditCardActivity.AddCreditCardSource addCreditCardSource) {
        this.addCreditCardSource = addCreditCardSource;
    }
}
