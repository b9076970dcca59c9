/*
 * Binding adapters that render conversation entries: message text and accessibility descriptions
 * read from a static text payload, images decoded from files, footer times, visibility, and the
 * send button's enabled state. messageText at the end is the single path from an entry to its
 * text, and entries that are not plain text messages get null there.
 */
package com.salesforce.android.smi.ui.internal.conversation

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry
import com.salesforce.android.smi.ui.internal.conversation.model.UIImageItemType
import java.io.File

object ConversationBindingAdapters {

    /**
     * The first letters of up to two words, upper-cased: "Jane Doe" gives "JD".
     */
    fun String.asInitials(): String =
        trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.first().uppercase() }

    /**
     * The text of an entry's message, or [textOverride] when one is given.
     */
    @BindingAdapter("textContent", "textOverride")
    @JvmStatic
    fun textContent(view: TextView, entry: UIConversationEntry?, textOverride: String?) {
        // An override wins even when it is empty. Without one, a null entry, or one whose payload
        // is not a static text message, shows empty text.
        view.text = textOverride ?: entry?.let { messageText(it) } ?: ""
    }

    @BindingAdapter("highlightText", "isInbound")
    @JvmStatic
    fun highlightText(view: TextView, isSelected: Boolean, isInbound: Boolean) {
        view.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    @BindingAdapter("isLoading")
    @JvmStatic
    fun isLoading(view: View, isLoading: Boolean?) {
        view.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }

    @BindingAdapter("imageType", "file")
    @JvmStatic
    fun loadFile(view: ImageView, type: UIImageItemType, file: File?) {
        // A null or deleted file clears the view, so a recycled row shows no stale image.
        if (file == null || !file.exists()) {
            view.setImageDrawable(null)
            return
        }
        // Rich link images fill the view and crop; input items and outbound attachments fit whole.
        view.scaleType = if (type == UIImageItemType.RichLink) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        view.setImageBitmap(BitmapFactory.decodeFile(file.path))
    }

    @BindingAdapter("contentDescriptionForAccessibility")
    @JvmStatic
    fun setContentDescriptionForAccessibility(view: View, entry: UIConversationEntry?) {
        // Reads like "Agent: hello"; a non-text message leaves "Agent: ", and a null entry clears
        // the description.
        view.contentDescription = entry?.let { "${it.senderDisplayName}: ${messageText(it).orEmpty()}" }
    }

    @BindingAdapter("focusable")
    @JvmStatic
    fun setFocusable(view: TextView, entry: UIConversationEntry?) {
        // Only rows bound to an entry can take focus.
        view.isFocusable = entry != null
    }

    @BindingAdapter("placeholderAnimation")
    @JvmStatic
    fun setPlaceholderAnimation(view: View, isInbound: Boolean) {
        view.alpha = if (isInbound) 0.6f else 0.4f
    }

    @BindingAdapter("messageText", "attachments")
    @JvmStatic
    fun setSendButtonState(button: ImageButton, text: String?, attachments: List<File>?) {
        // Enabled by any non-blank text or at least one attachment: "  " with no files disables
        // it, and empty text with one file enables it.
        button.isEnabled = !text.isNullOrBlank() || !attachments.isNullOrEmpty()
    }

    /**
     * The time of day of an entry, as the device formats it.
     */
    @BindingAdapter("formattedFooterTimestamp")
    @JvmStatic
    fun setFormattedFooterTimestamp(view: TextView, timestamp: Long) {
        // The timestamp is in epoch milliseconds and is shown as a short time in the device's
        // locale and time zone.
        view.text = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(java.util.Date(timestamp))
    }

    @BindingAdapter("toggleBanner")
    @JvmStatic
    fun toggleBanner(view: View, isOffline: Boolean) {
        view.visibility = if (isOffline) View.VISIBLE else View.GONE
    }

    /**
     * Unwraps three layers with as? casts; any mismatch, such as a non-static message or a
     * non-text format, gives null.
     */
    private fun messageText(entry: UIConversationEntry): String? {
        val payload = entry.entryPayload as? EntryPayload.MessagePayload ?: return null
        val content = (payload.content as? Message.StaticContentMessage)?.content
        return (content as? StaticContentFormat.TextFormat)?.text
    }
}
