/*
 * Works as the ItemTouchHelper callback for the notification list. Only NotificationViewHolder
 * rows take part: any other holder gets no swipe directions and no drawing, and getForeGroundView
 * gives the view that slides. Each finished swipe goes to a listener of the card helper's listener
 * type, with the adapter position. The deleteInProgress flag starts false and is checked in
 * getSwipeDirs.
 */
package com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.notifications;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.CreditCardRecyclerItemTouchHelper;

/**
 * Swipe-to-delete for notification rows. Only the row's foreground moves. While a delete is in
 * progress no row can be swiped; the screen sets and clears that flag around each delete.
 */
public class NotificationsRecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Set once. It shares the card helper's listener type, so a screen implements one onSwiped
     * signature for both helpers.
     */
    private final CreditCardRecyclerItemTouchHelper.RecyclerItemTouchHelperListener listener;
    /**
     * While true, every holder reports zero swipe directions.
     */
    private boolean deleteInProgress = false;

    public NotificationsRecyclerItemTouchHelper(int dragDirs, int swipeDirs, CreditCardRecyclerItemTouchHelper.RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Accepts every move. Dragging depends on the drag directions given to the constructor.
        return true;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // For example, after setDeleteInProgress(true), even a notification row gets zero until
        // the flag is set back to false.
        if (deleteInProgress || !(viewHolder instanceof NotificationViewHolder)) {
            return 0;
        }
        // Otherwise the swipe directions given to the constructor apply.
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The viewHolder is null when the selection ends; instanceof fails on null, so nothing is
        // called.
        if (viewHolder instanceof NotificationViewHolder) {
            getDefaultUIUtil().onSelected(((NotificationViewHolder) viewHolder).getForeGroundView());
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof NotificationViewHolder) {
            // Only the foreground view is drawn over, so the row's background stays put.
            getDefaultUIUtil().onDrawOver(c, recyclerView, ((NotificationViewHolder) viewHolder).getForeGroundView(), dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof NotificationViewHolder) {
            // Resets the foreground's translation when the swipe is finished or cancelled.
            getDefaultUIUtil().clearView(((NotificationViewHolder) viewHolder).getForeGroundView());
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof NotificationViewHolder) {
            // dX shifts only the foreground, uncovering the background behind it.
            getDefaultUIUtil().onDraw(c, recyclerView, ((NotificationViewHolder) viewHolder).getForeGroundView(), dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be RecyclerView.NO_POSITION (-1) if the row is gone from the adapter;
        // it is passed on unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    public boolean isDeleteInProgress() {
        return deleteInProgress;
    }

    public void setDeleteInProgress(boolean deleteInProgress) {
        // Read by getSwipeDirs each time the helper asks for a row's swipe directions.
        this.deleteInProgress = deleteInProgress;
    }
}
