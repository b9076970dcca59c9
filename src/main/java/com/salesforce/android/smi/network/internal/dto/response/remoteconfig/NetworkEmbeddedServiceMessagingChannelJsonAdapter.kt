/*
 * Reads and writes NetworkEmbeddedServiceMessagingChannel as a JSON object through Moshi. The
 * constructor takes one String adapter and one Boolean adapter from Moshi and reuses them for
 * every field. fromJson fills four nullable locals while it walks the object's keys in any order.
 * It builds the data class only after the whole object has been consumed, and it throws a
 * JsonDataException when a field is null or missing. toJson is the inverse and emits the four
 * fields in declaration order. Unknown keys in the input are skipped, so the server may add fields
 * without breaking parsing.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkEmbeddedServiceMessagingChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkEmbeddedServiceMessagingChannel>() {
    /**
     * The position of each name is the index matched by the when in fromJson: 0 for the identifier
     * and 1 to 3 for the three flags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelAddressIdentifier",
        "showTypingIndicators", "showDeliveryReceipts", "showReadReceipts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "channelAddressIdentifier")

    /**
     * This one Boolean adapter is shared by all three flags, because they need identical
     * conversion.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "showTypingIndicators")

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("NetworkEmbeddedServiceMessagingChannel").append(')')
        }

    /**
     * The flags are held as Boolean? rather than Boolean so that a flag never seen in the input
     * can be told apart from false.
     */
    override fun fromJson(reader: JsonReader): NetworkEmbeddedServiceMessagingChannel {
        var channelAddressIdentifier: String? = null
        var showTypingIndicators: Boolean? = null
        var showDeliveryReceipts: Boolean? = null
        var showReadReceipts: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The keys can arrive in any order. For
            // {"showReadReceipts":true,"channelAddressIdentifier":"c"}, index 3 is read first and
            // index 0 second.
            when (reader.selectName(options)) {
                0 -> channelAddressIdentifier = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channelAddressIdentifier", "channelAddressIdentifier",
                        reader)
                // A JSON null for any flag throws here rather than defaulting to false.
                1 -> showTypingIndicators = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showTypingIndicators", "showTypingIndicators",
                        reader)
                2 -> showDeliveryReceipts = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showDeliveryReceipts", "showDeliveryReceipts",
                        reader)
                3 -> showReadReceipts = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showReadReceipts", "showReadReceipts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next hasNext or
                    // selectName call would read the value as a key.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. Required fields are validated only afterwards, so
        // the reader already sits past the object when an error is raised.
        reader.endObject()
        // Each required field is checked separately. With
        // {"channelAddressIdentifier":"c","showTypingIndicators":true}, showDeliveryReceipts is
        // the first field reported missing.
        return NetworkEmbeddedServiceMessagingChannel(
            channelAddressIdentifier = channelAddressIdentifier ?: throw
                    Util.missingProperty("channelAddressIdentifier", "channelAddressIdentifier",
                            reader),
            showTypingIndicators = showTypingIndicators ?: throw
                    Util.missingProperty("showTypingIndicators", "showTypingIndicators", reader),
            showDeliveryReceipts = showDeliveryReceipts ?: throw
                    Util.missingProperty("showDeliveryReceipts", "showDeliveryReceipts", reader),
            showReadReceipts = showReadReceipts ?: throw Util.missingProperty("showReadReceipts",
                        "showReadReceipts", reader)
        )
    }

    /**
     * The data class has no nullable fields, so a null value_ is a caller error and is not written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkEmbeddedServiceMessagingChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four fields are always written, including flags whose value is false.
        writer.beginObject()
        writer.name("channelAddressIdentifier")
        stringAdapter.toJson(writer, value_.channelAddressIdentifier)
        writer.name("showTypingIndicators")
        booleanAdapter.toJson(writer, value_.showTypingIndicators)
        writer.name("showDeliveryReceipts")
        booleanAdapter.toJson(writer, value_.showDeliveryReceipts)
        writer.name("showReadReceipts")
        booleanAdapter.toJson(writer, value_.showReadReceipts)
        writer.endObject()
    }
}
