/*
 * Wraps a payment list row with one title text view, looked up once in the constructor. bindItem
 * replaces its text with the given title on every bind.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;

public class PaymentsSectionTitleHolder extends RecyclerView.ViewHolder {

    private TextView titleTextView;

    public PaymentsSectionTitleHolder(View itemView) {
        super(itemView);

        this.titleTextView = (TextView) itemView.findViewById(R.id.title);
    }

    public void bindItem(String title){
        titleTextView.setText(title);
    }
}
