/*
 * Robolectric tests for how session credentials are written to and cleared from the "credentials"
 * shared preferences, through a SessionStore over SecurePrefs. Each AuthTaskDispatcher is built
 * from a target, an integer selector and an argument, and is then invoked with a result or a
 * request. The tests read the raw preference keys to see what was stored. Tasks that run
 * asynchronously are launched on the request's CoroutineScope, so the second test joins that job's
 * children before it asserts anything.
 */
package app.auth

import account.AccountState
import android.content.Context
import android.content.SharedPreferences
import app.core.PasswordChangeRequest
import app.store.Failure
import app.store.Success
import app.ui.DeviceSecretCallback
import app.ui.SessionAction
import callbacks.RegistrationCallback
import device.DeviceKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import securestore.SecurePrefs
import session.SessionStore
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class CredentialStoreTest {
    private lateinit var prefs: SharedPreferences
    private lateinit var store: SessionStore
    private val results = mutableListOf<Any?>()

    @Before
    fun setUp() {
        // Robolectric supplies a real application context, so the store writes to actual
        // preferences that the assertions can read back key by key.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("credentials", Context.MODE_PRIVATE)
        store = SessionStore(SecurePrefs(prefs))
    }

    /**
     * Blocks until every coroutine launched as a child of the job has finished. The job itself is
     * never joined, because a plain Job stays active until it is completed or cancelled.
     */
    private fun completed(job: Job) = runBlocking { job.children.forEach { it.join() } }

    @Test
    fun registrationSavesSecretAndDigestAndLogoutClearsTheKeys() {
        // The 32 bytes are 0, 1, …, 31, so the decoded value can be compared byte by byte.
        val secret = ByteArray(32) { it.toByte() }
        val registered = RegistrationCallback { results.add(it); Unit }
        AuthTaskDispatcher(registered, 1, store).invoke(Success(Pair(DeviceKeys(secret.toByteString()), "digest")))
        // 32 bytes are 256 bits, which is 42.67 base64 digits, rounded up to 43. A padded encoding
        // would be 44 characters, so this length shows the secret is stored without padding.
        assertEquals(43, prefs.getString("device_secret", null)!!.length)
        assertEquals(secret.toList(), Base64.getUrlDecoder().decode(prefs.getString("device_secret", null)).toList())
        assertEquals("digest", prefs.getString("digested_user_password", null))
        // The registration callback receives the outcome as a Success carrying Unit, not the
        // stored keys.
        assertEquals(Unit, (results.single() as Success<*>).value)

        val saved = DeviceSecretCallback { results.add(it); Unit }
        AuthTaskDispatcher(saved, 4, store).invoke(Success(DeviceKeys(ByteArray(32).toByteString())))
        // 32 zero bytes encode as 43 copies of 'A', because 'A' is the base64 digit for the value
        // zero.
        assertEquals("A".repeat(43), prefs.getString("device_secret", null))
        val error = IllegalStateException("refused")
        // A failed result reaches the callback as the same error instance and leaves the stored
        // secret unchanged.
        AuthTaskDispatcher(saved, 4, store).invoke(Failure<Any>(error))
        assertSame(error, (results.last() as Failure<*>).error)
        assertEquals("A".repeat(43), prefs.getString("device_secret", null))

        // The unrelated "other" key shows that logout removes only the four session keys. commit()
        // writes synchronously, so the values are present before the dispatcher runs.
        prefs.edit().putString("user_token", "u").putString("device_token", "d").putString("other", "o").commit()
        val job = Job()
        var loggedOut = false
        AuthTaskDispatcher(store, 2, { loggedOut = true }).invoke(PasswordChangeRequest(CoroutineScope(job)))
        listOf("user_token", "device_token", "device_secret", "digested_user_password").forEach { assertNull(prefs.getString(it, null)) }
        assertEquals("o", prefs.getString("other", null))
        // Logging out leaves the request's job inactive, and it calls the logout action.
        assertFalse(job.isActive)
        assertEquals(true, loggedOut)
    }

    @Test
    fun launchedTasksRunOnTheRequestScope() {
        val job = Job()
        val request = PasswordChangeRequest(CoroutineScope(job))
        val account = object : AccountState {}
        var started: AccountState? = null
        AuthTaskDispatcher(account, 3, SessionAction { started = it }).invoke(request)

        // The dispatcher built here becomes the callback of the one below, so the result of
        // storing the digest ends up in results.
        val digestStored = AuthTaskDispatcher({ result: Any? -> results.add(result); Unit }, 5, store)
        AuthTaskDispatcher("digest-2", 6, digestStored).invoke(request)
        // Without this join, the assertions could run before the launched tasks have stored the
        // digest or started the session action.
        completed(job)
        assertSame(account, started)
        assertEquals("digest-2", prefs.getString("digested_user_password", null))
        assertEquals(Unit, (results.single() as Success<*>).value)
    }
}
