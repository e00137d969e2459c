/*
 * Tests OAuthClient against an in-process BackupServer that knows one client and one user. It
 * requests tokens with password, refresh and client-credentials grants, and checks the Success or
 * Failure each request returns. The server starts when the test instance is created and stops
 * after each test.
 */
package app.core

import app.store.Failure
import app.store.Success
import backupserver.BackupServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import stasis.client_android.lib.security.AccessTokenResponse

class OAuthClientTest {
    private val server = BackupServer(mapOf("client" to "secret"), mapOf("user" to "password"))
    /**
     * start() returns the server's base URL, and the token endpoint path is appended to it.
     */
    private val endpoint = server.start() + "/oauth/token"

    @After
    fun stop() = server.stop()

    private fun token(client: OAuthClient, scope: String?, grant: GrantParameters) =
        runBlocking { client.requestToken(scope, grant) }

    @Test
    fun getsATokenForAUserAndRefreshesIt() {
        val client = OAuthClient(endpoint, "client", "secret")

        val first = (token(client, "api", PasswordGrant("user", "password")) as Success).value as AccessTokenResponse
        assertEquals("api", first.scope)
        assertEquals(3600L, first.expiresIn)

        // The refresh token from the first reply, sent with no scope, yields a new access token.
        val refreshed = (token(client, null, RefreshTokenGrant(first.refreshToken!!)) as Success).value as AccessTokenResponse
        assertNotEquals(first.accessToken, refreshed.accessToken)
    }

    @Test
    fun getsATokenForTheClientItself() {
        val response = token(OAuthClient(endpoint, "client", "secret"), null, ClientCredentialsGrant)
        assertTrue(((response as Success).value as AccessTokenResponse).accessToken.isNotEmpty())
    }

    @Test
    fun failsWithAccessDeniedOnBadCredentials() {
        // A wrong client secret fails with AccessDeniedFailure.
        val response = token(OAuthClient(endpoint, "client", "wrong"), null, ClientCredentialsGrant)
        assertTrue((response as Failure).error is AccessDeniedFailure)
    }

    @Test
    fun failsWithTheEndpointFailureOnARefusedGrant() {
        // A wrong user password is rejected by the endpoint with 400, and that status reaches the
        // caller as an EndpointFailure message.
        val response = token(OAuthClient(endpoint, "client", "secret"), null, PasswordGrant("user", "wrong"))
        val failure = (response as Failure).error
        assertTrue(failure is EndpointFailure)
        assertEquals("Server responded with [400 - Bad Request]", failure.message)
    }
}
