/*
 * Binds one message row and backs the swipe gestures on it. The foreground shows either the
 * sender's initial or a checkmark, plus the sender, subject, flattened body text and date, styled
 * by selection and read state. Three background views sit behind it, one for each swipe action.
 * bindItem has to run before setSwipeDirection and isSwipeEnabled, because both read the inbox
 * type and selection mode that it stores. The view getters expose these layers to callers.
 */
package com.telveza.invaluable.fragment.messages;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.messages.Message;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.widget.text.Font;

import java.util.Date;
import java.util.HashMap;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    private View foreGroundView;
    private TextView dateTextView;
    private TextView messageTextView;
    private TextView sellerNameTextView;
    private TextView subjectTextView;
    private TextView letterTextView;
    private ImageView checkmark;
    private Message message;
    private MessageInboxType inboxType;

    private View deleteBackgroundView;
    private View markReadBackgroundView;
    private View archiveBackgroundView;
    private ImageView readIcon;

    private boolean descriptionVTOAdded = false;

    /**
     * Starts true, so isSwipeEnabled short-circuits to false before the first bind, while
     * inboxType is still null.
     */
    private boolean isSelectionMode = true;

    public MessageViewHolder(View itemView) {
        super(itemView);
        dateTextView = itemView.findViewById(R.id.date);
        sellerNameTextView = itemView.findViewById(R.id.seller_name);
        subjectTextView = itemView.findViewById(R.id.subject);
        messageTextView = itemView.findViewById(R.id.message);
        checkmark = itemView.findViewById(R.id.checkmark);
        letterTextView = itemView.findViewById(R.id.letter);
        foreGroundView = itemView.findViewById(R.id.view_foreground);
        deleteBackgroundView = itemView.findViewById(R.id.view_background_delete);
        markReadBackgroundView = itemView.findViewById(R.id.view_background_read);
        markReadBackgroundView = itemView.findViewById(R.id.view_background_read);
        archiveBackgroundView = itemView.findViewById(R.id.view_background_archive);
        readIcon = itemView.findViewById(R.id.read_icon);
    }

    public void bindItem(final Message message, final boolean selected, boolean isSelectionMode, final MessageInboxType inboxType) {
        // Visibility is reset on every bind, so a recycled holder shows its foreground whatever
        // state it was left in.
        foreGroundView.setVisibility(View.VISIBLE);

        this.isSelectionMode = isSelectionMode;
        this.inboxType = inboxType;

        descriptionVTOAdded = false;

        // With a null message, only the mode, inbox type and foreground visibility change. The
        // texts, colors and stored message keep the values from the previous bind.
        if (message != null) {
            this.message = message;
            sellerNameTextView.setText(message.getHouseName());
            subjectTextView.setText(message.getMsgSubject());
            // Strips the HTML, then flattens whitespace into a one-line preview. For example,
            // "Hi\r\n\tthere" is trimmed; the \r becomes a space, the \n is dropped and the \t
            // becomes a space, giving "Hi  there"; the double-space pass then leaves "Hi there".
            // Because newlines are removed rather than replaced, "a\nb" becomes "ab".
            String msgText = Html.fromHtml(message.getMsgText()).toString();
            msgText = msgText.trim().replaceAll("\r", " ");
            msgText = msgText.replaceAll("\n", "").replaceAll("\t", " ");
            msgText = msgText.replaceAll("  ", " ");
            messageTextView.setText(msgText);

            // The value from getTime is handed to Date(long), which reads it as milliseconds since
            // the epoch.
            Date date = new Date(message.getTime());
            dateTextView.setText(DateTimeUtils.getMessageDate(date));

            // shows initial letter
            String letterText = "";
            // Uppercasing before taking the first character gives lowercase names the same colors
            // as capitals. An empty or null house name leaves the letter blank, and
            // setLetterBackground then uses its default color.
            if (!TextUtils.isEmpty(message.getHouseName())) {
                letterText = String.valueOf(message.getHouseName().toUpperCase().charAt(0));
            }
            letterTextView.setText(letterText);
            setLetterBackground(letterText);

            // A selected row gets the selection background and, below, the selection text color on
            // every text view.
            foreGroundView.setBackgroundColor(ContextCompat.getColor(foreGroundView.getContext(),
                    selected ? R.color.message_selected_bg : R.color.white));

            // While the row is selected, the checkmark takes the place of the initial letter.
            checkmark.setVisibility(selected ? View.VISIBLE : View.GONE);
            letterTextView.setVisibility(selected ? View.GONE : View.VISIBLE);

            subjectTextView.setTextColor(ContextCompat.getColor(subjectTextView.getContext(),
                    selected ? R.color.message_selected_text : R.color.inv_onyx));
            dateTextView.setTextColor(ContextCompat.getColor(dateTextView.getContext(),
                    selected ? R.color.message_selected_text : R.color.inv_onyx));
            sellerNameTextView.setTextColor(ContextCompat.getColor(dateTextView.getContext(),
                    selected ? R.color.message_selected_text : R.color.inv_onyx));

            messageTextView.setTextColor(ContextCompat.getColor(dateTextView.getContext(),
                    selected ? R.color.message_selected_text : R.color.inv_onyx));

            // Unread messages get the medium font on sender, subject and date, and read ones get
            // the book font. The body text's font is left unchanged.
            sellerNameTextView.setTypeface(message.isMsgIsRead() ? Font.GothamBook.getTypeface(sellerNameTextView.getContext()) : Font.GothamMedium.getTypeface(sellerNameTextView.getContext()));
            subjectTextView.setTypeface(message.isMsgIsRead() ? Font.GothamBook.getTypeface(sellerNameTextView.getContext()) : Font.GothamMedium.getTypeface(sellerNameTextView.getContext()));
            dateTextView.setTypeface(message.isMsgIsRead() ? Font.GothamBook.getTypeface(sellerNameTextView.getContext()) : Font.GothamMedium.getTypeface(sellerNameTextView.getContext()));
            // A read message shows ic_mark_unread and an unread one shows ic_mark_read, so the
            // icon names the opposite of the current state.
            readIcon.setImageResource(message.isMsgIsRead() ? R.drawable.ic_mark_unread : R.drawable.ic_mark_read);
        }
    }

    /**
     * Recolors the letter's existing background, which has to be a GradientDrawable or the cast
     * throws. Letters whose alphabet index is equal modulo 8 share a color: A, I, Q and Y share
     * one, B, J, R and Z another, and so on. Anything without an entry, such as a digit or an
     * empty string, gets defColor. The map is rebuilt on every call.
     */
    private void setLetterBackground(String letterText) {
        GradientDrawable background = (GradientDrawable) letterTextView.getBackground();

        HashMap<String, Integer> colors = new HashMap<String, Integer>() {
            {
                put("A", Color.parseColor("#FFBA68C8"));
                put("I", Color.parseColor("#FFBA68C8"));
                put("Q", Color.parseColor("#FFBA68C8"));
                put("Y", Color.parseColor("#FFBA68C8"));
                put("B", Color.parseColor("#FFE57373"));
                put("J", Color.parseColor("#FFE57373"));
                put("R", Color.parseColor("#FFE57373"));
                put("Z", Color.parseColor("#FFE57373"));
                put("C", Color.parseColor("#FF64B5F6"));
                put("K", Color.parseColor("#FF64B5F6"));
                put("S", Color.parseColor("#FF64B5F6"));
                put("D", Color.parseColor("#FF4DB6AC"));
                put("L", Color.parseColor("#FF4DB6AC"));
                put("T", Color.parseColor("#FF4DB6AC"));
                put("E", Color.parseColor("#FF66BB6A"));
                put("M", Color.parseColor("#FF66BB6A"));
                put("U", Color.parseColor("#FF66BB6A"));
                put("F", Color.parseColor("#FFFFC107"));
                put("N", Color.parseColor("#FFFFC107"));
                put("V", Color.parseColor("#FFFFC107"));
                put("G", Color.parseColor("#FFFF7043"));
                put("O", Color.parseColor("#FFFF7043"));
                put("W", Color.parseColor("#FFFF7043"));
                put("H", Color.parseColor("#FF40C4FF"));
                put("P", Color.parseColor("#FF40C4FF"));
                put("X", Color.parseColor("#FF40C4FF"));
            }
        };

        int defColor = Color.parseColor("#FF29B6F6");

        Integer color = colors.get(letterText);

        background.setColor(color == null ? defColor : color);
    }

    public void toggleSelection() {
    }

    /**
     * Returns the last non-null message bound. The adapter's click listeners read it when they
     * fire.
     */
    public Message getMessage() {
        return message;
    }

    public View getForeGroundView() {
        return foreGroundView;
    }

    public View getArchiveBackgroundView() {
        return archiveBackgroundView;
    }

    public View getMarkReadBackgroundView() {
        return markReadBackgroundView;
    }

    public View getDeleteBackgroundView() {
        return deleteBackgroundView;
    }

    public MessageInboxType getInboxType() {
        return inboxType;
    }

    /**
     * All three backgrounds are hidden first, so at most one is visible. A positive dX shows the
     * mark-read layer. A zero or negative dX shows archive in INBOX, delete in ARCHIVE, and
     * nothing for any other type.
     */
    public void setSwipeDirection(float dX) {
        deleteBackgroundView.setVisibility(View.INVISIBLE);
        markReadBackgroundView.setVisibility(View.INVISIBLE);
        archiveBackgroundView.setVisibility(View.INVISIBLE);

        if (dX > 0) { //  Swiping to the right
            // View mark as read
            markReadBackgroundView.setVisibility(View.VISIBLE);
        } else { // Swiping to the left
            if (inboxType.equals(MessageInboxType.INBOX)) {
                // Show View archive
                archiveBackgroundView.setVisibility(View.VISIBLE);
            } else if (inboxType.equals(MessageInboxType.ARCHIVE)) {
                // Show View delete
                deleteBackgroundView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Swipes apply only outside selection mode, and only in INBOX or ARCHIVE, the two types for
     * which setSwipeDirection has a left-swipe background.
     */
    public boolean isSwipeEnabled() {
        return !isSelectionMode && (inboxType.equals(MessageInboxType.ARCHIVE) || inboxType.equals(MessageInboxType.INBOX));
    }
}
