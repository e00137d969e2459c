/*
 * Mirrors a command's JSON form; toCommand copies sequenceId and source unchanged and converts the
 * target, parameters and creation time into the types Command takes.
 */
package stasis.client_android.lib.model.server.api.responses

import com.squareup.moshi.JsonClass
import stasis.client_android.lib.model.server.commands.LogoutUser
import app.dataset.Uuid
import stasis.client_android.lib.model.server.commands.Command
import stasis.client_android.lib.model.server.commands.CommandParameters
import java.time.Instant
import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class CommandAsJson(
    val sequenceId: Long,
    val source: String,
    val target: UUID?,
    val parameters: CommandParametersAsJson,
    val created: Instant
) {

    /**
     * A null target stays null; otherwise Uuid is built from the UUID's two 64-bit halves, most
     * significant first. created loses any sub-millisecond part, so an Instant 1.5 seconds after
     * the epoch becomes 1500.
     */
    fun toCommand(): Command = Command(
        sequenceId = sequenceId,
        source = source,
        target = target?.let {
          Uuid(
              it.mostSignificantBits,
              it.leastSignificantBits
          )
        },
        parameters = CommandParameters(
            logoutUser = parameters.logoutUser
        ),
        created = created.toEpochMilli()
    )

    @JsonClass(generateAdapter = true)
    data class CommandParametersAsJson(
        val logoutUser: LogoutUser? = null
    )

}
