/*
 * Serves as one holder for many unrelated roles, chosen by the integer kind that each constructor
 * sets: an HTTP request builder, a saved-state value store, a navigation helper, device-secret
 * credentials, an analytics event poster, an annotation array-argument visitor, a font request and
 * a version requirement, among others. Every role keeps its data in the same five untyped slots,
 * and each method casts those slots back to the types its role's constructor put there. A method
 * may only be called on an object built by the constructor that fills the slots it reads,
 * otherwise the cast throws.
 */
package app.model

import httpinternal.HeadersCommon
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import annotationloading.AnnotationLoadingVisitor
import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationArrayArgumentVisitor
import constants.ArrayValue
import constants.ClassLiteralValue
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Path
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.DiscoveryConfig as ApiConfig
import app.datasets.keyStore
import app.navigation.DeepLinkDestination
import app.navigation.NavContext
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import crypto.SecretRecord as DeviceSecretRecord
import credentials.UserCredentials
import credentials.UserCredentialsBuilder
import devicesecret.DeviceSecretManager
import okio.ByteString as DeviceSecret
import storage.requests.StorageRepository as ServiceClient
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry
import app.store.Failure
import app.store.Result
import app.store.Success
import app.saving.SavedStateHandleProvider
import telemetry.AnalyticsApp
import telemetry.EventHandler
import telemetry.EventStore
import telemetry.TrackedEvent
import java.time.Duration
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.metadata.KmVersion
import kotlin.metadata.KmVersionRequirementVersionKind
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.PushObserver

class RequestState : AnnotationArgumentVisitor {

    /**
     * Decides how toString renders the object; the Int and View constructors take it from the
     * caller, every other constructor fixes it.
     */
    val kind: Int
    /**
     * Slots whose meaning depends on kind; for example kind 6 keeps preferences in primary, user
     * and device UUIDs in secondary and tertiary, the salt in state and the cached secret in
     * handler.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var state: Any? = null
    var handler: Any? = null

    /**
     * Only kinds 1 and 5 get slot values here; any other kind leaves all five slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                primary = Path()
                secondary = Path()
                tertiary = Path()
                state = PathHolderState.INITIAL
            }
            // Request defaults: an empty class-keyed map, method GET and an empty header builder;
            // the URL (primary) and body (tertiary) stay null until setUrl and setMethod run.
            5 -> {
                handler = emptyMap<Class<*>, Any>()
                state = "GET"
                secondary = Headers.Builder()
            }
        }
    }

    /**
     * Stores the five views in the slots in argument order and uses the Int directly as kind.
     */
    constructor(numberLabel: ViewGroup,
                number: View,
                timeLabel: TextView,
                detailLabel: ViewGroup,
                detail: View,
                price: View,
                kind: Int) {
        this.kind = kind
        this.primary = number
        this.secondary = timeLabel
        this.tertiary = detailLabel
        this.state = detail
        this.handler = price
    }

    /**
     * Finds a destination in the graph by its id, searching breadth first.
     *
     * @return the destination with the given id or `null` if it cannot be found.
     */
    fun findDestination(resId: Int): NavDestination? {
        // A graph's children are queued behind it, so shallower matches win: with root 1 holding
        // child 2 and graph 3 (child 4), searching for 4 visits 1, 2, 3, then 4.
        val destinations = ArrayDeque<NavDestination>()
        // state must already hold the root graph, or this cast throws.
        val graph = state as NavGraph
        destinations.addLast(graph)
        while (destinations.isNotEmpty()) {
            val node = destinations.removeFirst()
            // The root is compared too, so asking for the graph's own id returns the graph.
            if (node.id == resId) {
                return node
            }
            if (node is NavGraph) {
                for (child in node) {
                    destinations.addLast(child)
                }
            }
        }
        return null
    }

    /**
     * A bodyless GET passes setMethod's checks because GET is not in the body-required list.
     */
    fun get2() {
        setMethod("GET", null)
    }

    fun addHeader(name: String, value: String) {
        val headers = secondary as Headers.Builder
        // Both checks run before removeAll, so if either throws the existing headers stay
        // unchanged.
        HeadersCommon.headersCheckName(name)
        HeadersCommon.headersCheckValue(value, name)
        // Removing earlier values first makes this a replace: after two calls with the same name
        // only the second value remains.
        headers.removeAll(name)
        HeadersCommon.addLenient(headers, name, value)
    }

    /**
     * Kind 6 only: user UUID from secondary, device UUID from tertiary and a key store derived
     * from the preferences in primary.
     */
    fun createCredentials(deviceSecret: DeviceSecret): DeviceSecretRecord =
        DeviceSecretRecord(secondary as UUID, tertiary as UUID, deviceSecret, (primary as SharedPreferences).keyStore())

    fun setMethod(method: String, body: RequestBody?) {
        require(method.length > 0) { "method.isEmpty() == true" }
        // Without a body the listed methods are refused, e.g. setMethod("POST", null) throws; with
        // a body, HttpMethod.permitsRequestBody decides.
        if (body == null) {
            require(
                method != "POST" && method != "PUT" && method != "PATCH" &&
                    method != "PROPPATCH" && method != "QUERY" && method != "REPORT",
            ) {
                "method $method must have a request body."
            }
        } else {
            require(HttpMethod.permitsRequestBody(method)) {
                "method $method must not have a request body."
            }
        }
        // Method and body are stored only after both checks pass, so a rejected call keeps the
        // previous values.
        state = method
        tertiary = body
    }

    fun sendResult(result: Result<*>, event: String) {
        // Reduces the result to the single attribute result=success or result=failure.
        val status = if (result.isSuccess) "success" else "failure"
        postEvent(event, "result" to status)
    }

    fun postEvent(event: String) {
        // An empty array leads to the emptyMap branch below.
        postEvent(event, *emptyArray<Pair<String, Any>>())
    }

    fun postEvent(event: String, vararg params: Pair<String, Any>) {
        // Picks the smallest map for the count; with several pairs the LinkedHashMap keeps their
        // order and a repeated key keeps its last value.
        val attributes = params.size.let { size ->
            when (size) {
                0 -> emptyMap()
                1 -> mapOf(params[0])
                else -> LinkedHashMap<String, Any>().apply { putAll(params) }
            }
        }
        val trackedEvent = TrackedEvent(event, attributes)
        // handler must be the EventHandler from the kind 8 constructor; the event is delivered as
        // the obj of a message sent to it.
        val eventHandler = handler as EventHandler
        val message = eventHandler.obtainMessage()
        message.obj = trackedEvent
        eventHandler.sendMessage(message)
    }

    /**
     * Stores the value in primary, then pushes it into any flow registered under key in tertiary
     * or state; keys without a flow are only stored.
     */
    fun putValue(value: Any?, key: String) {
        (primary as LinkedHashMap<String, Any?>).put(key, value)
        ((tertiary as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?)?.let { flow ->
            flow.value = value
        }
        ((state as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?)?.let { flow ->
            flow.value = value
        }
    }

    /**
     * The name falls back to the value held in state when deviceName is null; if both are null the
     * !! below throws.
     */
    suspend fun login(
        serviceToken: ServiceClient,
        password: CharArray,
        userPassword: CharArray,
        deviceName: String?,
    ): Result<UserCredentials> {
        val preferences = primary as SharedPreferences
        val current = state as AtomicReference<String?>
        val name = deviceName ?: current.get()

        // Passes the value in state as read before the call; on success it is replaced by name, so
        // later calls without a deviceName reuse it.
        val result = DeviceSecretManager.migrateDeviceSecret(
            secondary as UUID,
            current.get()!!,
            password,
            name!!,
            userPassword,
            tertiary as UUID,
            preferences,
            serviceToken,
        )

        // A failed migration is rewrapped with the same exception and nothing is stored.
        return when (result) {
            is Failure -> Failure(result.exception)
            is Success -> {
                try {
                    val credentials = UserCredentialsBuilder(
                        secondary as UUID,
                        name,
                        userPassword,
                        preferences.keyStore(),
                    ).build()
                    // state and the cached secret are updated only after build succeeds; if
                    // secret() throws, state has already been set to name.
                    current.set(name)
                    (handler as AtomicReference<Any?>).set(credentials.secret())
                    Success(credentials)
                } catch (e: Throwable) {
                    // fatal errors are not turned into a failed result
                    if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                        throw e
                    }
                    // Any other throwable, from build or secret(), becomes a Failure instead of
                    // propagating.
                    Failure(e)
                }
            }
        }
    }

    /**
     * Ends the nested visitor first, then stores the elements as one ArrayValue under name in the
     * target's arguments; toList copies them, so later changes to the list do not alter the stored
     * value.
     */
    override fun visitEnd() {
        (secondary as AnnotationLoadingVisitor).visitEnd()
        val target = tertiary as AnnotationLoadingVisitor
        val name = state as Name
        val value = ArrayValue((handler as ArrayList<*>).toList())
        (target.arguments as HashMap<Any?, Any?>).put(name, value)
    }

    /**
     * Each element visit is forwarded unchanged to the visitor in primary.
     */
    override fun visit(name: Name?, value: Any?) {
        (primary as AnnotationLoadingVisitor).visit(name, value)
    }

    override fun visitClassLiteral(name: Name?, classValue: ClassLiteralValue) {
        (primary as AnnotationLoadingVisitor).visitClassLiteral(name, classValue)
    }

    override fun visitEnum(name: Name?, classId: ClassId, entryName: Name) {
        (primary as AnnotationLoadingVisitor).visitEnum(name, classId, entryName)
    }

    override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor? {
        return (primary as AnnotationLoadingVisitor).visitAnnotation(classId, name)
    }

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? {
        return (primary as AnnotationLoadingVisitor).visitArray(name)
    }

    fun setUrl(url: String) {
        var target = url
        if (target.startsWith("ws:", ignoreCase = true)) {
            target = "http:" + target.substring(3)
        } else if (target.startsWith("wss:", ignoreCase = true)) {
            target = "https:" + target.substring(4)
        }
        primary = target.toHttpUrl()
    }

    /**
     * Every registered deep-link destination must exist somewhere in the graph held by state; the
     * first missing id throws with its display name, and an empty list passes.
     */
    fun validateNavigation() {
        for (destination in (handler as ArrayList<DeepLinkDestination>)) {
            val destinationId = destination.destinationId
            if (findDestination(destinationId) == null) {
                val name = NavDestination.getDisplayName((secondary as NavContext).context, destinationId)
                throw IllegalArgumentException(
                    "Navigation destination $name cannot be found in the" +
                        " navigation graph ${state as NavGraph}",
                )
            }
        }
    }

    override fun toString(): String {
        // Only kinds 0, 3 and 12 get custom text; every other kind uses the default object string.
        return when (kind) {
            // Kind 0 throws if primary, secondary or handler is null; a null errorCode or message
            // prints as "null".
            0 -> StringBuilder().apply {
                append("KmVersionRequirement")
                append("(kind=")
                    .append(primary ?: throw UninitializedPropertyAccessException("lateinit property kind has not been initialized"))
                append(", level=")
                    .append(secondary ?: throw UninitializedPropertyAccessException("lateinit property level has not been initialized"))
                append(", version=")
                    .append(handler ?: throw UninitializedPropertyAccessException("lateinit property version has not been initialized"))
                append(", errorCode=")
                    .append(tertiary as Int?)
                append(", message=")
                    .append(state as String?)
                append(')')
            }.toString()
            in 1..2 -> super.toString()
            3 -> {
                val result = StringBuilder()
                // Reads kind 3's slots: authority from state, package from primary, query from
                // secondary.
                result.append("FontRequest {mProviderAuthority: " + state as String? +
                    ", mProviderPackage: " + primary as String? + ", mQuery: " + secondary as String? +
                    ", mCertificates:")
                // Each certificate set prints as a bracketed group of Base64.DEFAULT-encoded
                // arrays, e.g. one set with one array gives " [ "<base64>" ]".
                run {
                    var i = 0
                    while (i < (tertiary as List<*>).size) {
                        result.append(" [")
                        val set = (tertiary as List<*>).get(i) as List<*>
                        var j = 0
                        while (j < set.size) {
                            result.append(" \"")
                            result.append(Base64.encodeToString(set.get(j) as ByteArray?, 0))
                            result.append("\"")
                            j++
                        }
                        result.append(" ]")
                        i++
                    }
                }
                result.append("}")
                // The certificates-array part always prints 0.
                result.append("mCertificatesArray: ").append(0)
                result.toString()
            }
            4 -> super.toString()
            5 -> super.toString()
            6 -> super.toString()
            7 -> super.toString()
            8 -> super.toString()
            9 -> super.toString()
            10 -> super.toString()
            11 -> super.toString()
            12 -> {
                // Example: level ERROR, errorCode 3, message "m" gives "since <version> ERROR
                // error 3: m"; a null errorCode or message drops that part.
                val message = state as String?
                val errorCode = tertiary as Int?
                StringBuilder("since ").append(primary).append(' ').append(handler)
                    .append(if (errorCode != null) " error $errorCode" else "")
                    .append(if (message != null) ": $message" else "")
                    .toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Sets kind 5 but leaves every slot null, so addHeader and findDestination-style casts throw
     * until slots are assigned.
     */
    constructor(b: Boolean) {
        kind = 5
    }

    /**
     * user and device must be UUID text or fromString throws; the salt sits in a mutable reference
     * so login can replace it, and handler starts with no cached secret.
     */
    constructor(apiConfig: ApiConfig, preferences: SharedPreferences) {
        kind = 6
        primary = preferences
        secondary = UUID.fromString(apiConfig.user)
        tertiary = UUID.fromString(apiConfig.device)
        state = AtomicReference(apiConfig.userSalt)
        handler = AtomicReference<Any?>(null)
    }

    /**
     * The handler receives this object; state starts with a collected entry for the default app.
     */
    constructor(looper: Looper, firstDuration: Duration, secondDuration: Duration, store: EventStore) {
        kind = 8
        primary = firstDuration
        secondary = secondDuration
        tertiary = store
        state = AtomicReference(AnalyticsEntry.collected(AnalyticsApp.DEFAULT))
        handler = EventHandler(this, looper)
    }

    /**
     * The version-kind parameter goes into secondary while the object's own kind is fixed at 12.
     */
    constructor(version: KmVersion?, kind: KmVersionRequirementVersionKind, level: DeprecationLevel?, errorCode: Int?, message: String?) {
        this.kind = 12
        primary = version
        secondary = kind
        handler = level
        tertiary = errorCode
        state = message
    }

    /**
     * Copies initialState, so later changes to the caller's map are not seen; tertiary and state
     * are the flow maps that putValue updates.
     */
    constructor(initialState: Map<String, Any?>) {
        kind = 2
        primary = initialState.toMutableMap()
        secondary = LinkedHashMap<String, Any?>()
        tertiary = LinkedHashMap<String, Any?>()
        state = LinkedHashMap<String, Any?>()
        handler = SavedStateHandleProvider(1, this)
    }

    constructor(context: Context) {
        kind = 4
        primary = context
        secondary = NavContext(context)

        // the nearest activity wrapped by the context, if any
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .mapNotNull { it as? Activity }
            .firstOrNull()
        // Relaunch intent: the wrapped activity's class if found, else the package launch intent,
        // else an empty Intent; the flags start a new task and clear any existing one.
        val i =
            if (activity != null) {
                Intent(context, activity.javaClass)
            } else {
                context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
            }
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        tertiary = i
        // Deep-link destinations checked by validateNavigation; starts empty.
        handler = ArrayList<DeepLinkDestination>()
    }

    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<List<ByteArray>>) {
        kind = 3
        state = providerAuthority
        primary = providerPackage
        secondary = query
        tertiary = certificates
        // Joins authority, package and query into one key, e.g. "a-p-null" when query is null.
        handler = "$providerAuthority-$providerPackage-$query"
    }

    constructor(visitor: AnnotationLoadingVisitor, target: AnnotationLoadingVisitor, name: Name, elements: ArrayList<*>) {
        kind = 7
        secondary = visitor
        tertiary = target
        state = name
        handler = elements
        // Primary and secondary hold the same visitor, so the delegated visit calls and visitEnd() act on
        // one object.
        primary = visitor
    }

    /**
     * Kind 11 defaults: incoming streams are refused and pushes cancelled; secondary and state
     * stay null.
     */
    constructor(taskRunner: TaskRunner) {
        kind = 11
        primary = taskRunner
        tertiary = Http2Connection.Listener.REFUSE_INCOMING_STREAMS
        handler = PushObserver.CANCEL
    }
}
