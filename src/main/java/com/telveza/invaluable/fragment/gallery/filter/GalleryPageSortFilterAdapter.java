/*
 * Adapter that lists gallery sort options by display name and shows a mark image only on the row
 * at selectedPosition. getView inflates a new row on every call. The owning fragment moves the
 * mark by calling setSelectedPosition and then notifyDataSetChanged.
 */
package com.telveza.invaluable.fragment.gallery.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveza.invaluable.R;

import java.util.ArrayList;

public class GalleryPageSortFilterAdapter extends ArrayAdapter<GalleryPageSortOptions> {
    private int selectedPosition;

    public GalleryPageSortFilterAdapter(Context context, ArrayList<GalleryPageSortOptions> users, int selectedPostion) {
        // The resource id is 0 because getView inflates its own row layout and never uses
        // ArrayAdapter's default one.
        super(context, 0, users);
        this.selectedPosition = selectedPostion;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryPageSortOptions sortType = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.material_clockface_view, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.never);
        ImageView imageView = (ImageView) view.findViewById(R.id.city);

        textView.setText(sortType.getSortTypeName());
        // INVISIBLE rather than GONE keeps the image's space, so text lines up the same way on
        // marked and unmarked rows.
        imageView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        return view;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
