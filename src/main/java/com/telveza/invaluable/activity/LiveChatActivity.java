/*
 * Lists the user's live chat conversations and opens a chosen one, or a new one, in the live chat
 * screen. The list comes from the subscription service on each resume and is replaced whenever an
 * update callback delivers a new one. Every refresh builds a new adapter over that list. Opening
 * any conversation first stores it as the application's current conversation. If the service has
 * no conversations when the views are ready, a new chat starts right away.
 */
package com.telveza.invaluable.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.InvaluableApplication;
import com.telveza.invaluable.R;
import com.telveza.invaluable.database.model.Conversation;
import com.telveza.invaluable.fragment.home.viewholder.ConversationViewHolder;
import com.telveza.invaluable.fragment.livechat.LiveChatUtils;
import com.telveza.invaluable.notification.Interfaces;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@EActivity(R.layout.activity_live_chat)
public class LiveChatActivity extends BaseActivity implements Interfaces.LiveChatConversationsUpdated , Interfaces.LiveChatMinimized {

    @Extra
    protected boolean promptUserToCloseChat;

    @ViewById(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    @ViewById(R.id.empty)
    protected TextView emptyView;

    @ViewById(R.id.user_conversations)
    protected TextView conversationsTextView;

    @ViewById(R.id.live_chat_icon)
    protected View liveChatIcon;

    /**
     * Shared by every view holder. A null conversation or one with an empty UUID is ignored.
     * Otherwise it is stored on the application, when that is an InvaluableApplication, an
     * analytics event is logged, and it is opened.
     */
    private ConversationClickListener clickListener = new ConversationClickListener() {
        @Override
        public void onConversationClicked(Conversation currentConversation) {
            if (currentConversation == null || currentConversation.getConversationUUID().isEmpty())
                return;

            if(getApplication() instanceof InvaluableApplication)
                ((InvaluableApplication)getApplication()).currentConversation = currentConversation;

            // Analytics event here
            fireBaseAnalyticsService.trackEvent("selectLiveChatConversation", new Bundle());

            LiveChatUtils.Companion.showLiveChat(LiveChatActivity.this, currentConversation.getConversationUUID());
        }
    };

    /**
     * The tap starts a new conversation through startNewLiveChat; nothing here removes the
     * existing conversations.
     */
    @Click(R.id.close_live_chats)
    protected void clearAllChats() {
        startNewLiveChat();
    }

    @Click(R.id.live_chat_icon)
    protected void maximizeCurrentLiveChat() {
        maximizeLiveChat();
    }

    @Click({R.id.go_back, R.id.close_live_chats_view})
    protected void back() {
        finish();
        // Applies the slide_down exit animation to the finish just started.
        overridePendingTransition(-1, R.anim.slide_down);
    }

    protected void startNewLiveChat() {
        // The new conversation gets a random UUID, and the member id falls back to 1 when none is
        // stored.
        String conversationUUID = UUID.randomUUID().toString();
        Conversation currentConversation = new Conversation(prefs.memberId().getOr(1L), conversationUUID, null, null, new Date());

        if (getApplication() instanceof InvaluableApplication)
            ((InvaluableApplication)getApplication()).currentConversation = currentConversation;

        LiveChatUtils.Companion.showLiveChat(LiveChatActivity.this, conversationUUID);
    }

    @AfterViews
    protected void initialize() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(LiveChatActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        getAllConversations();

        // Only when the activity was launched with the promptUserToCloseChat extra set.
        if (promptUserToCloseChat)
            askUserToMinimizeLiveChat();

        // An empty conversation list from the service opens a new chat straight away, without
        // waiting for the user.
        if (subscriptionService.getLiveChatConversations().isEmpty())
            startNewLiveChat();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shown here and hidden again at the end of updateRecyclerView, within this same call.
        progressBar.setVisibility(View.VISIBLE);

        allConversations = subscriptionService.getLiveChatConversations();

        updateRecyclerView();
    }

    @Override
    public void onLiveChatConversationsUpdated(List<Conversation> conversations) {
        allConversations = conversations;

        updateRecyclerView();
    }

    private void updateRecyclerView() {
        // Each refresh builds a new adapter over the current list reference instead of updating
        // the old one.
        LiveChatConversationsAdapter adapter = new LiveChatConversationsAdapter(allConversations);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recyclerView.setVisibility(View.VISIBLE);
        // The list itself is always shown; only the heading is hidden when there are no
        // conversations.
        conversationsTextView.setVisibility(allConversations.isEmpty() ? View.GONE : View.VISIBLE);

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLiveChatMinimized(boolean isMinimized) {
        liveChatIcon.setVisibility(isMinimized ? View.VISIBLE : View.GONE);
    }

    /**
     * Initialized when the activity is constructed, so it is an empty list until the first
     * onResume or update callback replaces it.
     */
    private List<Conversation> allConversations = new ArrayList<>();

    public interface ConversationClickListener {
        void onConversationClicked(Conversation currentConversation);
    }

    public class LiveChatConversationsAdapter extends RecyclerView.Adapter<ConversationViewHolder> {

        private List<Conversation> conversations;

        public LiveChatConversationsAdapter(List<Conversation> conversations) {
            this.conversations = conversations;
        }

        @NonNull
        @Override
        public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_live_chat_conversation, parent, false);
            return new ConversationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
            // A null entry is not bound, and the item keeps no click listener from this position.
            Conversation conversation = conversations.get(position);
            if (conversation == null)
                return;

            holder.bind(conversation, clickListener);
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }


}
