/*
 * Shows one chosen seller-page detail section in a full-height bottom sheet: seller terms, a fixed
 * terms text from Constants, payment and shipping info, the seller description, or the seller's
 * locations. A caller stores the sheet type, catalog and seller through the setters before the
 * dialog is built. setupDialog then reads them once, inflates the shared layout, reveals only the
 * section for that type and fills it. Two private helpers build the terms and location lists row
 * by row. The sheet opens expanded, is at least one screen tall and closes from its close button.
 */
package com.telveza.invaluable.fragment.gallery.sellerpage.bottomsheet;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.AddressInfo;
import com.telveza.invaluable.api.model.commonmodel.OASAuctionTerm;
import com.telveza.invaluable.api.model.commonmodel.OASCatalog;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.fragment.gallery.sellerpage.viewholder.SellerInfoViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.BaseBottomSheetFragment;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.constants.Constants;

public class SellerBottomSheetFragment extends BaseBottomSheetFragment {

    /**
     * Holds the seller terms, conditions of sale and the payment and shipping data; it is read
     * only in setupDialog, so it must be set beforehand.
     */
    private OASCatalog catalog;

    private Seller gallery;

    /**
     * Picks which section setupDialog reveals; a null value leaves the sheet on its bare inflated
     * layout.
     */
    private SellerInfoViewHolder.Option sheetType;

    private LinearLayout parentLayout;
    private TextView title;

    /**
     * The SELLER_TERMS case also uses this container, for its terms rows.
     */
    private LinearLayout allLocationsContainer;

    private LinearLayout invaluableAuctionTermsLayout;
    private TextView invaluableAuctionTerms;

    private LinearLayout shippingTermsLayout;
    private TextView shippingTerms;
    private LinearLayout acceptsOnlinePaymentLayout;
    private LinearLayout acceptedFormsOfPaymentLayout;
    private TextView paymentOptions;
    private TextView paymentOptionsTitle;
    private ImageView close;
    private TextView website;
    private ImageView amEx;
    private ImageView visa;
    private ImageView discover;
    private ImageView master;
    private TextView shipsToCountriesList;
    private LinearLayout shipsToLayout;
    private TextView description;
    private LinearLayout descriptionLayout;


    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet_seller_info, null);
        dialog.setContentView(contentView);

        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.telveza.invaluable.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        // With no type, return before anything else is wired, so no title, close handler, minimum
        // height or bottom-sheet callback is set.
        if (sheetType == null) {
            return;
        }
        title = contentView.findViewById(R.id.title);
        // Each case looks up and shows only its own views; views of other sections are never
        // looked up, so those fields stay null for this sheet.
        switch (sheetType) {
            case SELLER_TERMS:
                title.setText(getString(R.string.seller_terms));
                allLocationsContainer = contentView.findViewById(R.id.all_locations_container);
                allLocationsContainer.setVisibility(View.VISIBLE);
                addSellerTermsToContainer();
                break;
            case INVALUABLE_TERMS:
                title.setText(getString(R.string.invaluable_terms));
                invaluableAuctionTermsLayout = contentView.findViewById(R.id.invaluable_terms_layout);
                invaluableAuctionTerms = contentView.findViewById(R.id.catalog_invaluable_terms);
                invaluableAuctionTermsLayout.setVisibility(View.VISIBLE);
                AppUtils.setHtmlText(invaluableAuctionTerms, Constants.TERMS_AND_CONDITIONS);
                break;
            case PAYMENT_SHIPPING_INFO:
                // With no catalog the section stays hidden and the title is not set, because the
                // title is set after this check.
                if (catalog == null) {
                    break;
                }
                shipsToCountriesList = contentView.findViewById(R.id.ships_to);
                shipsToLayout = contentView.findViewById(R.id.ships_to_layout);
                title.setText(getString(R.string.payment_shipping_info));
                shippingTermsLayout = contentView.findViewById(R.id.shipping_terms_layout);
                shippingTerms = contentView.findViewById(R.id.catalog_shipping_terms);
                // Visibility and content follow the same flag, so an empty shipping-terms block is
                // never shown.
                shippingTermsLayout.setVisibility(catalog.hasShippingTerms() ? View.VISIBLE : View.GONE);
                if (catalog.hasShippingTerms()) {
                    AppUtils.setHtmlText(shippingTerms, catalog.getShippingTerms().trim());
                }

                acceptsOnlinePaymentLayout = contentView.findViewById(R.id.accept_online_payment_layout);
                visa = contentView.findViewById(R.id.visa);
                amEx = contentView.findViewById(R.id.amex);
                discover = contentView.findViewById(R.id.discover);
                master = contentView.findViewById(R.id.master);
                acceptsOnlinePaymentLayout.setVisibility(catalog.hasOnlinePaymentProcessing() ? View.VISIBLE : View.GONE);
                AnimationUtils.animateAcceptPaymentOptions(catalog, visa, discover, amEx, master, null);

                acceptedFormsOfPaymentLayout = contentView.findViewById(R.id.accepted_forms_payment_layout);
                paymentOptions = contentView.findViewById(R.id.catalog_payment_options);
                paymentOptionsTitle = contentView.findViewById(R.id.catalog_payment_options_title);
                acceptedFormsOfPaymentLayout.setVisibility(catalog.hasPaymentMethodsText() ? View.VISIBLE : View.GONE);
                if (catalog.hasPaymentMethodsText()) {
                    // When the catalog also has online payment processing, the heading reads as
                    // additional forms of payment; otherwise it reads as accepted forms.
                    paymentOptionsTitle.setText(catalog.hasOnlinePaymentProcessing() ? getString(R.string.additional_forms_payment) : getString(R.string.accepted_forms_payment));
                    paymentOptions.setText(catalog.getPaymentMethodsText());
                }
                break;
            case DESCRIPTION:
                // Without a seller, nothing in this section is shown and the title stays as
                // inflated.
                if (gallery == null) break;
                title.setText(getString(R.string.seller_description));
                descriptionLayout = contentView.findViewById(R.id.description_layout);
                description = contentView.findViewById(R.id.seller_description);

                descriptionLayout.setVisibility(gallery.hasDescription() ? View.VISIBLE : View.GONE);
                if (gallery.hasDescription()) {
                    AppUtils.setHtmlText(description, gallery.getDescription());
                }


                break;
            case VIEW_ALL_LOCATIONS:
                title.setText(getString(R.string.seller_locations));
                allLocationsContainer = contentView.findViewById(R.id.all_locations_container);
                allLocationsContainer.setVisibility(View.VISIBLE);
                addLocationsToContainer();
                break;
        }

        // Making the parent at least one screen tall keeps the expanded sheet covering the screen
        // even when the chosen section is short.
        int screenHeight = AppUtils.getScreenHeight(getContext());

        parentLayout = contentView.findViewById(R.id.parent_layout);
        parentLayout.setMinimumHeight(screenHeight);

        close = contentView.findViewById(R.id.close);
        close.setOnClickListener(v -> {
            dismiss();
        });

        // After setContentView the content sits inside the dialog's sheet frame; these checks
        // guard against a missing parent, or params that are not coordinator params, before the
        // behavior is read.
        View parent = ((View) contentView.getParent());
        if (parent != null && parent.getLayoutParams() != null && parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            // The inherited callback is attached only when the behavior really is a
            // BottomSheetBehavior.
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(callback);
            }
        }
    }

    /**
     * Adds one inflated row per seller location to allLocationsContainer, which setupDialog must
     * look up first; nothing is added when the seller is null or hasLocation is false.
     */
    private void addLocationsToContainer() {

        if (gallery != null && gallery.hasLocation()) {
            for (AddressInfo aiAddressInfo : gallery.locations) {
                View location = LayoutInflater.from(getContext()).inflate(R.layout.layout_seller_location, null);
                TextView sellerName = location.findViewById(R.id.seller_name);
                TextView sellerAddress = location.findViewById(R.id.seller_address);
                ImageView locationIcon = location.findViewById(R.id.location_icon);
                locationIcon.setVisibility(View.GONE);
                TextView sellerPhone = location.findViewById(R.id.seller_phone);

                // A blank facility name falls back to the seller name: for example "  " trims to
                // "" and the row shows getSellerName() instead.
                String facilityName = aiAddressInfo.getFacilityName().trim();
                if (facilityName.isEmpty()) {
                    facilityName = gallery.getSellerName();
                }

                sellerName.setText(facilityName);
                sellerAddress.setText(gallery.getSellerFullAddress(aiAddressInfo));

                // The phone line is shown and made tappable only when hasPhoneNumber holds for
                // this address; a tap dials the trimmed number read back from the view.
                sellerPhone.setVisibility(gallery.hasPhoneNumber(aiAddressInfo) ? View.VISIBLE : View.GONE);

                // Opens the address's map URL with a generic view intent; if no installed app
                // handles it, the exception is dropped and nothing happens.
                locationIcon.setOnClickListener(v -> {
                    String googleMapsURL = aiAddressInfo.getGoogleMapURL();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(googleMapsURL));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignore) {}
                });

                if (gallery.hasPhoneNumber(aiAddressInfo)) {
                    sellerPhone.setText(aiAddressInfo.addressPhone.trim());
                    sellerPhone.setOnClickListener(v -> AppUtils.call(getContext(), sellerPhone.getText().toString()));
                }
                allLocationsContainer.addView(location);

            }
        }

    }

    /**
     * Builds the SELLER_TERMS rows in allLocationsContainer: conditions of sale first, if present,
     * then one row per auction term in list order, each using the same seller-terms row layout.
     */
    private void addSellerTermsToContainer() {
        if (catalog != null && (catalog.hasSellerTerms() || catalog.hasConditionsOfSale())) {

            if (catalog.hasConditionsOfSale()) {
                View sellerTermsLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_seller_terms, null);
                TextView title = sellerTermsLayout.findViewById(R.id.seller_terms_title);
                TextView text = sellerTermsLayout.findViewById(R.id.seller_terms_text);

                title.setText(getString(R.string.conditions_of_sale));
                AppUtils.setHtmlText(text, catalog.getConditionsOfSale());
                allLocationsContainer.addView(sellerTermsLayout);
            }

            if (catalog.hasSellerTerms()) {
                for (OASAuctionTerm term : catalog.getAuctionTerms()) {
                    View sellerTermsLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_seller_terms, null);
                    TextView title = sellerTermsLayout.findViewById(R.id.seller_terms_title);
                    TextView text = sellerTermsLayout.findViewById(R.id.seller_terms_text);

                    title.setText(term.getTitle());
                    AppUtils.setHtmlText(text, term.getText());
                    allLocationsContainer.addView(sellerTermsLayout);
                }
            }


        }
    }

    /**
     * The setters only store the value; they take effect only if called before setupDialog runs,
     * since nothing redraws the sheet afterwards.
     */
    public void setSheetType(SellerInfoViewHolder.Option sheetType) {
        this.sheetType = sheetType;
    }

    public void setGallery(Seller gallery) {
        this.gallery = gallery;
    }

    public void setCatalog(OASCatalog catalog) {
        this.catalog = catalog;
    }
}
