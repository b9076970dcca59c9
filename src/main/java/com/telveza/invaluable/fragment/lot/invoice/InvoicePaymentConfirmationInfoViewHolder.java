/*
 * Holds the payment confirmation row's views, looked up once in the constructor, and fills three
 * of them from formatted string resources in bindItem. The continue shopping button is exposed so
 * the adapter can attach its click listener.
 */
package com.telveza.invaluable.fragment.lot.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.user.ContactInfo;

public class InvoicePaymentConfirmationInfoViewHolder extends RecyclerView.ViewHolder {
    private TextView confirmationThanks, confirmationNumber, confirmationEmailSent;
    private Button continueShopping;

    public InvoicePaymentConfirmationInfoViewHolder(View itemView) {
        super(itemView);
        confirmationThanks = itemView.findViewById(R.id.confirmation_thanks);
        confirmationNumber = itemView.findViewById(R.id.confirmation_number);
        confirmationEmailSent = itemView.findViewById(R.id.confirmation_email_sent);
        continueShopping = itemView.findViewById(R.id.continue_shopping);
    }

    public void bindItem(ContactInfo contactInfo, String confirmationNumber) {
        // A null contactInfo makes the first name here, and the email below, empty strings instead
        // of throwing; the confirmation number is passed to the format as given.
        this.confirmationThanks.setText(String.format(this.confirmationThanks.getContext()
                .getString(R.string.confirmation_thanks_payment_submitted), contactInfo == null ? "" : contactInfo.getFirstName()));
        this.confirmationNumber.setText(String.format(this.confirmationNumber.getContext()
                .getString(R.string.confirmation_number), confirmationNumber));
        this.confirmationEmailSent.setText(String.format(this.confirmationEmailSent.getContext()
                .getString(R.string.confirmation_email_sent), contactInfo != null ? contactInfo.getEmail() : ""));
    }

    /**
     * This can be null if the inflated layout lacks the continue_shopping id, which is why the
     * adapter checks it before attaching a listener.
     */
    public Button getContinueShoppingButton() {
        return continueShopping;
    }
}
