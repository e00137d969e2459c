/*
 * Teaches Moshi the server's JSON forms for UUID, Instant, Duration, RetentionPolicy and
 * LogoutUser. Moshi asks the factory for an adapter for each type it meets; create matches the raw
 * type and returns one of the nested singleton adapters wrapped by nullSafe, or null so Moshi
 * falls through to its other factories and built-in adapters. The companion builds the shared
 * Moshi with this factory added. The adapters hold no state, so one instance of each serves every
 * reader and writer.
 */
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.time.Duration
import java.time.Instant
import java.util.UUID
import stasis.client_android.lib.model.server.commands.LogoutUser
import stasis.client_android.lib.model.server.datasets.RetentionPolicy

/**
 * The adapters for the types of the server's JSON that Moshi has none for: UUID and Instant as
 * strings, Duration as whole seconds, the retention policy and the logout-user parameters. Every
 * model with its own generated adapter is found by Moshi itself. kind tells the app's factories
 * apart; every kind gets the same adapters.
 */
class AdapterFactory(val kind: Int) : JsonAdapter.Factory {
    /**
     * A type carrying any qualifier annotation gets null here, so an adapter meant for that
     * qualifier can take it instead.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (annotations.isNotEmpty()) null
        else when (Types.getRawType(type)) {
            // nullSafe turns a JSON null into a Kotlin null and writes null values itself, so the
            // adapters' toJson only sees non-null values through this factory.
            UUID::class.java -> UuidAdapter.nullSafe()
            Instant::class.java -> InstantAdapter.nullSafe()
            Duration::class.java -> DurationAdapter.nullSafe()
            LogoutUser::class.java -> LogoutUserAdapter.nullSafe()
            else ->
                if (RetentionPolicy::class.java.isAssignableFrom(Types.getRawType(type))) RetentionPolicyAdapter.nullSafe()
                else null
        }

    object UuidAdapter : JsonAdapter<UUID>() {
        override fun fromJson(reader: JsonReader): UUID = reader.nextString().let { value ->
            try {
                UUID.fromString(value)
            } catch (e: IllegalArgumentException) {
                // The bad text and the reader's JSON path go into the error, so a malformed id is
                // reported where it occurs.
                throw JsonDataException("Invalid UUID [$value] at ${reader.path}", e)
            }
        }

        override fun toJson(writer: JsonWriter, value: UUID?) {
            writer.value(value.toString())
        }
    }

    object InstantAdapter : JsonAdapter<Instant>() {
        override fun fromJson(reader: JsonReader): Instant = reader.nextString().let { value ->
            try {
                // Expects ISO-8601 instant text in UTC with a trailing Z, the same form that
                // toString writes back.
                Instant.parse(value)
            } catch (e: java.time.format.DateTimeParseException) {
                throw JsonDataException("Invalid instant [$value] at ${reader.path}", e)
            }
        }

        override fun toJson(writer: JsonWriter, value: Instant?) {
            writer.value(value.toString())
        }
    }

    object DurationAdapter : JsonAdapter<Duration>() {
        /**
         * The number counts whole seconds: 90 reads as PT1M30S. Writing drops any fraction, so 1.5
         * seconds is written as 1.
         */
        override fun fromJson(reader: JsonReader): Duration = Duration.ofSeconds(reader.nextLong())

        override fun toJson(writer: JsonWriter, value: Duration?) {
            writer.value(value!!.seconds)
        }
    }

    /**
     * {"policy_type": "at-most", "versions": 3}, {"policy_type": "latest-only"} or {"policy_type": "all"}.
     */
    object RetentionPolicyAdapter : JsonAdapter<RetentionPolicy>() {
        /**
         * selectName returns each name's index in this list: 0 for policy_type, 1 for versions,
         * and -1 for anything else.
         */
        private val options = JsonReader.Options.of("policy_type", "versions")

        override fun fromJson(reader: JsonReader): RetentionPolicy {
            var policyType: String? = null
            var versions: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> policyType = reader.nextString()
                    1 -> versions = reader.nextInt()
                    -1 -> {
                        // Unknown fields are skipped, so extra fields from the server do not break
                        // reading.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // versions is needed only for at-most and is ignored for the other types. A missing
            // policy_type stays null and ends in the else branch.
            return when (policyType) {
                "at-most" -> RetentionPolicy.AtMost(
                    versions ?: throw JsonDataException("Required value 'versions' missing at ${reader.path}")
                )
                "latest-only" -> RetentionPolicy.LatestOnly
                "all" -> RetentionPolicy.All
                else -> throw JsonDataException("Unexpected policy type [$policyType] at ${reader.path}")
            }
        }

        override fun toJson(writer: JsonWriter, value: RetentionPolicy?) {
            writer.beginObject()
            when (value) {
                is RetentionPolicy.AtMost -> writer.name("policy_type").value("at-most").name("versions").value(value.versions.toLong())
                is RetentionPolicy.LatestOnly -> writer.name("policy_type").value("latest-only")
                is RetentionPolicy.All -> writer.name("policy_type").value("all")
                // A null policy is written as an empty object.
                null -> Unit
            }
            writer.endObject()
        }
    }

    /**
     * {"reason": "..."}, where the reason may be absent or null.
     */
    object LogoutUserAdapter : JsonAdapter<LogoutUser>() {
        private val options = JsonReader.Options.of("reason")

        override fun fromJson(reader: JsonReader): LogoutUser {
            var reason: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // nextString throws on a JSON null, so the token is peeked first and a null
                    // reason is read as null.
                    0 -> reason = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return LogoutUser(reason)
        }

        override fun toJson(writer: JsonWriter, value: LogoutUser?) {
            writer.beginObject().name("reason").value(value?.value).endObject()
        }
    }

    /**
     * Moshi consults added factories before its built-in adapters, so these forms win for every
     * type they match.
     */
    companion object {
        /**
         * The app's one Moshi instance for the server's JSON.
         */
        @JvmField
        val moshi: Moshi = Moshi.Builder().add(AdapterFactory(6)).build()
    }
}
