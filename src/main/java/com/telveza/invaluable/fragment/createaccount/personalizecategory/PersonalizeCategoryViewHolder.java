/*
 * Draws one category tile; a tap flips the bound Category's selected flag, recolours the tile and
 * reports the new state to the listener. bind sets the name, a width limit and the unanimated
 * state. A click updates the model at once, but the visual change runs 100 ms later with an icon
 * scale animation. boundItem records which Category the holder currently shows. Each delayed
 * callback checks it, so a holder recycled onto another item is not repainted with stale state.
 */
package com.telveza.invaluable.fragment.createaccount.personalizecategory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;

public class PersonalizeCategoryViewHolder extends RecyclerView.ViewHolder {

    private ImageView followingIcon;
    private TextView categoryNameText;
    private ConstraintLayout backgroundView;
    private LinearLayout mainView;
    private Category boundItem;

    public PersonalizeCategoryViewHolder(View itemView) {
        super(itemView);
        this.followingIcon = (ImageView) itemView.findViewById(R.id.following_icon);
        this.categoryNameText = (TextView) itemView.findViewById(R.id.category_name);
        this.backgroundView = (ConstraintLayout) itemView.findViewById(R.id.backgound);
        this.mainView = (LinearLayout)itemView.findViewById(R.id.main_layout);
    }

    public void bind(Category item, @Nullable PersonalizeCategoryAdapter.CategoryClickListener listener){

        AppUtils.addScaleAnimationOnTouch(backgroundView, mainView);
        boundItem = item;

        // The cast applies before the multiply, so padding is three times the rounded 8dp.
        // Example: if dpToPx gives 16 and 240, a 1080 px screen yields (1080 - 48 - 240) / 2 = 396
        // px for the name.
        int padding = (int) ConversionUtils.dpToPx(8) * 3;
        int meta = (int) ConversionUtils.dpToPx(120);
        categoryNameText.setMaxWidth((AppUtils.getScreenWidth(categoryNameText.getContext()) - padding - meta) / 2);
        HeapInternal.suppress_android_widget_TextView_setText(categoryNameText, item.getName());
        // Binding or rebinding shows the current state without animation.
        updateUIState(item,false);

        backgroundView.setOnClickListener(v1 -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v1);
            // The model is toggled and the listener told immediately; only the repaint waits.
            item.setSelected(!item.isSelected());
            backgroundView.postDelayed(() -> {
                if(boundItem == item){
                    updateUIState(item,true);
                }
            },100);
            if(listener != null){
                listener.onCategoryClicked(item, item.isSelected());
            }
        });

    }

    private void updateUIState(Category item, boolean animate){
        Context ctx = backgroundView.getContext();
        followingIcon.setColorFilter(item.isSelected() ?
                ContextCompat.getColor(ctx, R.color.white) : ContextCompat.getColor(ctx, R.color.primaryTextColor));
        categoryNameText.setTextColor(item.isSelected() ?
                ContextCompat.getColor(ctx, R.color.white) : ContextCompat.getColor(ctx, R.color.primaryTextColor));

        if(animate){
            // The icon swap happens 150 ms into the scale animation, guarded like the click
            // callback.
            AnimationUtils.scaleXYCentered(followingIcon,0,300,null,null,1f,0.1f,1f);
            followingIcon.postDelayed(() -> {
                if(boundItem == item){
                    followingIcon.setImageResource(item.isSelected() ? R.drawable.ic_check_mark : R.drawable.ic_following);
                }
            },150);
        }else{
            followingIcon.setImageResource(item.isSelected() ? R.drawable.ic_check_mark : R.drawable.ic_following);
        }

        // The background follows the selected state straight away, even when animating.
        backgroundView.setBackgroundResource(item.isSelected() ? R.drawable.bg_personalize_category_selected : R.drawable.bg_personalize_category_unselected);
    }

}
