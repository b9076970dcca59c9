/*
 * Converts Message.ChoicesMessage to and from a JSON object with the keys id, inReplyToMessageId,
 * choices and channelAddressIdentifier. fromJson matches each key through options, hands the value
 * to a child adapter, and records in mask0 which optional fields it read. If both optional fields
 * were read, it calls the constructor directly. Otherwise it calls the defaults constructor by
 * reflection and caches that constructor in constructorRef. toJson writes the four keys in a fixed
 * order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Message_ChoicesMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Message.ChoicesMessage>() {
  /**
   * selectName returns a position in this list, so the order must match the when branches: 0 id, 1
   * inReplyToMessageId, 2 choices, 3 channelAddressIdentifier.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "choices",
      "channelAddressIdentifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

  private val choicesFormatAdapter: JsonAdapter<ChoicesFormat> =
      moshi.adapter(ChoicesFormat::class.java, emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<Message.ChoicesMessage>? = null

  /**
   * The capacity of 44 equals the length of the result: 21 characters of prefix, 22 of type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("Message.ChoicesMessage").append(')') }

  override fun fromJson(reader: JsonReader): Message.ChoicesMessage {
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: ChoicesFormat? = null
    var channelAddressIdentifier: String? = null
    // mask0 starts with every bit set. A cleared bit marks an optional constructor parameter that
    // was read: bit 1 is inReplyToMessageId and bit 4 is channelAddressIdentifier.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An id that is present but null fails here with unexpectedNull, while an id that is
        // absent fails after the loop with missingProperty. If a key repeats, the later value
        // overwrites the earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> content = choicesFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "choices", reader)
        3 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 and 4 of -1 gives 0xFFFFFFED, so equality means both optional keys were
    // read. If channelAddressIdentifier is absent, mask0 stays at 0xFFFFFFFD and the reflective
    // branch runs.
    return if (mask0 == 0xffffffed.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Message.ChoicesMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId = inReplyToMessageId,
          content = content ?: throw Util.missingProperty("content", "choices", reader),
          channelAddressIdentifier = channelAddressIdentifier
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Message.ChoicesMessage> = this.constructorRef ?:
          Message.ChoicesMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ChoicesFormat::class.java, Message::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Wherever mask0 still has a parameter's bit set, the synthetic constructor uses that
      // parameter's default in place of the argument passed. Bit 3, for the Message slot filled
      // with null, is never cleared. The last null fills the marker slot.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId,
          content ?: throw Util.missingProperty("content", "choices", reader),
          null,
          channelAddressIdentifier,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Message.ChoicesMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("choices")
    choicesFormatAdapter.toJson(writer, value_.content)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.endObject()
  }
}
