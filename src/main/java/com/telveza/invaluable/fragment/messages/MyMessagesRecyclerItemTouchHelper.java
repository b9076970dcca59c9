/*
 * Drives swipes on message rows through the default ItemTouchHelper UI helper, applied to each
 * row's foreground view rather than the whole item. The swipe directions given to the constructor
 * apply only to rows that getSwipeDirs lets through. During a drag, onChildDraw records the drag
 * offset on the holder before drawing the frame. A finished swipe is passed to the listener with
 * its direction and adapter position, and the listener decides what it does.
 */
package com.telveza.invaluable.fragment.messages;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.CreditCardRecyclerItemTouchHelper;

/**
 * Swipe handling for message rows: right marks read or unread, left archives or deletes,
 * depending on the mailbox. Only the row's foreground moves, and the background that matches the
 * direction is shown under it. Rows the holder reports as not swipeable stay put.
 */
public class MyMessagesRecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives each completed swipe; its type is the one the credit card list also uses.
     */
    private final CreditCardRecyclerItemTouchHelper.RecyclerItemTouchHelperListener listener;

    public MyMessagesRecyclerItemTouchHelper(int dragDirs, int swipeDirs, CreditCardRecyclerItemTouchHelper.RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reports any move as accepted without changing the adapter.
        return true;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 0 means no direction, so ItemTouchHelper never starts a swipe on this row.
        if (!(viewHolder instanceof MessageViewHolder) || !((MessageViewHolder) viewHolder).isSwipeEnabled()) {
            return 0;
        }
        // Otherwise the swipe directions passed to the constructor.
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder instanceof MessageViewHolder) {
            // super is not called, so only the foreground is marked selected, not the whole item
            // view.
            getDefaultUIUtil().onSelected(((MessageViewHolder) viewHolder).getForeGroundView());
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof MessageViewHolder) {
            View foregroundView = ((MessageViewHolder) viewHolder).getForeGroundView();
            // Draws over the row using the foreground only, with the same offset as onChildDraw.
            getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof MessageViewHolder) {
            // Resets the foreground when the gesture ends, undoing the offset applied while
            // drawing.
            getDefaultUIUtil().clearView(((MessageViewHolder) viewHolder).getForeGroundView());
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
            // The sign of dX gives the direction: -120 means dragged 120 pixels left and +120
            // right; the holder receives it before each frame is drawn.
            messageViewHolder.setSwipeDirection(dX);
            // Only the foreground is moved by dX; the rest of the row stays in place.
            getDefaultUIUtil().onDraw(c, recyclerView, messageViewHolder.getForeGroundView(), dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // direction is the ItemTouchHelper direction constant, and the position is read at swipe
        // time, so it can be RecyclerView.NO_POSITION if the adapter changed meanwhile.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }
}
