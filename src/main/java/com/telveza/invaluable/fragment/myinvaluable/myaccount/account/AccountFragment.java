/*
 * Shows and edits the signed-in user's contact details (name, street address, city, state, zip,
 * country, phone, email) and their KYC verification status. updateData fills the fields from the
 * contact info held by subscriptionService. onUserProfileRefreshed then copies the field texts
 * into the last* snapshot and sets acceptTextChange. From then on, every text change re-validates
 * the fields, compares them with that snapshot and sends a SaveButtonEnableRequested notification.
 * Typing an address queries Google Places for predictions, and picking one fetches the place to
 * fill city, state, zip and country. countryCode, stateCode and hasStates are shared by the
 * pickers, the Places callback and saveContactInfo, which builds the save requests after
 * checkIfEmailChanged and the saveProfile guard.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.heapanalytics.android.Heap;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.ChangePasswordActivity_;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.main.KycStatus;
import com.telveza.invaluable.api.model.request.EditAccountRequest;
import com.telveza.invaluable.api.model.request.EditContactInfoRequest;
import com.telveza.invaluable.api.model.request.EditContactInfoRequestAddress;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.Country;
import com.telveza.invaluable.api.model.response.user.State;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.util.constants.Constants;
import com.telveza.invaluable.widget.text.FontAutoCompleteTextView;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Receives profile-refresh and save-request notifications through the two Interfaces callbacks, so
 * both loading and saving can be started from outside this fragment.
 */
@EFragment(R.layout.fragment_account)
public class AccountFragment extends BaseFragment implements Interfaces.UserProfileRefreshed, Interfaces.ProfileSaveRequested
{
    /**
     * mainView is visible only once contact info is loaded; progressBar covers loading, saving,
     * sign-out and place lookups.
     */
    @ViewById
    protected ScrollView mainView;
    @ViewById
    protected FrameLayout progressBar;

    /**
     * These label views are recolored by userAddressValid: onyx when the matching field is valid,
     * red when it is not.
     */
    @ViewById
    protected TextView firstNameText;
    @ViewById
    protected TextView lastNameText;
    @ViewById
    protected TextView addressText;
    @ViewById
    protected TextView cityText;
    @ViewById
    protected TextView zipText;
    @ViewById
    protected TextView countryText;
    @ViewById
    protected TextView phoneText;
    @ViewById
    protected TextView stateText;
    @ViewById
    protected TextView emailText;

    @ViewById
    protected EditText firstName;
    @ViewById
    protected EditText lastName;
    /**
     * Feeds Places autocomplete through addressChanged and autoComplete, and shows the predictions
     * in its drop-down.
     */
    @ViewById
    protected FontAutoCompleteTextView address;
    @ViewById
    protected EditText city;
    @ViewById
    protected EditText zip;
    /**
     * country is a plain TextView, so its text changes only through the country picker, the Places
     * lookup or updateData.
     */
    @ViewById
    protected TextView country;
    @ViewById
    protected EditText phone;
    /**
     * state accepts typed text only when the country has no predefined state list; otherwise
     * disableEditTextEditing makes it unfocusable and the picker supplies the value.
     */
    @ViewById
    protected EditText state;
    @ViewById
    protected EditText email;
    /**
     * Shown only while address has text and has focus; see addressChanged and addressFocused.
     */
    @ViewById
    protected ImageView clearAddressIcon;

    @ViewById
    protected TextView verificationStatusText;
    @ViewById
    protected ImageView verificationStatusIcon;
    @ViewById
    protected TextView getVerifiedText;
    @ViewById
    protected ImageView getVerifiedIcon;
    @ViewById
    protected LinearLayout verificationLayout;
    @ViewById
    protected View changePasswordLayout;
    @ViewById
    protected View changePasswordDivider;
    @ViewById
    protected ImageView changePasswordChevron;
    @ViewById
    protected LinearLayout vipLayout;
    @ViewById
    protected LinearLayout kycTestLayout;

    /**
     * Created once per fragment instance and passed with every prediction request this fragment
     * sends.
     */
    private AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    /**
     * Holds the latest non-empty prediction list; the item click listener indexes it by drop-down
     * position.
     */
    private List<AutocompletePrediction> predictions = new ArrayList<>();
    /**
     * Street part of the prediction picked last; addressChanged skips autocomplete while the text
     * equals it, so writing the choice back into the field does not start a new query.
     */
    private String lastSelectedAddress = "";
    private boolean addressFocused = false;

    private ArrayAdapter<String> autoCompleteAdapter;
    /**
     * Display names for the picker dialog now open; the dialog's select handler reads it, and it
     * is rebuilt each time a picker opens.
     */
    private String[] pickerValues = null;
    private List<State> states = null;
    private List<Country> countries = null;
    /**
     * Both stay null until a country or state is picked, in which case saveContactInfo falls back
     * to the stored contact info codes; a reset sets them to empty strings, which are then sent as
     * they are.
     */
    private String countryCode = null, stateCode = null;
    /**
     * True when the current country has a predefined state list. It decides between the state
     * picker and free text, whether state is required, and whether the request carries stateCode
     * or province.
     */
    private boolean hasStates = false;
    /**
     * Guards against overlapping saves; set in saveProfile and cleared only in saveComplete.
     */
    private boolean saveInProgress = false;
    /**
     * Stays false until the first completed profile refresh. Until then enableSaveButton does
     * nothing and profileChanged returns false, so the setText calls in updateData do not mark the
     * profile as edited.
     */
    private boolean acceptTextChange = false;
    private String lastCountryName = "";
    /**
     * Field texts as of the last load or successful save; profileChanged compares the current
     * texts against them.
     */
    private String lastFirstName = "", lastLastName = "", lastAddress = "", lastCity = "", lastState = "",
            lastZipCode = "", lastPhoneNumber = "", lastEmail = "";
    /**
     * Set by profileChanged and cleared by updateLastSaveValues; when the fragment becomes hidden
     * with this set, a save prompt appears.
     */
    private boolean needToSave = false;
    /**
     * One-shot flag: the next KYC status response starts the verification flow if the status
     * allows it.
     */
    private boolean shouldKycVerify = false;
    private boolean viewsInitialized = false;
    /**
     * Keeps showSaveProfileDialog from stacking a second prompt while one is already showing.
     */
    private boolean needToSaveDialogVisible = false;

    @Click(R.id.clear_address_icon)
    protected void clearAddress()
    {
        // Clearing the text fires addressChanged, which re-validates and hides the clear icon;
        // autoComplete ignores fewer than three characters, so no query goes out.
        address.setText("");
    }


    @AfterViews
    public void init()
    {
        // Marks each personal-data field to be ignored by Heap analytics capture.
        Heap.ignore(firstName);
        Heap.ignore(lastName);
        Heap.ignore(address);
        Heap.ignore(city);
        Heap.ignore(state);
        Heap.ignore(country);
        Heap.ignore(zip);
        Heap.ignore(phone);
        Heap.ignore(email);
        // Set before updateData runs, so that updateData fills the views instead of scheduling a
        // retry.
        viewsInitialized = true;
        boolean isSSOLogin = prefs.isSSOLogin().getOr(false);

        // SSO users cannot change their password or email, so those controls are hidden or
        // disabled.
        changePasswordLayout.setVisibility(isSSOLogin ? View.GONE : View.VISIBLE);
        changePasswordDivider.setVisibility(isSSOLogin ? View.GONE : View.VISIBLE);
        email.setEnabled(!isSSOLogin);

        zip.setFilters(new InputFilter[]{AppUtils.getZipCodeFilter()});

        AppUtils.setImageViewTint(getContext(), changePasswordChevron, R.color.selector_icon_onyx);

        // userAddressValid is called here for its label coloring as well; enableSaveButton sends
        // nothing unless a refresh has already set acceptTextChange.
        updateData();
        enableSaveButton(userAddressValid());

        // Uses get() with no default, unlike the isSSOLogin read above, which falls back to false.
        vipLayout.setVisibility(prefs.isUserVIPBidder().get() ? View.VISIBLE : View.GONE);
    }

    /**
     * After this call, text changes count as edits and save-button notifications are sent.
     */
    public void allowTextChangeAccept()
    {
        acceptTextChange = true;
    }

    /**
     * Copies the stored contact info into the fields, or shows only the progress bar when no
     * contact info is available yet.
     */
    private void updateData()
    {
        // Until the views exist, it retries every second and stops once the bound views are gone.
        if (!viewsInitialized)
        {
            new Handler().postDelayed(() -> {
                // A retry that finds the views initialized but mainView unbound stops here;
                // otherwise onUserProfileRefreshed runs updateData again.
                if (viewsInitialized && mainView == null)
                    return;
                onUserProfileRefreshed();
            }, 1000);
            return;
        }
        ContactInfo response = subscriptionService.getContactInfo();
        // With no contact info, the form stays hidden and the fields keep their current text.
        mainView.setVisibility(response == null ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(response == null ? View.VISIBLE : View.GONE);

        if (response == null)
        {
            return;
        }

        // Each setText also fires the matching @AfterTextChange handler; while acceptTextChange is
        // false those handlers send nothing.
        country.setText(response.getCountry());
        firstName.setText(response.getFirstName());
        lastName.setText(response.getLastName());
        address.setText(response.getAddress());
        city.setText(response.getCity());
        state.setText(response.getState());
        zip.setText(response.getZipCode());
        phone.setText(AppUtils.getFormattedPhoneNumber(response.getPhoneNumber()));
        email.setText(response.getEmail());
        // Computed from the stored country code, so state is free text for a country without a
        // predefined list.
        hasStates = AppUtils.hasStatesPreDefined(response.getCountryCode());
        disableEditTextEditing(!hasStates);
    }

    /**
     * Sends a Places prediction request for addresses only, once the query has at least three
     * characters: for example "12" returns at once, while "12 M" is sent.
     */
    private void autoComplete(final String query)
    {
        if (query.length() < 3 || address == null)
        {
            return;
        }
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.ADDRESS)
                .setSessionToken(autocompleteSessionToken)
                .setQuery(query)
                .build();

        // A new PlacesClient is created for each request; the success callback runs later and
        // updates the drop-down.
        PlacesClient placesClient = Places.createClient(getContext());

        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            // Compares with lastAddress, the address in the last saved snapshot; when the field
            // matches it, the results are dropped and the drop-down closed.
            if (lastAddress.equals(address.getText().toString())) //address was recently selected
            {
                address.dismissDropDown();
                return;
            }

            List<AutocompletePrediction> p = response.getAutocompletePredictions();
            // An empty result leaves the previous suggestions and predictions in place.
            if (p == null || p.isEmpty())
            {
                return;
            }

            List<String> predictionsSimple = new ArrayList<>();
            for (AutocompletePrediction prediction : p)
            {
                // toString drops the bold span, so the adapter receives plain prediction text.
                predictionsSimple.add(prediction.getFullText(new StyleSpan(Typeface.BOLD)).toString());
            }

            updateAutoCompleteContent(predictionsSimple);
            // Replaced after the adapter is built; the click listener reads predictions only when
            // an item is tapped, so positions refer to this latest list.
            predictions = p;
        });
    }

    /**
     * Builds a fresh adapter for the suggestions and installs a click listener. The listener
     * writes the street part into the field, fetches the place, and fills country, state, city and
     * zip from its address components.
     */
    private void updateAutoCompleteContent(List<String> autoCompleteSuggestions)
    {
        autoCompleteAdapter = new ArrayAdapter<>(getContext(), R.layout.autocomplete, autoCompleteSuggestions);
        address.setOnItemClickListener((parent, view, position, id) -> {
            progressBar.setVisibility(View.VISIBLE);
            // Keeps only the text before the first comma, trimmed: "12 Main St, Springfield, IL,
            // USA" becomes "12 Main St".
            lastSelectedAddress = predictions.get(position).getFullText(new StyleSpan(Typeface.BOLD)).toString()
                    .split(",")[0].trim();
            // Because lastSelectedAddress was set first, the addressChanged triggered here does
            // not start another autocomplete query.
            address.setText(lastSelectedAddress);
            address.dismissDropDown();
            address.setSelection(address.getText().length());

            // Only the address and its components are requested, which is all the parsing below
            // reads.
            List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

            FetchPlaceRequest placeRequest = FetchPlaceRequest.builder(predictions.get(position).getPlaceId(),
                    placeFields).build();

            PlacesClient placesClient = Places.createClient(getContext());

            placesClient.fetchPlace(placeRequest).addOnSuccessListener((resp) -> {
                String zipCode = "", postalPlus4 = "";

                List<AddressComponent> addressComponents = resp.getPlace().getAddressComponents().asList();
                // Place country codes treated like GB when mapping the country and state below.
                List<String> crownDependencies = new ArrayList<String>()
                {{
                    add("GG");
                    add("JE");
                }};

                // cc keeps the code Places returned, while apiCC is the code looked up in the
                // contact info country list, where GB, GG and JE all map to "UK".
                String cc = "", apiCC = "";

                for (AddressComponent comp : addressComponents)
                {
                    if (comp.getTypes().contains("country"))
                    {
                        cc = comp.getShortName();
                        apiCC = comp.getShortName();
                        if (crownDependencies.contains(comp.getShortName())
                                || comp.getShortName().equals("GB"))
                            apiCC = "UK";

                        // Runs inside the first pass so that countryCode, hasStates and the zip
                        // input type are set before findState uses countryCode in the second pass.
                        setSelectedCountryUsingCode(apiCC, subscriptionService.getContactInfo().getCountries());
                    }
                }

                State selectedState = null;
                for (AddressComponent comp : addressComponents)
                {
                    // For GB the county (administrative_area_level_2) stands in for the state;
                    // every other country uses administrative_area_level_1.
                    if ((cc.equals("GB") && comp.getTypes().contains("administrative_area_level_2")) ||
                            (!cc.equals("GB") && comp.getTypes().contains("administrative_area_level_1")))
                    {
                        final State findState = findState(comp.getName(), comp.getShortName());
                        selectedState = findState;
                        // For a country with a predefined list, a name that matches no entry is
                        // dropped, leaving state empty rather than holding an unknown value.
                        if (TextUtils.isEmpty(findState.stateCode) && AppUtils.hasStatesPreDefined(apiCC))
                        {
                            selectedState = null;
                        }
                        // For GG or JE the area's short name is written as the city; a later
                        // locality, postal_town or sublocality component in the list overwrites
                        // it.
                        if (crownDependencies.contains(cc))
                        {
                            city.setText(comp.getShortName());
                        }
                    }
                    else if (comp.getTypes().contains("postal_code"))
                    {
                        zipCode = comp.getName();
                    }
                    else if (comp.getTypes().contains("postal_code_suffix"))
                    {
                        postalPlus4 = comp.getName();
                    }
                    else if (comp.getTypes().contains("locality") || comp.getTypes().contains("postal_town") || comp.getTypes().contains("sublocality"))
                    {
                        city.setText(comp.getName());
                    }
                }

                // GG and JE always get their fixed constant states, whatever the components held.
                if (cc.equals("GG"))
                {
                    selectedState = Constants.GUERNSEY_STATE;
                }
                else if (cc.equals("JE"))
                {
                    selectedState = Constants.JERSEY_STATE;
                }

                // With no state, both the text and the code are cleared, so a state from an
                // earlier address is not kept.
                if (selectedState != null)
                {
                    state.setText(selectedState.stateName);
                    stateCode = selectedState.stateCode;
                }
                else
                {
                    state.setText("");
                    stateCode = "";
                }

                // Joins the two postal parts when a suffix exists: "12345" and "6789" give
                // "12345-6789"; otherwise the code is used alone.
                zip.setText(!postalPlus4.isEmpty() ? zipCode + "-" + postalPlus4 : zipCode);
                // Enables save only when the filled form is valid and differs from the last saved
                // snapshot.
                enableSaveButton(userAddressValid() && profileChanged());
                progressBar.setVisibility(View.GONE);
            }).addOnFailureListener((e) -> {
                // On failure only the progress bar is hidden; the street text already written into
                // the field stays.
                if (progressBar != null)
                {
                    progressBar.setVisibility(View.GONE);
                }
            });
        });

        // Automatic notifications are off, so the single notifyDataSetChanged after setAdapter
        // refreshes the drop-down.
        autoCompleteAdapter.setNotifyOnChange(false);
        address.setDropDownBackgroundResource(R.drawable.bg_auto_complete_pop_up);
        address.setAdapter(autoCompleteAdapter);
        autoCompleteAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up a state in the predefined list for countryCode, matching either the full name or
     * the short code. When countryCode is null, is not one of the five listed codes, or nothing
     * matches, it returns a State with an empty code and the full name, e.g. State("", "Bavaria").
     */
    private State findState(String fullTown, String shortTown)
    {
        if (countryCode == null)
        {
            return new State("", fullTown);
        }
        List<State> statesList = new ArrayList<>();

        switch (countryCode)
        {
            case "US":
                statesList = Constants.US_STATES;
                break;
            case "CA":
                statesList = Constants.CANADA_STATES;
                break;
            case "IE":
                statesList = Constants.IRELAND_STATES;
                break;
            // The UK list is keyed by "UK", the same code the Places lookup maps GB to.
            case "UK":
                statesList = Constants.UK_STATES;
                break;
            case "AU":
                statesList = Constants.AUSTRALIA_STATES;
                break;
        }

        for (State state : statesList)
        {
            if (state.stateName.equals(fullTown) || state.stateCode.equals(shortTown))
            {
                return state;
            }
        }

        return new State("", fullTown);
    }

    /**
     * Copies the current field texts into the last* snapshot and clears needToSave, so
     * profileChanged reports false until a field changes again.
     */
    private void updateLastSaveValues()
    {
        needToSave = false;
        lastCountryName = country.getText().toString();
        lastFirstName = firstName.getText().toString();
        lastLastName = lastName.getText().toString();
        lastAddress = address.getText().toString();
        lastCity = city.getText().toString();
        lastState = state.getText().toString();
        lastZipCode = zip.getText().toString();
        lastPhoneNumber = phone.getText().toString();
        lastEmail = email.getText().toString();
    }

    /**
     * Despite the method name, a true argument makes state focusable with a visible cursor for
     * typing, and false blocks typing; the hint is refreshed either way.
     */
    public void disableEditTextEditing(boolean allowEdit)
    {
        state.setFocusable(allowEdit);
        state.setFocusableInTouchMode(allowEdit);
        state.setCursorVisible(allowEdit);
        setHintText();
    }

    public void setHintText()
    {
        // The "tap to choose" hint appears only when state is empty and the country has a
        // predefined list; otherwise the hint is the plain state label.
        boolean addCallToAction = state.getText().toString().isEmpty() && hasStates;
        state.setHint(getString(addCallToAction ? R.string.tap_to_choose : R.string.state));
    }

    /**
     * These test buttons update the verification views directly with a fixed status; no server
     * call is made.
     */
    @Click(R.id.button_kyc_test_eligible)
    protected void testKycEligible()
    {
        updateKycStatus(KycStatus.ELIGIBLE);
    }

    @Click(R.id.button_kyc_test_failed)
    protected void testKycFailed()
    {
        updateKycStatus(KycStatus.FAILED);
    }

    @Click(R.id.button_kyc_test_ineligible)
    protected void testKycInEligible()
    {
        updateKycStatus(KycStatus.INELIGIBLE);
    }

    @Click(R.id.button_kyc_test_pending)
    protected void testKycPending()
    {
        updateKycStatus(KycStatus.PENDING);
    }

    @Click(R.id.button_kyc_test_rejected)
    protected void testKycRejected()
    {
        updateKycStatus(KycStatus.REJECTED);
    }

    @Click(R.id.button_kyc_test_success)
    protected void testKycSuccess()
    {
        updateKycStatus(KycStatus.SUCCESS);
    }

    @Click(R.id.sign_out)
    protected void signOut()
    {
        clearFocusFromAllViews();
        // The progress bar appears 100 ms later; the null check covers views that were unbound in
        // the meantime.
        progressBar.postDelayed(() -> {
                    if (progressBar == null)
                    {
                        return;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                }
                , 100);
        // The dialog cannot be cancelled by tapping outside it, so one of the two buttons decides
        // whether the progress bar stays and logout runs.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.sign_out)
                .setMessage(R.string.sign_out_prompt)
                .setPositiveButton(R.string.sign_out, (dialog, i) -> {
                            progressBar.setVisibility(View.VISIBLE);
                            service.logout();
                        }
                ).setNegativeButton(R.string.cancel, (dialog, i) -> {
                            if (progressBar != null)
                            {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                ).setCancelable(false)
                .create().show();
    }

    @Click(R.id.button_vip_alert)
    protected void showVipAlert()
    {
        // The alert body comes from its own layout, and OK just closes it.
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_vip_alert, null);

        new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setPositiveButton(getString(R.string.ok), null)
                .setCancelable(true)
                .create().show();
    }

    @Click(R.id.alert_icon)
    protected void verificationInfo()
    {
        AppUtils.showAlert(getActivity(), getString(R.string.verification_status_info),
                getString(R.string.new_law_requires));
    }

    @Click(R.id.get_verified_layout)
    protected void getVerified()
    {
        // Records the tap in Heap and Firebase before the flow opens; the host activity must be a
        // BaseActivity, because of the cast below.
        AppUtils.trackHeap(getActivity(), "INV Android - My Account - Click - Get Verified (KYC, Ixrerex)", new HashMap<>());
        fireBaseAnalyticsService.trackEvent("kyc_ixrerex_flow_initiated_from_account", new Bundle());
        ((BaseActivity) getActivity()).showIxrerexIntroductionScreen();
    }

    @Click(R.id.change_password_layout)
    protected void changePassword()
    {
        clearFocusFromAllViews();
        ChangePasswordActivity_.intent(getActivity()).start();
    }

    /**
     * Same as tapping the change-password row.
     */
    protected void changePasswordButtonClicked()
    {
        changePassword();
    }

    /**
     * Opens the state picker only when the country has a predefined list. If the picker throws,
     * hasStates is cleared so that state becomes free text; editability and the hint are refreshed
     * in both cases.
     */
    @Click(R.id.state_layout)
    protected void selectState()
    {
        if (hasStates)
        {
            try
            {
                showCountryStatePicker(false, true);
            }
            catch (Exception ignored)
            {
                hasStates = false;
            }
        }
        disableEditTextEditing(!hasStates);
        clearFocusFromAllViews();
    }

    /**
     * A long press behaves like a tap.
     */
    @LongClick(R.id.state_layout)
    protected void onStateLongClick()
    {
        selectState();
    }

    @Click(R.id.country_layout)
    protected void selectCountry()
    {
        showCountryStatePicker(true, false);
        clearFocusFromAllViews();
    }

    /**
     * A long press behaves like a tap.
     */
    @LongClick(R.id.country_layout)
    protected void onCountryLongClick()
    {
        selectCountry();
    }

    /**
     * Saves straight away when the email field matches the stored email, ignoring case (a missing
     * pref counts as ""). When the email differs, it asks for the password first and saves only if
     * the entry equals service.getPassword(); a wrong entry shows an alert and nothing is saved.
     */
    public void checkIfEmailChanged()
    {
        boolean editingEmail = !prefs.email().getOr("").equalsIgnoreCase(email.getText().toString());

        if (editingEmail)
        {
            final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_password_change_email, null);
            final EditText p = dialogView.findViewById(R.id.password);

            final AlertDialog alert = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.enter_password))
                    .setView(dialogView)
                    .setPositiveButton(getString(R.string.save_changes), (dialog, i) -> {
                        if (p.getText().toString().equals(service.getPassword()))
                        {
                            saveProfile();
                            return;
                        }

                        AppUtils.showAlert(getActivity(), getString(R.string.incorrect_password),
                                getString(R.string.incorrect_password_save_again));
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setOnDismissListener((d) -> {
                        // Runs however the dialog closes, so focus and the keyboard are cleared
                        // after save, cancel or a wrong password.
                        clearFocusFromAllViews();
                        AppUtils.hideKeyboard(getActivity());
                    }).create();

            alert.show();

            // Focus is requested after show() so the password field can take input right away.
            p.requestFocus();
        }
        else
        {
            saveProfile();
        }
    }

    /**
     * An outside save request goes through the same email check as the save prompt.
     */
    @Override
    public void onProfileSaveRequested()
    {
        checkIfEmailChanged();
    }

    /**
     * Ignores calls while a save is running; the flag is cleared in saveComplete.
     */
    public void saveProfile()
    {
        if (saveInProgress)
        {
            return;
        }

        saveInProgress = true;
        progressBar.setVisibility(View.VISIBLE);
        clearFocusFromAllViews();
        saveContactInfo();
    }

    /**
     * Builds the contact-info request from the fields and stored codes, plus an account request
     * carrying email, password and the stored user prefs. It then saves both through asyncService
     * and reports the result to subscribers.
     */
    public void saveContactInfo()
    {
        EditContactInfoRequest request = new EditContactInfoRequest();

        request.firstName = firstName.getText().toString();
        request.lastName = lastName.getText().toString();

        request.userAddress = new EditContactInfoRequestAddress();
        request.userAddress.addressCity = city.getText().toString();
        // The phone is formatted again here, so the stored format does not depend on how the user
        // typed it.
        request.userAddress.addressPhone = AppUtils.getFormattedPhoneNumber(phone.getText().toString());
        request.userAddress.addressStreet1 = address.getText().toString();
        request.userAddress.postalCode = zip.getText().toString().trim();

        ContactInfo contactInfo = subscriptionService.getContactInfo();

        //Send the selected country and state codes, falling back to the stored contact info
        if (countryCode != null)
        {
            request.userAddress.countryCode = countryCode;
        }
        else if (contactInfo != null)
        {
            request.userAddress.countryCode = contactInfo.getCountryCode();
        }

        // Without a predefined list, the typed state goes out as province with an empty stateCode;
        // with a list, only the code is sent and province is empty.
        if (!hasStates)
        {
            request.userAddress.province = state.getText().toString();
            request.userAddress.stateCode = "";
        }
        else
        {
            if (stateCode != null)
            {
                request.userAddress.stateCode = stateCode;
            }
            else if (contactInfo != null)
            {
                request.userAddress.stateCode = contactInfo.getStateCode();
            }
            request.userAddress.province = "";
        }

        EditAccountRequest accountRequest = new EditAccountRequest();
        accountRequest.email = email.getText().toString();
        accountRequest.password = service.getPassword();

        if (contactInfo != null)
        {
            accountRequest.userPrefs = contactInfo.getUserPref();
        }

        // SSO users send null in place of the account request, so only contact details are saved
        // and their email and password stay untouched.
        boolean isSSOLogin = prefs.isSSOLogin().getOr(false);

        asyncService.saveProfile(request, isSSOLogin ? null : accountRequest, new ApiCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                // Skips all UI work when the fragment is no longer attached to a live activity.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached())
                {
                    return;
                }
                // Only a Boolean true response counts as success: the email pref is then updated
                // and the snapshot retaken, so the form no longer reads as changed.
                if (response != null && response instanceof Boolean && (boolean) response)
                {
                    if (!accountRequest.email.isEmpty())
                    {
                        prefs.email().put(accountRequest.email);
                    }
                    updateLastSaveValues();
                }

                subscriptionService.notifySubscribers(Interfaces.MyAccountRefreshed.class);
                // The save button is turned off after any successful call, even when the response
                // was not true.
                saveComplete(false);
                fireBaseAnalyticsService.trackEvent("user_profile_edited", new Bundle());
            }

            @Override
            public void onError(Exception exception)
            {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached())
                {
                    return;
                }
                // Only an InvaluableException shows a message: a password-length error gets its
                // own alert, and any other gets a toast with a fallback text. Other exceptions end
                // the save with no message.
                if (exception != null && exception instanceof InvaluableException)
                {
                    InvaluableException inv = (InvaluableException) exception;
                    if (inv.getErrorMessage().contains("Password is too short"))
                    {
                        AppUtils.showAlert(getActivity(), "Password is too short",
                                "Please change your password first so that it is 5-25 characters long and then try updating your email again.",
                                false, null);
                    }
                    else
                    {
                        ToastUtils.showErrorMessage(getActivity(), (InvaluableException) exception,
                                "Error saving profile. Please complete all fields");
                    }
                }
                subscriptionService.notifySubscribers(Interfaces.MyAccountRefreshed.class);
                // Passing true turns the save button back on so the user can retry.
                saveComplete(true);
            }
        });
    }

    /**
     * Hides the progress bar, allows the next save and sets the save button state; it returns
     * early when the bound views are gone.
     */
    protected void saveComplete(boolean enableButton)
    {
        if (progressBar == null)
        {
            return;
        }
        progressBar.setVisibility(View.GONE);
        saveInProgress = false;
        enableSaveButton(enableButton);
    }

    /**
     * Shows a NumberPicker dialog of countries or of the current country's states, with the entry
     * matching the field text pre-selected and 0 used when none matches. It returns without a
     * dialog when contact info is missing or the relevant list is empty.
     */
    public void showCountryStatePicker(final boolean isCountry, boolean isState)
    {
        ContactInfo contactInfo = subscriptionService.getContactInfo();

        if (contactInfo == null)
            return;

        if (isCountry && (contactInfo.getCountries() == null || contactInfo.getCountries().isEmpty()))
            return;

        if (isState && (contactInfo.getStates() == null || contactInfo.getStates().isEmpty()))
            return;

        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_country_picker, null);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        NumberPicker picker = (NumberPicker) dialogView.findViewById(R.id.picker);

        title.setText(getString(isCountry ? R.string.select_country : R.string.select_state));

        int pos = 0;

        if (isCountry)
        {
            countries = AppUtils.getSortedCountries(contactInfo.getCountries());
            pickerValues = new String[countries.size()];
            for (int i = 0; i < countries.size(); i++)
            {
                pickerValues[i] = countries.get(i).countryName;

                if (country.getText().toString().equalsIgnoreCase(countries.get(i).countryName))
                    pos = i;
            }
        }
        else if (isState)
        {
            // The state list is found from the country name shown in the field, mapped to a code
            // through the contact info countries.
            states = AppUtils.getStates(AppUtils.getCountryCode(country.getText().toString(), contactInfo.getCountries()));
            pickerValues = new String[states.size()];
            for (int i = 0; i < states.size(); i++)
            {
                pickerValues[i] = states.get(i).stateName;

                if (state.getText().toString().equalsIgnoreCase(states.get(i).stateName))
                    pos = i;
            }
        }

        // Nothing is shown for an empty list, which also avoids setMaxValue(-1) below.
        if (pickerValues.length == 0)
            return;

        picker.setMinValue(0);
        picker.setMaxValue(pickerValues.length - 1);
        picker.setDisplayedValues(pickerValues);
        picker.setWrapSelectorWheel(true);
        picker.setValue(pos);

        // Captured before the dialog opens, so the select handler compares the pick with the
        // country shown at that moment.
        String prevCountry = country.getText().toString();

        new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setPositiveButton(R.string.select, (dialog, which) -> {
                            if (isCountry)
                            {
                                country.setText(pickerValues[picker.getValue()]);
                                // Sets countryCode and the zip input type for the chosen name.
                                setSelectedCountry(pickerValues[picker.getValue()], countries);

                                // Changing the country clears the state and its code, since a
                                // state from the previous country would not apply.
                                if (!prevCountry.equals(pickerValues[picker.getValue()]))
                                {
                                    state.setText("");
                                    stateCode = "";
                                }

                                hasStates = AppUtils.hasStatesPreDefined(countryCode);
                                disableEditTextEditing(!hasStates);
                            }
                            else
                            {
                                setSelectedState(pickerValues[picker.getValue()], states);
                                state.setText(pickerValues[picker.getValue()]);
                            }
                            // This call sends validity alone, without the profileChanged check the
                            // text handlers apply.
                            enableSaveButton(userAddressValid());
                        }
                ).create().show();
    }

    /**
     * Sets stateCode from the entry whose name matches exactly, and the last match wins; with no
     * match or null input, stateCode keeps its earlier value.
     */
    public void setSelectedState(String stateName, List<State> states)
    {
        if (states != null && stateName != null)
            for (State state : states)
                if (state.stateName.equals(stateName))
                    stateCode = state.stateCode;
    }

    /**
     * Sets countryCode from an exact name match and updates the zip input type; with no match,
     * countryCode keeps its earlier value.
     */
    public void setSelectedCountry(String countryName, List<Country> countries)
    {
        if (countries != null && countryName != null)
            for (Country country : countries)
                if (country.countryName.equals(countryName))
                {
                    countryCode = country.countryCode;
                    updateZipCodeInputType();
                }
    }

    /**
     * Unlike setSelectedCountry, this one matches by code, also writes the country name into the
     * field, and clears country and state when nothing matches. hasStates is always recomputed
     * afterwards. The parameter shadows the countryCode field, so the field is reached with this.
     */
    public void setSelectedCountryUsingCode(String countryCode, List<Country> countries)
    {
        boolean found = false;
        if (countries != null && countryCode != null)
            for (Country country : countries)
                if (country.countryCode.equals(countryCode))
                {
                    this.countryCode = country.countryCode;
                    this.country.setText(country.getCountryName());
                    updateZipCodeInputType();
                    found = true;
                }

        //No matching country: reset country and state
        if (!found)
        {
            this.countryCode = "";
            this.stateCode = "";
            this.country.setText("");
            this.state.setText("");
        }
        hasStates = AppUtils.hasStatesPreDefined(this.countryCode);
        disableEditTextEditing(!hasStates);
    }

    private void updateZipCodeInputType()
    {
        // Only "US" (any case) gets a numeric keypad; other countries get text input, since their
        // postal codes can contain letters.
        if (countryCode != null && countryCode.equalsIgnoreCase("US"))
        {
            zip.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else
        {
            zip.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Broadcasts the requested save-button state to subscribers, but only after the first profile
     * refresh has enabled text-change handling.
     */
    public void enableSaveButton(boolean enable)
    {
        if (!acceptTextChange)
        {
            return;
        }
        subscriptionService.notifySubscribers(Interfaces.SaveButtonEnableRequested.class, enable);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        adjustResize();
        // The KYC status is fetched again on every resume, so a verification finished elsewhere
        // shows up when the user returns.
        getKycStatus();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        clearFocusFromAllViews();
        adjustNothing();
    }

    /**
     * Clears focus from every editable field and hides the keyboard; country is a TextView and is
     * not in the list.
     */
    private void clearFocusFromAllViews()
    {
        firstName.clearFocus();
        lastName.clearFocus();
        address.clearFocus();
        city.clearFocus();
        zip.clearFocus();
        phone.clearFocus();
        email.clearFocus();
        state.clearFocus();
        hideKeyboard();
    }

    /**
     * Reports whether any field differs from the last* snapshot and stores the answer in
     * needToSave. For example, a saved city "Boston" edited to "Bostn" returns true. It returns
     * false before the first refresh.
     */
    private boolean profileChanged()
    {
        if (!acceptTextChange)
        {
            return false;
        }
        needToSave = !country.getText().toString().equals(lastCountryName) || !firstName.getText().toString().equals(lastFirstName)
                || !lastName.getText().toString().equals(lastLastName)
                || !address.getText().toString().equals(lastAddress)
                || !city.getText().toString().equals(lastCity)
                || !state.getText().toString().equals(lastState)
                || !zip.getText().toString().equals(lastZipCode)
                || !phone.getText().toString().equals(lastPhoneNumber)
                || !email.getText().toString().equals(lastEmail);
        return needToSave;
    }

    /**
     * Every field's text handler makes the same call: save is enabled only when all fields are
     * valid and at least one differs from the snapshot.
     */
    @AfterTextChange(R.id.first_name)
    protected void firstNameChanged()
    {
        enableSaveButton(userAddressValid() && profileChanged());
    }

    @AfterTextChange(R.id.last_name)
    protected void lastNameChanged()
    {
        enableSaveButton(userAddressValid() && profileChanged());
    }

    /**
     * Autocomplete runs 50 ms after the change, and only when contact info exists and the text
     * differs from both the stored address and the last picked prediction.
     */
    @AfterTextChange(R.id.address)
    protected void addressChanged()
    {
        enableSaveButton(userAddressValid() && profileChanged());
        clearAddressIcon.setVisibility(address.getText().toString().length() > 0 && addressFocused ? View.VISIBLE : View.GONE);
        new Handler().postDelayed(() -> {
            if (subscriptionService.getContactInfo() != null && !subscriptionService.getContactInfo().getAddress().equals(address.getText().toString())
                    && !lastSelectedAddress.equals(address.getText().toString()))
            {
                autoComplete(address.getText().toString());
            }
        }, 50);
    }

    /**
     * Records focus so the clear icon shows only while the field is being edited and is not empty.
     */
    @FocusChange(R.id.address)
    protected void addressFocused(boolean hasFocus)
    {
        addressFocused = hasFocus;
        clearAddressIcon.setVisibility(address.getText().toString().length() > 0 && addressFocused ? View.VISIBLE : View.GONE);
    }

    @AfterTextChange(R.id.city)
    protected void cityChanged()
    {
        enableSaveButton(userAddressValid() && profileChanged());
    }

    @AfterTextChange(R.id.state)
    protected void stateChanged()
    {
        enableSaveButton(userAddressValid() && profileChanged());
    }

    @AfterTextChange(R.id.country)
    protected void countryChanged()
    {
        enableSaveButton(userAddressValid() && profileChanged());
    }

    @AfterTextChange(R.id.zip)
    protected void zipChanged()
    {
        enableSaveButton(userAddressValid() && profileChanged());
    }

    @AfterTextChange(R.id.phone)
    protected void phoneChanged()
    {
        enableSaveButton(userAddressValid() && profileChanged());
    }

    @AfterTextChange(R.id.email)
    protected void emailChanged()
    {
        enableSaveButton(userAddressValid() && profileChanged());
    }

    /**
     * Handles a profile refresh. Missing contact info gets an error toast, but updateData still
     * runs so the progress state is shown. The snapshot is taken only after updateData, so it
     * holds the freshly loaded values, and only once the views exist.
     */
    @Override
    public void onUserProfileRefreshed()
    {
        if (subscriptionService.getContactInfo() == null)
        {
            ToastUtils.showCenteredToast(getContext(), "Error loading data", Toast.LENGTH_LONG);
        }
        updateData();
        if (!viewsInitialized)
        {
            return;
        }
        updateLastSaveValues();
        allowTextChangeAccept();
    }

    /**
     * When the fragment stops being visible, it clears focus once the views exist and prompts to
     * save if there are unsaved edits.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser)
        {
            if (viewsInitialized)
            {
                clearFocusFromAllViews();
            }
            if (needToSave)
            {
                showSaveProfileDialog();
            }
        }
    }

    /**
     * Asks whether to save unsaved edits; Save goes through checkIfEmailChanged, and any other way
     * of closing leaves the edits unsaved. The flag is reset on dismiss, so later prompts can
     * appear.
     */
    public void showSaveProfileDialog()
    {
        if (needToSaveDialogVisible)
            return;

        needToSaveDialogVisible = true;
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.save)
                .setMessage(R.string.save_profile_body)
                .setPositiveButton(R.string.save, (l, k) -> {
                    checkIfEmailChanged();
                }).setOnDismissListener((d) -> {
            needToSaveDialogVisible = false;
        }).create()
                .show();
    }

    /**
     * Checks every required field, recolors its label and returns true only if all pass. State is
     * required only when the country has a predefined list, and email must pass
     * AppUtils.isValidEmail. It returns false when the label views are not bound.
     */
    protected boolean userAddressValid()
    {
        if (firstNameText == null)
        {
            return false;
        }
        boolean firstNameValid = !TextUtils.isEmpty(firstName.getText().toString());
        boolean lastNameValid = !TextUtils.isEmpty(lastName.getText().toString());
        boolean addressValid = !TextUtils.isEmpty(address.getText().toString());
        boolean cityValid = !TextUtils.isEmpty(city.getText().toString());
        // The zip is trimmed here and in the request, so a zip of only spaces counts as empty.
        boolean zipValid = !TextUtils.isEmpty(zip.getText().toString().trim());
        boolean countryValid = !TextUtils.isEmpty(country.getText().toString());
        boolean phoneValid = !TextUtils.isEmpty(phone.getText().toString());
        boolean stateValid = hasStates ? !TextUtils.isEmpty(state.getText().toString()) : true;
        boolean emailValid = AppUtils.isValidEmail(email.getText().toString());

        int validColor = ContextCompat.getColor(getContext(), R.color.inv_onyx);
        int invalidColor = ContextCompat.getColor(getContext(), R.color.inv_red);

        firstNameText.setTextColor(firstNameValid ? validColor : invalidColor);
        lastNameText.setTextColor(lastNameValid ? validColor : invalidColor);
        addressText.setTextColor(addressValid ? validColor : invalidColor);
        cityText.setTextColor(cityValid ? validColor : invalidColor);
        zipText.setTextColor(zipValid ? validColor : invalidColor);
        countryText.setTextColor(countryValid ? validColor : invalidColor);
        phoneText.setTextColor(phoneValid ? validColor : invalidColor);
        stateText.setTextColor(stateValid ? validColor : invalidColor);
        emailText.setTextColor(emailValid ? validColor : invalidColor);

        return firstNameValid && lastNameValid && addressValid && cityValid && zipValid && countryValid && stateValid && phoneValid
                && emailValid;
    }

    /**
     * Fetches the current KYC status when a member id is stored, shows it, and runs the one-shot
     * verification request if one was set.
     */
    private void getKycStatus()
    {
        if (!prefs.memberId().exists())
        {
            return;
        }
        asyncService.getCurrentKycStatus(new ApiCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                if (getActivity() == null || getActivity().isFinishing())
                {
                    return;
                }
                if (response == null || !(response instanceof KycStatus))
                {
                    return;
                }
                KycStatus kycStatus = (KycStatus) response;
                updateKycStatus(kycStatus);

                if (shouldKycVerify)
                {
                    shouldKycVerify = false;
                    // The flag is cleared before the check, so the flow starts at most once per
                    // request, and only for ELIGIBLE, INELIGIBLE or FAILED.
                    if (kycStatus == KycStatus.ELIGIBLE || kycStatus == KycStatus.INELIGIBLE ||
                            kycStatus == KycStatus.FAILED)
                    {
                        getVerified();
                    }
                }
            }
        });
    }

    /**
     * Setting this to true makes the next KYC status response start verification when the status
     * permits.
     */
    public void setShouldKycVerify(boolean shouldKycVerify)
    {
        this.shouldKycVerify = shouldKycVerify;
    }

    /**
     * INELIGIBLE hides the whole verification section and has no case in the switch; each listed
     * status sets which icon, text and "get verified" row are visible.
     */
    private void updateKycStatus(KycStatus kycStatus)
    {
        if (verificationLayout == null)
        {
            return;
        }
        verificationLayout.setVisibility(kycStatus == KycStatus.INELIGIBLE ? View.GONE : View.VISIBLE);
        switch (kycStatus)
        {
            case ELIGIBLE:
                verificationStatusIcon.setVisibility(View.GONE);
                verificationStatusText.setVisibility(View.VISIBLE);
                getVerifiedText.setVisibility(View.VISIBLE);
                getVerifiedIcon.setVisibility(View.VISIBLE);
                verificationStatusText.setText(getString(R.string.planning_on_bidding_more));
                getVerifiedText.setText(getString(R.string.get_verified));
                break;
            case FAILED:
                verificationStatusIcon.setVisibility(View.VISIBLE);
                verificationStatusText.setVisibility(View.VISIBLE);
                getVerifiedText.setVisibility(View.VISIBLE);
                getVerifiedIcon.setVisibility(View.VISIBLE);
                verificationStatusIcon.setImageResource(R.drawable.ic_kyc_denied);
                verificationStatusText.setText(R.string.verification_failed);
                getVerifiedText.setText(getString(R.string.please_try_again));
                break;
            case PENDING:
                verificationStatusIcon.setVisibility(View.VISIBLE);
                verificationStatusText.setVisibility(View.VISIBLE);
                getVerifiedText.setVisibility(View.GONE);
                getVerifiedIcon.setVisibility(View.GONE);
                verificationStatusIcon.setImageResource(R.drawable.ic_kyc_pending);
                verificationStatusText.setText(R.string.verification_in_progress);
                break;
            case REJECTED:
                verificationStatusIcon.setVisibility(View.VISIBLE);
                verificationStatusText.setVisibility(View.VISIBLE);
                getVerifiedText.setVisibility(View.GONE);
                getVerifiedIcon.setVisibility(View.GONE);
                verificationStatusIcon.setImageResource(R.drawable.ic_kyc_denied);
                verificationStatusText.setText(R.string.verification_denied);
                break;
            case SUCCESS:
                verificationStatusIcon.setVisibility(View.VISIBLE);
                verificationStatusText.setVisibility(View.VISIBLE);
                getVerifiedText.setVisibility(View.GONE);
                getVerifiedIcon.setVisibility(View.GONE);
                verificationStatusIcon.setImageResource(R.drawable.ic_kyc_approved);
                verificationStatusText.setText(R.string.verification_approved);
                break;
        }
    }

    protected void showKycTestLayout()
    {
    }
}
