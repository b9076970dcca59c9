/*
 * Binds the list row that offers to add a payment method, labelling it as a new bank account, a
 * new credit card or a generic payment method according to the option passed in. bindItem stores
 * the listener weakly and puts a click handler on the card layout that calls the listener method
 * matching the same option. The label view itself is disabled and the tap is handled by the
 * layout.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.adapter.CreditCardAdapter;
import com.telveza.invaluable.util.AppUtils;

import java.lang.ref.WeakReference;

public class AddPaymentMethodViewHolder extends RecyclerView.ViewHolder {

    private CardView mainLayout;
    private TextView addButton;

    private WeakReference<CreditCardAdapter.CreditCardClickListener> creditCardClickListener;


    public AddPaymentMethodViewHolder(View itemView) {
        super(itemView);
        this.addButton = (TextView)itemView.findViewById(R.id.add_button);
        this.mainLayout = (CardView)itemView.findViewById(R.id.main_layout);
    }

    public void bindItem(final CreditCardAdapter.AddNewPaymentType.AddNewPaymentTypeOption addNewPaymentTypeOption,
                         final CreditCardAdapter.CreditCardClickListener creditCardClickListener){
        AppUtils.addScaleAnimationOnTouch(mainLayout, mainLayout);
        // The listener is held weakly, so this row does not keep it alive. Each bind replaces the
        // reference, and the click handler reads the field at tap time, so a rebind also changes
        // which listener gets the tap.
        this.creditCardClickListener = new WeakReference<>(creditCardClickListener);

        // Any option other than NEW_BANK and NEW_CREDIT gets the generic label. The click handler
        // below uses the same three-way split, so the label and the action always agree.
        if(addNewPaymentTypeOption.equals(CreditCardAdapter.AddNewPaymentType.AddNewPaymentTypeOption.NEW_BANK)){
            addButton.setText(addButton.getContext().getString(R.string.add_bank_account));
        }
        else
        if(addNewPaymentTypeOption.equals(CreditCardAdapter.AddNewPaymentType.AddNewPaymentTypeOption.NEW_CREDIT)){
            addButton.setText(addButton.getContext().getString(R.string.add_credit_card));
        }
        else {
            addButton.setText(addButton.getContext().getString(R.string.add_payment_method));
        }
        addButton.setEnabled(false);

        mainLayout.setOnClickListener(v ->
        {
            // Once the listener has been garbage collected, get returns null and the tap is
            // ignored.
            if(this.creditCardClickListener.get() != null) {
                if (addNewPaymentTypeOption.equals(CreditCardAdapter.AddNewPaymentType.AddNewPaymentTypeOption.NEW_BANK))
                {
                    this.creditCardClickListener.get().onAddBankAccountButtonClicked();
                } else if (addNewPaymentTypeOption.equals(CreditCardAdapter.AddNewPaymentType.AddNewPaymentTypeOption.NEW_CREDIT))
                {
                    this.creditCardClickListener.get().onAddCreditCardButtonClicked();
                } else
                {
                    this.creditCardClickListener.get().onAddNewPaymentMethodClicked();
                }
            }
        });
    }
}
