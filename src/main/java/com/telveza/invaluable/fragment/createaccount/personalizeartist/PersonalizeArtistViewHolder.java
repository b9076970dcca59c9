/*
 * Shows one suggested-artist row and toggles the followed flag of the bound Artist when the row is
 * tapped. bind sets the name and draws the current state without animation, then installs a click
 * handler. That handler flips the flag, reports the new state and redraws with animation after a
 * short delay.
 */
package com.telveza.invaluable.fragment.createaccount.personalizeartist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;

public class PersonalizeArtistViewHolder extends RecyclerView.ViewHolder {
    /**
     * Looked up once in the constructor and reused on every bind of a recycled row.
     */
    private ImageView followingIcon;
    private TextView artistNameText;
    private View backgroundView;
    private LinearLayout mainLayout;

    public PersonalizeArtistViewHolder(View v) {
        super(v);
        this.followingIcon = v.findViewById(R.id.following_icon);
        this.artistNameText = v.findViewById(R.id.artist_name);
        this.backgroundView = v.findViewById(R.id.icon_background);
        this.mainLayout = v.findViewById(R.id.main_layout);
    }

    public void bind(Artist artist, PersonalizeArtistAdapter.ArtistClickListener onArtistClickListener) {
        // The touch scale effect is attached again on every bind.
        AppUtils.addScaleAnimationOnTouch(followingIcon, backgroundView);
        HeapInternal.suppress_android_widget_TextView_setText(artistNameText, artist.getDisplayName());
        // Drawing without animation on bind lets a recycled row show its new artist's state
        // immediately.
        updateUIState(artist, false);

        mainLayout.setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            // This changes the shared Artist object itself, so any later bind of the same Artist
            // shows the toggled state.
            artist.setFollowed(!artist.isFollowed());
            // The redraw starts 100 ms after the tap, and the icon image swaps 150 ms after that,
            // so the new image appears about 250 ms after the tap.
            artistNameText.postDelayed(() -> updateUIState(artist, true), 100);
            if (onArtistClickListener != null) {
                onArtistClickListener.onArtistClicked(artist, artist.isFollowed());
            }
        });

    }

    private void updateUIState(Artist artist, boolean animate) {
        Context context = followingIcon.getContext();
        // Followed rows get a white icon on the selected oval background; other rows get the
        // primary text color on the unselected oval.
        followingIcon.setColorFilter(ContextCompat.getColor(context, artist.isFollowed() ? R.color.white : R.color.primaryTextColor));
        backgroundView.setBackgroundResource(artist.isFollowed() ? R.drawable.bg_following_item_oval_selected : R.drawable.bg_following_item_oval_unselected);

        if (animate) {
            AnimationUtils.scaleXYCentered(followingIcon, 0, 300, null, null, 1f, .1f, 1f);
            // Swapping the image 150 ms later, rather than at once, makes the change happen while
            // the scale animation started just above is running.
            followingIcon.postDelayed(() -> followingIcon.setImageResource(artist.isFollowed() ? R.drawable.ic_check_mark: R.drawable.ic_following), 150);
        } else {
            followingIcon.setImageResource(artist.isFollowed() ? R.drawable.ic_check_mark: R.drawable.ic_following);
        }
    }
}
