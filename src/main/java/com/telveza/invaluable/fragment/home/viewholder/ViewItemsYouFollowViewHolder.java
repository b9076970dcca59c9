/*
 * Holds one text view, looked up by the title id and kept in the button field, and sets its text
 * to the given title on each bind.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.home.LotsSectionType;

public class ViewItemsYouFollowViewHolder extends RecyclerView.ViewHolder {

    protected TextView button;
    protected LotsSectionType lotsSectionType;

    public ViewItemsYouFollowViewHolder(@NonNull View view) {
        super(view);
        button = itemView.findViewById(R.id.title);
    }

    public void bindItem(String title, LotsSectionType lotsSectionType) {
        button.setText(title);
    }
}
