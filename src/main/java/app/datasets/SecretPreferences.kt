package app.datasets

import android.content.SharedPreferences
import app.config.AuthConfig
import app.config.CoreConfig
import app.config.DiscoveryConfig

/** Reads the client's configs from its preferences; a config with any key missing reads as null. */
object SecretPreferences {
    @JvmStatic
    fun readAuth(preferences: SharedPreferences): AuthConfig? = preferences.read(
        "authentication_token_endpoint", "authentication_client_id", "authentication_client_secret",
        "authentication_scope_api", "authentication_scope_core",
    )?.let { (endpoint, id, secret, api, core) -> AuthConfig(endpoint, id, secret, api, core) }

    @JvmStatic
    fun readCore(preferences: SharedPreferences): CoreConfig? =
        preferences.read("server_core_address", "server_core_node_id")?.let { (address, node) -> CoreConfig(address, node) }

    @JvmStatic
    fun readDiscovery(preferences: SharedPreferences): DiscoveryConfig? =
        preferences.read("server_api_url", "server_api_user", "server_api_user_salt", "server_api_device")
            ?.let { (url, user, salt, device) -> DiscoveryConfig(url, user, salt, device) }

    private fun SharedPreferences.read(vararg keys: String): List<String>? =
        keys.map { getString(it, null) ?: return null }
}
