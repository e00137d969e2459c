/*
 * Tests the device secret lifecycle against a private SharedPreferences file under Robolectric. It
 * covers creating or storing a secret under a user name and password, recovering it, migrating it
 * to new credentials, and pushing an encrypted copy to a fake server side and pulling it back.
 * JUnit builds a new instance for each test method, so each test gets its own random user and
 * device ids. setUp clears the preferences before each test. The rotation test removes the key
 * secrets_encrypted_device_secret before rotating, so the recovery that follows works only because
 * rotation wrote the record again.
 */
package devicesecret

import android.content.Context
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import app.store.Failure
import app.store.Result
import app.store.Success
import crypto.SecretRecord
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.requests.StorageRepository

@RunWith(RobolectricTestRunner::class)
class DeviceSecretManagerTest {
    private val user = UUID.randomUUID()
    private val device = UUID.randomUUID()
    private lateinit var prefs: SharedPreferences

    @Before
    fun setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        // clear() and putInt share one editor, and the clear is applied first, so only the
        // iteration count of 1000 remains. commit() writes synchronously, before any test code
        // reads the preferences.
        prefs.edit().clear().putInt("secrets_derivation_encryption_iterations", 1000).commit()
    }

    /**
     * Blocks on the suspend call and passes the password as a fresh char array each time.
     */
    private fun recover(name: String, password: String): Result<SecretRecord> =
        runBlocking { DeviceSecretManager.recoverDeviceSecret(user, name, password.toCharArray(), device, prefs) }

    /**
     * Casts to Success, so a Failure fails the test here with a ClassCastException rather than
     * returning a value.
     */
    private fun secretOf(result: Result<SecretRecord>): ByteString = (result as Success).value.secret

    @Test
    fun createThenRecoverWithTheSameCredentialsOnly() {
        assertTrue(runBlocking { DeviceSecretManager.createDeviceSecret(user, "alice", "pw".toCharArray(), device, prefs) } is Success)
        val secret = secretOf(recover("alice", "pw"))
        // A created secret is 128 bytes long, and recovering it twice gives the same bytes.
        assertEquals(128, secret.size)
        assertEquals(secret, secretOf(recover("alice", "pw")))
        // A wrong password and a different user name both make recovery fail, so both take part in
        // opening the record.
        assertTrue(recover("alice", "wrong") is Failure)
        assertTrue(recover("bob", "pw") is Failure)
    }

    @Test
    fun migrateToNewCredentialsAndPushWhenNeeded() {
        val secret = "the device secret".toByteArray().toByteString()
        runBlocking { DeviceSecretManager.storeDeviceSecret(user, "alice", "pw".toCharArray(), device, secret, prefs) }
        val repo = FakeRepository(needsUpdate = true)
        val migrated = runBlocking {
            DeviceSecretManager.migrateDeviceSecret(user, "alice", "pw".toCharArray(), "alice", "new".toCharArray(), device, prefs, repo)
        }
        assertEquals(Success(Unit), migrated)
        // After migrating, only the new password opens the record, and it still holds the stored
        // bytes.
        assertEquals(secret, secretOf(recover("alice", "new")))
        assertTrue(recover("alice", "pw") is Failure)
        // Something was pushed, and it is not the raw secret, so the server gets a transformed
        // form of it.
        assertTrue(repo.pushed != null && repo.pushed != secret)
    }

    @Test
    fun reencryptPushesWhatRotatePullsBack() {
        val secret = "the device secret".toByteArray().toByteString()
        runBlocking { DeviceSecretManager.storeDeviceSecret(user, "alice", "pw".toCharArray(), device, secret, prefs) }
        val repo = FakeRepository(needsUpdate = false)
        // Re-encrypts the local secret under the remote password and pushes the result, even
        // though needsUpdate is false here.
        runBlocking { DeviceSecretManager.reencryptDeviceSecret(user, "alice", "pw".toCharArray(), "remote".toCharArray(), device, prefs, repo) }
        // The pushed bytes become what sync() returns. The local record is then removed, so only
        // the server copy is left.
        repo.stored = repo.pushed
        prefs.edit().remove("secrets_encrypted_device_secret").commit()

        val rotated = runBlocking {
            // Rotation must pull the server copy through sync(), open it with the remote password
            // and write the local record again under the same name and password.
            DeviceSecretManager.rotateDeviceSecret(user, "alice", "pw".toCharArray(), "remote".toCharArray(), device, prefs, repo)
        }
        assertEquals(secret, secretOf(rotated))
        assertEquals(secret, secretOf(recover("alice", "pw")))
        val wrong = runBlocking {
            // The same server copy must not open under a different remote password.
            DeviceSecretManager.rotateDeviceSecret(user, "alice", "pw".toCharArray(), "other".toCharArray(), device, prefs, repo)
        }
        assertTrue(wrong is Failure)
    }

    /** The server side of the device secret: keeps what is pushed, hands back [stored]. */
    private class FakeRepository(private val needsUpdate: Boolean) : StorageRepository {
        /**
         * Null until push(secret) is called; after that it holds the last secret pushed.
         */
        var pushed: ByteString? = null
        /**
         * Set by the test; while it is null, sync() returns a Failure.
         */
        var stored: ByteString? = null

        override suspend fun needsUpdate(): Result<Boolean> = Success(needsUpdate)
        override suspend fun push(secret: ByteString): Result<Unit> = Success(Unit).also { pushed = secret }
        override suspend fun sync(): Result<ByteString> = stored?.let { Success(it) } ?: Failure(IllegalStateException("none"))

        override suspend fun datasetDefinitions() = TODO()
        override suspend fun createDatasetDefinition(request: stasis.client_android.lib.model.server.api.requests.CreateDatasetDefinition) = TODO()
        override suspend fun datasetEntry(entry: UUID) = TODO()
        override suspend fun latestEntry(definition: UUID, until: Instant?) = TODO()
        override suspend fun createDatasetEntry(request: stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry) = TODO()
        override suspend fun datasetMetadata(entry: stasis.client_android.lib.model.server.datasets.DatasetEntry) = TODO()
        override suspend fun sendAnalyticsEntry(entry: stasis.client_android.lib.telemetry.analytics.AnalyticsEntry) = TODO()
        override fun commands(lastSequenceId: Long?, continuation: app.coroutines.ContinuationFrame) = TODO()
        override fun push(secret: ByteString?, continuation: app.coroutines.ContinuationFrame) = TODO()
        override fun datasetEntry(entry: UUID?, continuation: app.coroutines.ContinuationFrame) = TODO()
        override fun datasetDefinition(id: UUID?, continuation: app.coroutines.ContinuationFrame) = TODO()
        override fun createDatasetEntry(request: stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry?, continuation: app.coroutines.ContinuationFrame) = TODO()
        override fun currentId() = TODO()
        override fun datasetMetadata(entry: stasis.client_android.lib.model.server.datasets.DatasetEntry?, continuation: app.coroutines.ContinuationFrame) = TODO()
        override fun sync(continuation: app.coroutines.ContinuationFrame) = TODO()
        override fun latestEntry(definition: UUID?, until: Instant?, continuation: app.coroutines.ContinuationFrame) = TODO()
        override fun datasetDefinitions(continuation: app.coroutines.ContinuationFrame) = TODO()
        override fun datasetEntries(definition: UUID?, continuation: app.coroutines.ContinuationFrame) = TODO()
    }
}
