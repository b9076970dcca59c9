/*
 * Collects a new payment card and its billing address, then registers it in two network steps.
 * Card number and CVV live in VGS Collect secure fields, while expiry, name and address are plain
 * EditTexts. On Done, addCC validates every field, fetches a vault request through initiateVGS
 * when none is held, then submits the secure fields with member, vault and source data. A 200
 * reply from that submit leads to sendCardInfoToOurBackend, which posts the card metadata and
 * billing address and closes the screen. The same-as-shipping switch copies contact info into the
 * form, and every text change re-checks the switch and the Done button through informationValid.
 */
package com.telveza.invaluable.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.heapanalytics.android.Heap;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.request.AddNewCreditCardRequest;
import com.telveza.invaluable.api.model.response.lot.InvoiceResponse;
import com.telveza.invaluable.api.model.response.user.Address;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.Country;
import com.telveza.invaluable.api.model.response.user.State;
import com.telveza.invaluable.api.model.vgs.VGSInitiateCardResponse;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CreditCardScannerUtils;
import com.telveza.invaluable.util.CreditCardValidationUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.widget.custominterface.InvTextWatcher;
import com.telveza.invaluable.widget.text.Font;
import com.verygoodsecurity.vgscollect.core.Environment;
import com.verygoodsecurity.vgscollect.core.HTTPMethod;
import com.verygoodsecurity.vgscollect.core.VGSCollect;
import com.verygoodsecurity.vgscollect.core.model.network.VGSRequest;
import com.verygoodsecurity.vgscollect.core.model.state.FieldState;
import com.verygoodsecurity.vgscollect.widget.CardVerificationCodeEditText;
import com.verygoodsecurity.vgscollect.widget.VGSCardNumberEditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;
import io.card.payment.CreditCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;

/**
 * Also listens for login changes so the form closes itself when the user is logged out.
 */
public class AddCreditCardActivity extends BaseActivity implements Interfaces.UserLoginChanged {

    /**
     * Created and bound to the two secure fields in initViews; its response listener starts the
     * second network step, and onDestroy releases it.
     */
    private VGSCollect vgsForm;
    /**
     * Holds the vault request from initiateCreditCard; null means addCC must fetch one before
     * submitting. addCCButtonClicked clears it, so each Done tap asks for a fresh one.
     */
    private VGSInitiateCardResponse vgsInitiateCardResponse;
    @BindView(R.id.progress_bar)
    protected FrameLayout progressBar;
    @BindView(R.id.scan_a_card)
    protected LinearLayout scanACardLayout;
    @BindView(R.id.vgs_credit_card_field)
    protected VGSCardNumberEditText cardNumberEditText;
    @BindView(R.id.credit_card_number_text)
    protected TextView cardNumberText;
    @BindView(R.id.expiration_edit_text)
    protected EditText expirationEditText;
    @BindView(R.id.expiration_text)
    protected TextView expirationText;
    @BindView(R.id.vgs_cvv_edit_text)
    protected CardVerificationCodeEditText cvvEditText;
    @BindView(R.id.cvv_text)
    protected TextView cvvText;
    @BindView(R.id.name_on_card_edit_text)
    protected EditText nameOnCardEditText;
    @BindView(R.id.name_on_card_text)
    protected TextView nameOnCardText;
    @BindView(R.id.name_on_card_address)
    protected TextView addressOnFileText;
    @BindView(R.id.done)
    protected TextView doneButton;
    @BindView(R.id.address)
    protected EditText addressEditText;
    @BindView(R.id.address_text)
    protected TextView addressText;
    @BindView(R.id.same_as_shipping_switch)
    protected Switch sameAsShippingSwitch;
    @BindView(R.id.city_edit_text)
    protected EditText cityEditText;
    @BindView(R.id.city_text)
    protected TextView cityText;
    @BindView(R.id.state_tap_to_choose_edit_text)
    protected EditText stateEditText;
    @BindView(R.id.state_text)
    protected TextView stateText;
    @BindView(R.id.zip_code_edit_text)
    protected EditText zipCodeEditText;
    @BindView(R.id.zip_code_text)
    protected TextView zipCodeText;
    @BindView(R.id.country_edit_text)
    protected TextView countryTextView;
    @BindView(R.id.country_text)
    protected TextView countryText;
    @BindView(R.id.cc_type_image_view)
    protected ImageView ccTypeImageView;

    /**
     * Its tag is sent as the "source" custom data with the secure-field submit; it stays
     * MY_ACCOUNT unless it is set before Done.
     */
    protected AddCreditCardSource addCreditCardSource = AddCreditCardSource.MY_ACCOUNT;
    /**
     * Filled each time the picker opens and read by index in the dialog's Select handler, so it
     * always matches the list last shown.
     */
    private String[] pickerValues = null;
    // only used when picker called
    private List<State> states = null;
    /**
     * Sorted country list from the last country picker, used by setSelectedCountry to map the
     * chosen name to its code.
     */
    private List<Country> countries = null;

    /**
     * Code for the displayed country, kept beside the name by setSameAsShipping,
     * setSelectedCountry and clearAllText (which sets "" rather than null). It selects the zip
     * keyboard, decides whether states are predefined and is sent in the billing address.
     */
    private String countryCode = null;
    /**
     * Null when no state is chosen, for example after clearAllText or after the picker switches to
     * a different country.
     */
    private String stateCode = null;

    /**
     * Re-entry guard for addCC: set at its start and cleared on validation failure, in the
     * initiate callback, on success and in handleAddCardFailure.
     */
    private boolean saveInProgress = false;
    /**
     * True when the current country has a predefined state list; only then is the state required
     * by informationValid and the picker offered.
     */
    private boolean hasStates = false;
    /**
     * One-shot flag that lets an edit uncheck the switch without clearing the form. A text handler
     * sets it while the switch is on, setChecked(false) then reaches sameAsShippingCheckChanged,
     * which skips clearAllText and resets the flag. Example: editing the city while the switch is
     * on keeps the edit and only turns the switch off.
     */
    private boolean disableCheckChangeListener = false;

    /**
     * Card digit count from the previous change, so cardNumberChanged can tell typing forward from
     * deleting.
     */
    private int lastCardNumberLength = 0;
    /**
     * Once a seller-not-accepted dialog has appeared, it is not shown again while this activity
     * lives.
     */
    private boolean oneTimeAvailableCreditCardsShown = false;
    /**
     * Together with isInvoicePaymentAddCreditCard, selects whether the card brand is checked
     * against the current catalog or the current invoice.
     */
    protected boolean isRFACreditCard;
    protected boolean isInvoicePaymentAddCreditCard;

    /**
     * Each constant carries the tag sent as "source" with the secure-field submit.
     */
    public enum AddCreditCardSource implements Serializable {
        RFA("rfa-and"),
        BID("bid-and"),
        INVOICE("invoice-and"),
        MY_ACCOUNT("myAccount-and");

        private String source;

        AddCreditCardSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }
    }

    /**
     * Runs the one-time setup: analytics exclusions, the same-as-shipping default, the VGS form
     * and its listeners, and the expiry auto-slash.
     */
    protected void initViews() {
        asyncService.siftCheck();

        // Each plain-text personal field is passed to Heap.ignore; the VGS card number and CVV
        // fields are not listed.
        Heap.ignore(nameOnCardEditText);
        Heap.ignore(addressEditText);
        Heap.ignore(cityEditText);
        Heap.ignore(stateEditText);
        Heap.ignore(countryTextView);
        Heap.ignore(zipCodeEditText);
        Heap.ignore(expirationEditText);

        animateStatusBar(R.color.default_status_bar_color);
        subscriptionService.setMainActivityShouldRefresh(false);

        // Contact info supplies both the same-as-shipping address and the country list for the
        // picker; without it, the screen is closed.
        if (subscriptionService.getContactInfo() == null) {
            finishWithSlideDownAnimation();
        }
        // If this changes the switch state, the bound listener copies the shipping address into
        // the form.
        sameAsShippingSwitch.setChecked(true);
        zipCodeEditText.setFilters(new InputFilter[]{AppUtils.getZipCodeFilter()});

        // Card number and CVV are bound to this form, so their full values go out only through
        // vgsForm.asyncSubmit; the later backend request reads just the brand and last four from
        // the field state.
        vgsForm = new VGSCollect(this, "YOUR_VGS_VAULT_ID", Environment.LIVE);

        vgsForm.bindView(cardNumberEditText);
        vgsForm.bindView(cvvEditText);

        cardNumberEditText.setTypeface(Font.GothamBook.getTypeface(getApplicationContext()));
        cvvEditText.setTypeface(Font.GothamBook.getTypeface(getApplicationContext()));
        expirationEditText.setTypeface(Font.GothamBook.getTypeface(getApplicationContext()));

        // The secure fields report changes through VGS listeners rather than @OnTextChanged, and
        // each change re-runs validation.
        cardNumberEditText.addOnTextChangeListener((view, state) -> cardNumberChanged());
        cvvEditText.addOnTextChangeListener((view, state) -> cardCVVChanged());

        // Appends "/" only when the text grows from under 2 characters to exactly 2. Typing
        // "1","2" gives "12/", but deleting "12/" back to "12" does not re-add it, because
        // lastTextCount is then 3.
        expirationEditText.addTextChangedListener(new InvTextWatcher() {
            private int lastTextCount = 0;

            @Override
            public void afterTextChanged(Editable s) {
                if (lastTextCount < 2 && s.length() == 2) {
                    s.insert(s.length(), "/");
                }
                // A complete MM/YY is 5 characters; only then is it validated and possibly turned
                // red, while shorter input goes back to black.
                if (s.length() == 5) {
                    validateExpirationDate();
                } else {
                    expirationEditText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                }
                lastTextCount = s.length();
            }
        });

        // Receives the result of the submit started in addCC. A 200 means the secure fields were
        // accepted, so the metadata follows; any other code resets the button and progress.
        vgsForm.addOnResponseListeners(vgsResponse -> {
            if (vgsResponse.getCode() == HttpStatus.OK.value()) {
                sendCardInfoToOurBackend();
            } else {
                handleAddCardFailure();
                ToastUtils.showCenteredToast(getApplicationContext(), "Failed to add a new credit card. Please try again.", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Asks the backend for a vault request and stores it only when the result has the expected
     * type. Only onBackgroundFinished is forwarded, so the caller tells success from failure by
     * checking vgsInitiateCardResponse.
     */
    private void initiateVGS(ApiCallback callback) {
        asyncService.initiateCreditCard(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                if (object != null && object instanceof VGSInitiateCardResponse) {
                    vgsInitiateCardResponse = (VGSInitiateCardResponse) object;
                }
            }

            @Override
            public void onBackgroundFinished() {
                if (callback != null) {
                    callback.onBackgroundFinished();
                }
            }
        });
    }

    /**
     * Colors the expiry text black or red; unlike informationValid, it leaves the label and the
     * Done button alone.
     */
    private void validateExpirationDate() {
        boolean isDateValid = CreditCardValidationUtils.validateCardExpiryDate(expirationEditText.getText().toString());
        expirationEditText.setTextColor(isDateValid ?
                ContextCompat.getColor(getApplicationContext(), R.color.black) :
                ContextCompat.getColor(getApplicationContext(), R.color.inv_red));
    }

    /**
     * Copies the stored contact address into the form and sets the country and state codes to
     * match the copied names. Each setText fires the text handlers, which re-check the switch
     * against contact info.
     */
    private void setSameAsShipping() {
        ContactInfo contactInfo = subscriptionService.getContactInfo();
        if (contactInfo == null) {
            return;
        }
        // Must run before disableEditTextEditing, because the hint chosen there depends on
        // hasStates.
        hasStates = AppUtils.hasStatesPreDefined(contactInfo.getCountryCode());
        disableEditTextEditing(hasStates);
        nameOnCardEditText.setText(contactInfo.getFullName());
        countryTextView.setText(contactInfo.getCountry());
        addressEditText.setText(contactInfo.getAddress());
        cityEditText.setText(contactInfo.getCity());
        stateEditText.setText(contactInfo.getState());
        zipCodeEditText.setText(contactInfo.getZipCode());
        stateCode = contactInfo.getStateCode();
        countryCode = contactInfo.getCountryCode();
        // Runs after countryCode is set so the zip keyboard matches the copied country.
        updateZipCodeInputType();
    }

    /**
     * Empties the address fields and codes when the switch is turned off by the user; the empty
     * country code gives the text keyboard for the zip.
     */
    private void clearAllText() {
        disableEditTextEditing(false);
        nameOnCardEditText.setText("");
        countryTextView.setText("");
        addressEditText.setText("");
        cityEditText.setText("");
        stateEditText.setText("");
        zipCodeEditText.setText("");
        stateCode = null;
        countryCode = "";
        updateZipCodeInputType();
    }

    /**
     * Only a "US" code, in any case, gets the numeric keyboard. Null, "" and every other code get
     * text, for example "ca" yields TYPE_CLASS_TEXT.
     */
    private void updateZipCodeInputType() {
        if (countryCode != null && countryCode.equalsIgnoreCase("US")) {
            zipCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            zipCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Called for user toggles and for programmatic setChecked alike; it consumes
     * disableCheckChangeListener on every call.
     */
    @OnCheckedChanged(R.id.same_as_shipping_switch)
    protected void sameAsShippingCheckChanged(boolean checked) {
        if (!disableCheckChangeListener) {
            if (checked) {
                setSameAsShipping();
            } else {
                clearAllText();
            }
        }
        disableCheckChangeListener = false;
    }

    /**
     * Hides the keyboard and drops focus from the address fields so a picker or submit starts
     * without an active editor.
     */
    private void clearFocus() {
        AppUtils.hideKeyboard(this);
        nameOnCardEditText.clearFocus();
        countryTextView.clearFocus();
        addressEditText.clearFocus();
        cityEditText.clearFocus();
        stateEditText.clearFocus();
        zipCodeEditText.clearFocus();
    }

    /**
     * Exact, case-sensitive comparison of all six visible fields against contact info; one extra
     * space makes it false. The stored codes are not compared.
     */
    private boolean addressSameAsShipping() {
        ContactInfo contactInfo = subscriptionService.getContactInfo();
        if (contactInfo == null) {
            return false;
        }
        return (
                contactInfo.getFullName().equals(nameOnCardEditText.getText().toString()) &&
                        contactInfo.getCountry().equals(countryTextView.getText().toString()) &&
                        contactInfo.getAddress().equals(addressEditText.getText().toString()) &&
                        contactInfo.getCity().equals(cityEditText.getText().toString()) &&
                        contactInfo.getState().equals(stateEditText.getText().toString()) &&
                        contactInfo.getZipCode().equals(zipCodeEditText.getText().toString()));
    }

    /**
     * Resets the flag here as well, because setChecked with an unchanged value does not call the
     * listener, and a leftover flag would swallow the next real toggle.
     */
    private void setSameAsShippingSwitchState() {
        sameAsShippingSwitch.setChecked(addressSameAsShipping());
        disableCheckChangeListener = false;
    }

    /**
     * True makes the state field focusable and typable, and false leaves it tap-only for the
     * picker; the hint is then refreshed.
     */
    public void disableEditTextEditing(boolean isEditable) {
        stateEditText.setFocusable(isEditable);
        stateEditText.setFocusableInTouchMode(isEditable);
        stateEditText.setCursorVisible(isEditable);
        setHintText();
    }

    /**
     * Shows the tap-to-choose hint only when the state is empty and the country has predefined
     * states; otherwise it shows the plain state hint.
     */
    public void setHintText() {
        final boolean hasText = !stateEditText.getText().toString().isEmpty();
        String hint = (hasText || !hasStates) ? getString(R.string.state) : getString(R.string.tap_to_choose);
        stateEditText.setHint(hint);
    }

    /**
     * Builds a NumberPicker dialog for either countries or states and applies the choice on
     * Select. It returns without a dialog when contact info is missing, the country list is empty,
     * or the current country has no states.
     */
    public void showCountryStatePicker(final boolean isCountry, boolean isState) {
        final ContactInfo contactInfo = subscriptionService.getContactInfo();
        if (contactInfo == null) {
            return;
        }
        if ((isCountry && (contactInfo.getCountries() == null || contactInfo.getCountries().isEmpty()))) {
            return;
        }
        if (isState) {
            // This check uses countryCode, while the list shown below is rebuilt from the
            // displayed country name.
            List<State> fetchedStates = AppUtils.getStates(countryCode);
            if (fetchedStates.isEmpty())
                return;
        }

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View pickerView = inflater.inflate(R.layout.dialog_country_picker, null);
        final NumberPicker picker = pickerView.findViewById(R.id.picker);
        String title = isCountry ? getString(R.string.select_country) : getString(R.string.select_state);
        TextView pickerTitle = pickerView.findViewById(R.id.title);
        pickerTitle.setText(title);
        // Preselects the entry whose name matches the current text, ignoring case; with no match,
        // the first entry stays selected.
        int indexOfSelectedItem = 0;
        if (isCountry) {
            countries = AppUtils.getSortedCountries(contactInfo.getCountries());
            pickerValues = new String[countries.size()];
            for (int i = 0; i < countries.size(); i++) {
                pickerValues[i] = countries.get(i).countryName;
                String currentCountry = countryTextView.getText().toString();
                if (currentCountry.equalsIgnoreCase(countries.get(i).countryName))
                    indexOfSelectedItem = i;
            }

        } else if (isState) {
            // The state list comes from mapping the displayed country name to its code through the
            // contact country list.
            states = AppUtils.getStates(AppUtils.getCountryCode(countryTextView.getText().toString(), contactInfo.getCountries()));
            pickerValues = new String[states.size()];
            for (int i = 0; i < states.size(); i++) {
                pickerValues[i] = states.get(i).stateName;
                String currentState = stateEditText.getText().toString();
                if (currentState.equalsIgnoreCase(states.get(i).stateName))
                    indexOfSelectedItem = i;
            }
        }

        // An empty list means there is no dialog at all.
        if (pickerValues.length == 0)
            return;

        picker.setMinValue(0);
        // Indices run from 0 to length-1 and never fall below 0; three values give 0..2.
        picker.setMaxValue((pickerValues.length - 1) > 0 ? (pickerValues.length - 1) : 0);
        picker.setDisplayedValues(pickerValues);
        picker.setWrapSelectorWheel(true);
        picker.setValue(indexOfSelectedItem);
        // Captured before the dialog opens so Select can tell whether the country actually
        // changed.
        final String oldPickerText = countryTextView.getText().toString();
        new AlertDialog.Builder(this).setView(pickerView).setPositiveButton(R.string.select, (dialog, which) -> {
            if (isCountry) {
                countryTextView.setText(pickerValues[picker.getValue()]);
                setSelectedCountry(pickerValues[picker.getValue()], countries);
                // A new country clears the state name and code, which belonged to the old country;
                // picking the same country keeps them.
                if (!oldPickerText.equals(pickerValues[picker.getValue()])) {
                    stateEditText.setText("");
                    stateCode = null;
                }
                // Uses the code that setSelectedCountry has just set, so the required-state rule
                // and the hint follow the new country.
                hasStates = AppUtils.hasStatesPreDefined(countryCode);
                disableEditTextEditing(!hasStates);

            } else {
                setSelectedState(pickerValues[picker.getValue()], states);
                stateEditText.setText(pickerValues[picker.getValue()]);
            }
            // Recolors labels for the new selection; the Done button itself is refreshed by the
            // text handlers that the setText calls fire.
            informationValid();
        }).create().show();
    }

    /**
     * Case-sensitive exact match; with no match, stateCode keeps its previous value, and if
     * several names match, the last one wins.
     */
    public void setSelectedState(String stateName, List<State> states) {
        if (states == null || stateName == null)
            return;
        for (State state : states) {
            if (state.stateName.equals(stateName)) {
                stateCode = state.stateCode;
            }
        }
    }

    /**
     * Case-sensitive exact match that also switches the zip keyboard; with no match, the code and
     * keyboard stay unchanged.
     */
    public void setSelectedCountry(String countryName, List<Country> countries) {
        if (countries == null || countryName == null)
            return;
        for (Country country : countries) {
            if (country.countryName.equals(countryName)) {
                countryCode = country.countryCode;
                updateZipCodeInputType();
            }
        }
    }

    /**
     * Leaves without saving anything.
     */
    @OnClick(R.id.cancel)
    protected void cancel() {
        AppUtils.hideKeyboard(this);
        finishWithSlideDownAnimation();
    }

    /**
     * Clears the guard and any earlier vault request so each tap starts a full attempt with a
     * fresh initiate call.
     */
    @OnClick(R.id.done)
    protected void addCCButtonClicked() {
        saveInProgress = false;
        vgsInitiateCardResponse = null;
        addCC();
    }

    /**
     * Runs in two passes. The first pass has no vault request, so it fetches one and returns. The
     * callback clears the guard and calls addCC again, which re-validates, checks the brand and
     * submits. Example: a tap with valid fields gives initiateVGS, then addCC, then asyncSubmit,
     * then the response listener.
     */
    protected void addCC() {
        if (saveInProgress) {
            return;
        } else {
            saveInProgress = true;
        }
        clearFocus();
        // Done stays disabled for the attempt; each failure path below re-enables it.
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, false, R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
        AppUtils.hideKeyboard(this);
        if (!informationValid()) {
            saveInProgress = false;
            ToastUtils.showCenteredToast(getApplicationContext(), "Please enter valid information to add a new credit card", Toast.LENGTH_LONG);
            AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, true, R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        if (vgsInitiateCardResponse == null) {
            initiateVGS(new ApiCallback() {
                @Override
                public void onBackgroundFinished() {
                    // A null progressBar stops the callback before any view is touched.
                    if (progressBar == null) {
                        return;
                    }
                    // Cleared so the re-entered addCC passes its guard.
                    saveInProgress = false;
                    if (vgsInitiateCardResponse != null) {
                        addCC();
                    } else {
                        ToastUtils.showCenteredToast(AddCreditCardActivity.this, "Failed to add a new credit card. Please try again.", Toast.LENGTH_LONG);
                        progressBar.setVisibility(View.GONE);
                        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, true, R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
                    }
                }
            });
            return;
        }
        // A brand for which getApiCardName yields null or empty cannot be submitted, so the
        // attempt stops with an alert and the UI reset.
        if (TextUtils.isEmpty(CreditCardValidationUtils.getApiCardName(cardNumberEditText.getState().getCardBrand()))) {
            AppUtils.showAlert(this, "Card Not Supported", "The card that you have entered is not Visa, MasterCard, Discover or American Express. Please use of these card types.", false, null);
            handleAddCardFailure();
            return;
        }
        // The member ID as a string, the vault request ID and the source tag are sent with the
        // secure fields in the POST.
        Map<String, Object> customData = new HashMap<>();
        customData.put("memberRef", String.valueOf(prefs.memberId().get()));
        customData.put("vaultRequestID", vgsInitiateCardResponse.vaultID);
        customData.put("source", addCreditCardSource.getSource());
        VGSRequest vgsRequest = new VGSRequest.VGSRequestBuilder().setMethod(HTTPMethod.POST)
                .setCustomData(customData)
                .setPath("/vgs/redactCreditCard")
                .build();

        Log.d("LOG_IMPORTANT_ONLY", "\nRequest Name (POST): " + ConfigManager.get().getPaymentsBaseUrl() + "/vgs/redactCreditCard" + "\n" +
                customData.toString());

        // Returns at once; the outcome arrives at the response listener set in initViews.
        vgsForm.asyncSubmit(vgsRequest);
    }

    /**
     * Sends only metadata: name, vault request ID, last four, brand, expiry month and year, and
     * billing address. The CVV is sent empty and the full number is not included. The codes come
     * from countryCode and stateCode, so they must match the displayed names.
     */
    private void sendCardInfoToOurBackend() {
        final FieldState.CardNumberState cardNumberState = cardNumberEditText.getState();
        AddNewCreditCardRequest request = new AddNewCreditCardRequest();
        String cardType = CreditCardValidationUtils.getApiCardName(cardNumberState.getCardBrand());
        request.nameOnCard = nameOnCardEditText.getText().toString();
        request.vaultRequestID = vgsInitiateCardResponse.vaultID;
        request.lastFour = cardNumberState == null ? "" : cardNumberState.getLast();
        request.ccType = cardType;
        // Month and year are both parsed from the MM/YY text, which informationValid has already
        // accepted.
        request.ccExpiryYear = CreditCardValidationUtils.extractFullExpirationYear(expirationEditText.getText().toString());
        request.ccExpiryMonth = CreditCardValidationUtils.getExpirationMonth(expirationEditText.getText().toString());
        request.ccCVV = "";
        request.ccBillingAddress = new Address();
        request.ccBillingAddress.addressStreet1 = addressEditText.getText().toString();
        request.ccBillingAddress.addressCity = cityEditText.getText().toString();
        request.ccBillingAddress.countryCode = countryCode;
        request.ccBillingAddress.stateCode = stateCode;
        request.ccBillingAddress.countryName = countryTextView.getText().toString();
        // Only the postal code is trimmed; the other address fields are sent as typed.
        request.ccBillingAddress.postalCode = zipCodeEditText.getText().toString().trim();
        request.ccBillingAddress.stateName = stateEditText.getText().toString();
        asyncService.submitCreditCard(request, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                // Once the screen is closing, the result is dropped so no views or toasts are
                // touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // On success, fires the analytics events, closes the screen and tells
                // NewCreditCardAdded subscribers after a delay.
                fireBaseAnalyticsService.trackEvent("credit_card_added", bundle);
                facebookAnalyticsService.logAddedPaymentInfoEvent(true);
                ToastUtils.showCenteredToast(getApplicationContext(), "Successfully added a new credit card", Toast.LENGTH_LONG);
                progressBar.setVisibility(View.GONE);
                saveInProgress = false;
                finishWithSlideDownAnimation();
                subscriptionService.notifySubscribersWithDelay(Interfaces.NewCreditCardAdded.class);
            }

            @Override
            public void onError(Exception ex) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The app's own exception type is passed to showErrorMessage with the generic
                // text; any other error shows the generic toast.
                if (ex != null && ex instanceof InvaluableException) {
                    ToastUtils.showErrorMessage(
                            getApplicationContext(),
                            (InvaluableException) ex,
                            "Failed to add a new credit card. Please try again.");
                } else {
                    ToastUtils.showCenteredToast(getApplicationContext(), "Failed to add a new credit card. Please try again.", Toast.LENGTH_LONG);
                }
                handleAddCardFailure();
            }
        });
    }

    /**
     * Shared reset after a failed attempt: re-enables Done, hides progress and clears the guard.
     */
    private void handleAddCardFailure() {
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, true, R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
        progressBar.setVisibility(View.GONE);
        saveInProgress = false;
    }

    /**
     * Both a check and a side effect: it recolors every label onyx or red, so calling it from each
     * text handler updates the labels live. Text fields are trimmed, so "  " counts as empty. The
     * state is required only when hasStates.
     */
    private boolean informationValid() {
        FieldState.CardNumberState cardNumberState = cardNumberEditText.getState();
        FieldState.CVCState cvvState = cvvEditText.getState();
        boolean cardValid = cardNumberState != null && cardNumberState.isValid();
        boolean expirationValid = CreditCardValidationUtils.validateCardExpiryDate(expirationEditText.getText().toString());
        boolean cvvValid = cvvState != null && cvvState.isValid();
        boolean nameOnCardValid = !TextUtils.isEmpty(nameOnCardEditText.getText().toString().trim());
        boolean countryValid = !TextUtils.isEmpty(countryTextView.getText().toString().trim());
        boolean addressValid = !TextUtils.isEmpty(addressEditText.getText().toString().trim());
        boolean cityValid = !TextUtils.isEmpty(cityEditText.getText().toString().trim());
        boolean stateValid = (!hasStates || !TextUtils.isEmpty(stateEditText.getText().toString().trim()));
        boolean zipCodeValid = !TextUtils.isEmpty(zipCodeEditText.getText().toString().trim());

        int onyx = ContextCompat.getColor(getApplicationContext(), R.color.inv_onyx);
        int red = ContextCompat.getColor(getApplicationContext(), R.color.inv_red);
        cardNumberText.setTextColor(cardValid ? onyx : red);
        expirationText.setTextColor(expirationValid ? onyx : red);
        cvvText.setTextColor(cvvValid ? onyx : red);
        nameOnCardText.setTextColor(nameOnCardValid ? onyx : red);
        addressText.setTextColor(addressValid ? onyx : red);
        cityText.setTextColor(cityValid ? onyx : red);
        zipCodeText.setTextColor(zipCodeValid ? onyx : red);
        countryText.setTextColor(countryValid ? onyx : red);
        stateText.setTextColor(stateValid ? onyx : red);

        return (
                cardValid &&
                expirationValid &&
                cvvValid &&
                nameOnCardValid &&
                countryValid &&
                addressValid &&
                cityValid &&
                stateValid &&
                zipCodeValid);
    }

    /**
     * The scan result is handled in onActivityResult.
     */
    @OnClick(R.id.scan_a_card)
    protected void scanACard() {
        CreditCardScannerUtils.startScannerActivity(this);
    }

    /**
     * Re-derives hasStates from countryCode. Only countries with predefined states open the
     * picker; otherwise the state is typed into the field.
     */
    @OnClick(R.id.state_tap_to_choose_edit_text)
    protected void selectState() {
        hasStates = AppUtils.hasStatesPreDefined(countryCode);
        if (hasStates)
            showCountryStatePicker(false, true);
        clearFocus();
    }

    /**
     * A long press acts like a tap.
     */
    @OnLongClick(R.id.state_tap_to_choose_edit_text)
    protected void onStateLongClick() {
        selectState();
    }

    /**
     * Opens the country picker; after Select, country, codes and state are updated together.
     */
    @OnClick(R.id.country_edit_text)
    protected void selectCountry() {
        showCountryStatePicker(true, false);
        clearFocus();
    }

    /**
     * A long press acts like a tap.
     */
    @OnLongClick(R.id.country_edit_text)
    protected void onCountryLongClick() {
        selectCountry();
    }

    /**
     * Closes the screen only when the fragment back stack is empty; super.onBackPressed is not
     * called.
     */
    @Override
    public void onBackPressed() {
        clearFocus();
        animateStatusBar(R.color.default_status_bar_color);
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            animateStatusBar(R.color.default_status_bar_color);
            finishWithSlideDownAnimation();
        }
    }

    /**
     * Recolors the number label, then at 4 or more digits checks the brand. The unknown-brand
     * toast and the seller check both run from here, and the Done state is refreshed at the end.
     */
    protected synchronized void cardNumberChanged() {
        FieldState.CardNumberState cardNumberState = cardNumberEditText.getState();
        if (cardNumberState == null) {
            return;
        }
        cardNumberText.setTextColor(cardNumberState.isValid() ? ContextCompat.getColor(this, R.color.black) : ContextCompat.getColor(this, R.color.inv_error));

        String cardNumber = cardNumberState.getNumber();
        CreditCardValidationUtils.CardType cardType = CreditCardValidationUtils.getCCType(cardNumberState.getCardBrand());
        int currentCardNumberLength = cardNumber.length();

        if (currentCardNumberLength >= 4) {
            switch (cardType) {
                case NOT_SUPPORTED: {
                    // The toast fires only when the number grows to exactly 5 digits. Going 4 to 5
                    // shows it, while deleting from 6 to 5 does not, since lastCardNumberLength is
                    // then 6.
                    if (currentCardNumberLength == 5) {
                        if (currentCardNumberLength > lastCardNumberLength) {
                            ToastUtils.showCenteredToast(getApplicationContext(), "Please use Master, Visa, Discover or American Express", Toast.LENGTH_LONG);
                        }
                    }
                    break;
                }
            }
            // Once the seller dialog has shown, later changes skip this check.
            if (!oneTimeAvailableCreditCardsShown) {
                if (showCardNotSupportedDialog(cardType.getApiCardName())) {
                    oneTimeAvailableCreditCardsShown = true;
                }
            }
        }
        // Stored after the checks so the next change compares against this one.
        lastCardNumberLength = currentCardNumberLength;

        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, informationValid(), R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
    }

    /**
     * Only RFA and invoice payments are checked; returns true exactly when the dialog was shown.
     * cardType is the API name, and only "VISA", "MC", "DISC" and "AMEX" are compared, so any
     * other name passes. When both flags are set, the catalog is used.
     */
    private boolean showCardNotSupportedDialog(String cardType) {
        if (isRFACreditCard || isInvoicePaymentAddCreditCard) {
            Catalog catalog = subscriptionService.getCurrentCatalog();
            InvoiceResponse invoiceResponse = subscriptionService.getCurrentInvoice();
            if (catalog == null && isRFACreditCard)
                return false;

            if (invoiceResponse == null && isInvoicePaymentAddCreditCard)
                return false;

            if (cardType == null) {
                return false;
            }
            boolean cardNotSupportedByTheSeller = false;
            // An RFA catalog with an empty available-types list skips the brand comparison, so the
            // card counts as accepted.
            if (isRFACreditCard && catalog.getAvailableCCTypes().isEmpty()) {
            } else {
                switch (cardType) {
                    case "VISA": {
                        if (isRFACreditCard ? !catalog.hasVisaProcessing() : !invoiceResponse.hasVisaProcessing())
                            cardNotSupportedByTheSeller = true;
                        break;
                    }
                    case "MC": {
                        if (isRFACreditCard ? !catalog.hasMasterCardProcessing() : !invoiceResponse.hasMasterCardProcessing())
                            cardNotSupportedByTheSeller = true;
                        break;
                    }
                    case "DISC": {
                        if (isRFACreditCard ? !catalog.hasDiscoverProcessing() : !invoiceResponse.hasDiscoverProcessing())
                            cardNotSupportedByTheSeller = true;
                        break;
                    }
                    case "AMEX": {
                        if (isRFACreditCard ? !catalog.hasAmExProcessing() : !invoiceResponse.hasAmExProcessing())
                            cardNotSupportedByTheSeller = true;
                        break;
                    }
                }
            }
            // Lists the brands the seller does accept in the message. Visa, MasterCard and
            // Discover give " Please use a Visa, MasterCard or Discover card."; one brand gives "
            // Please use a Visa card.".
            if (cardNotSupportedByTheSeller) {
                List<String> sellerSupportedCreditCards = new ArrayList<>();
                String afterCardNotSupportedMessagePart = " Please use a ";
                if (isRFACreditCard) {
                    if (catalog.hasVisaProcessing())
                        sellerSupportedCreditCards.add("Visa");
                    if (catalog.hasMasterCardProcessing())
                        sellerSupportedCreditCards.add("MasterCard");
                    if (catalog.hasDiscoverProcessing())
                        sellerSupportedCreditCards.add("Discover");
                    if (catalog.hasAmExProcessing())
                        sellerSupportedCreditCards.add("American Express");
                } else if (isInvoicePaymentAddCreditCard) {
                    if (invoiceResponse.hasVisaProcessing())
                        sellerSupportedCreditCards.add("Visa");
                    if (invoiceResponse.hasMasterCardProcessing())
                        sellerSupportedCreditCards.add("MasterCard");
                    if (invoiceResponse.hasDiscoverProcessing())
                        sellerSupportedCreditCards.add("Discover");
                    if (invoiceResponse.hasAmExProcessing())
                        sellerSupportedCreditCards.add("American Express");
                }
                for (int i = 0; i < sellerSupportedCreditCards.size(); i++) {
                    afterCardNotSupportedMessagePart += sellerSupportedCreditCards.get(i);
                    // The second-to-last item gets " or ", earlier items get ", " and the last
                    // gets nothing; with two brands the text is "Visa or MasterCard".
                    if (i == (sellerSupportedCreditCards.size() - 2)) {
                        afterCardNotSupportedMessagePart += " or ";
                    } else if (i != (sellerSupportedCreditCards.size() - 1)) {
                        afterCardNotSupportedMessagePart += ", ";
                    }
                }
                afterCardNotSupportedMessagePart += " card.";
                new android.app.AlertDialog.Builder(this)
                        .setTitle("Card Not Accepted")
                        .setMessage("The seller does not accept this credit card type." + afterCardNotSupportedMessagePart)
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
            }
            return cardNotSupportedByTheSeller;
        }
        return false;
    }

    /**
     * Runs alongside the auto-slash watcher and refreshes only the Done button.
     */
    @OnTextChanged(value = R.id.expiration_edit_text)
    protected void cardExpirationChanged() {
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, informationValid(), R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
    }

    /**
     * Pattern shared by the address text handlers: while the switch is on, set the one-shot flag
     * so a resulting uncheck keeps the user's text. The switch is then re-derived from the fields
     * and Done is refreshed.
     */
    @OnTextChanged(value = R.id.name_on_card_edit_text)
    protected void firstNameChanged() {
        if (sameAsShippingSwitch.isChecked()) {
            disableCheckChangeListener = true;
        }
        setSameAsShippingSwitchState();
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, informationValid(), R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
    }

    /**
     * Same switch handling as firstNameChanged, and it also refreshes the state field's
     * editability and hint from the current hasStates.
     */
    @OnTextChanged(value = R.id.country_edit_text)
    protected void countryChanged() {
        if (sameAsShippingSwitch.isChecked()) {
            disableCheckChangeListener = true;
        }
        setSameAsShippingSwitchState();
        disableEditTextEditing(!hasStates);
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, informationValid(), R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
    }

    /**
     * Same switch and Done handling as firstNameChanged, for the street address.
     */
    @OnTextChanged(value = R.id.address)
    protected void addressChanged() {
        if (sameAsShippingSwitch.isChecked()) {
            disableCheckChangeListener = true;
        }
        setSameAsShippingSwitchState();
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, informationValid(), R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
    }

    /**
     * Same switch and Done handling as firstNameChanged, for the city.
     */
    @OnTextChanged(value = R.id.city_edit_text)
    protected void cityChanged() {
        if (sameAsShippingSwitch.isChecked()) {
            disableCheckChangeListener = true;
        }
        setSameAsShippingSwitchState();
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, informationValid(), R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
    }

    /**
     * Same handling as firstNameChanged; it also runs after the picker writes a state name.
     */
    @OnTextChanged(value = R.id.state_tap_to_choose_edit_text)
    protected void stateChanged() {
        if (sameAsShippingSwitch.isChecked()) {
            disableCheckChangeListener = true;
        }
        setSameAsShippingSwitchState();
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, informationValid(), R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
    }

    /**
     * Same handling as firstNameChanged; scanned postal codes also reach it through setText.
     */
    @OnTextChanged(value = R.id.zip_code_edit_text)
    protected void zipChanged() {
        if (sameAsShippingSwitch.isChecked()) {
            disableCheckChangeListener = true;
        }
        setSameAsShippingSwitchState();
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, informationValid(), R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
    }

    /**
     * Colors the CVV text itself, not its label, black or error, then refreshes Done.
     */
    protected void cardCVVChanged() {
        FieldState cvvState = cvvEditText.getState();
        if (cvvState != null) {
            cvvEditText.setTextColor(cvvState.isValid() ? ContextCompat.getColor(this, R.color.black) : ContextCompat.getColor(this, R.color.inv_error));
        }
        AppUtils.updateEnabledStateAndChangeColor(getApplicationContext(), doneButton, informationValid(), R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: result of the card scanner started by scanACard()
        if (requestCode == 101) {
            // Without the scanner's result extra, the form is left unchanged.
            if (data == null || !data.hasExtra("io.card.payment.scanResult")) {
                return;
            }
            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
            if (scanResult == null || scanResult.getFormattedCardNumber() == null) {
                return;
            }
            cardNumberEditText.setText(scanResult.getFormattedCardNumber());
            // The month is zero-padded, so 7 becomes "07", and joined with the short year as
            // MM/YY. The 5-character text skips the auto-slash, because the length jumps past 2,
            // and is validated right away.
            if (scanResult.isExpiryValid()) {
                String month = String.valueOf(scanResult.expiryMonth);
                if (month.length() == 1) {
                    month = "0" + month;
                }
                String year = CreditCardValidationUtils.getExpirationYearShort(String.valueOf(scanResult.expiryYear));
                String expiryDate = month + "/" + year;
                expirationEditText.setText(expiryDate);
            }
            if (scanResult.cvv != null) {
                cvvEditText.setText(scanResult.cvv);
            }
            if (scanResult.postalCode != null) {
                zipCodeEditText.setText(scanResult.postalCode);
            }
        }
    }

    /**
     * Each time the screen shows, focus returns to the card number with the keyboard visible and
     * the window resized.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cardNumberEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Releases the VGS form created in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        vgsForm.onDestroy();
        AppUtils.disableForceShowKeyboard(this);
    }

    /**
     * Reacts only to logout: an alert is shown, and its button closes the screen and then passes
     * the logout on to other subscribers after a delay.
     */
    @Override
    public void onLoginChanged(boolean loggedIn) {
        if (!loggedIn) {
            AppUtils.showAlert(this, "Security Alert", "Due to security issues, you are being logged out. If the issue persists, please contact Customer Care at support@helpdesk.example.",
                    false,
                    (dialog, which) -> {
                        finish();
                        subscriptionService.notifySubscribersWithDelay(Interfaces.UserLoginChanged.class, loggedIn);
                    });
        }
    }
}
