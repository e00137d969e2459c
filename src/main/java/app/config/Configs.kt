package app.config

import android.content.SharedPreferences

/** The client's credentials at the identity provider and the scopes it asks for. */
data class AuthConfig(
    @JvmField val tokenEndpoint: String,
    @JvmField val clientId: String,
    @JvmField val clientSecret: String,
    @JvmField val scopeApi: String,
    @JvmField val scopeCore: String,
)

/** The core (storage node) that the client pushes crates to and pulls them from. */
data class CoreConfig(@JvmField val address: String, @JvmField val nodeId: String)

/** The server API that the client discovers its services through, and its user and device there. */
data class DiscoveryConfig(
    @JvmField val apiUrl: String,
    @JvmField val user: String,
    @JvmField val userSalt: String,
    @JvmField val device: String,
)

/** The app's configuration: where its settings are kept. */
class AppConfig(@JvmField val settings: Settings) {
    class Settings(@JvmField val preferences: SharedPreferences)
}
