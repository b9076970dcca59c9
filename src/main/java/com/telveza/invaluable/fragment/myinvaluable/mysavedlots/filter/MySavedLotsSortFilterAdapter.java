/*
 * Renders each sort option as a row holding its label and a check mark, which shows only on the
 * row at the stored selected position. The owning fragment moves that position and then asks for a
 * redraw.
 */
package com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveza.invaluable.R;

import java.util.ArrayList;

public class MySavedLotsSortFilterAdapter extends ArrayAdapter<LotSortOption> {

    /**
     * The index of the checked row; a value matching no row leaves every row unchecked.
     */
    private int selectedPosition;

    public MySavedLotsSortFilterAdapter(Context context, ArrayList<LotSortOption> users, int selectedPosition) {
        super(context, 0, users);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LotSortOption user = getItem(position);
        // Each call inflates a fresh row from the layout without using convertView.
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.layout_saved_lots_sort_options_item, parent, false);
        TextView name = rowView.findViewById(R.id.name);
        ImageView checkMark = rowView.findViewById(R.id.check_mark);
        name.setText(user.getSortTypeName());


        // INVISIBLE rather than GONE keeps the check mark's space, so the labels stay aligned
        // across rows.
        if (position == selectedPosition) {
            checkMark.setVisibility(View.VISIBLE);
        } else {
            checkMark.setVisibility(View.INVISIBLE);
        }

        return rowView;
    }


    /**
     * Only stores the index; the caller must call notifyDataSetChanged for rows to update.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
