/*
 * Binds one chat conversation row with the agent name, subject and formatted date. A tap on the
 * row is forwarded to a listener that is held through a weak reference.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.LiveChatActivity;
import com.telveza.invaluable.database.model.Conversation;
import com.telveza.invaluable.util.DateTimeUtils;

import java.lang.ref.WeakReference;

public class ConversationViewHolder extends RecyclerView.ViewHolder {

	private View mainView;
	private TextView agentNameTextView;
	private TextView subjectTextView;
	private TextView dateTextView;

	private WeakReference<LiveChatActivity.ConversationClickListener> clickListener;

	public ConversationViewHolder(View itemView) {
		super(itemView);
		mainView = itemView.findViewById(R.id.main_view);
		agentNameTextView = itemView.findViewById(R.id.agent_name);
		subjectTextView = itemView.findViewById(R.id.subject);
		dateTextView = itemView.findViewById(R.id.date);
	}

	public void bind(final Conversation conversation, final LiveChatActivity.ConversationClickListener conversationClickListener) {
		clickListener = new WeakReference<>(conversationClickListener);
		// The lambda captures this conversation but reads the listener field at click time, so
		// after a rebind it reports to the newest listener. Taps are dropped once that listener is
		// no longer reachable.
		mainView.setOnClickListener(view -> {
			if (clickListener != null && clickListener.get() != null) {
				clickListener.get().onConversationClicked(conversation);
			}
		});

		// An empty or null agent name shows a waiting placeholder and an empty subject shows two
		// dashes, so the row never shows blank text.
		agentNameTextView.setText(TextUtils.isEmpty(conversation.getAgentName()) ? "Waiting for Agent" : conversation.getAgentName());
		subjectTextView.setText(TextUtils.isEmpty(conversation.getSubject()) ? "--" : conversation.getSubject());
		dateTextView.setText(DateTimeUtils.getSearchFilterDateString(conversation.getDate()));
	}
}
