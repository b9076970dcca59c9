/*
 * Maps Message.StaticContentMessage to and from a JSON object whose content travels under the key
 * staticContent, next to id, inReplyToMessageId and channelAddressIdentifier. fromJson scans the
 * keys once, keeps the last value seen for each, and tracks the optional ones it read in the
 * bitmask mask0. That mask decides between a direct constructor call and a reflective call of the
 * defaults constructor, which is cached in constructorRef after first use. toJson is the reverse
 * path and writes all four keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Message_StaticContentMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Message.StaticContentMessage>() {
  /**
   * The order gives the index that selectName returns: 0 id, 1 inReplyToMessageId, 2
   * staticContent, 3 channelAddressIdentifier; -1 means no match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "staticContent",
      "channelAddressIdentifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

  /**
   * This adapter decodes the staticContent value into the content property; any rules on the shape
   * of that object are left to it.
   */
  private val staticContentFormatAdapter: JsonAdapter<StaticContentFormat> =
      moshi.adapter(StaticContentFormat::class.java, emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<Message.StaticContentMessage>? = null

  /**
   * The builder is sized to exactly 50 characters: 21 for the prefix, 28 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("Message.StaticContentMessage").append(')') }

  override fun fromJson(reader: JsonReader): Message.StaticContentMessage {
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: StaticContentFormat? = null
    var channelAddressIdentifier: String? = null
    // Each bit stands for a constructor parameter by position. Only bits 1 and 4, the two optional
    // strings, are ever cleared, and a bit still set tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id must be a non-null string when present; an explicit null throws unexpectedNull naming
        // both the property and the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> content = staticContentFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "staticContent", reader)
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
    // endObject runs only after every key has been consumed, so the required-field checks below
    // see the complete object.
    reader.endObject()
    // The direct call needs both optional keys, which is mask0 at 0xFFFFFFED. With neither key,
    // mask0 stays at -1 and both optional parameters take their defaults in the reflective call.
    return if (mask0 == 0xffffffed.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Message.StaticContentMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId = inReplyToMessageId,
          content = content ?: throw Util.missingProperty("content", "staticContent", reader),
          channelAddressIdentifier = channelAddressIdentifier
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Message.StaticContentMessage> = this.constructorRef ?:
          Message.StaticContentMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, StaticContentFormat::class.java, Message::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The synthetic signature takes the five declared parameters, then the mask, then a marker
      // passed as null. The Message slot is always null here and falls back to its default because
      // bit 3 is never cleared.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId,
          content ?: throw Util.missingProperty("content", "staticContent", reader),
          null,
          channelAddressIdentifier,
          mask0,
          null
      )
    }
  }

  /**
   * There is no null handling beyond the exception, so a nullable field of this type needs this
   * adapter wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Message.StaticContentMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    // A null inReplyToMessageId is passed to the writer as a null value instead of being skipped
    // here; whether it appears in the output depends on the writer's own settings.
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("staticContent")
    staticContentFormatAdapter.toJson(writer, value_.content)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.endObject()
  }
}
