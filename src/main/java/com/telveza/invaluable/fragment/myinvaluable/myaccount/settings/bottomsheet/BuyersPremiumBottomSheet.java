/*
 * Shows a bottom sheet of example buyer's premium savings, built once in setupDialog from fields
 * set beforehand through setBidType and setShowReturnToMyBid. setupDialog inflates the layout and
 * caches its views. It then picks one of two sets of example strings by bid type, writes them into
 * eight rows, and picks the subtitle and bottom text by the same test. It also hooks the base
 * class's callback onto the sheet's BottomSheetBehavior and, after the first layout pass, opens
 * the sheet fully with no peek height. Nothing is recomputed later, so setter calls made after the
 * dialog is built do not change what is shown.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.BidType;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.text.FontTextView;

public class BuyersPremiumBottomSheet extends BaseBottomSheetFragment {

    private Button button;
    private FontTextView exampleHammerText;

    private TextView mainTitle;
    private TextView subTitle;
    private TextView bottomText;
    private TextView savingsVaryText;
    private TextView tenWithAsterix;
    private TextView exampleSavingsText;

    private LinearLayout lessThan200Layout;
    private RelativeLayout exampleSavingsLayout6;

    /**
     * The eight example rows of three views each; setupDialog gathers them into arrays in row
     * order, so array index i maps to row i + 1 of the layout.
     */
    private TextView exampleHammerPrice1, exampleSavings1, exampleSavingsPercentage1,
            exampleHammerPrice2, exampleSavings2, exampleSavingsPercentage2,
            exampleHammerPrice3, exampleSavings3, exampleSavingsPercentage3,
            exampleHammerPrice4, exampleSavings4, exampleSavingsPercentage4,
            exampleHammerPrice5, exampleSavings5, exampleSavingsPercentage5,
            exampleHammerPrice6, exampleSavings6, exampleSavingsPercentage6,
            exampleHammerPrice7, exampleSavings7, exampleSavingsPercentage7,
            exampleHammerPrice8, exampleSavings8, exampleSavingsPercentage8;

    /**
     * Defaults to NEGATIVE_SAVINGS, and any other value sends setupDialog down its else branches.
     * A null value would make the equals calls in setupDialog throw, so this field must stay
     * non-null.
     */
    private BidType bidType = BidType.NEGATIVE_SAVINGS;
    private boolean showReturnToMyBid = false;

    /**
     * Example rows for NEGATIVE_SAVINGS. The hammer prices and savings are paired by index, and
     * each needs eight entries, one per row.
     */
    private String[] lessThan200HammerPrices = new String[] {"$11,000 USD", "$15,000 USD", "$25,000 USD", "$50,000 USD", "$100,000 USD", "$250,000 USD", "$500,000 USD", "$1,000,000 USD"};
    private String[] lessThan200ExampleSavings = new String[] {"$50", "$250", "$750", "$2,000", "$4,500", "$12,500", "$24,500", "$49,500"};
    private String[] lessThan200ExamplePercentages = new String[] {"7%", "12%", "18%", "19%", "20%"};

    /**
     * Same layout as the NEGATIVE_SAVINGS tables, used for every other bid type.
     */
    private String[] greaterThan10KHammerPrices = new String[]{"$11,000 USD", "$15,000 USD", "$25,000 USD", "$50,000 USD", "$100,000 USD", "$250,000 USD", "$500,000 USD", "$1,000,000 USD"};
    private String[] greaterThan10KExampleSavings = new String[]{"$50", "$250", "$750", "$2,000", "$4,500", "$12,500", "$24,500", "$49,500"};
    private String[] greaterThan10KExamplePercentages = new String[]{"7%", "12%", "18%", "19%", "20%"};

    /**
     * Runs when the dialog is created and reads bidType and showReturnToMyBid at that moment, so
     * both setters must be called before the sheet is shown.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet_bp, null);
        // The dialog wraps this content in its own sheet container, and the parent lookup further
        // down relies on that having happened first.
        dialog.setContentView(contentView);

        contentView.findViewById(R.id.ok).setOnClickListener(v -> dismiss());

        button = contentView.findViewById(R.id.ok);
        exampleHammerText = contentView.findViewById(R.id.example_hammer);
        mainTitle = contentView.findViewById(R.id.main_title);
        subTitle = contentView.findViewById(R.id.sub_title);
        bottomText = contentView.findViewById(R.id.bottom_text);
        savingsVaryText = contentView.findViewById(R.id.savings_vary_text);
        lessThan200Layout = contentView.findViewById(R.id.less_than_200_layout);
        exampleSavingsLayout6 = contentView.findViewById(R.id.example_savings_layout_6);
        exampleSavingsText = contentView.findViewById(R.id.example_savings_text);
        tenWithAsterix = contentView.findViewById(R.id.ten_with_asterix);

        // Only the label depends on showReturnToMyBid; either way the button just dismisses the
        // sheet.
        button.setText(getString(showReturnToMyBid ? R.string.return_to_my_bid : R.string.close));

        exampleHammerPrice1 = contentView.findViewById(R.id.example_hammer_price_1);
        exampleSavings1 = contentView.findViewById(R.id.example_savings_1);
        exampleSavingsPercentage1 = contentView.findViewById(R.id.example_savings_percentage_1);

        exampleHammerPrice2 = contentView.findViewById(R.id.example_hammer_price_2);
        exampleSavings2 = contentView.findViewById(R.id.example_savings_2);
        exampleSavingsPercentage2 = contentView.findViewById(R.id.example_savings_percentage_2);

        exampleHammerPrice3 = contentView.findViewById(R.id.example_hammer_price_3);
        exampleSavings3 = contentView.findViewById(R.id.example_savings_3);
        exampleSavingsPercentage3 = contentView.findViewById(R.id.example_savings_percentage_3);

        exampleHammerPrice4 = contentView.findViewById(R.id.example_hammer_price_4);
        exampleSavings4 = contentView.findViewById(R.id.example_savings_4);
        exampleSavingsPercentage4 = contentView.findViewById(R.id.example_savings_percentage_4);

        exampleHammerPrice5 = contentView.findViewById(R.id.example_hammer_price_5);
        exampleSavings5 = contentView.findViewById(R.id.example_savings_5);
        exampleSavingsPercentage5 = contentView.findViewById(R.id.example_savings_percentage_5);

        exampleHammerPrice6 = contentView.findViewById(R.id.example_hammer_price_6);
        exampleSavings6 = contentView.findViewById(R.id.example_savings_6);
        exampleSavingsPercentage6 = contentView.findViewById(R.id.example_savings_percentage_6);

        exampleHammerPrice7 = contentView.findViewById(R.id.example_hammer_price_7);
        exampleSavings7 = contentView.findViewById(R.id.example_savings_7);
        exampleSavingsPercentage7 = contentView.findViewById(R.id.example_savings_percentage_7);

        exampleHammerPrice8 = contentView.findViewById(R.id.example_hammer_price_8);
        exampleSavings8 = contentView.findViewById(R.id.example_savings_8);
        exampleSavingsPercentage8 = contentView.findViewById(R.id.example_savings_percentage_8);

        // After setContentView the content sits inside the sheet container, whose
        // CoordinatorLayout params carry the BottomSheetBehavior. The checks skip the hookup if
        // that chain is not present.
        View parent = (View) contentView.getParent();
        if (parent != null && parent.getLayoutParams() != null &&
                parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

            // addBottomSheetCallback keeps any callbacks already registered on the behavior rather
            // than replacing them.
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(callback);
            }
        }

        String[] exampleHammerPrices;
        String[] exampleSavings;
        String[] exampleSavingsPercentages;
        // Chooses the string tables by bid type; the texts set after the loop use the same test.
        if (bidType.equals(BidType.NEGATIVE_SAVINGS)) {
            exampleHammerPrices = lessThan200HammerPrices;
            exampleSavings = lessThan200ExampleSavings;
            exampleSavingsPercentages = lessThan200ExamplePercentages;
        } else {
            exampleHammerPrices = greaterThan10KHammerPrices;
            exampleSavings = greaterThan10KExampleSavings;
            exampleSavingsPercentages = greaterThan10KExamplePercentages;
        }

        // View arrays in row order, so index 0 is row 1 and index 7 is row 8; the loop below
        // writes into these by index.
        TextView[] hammerPriceTextViews = new TextView[]{exampleHammerPrice1, exampleHammerPrice2, exampleHammerPrice3, exampleHammerPrice4,
                exampleHammerPrice5, exampleHammerPrice6, exampleHammerPrice7, exampleHammerPrice8};
        TextView[] exampleSavingsTextViews = new TextView[]{exampleSavings1, exampleSavings2, exampleSavings3, exampleSavings4,
                exampleSavings5, exampleSavings6, exampleSavings7, exampleSavings8};
        TextView[] exampleSavingsPercentageTextViews = new TextView[]{exampleSavingsPercentage1, exampleSavingsPercentage2, exampleSavingsPercentage3, exampleSavingsPercentage4,
                exampleSavingsPercentage5, exampleSavingsPercentage6, exampleSavingsPercentage7, exampleSavingsPercentage8};

        // The loop length comes from the hammer price table, so the savings table must be at least
        // as long, and neither may exceed the eight views. Example: at i = 2 the third row shows
        // "$25,000 USD", its savings view gets "$750" but is hidden, and its percentage view reads
        // "$750 off".
        for (int i = 0; i < exampleHammerPrices.length; i++) {
            hammerPriceTextViews[i].setText(exampleHammerPrices[i]);

            exampleSavingsTextViews[i].setText(exampleSavings[i]);
            exampleSavingsTextViews[i].setVisibility(View.GONE);

            exampleSavingsPercentageTextViews[i].setText(exampleSavings[i] + " off");
        }

        // The title uses the same string for both types; the subtitle and bottom text switch
        // between the updated and reduced resources.
        mainTitle.setText(bidType.equals(BidType.NEGATIVE_SAVINGS) ? getString(R.string.buyers_premium) : getString(R.string.buyers_premium));
        subTitle.setText(bidType.equals(BidType.NEGATIVE_SAVINGS) ? getString(R.string.updated_buyers_premium_description) : getString(R.string.reduced_buyers_premium_description));
        bottomText.setText(bidType.equals(BidType.NEGATIVE_SAVINGS) ? getString(R.string.updated_buyers_premium_bottom_text) : getString(R.string.reduced_buyers_premium_bottom_text));
        // These settings do not depend on bid type: the savings note is always shown and the
        // less-than-200 layout is always hidden.
        savingsVaryText.setVisibility(View.VISIBLE);
        exampleSavingsText.setText(getString(R.string.example_savings_with_asterix));
        lessThan200Layout.setVisibility(View.GONE);

        // Expanding has to wait until the sheet has been measured, so a one-shot layout listener
        // does it. The listener unregisters itself first so that later layout passes do not expand
        // the sheet again.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // open the sheet fully once it has been laid out
                BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet));
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // A peek height of 0 leaves no part of the sheet visible in the collapsed state.
                mBottomSheetBehavior.setPeekHeight(0);
            }
        });

        AppUtils.updateTextColor(tenWithAsterix, "*", ContextCompat.getColor(getContext(), R.color.inv_onyx_medium));
        AppUtils.updateTextColor(exampleSavingsText, "*", ContextCompat.getColor(getContext(), R.color.inv_onyx_medium));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Must be called before the sheet is shown and with a non-null value, since setupDialog
     * compares it with equals.
     */
    public void setBidType(BidType bidType) {
        this.bidType = bidType;
    }

    /**
     * Read only in setupDialog when the button is labelled, so it must be set before the sheet is
     * shown.
     */
    public void setShowReturnToMyBid(boolean showReturnToMyBid) {
        this.showReturnToMyBid = showReturnToMyBid;
    }
}
