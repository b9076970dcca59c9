/*
 * Drives the messages list from a flat list of BaseType rows: an inbox-type header, message rows
 * and a progress row. Each row reports a view type, which picks both the holder inflated in
 * onCreateViewHolder and the bind path in onBindViewHolder. Callers replace the whole list with
 * setViewTypes, or edit it with insertHeader, removeItem and updateReadValue, each followed by the
 * matching notify call. Spinner changes in the header go to the InboxTypeItemChangeListener and
 * row taps to the MessageClickListener, both given through setters. Rows compare and hash by
 * content, either inbox type or message, and indexOf and getItemId depend on that.
 */
package com.telveza.invaluable.fragment.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.messages.Message;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.CreditCardRecyclerItemTouchHelper;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.EmptyViewHolder;
import com.telveza.invaluable.fragment.upcoming.ProgressViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MyMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values have to match what the row classes return from getViewType. Any other value,
     * such as BaseType's -1, is inflated as an empty row.
     */
    public static final int HEADER = 0;
    public static final int MESSAGE = 1;
    public static final int PROGRESS_ITEM = 2;

    private Context context;
    private List<BaseType> viewTypes = new ArrayList<>();
    private InboxTypeItemChangeListener inboxTypeItemChangeListener;
    private MessageClickListener listener;
    protected CreditCardRecyclerItemTouchHelper itemTouchHelperCallback;

    public MyMessagesAdapter(Context context) {
        this.context = context;
        // The application context is kept instead of the caller's; a null context is stored as it
        // is.
        if(context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;

        // An unknown view type falls through to an empty placeholder row instead of throwing.
        switch (viewType) {
            case HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_messages_header, viewGroup, false);
                viewHolder = new MessageHeaderViewHolder(view);
                break;

            case MESSAGE:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_message, viewGroup, false);
                viewHolder = new MessageViewHolder(view);
                break;

            case PROGRESS_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_progress_bar, viewGroup, false);
                viewHolder = new ProgressViewHolder(view);
                break;

            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_empty, viewGroup, false);
                viewHolder = new EmptyViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A position outside the list leaves the holder exactly as it was.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }

        BaseType baseType = viewTypes.get(position);
        // Progress and unknown rows carry no data and are not bound. The instanceof checks skip
        // any row whose class does not match the view type it reports.
        switch (baseType.getViewType()) {
            case HEADER:
                if (baseType instanceof HeaderType) {
                    HeaderType headerType = (HeaderType) baseType;
                    MessageHeaderViewHolder messageHeaderViewHolder = (MessageHeaderViewHolder) holder;

                    messageHeaderViewHolder.bindItem(
                            headerType.getInboxType(),
                            headerType.isSelectionMode,
                            inboxTypeItemChangeListener
                    );
                }
                break;

            case MESSAGE:
                if (baseType instanceof MessageType) {
                    MessageType messageType = (MessageType) baseType;
                    final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                    View foreGround = messageViewHolder.getForeGroundView();
                    // Listeners are set again on every bind, and each one reads the holder's
                    // current adapter position when it fires.
                    foreGround.setOnClickListener(view -> {
                        int currentPosition = messageViewHolder.getAdapterPosition();
                        if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                            listener.onMessageClicked(currentPosition, messageViewHolder.getMessage());
                        }
                    });
                    foreGround.setOnLongClickListener(view -> {
                        int currentPosition = messageViewHolder.getAdapterPosition();
                        if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                            listener.onMessageLongClicked(currentPosition);
                        }
                        return true;
                    });

                    messageViewHolder.bindItem(messageType.getMessage(), messageType.isSelected(), messageType.isSelectionMode, messageType.getInboxType());
                }
                break;
        }

    }

    /**
     * Copies the caller's rows into the adapter's own list, so later adds or removes on the
     * caller's list are not seen here. Then every row is refreshed.
     */
    public synchronized void setViewTypes(List<BaseType> viewTypes) {
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);

        notifyDataSetChanged();
    }

    public synchronized void insertHeader(MessageInboxType inboxType, boolean selectionMode) {
        // On an empty list nothing is inserted, so a header only ever appears above existing rows.
        if(viewTypes.isEmpty()) {
            return;
        }
        viewTypes.add(0, new HeaderType(inboxType, selectionMode));
        notifyItemInserted(0);
    }

    public void removeItem(int position) {
        // position has to be in range or remove throws. After the top row is removed with rows
        // still left, the row now at index 1 is rebound too. For example, removing row 0 of 4
        // leaves 3 rows and refreshes the one that used to be at index 2.
        viewTypes.remove(position);
        notifyItemRemoved(position);

        if (position == 0 && getItemCount() > 1) {
            notifyItemChanged(1);
        }
    }

    /**
     * Writes the read flag straight onto the matching row's Message and rebinds only that row.
     * Only the first row with a matching message ID is changed, and nothing happens if none
     * matches. indexOf finds the row through MessageType.equals, which compares the wrapped
     * Message.
     */
    public void updateReadValue(boolean isMarkedAsRead, Message message) {
        for (BaseType baseType : viewTypes) {
            if (baseType instanceof MessageType) {
                MessageType messageType = (MessageType) baseType;
                if (messageType.getMessage().getMessageID() == (message.getMessageID())) {
                    messageType.getMessage().msgIsRead = isMarkedAsRead;
                    notifyItemChanged(viewTypes.indexOf(baseType));
                    break;
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the row's hash code as its ID. Headers hash by inbox type and messages by message,
        // every progress row shares one constant, and a plain BaseType falls back to its identity
        // hash because it does not override hashCode.
        return viewTypes.get((int) position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get((int) position).getViewType();
    }

    public BaseType getItem(int position) {
        return viewTypes.get(position);
    }

    public void setInboxTypeItemChangeListener(InboxTypeItemChangeListener inboxTypeItemChangeListener) {
        this.inboxTypeItemChangeListener = inboxTypeItemChangeListener;
    }

    public void setListener(MessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * equals accepts any BaseType and leaves each subclass to narrow it. The view type of -1 sends
     * a plain BaseType to the empty-row fallback in onCreateViewHolder.
     */
    public static class BaseType {

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof BaseType)) {
                return false;
            }

            return true;
        }

        public int getViewType() {
            return -1;
        }
    }

    public static class HeaderType extends BaseType {
        private MessageInboxType inboxType;
        private boolean isSelectionMode;

        public HeaderType(MessageInboxType inboxType, boolean isSelectionMode) {
            this.inboxType = inboxType;
            this.isSelectionMode = isSelectionMode;
        }

        /**
         * Two headers are equal when their inbox types are equal. Selection mode is ignored, which
         * keeps equals consistent with hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof HeaderType)) {
                return false;
            }

            return safeEquals(((HeaderType) obj).inboxType, inboxType);
        }

        public boolean isSelectionMode() {
            return isSelectionMode;
        }

        public void setSelectionMode(boolean selectionMode) {
            isSelectionMode = selectionMode;
        }

        public MessageInboxType getInboxType() {
            return inboxType;
        }

        @Override
        public int hashCode() {
            return hash(inboxType);
        }

        @Override
        public int getViewType() {
            return HEADER;
        }
    }

    public static class MessageType extends BaseType {
        private Message message;
        private boolean selected;
        private boolean isSelectionMode;
        private MessageInboxType inboxType;

        public MessageType(Message message, boolean selected, boolean isSelectionMode, MessageInboxType inboxType) {
            this.message = message;
            this.selected = selected;
            this.isSelectionMode = isSelectionMode;
            this.inboxType = inboxType;
        }

        /**
         * Equality and hash use only the wrapped message, so the selection flags and inbox type
         * have no effect on indexOf or getItemId.
         */
        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof MessageType)) {
                return false;
            }

            return safeEquals(((MessageType) obj).message, message);
        }

        @Override
        public int hashCode() {
            return hash(message);
        }

        @Override
        public int getViewType() {
            return MESSAGE;
        }

        public Message getMessage() {
            return message;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isSelectionMode() {
            return isSelectionMode;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public MessageInboxType getInboxType() {
            return inboxType;
        }
    }

    /**
     * Every progress row equals every other one and hashes to the same constant.
     */
    public static class ProgressItemType extends BaseType {
        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof ProgressItemType)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return hash("ProgressItem");
        }

        @Override
        public int getViewType() {
            return PROGRESS_ITEM;
        }
    }

    /**
     * Called from the header's spinner with the inbox type just chosen.
     */
    public interface InboxTypeItemChangeListener {
        void onInboxTypeChanged(MessageInboxType newSelectedInboxType);
    }

    /**
     * Each position passed in is the holder's adapter position read when the click fires, and it
     * is never NO_POSITION.
     */
    public interface MessageClickListener {
        void onMessageClicked(int position, Message message);

        void onMessageLongClicked(int position);
    }

    /**
     * Arrays.hashCode over the arguments, so a single null argument hashes to 31 instead of
     * throwing.
     */
    private static int hash(Object... items) {
        return Arrays.hashCode(items);
    }

    /**
     * Null-safe: two nulls are equal, while a null and a non-null value are not.
     */
    public static boolean safeEquals(Object obj1, Object obj2) {
        return Objects.equals(obj1, obj2);
    }
}
