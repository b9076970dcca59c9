/*
 * Works as the ItemTouchHelper callback for the card list. getForegroundView yields the sliding
 * view for card and bank account holders and null for any other holder. That null sets swipe
 * directions to zero and turns the select, draw and clear callbacks into no-ops. For the two known
 * holders, every callback passes the foreground view, not the whole row, to the default UI util.
 * onSwiped passes the holder, the direction and the adapter position to the listener given to the
 * constructor.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.BankAccountViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.CreditCardViewHolder;

/**
 * Swipe-to-delete for the card and bank account rows. Only the row's foreground card moves, so
 * the background under it shows while swiping. Other rows cannot be swiped. A finished swipe is
 * handed to the listener with the row's adapter position.
 */
public class CreditCardRecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives every finished swipe. Set once in the constructor.
     */
    private final RecyclerItemTouchHelperListener listener;

    public CreditCardRecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Accepts every move. Whether rows can be dragged at all depends on the drag directions
        // given to the constructor.
        return true;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero directions means the helper never starts a swipe on this holder, so it never
        // reaches onSwiped.
        if (getForegroundView(viewHolder) == null) {
            return 0;
        }
        // For card and bank account holders, the swipe directions given to the constructor apply.
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The viewHolder is null when the selection ends; instanceof fails on null, so no view is
        // found and nothing is called.
        View foregroundView = getForegroundView(viewHolder);
        if (foregroundView != null) {
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foregroundView = getForegroundView(viewHolder);
        if (foregroundView != null) {
            // Drawn with the foreground view in place of the item view that the superclass would
            // pass.
            getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        View foregroundView = getForegroundView(viewHolder);
        if (foregroundView != null) {
            // Resets the foreground's translation after a swipe ends or is cancelled.
            getDefaultUIUtil().clearView(foregroundView);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foregroundView = getForegroundView(viewHolder);
        if (foregroundView != null) {
            // dX moves only the foreground, so the background stays still and is uncovered as the
            // row slides.
            getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row left the adapter
        // before layout; the listener gets that value unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    private View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        // Checks the card holder first, then the bank account holder. Any other holder, and null,
        // gives null.
        if (viewHolder instanceof CreditCardViewHolder) {
            return ((CreditCardViewHolder) viewHolder).getForegroundView();
        }
        if (viewHolder instanceof BankAccountViewHolder) {
            return ((BankAccountViewHolder) viewHolder).getForegroundView();
        }
        return null;
    }

    /**
     * Receives each finished swipe. Implemented by the screens with swipeable lists.
     */
    public interface RecyclerItemTouchHelperListener {
        /**
         * The position is the adapter position at the moment of the swipe.
         */
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
