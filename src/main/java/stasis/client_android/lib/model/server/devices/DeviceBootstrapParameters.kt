/*
 * Describes, as nested data classes, the settings a device receives when it is bootstrapped, and
 * marks each one for Moshi adapter generation. The tree has four branches: authentication with its
 * scopes, the API server, the core server, and secrets. Secrets splits into key-derivation
 * settings and encryption key sizes. The parent adapters ask Moshi for the adapter of each child
 * class, so the JSON nests the same way the classes do.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * What the server hands a device being bootstrapped: the same groups as the app's authentication_*,
 * server_api_*, server_core_* and secrets_* settings.
 */
@JsonClass(generateAdapter = true)
data class DeviceBootstrapParameters(
    val authentication: Authentication,
    val serverApi: ServerApi,
    val serverCore: ServerCore,
    val secrets: SecretsConfig
) {
    /**
     * This is a different class from SecretsConfig.Derivation.Authentication, even though both
     * share the simple name Authentication.
     */
    @JsonClass(generateAdapter = true)
    data class Authentication(
        val tokenEndpoint: String,
        val clientId: String,
        val clientSecret: String,
        val scopes: Scopes
    )

    @JsonClass(generateAdapter = true)
    data class Scopes(
        val api: String,
        val core: String
    )

    /**
     * user and device are UUIDs, while userSalt is kept as a plain string.
     */
    @JsonClass(generateAdapter = true)
    data class ServerApi(
        val url: String,
        val user: UUID,
        val userSalt: String,
        val device: UUID
    )

    @JsonClass(generateAdapter = true)
    data class ServerCore(
        val address: String,
        val nodeId: UUID
    )

    @JsonClass(generateAdapter = true)
    data class SecretsConfig(
        val derivation: Derivation,
        val encryption: Encryption
    ) {
        /**
         * Derivation.Authentication holds the same three fields as Derivation.Encryption, plus the
         * enabled flag.
         */
        @JsonClass(generateAdapter = true)
        data class Derivation(
            val encryption: Encryption,
            val authentication: Authentication
        ) {
            @JsonClass(generateAdapter = true)
            data class Encryption(
                val secretSize: Int,
                val iterations: Int,
                val saltPrefix: String
            )

            @JsonClass(generateAdapter = true)
            data class Authentication(
                val enabled: Boolean,
                val secretSize: Int,
                val iterations: Int,
                val saltPrefix: String
            )
        }

        /**
         * file and metadata share the KeySize type; deviceSecret also carries an IV size.
         */
        @JsonClass(generateAdapter = true)
        data class Encryption(
            val file: KeySize,
            val metadata: KeySize,
            val deviceSecret: DeviceSecret
        ) {
            @JsonClass(generateAdapter = true)
            data class KeySize(
                val keySize: Int
            )

            @JsonClass(generateAdapter = true)
            data class DeviceSecret(
                val keySize: Int,
                val ivSize: Int
            )
        }
    }
}
