package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

/** The OAuth token client is ComponentHolder kind 0. */
typealias OAuthClient = ComponentHolder

/** The client's JSON parser. */
val OAuthClient.json: Any? get() = fourth

/** CoroutineBlock state 0, which reads the token reply. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun TokenResponseReader(response: Response, client: OAuthClient, completion: Continuation<Any?>?, stateId: Int) =
    CoroutineBlock(response, client, completion, stateId) as suspend CoroutineScope.() -> Any?

data class ClientCredentials(@JvmField val client: String, @JvmField val clientSecret: String)

/** The grant an OAuth token request is made with. */
sealed class GrantParameters

object ClientCredentialsGrant : GrantParameters()

data class PasswordGrant(@JvmField val username: String, @JvmField val password: String) : GrantParameters()

data class RefreshTokenGrant(@JvmField val refreshToken: String) : GrantParameters()
