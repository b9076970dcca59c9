/*
 * Header row for a following list with no results, whose title, description and button text depend
 * on whether the user is signed in.
 */
package com.telveza.invaluable.fragment.myinvaluable.following.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;

public class MainFollowingNoResultsHeaderViewHolder extends RecyclerView.ViewHolder {

    protected TextView titleTextView;
    protected TextView descriptionTextView;
    protected Button button;

    public MainFollowingNoResultsHeaderViewHolder(View itemView) {
        super(itemView);

        titleTextView = itemView.findViewById(R.id.title);
        descriptionTextView = itemView.findViewById(R.id.description);
        button = itemView.findViewById(R.id.button);
    }

    /**
     * When signed in, the texts are make_most_of_your_account, its description and get_started;
     * when signed out, they are latest_curated_items_waiting, its description and
     * sign_in_or_create_an_account. Only the texts are set here, and no click listener is attached
     * to the button.
     */
    public void bindItem(boolean isUserLoggedIn) {
        HeapInternal.suppress_android_widget_TextView_setText(titleTextView,
                titleTextView.getContext().getString(isUserLoggedIn ?
                R.string.make_most_of_your_account : R.string.latest_curated_items_waiting));
        HeapInternal.suppress_android_widget_TextView_setText(descriptionTextView,
                descriptionTextView.getContext().getString(isUserLoggedIn ?
                R.string.make_most_of_your_account_description :
                R.string.latest_curated_items_waiting_description));
        HeapInternal.suppress_android_widget_TextView_setText(button,
                button.getContext().getString(isUserLoggedIn ?
                R.string.get_started : R.string.sign_in_or_create_an_account));
    }

}
