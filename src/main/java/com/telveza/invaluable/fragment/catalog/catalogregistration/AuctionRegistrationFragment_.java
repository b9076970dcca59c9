/*
 * Wires an auction registration screen to its layout and its services. onCreate injects
 * preferences and service instances before the parent class runs, and onCreateView keeps the
 * parent's view or inflates the layout. onViewCreated then fires this fragment's notifier, which
 * calls onViewChanged to bind every view field, attach click, long-click, focus and text
 * listeners, and finally call initViews. onDestroyView drops the root and all bound view fields,
 * so a later view creation binds fresh ones. Two image-cleanup methods are rerouted onto the UI
 * thread and a background executor, and a nested builder creates instances with their arguments
 * already attached.
 */
package com.telveza.invaluable.fragment.catalog.catalogregistration;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.telveza.invaluable.widget.text.FontAutoCompleteTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that fills the parent's fields. It serves as its own view source (HasViews) and as the
 * listener for its own notifier, and it holds extra objects by class through beans_.
 */
public final class AuctionRegistrationFragment_
    extends AuctionRegistrationFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. onCreate installs it as the current one while init_ runs, so the
     * listener registration made there lands on this object, and onViewCreated fires it once the
     * layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. It is null before the view is created and after onDestroyView,
     * and then internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * Objects stored by their class key; entries are added only through putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier and keeps the previous one, so the nested registration
        // in init_ does not attach to a notifier owned by another component.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the preferences and services are already set if the
        // parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so later registrations elsewhere are not routed to this
        // fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Uses the stored root rather than getView, so lookups work as soon as onCreateView has
        // assigned contentView_.
        View view = contentView_;
        if (view == null) {
            // With no root view, every lookup yields null; each null check in onViewChanged then
            // skips that view's listener.
            return null;
        }
        // Unchecked cast. A wrong view type surfaces as a ClassCastException at the assignment in
        // onViewChanged, not here.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes priority. The fixed layout is inflated only when the parent
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false: the container is used only for layout parameters, and the
            // fragment system adds the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_auction_registration, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent is torn down first; after that, every field that points into the old layout
        // is cleared.
        super.onDestroyView();
        // Clearing the root also makes internalFindViewById return null until the next
        // onCreateView.
        contentView_ = null;
        // The view fields are nulled so the fragment holds no views after its layout is gone. Code
        // that reads them between onDestroyView and the next onViewChanged sees null.
        mainLayout = null;
        cardEditIcon = null;
        shippingAddressEditIcon = null;
        progressBar = null;
        shippingAddress = null;
        creditCardLayout = null;
        cardImageView = null;
        creditCardNumber = null;
        addPaymentMethodIcon = null;
        addShippingAddressIcon = null;
        creditCardExpiration = null;
        creditCardText = null;
        creditCardIcon = null;
        creditCardChargeInfoText = null;
        visa = null;
        master = null;
        discover = null;
        amEx = null;
        acceptsOnlinePaymentLayout = null;
        acceptsOnlinePaymentTextView = null;
        shippingAddressLayout = null;
        shipToIcon = null;
        shipToText = null;
        firstName = null;
        firstNameText = null;
        lastName = null;
        lastNameText = null;
        address = null;
        clearAddressIcon = null;
        addressText = null;
        city = null;
        cityText = null;
        zip = null;
        zipText = null;
        phone = null;
        phoneText = null;
        state = null;
        stateText = null;
        country = null;
        countryText = null;
        shippingAddressUpdateDone = null;
        creditCardRecyclerViewLayout = null;
        creditCardsRecyclerView = null;
    }

    /**
     * Fills the injected fields. getActivity is called inside onCreate, when the fragment is
     * attached, so a context is available.
     */
    private void init_(Bundle savedInstanceState) {
        // A new preferences wrapper is built for each fragment instance from the activity context.
        prefs = new InvaluablePreferences_(getActivity());
        // Registers this fragment on whichever notifier is current, which is
        // onViewChangedNotifier_ because onCreate swapped it in just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The services are fetched through their getInstance_ methods with the activity as
        // context; nothing here depends on the order of these calls.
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
        // The parent's onViewCreated runs before the notifier fires, so anything it does happens
        // before the view fields are bound and before initViews runs.
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, so lookups go through
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for building a fragment with arguments; see FragmentBuilder_.build.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null when no bean was stored under the key. The cast is unchecked, but putBean's
        // signature keeps the stored value of the key's type.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        // A second put with the same key replaces the earlier value.
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup can return null if the id is absent from the layout. Fields are assigned
        // without checks, and listeners below are attached only when the view is non-null.
        mainLayout = ((ScrollView) hasViews.internalFindViewById(R.id.main_layout));
        cardEditIcon = ((ImageView) hasViews.internalFindViewById(R.id.credit_card_chevron));
        shippingAddressEditIcon = ((ImageView) hasViews.internalFindViewById(R.id.shipping_address_chevron));
        progressBar = ((FrameLayout) hasViews.internalFindViewById(R.id.progress_bar));
        shippingAddress = ((TextView) hasViews.internalFindViewById(R.id.shipping_address));
        creditCardLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.credit_card_layout));
        cardImageView = ((ImageView) hasViews.internalFindViewById(R.id.card_image));
        creditCardNumber = ((TextView) hasViews.internalFindViewById(R.id.credit_card_number));
        addPaymentMethodIcon = ((ImageView) hasViews.internalFindViewById(R.id.add_payment_method_icon));
        addShippingAddressIcon = ((ImageView) hasViews.internalFindViewById(R.id.add_shipping_address_icon));
        creditCardExpiration = ((TextView) hasViews.internalFindViewById(R.id.card_expiration));
        creditCardText = ((TextView) hasViews.internalFindViewById(R.id.credit_card_text));
        creditCardIcon = ((ImageView) hasViews.internalFindViewById(R.id.credit_card_icon));
        creditCardChargeInfoText = ((TextView) hasViews.internalFindViewById(R.id.credit_card_charge_info));
        visa = ((ImageView) hasViews.internalFindViewById(R.id.visa));
        master = ((ImageView) hasViews.internalFindViewById(R.id.master));
        discover = ((ImageView) hasViews.internalFindViewById(R.id.discover));
        amEx = ((ImageView) hasViews.internalFindViewById(R.id.amex));
        acceptsOnlinePaymentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.accept_online_payment_layout));
        acceptsOnlinePaymentTextView = ((TextView) hasViews.internalFindViewById(R.id.accepts_online_payment));
        shippingAddressLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.shipping_address_layout));
        shipToIcon = ((ImageView) hasViews.internalFindViewById(R.id.ship_to_icon));
        shipToText = ((TextView) hasViews.internalFindViewById(R.id.ship_to));
        firstName = ((EditText) hasViews.internalFindViewById(R.id.first_name));
        firstNameText = ((TextView) hasViews.internalFindViewById(R.id.first_name_text));
        lastName = ((EditText) hasViews.internalFindViewById(R.id.last_name));
        lastNameText = ((TextView) hasViews.internalFindViewById(R.id.last_name_text));
        address = ((FontAutoCompleteTextView) hasViews.internalFindViewById(R.id.address));
        clearAddressIcon = ((ImageView) hasViews.internalFindViewById(R.id.address_clear));
        addressText = ((TextView) hasViews.internalFindViewById(R.id.address_text));
        city = ((EditText) hasViews.internalFindViewById(R.id.city));
        cityText = ((TextView) hasViews.internalFindViewById(R.id.city_text));
        zip = ((EditText) hasViews.internalFindViewById(R.id.zip));
        zipText = ((TextView) hasViews.internalFindViewById(R.id.zip_text));
        phone = ((EditText) hasViews.internalFindViewById(R.id.phone));
        phoneText = ((TextView) hasViews.internalFindViewById(R.id.phone_text));
        state = ((EditText) hasViews.internalFindViewById(R.id.state));
        stateText = ((TextView) hasViews.internalFindViewById(R.id.state_text));
        country = ((TextView) hasViews.internalFindViewById(R.id.country));
        countryText = ((TextView) hasViews.internalFindViewById(R.id.country_text));
        shippingAddressUpdateDone = ((TextView) hasViews.internalFindViewById(R.id.update_shipping_address));
        creditCardRecyclerViewLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.credit_card_recycler_view_layout));
        creditCardsRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        // These views are needed only for their listeners, so they are held in locals and not in
        // fields.
        View view_submit_registration_button = hasViews.internalFindViewById(R.id.submit_registration_button);
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        View view_shipping = hasViews.internalFindViewById(R.id.shipping);
        View view_shipping_layout = hasViews.internalFindViewById(R.id.shipping_layout);
        View view_cancel_shipping_address_change = hasViews.internalFindViewById(R.id.cancel_shipping_address_change);
        View view_credit_card = hasViews.internalFindViewById(R.id.credit_card);
        View view_payment_method_back = hasViews.internalFindViewById(R.id.payment_method_back);
        View view_payment_method_add = hasViews.internalFindViewById(R.id.payment_method_add);
        // Each click listener follows the same pattern: it records the click through HeapInternal,
        // then calls the parent's handler on this instance, so an override of the handler is
        // honoured.
        if (view_submit_registration_button!= null) {
            view_submit_registration_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.submitRegistration();
                }

            });
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.cancel();
                }

            });
        }
        // shippingAddressClicked is reached from four views (the shipping row, its layout, the
        // edit icon and the address text), so tapping any of them has the same effect.
        if (view_shipping!= null) {
            view_shipping.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.shippingAddressClicked();
                }

            });
        }
        if (view_shipping_layout!= null) {
            view_shipping_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.shippingAddressClicked();
                }

            });
        }
        if (shippingAddressEditIcon!= null) {
            shippingAddressEditIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.shippingAddressClicked();
                }

            });
        }
        if (shippingAddress!= null) {
            shippingAddress.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.shippingAddressClicked();
                }

            });
        }
        // updateShippingAddress runs from the done text, and cancelShippingAddressChange from the
        // cancel view below.
        if (shippingAddressUpdateDone!= null) {
            shippingAddressUpdateDone.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.updateShippingAddress();
                }

            });
        }
        if (view_cancel_shipping_address_change!= null) {
            view_cancel_shipping_address_change.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.cancelShippingAddressChange();
                }

            });
        }
        // creditCardClicked is reached from three views: the card row, the card number and the
        // edit chevron.
        if (view_credit_card!= null) {
            view_credit_card.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.creditCardClicked();
                }

            });
        }
        if (creditCardNumber!= null) {
            creditCardNumber.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.creditCardClicked();
                }

            });
        }
        if (cardEditIcon!= null) {
            cardEditIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.creditCardClicked();
                }

            });
        }
        // creditCardDone runs from the back control and addNewPaymentMethod from the add control
        // of the payment method panel.
        if (view_payment_method_back!= null) {
            view_payment_method_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.creditCardDone();
                }

            });
        }
        if (view_payment_method_add!= null) {
            view_payment_method_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.addNewPaymentMethod();
                }

            });
        }
        if (clearAddressIcon!= null) {
            clearAddressIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.clearAddress();
                }

            });
        }
        // The state field opens a picker on tap through selectState.
        if (state!= null) {
            state.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.selectState();
                }

            });
            // Returning true consumes the long press, so the field's default long-press handling
            // does not run after onStateLongClick. This listener does not call HeapInternal.
            state.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    onStateLongClick();
                    return true;
                }

            });
        }
        // The country field has the same tap and long-press wiring as the state field, using
        // selectCountry and onCountryLongClick.
        if (country!= null) {
            country.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AuctionRegistrationFragment_.this.selectCountry();
                }

            });
            // Returning true marks the long press as handled, so the view's own long-press
            // behaviour is skipped.
            country.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    onCountryLongClick();
                    return true;
                }

            });
        }
        if (address!= null) {
            // Forwards each focus gain and loss to addressFocused with the new focus flag.
            address.setOnFocusChangeListener(new View.OnFocusChangeListener() {


                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    addressFocused(hasFocus);
                }

            });
        }
        // The same view as firstName is looked up again, this time typed as TextView. The cast
        // holds because EditText is a TextView subclass.
        TextView view_first_name = ((TextView) hasViews.internalFindViewById(R.id.first_name));
        if (view_first_name!= null) {
            // The watcher is passed to HeapInternal's instrumentation call, which registers it on
            // the view.
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_first_name, new TextWatcher() {


                // Only afterTextChanged does work. The other two callbacks are required by
                // TextWatcher and are left empty.
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                     // Runs after every edit to the field, including text set from code, so
                     // firstNameChanged must tolerate being called during programmatic updates.
                     AuctionRegistrationFragment_.this.firstNameChanged();
                }

            });
        }
        // The last name, address, city, state, country, zip and phone fields get the same watcher
        // pattern below, each calling its own change handler.
        TextView view_last_name = ((TextView) hasViews.internalFindViewById(R.id.last_name));
        if (view_last_name!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_last_name, new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                     AuctionRegistrationFragment_.this.lastNameChanged();
                }

            });
        }
        // The address view is bound above as a FontAutoCompleteTextView; this lookup needs it only
        // as a TextView to attach the watcher.
        TextView view_address = ((TextView) hasViews.internalFindViewById(R.id.address));
        if (view_address!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_address, new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                     AuctionRegistrationFragment_.this.addressChanged();
                }

            });
        }
        TextView view_city = ((TextView) hasViews.internalFindViewById(R.id.city));
        if (view_city!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_city, new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                     AuctionRegistrationFragment_.this.cityChanged();
                }

            });
        }
        // The state field has a tap handler, a long-press handler and a text watcher, so
        // selections that set its text also reach stateChanged.
        TextView view_state = ((TextView) hasViews.internalFindViewById(R.id.state));
        if (view_state!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_state, new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                     AuctionRegistrationFragment_.this.stateChanged();
                }

            });
        }
        // The country text is watched as well, so values written into it by selectCountry's flow
        // also reach countryChanged.
        TextView view_country = ((TextView) hasViews.internalFindViewById(R.id.country));
        if (view_country!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_country, new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                     AuctionRegistrationFragment_.this.countryChanged();
                }

            });
        }
        TextView view_zip = ((TextView) hasViews.internalFindViewById(R.id.zip));
        if (view_zip!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_zip, new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                     AuctionRegistrationFragment_.this.zipChanged();
                }

            });
        }
        TextView view_phone = ((TextView) hasViews.internalFindViewById(R.id.phone));
        if (view_phone!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_phone, new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                     AuctionRegistrationFragment_.this.phoneChanged();
                }

            });
        }
        // Called last, after every field is bound and every listener is attached, so initViews can
        // use the views. Views missing from the layout are still null here.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the parent's clearImageMemory to the UI executor with zero delay, so calls from
        // any thread end up running on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Calls the parent's version directly; calling clearImageMemory here would
                // re-enter this override and post again.
                AuctionRegistrationFragment_.super.clearImageMemory();
            }

        }
        , 0L);
    }

    @Override
    protected void clearImageCache() {
        // Wraps the parent's clearImageCache in a background task with zero delay, so the cache
        // work stays off the calling thread.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AuctionRegistrationFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // A failure in the background is passed to the default uncaught-exception
                    // handler instead of being lost inside the executor. If no default handler is
                    // set, this call itself throws.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        // Queues the task and returns at once; the caller gets no signal when the cache clearing
        // finishes.
        BackgroundExecutor.execute(task_);
    }

    /**
     * Builder for this fragment. Arguments are collected through the inherited FragmentBuilder
     * methods into args before build is called.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<AuctionRegistrationFragment_.FragmentBuilder_, AuctionRegistrationFragment>
    {


        @Override
        public AuctionRegistrationFragment build() {
            // The subclass is instantiated so that injection and view binding take place; a plain
            // parent instance would have none of the fields filled.
            AuctionRegistrationFragment_ fragment_ = new AuctionRegistrationFragment_();
            // Arguments are attached before the fragment is returned, so they are in place before
            // the fragment is added or its onCreate runs.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
