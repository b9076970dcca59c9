/*
 * Fills the home header's title, description and create-account link from the user's name and
 * sign-in state, and sends taps on the link to a CreateAccountListener.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;

public class HomeHeaderViewHolder extends RecyclerView.ViewHolder {

    protected TextView titleTextView, descriptionTextView, createAccountTextView;

    public HomeHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.title);
        descriptionTextView = itemView.findViewById(R.id.description);
        createAccountTextView = itemView.findViewById(R.id.create_new_account);
    }

    public void bindItem(@Nullable final String userName, @Nullable final String description, final boolean hideDescription,
                         final boolean isUserLoggedInOrSkip, final HomeAdapter.CreateAccountListener createAccountListener) {
        // Uses the name-bearing welcome string when a user name is present, and the plain welcome
        // string when it is null or empty.
        final String title = TextUtils.isEmpty(userName) ? titleTextView.getContext().getString(R.string.welcome_back) :
                String.format(titleTextView.getContext().getString(R.string.welcome_back_user), userName);
        // Signed-in or skipped users see the welcome title, and anyone else sees the tagline
        // instead.
        titleTextView.setText(isUserLoggedInOrSkip ? title : titleTextView.getContext().getString(R.string.the_auction_world_curated));
        descriptionTextView.setText(description);
        // The description text is set even when it is hidden.
        descriptionTextView.setVisibility(hideDescription ? View.GONE : View.VISIBLE);
        // The create-account link shows only when the user is neither signed in nor skipped.
        createAccountTextView.setVisibility(isUserLoggedInOrSkip ? View.GONE : View.VISIBLE);
        createAccountTextView.setOnClickListener(v -> {
            // A null listener makes the tap do nothing; otherwise the listener is called with
            // true.
            if (createAccountListener != null) {
                createAccountListener.onCreateAccountButtonClicked(true);
            }
        });
    }

}
