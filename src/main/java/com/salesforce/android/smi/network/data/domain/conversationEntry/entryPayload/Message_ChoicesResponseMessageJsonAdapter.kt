/*
 * Reads and writes Message.ChoicesResponseMessage as a JSON object keyed id, inReplyToMessageId,
 * choicesResponse and channelAddressIdentifier, where the Kotlin property content is stored under
 * choicesResponse. During fromJson, each recognised key is decoded by a child adapter, and mask0
 * records which optional constructor parameters were supplied. A full mask leads to a plain
 * constructor call. A partial mask leads to a reflective call of the synthetic defaults
 * constructor, which is looked up once and kept in constructorRef. toJson emits every key in the
 * same order on each call.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Message_ChoicesResponseMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Message.ChoicesResponseMessage>() {
  /**
   * The positions in this list are the numbers the when block tests, so adding or reordering a key
   * means changing both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "choicesResponse",
      "channelAddressIdentifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One adapter instance serves both optional string fields, inReplyToMessageId and
   * channelAddressIdentifier.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

  private val choicesResponseFormatAdapter: JsonAdapter<ChoicesResponseFormat> =
      moshi.adapter(ChoicesResponseFormat::class.java, emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<Message.ChoicesResponseMessage>? = null

  /**
   * 52 matches the built string exactly: 21 characters for the prefix, 30 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("Message.ChoicesResponseMessage").append(')') }

  override fun fromJson(reader: JsonReader): Message.ChoicesResponseMessage {
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: ChoicesResponseFormat? = null
    var channelAddressIdentifier: String? = null
    // Starting from -1, reading inReplyToMessageId clears bit 1 and reading
    // channelAddressIdentifier clears bit 4. The required fields never touch the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        // A null under choicesResponse is rejected at once. A missing choicesResponse key is
        // reported only when the object is built, through missingProperty.
        2 -> content = choicesResponseFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "choicesResponse", reader)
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
    // 0xffffffed is -1 with bits 1 and 4 cleared, so the direct call runs only when both optional
    // keys were seen. For example, JSON without inReplyToMessageId leaves bit 1 set, giving
    // 0xFFFFFFEF and the reflective path.
    return if (mask0 == 0xffffffed.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Message.ChoicesResponseMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId = inReplyToMessageId,
          content = content ?: throw Util.missingProperty("content", "choicesResponse", reader),
          channelAddressIdentifier = channelAddressIdentifier
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Message.ChoicesResponseMessage> = this.constructorRef ?:
          Message.ChoicesResponseMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ChoicesResponseFormat::class.java, Message::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the declared parameter order, with mask0 and the marker appended. Any
      // parameter whose bit is still set, including the Message slot passed as null, takes its
      // default instead of the value given here.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId,
          content ?: throw Util.missingProperty("content", "choicesResponse", reader),
          null,
          channelAddressIdentifier,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Message.ChoicesResponseMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("choicesResponse")
    choicesResponseFormatAdapter.toJson(writer, value_.content)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.endObject()
  }
}
