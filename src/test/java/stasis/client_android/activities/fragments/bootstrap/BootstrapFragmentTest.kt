/*
 * Walks a freshly started app through its bootstrap screens against an in-process backup server
 * and checks what the app stores. sendCode starts the activity and submits the server URL and a
 * code; definition first creates a dataset definition on the server over its HTTP API. After a
 * valid code the test enters a username and password, then checks the home list and the persisted
 * configuration, credentials and device secret; after a wrong code it checks the shown refusal and
 * an empty store.
 */
package stasis.client_android.activities.fragments.bootstrap

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.core.OAuthClient
import app.core.PasswordGrant
import app.services.ClientServices
import app.state.DispatchTask
import backupserver.BackupServer
import com.google.android.material.textfield.TextInputLayout
import config.ConfigStore
import java.time.Duration
import java.util.UUID
import json.AdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stasis.client.android.R
import stasis.client_android.activities.MainActivity
import stasis.client_android.activities.fragments.HomeFragment
import stasis.client_android.lib.model.server.api.requests.CreateDatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetDefinition.Retention
import stasis.client_android.lib.model.server.datasets.RetentionPolicy
import stasis.client_android.lib.security.AccessTokenResponse
import testing.ConfiguredServer.Companion.idleUntil

@RunWith(RobolectricTestRunner::class)
class BootstrapFragmentTest {
    /**
     * The server knows one OAuth client and one user; definition signs in with both, and the
     * bootstrap screens are given the same user.
     */
    private val server = BackupServer(mapOf("client" to "secret"), mapOf("user" to "password"))
    /**
     * Started at construction, so each test gets its own server and base URL, and stop shuts it
     * down afterwards.
     */
    private val url = server.start()
    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

    private fun tap(id: Int) = activity.findViewById<View>(id).performClick()

    private fun type(id: Int, text: String) = activity.findViewById<TextInputLayout>(id).editText!!.setText(text)

    /** Starts the app with no configuration, and sends [code] to the stand-in from the bootstrap screens. */
    private fun sendCode(code: String) {
        // Built here rather than at construction so definition can create server data before the
        // app starts.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(R.id.bootstrap_intro_next_button)
        type(R.id.bootstrap_provide_server, url)
        tap(R.id.bootstrap_provide_server_next_button)
        type(R.id.bootstrap_provide_code, code)
        tap(R.id.bootstrap_provide_code_finish_button)
    }

    /** A definition of the user's on the stand-in, as another of the user's devices makes it. */
    private fun definition(info: String) = runBlocking {
        // A password grant for the user with the api scope yields the bearer token the definitions
        // endpoint needs; the cast fails if the reply is not a token.
        val token = OAuthClient("$url/oauth/token", "client", "secret").requestToken("api", PasswordGrant("user", "password")).get() as AccessTokenResponse
        val retention = Retention(RetentionPolicy.All, Duration.ofDays(1))
        val body = AdapterFactory.moshi.adapter(CreateDatasetDefinition::class.java)
            .toJson(CreateDatasetDefinition(info, UUID.randomUUID(), 1, retention, retention))
        val request = Request.Builder().url("$url/v1/datasets/definitions/own").header("Authorization", "Bearer ${token.accessToken}")
        OkHttpClient().newCall(request.post(body.toRequestBody()).build()).execute().close()
    }

    @Test
    fun thePrintedCodeStoresTheConfigurationAndTheSecretAndHomeListsTheServersDefinitions() {
        definition("docs")
        sendCode(server.code)
        // Waits for the username screen, which follows an accepted code.
        idleUntil { activity.findViewById<View>(R.id.bootstrap_provide_username) != null }
        type(R.id.bootstrap_provide_username, "user")
        tap(R.id.bootstrap_provide_username_next_button)
        type(R.id.bootstrap_provide_password, "password")
        type(R.id.bootstrap_provide_password_verify, "password")
        tap(R.id.bootstrap_provide_password_finish_button)

        // After the password screen the app switches to its navigation host, whose primary
        // fragment is expected to be the home screen.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) is NavHostFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Home loads definitions asynchronously, so the test waits for the single one created
        // before bootstrap.
        idleUntil { home.definitions.value?.size == 1 }
        assertEquals("docs", home.definitions.value!!.single().info)

        val prefs = ConfigStore.load(activity)
        assertNotNull(DispatchTask(3, prefs).compute())
        assertEquals("user", prefs.getString("general_saved_username", null))
        assertEquals("password", ClientServices.credentials(prefs).prefs.getString("digested_user_password", null))
        // Only the presence of the encrypted device secret is checked, not its contents.
        assertNotNull(prefs.getString("secrets_encrypted_device_secret", null))
        // The services open the stored device secret with the saved credentials.
        assertEquals(prefs.getString("server_api_device", null), ClientServices.current()!!.deviceSecret.device.toString())
    }

    @Test
    fun aWrongCodeShowsTheServersRefusalAndStoresNothing() {
        sendCode("wrong")
        val code = activity.findViewById<TextInputLayout>(R.id.bootstrap_provide_code)
        idleUntil { code.error != null }
        // The server's 403 reply appears as the code field's error, and the configuration store
        // stays empty.
        assertEquals("Server responded with [403 - Forbidden]", code.error.toString())
        assertEquals(emptyMap<String, Any>(), ConfigStore.load(activity).all)
    }
}
