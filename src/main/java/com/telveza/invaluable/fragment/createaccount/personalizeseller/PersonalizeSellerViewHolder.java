/*
 * Shows one seller row: the name plus an icon whose tint, oval background and image reflect the
 * seller's selected flag. bind stores the seller as boundItem, paints its state without animation,
 * and installs a click that flips the flag on the Seller object itself, tells the listener, and
 * repaints with animation after a delay. Each delayed step first checks boundItem, so a holder
 * recycled to another seller in the meantime is not repainted with stale state.
 */
package com.telveza.invaluable.fragment.createaccount.personalizeseller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;

public class PersonalizeSellerViewHolder extends RecyclerView.ViewHolder {

    private ImageView followingIcon;
    private TextView sellerNameText;
    private LinearLayout mainLayout;
    private View backgroundView;
    /**
     * Seller from the latest bind; the delayed callbacks compare against it by reference.
     */
    private Seller boundItem;

    public PersonalizeSellerViewHolder(View itemView) {
        super(itemView);

        followingIcon   = itemView.findViewById(R.id.following_icon);
        sellerNameText  = itemView.findViewById(R.id.seller_name);
        backgroundView  = itemView.findViewById(R.id.icon_background);
        mainLayout      = itemView.findViewById(R.id.main_layout);
    }

    public void bind(Seller seller, PersonalizeSellerAdapter.FollowSellerClickListener listener){
        AppUtils.addScaleAnimationOnTouch(followingIcon, backgroundView);
        boundItem = seller;

        HeapInternal.suppress_android_widget_TextView_setText(sellerNameText,seller.getSellerName());
        updateUIState(seller, false);
        mainLayout.setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            // The flag is flipped before the listener runs, so the listener gets the new state and
            // the fragment can skip this already-updated object.
            seller.setSelected(!seller.isSelected());
            // The repaint waits 100 ms and runs only if this holder still shows the same seller.
            sellerNameText.postDelayed(() -> {
                if (boundItem == seller) {
                    updateUIState(seller, true);
                }
            }, 100);

            if(listener != null) {
                listener.onSellerClicked(seller, seller.isSelected());
            }
        });
    }

    /**
     * Selected means a white tint, the selected oval and a check mark. Unselected means the
     * primary text color, the unselected oval and the following icon.
     */
    private void updateUIState(Seller seller, boolean animate) {
        Context context = followingIcon.getContext();
        followingIcon.setColorFilter(seller.isSelected() ?
                ContextCompat.getColor(context, R.color.white) :
                ContextCompat.getColor(context, R.color.primaryTextColor));

        backgroundView.setBackgroundResource(seller.isSelected() ?
                R.drawable.bg_following_item_oval_selected :
                R.drawable.bg_following_item_oval_unselected);

        if (animate) {
            AnimationUtils.scaleXYCentered(followingIcon, 0, 300, null, null, 1f, 0.1f, 1f);
            // When animating, the image swap waits 150 ms instead of happening at once, with the
            // same boundItem check.
            followingIcon.postDelayed(() -> {
                if (boundItem == seller) {
                    followingIcon.setImageResource(seller.isSelected() ?
                            R.drawable.ic_check_mark :
                            R.drawable.ic_following);
                }
            }, 150);

        } else {
            followingIcon.setImageResource(seller.isSelected() ?
                    R.drawable.ic_check_mark :
                    R.drawable.ic_following);
        }
    }
}
