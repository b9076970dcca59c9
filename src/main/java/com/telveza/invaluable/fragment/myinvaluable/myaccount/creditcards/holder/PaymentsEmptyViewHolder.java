/*
 * Wraps a payment list row with one text view, looked up once in the constructor. bindItem writes
 * the caller's message into that view on each bind.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;

public class PaymentsEmptyViewHolder extends RecyclerView.ViewHolder {

    private TextView emptyText;

    public PaymentsEmptyViewHolder(View itemView) {
        super(itemView);

        this.emptyText = (TextView)itemView.findViewById(R.id.empty_text);
    }

    public void bindItem(String text){
        emptyText.setText(text);
    }
}
