/*
 * Converts NetworkEmbeddedServiceConfig to and from JSON with Moshi's streaming reader and writer.
 * Two child adapters are resolved from the Moshi instance at construction and reused on every
 * call: one string adapter for both string fields and one list adapter for the forms. fromJson
 * collects each property into a nullable local while it scans the object, then builds the data
 * class only after endObject. A property that is null or absent fails with a JsonDataException.
 * toJson writes the three properties back in a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkEmbeddedServiceConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkEmbeddedServiceConfig>() {
    /**
     * The order of these names sets the indexes that selectName returns in fromJson, so a
     * reordering here must also reorder the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deploymentType",
        "forms")

    /**
     * The single String adapter serves both "name" and "deploymentType".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * Parameterized as List<NetworkPreChatConfiguration>, so each element is parsed by whatever
     * adapter Moshi supplies for that element type.
     */
    private val listOfNetworkPreChatConfigurationAdapter:
            JsonAdapter<List<NetworkPreChatConfiguration>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkPreChatConfiguration::class.java), emptySet(), "forms")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("NetworkEmbeddedServiceConfig").append(')')
        }

    /**
     * A duplicate key overwrites the earlier value, because each branch simply reassigns its
     * local.
     */
    override fun fromJson(reader: JsonReader): NetworkEmbeddedServiceConfig {
        var name: String? = null
        var deploymentType: String? = null
        var forms: List<NetworkPreChatConfiguration>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 to 2 for a known key and -1 for any other key. For example, in
            // {"name":"a","deploymentType":"b","forms":[],"x":1} the key "x" falls to -1.
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately here, while a key that never appears is
                // reported only after the loop.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> deploymentType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deploymentType", "deploymentType", reader)
                2 -> forms = listOfNetworkPreChatConfigurationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("forms", "forms", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so unknown fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property still null at this point never appeared in the object, so missingProperty
        // reports it.
        return NetworkEmbeddedServiceConfig(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            deploymentType = deploymentType ?: throw
                    Util.missingProperty("deploymentType", "deploymentType", reader),
            forms = forms ?: throw Util.missingProperty("forms", "forms", reader)
        )
    }

    /**
     * A null value is rejected rather than written, so nullable fields must use the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkEmbeddedServiceConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field names are written as literals, and their order does not affect how fromJson reads
        // them back.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("deploymentType")
        stringAdapter.toJson(writer, value_.deploymentType)
        writer.name("forms")
        listOfNetworkPreChatConfigurationAdapter.toJson(writer, value_.forms)
        writer.endObject()
    }
}
