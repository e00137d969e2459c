/*
 * Runs two roles of RequestState against real collaborators. The first is a credential update
 * through a local BackupServer, which must leave the device secret readable only under the new
 * salt and password. The second is an analytics sender that stores a result event in an
 * AnalyticsCache once its looper runs. Both tests read back what the code wrote through the same
 * preferences file.
 */
package app.model

import analytics.cache.AnalyticsCache
import android.content.Context
import android.os.Looper
import app.config.DiscoveryConfig
import app.store.Success
import backupserver.BackupServer
import com.squareup.moshi.Moshi
import devicesecret.DeviceSecretManager
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry
import storage.requests.StorageRemote
import storage.requests.StorageService
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RequestStateTest {
    /**
     * Shared by the secret manager, the request state and the analytics cache, so the assertions
     * can read back what the code wrote.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun credentialUpdateReencryptsTheDeviceSecretUnderTheNewSaltAndPassword() {
        val user = UUID.randomUUID()
        val device = UUID.randomUUID()
        // commit writes synchronously, so the setting is in place before the secret is stored.
        prefs.edit().putInt("secrets_derivation_encryption_iterations", 1000).commit()
        val secret = "the device secret".encodeUtf8()
        // Stores the secret under the original salt and password; the login below has to move it
        // to the new pair.
        runBlocking { DeviceSecretManager.storeDeviceSecret(user, "salt", "pw".toCharArray(), device, secret, prefs) }

        // The first map registers the client id and secret that the basic-auth token request below
        // presents.
        val server = BackupServer(mapOf("app" to "secret"), mapOf())
        val url = server.start()
        try {
            val client = OkHttpClient()
            // Client-credentials grant; the access token in the JSON response authorizes both the
            // storage remote and the service.
            val tokenRequest = Request.Builder().url("$url/oauth/token").header("Authorization", Credentials.basic("app", "secret"))
                .post(FormBody.Builder().add("grant_type", "client_credentials").build()).build()
            val token = client.newCall(tokenRequest).execute().use {
                (Moshi.Builder().build().adapter(Any::class.java).fromJson(it.body.string()) as Map<*, *>)["access_token"] as String
            }
            // The last lambda fails if it is invoked, so the credential update must complete
            // without it.
            val remote = StorageRemote(url, device, client, { token }, StorageService(url, client) { token }) { _, _ -> error("unused") }
            val updater = RequestState(DiscoveryConfig(url, user.toString(), "salt", device.toString()), prefs)

            // Current password pw, new password new, and new salt salt2.
            val result = runBlocking { updater.login(remote, "pw".toCharArray(), "new".toCharArray(), "salt2") }

            assertTrue(result is Success)
            // Recovery under the new salt and password must yield the original secret bytes, and
            // the old pair must no longer recover it.
            val recovered = runBlocking { DeviceSecretManager.recoverDeviceSecret(user, "salt2", "new".toCharArray(), device, prefs) }
            assertEquals(secret, (recovered as Success).value.secret)
            assertTrue(runBlocking { DeviceSecretManager.recoverDeviceSecret(user, "salt", "pw".toCharArray(), device, prefs) } !is Success)
        } finally {
            server.stop()
        }
    }

    @Test
    fun analyticsSenderDeliversAPostedEventOnItsLooper() {
        // Its lambda throws if called, so the test passes only if recording the event never
        // invokes it.
        val store = AnalyticsCache(prefs) { error("not sent") }
        val sender = RequestState(Looper.getMainLooper(), Duration.ofSeconds(30), Duration.ofMinutes(5), store)

        sender.sendResult(Success(Unit), "login")
        // Drains the main looper so the work posted by sendResult runs before the cache is read.
        shadowOf(Looper.getMainLooper()).idle()

        val expected = listOf(AnalyticsEntry.Event(0, "login{result=success}"))
        // Read through a new cache instance over the same preferences, so the event must have been
        // written there and not just kept in the first instance.
        assertEquals(expected, (AnalyticsCache(prefs) { error("not sent") }.load() as Success).value!!.events)
    }
}
