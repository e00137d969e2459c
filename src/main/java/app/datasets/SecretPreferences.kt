/*
 * Stores the client's connection and secret settings in SharedPreferences and reads three config
 * objects back from them. store writes every bootstrap value in one commit and clears the
 * first-run flag along with them. Each reader goes through read, which yields null as soon as one
 * key is missing, so a config is built only when all of its keys are present.
 */
package app.datasets

import android.content.SharedPreferences
import app.config.AuthConfig
import app.config.CoreConfig
import app.config.DiscoveryConfig
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters

/**
 * Reads the client's configs from its preferences (a config with any key missing reads as null), and
 * stores a device's bootstrap parameters as them.
 */
object SecretPreferences {
    /**
     * These are the same five keys that store writes from auth. Kotlin lists can be destructured
     * into at most five parts, and this uses exactly five.
     */
    @JvmStatic
    fun readAuth(preferences: SharedPreferences): AuthConfig? = preferences.read(
        "authentication_token_endpoint", "authentication_client_id", "authentication_client_secret",
        "authentication_scope_api", "authentication_scope_core",
    )?.let { (endpoint, id, secret, api, core) -> AuthConfig(endpoint, id, secret, api, core) }

    /**
     * If "server_core_node_id" is missing, this returns null even when the address is stored.
     */
    @JvmStatic
    fun readCore(preferences: SharedPreferences): CoreConfig? =
        preferences.read("server_core_address", "server_core_node_id")?.let { (address, node) -> CoreConfig(address, node) }

    /**
     * The user and device were written as strings by store, so they stay strings here.
     */
    @JvmStatic
    fun readDiscovery(preferences: SharedPreferences): DiscoveryConfig? =
        preferences.read("server_api_url", "server_api_user", "server_api_user_salt", "server_api_device")
            ?.let { (url, user, salt, device) -> DiscoveryConfig(url, user, salt, device) }

    /** Stores the bootstrap [parameters] and the user's [username] as the configuration; the first run is then over. */
    @JvmStatic
    fun store(preferences: SharedPreferences, parameters: DeviceBootstrapParameters, username: String) {
        // This destructuring is by position, so it depends on the order of
        // DeviceBootstrapParameters' components. Reordering them would bind these names to
        // different fields.
        val (auth, api, core, secrets) = parameters
        val (encryption, authentication) = secrets.derivation
        // commit writes synchronously, so reads that follow it see the new values, including
        // general_is_first_run set to false.
        preferences.edit()
            .putString("authentication_token_endpoint", auth.tokenEndpoint)
            .putString("authentication_client_id", auth.clientId)
            .putString("authentication_client_secret", auth.clientSecret)
            .putString("authentication_scope_api", auth.scopes.api)
            .putString("authentication_scope_core", auth.scopes.core)
            .putString("server_api_url", api.url)
            .putString("server_api_user", api.user.toString())
            .putString("server_api_user_salt", api.userSalt)
            .putString("server_api_device", api.device.toString())
            .putString("server_core_address", core.address)
            .putString("server_core_node_id", core.nodeId.toString())
            .putInt("secrets_derivation_encryption_secrets_size", encryption.secretSize)
            .putInt("secrets_derivation_encryption_iterations", encryption.iterations)
            .putString("secrets_derivation_encryption_salt_prefix", encryption.saltPrefix)
            .putBoolean("secrets_derivation_authentication_enabled", authentication.enabled)
            .putInt("secrets_derivation_authentication_secrets_size", authentication.secretSize)
            .putInt("secrets_derivation_authentication_iterations", authentication.iterations)
            .putString("secrets_derivation_authentication_salt_prefix", authentication.saltPrefix)
            .putInt("secrets_encryption_file_key_size", secrets.encryption.file.keySize)
            .putInt("secrets_encryption_metadata_key_size", secrets.encryption.metadata.keySize)
            .putInt("secrets_encryption_device_secret_key_size", secrets.encryption.deviceSecret.keySize)
            .putString("general_saved_username", username)
            .putBoolean("general_is_first_run", false)
            .commit()
    }

    /**
     * The return null inside map leaves read itself, because map is inline. The first key with no
     * stored string ends the read.
     */
    private fun SharedPreferences.read(vararg keys: String): List<String>? =
        keys.map { getString(it, null) ?: return null }
}
