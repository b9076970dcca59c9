/*
 * Finds the title TextView by R.id.title once and, on each bindItem call, sets it to the given
 * string through HeapInternal's setText wrapper, keeping no other state.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;

public class LargeSectionTitleViewHolder extends RecyclerView.ViewHolder{

    protected TextView titleText;

    public LargeSectionTitleViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.title);
    }

    public void bindItem(String text) {
        HeapInternal.suppress_android_widget_TextView_setText(titleText, text);
    }

}
