/*
 * Holds message search state as LiveData: the search bar text, a list of recent searches that can
 * be trimmed by index, and the chosen result wrapped in an Event for the screen to observe.
 */
package com.salesforce.android.smi.ui.internal.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry
import com.salesforce.android.smi.ui.internal.util.Event

/**
 * Message search: the search bar text, the recent searches and the chosen result.
 */
internal class MessageSearchViewModel : ViewModel() {
    private val _searchText = MutableLiveData("")
    val searchText: LiveData<String> = _searchText

    private val _recentSearches = MutableLiveData<List<String>>(emptyList())
    val recentSearches: LiveData<List<String>> = _recentSearches

    private val _selectedMessage = MutableLiveData<Event<UIConversationEntry.MessageSearch>>()
    val selectedMessageEvent: LiveData<Event<UIConversationEntry.MessageSearch>> = _selectedMessage

    fun updateSearchbarText(text: String?) {
        // Null becomes empty, so observers always receive a string.
        _searchText.value = text.orEmpty()
    }

    fun deleteRecentSearchItem(index: Int) {
        val list = _recentSearches.value.orEmpty()
        // An out-of-range index is ignored; [a, b, c] with index 1 gives [a, c].
        if (index in list.indices) _recentSearches.value = list.filterIndexed { i, _ -> i != index }
    }

    fun selectedMessage(messageSearch: UIConversationEntry.MessageSearch) {
        _selectedMessage.value = Event(messageSearch)
    }
}
