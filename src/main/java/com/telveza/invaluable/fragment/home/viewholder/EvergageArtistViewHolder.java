/*
 * Binds one artist card with a name, an image, an items-and-followers line and a follow toggle.
 * bind fills these from the Artist model and stores the click listener weakly, and both card taps
 * and follow taps check that reference at tap time. A follow tap flips the flag on the Artist
 * object itself before it notifies the listener, so the card and any later rebind of the same
 * object show the new state.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ImageUtils;

import java.lang.ref.WeakReference;

public class EvergageArtistViewHolder extends RecyclerView.ViewHolder {

	private final CardView mainLayout;

	private final TextView artistNameView;
	private final ImageView imageView;

	private final FrameLayout followButtonContainer;
	private final TextView itemAndFollowersCountText;
	private final View followButton;
	private final TextView followTextView;
	private final ImageView followIcon;
	private WeakReference<HomeAdapter.ArtistClickListener> artistItemClickListener;
	
	public EvergageArtistViewHolder(View itemView) {
		super(itemView);
		mainLayout = itemView.findViewById(R.id.card_view);

		artistNameView = itemView.findViewById(R.id.artist_name);
		imageView = itemView.findViewById(R.id.image);

		followButton = itemView.findViewById(R.id.follow_bg_layout);
		followButtonContainer = itemView.findViewById(R.id.follow_layout);
		followTextView = itemView.findViewById(R.id.follow);
		followIcon = itemView.findViewById(R.id.follow_icon);
		itemAndFollowersCountText = itemView.findViewById(R.id.item_followers_count);
	}

	/**
	 * type is only handed back through onArtistClicked, so the listener knows which section the
	 * card came from.
	 */
	public void bind(final Artist artist, final LotsSectionType type, final HomeAdapter.ArtistClickListener artistItemClickListener) {
		updateFollowersCount(artist);
		this.artistItemClickListener = new WeakReference<>(artistItemClickListener);
		artistNameView.setText(artist.getDisplayName());
		ImageUtils.loadImage(imageView.getContext(), artist.getImageUrl(), imageView, R.drawable.ic_icon_placeholder, false, true);
		mainLayout.setOnClickListener(view -> {
			if (this.artistItemClickListener.get() != null) {
				this.artistItemClickListener.get().onArtistClicked(artist, type);
			}
		});
		
		// The toggle happens only while the listener is reachable, so the shown state never
		// changes without the listener being told. For example, a followed artist becomes
		// unfollowed and the callback receives false.
		followButton.setOnClickListener(v -> {
			if (this.artistItemClickListener.get() != null) {
				artist.isFollowed = !artist.isFollowed;
				updateFollowedButton(followTextView.getContext(), followTextView, followIcon, artist.isFollowed());
				this.artistItemClickListener.get().onArtistFollowButtonClicked(artist, artist.isFollowed());
			}
		});
		AppUtils.addScaleAnimationOnTouch(followButton, followButtonContainer);
		// This runs on every bind, so a recycled card drops the follow state of the artist it
		// showed before.
		updateFollowedButton(followTextView.getContext(), followTextView, followIcon, artist.isFollowed());
	}
	
	/**
	 * Shows only the counts that are positive. Counts of 3 and 12 give "3 items | 12 followers",
	 * and 3 and 0 give "3 items". When both counts are zero or negative, the text stays empty and
	 * the line is hidden.
	 */
	private void updateFollowersCount(Artist artist) {
		boolean hasFollowers = artist.followerCount > 0;
		boolean hasItems = artist.upcomingCount > 0;
		String followerText = "";
		if (hasItems && hasFollowers) {
			followerText = String.format("%d items | %d followers", artist.upcomingCount, artist.followerCount);
		} else if (hasItems) {
			followerText = String.format("%d items", artist.upcomingCount);
		} else if (hasFollowers) {
			followerText = String.format("%d followers", artist.followerCount);
		}
		itemAndFollowersCountText.setText(followerText);
		itemAndFollowersCountText.setVisibility(hasFollowers || hasItems ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * The label and the icon are chosen from the same flag, so they always agree.
	 */
	private void updateFollowedButton(Context context, TextView followTextView, ImageView followIcon, boolean isArtistFollowed) {
		followTextView.setText(context.getString(isArtistFollowed ? R.string.following_artist : R.string.follow_artist));
		followIcon.setImageResource((isArtistFollowed ? R.drawable.ic_following_seller : R.drawable.ic_follow_seller));
	}
}
