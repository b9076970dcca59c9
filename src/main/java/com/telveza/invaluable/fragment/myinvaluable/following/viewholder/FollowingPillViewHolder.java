/*
 * Selectable pill in the edit-following list. A tap flips the model item's selected flag, reports
 * the change to the listener, and repaints the pill after short delays. A selected pill has white
 * text and icon, a check-mark icon and the selected background; an unselected pill has the primary
 * text colour and the follow icon. boundItem holds the most recently bound item, and each delayed
 * callback checks it so that a recycled holder is not repainted with an earlier item's state.
 */
package com.telveza.invaluable.fragment.myinvaluable.following.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.FollowingItem;
import com.telveza.invaluable.fragment.myinvaluable.following.EditFollowingAdapter;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;

public class FollowingPillViewHolder extends RecyclerView.ViewHolder {

    private ImageView followingIcon;
    private TextView followingText;
    private LinearLayout backgroundView;
    private LinearLayout mainLayout;
    /**
     * Compared by reference in the delayed runnables; a rebind to another item makes any pending
     * repaint for the old item a no-op.
     */
    private FollowingItem boundItem;

    public FollowingPillViewHolder(View itemView) {
        super(itemView);
        followingIcon = itemView.findViewById(R.id.following_icon);
        followingText = itemView.findViewById(R.id.following_text);
        backgroundView = itemView.findViewById(R.id.background);
        mainLayout = itemView.findViewById(R.id.main_layout);
    }

    public void bindItem(FollowingItem followingItem,
                         EditFollowingAdapter.EditFollowingPillClickListener pillClickListener) {

        boundItem = followingItem;
        // Binding paints the current state at once, without animation.
        updateUIState(followingItem, false);
        backgroundView.setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            // The toggle mutates the model item itself, so the selection survives rebinding and
            // recycling.
            followingItem.setSelected(!followingItem.isSelected());
            // The repaint runs 100 ms later, and only if this holder still shows the same item.
            backgroundView.postDelayed(() -> {
                if (boundItem == followingItem) {
                    updateUIState(followingItem, true);
                }
            }, 100);
            if (pillClickListener != null) {
                // Reports the new state, read right after the toggle.
                pillClickListener.onPillClicked(followingItem, followingItem.isSelected);
            }
        });

        AppUtils.addScaleAnimationOnTouch(backgroundView, mainLayout);

        HeapInternal.suppress_android_widget_TextView_setText(followingText, followingItem.displayName);

        // The cast requires backgroundView's parent to be a LinearLayout. Margins of 4, 0, 4 and
        // 30 pixels and end alignment apply only when that parent is laid out by a
        // FlexboxLayoutManager.
        LinearLayout parent = (LinearLayout) backgroundView.getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexBoxParams = (FlexboxLayoutManager.LayoutParams) layoutParams;
            flexBoxParams.setMargins(4, 0, 4, 30);
            flexBoxParams.setAlignSelf(AlignSelf.FLEX_END);
        }
    }

    private void updateUIState(FollowingItem followingItem, boolean animate) {
        Context context = backgroundView.getContext();
        followingIcon.setColorFilter(followingItem.isSelected() ?
                ContextCompat.getColor(context, R.color.white) :
                ContextCompat.getColor(context, R.color.primaryTextColor));
        followingText.setTextColor(followingItem.isSelected() ?
                ContextCompat.getColor(context, R.color.white) :
                ContextCompat.getColor(context, R.color.primaryTextColor));
        // When animating, the colours and background change immediately, while the icon image is
        // swapped 125 ms later, half of the 250 passed to the scale animation. The swap is skipped
        // if the holder has been rebound in the meantime.
        if (animate) {
            AnimationUtils.scaleXYCentered(followingIcon, 0, 250, null, null,
                    1f, .1f, 1f);
            followingIcon.postDelayed(() -> {
                if (boundItem == followingItem) {
                    followingIcon.setImageResource(followingItem.isSelected() ?
                            R.drawable.ic_check_mark : R.drawable.ic_following);
                }
            }, 125);
        } else {
            followingIcon.setImageResource(followingItem.isSelected() ?
                    R.drawable.ic_check_mark : R.drawable.ic_following);
        }
        backgroundView.setBackgroundResource(followingItem.isSelected() ?
                R.drawable.bg_following_item_selected : R.drawable.bg_following_item_unselected);
    }

}
