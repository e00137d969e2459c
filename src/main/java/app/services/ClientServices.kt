package app.services

import addresses.HostAddress
import analytics.cache.AnalyticsCache
import android.content.Context
import android.content.SharedPreferences
import android.os.HandlerThread
import android.os.Looper
import app.backup.model.AesCmac
import app.backup.model.Providers
import app.config.AuthConfig
import app.config.CoreConfig
import app.config.DiscoveryConfig
import app.core.CoroutineBlock
import app.core.GrantParameters
import app.core.OAuthClient
import app.core.PasswordGrant
import app.core.RefreshTokenGrant
import app.endpoints.HttpEndpoint
import app.metadata.DatasetMetadata
import app.metrics.RendererVisitor
import app.shared.SharedDelegate
import app.state.DispatchTask
import app.state.RecoveryStateManager
import app.state.StateManager
import backup.DefinitionBackup
import backup.DatasetBackupAction
import app.store.CountingStore
import app.store.FileRepository
import app.store.IdCodec
import app.store.Result
import app.store.Success
import app.support.MetadataCodec
import config.ConfigStore
import devicesecret.DeviceSecretManager
import endpoints.ApiClientFactory
import endpoints.ApiEndpoint
import endpoints.CoreClientFactory
import endpoints.CoreEndpoint
import crypto.EncryptionSecret
import crypto.SecretRecord
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.toByteString
import providers.ProviderContext
import recovery.DatasetRecovery
import refresh.RefreshTarget
import securestore.SecurePrefs
import session.SessionStore
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import stasis.client_android.lib.security.AccessTokenResponse
import storage.requests.ServerApiClient
import storage.requests.StorageRemote
import storage.requests.StorageRepository
import storage.requests.StorageService

/**
 * The client's services of the stored configuration ([prefs]): the OAuth client, a token for each
 * scope by the password grant (the saved user name and the stored password digest), the core's
 * [StorageService], the server API's [StorageRemote] with its metadata decoder, the device secret,
 * the analytics sender and the metadata cache. [start] builds them once and hands them to [holder].
 */
class ClientServices(
    context: Context,
    private val prefs: SharedPreferences,
    auth: AuthConfig,
    core: CoreConfig,
    private val discovery: DiscoveryConfig,
) : ServiceProvider {
    private val http = OkHttpClient()
    private val oauth = OAuthClient(auth.tokenEndpoint, auth.clientId, auth.clientSecret)
    private val user = prefs.getString("general_saved_username", null) ?: ""

    /** The stored password digest: it signs the user in and opens the device secret. */
    private val password = credentials(prefs).prefs.getString("digested_user_password", null) ?: ""
    private val apiToken = TokenSource(oauth, auth.scopeApi, PasswordGrant(user, password))
    private val coreToken = TokenSource(oauth, auth.scopeCore, PasswordGrant(user, password))

    val group = ServiceGroup(ApiService(discovery.apiUrl), CoreService(HttpEndpoint(core.address)), DiscoveryService(discovery.apiUrl))

    /** The decoded dataset metadata of each entry, by entry id, kept on disk. */
    val metadata = CountingStore(FileRepository(context.cacheDir.toPath().resolve("metadata"), MetadataFiles))

    /** The core and API client factories (AesCmac's first and second), for the configured endpoints. */
    private val clients = AesCmac().apply {
        first = CoreClientFactory(http, coreToken::get)
        second = ApiClientFactory(UUID.fromString(discovery.device), http, apiToken::get, metadata, this@ClientServices::decodeMetadata)
    }
    val storage = clients.createCoreClient(CoreEndpoint(HostAddress(core.address))) as StorageService

    /** The app's caches by name (their counts and file figures), and what the last refresh loaded (home's). */
    val caches: Map<String, CountingStore<*, *>> get() = mapOf("metadata" to metadata)
    val refresh = RefreshTarget(emptyMap<String, Int>(), java.util.concurrent.atomic.AtomicReference(null))
    val api = clients.createApiClient(ApiEndpoint(discovery.apiUrl), storage) as StorageRemote

    /** The analytics sender: it collects the app's events into [analyticsCache], which sends them. */
    val analyticsCache = AnalyticsCache(prefs) { api }
    val analytics = app.model.RequestState(Looper.getMainLooper(), Duration.ofSeconds(30), Duration.ofMinutes(5), analyticsCache)

    /** What the screens use of these services (SettingsFragment.contextFactory gives it). */
    val context = ProviderContext(analytics)

    /** The backup operations' states, tracked off the main thread. */
    val backups = StateManager(context, HandlerThread("backups").apply { start() }.looper)

    /** The recovery operations' states, tracked off the main thread. */
    val recoveries = RecoveryStateManager(context, HandlerThread("recoveries").apply { start() }.looper)

    /** A backup run's collaborators: staging files, the compression choice (no disabled extension), these services, the tracker. */
    val providers = Providers(RendererVisitor(7), RendererVisitor(0), holder, backups)

    /** The backup of a definition (home's start-backup button, the scheduled backups). */
    val backup = DefinitionBackup(context, this)

    /** The recovery of an entry (the recover screen's run). */
    val recovery = DatasetRecovery(this)

    /** The device secret, opened with the user's credentials. */
    val deviceSecret: SecretRecord by lazy {
        runBlocking {
            DeviceSecretManager.recoverDeviceSecret(
                UUID.fromString(discovery.user), discovery.userSalt, password.toCharArray(), UUID.fromString(discovery.device), prefs
            )
        }.get()
    }

    /** The key and nonce of a metadata crate: HKDF of the device secret, sized by the settings. */
    fun metadataSecret(crate: UUID): EncryptionSecret =
        secret(prefs.getInt("secrets_encryption_metadata_key_size", 32), "metadata-$crate")

    private fun secret(size: Int, info: String): EncryptionSecret {
        val hkdf = SharedDelegate.getInstance()
        val key = hkdf.hmacDerive(ByteArray(0), deviceSecret.secret.toByteArray())
        return EncryptionSecret(
            hkdf.hkdfExpand(size, key, "$info-key".toByteArray()).toByteString(),
            hkdf.hkdfExpand(12, key, "$info-iv".toByteArray()).toByteString(),
        )
    }

    private fun decodeMetadata(entry: DatasetEntry, crate: ByteString): DatasetMetadata =
        CoroutineBlock(Buffer().write(crate), metadataSecret(entry.metadata), null, 6).invokeBody(Unit) as DatasetMetadata

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(type: Class<T>): T = when (type) {
        StorageRepository::class.java, ServerApiClient::class.java, StorageRemote::class.java -> api
        StorageService::class.java -> storage
        SecretRecord::class.java -> deviceSecret
        ServiceGroup::class.java -> group
        ProviderContext::class.java -> context
        DatasetBackupAction::class.java -> backup
        StateManager::class.java -> backups
        ClientServices::class.java -> this
        else -> throw IllegalArgumentException("No service of type [${type.name}]")
    } as T

    companion object {
        /** The app-wide provider holder (SharedDelegate kind 8): Success(services) once [start] built them. */
        @JvmField
        val holder = SharedDelegate(8)

        /** The app's services, or null without a configuration. */
        @JvmStatic
        fun current(): ClientServices? =
            @Suppress("UNCHECKED_CAST")
            ((holder.delegate as java.util.concurrent.atomic.AtomicReference<Result<ServiceProvider>>).get().getOrNull() as ClientServices?)

        /** Drops the services: the holder holds its failure again, as at the start of the app. */
        @JvmStatic
        fun drop() = (holder.delegate as java.util.concurrent.atomic.AtomicReference<Any?>).set((SharedDelegate(8).delegate as java.util.concurrent.atomic.AtomicReference<*>).get())

        /** The credential store (password digest, device secret): the configuration's preferences. */
        @JvmStatic
        fun credentials(prefs: SharedPreferences) = SessionStore(SecurePrefs(prefs))

        /**
         * Builds the services of the stored configuration, once for its set of services and sign-in
         * credentials, and hands them to [holder]; without a configuration (none yet, or reset) the
         * holder holds its failure.
         */
        @JvmStatic
        @Synchronized
        fun start(context: Context): ClientServices? {
            val prefs = ConfigStore.load(context)
            @Suppress("UNCHECKED_CAST")
            val config = DispatchTask(3, prefs).compute() as Triple<AuthConfig, CoreConfig, DiscoveryConfig>?
                ?: return null.also { drop() }
            val (auth, core, discovery) = config
            val current = current()
            val user = prefs.getString("general_saved_username", null) ?: ""
            val password = credentials(prefs).prefs.getString("digested_user_password", null) ?: ""
            if (current != null && current.prefs == prefs && current.discovery == discovery && current.user == user && current.password == password) return current
            val services = ClientServices(context.applicationContext, prefs, auth, core, discovery)
            @Suppress("UNCHECKED_CAST")
            (holder.delegate as java.util.concurrent.atomic.AtomicReference<Result<ServiceProvider>>).set(Success(services))
            return services
        }
    }
}

/** An access token of [scope], asked for with [grant] and asked for again (by refresh) once it expires. */
private class TokenSource(private val client: OAuthClient, private val scope: String, private val grant: GrantParameters) {
    private var token: AccessTokenResponse? = null
    private var expires = Instant.MIN

    @Synchronized
    fun get(): String {
        val current = token
        if (current == null || Instant.now().isAfter(expires)) {
            val refresh = current?.refreshToken?.let(::RefreshTokenGrant)
            val response = runBlocking {
                refresh?.let { client.requestToken(scope, it) as? Success } ?: client.requestToken(scope, grant)
            }.get() as AccessTokenResponse
            token = response
            expires = Instant.now().plusSeconds(response.expiresIn / 2)
        }
        return token!!.accessToken
    }
}

/** Dataset metadata files named by entry id, in MetadataCodec's encoding. */
private object MetadataFiles : IdCodec<UUID, DatasetMetadata> {
    override fun parseId(s: String): UUID? = runCatching { UUID.fromString(s) }.getOrNull()

    override fun toText(o: Any): String = o.toString()

    override fun toBytes(o: Any): ByteArray = MetadataCodec.encode(o as DatasetMetadata).toByteArray()

    override fun decode(s: ByteArray): Result<DatasetMetadata> = MetadataCodec.decode(s.toByteString())
}
