/*
 * Shows one keyword pill in a RecyclerView row and toggles its selection on tap. bind sets the
 * label and draws the current state at once. A tap flips the item's selected flag, tells the
 * listener, and redraws with a scale animation after a short delay. boundItem holds the last bound
 * item so that delayed callbacks skip work once a recycled holder shows a different item.
 */
package com.telveza.invaluable.fragment.createaccount.personalizekeyword;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.FollowingItem;
import com.telveza.invaluable.fragment.myinvaluable.following.EditFollowingAdapter;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;

public class PersonalizeKeywordViewHolder extends RecyclerView.ViewHolder {

    // =========================
    // UI
    // =========================
    private ImageView followingIcon;
    private TextView keywordNameText;
    private View backgroundView;
    private LinearLayout mainLayout;
    /**
     * Delayed callbacks compare this by reference with the item they captured and do nothing on a
     * mismatch.
     */
    private FollowingItem boundItem;

    // =========================
    // ViewHolder constructor
    // =========================
    public PersonalizeKeywordViewHolder(View itemView) {
        super(itemView);

        followingIcon = itemView.findViewById(R.id.following_icon);
        keywordNameText = itemView.findViewById(R.id.seller_name);
        backgroundView = itemView.findViewById(R.id.icon_background);
        mainLayout = itemView.findViewById(R.id.main_layout);
    }

    // =========================
    // Bind logic
    // =========================
    public void bind(FollowingItem followingItem,
                     EditFollowingAdapter.EditFollowingPillClickListener listener) {

        // -------------------------
        // Animation
        // -------------------------
        AppUtils.addScaleAnimationOnTouch(followingIcon, backgroundView);
        boundItem = followingItem;

        // -------------------------
        // Initial data
        // -------------------------
        HeapInternal.suppress_android_widget_TextView_setText(keywordNameText, followingItem.getDisplayName());
        // Passing false draws the tint, background and icon at once with no animation, as when a
        // row scrolls into view.
        postUpdateUI(followingItem, false);

        // -------------------------
        // Click handling
        // -------------------------
        mainLayout.setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);

            // The model is flipped before the listener runs, so onPillClicked receives the new
            // state, for example true after tapping an unselected pill.
            followingItem.setSelected(!followingItem.isSelected());
            // The redraw waits 100 ms and is skipped if the holder was rebound to another item in
            // the meantime.
            keywordNameText.postDelayed(() -> {
                if (boundItem == followingItem) {
                    postUpdateUI(followingItem, true);
                }
            }, 100L);

            // A null listener is allowed; the selection still toggles and redraws.
            if (listener != null) {
                listener.onPillClicked(followingItem,followingItem.isSelected());
            }
        });
    }

    // =========================
    // Helper: UI update
    // =========================
    private void postUpdateUI(FollowingItem item, boolean isButtonPressed) {
        Context context = followingIcon.getContext();

        // The icon is tinted white when selected and primaryTextColor otherwise, and the oval
        // background follows the same flag.
        followingIcon.setColorFilter(
                item.isSelected()
                        ? ContextCompat.getColor(context, R.color.white)
                        : ContextCompat.getColor(context, R.color.primaryTextColor)
        );

        backgroundView.setBackgroundResource(
                item.isSelected()
                        ? R.drawable.bg_following_item_oval_selected
                        : R.drawable.bg_following_item_oval_unselected
        );

        if (isButtonPressed) {
            AnimationUtils.scaleXYCentered(
                    followingIcon,
                    0,
                    300,
                    null,
                    null,
                    1.0f,
                    0.1f,
                    1.0f
            );

            // Swap the icon halfway through the scale animation
            followingIcon.postDelayed(() -> {
                // The check is repeated because 150 ms later the holder may already show a
                // different item.
                if (boundItem == item) {
                    followingIcon.setImageResource(
                            item.isSelected()
                                    ? R.drawable.ic_check_mark
                                    : R.drawable.ic_following
                    );
                }
            }, 300 / 2);
        } else {
            // Without a press, the icon is swapped at once to the check mark or the following
            // icon.
            followingIcon.setImageResource(
                    item.isSelected()
                            ? R.drawable.ic_check_mark
                            : R.drawable.ic_following
            );
        }

    }

}
