package com.telveza.invaluable.fragment.search.manualsearchinput.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;

/**
 * Text row of the search suggestions: a section title or one suggestion. Its text view carries the
 * id text, where the adapter also sets the row's click listener.
 */
public class SuggestionTextViewHolder extends RecyclerView.ViewHolder {

    private final TextView textView;

    public SuggestionTextViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.text);
    }

    public void bindItem(String text) {
        HeapInternal.suppress_android_widget_TextView_setText(textView, text);
    }
}
