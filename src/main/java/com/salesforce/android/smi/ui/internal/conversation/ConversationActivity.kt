/*
 * Builds the conversation screen in two stages. onCreate rebuilds the UI configuration from the
 * extras that createIntent writes, creates the core client, and shows a loading layout whose view
 * model reads the remote configuration. When that view model's open event yields true,
 * showConversation swaps in the conversation layout. Its view model turns the conversation
 * client's entries into a list, which EntryAdapter diffs and draws with one of three row layouts.
 * The local factory helper passes constructor arguments to both view models.
 */
package com.salesforce.android.smi.ui.internal.conversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.common.internal.util.NetworkStateManager
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.databinding.SmiConversationFragmentBinding
import com.salesforce.android.smi.ui.databinding.SmiInboundMessageBinding
import com.salesforce.android.smi.ui.databinding.SmiLoadingViewBinding
import com.salesforce.android.smi.ui.databinding.SmiOutboundMessageBinding
import com.salesforce.android.smi.ui.databinding.SmiParticipantChangedBinding
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry
import com.salesforce.android.smi.ui.internal.loadingview.LoadingViewModel
import java.net.URL
import java.util.UUID

/**
 * The conversation screen: a loading view while the remote configuration is read, then the
 * conversation's entries and the message input.
 */
class ConversationActivity : AppCompatActivity() {

    /**
     * Extra keys shared by createIntent and onCreate; the writer and the reader must use the same
     * keys and types.
     */
    companion object {
        private const val EXTRA_SERVICE_URL = "smi.serviceUrl"
        private const val EXTRA_ORGANIZATION_ID = "smi.organizationId"
        private const val EXTRA_DEVELOPER_NAME = "smi.developerName"
        private const val EXTRA_USER_VERIFICATION = "smi.userVerification"
        private const val EXTRA_CONVERSATION_ID = "smi.conversationId"

        /**
         * The service URL and the conversation UUID travel as strings and are parsed back in
         * onCreate.
         */
        internal fun createIntent(context: Context, configuration: UIConfiguration): Intent =
            Intent(context, ConversationActivity::class.java)
                .putExtra(EXTRA_SERVICE_URL, configuration.serviceAPI.toString())
                .putExtra(EXTRA_ORGANIZATION_ID, configuration.organizationId)
                .putExtra(EXTRA_DEVELOPER_NAME, configuration.developerName)
                .putExtra(EXTRA_USER_VERIFICATION, configuration.isUserVerificationRequired)
                .putExtra(EXTRA_CONVERSATION_ID, configuration.conversationId.toString())
    }

    /**
     * Set in onCreate before any view model is built; showConversation and both factory lambdas
     * read them.
     */
    private lateinit var coreClient: CoreClient
    private lateinit var conversationId: UUID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects the extras that createIntent puts: a missing service URL or conversation id
        // makes parsing throw, missing names become empty strings, and verification defaults to
        // false.
        val configuration = UIConfiguration(
            CoreConfiguration(
                URL(intent.getStringExtra(EXTRA_SERVICE_URL)),
                intent.getStringExtra(EXTRA_ORGANIZATION_ID).orEmpty(),
                intent.getStringExtra(EXTRA_DEVELOPER_NAME).orEmpty(),
                intent.getBooleanExtra(EXTRA_USER_VERIFICATION, false)
            ),
            UUID.fromString(intent.getStringExtra(EXTRA_CONVERSATION_ID))
        )
        conversationId = configuration.conversationId
        coreClient = CoreClient.factory.create(applicationContext, configuration)

        // ViewModelProvider keeps the view model across configuration changes; on recreation the
        // stored one is returned and this lambda, with the new core client, does not run.
        val loadingViewModel = ViewModelProvider(this, factory { LoadingViewModel(coreClient, conversationId) })
            .get(LoadingViewModel::class.java)
        val loadingBinding = SmiLoadingViewBinding.inflate(layoutInflater)
        loadingBinding.lifecycleOwner = this
        loadingBinding.viewModel = loadingViewModel
        setContentView(loadingBinding.root)
        // showConversation runs only when getContentIfNotHandled returns true; any other result
        // leaves the loading view up.
        loadingViewModel.openConversationEvent.observe(this) { event ->
            if (event.getContentIfNotHandled() == true) showConversation()
        }
        loadingViewModel.retrieveRemoteConfiguration(true)
    }

    private fun showConversation() {
        // The subscription's flow becomes the conversation view model's connectivity state.
        val networkState = NetworkStateManager.getInstance(applicationContext).subscribe()
        networkState.getNetworkState()
        val viewModel = ViewModelProvider(this, factory {
            ConversationViewModel(coreClient.conversationClient(conversationId), networkState.flow)
        }).get(ConversationViewModel::class.java)
        val binding = SmiConversationFragmentBinding.inflate(layoutInflater)
        // The view model goes in first: the owner's start runs the bindings, and the dialogs need
        // their texts from it.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val adapter = EntryAdapter(viewModel)
        // stackFromEnd anchors rows at the bottom, so with entries sorted oldest first the newest
        // one sits next to the input.
        binding.conversationEntries.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.conversationEntries.adapter = adapter
        // submitList diffs each new list against the last one with the callback below: an equal
        // itemId means the same row, and unequal entries are rebound.
        viewModel.entries.observe(this) { adapter.submitList(it) }
        setContentView(binding.root)
    }

    /**
     * Returns whatever the lambda builds for any requested class, so the unchecked cast holds only
     * when the factory is asked for the class its lambda makes, as both callers do. Inside the
     * object, the bare create() call resolves to the lambda parameter, not to the override.
     */
    private fun <T : ViewModel> factory(create: () -> T) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
    }

    private class EntryViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class EntryAdapter(
        private val viewModel: ConversationViewModel
    ) : ListAdapter<UIConversationEntry, EntryViewHolder>(object : DiffUtil.ItemCallback<UIConversationEntry>() {
        /**
         * Rows keep their identity by itemId, so an entry replaced with new content animates in
         * place instead of being removed and inserted.
         */
        override fun areItemsTheSame(oldItem: UIConversationEntry, newItem: UIConversationEntry) = oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: UIConversationEntry, newItem: UIConversationEntry) = oldItem == newItem
    }) {
        // Type 1 is an outbound message, 2 is a participant change, and 0 is everything else;
        // onCreateViewHolder and onBindViewHolder rely on the same numbers.
        override fun getItemViewType(position: Int): Int = when (getItem(position)) {
            is UIConversationEntry.OutboundMessage -> 1
            is UIConversationEntry.ParticipantChanged -> 2
            else -> 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return EntryViewHolder(when (viewType) {
                1 -> SmiOutboundMessageBinding.inflate(inflater, parent, false)
                2 -> SmiParticipantChangedBinding.inflate(inflater, parent, false)
                else -> SmiInboundMessageBinding.inflate(inflater, parent, false)
            })
        }

        // The inbound branch casts to InboundMessage, so each type 0 row must be an inbound
        // message; the view model's mapping produces only the three kinds handled here. Only
        // outbound rows receive the view model.
        override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
            when (val binding = holder.binding) {
                is SmiOutboundMessageBinding -> {
                    binding.outboundMessage = getItem(position) as UIConversationEntry.OutboundMessage
                    binding.viewModel = viewModel
                }
                is SmiParticipantChangedBinding ->
                    binding.participantChanged = getItem(position) as UIConversationEntry.ParticipantChanged
                is SmiInboundMessageBinding ->
                    binding.inboundMessage = getItem(position) as UIConversationEntry.InboundMessage
            }
            // The owner lets LiveData used in the row layouts update the row.
            // executePendingBindings applies the values now, so the row is measured with its data
            // and not a frame later.
            holder.binding.lifecycleOwner = this@ConversationActivity
            holder.binding.executePendingBindings()
        }
    }
}
