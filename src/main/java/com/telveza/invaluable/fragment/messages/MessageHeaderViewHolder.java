/*
 * Shows the list header row: a spinner of inbox types filled from the message_inbox_types array,
 * and a title for the chosen type. The adapter calls bindItem with the current type, the
 * selection-mode flag and its listener. When the user picks a spinner entry, its position is
 * mapped to a MessageInboxType. That type is reported through the weakly held listener, and then
 * the title is changed to match.
 */
package com.telveza.invaluable.fragment.messages;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;

import java.lang.ref.WeakReference;

public class MessageHeaderViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout mainLayout, spinnerLayout;
    private Spinner spinner;
    private TextView headerText;
    private WeakReference<MyMessagesAdapter.InboxTypeItemChangeListener> inboxTypeItemChangeListenerWeakReference;
    private MessageInboxType messageInboxType;

    public MessageHeaderViewHolder(View itemView) {
        super(itemView);

        mainLayout = itemView.findViewById(R.id.main_layout);
        spinner = itemView.findViewById(R.id.spinner);
        spinnerLayout = itemView.findViewById(R.id.spinner_layout);
        headerText = itemView.findViewById(R.id.header_text);
    }

    public void bindItem(final MessageInboxType messageInboxType, boolean isSelectionMode, MyMessagesAdapter.InboxTypeItemChangeListener inboxTypeItemChangeListener) {
        // In selection mode the spinner row and title are hidden, so the inbox type cannot be
        // switched while messages are being picked.
        spinnerLayout.setVisibility(isSelectionMode ? View.GONE : View.VISIBLE);
        headerText.setVisibility(isSelectionMode ? View.GONE : View.VISIBLE);
        inboxTypeItemChangeListenerWeakReference = new WeakReference<>(inboxTypeItemChangeListener);

        // A fresh spinner adapter and selection listener are installed on every bind, so a
        // recycled holder never keeps the callback from an earlier bind.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(spinner.getContext(), R.array.message_inbox_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener is held weakly. Once it has been collected, a selection is ignored
                // entirely and the title is not changed either.
                if (inboxTypeItemChangeListenerWeakReference != null && inboxTypeItemChangeListenerWeakReference.get() != null) {
                    // Spinner positions go through getInboxType, so the order of the string array
                    // has to agree with that mapping, and getPosition has to map back to the same
                    // index.
                    MessageInboxType inboxType = MessageInboxType.getInboxType(position);

                    inboxTypeItemChangeListenerWeakReference.get().onInboxTypeChanged(inboxType);
                    setHeaderText(inboxType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        setHeaderText(messageInboxType);

        // The listener is attached before this call, so any selection callback that setSelection
        // leads to is reported to the listener like a user's choice.
        spinner.setSelection(messageInboxType.getPosition());
    }

    private void setHeaderText(MessageInboxType messageInboxType) {
        headerText.setText(messageInboxType.getTitle());
    }
}
