package app.datasets

import app.config.AuthConfig
import app.config.CoreConfig
import app.config.DiscoveryConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecretPreferencesTest {
    @Test
    fun configsReadBackFromPreferencesAndAMissingKeyReadsAsNull() {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)
        preferences.edit()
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
            .commit()
        assertEquals(AuthConfig("http://localhost/token", "client", "secret", "api", "core"), SecretPreferences.readAuth(preferences))
        assertEquals(CoreConfig("localhost:9090", "node"), SecretPreferences.readCore(preferences))
        assertEquals(DiscoveryConfig("http://localhost:8080", "user", "salt", "device"), SecretPreferences.readDiscovery(preferences))
        preferences.edit().remove("server_core_node_id").commit()
        assertNull(SecretPreferences.readCore(preferences))
    }
}
