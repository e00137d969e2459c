/*
 * Converts CommandParametersAsJson to and from a JSON object whose only recognised key is
 * logout_user. When that key is present, its value goes to the normal constructor, even if that
 * value is JSON null. When the key is absent, the default-arguments constructor is looked up
 * reflectively once, cached in constructorRef, and called so that the declared default applies.
 */
package stasis.client_android.lib.model.server.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import stasis.client_android.lib.model.server.commands.LogoutUser
import java.lang.reflect.Constructor

internal class CommandAsJson_CommandParametersAsJsonJsonAdapter : JsonAdapter<CommandAsJson.CommandParametersAsJson> {
  private val options = JsonReader.Options.of("logout_user")
  private val nullableLogoutUserAdapter: JsonAdapter<LogoutUser?>

  /**
   * Volatile makes a cached constructor visible to other threads; two threads may still both do
   * the lookup, and the later write replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<CommandAsJson.CommandParametersAsJson>? = null

  constructor(moshi: Moshi) {
    nullableLogoutUserAdapter = moshi.adapter<LogoutUser?>(LogoutUser::class.java, emptySet(), "logoutUser")
  }

  override fun fromJson(reader: JsonReader): CommandAsJson.CommandParametersAsJson {
    var logoutUser: LogoutUser? = null
    // -1 while logoutUser is missing, -2 once it was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          logoutUser = nullableLogoutUserAdapter.fromJson(reader)
          // Clearing bit 0 marks the first constructor parameter as supplied.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return CommandAsJson.CommandParametersAsJson(logoutUser)
    }
    // Missing properties take their defaults through the synthetic default-arguments constructor
    val localConstructor = this.constructorRef
      ?: CommandAsJson.CommandParametersAsJson::class.java.getDeclaredConstructor(
        LogoutUser::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // Here mask0 is -1, so bit 0 is set and logoutUser, still null, is replaced by its default;
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(logoutUser, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: CommandAsJson.CommandParametersAsJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logout_user")
    // A null logoutUser is dropped from the output unless the writer has serializeNulls enabled.
    nullableLogoutUserAdapter.toJson(writer, value.logoutUser)
    writer.endObject()
  }

  /**
   * 59 is 21 for the prefix, 37 for the nested class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(59) {
    append("GeneratedJsonAdapter(").append("CommandAsJson.CommandParametersAsJson").append(')')
  }
}
