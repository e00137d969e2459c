/*
 * Checks two configuration paths. DispatchTask built with 3 reads authentication, core and
 * discovery settings from SharedPreferences into a Triple of configs, and returns null when a
 * required key is missing. ServiceGroup builds one name out of its api, core and discovery
 * services.
 */
package app.state

import android.content.SharedPreferences
import app.config.AuthConfig
import app.config.CoreConfig
import app.config.DiscoveryConfig
import app.endpoints.GrpcEndpoint
import app.services.ApiService
import app.services.CoreService
import app.services.DiscoveryService
import app.services.ServiceGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences: SharedPreferences = context.getSharedPreferences("settings", 0)

    /**
     * Writes every value the expected configs hold; commit applies it synchronously, before
     * compute reads it.
     */
    private fun fill() = preferences.edit()
        .putString("authentication_token_endpoint", "http://localhost/token")
        .putString("authentication_client_id", "client")
        .putString("authentication_client_secret", "secret")
        .putString("authentication_scope_api", "api")
        .putString("authentication_scope_core", "core")
        .putString("server_core_address", "localhost:9090")
        .putString("server_core_node_id", "node")
        .putString("server_api_url", "http://localhost:8080")
        .putString("server_api_user", "user")
        .putString("server_api_user_salt", "salt")
        .putString("server_api_device", "device")
        .putString("general_saved_username", "someone")
        .commit()

    @Test
    fun configsReadBackFromPreferences() {
        fill()
        assertEquals(
            Triple(
                AuthConfig("http://localhost/token", "client", "secret", "api", "core"),
                CoreConfig("localhost:9090", "node"),
                DiscoveryConfig("http://localhost:8080", "user", "salt", "device"),
            ),
            DispatchTask(3, preferences).compute(),
        )
        // Removing a single core key turns the whole result into null instead of a partial triple.
        preferences.edit().remove("server_core_node_id").commit()
        assertNull(DispatchTask(3, preferences).compute())
    }

    @Test
    fun serviceNamesAreJoinedForASetOfServers() {
        val group = ServiceGroup(
            ApiService("http://localhost:8080"),
            CoreService(GrpcEndpoint("localhost", 9090)),
            DiscoveryService("http://localhost:8081"),
        )
        // Each service renders as a kind, a double underscore and its address, and the entries are
        // joined by semicolons in the order given; the core entry shows the gRPC endpoint's host
        // and port.
        assertEquals("api__http://localhost:8080;core_grpc__localhost:9090;discovery__http://localhost:8081", group.nameLazy.value)
    }
}
