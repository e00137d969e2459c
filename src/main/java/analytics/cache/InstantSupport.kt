/*
 * Lets Gson write an Instant as a plain JSON string holding its ISO-8601 text and read it back
 * from that text.
 */
package analytics.cache

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant

/** Gson's form of an Instant: its ISO-8601 text. */
class InstantSupport : JsonSerializer<Instant>, JsonDeserializer<Instant> {
    override fun serialize(src: Instant, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.toString())

    /**
     * Instant.parse throws DateTimeParseException on text that is not an ISO-8601 instant, and
     * asString fails on an element that is not a primitive.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Instant =
        Instant.parse(json.asString)
}
