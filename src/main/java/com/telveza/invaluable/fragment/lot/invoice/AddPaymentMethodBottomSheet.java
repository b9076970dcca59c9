/*
 * Shows a bottom sheet that offers adding a bank account or a credit card, reports the chosen
 * option to the app's subscription service, and closes. The caller sets the isRFA flag through
 * setRFA before the dialog is built, because setupDialog reads it once to hide the bank account
 * option and pick the title. Each option's click posts one notification class to subscribers and
 * then dismisses the sheet, while the close icon only dismisses.
 */
package com.telveza.invaluable.fragment.lot.invoice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.BaseBottomSheetFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;

public class AddPaymentMethodBottomSheet extends BaseBottomSheetFragment {
    private ConstraintLayout addBankAccountLayout, addCreditCardLayout;
    private TextView addPaymentMethodText;
    private ImageView closeIcon;
    private boolean isRFA;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet_add_payment_method, null);
        dialog.setContentView(contentView);

        addPaymentMethodText = contentView.findViewById(R.id.title);
        addBankAccountLayout = contentView.findViewById(R.id.add_bank_layout);
        addCreditCardLayout = contentView.findViewById(R.id.add_card_layout);

        closeIcon = contentView.findViewById(R.id.close);
        closeIcon.setOnClickListener(view -> {
            dismiss();
        });

        addBankAccountLayout.setOnClickListener(view -> {
            addBankAccount();
        });

        addCreditCardLayout.setOnClickListener(view -> {
            addCreditCard();
        });

        // isRFA is read only here, so calling setRFA after the dialog is set up changes neither
        // the bank option nor the title; with isRFA true the bank row is GONE and the title offers
        // a card only.
        addBankAccountLayout.setVisibility(isRFA ? View.GONE : View.VISIBLE);
        addPaymentMethodText.setText(getString(isRFA ? R.string.add_new_cc : R.string.add_new_bank_or_cc));

        // The content's parent is the sheet container, and the inherited callback is registered
        // only when its layout params carry a BottomSheetBehavior; any other host layout skips the
        // registration.
        View parent = (View) contentView.getParent();
        if (parent != null && parent.getLayoutParams() != null && parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            Object behavior = coordinatorLayoutParams.getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(callback);
            }
        }
    }

    public void setRFA(boolean isRFA) {
        this.isRFA = isRFA;
    }

    public void addBankAccount() {
        // Subscribers receive AddNewBankAccountRequested before the sheet dismisses itself; the
        // sheet opens no bank account screen on its own.
        InvaluableSubscriptionService_.getInstance_(getContext())
                .notifySubscribers(Interfaces.AddNewBankAccountRequested.class);
        dismiss();
    }

    public void addCreditCard() {
        // Follows the same order as addBankAccount with AddNewCardRequested; this is the only
        // option left visible when isRFA is set.
        InvaluableSubscriptionService_.getInstance_(getContext())
                .notifySubscribers(Interfaces.AddNewCardRequested.class);
        dismiss();
    }
}
