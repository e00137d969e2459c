package testing

import android.app.Application
import android.os.Looper
import app.core.CoroutineBlock
import app.metadata.DatasetMetadata
import app.services.ClientServices
import backupserver.BackupServer
import config.ConfigStore
import devicesecret.DeviceSecretManager
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okio.Buffer
import okio.ByteString
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stasis.client_android.lib.model.core.Manifest
import stasis.client_android.lib.model.server.api.requests.CreateDatasetDefinition
import stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry
import stasis.client_android.lib.model.server.datasets.DatasetDefinition.Retention
import stasis.client_android.lib.model.server.datasets.RetentionPolicy

/**
 * The backup-server stand-in with one user, and its configuration in the app's preferences as a
 * bootstrap stores it (the configuration keys, the saved user name, the password digest and the
 * encrypted device secret).
 */
class ConfiguredServer(private val app: Application = RuntimeEnvironment.getApplication()) {
    val server = BackupServer(mapOf("client" to "secret"), mapOf("user" to DIGEST))
    val url: String = server.start()
    val user: UUID = UUID.randomUUID()
    val device: UUID = UUID.randomUUID()

    init {
        val prefs = ConfigStore.load(app)
        prefs.edit()
            .putString("authentication_token_endpoint", "$url/oauth/token")
            .putString("authentication_client_id", "client")
            .putString("authentication_client_secret", "secret")
            .putString("authentication_scope_api", "api")
            .putString("authentication_scope_core", "core")
            .putString("server_api_url", url)
            .putString("server_api_user", user.toString())
            .putString("server_api_user_salt", "salt")
            .putString("server_api_device", device.toString())
            .putString("server_core_address", url)
            .putString("server_core_node_id", UUID.randomUUID().toString())
            .putInt("secrets_derivation_encryption_iterations", 1000)
            .putString("general_saved_username", "user")
            .commit()
        ClientServices.credentials(prefs).prefs.edit().putString("digested_user_password", DIGEST).commit()
        runBlocking { DeviceSecretManager.createDeviceSecret(user, "salt", DIGEST.toCharArray(), device, prefs) }.get()
    }

    /** The app's services of this configuration. */
    val services: ClientServices get() = ClientServices.start(app)!!

    /** Creates a definition on the server through the app's API client; its id. */
    fun definition(info: String): UUID = runBlocking {
        val retention = Retention(RetentionPolicy.All, Duration.ofDays(1))
        services.api.createDatasetDefinition(CreateDatasetDefinition(info, device, 1, retention, retention)).get()
    }

    /**
     * Creates an entry of [definition] on the server whose metadata crate holds [metadata],
     * encrypted with the app's metadata key (as a backup pushes it); the entry's id.
     */
    fun entry(definition: UUID, metadata: DatasetMetadata, data: Set<UUID> = setOf(UUID.randomUUID())): UUID = runBlocking {
        val crate = UUID.randomUUID()
        @Suppress("UNCHECKED_CAST")
        val encrypted = (CoroutineBlock(metadata, services.metadataSecret(crate), null, 7) as suspend CoroutineScope.() -> Any?)(this) as ByteString
        services.storage.push(Manifest(crate, encrypted.size.toLong(), 1, device, device), Buffer().write(encrypted)).get()
        services.api.createDatasetEntry(CreateDatasetEntry(definition, device, data, crate)).get()
    }

    fun stop() = server.stop()

    companion object {
        const val DIGEST = "digest"

        /** Runs the main looper until [done] holds (background work posts back to it), for at most 10 s. */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "Timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }
}
