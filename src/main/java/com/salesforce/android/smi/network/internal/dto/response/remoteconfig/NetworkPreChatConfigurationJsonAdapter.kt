/*
 * Reads and writes the pre-chat configuration JSON object with Moshi. formType goes through a
 * String adapter, and both field lists share one List adapter of NetworkPreChatField. Reading
 * keeps each property in a nullable local, so it can tell a missing key from a present one, and it
 * rejects both missing keys and explicit nulls. Writing emits all three keys in a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkPreChatConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPreChatConfiguration>() {
    /**
     * selectName returns the position of a name in this list, so the indexes matched in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formType", "formFields",
        "hiddenFormFields")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "formType")

    private val listOfNetworkPreChatFieldAdapter: JsonAdapter<List<NetworkPreChatField>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkPreChatField::class.java), emptySet(), "formFields")

    /**
     * Capacity 49 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("NetworkPreChatConfiguration").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkPreChatConfiguration {
        var formType: String? = null
        var formFields: List<NetworkPreChatField>? = null
        var hiddenFormFields: List<NetworkPreChatField>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped and a repeated key keeps its last value; e.g.
            // {"formType":"x","formFields":[],"hiddenFormFields":[],"extra":1} yields two empty
            // lists and ignores extra.
            when (reader.selectName(options)) {
                0 -> formType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formType",
                    "formType", reader)
                1 -> formFields = listOfNetworkPreChatFieldAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("formFields", "formFields", reader)
                2 -> hiddenFormFields = listOfNetworkPreChatFieldAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hiddenFormFields", "hiddenFormFields", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object has been consumed, so an absent key is
        // reported at the end; empty lists pass.
        return NetworkPreChatConfiguration(
            formType = formType ?: throw Util.missingProperty("formType", "formType", reader),
            formFields = formFields ?: throw Util.missingProperty("formFields", "formFields", reader),
            hiddenFormFields = hiddenFormFields ?: throw Util.missingProperty("hiddenFormFields",
                "hiddenFormFields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPreChatConfiguration?) {
        if (value_ == null) {
            // Null values are rejected here; a nullSafe wrapper is needed to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formType")
        stringAdapter.toJson(writer, value_.formType)
        writer.name("formFields")
        listOfNetworkPreChatFieldAdapter.toJson(writer, value_.formFields)
        writer.name("hiddenFormFields")
        listOfNetworkPreChatFieldAdapter.toJson(writer, value_.hiddenFormFields)
        writer.endObject()
    }
}
