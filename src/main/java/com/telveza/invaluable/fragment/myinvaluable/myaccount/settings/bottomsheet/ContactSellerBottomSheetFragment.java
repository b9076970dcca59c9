/*
 * Offers a seller's contact options in a bottom sheet. A message row opens the host activity's
 * seller messaging, and a phone row dials the number when one is set. Callers set the source,
 * phone number, house name and house reference through the setters before showing the sheet,
 * because setupDialog and the click handlers read these fields. Each tap logs an analytics event
 * named after the source, performs its action and dismisses the sheet. On dismiss, the sheet may
 * recolour a live auction host's status bar.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.LiveAuctionActivity;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.util.AppUtils;

import java.util.HashMap;

public class ContactSellerBottomSheetFragment extends BaseBottomSheetFragment {
    /**
     * Source of the sheet, used only to pick analytics event names; defaults to PDP. A null value
     * would make the switch statements throw.
     */
    private ContactSellerFrom contactSellerFrom = ContactSellerFrom.PDP;

    private LinearLayout emailLayout;
    private LinearLayout phoneLayout;

    private TextView emailTextView;
    private TextView phoneTextView;

    private ImageView close;

    private String phoneNumber;
    private String houseName;
    private String houseRef;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet_contact_seller, null);
        dialog.setContentView(contentView);

        emailLayout = contentView.findViewById(R.id.email_layout);
        phoneLayout = contentView.findViewById(R.id.phone_layout);

        emailTextView = contentView.findViewById(R.id.email);
        phoneTextView = contentView.findViewById(R.id.phone);

        close = contentView.findViewById(R.id.close);
        close.setOnClickListener(v -> dismiss());

        // Hooks the base class's callback onto the sheet's BottomSheetBehavior when the content's
        // parent carries one in its CoordinatorLayout params; otherwise nothing is registered.
        View parent = (View) contentView.getParent();
        if (parent != null && parent.getLayoutParams() != null &&
                parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(callback);
            }
        }

        // The first row always reads "Message", whatever seller data was set.
        emailTextView.setText("Message");
        phoneTextView.setText(phoneNumber);

        // TextUtils.isEmpty treats null and "" alike, so with no number the phone row is hidden
        // and its click handler cannot be reached.
        phoneLayout.setVisibility(TextUtils.isEmpty(phoneNumber) ? View.GONE : View.VISIBLE);

        emailLayout.setOnClickListener(v -> {
            // Each source value has its own event name. The switch has no default branch, so any
            // other constant would log nothing here.
            switch (contactSellerFrom) {
                case PDP:
                    AppUtils.trackHeap(getActivity(), "INV Android Click Contact Seller PDP – Message Center", new HashMap<>());
                    break;
                case CATALOG:
                    AppUtils.trackHeap(getActivity(), "INV Android Click Contact Seller Catalog – Message Center", new HashMap<>());
                    break;
                case AUCTION_HOUSE_PAGE:
                    AppUtils.trackHeap(getActivity(), "INV Android Click Contact Seller AHP – Message Center", new HashMap<>());
                    break;
            }

            // The Seller is built from the name and reference set before showing. The cast
            // requires the host to be a BaseActivity and throws ClassCastException otherwise.
            Seller seller = new Seller(houseName, houseRef);
            ((BaseActivity) getActivity()).messageSeller(seller);

            dismiss();
        });

        // The lambda reads the phoneNumber field when the row is tapped, not when the listener is
        // attached.
        phoneLayout.setOnClickListener(v -> call(phoneNumber));
    }

    /**
     * Opens email through AppUtils with the fragment's context, then closes the sheet.
     */
    public void emailInvaluable() {
        AppUtils.emailInvaluable(getContext());
        dismiss();
    }

    /**
     * Logs the tap for the current source, hands the number to AppUtils.call, then closes the
     * sheet.
     */
    public void call(String phoneNumber) {
        switch (contactSellerFrom) {
            case PDP:
                AppUtils.trackHeap(getActivity(), "INV Android Click Contact Seller PDP – Phone", new HashMap<>());
                break;
            case CATALOG:
                AppUtils.trackHeap(getActivity(), "INV Android Click Contact Seller Catalog – Phone", new HashMap<>());
                break;
            case AUCTION_HOUSE_PAGE:
                AppUtils.trackHeap(getActivity(), "INV Android Click Contact Seller AHP – Phone", new HashMap<>());
                break;
        }

        AppUtils.call(getContext(), phoneNumber);
        dismiss();
    }

    public void setContactSellerFrom(ContactSellerFrom contactSellerFrom) {
        this.contactSellerFrom = contactSellerFrom;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseRef(String houseRef) {
        this.houseRef = houseRef;
    }

    /**
     * The live status bar animates to the bottom sheet background colour only when the host is a
     * LiveAuctionActivity whose main fragment exists and whose own bottom sheet is not collapsed.
     * The instanceof test comes first so that the casts after it cannot fail.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (getActivity() instanceof LiveAuctionActivity && ((LiveAuctionActivity) getActivity()).getLiveAuctionMainFragment() != null &&
                !((LiveAuctionActivity) getActivity()).getLiveAuctionMainFragment().isBottomSheetCollapsed()) {
            ((BaseActivity) getActivity()).animateLiveStatusBar(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_bg));
        }
    }
}
