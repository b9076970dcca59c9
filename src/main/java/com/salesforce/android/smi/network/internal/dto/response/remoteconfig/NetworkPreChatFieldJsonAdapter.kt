/*
 * Converts one pre-chat field JSON object to and from NetworkPreChatField with Moshi. Two shared
 * adapters serve two properties each: the String adapter reads name and type, and the Int adapter
 * reads order and maxLength. required and labels each have their own adapter. Every property is
 * required and non-null: reading fails at once on an explicit null and, after the object ends, on
 * an absent key.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkPreChatFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPreChatField>() {
    /**
     * Index order here drives the branches in fromJson, from 0 for name through 5 for labels.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "order", "type",
        "required", "maxLength", "labels")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * Shared by order and maxLength, although it was created for order.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "order")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "required")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "labels")

    /**
     * Capacity 41 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkPreChatField").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkPreChatField {
        var name: String? = null
        var order: Int? = null
        var type: String? = null
        var required: Boolean? = null
        var maxLength: Int? = null
        var labels: Map<String, String>? = null
        reader.beginObject()
        // Keys may arrive in any order; unknown ones are skipped and a repeated key keeps the last
        // value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                    "order", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                3 -> required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
                    "required", reader)
                4 -> maxLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLength",
                    "maxLength", reader)
                5 -> labels = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("labels", "labels", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six values must have been seen, e.g. an object lacking maxLength fails here even if
        // the other five are valid; an empty labels map is accepted.
        return NetworkPreChatField(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            required = required ?: throw Util.missingProperty("required", "required", reader),
            maxLength = maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader),
            labels = labels ?: throw Util.missingProperty("labels", "labels", reader)
        )
    }

    /**
     * Writes all six keys in declaration order; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkPreChatField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("maxLength")
        intAdapter.toJson(writer, value_.maxLength)
        writer.name("labels")
        mapOfStringStringAdapter.toJson(writer, value_.labels)
        writer.endObject()
    }
}
