/*
 * Packs many unrelated components into one class: constructors store their parts in the four
 * untyped slots first to fourth and set kind, and each group of methods casts those slots back to
 * the types its constructor put there. The groups include an HTTP call dispatcher (kind 15) with a
 * lazily created executor, a fragment store (kind 5), a serialization registry (kind 16), and
 * annotation visitors (kinds 21, 22 and 23) that fill a MemberAnnotationStore. Others are a regex
 * match (kind 4), an ActionMode callback adapter (kind 9), a keyed primitive builder (kind 8),
 * ViewPager2 page actions (kind 20), an HMAC parameter check and a token client (kind 0). A method
 * only works on a holder built by the matching constructor; on another kind its casts fail or read
 * an unrelated value. visitEnd and toString switch on kind to pick which layout applies.
 */
package app.core

import actionmode.ActionModeWrapper
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ActionMode as SupportActionMode
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenu
import androidx.core.internal.view.SupportMenuItem
import androidx.core.util.Pools
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.viewpager2.widget.ViewPager2
import annotationdescriptors.AnnotationDescriptor
import annotationloading.AnnotationLoadingVisitor
import app.auth.AuthTaskDispatcher
import app.interop.InteropUtils
import app.store.Failure
import app.store.Success
import background.BackgroundTask
import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationArrayArgumentVisitor
import binaryclass.AnnotationVisitor
import binaryclass.MemberSignature
import com.google.crypto.tink.CryptoFormat
import com.google.crypto.tink.ProtoParametersSerialization
import com.google.crypto.tink.internal.MonitoringAnnotations
import com.google.crypto.tink.mac.HmacParameters.HashType
import com.google.crypto.tink.mac.HmacParameters.Variant
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.OutputPrefixType
import com.squareup.moshi.Moshi
import compaction.ListCompaction
import connection.AsyncCall
import connection.PromotedCalls
import connection.RealCall
import constants.AnnotationValue
import constants.ClassLiteralValue
import constants.EnumValue
import constants.KClassValue
import constants.NormalClassValue
import constants.TypedArrayValue
import descriptorimpl.EnumNamesTask
import descriptorimpl.ValueParameter
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.SourceElement
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialization.SourceProvider
import deserializedclass.DeserializedClassDescriptor
import emoji.EmojiMetadata
import emoji.EmojiNode
import flatbuffers.MetadataList
import fragments.Fragment
import fragments.FragmentManager
import fragments.FragmentManagerViewModel
import fragments.FragmentStateManager
import grants.GrantParameters
import handlers.TaskHandler
import hmac.HmacParameters
import httpclient.FormBody
import httpclient.HttpClient
import httpinternal.NamedThreadFactory
import httpinternal.Util
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.Signature
import java.time.Duration
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Matcher
import javatypes.JavaTypeResolver
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import json.AdapterFactory
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lazyjava.JavaResolverComponents
import lazyjava.TypeParameterResolver
import matching.GroupValueList
import matching.MatchGroups
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okio.Sink
import okio.Source
import pager.PageAccessibilityCommand
import primitiveset.Prefix
import primitiveset.PrimitiveEntry
import protos.ClassProto
import protos.EnumEntryProto
import protos.PackageProto
import reflection.ReflectionHelpers
import resolution.NameResolver
import serialization.KeyParser
import serialization.KeySerializer
import serialization.MemberAnnotationStore
import serialization.MutableRegistry
import serialization.ParametersParser
import serialization.ParametersSerializer
import serialization.ParserIndex
import serialization.ProtoSerialization
import serialization.SerializationRegistry
import serialization.SerializerIndex
import socketstreams.SocketSink
import socketstreams.SocketSource
import sources.SourceLocation
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import storage.LazyValue
import streams.StreamSocket
import sync.Handle
import urlencoding.canonicalize
import utils.Try
import utils.await
import viewcompat.ViewAccessibility
import work.Operation

/**
 * Implements socket streams, class-data lookup and three annotation visitor interfaces at once;
 * which overrides make sense depends on kind, e.g. source and sink need a socket holder (kind 6)
 * and findClassData a package index (kind 14).
 */
class ComponentHolder : StreamSocket, ClassDataFinder, AnnotationVisitor, AnnotationArgumentVisitor,
    AnnotationArrayArgumentVisitor {

    /**
     * Tag set by the constructor; visitEnd and toString branch on it, and it tells which slot
     * layout the other methods may assume.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Untyped slot; holds e.g. the regex Matcher (kind 4), the lazily created executor (kind 15)
     * or the fragment list (kind 5).
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds e.g. the ready-call deque (kind 15), the active fragment map (kind 5) or the Context
     * (kind 9).
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds e.g. the running-call deque (kind 15), the saved-state map (kind 5) or the primary
     * entry (kind 8).
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds e.g. the ViewPager2 (kind 20) or the lock Handle (kind 10).
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Sets only kind; every slot stays null, so methods that cast a slot to a non-null type fail
     * on such a holder until the slots are filled.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    // Moves ready calls into the running queue (at most 64 running, 5 per host) and hands them to the executor.
    fun promoteAndExecute(enqueuedCall: AsyncCall? = null, finishedCall: AsyncCall? = null) {
        // Shutdown state is read once, before taking the lock, so the whole pass either promotes
        // calls or fails them all.
        val isShutdown = (executorService() as ThreadPoolExecutor).isShutdown
        // Queue changes happen while holding this holder's monitor; handing calls to the executor
        // or failing them happens after the lock is released, so callbacks never run under it.
        val promoted = synchronized(this) {
            // A finished call gives back its host slot and leaves the running deque; if it is not
            // found there the state is inconsistent and the method throws.
            if (finishedCall != null) {
                finishedCall.callsPerHost.decrementAndGet()
                if (!(third as ArrayDeque<AsyncCall>).remove(finishedCall)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
            }
            // New calls always wait in the ready deque first; the promotion step below decides
            // whether they start now.
            if (enqueuedCall != null) {
                (second as ArrayDeque<AsyncCall>).add(enqueuedCall)
                // Sharing the counter object of an earlier call to the same host makes one
                // AtomicInteger count every call to that host, which the 5-per-host check reads.
                val existingCall = findExistingCallWithHost(enqueuedCall.call.originalRequest.url.host)
                if (existingCall != null) {
                    enqueuedCall.callsPerHost = existingCall.callsPerHost
                }
            }
            if (finishedCall != null && (isShutdown || (third as ArrayDeque<AsyncCall>).isEmpty())) {
                (fourth as ArrayDeque<*>).isEmpty()
            }
            // Normal path: ready calls are walked in arrival order, and a call moves to running
            // only while fewer than 64 run and its host has fewer than 5.
            if (!isShutdown) {
                val executableCalls = ArrayList<AsyncCall>()
                val iterator = (second as ArrayDeque<AsyncCall>).iterator()
                while (iterator.hasNext()) {
                    val asyncCall = iterator.next()
                    // Reaching 64 running calls ends the scan and the calls behind stay queued.
                    // Example: with 63 running and two ready calls to different idle hosts, only
                    // the first is promoted.
                    if ((third as ArrayDeque<AsyncCall>).size >= 64) {
                        break
                    }
                    // A host already at 5 is skipped but the scan goes on, so later calls to other
                    // hosts can still start ahead of it.
                    if (asyncCall.callsPerHost.get() < 5) {
                        iterator.remove()
                        asyncCall.callsPerHost.incrementAndGet()
                        executableCalls.add(asyncCall)
                        (third as ArrayDeque<AsyncCall>).add(asyncCall)
                    }
                }
                PromotedCalls(executableCalls)
            } else {
                // After shutdown every ready call is drained so it can be failed below instead of
                // waiting in the queue.
                val executableCalls = (second as ArrayDeque<AsyncCall>).toList()
                (second as ArrayDeque<AsyncCall>).clear()
                PromotedCalls(executableCalls)
            }
        }
        val size = promoted.calls.size
        for (index in 0 until size) {
            val asyncCall = promoted.calls[index] as AsyncCall
            // These calls were never added to the running deque, so they are failed without being
            // reported as finished.
            if (isShutdown) {
                val exception = InterruptedIOException("executor rejected")
                // There is no underlying exception on this path, so the cause is set to null.
                exception.initCause(null)
                val call = asyncCall.call
                call.noMoreExchanges(exception)
                asyncCall.responseCallback.onFailure(call, exception)
            } else {
                val service = executorService()
                val call = asyncCall.call
                var success = false
                // success stays false whenever execute throws, and the finally block then releases
                // the call.
                try {
                    (service as ThreadPoolExecutor).execute(asyncCall)
                    success = true
                } catch (e: RejectedExecutionException) {
                    val exception = InterruptedIOException("executor rejected")
                    exception.initCause(e)
                    call.noMoreExchanges(exception)
                    asyncCall.responseCallback.onFailure(call, exception)
                } finally {
                    if (!success) {
                        // Reports the call as finished through the client's dispatcher; in
                        // promoteAndExecute that removes it from the running deque and decrements
                        // its host counter, freeing the slot for another ready call.
                        call.client.dispatcher.promoteAndExecute(finishedCall = asyncCall)
                    }
                }
            }
        }
    }

    /**
     * Returns true when second equals descriptor, otherwise asks the parent holder in first, so
     * the search walks up the chain until it finds a match or reaches a null parent.
     */
    fun isInChain(descriptor: DeclarationDescriptor): Boolean {
        if ((second as DeclarationDescriptor) != descriptor) {
            val parent = first as ComponentHolder?
            if (parent == null || !parent.isInChain(descriptor)) {
                return false
            }
        }
        return true
    }

    fun makeActive(stateManager: FragmentStateManager) {
        val fragment = stateManager.fragment
        val who = fragment.who
        val active = second as HashMap<String, FragmentStateManager?>
        // The first state manager registered for a who stays; a later one with the same who is
        // ignored rather than replacing it.
        if (active[who] != null) {
            return
        }
        active[fragment.who] = stateManager
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    fun makeInactive(stateManager: FragmentStateManager) {
        val active = second as HashMap<String, FragmentStateManager?>
        val fragment = stateManager.fragment
        // Retained fragments are dropped from the FragmentManagerViewModel in fourth whether or
        // not the map entry is cleared below.
        if (fragment.retainInstance) {
            (fourth as FragmentManagerViewModel).removeRetainedFragment(fragment)
        }
        // The entry is cleared only if it holds this exact state manager; it is set to null rather
        // than removed, so the who stays as a key with a null value, which getActiveFragments
        // reports as a null element.
        if (active[fragment.who] === stateManager && active.put(fragment.who, null) != null &&
            FragmentManager.isLoggingEnabled(2)
        ) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * Builds the match after the current one over the same input, using a fresh Matcher from the
     * same pattern.
     */
    fun next(): ComponentHolder? {
        val input = second as CharSequence
        val matcher = first as Matcher
        // After an empty match the search starts one past it, or find would return the same empty
        // match again. Example: pattern a* on "b" first matches empty at 0, so the search resumes
        // at 1 and finds an empty match at 1; from there the next index is 2, past length 1, so
        // null is returned.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex <= input.length) {
            val nextMatcher = matcher.pattern().matcher(input)
            if (!nextMatcher.find(nextIndex)) {
                return null
            }
            return ComponentHolder(nextMatcher, input)
        }
        return null
    }

    fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        // Forwards a support ActionMode click to the framework callback in first, passing the
        // mode's cached wrapper and the item wrapped with the Context in second.
        return (first as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapperICS(second as Context, item as SupportMenuItem)
        )
    }

    fun onCreateActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        // Wrapped menus are cached per original menu, so repeated calls with the same menu hand
        // the callback the same wrapper.
        val menus = fourth as SimpleArrayMap<Menu, Menu>
        var wrappedMenu = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(second as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    override fun findClassData(classId: ClassId): ClassData? {
        // Unknown ids return null; the source element is fetched from the SourceProvider only for
        // classes found in the index.
        val classProto = (fourth as Map<ClassId, ClassProto>)[classId] ?: return null
        val nameResolver = first as NameResolver
        val metadataVersion = second as MetadataVersion
        val source = (third as SourceProvider).invoke(classId)
        return ClassData(nameResolver, classProto, metadataVersion, source)
    }

    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: KeyParser) {
        // Parsers are keyed by the ProtoSerialization class and the parser's object identifier.
        val index = ParserIndex(ProtoSerialization::class.java, parser.objectIdentifier)
        val parsers = second as HashMap<ParserIndex, KeyParser>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as KeyParser
            // Registering an equal parser again is a no-op, while a different one under the same
            // key throws, so the first registration wins.
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $index"
                )
            }
            return
        }
        parsers[index] = parser
    }

    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: KeySerializer) {
        // Serializers are keyed by the key class they write and the ProtoSerialization target.
        val index = SerializerIndex(serializer.keyClass, ProtoSerialization::class.java)
        val serializers = first as HashMap<SerializerIndex, KeySerializer>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as KeySerializer
            // Same rule as registerKeyParser: an equal duplicate is ignored and a non-equal one
            // throws.
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index"
                )
            }
            return
        }
        serializers[index] = serializer
    }

    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: ParametersParser) {
        // Same duplicate rule, applied to the parameters parser map in fourth and keyed with
        // ProtoParametersSerialization.
        val index = ParserIndex(ProtoParametersSerialization::class.java, parser.objectIdentifier)
        val parsers = fourth as HashMap<ParserIndex, ParametersParser>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as ParametersParser
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $index"
                )
            }
            return
        }
        parsers[index] = parser
    }

    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: ParametersSerializer) {
        // Same duplicate rule, applied to the parameters serializer map in third.
        val index = SerializerIndex(serializer.parametersClass, ProtoParametersSerialization::class.java)
        val serializers = third as HashMap<SerializerIndex, ParametersSerializer>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as ParametersSerializer
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index"
                )
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Stores the bundle under key, or removes the key when bundle is null; either way the previous
     * bundle for key, or null, is returned.
     */
    fun setSavedState(bundle: Bundle?, key: String): Bundle? {
        val savedState = third as HashMap<String, Bundle>
        if (bundle != null) {
            return savedState.put(key, bundle)
        }
        return savedState.remove(key)
    }

    /**
     * Posts a form-encoded token request to the endpoint in first with HTTP Basic client
     * credentials and reads the response body into the result; any non-fatal exception ends as a
     * Failure instead of escaping.
     */
    suspend fun requestToken(scope: String?, parameters: GrantParameters): Try<Any?> =
        try {
            // The scope field is sent only when a scope is given.
            val scopeParameters = if (scope != null) mapOf("scope" to scope) else emptyMap<String, String>()
            val grantParameters = when (parameters) {
                is ClientCredentialsGrant -> mapOf("grant_type" to "client_credentials")
                is PasswordGrant -> mapOf(
                    "grant_type" to "password",
                    "username" to parameters.username,
                    "password" to parameters.password
                )
                is RefreshTokenGrant -> mapOf(
                    "grant_type" to "refresh_token",
                    "refresh_token" to parameters.refreshToken
                )
            }
            val names = ArrayList<String>()
            val values = ArrayList<String>()
            // Scope, when present, precedes the grant fields because the combined map keeps
            // insertion order; names and values are canonicalized separately and stay aligned by
            // index for FormBody.
            for ((name, value) in (scopeParameters + grantParameters).toList()) {
                names.add(name.canonicalize(encodeSet = " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~", plusIsSpace = false))
                values.add(value.canonicalize(encodeSet = " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~", plusIsSpace = false))
            }
            val body = FormBody(names, values)
            val requestBuilder = Request.Builder()
            val credentials = second as ClientCredentials
            // Client id and secret go in the Authorization header as Basic credentials encoded
            // with ISO-8859-1, not in the form body.
            requestBuilder.header(
                "Authorization",
                Credentials.basic(credentials.client, credentials.clientSecret, Charsets.ISO_8859_1)
            )
            requestBuilder.url(first as String)
            requestBuilder.method("POST", body)
            val request = requestBuilder.build()
            // Any exception thrown while the call runs reaches the outer handler and is returned
            // as a Failure.
            val response = RealCall(third as HttpClient, request).await()
            // Non-2xx responses become a Failure through checkResponse, with 401 mapped to
            // AccessDeniedFailure.
            when (val checked = checkResponse(response)) {
                is Failure -> Failure(checked.exception)
                is Success -> {
                    val result: Try<Try<Any?>> = try {
                        // Body decoding runs on the IO dispatcher; a null result means no data was
                        // found and becomes an EndpointFailure.
                        val data = withContext(
                            Dispatchers.IO,
                            TokenResponseReader(checked.value as Response, this, null, 0)
                        )
                        Success(
                            if (data == null) {
                                Failure(EndpointFailure("Expected response data but none was found"))
                            } else {
                                Success(data)
                            }
                        )
                    } catch (e: Throwable) {
                        // VirtualMachineError, InterruptedException and LinkageError are rethrown;
                        // any other Throwable becomes a Failure.
                        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                            throw e
                        }
                        Failure(e)
                    }
                    // The nested result is flattened, so a decoding failure and a missing-data
                    // failure both come out as a single Failure.
                    Try.flatten(result)
                }
            }
        } catch (e: Throwable) {
            // Same fatal-error rule as the inner handler, covering request building and the
            // network call.
            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                throw e
            }
            Failure(e)
        }

    /**
     * Rebuilds the ViewPager2 accessibility page actions: all four page actions are removed first,
     * then only those that can move from the current item are added back.
     */
    fun updatePageActions() {
        val previousCommand = second as PageAccessibilityCommand
        val nextCommand = first as PageAccessibilityCommand
        val viewPager = fourth as ViewPager2
        var previousActionId = android.R.id.accessibilityActionPageLeft
        // Each removal is followed by a state change notification so accessibility services drop
        // the old action.
        ViewAccessibility.removeAction(viewPager, android.R.id.accessibilityActionPageLeft)
        var isRtl = false
        ViewAccessibility.notifyStateChanged(viewPager, 0)
        ViewAccessibility.removeAction(viewPager, android.R.id.accessibilityActionPageRight)
        ViewAccessibility.notifyStateChanged(viewPager, 0)
        ViewAccessibility.removeAction(viewPager, android.R.id.accessibilityActionPageUp)
        ViewAccessibility.notifyStateChanged(viewPager, 0)
        ViewAccessibility.removeAction(viewPager, android.R.id.accessibilityActionPageDown)
        ViewAccessibility.notifyStateChanged(viewPager, 0)
        if (viewPager.adapter != null) {
            val itemCount = viewPager.adapter!!.itemCount
            // No page actions are offered for an empty adapter or when user input is disabled.
            if (itemCount != 0 && viewPager.isUserInputEnabled) {
                // Orientation 0 is horizontal: next maps to page right and previous to page left,
                // swapped when layoutDirection is 1 (right-to-left).
                if (viewPager.orientation == 0) {
                    if (viewPager.layoutDirection == 1) {
                        isRtl = true
                    }
                    val nextActionId = if (isRtl) android.R.id.accessibilityActionPageLeft
                    else android.R.id.accessibilityActionPageRight
                    if (isRtl) {
                        previousActionId = android.R.id.accessibilityActionPageRight
                    }
                    // Next is offered unless on the last item, previous unless on the first.
                    // Example: with 3 items, item 0 gets only next, item 1 both, item 2 only
                    // previous.
                    if (viewPager.currentItem < itemCount - 1) {
                        ViewAccessibility.replaceAction(
                            viewPager, AccessibilityActionCompat(nextActionId, null as String?), nextCommand
                        )
                    }
                    if (viewPager.currentItem > 0) {
                        ViewAccessibility.replaceAction(
                            viewPager, AccessibilityActionCompat(previousActionId, null as String?), previousCommand
                        )
                        return
                    }
                } else {
                    // Vertical pagers use page down for next and page up for previous, with no
                    // direction swap.
                    if (viewPager.currentItem < itemCount - 1) {
                        ViewAccessibility.replaceAction(
                            viewPager,
                            AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null as String?),
                            nextCommand
                        )
                    }
                    if (viewPager.currentItem > 0) {
                        ViewAccessibility.replaceAction(
                            viewPager,
                            AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null as String?),
                            previousCommand
                        )
                    }
                }
            }
        }
    }

    /**
     * Collects one value parameter's annotations under the member signature plus "@" and the
     * index, e.g. parameter 1 of foo(II)V is stored under foo(II)V@1.
     */
    fun visitParameterAnnotation(index: Int, classId: ClassId, source: SourceLocation): AnnotationLoadingVisitor {
        val signature = first as MemberSignature
        val parameterSignature = MemberSignature(signature.signature + "@" + index)
        val store = fourth as MemberAnnotationStore
        val memberAnnotations = store.memberAnnotations as HashMap<MemberSignature, MutableList<Any?>>
        var annotations = memberAnnotations[parameterSignature]
        // The list is created and stored in the map before loading, so annotations the returned
        // visitor adds land in the stored list.
        if (annotations == null) {
            annotations = ArrayList()
            memberAnnotations[parameterSignature] = annotations
        }
        return (store.loader as ProtoSerialization).loadAnnotationIfNeeded(classId, source, annotations)
    }

    override fun visitAnnotation(classId: ClassId, source: SourceLocation): AnnotationArgumentVisitor? {
        // Loads a member's own annotation into the list in second; visitEnd for kind 21 later
        // stores that list under the member signature if it is not empty.
        return ((third as MemberAnnotationStore).loader as ProtoSerialization)
            .loadAnnotationIfNeeded(classId, source, second as ArrayList<Any?>)
    }

    fun addFragment(fragment: Fragment) {
        // A fragment already in the list throws; the add is synchronized on the list itself, the
        // same lock getFragments uses for its copy, and added is set afterwards.
        if ((first as ArrayList<Fragment>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(first as ArrayList<Fragment>) {
            (first as ArrayList<Fragment>).add(fragment)
        }
        fragment.added = true
    }

    override fun source(): Source {
        // Returns the SocketSource made by the socket constructor, the same instance on every
        // call.
        return third as SocketSource
    }

    override fun visitClassLiteral(value: ClassLiteralValue) {
        (first as ArrayList<Any?>).add(KClassValue(NormalClassValue(value)))
    }

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, keysetKey: Keyset.Key, asPrimary: Boolean) {
        // The prefix map in second must still exist; a null map means the builder was already
        // built and no more keys may be added.
        if ((second as ConcurrentHashMap<Prefix, List<PrimitiveEntry>>?) == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        // At least one of the two primitive forms is required.
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        // Only ENABLED keys may be added; any other status throws.
        if (keysetKey.status != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val primitives = second as ConcurrentHashMap<Prefix, List<PrimitiveEntry>>
        val keyId: Int? = keysetKey.keyId
        // RAW keys carry no id requirement, so the parsed key is not tied to the key id; the other
        // prefix types pass the id.
        val idRequirement = if (keysetKey.outputPrefixType == OutputPrefixType.RAW) null else keyId
        val key = MutableRegistry.global.parseKey(
            ProtoSerialization.create(
                keysetKey.keyData.typeUrl,
                keysetKey.keyData.value,
                keysetKey.keyData.keyMaterialType,
                keysetKey.outputPrefixType,
                idRequirement
            )
        )
        // Output prefix: TINK uses a 0x01 marker, LEGACY and CRUNCHY a 0x00 marker, RAW none.
        val identifier: ByteArray = when (keysetKey.outputPrefixType.ordinal) {
            // The 5-byte prefixes are one marker byte followed by the key id as a big-endian int;
            // e.g. key id 258 with marker 1 gives bytes 01 00 00 01 02. Any ordinal outside the
            // four handled cases throws.
            1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(keysetKey.keyId).array()
            2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(keysetKey.keyId).array()
            3 -> CryptoFormat.RAW_PREFIX
            4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(keysetKey.keyId).array()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val entry = PrimitiveEntry(
            fullPrimitive,
            primitive,
            identifier,
            keysetKey.status,
            keysetKey.outputPrefixType,
            keysetKey.keyId,
            keysetKey.keyData.typeUrl,
            key
        )
        val entries = ArrayList<PrimitiveEntry>()
        entries.add(entry)
        val entryIdentifier = entry.identifier
        // The map key wraps a copy of the identifier bytes, so later changes to the entry's array
        // cannot alter the key.
        val prefix = Prefix(if (entryIdentifier != null) Arrays.copyOf(entryIdentifier, entryIdentifier.size) else null)
        // Keys sharing a prefix accumulate: the single-entry list is put first, and if a list was
        // already there it is replaced by the old entries plus this one, keeping insertion order;
        // stored lists are unmodifiable.
        val previous = primitives.put(prefix, Collections.unmodifiableList(entries))
        if (previous != null) {
            val merged = ArrayList<PrimitiveEntry>()
            merged.addAll(previous)
            merged.add(entry)
            primitives.put(prefix, Collections.unmodifiableList(merged))
        }
        // At most one primary entry is allowed; a second asPrimary call throws and leaves the
        // first in place.
        if (asPrimary) {
            if ((third as PrimitiveEntry?) != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            third = entry
        }
    }

    override fun sink(): Sink {
        // Returns the SocketSink made by the socket constructor, the same instance on every call.
        return fourth as SocketSink
    }

    @Throws(GeneralSecurityException::class)
    fun build(): HmacParameters {
        // Every setting must be present, the key must be at least 16 bytes, and the tag must be at
        // least 10 bytes and at most the digest size of the hash.
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if ((second as Int?) == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if ((third as HashType?) == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if ((fourth as Variant?) == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // Key size is checked before tag size; a too-small key throws
        // InvalidAlgorithmParameterException, a subclass of GeneralSecurityException.
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", first as Int?)
            )
        }
        val tagSize = second as Int
        val hashType = third as HashType
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
            )
        }
        // Tag limits are the digest lengths: 20 for SHA1, 28 for SHA224, 32 for SHA256, 48 for
        // SHA384, 64 for SHA512. Example: SHA256 with tag 32 passes, with tag 33 it throws.
        if (hashType == HashType.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType == HashType.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType == HashType.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType == HashType.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            // Any hash type other than these five throws.
            if (hashType != HashType.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        // The variant from fourth is passed before the hash type from third.
        return HmacParameters(
            first as Int?,
            second as Int?,
            fourth as Variant?,
            third as HashType?
        )
    }

    // Depth-first visit that appends each node after its dependencies.
    fun dfs(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // A node already in result is finished, so a shared dependency is emitted once. Example:
        // edges A→B, A→C, B→C give result C, B, A.
        if (result.contains(node)) {
            return
        }
        // Meeting a node that is still on the current path means a cycle, which throws.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // Nodes without an entry in the edge map in second have no dependencies.
        val edges = (second as SimpleArrayMap<Any?, ArrayList<Any?>>).get(node)
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                dfs(edges[index], result, visiting)
            }
        }
        visiting.remove(node)
        result.add(node)
    }

    @Synchronized
    fun executorService(): ExecutorService {
        // Created lazily under the holder's lock with core size 0, no upper bound, a 60-second
        // keep-alive and a SynchronousQueue, so a task runs on an idle thread or a new one; the 64
        // and 5-per-host limits in promoteAndExecute bound concurrency.
        if ((first as ThreadPoolExecutor?) == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = Util.clientName + " Dispatcher"
            val threadFactory = NamedThreadFactory(name, false)
            first = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
        }
        return first as ThreadPoolExecutor
    }

    fun findActiveFragment(who: String): Fragment? {
        // Looks only in this store's active map without searching child fragment managers; a
        // missing who and a cleared entry both give null.
        val stateManager = (second as HashMap<String, FragmentStateManager?>)[who]
        if (stateManager != null) {
            return stateManager.fragment
        }
        return null
    }

    override fun visitAnnotation(classId: ClassId): AnnotationArgumentVisitor {
        // Starts a nested annotation inside an array: the loaded annotation is collected in a
        // fresh list, and the returned kind 22 holder adds it to this holder's elements when it
        // ends.
        val annotations = ArrayList<AnnotationDescriptor>()
        val visitor = (second as ProtoSerialization).loadAnnotation(classId, SourceElement.NO_SOURCE, annotations)
        return ComponentHolder(visitor, this, annotations)
    }

    override fun visitEnd() {
        when (kind) {
            // Kind 21 (member annotations): the collected list is stored under the member
            // signature only when it holds at least one annotation, so members without annotations
            // get no entry.
            21 -> {
                val annotations = second as ArrayList<Any?>
                if (!annotations.isEmpty()) {
                    ((third as MemberAnnotationStore).memberAnnotations as HashMap<MemberSignature, MutableList<Any?>>)[
                        first as MemberSignature
                    ] = annotations
                }
                return
            }
            // Kind 22 (nested annotation in an array): the inner visitor is ended, then its one
            // annotation is added to the parent's element list; single throws unless exactly one
            // descriptor was loaded.
            22 -> {
                (second as AnnotationLoadingVisitor).visitEnd()
                ((third as ComponentHolder).first as ArrayList<Any?>).add(
                    AnnotationValue((fourth as ArrayList<AnnotationDescriptor>).single())
                )
                return
            }
            else -> {
                // Other kinds (the array visitor, kind 23): the elements go to the annotation
                // argument whose parameter name matches, typed by that parameter's type; nothing
                // is recorded for an unnamed array.
                val visitor = fourth as AnnotationLoadingVisitor
                val name = third as Name?
                val elements = first as ArrayList<Any?>
                if (name != null) {
                    val parameter = ReflectionHelpers.findParameterByName(
                        name, visitor.annotationClass as ClassDescriptor
                    )
                    if (parameter != null) {
                        val arguments = visitor.arguments as HashMap<Name, Any?>
                        val values = ListCompaction.compact(elements)
                        val type = (parameter as ValueParameter).type
                        arguments[name] = TypedArrayValue(values, type)
                    } else if ((visitor.loader as ProtoSerialization).isRepeatableContainer(
                            visitor.annotationClassId as ClassId
                        ) && name.asString() == "value"
                    ) {
                        // No parameter matched, but the annotation is a repeatable container and
                        // this is its value array, so the contained annotations are added to the
                        // visitor's result directly and other element kinds are skipped.
                        val annotationValues = ArrayList<AnnotationValue>()
                        for (element in elements) {
                            if (element is AnnotationValue) {
                                annotationValues.add(element)
                            }
                        }
                        val result = visitor.result as MutableList<AnnotationDescriptor>
                        for (annotationValue in annotationValues) {
                            result.add(annotationValue.value as AnnotationDescriptor)
                        }
                    }
                }
                return
            }
        }
    }

    override fun visit(name: Name?, value: Any?) {
        (first as AnnotationLoadingVisitor).visit(name, value)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        (first as AnnotationLoadingVisitor).visitClassLiteral(name, value)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        (first as AnnotationLoadingVisitor).visitEnum(name, enumClassId, enumEntryName)
    }

    override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor? {
        return (first as AnnotationLoadingVisitor).visitAnnotation(classId, name)
    }

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? {
        return (first as AnnotationLoadingVisitor).visitArray(name)
    }

    fun findExistingCallWithHost(host: String): AsyncCall? {
        // Running calls are searched before ready ones; the first call with an equal host supplies
        // the shared per-host counter.
        for (existingCall in third as ArrayDeque<AsyncCall>) {
            if (existingCall.call.originalRequest.url.host == host) {
                return existingCall
            }
        }
        for (existingCall in second as ArrayDeque<AsyncCall>) {
            if (existingCall.call.originalRequest.url.host == host) {
                return existingCall
            }
        }
        return null
    }

    fun findFragmentByWho(who: String): Fragment? {
        // Searches active fragments and, recursively, each one's child fragment manager, returning
        // the first fragment at any depth whose who matches, or null.
        for (stateManager in (second as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                var fragment: Fragment? = stateManager.fragment
                if (who != fragment!!.who) {
                    fragment = fragment.childFragmentManager.fragmentStore.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    fun getActionModeWrapper(mode: SupportActionMode): ActionModeWrapper {
        // Reuses the wrapper made earlier for the same mode instance, compared by identity;
        // otherwise a new wrapper with the Context in second is created and kept in the list in
        // third, so the callback sees one wrapper per mode.
        val wrappers = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (index in 0 until size) {
            val wrapper = wrappers[index]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun getActiveStateManagers(): ArrayList<FragmentStateManager> {
        // Copies only non-null state managers, so entries cleared by makeInactive are skipped.
        val stateManagers = ArrayList<FragmentStateManager>()
        for (stateManager in (second as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                stateManagers.add(stateManager)
            }
        }
        return stateManagers
    }

    override fun visit(value: Any?) {
        (first as ArrayList<Any?>).add(
            ProtoSerialization.createConstant(second as ProtoSerialization, third as Name?, value)
        )
    }

    override fun toString(): String {
        // Only socket holders (kind 6) print their socket; other kinds use the default Object
        // text.
        return when (kind) {
            6 -> (first as Socket).toString()
            else -> super.toString()
        }
    }

    fun getActiveFragments(): ArrayList<Fragment?> {
        // Unlike getActiveStateManagers, this keeps one element per key, null for entries cleared
        // by makeInactive, so the list size equals the map size.
        val fragments = ArrayList<Fragment?>()
        for (stateManager in (second as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                fragments.add(stateManager.fragment)
                continue
            }
            fragments.add(null)
        }
        return fragments
    }

    fun getFragments(): List<Fragment> {
        // Returns a snapshot copied under the list lock; an empty list returns the shared
        // immutable empty list instead of a copy.
        if ((first as ArrayList<Fragment>).isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(first as ArrayList<Fragment>) {
            return ArrayList(first as ArrayList<Fragment>)
        }
    }

    fun groupValues(): List<String> {
        // Created on the first call and cached in fourth, so later calls return the same list
        // object.
        if ((fourth as GroupValueList?) == null) {
            fourth = GroupValueList(0, this)
        }
        return fourth as GroupValueList
    }

    fun range(): IntRange {
        val matcher = first as Matcher
        // End is exclusive: a match from 2 to 5 gives 2..4, and an empty match at 3 gives an empty
        // range.
        return matcher.start() until matcher.end()
    }

    fun valueFor(key: String): String? {
        // Plain lookup in the string map in third; a missing key gives null.
        return (third as Map<String, String>)[key]
    }

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        // Returns the view model stored under key if it is an instance of modelClass, otherwise
        // creates one and stores it, replacing whatever was under that key; the whole step holds
        // the Handle in fourth as a lock.
        var viewModel: ViewModel?
        synchronized(fourth as Handle) {
            val store = first as ViewModelStore
            viewModel = store.get(key)
            if (modelClass.isInstance(viewModel)) {
                val factory = second as ViewModelProvider.Factory
                // A reused model is handed to onRequery when the factory is an OnRequeryFactory.
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
            } else {
                // Creation extras are the defaults from third plus the key, so the factory
                // receives the key it is creating for.
                val extras = MutableCreationExtras(third as CreationExtras)
                extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
                val factory = second as ViewModelProvider.Factory
                // Falls back from the KClass overload to the Class overload with extras, then to
                // the Class-only overload, whenever the factory throws AbstractMethodError for the
                // overload tried.
                viewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                store.put(key, viewModel!!)
            }
        }
        return viewModel as T
    }

    override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {
        (first as ArrayList<Any?>).add(EnumValue(enumClassId, enumEntryName))
    }

    constructor(group: ViewGroup, textView: TextView, view: View, third: Any?, fourth: Any?, kind: Int) {
        // Stores textView in first and view in second, with the remaining slots as given.
        this.kind = kind
        first = textView
        second = view
        this.third = third
        this.fourth = fourth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        // Stores all four slots and kind exactly as given, with no further setup.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        initialDelay: Duration,
        interval: Duration,
        operation: Operation,
        handler: TaskHandler,
        scope: CoroutineScope
    ) {
        // Periodic task holder (kind 25): stores delays, operation and handler, then launches a
        // PeriodicTask in scope at once, so the task starts during construction and lives as long
        // as the scope.
        kind = 25
        first = initialDelay
        second = interval
        third = operation
        fourth = handler
        scope.launch(block = PeriodicTask(this, null, 6))
    }

    constructor(tokenEndpoint: String, client: String, clientSecret: String) {
        // Token client (kind 0): endpoint URL, Basic credentials and a new HttpClient fill the
        // slots requestToken reads, with a Moshi instance built with one adapter factory in
        // fourth.
        kind = 0
        first = tokenEndpoint
        second = ClientCredentials(client, clientSecret)
        third = HttpClient()
        val builder = Moshi.Builder()
        builder.add(AdapterFactory(6))
        fourth = builder.build()
    }

    constructor(
        packageProto: PackageProto,
        nameResolver: NameResolver,
        metadataVersion: MetadataVersion,
        sourceProvider: SourceProvider
    ) {
        // Indexes the package's classes by ClassId once, so findClassData is a map lookup; if two
        // protos resolve to the same id, the later one wins.
        kind = 14
        first = nameResolver
        second = metadataVersion
        third = sourceProvider
        val classList: Iterable<ClassProto> = packageProto.classList
        fourth = classList.associateBy { InteropUtils.getClassId(first as NameResolver, it.fqName) }
    }

    /**
     * Cipher-only crypto holder: delegates to the kind 12 constructor with only the cipher set.
     */
    constructor(cipher: Cipher) : this(null as Signature?, cipher, null, null, null)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        // View model provider (kind 10); the Handle in fourth is the lock getViewModel
        // synchronizes on.
        kind = 10
        first = store
        second = factory
        third = defaultExtras
        fourth = Handle(20)
    }

    @Throws(IOException::class)
    constructor(socket: Socket) {
        // Socket holder (kind 6); source and sink are created once here around this holder, and
        // second starts as a zero AtomicInteger.
        kind = 6
        first = socket
        second = AtomicInteger()
        third = SocketSource(this)
        fourth = SocketSink(this)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Allocates empty containers per kind: 5 the fragment store, 11 maps and sparse arrays, 15
        // the call deques with the executor left null for executorService, 16 empty serialization
        // maps; any other kind gets a pool, an edge map, a list and a set, and dfs reads that edge
        // map.
        when (kind) {
            5 -> {
                first = ArrayList<Fragment>()
                second = HashMap<String, FragmentStateManager?>()
                third = HashMap<String, Bundle>()
            }
            11 -> {
                first = ArrayMap<Any?, Any?>(0)
                second = SparseArray<Any?>()
                third = LongSparseArray<Any?>()
                fourth = ArrayMap<Any?, Any?>(0)
            }
            15 -> {
                second = ArrayDeque<AsyncCall>()
                third = ArrayDeque<AsyncCall>()
                fourth = ArrayDeque<RealCall>()
            }
            16 -> {
                first = HashMap<SerializerIndex, KeySerializer>()
                second = HashMap<ParserIndex, KeyParser>()
                third = HashMap<SerializerIndex, ParametersSerializer>()
                fourth = HashMap<ParserIndex, ParametersParser>()
            }
            else -> {
                first = Pools.SimplePool<Any?>(10)
                second = SimpleArrayMap<Any?, ArrayList<Any?>>(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }
        }
    }

    /**
     * Key-only crypto holder via the kind 12 constructor; the key lands in third.
     */
    constructor(key: Key) : this(null as Signature?, null, null, key, null)

    constructor(signature: Signature?, cipher: Cipher?, mac: Mac?, key: Key?, keyAgreement: KeyAgreement?) {
        // Crypto holder (kind 12): signature, cipher, key and key agreement are stored in first to
        // fourth.
        kind = 12
        first = signature
        second = cipher
        third = key
        fourth = keyAgreement
    }

    constructor(registry: SerializationRegistry) {
        // Copies each registry map, so registrations on this holder do not change the registry it
        // came from.
        kind = 16
        first = HashMap(registry.keySerializers)
        second = HashMap(registry.keyParsers)
        third = HashMap(registry.parametersSerializers)
        fourth = HashMap(registry.parametersParsers)
    }

    constructor(typeface: Typeface, metadataList: MetadataList) {
        // Emoji metadata index (kind 2): reads the metadata vector from the flatbuffer and adds
        // each entry to the root EmojiNode in third.
        kind = 2
        fourth = typeface
        first = metadataList
        third = EmojiNode(1024)
        // Flatbuffer vector access: offset 0 means the field is absent and the length is 0;
        // otherwise the int at the field position is a relative offset to the vector, whose first
        // int is its element count.
        val listOffset = metadataList.offset(6)
        val listLength: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.position
            val vector = (metadataList.buffer as ByteBuffer).getInt(position) + position
            listLength = (metadataList.buffer as ByteBuffer).getInt(vector)
        } else {
            listLength = 0
        }
        // Two chars are reserved per entry so each id can be written at index * 2, including ids
        // that need a surrogate pair.
        second = CharArray(listLength * 2)
        // The same vector length is read again to bound the loop over entries.
        val countOffset = metadataList.offset(6)
        val count: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.position
            val vector = (metadataList.buffer as ByteBuffer).getInt(position) + position
            count = (metadataList.buffer as ByteBuffer).getInt(vector)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = EmojiMetadata(this, index)
            val idItem = metadata.metadataItem()
            val idOffset = idItem.offset(4)
            // Writes the entry's id into the char array at its slot; an absent id field is written
            // as 0.
            Character.toChars(
                if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0,
                second as CharArray,
                index * 2
            )
            val codepointsItem = metadata.metadataItem()
            val codepointsOffset = codepointsItem.offset(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val position = codepointsOffset + codepointsItem.position
                val vector = (codepointsItem.buffer as ByteBuffer).getInt(position) + position
                codepointsLength = (codepointsItem.buffer as ByteBuffer).getInt(vector)
            } else {
                codepointsLength = 0
            }
            // Every entry needs at least one codepoint; an empty codepoint vector throws.
            InteropUtils.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val root = third as EmojiNode
            val lengthItem = metadata.metadataItem()
            val lengthOffset = lengthItem.offset(16)
            val length: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.position
                val vector = (lengthItem.buffer as ByteBuffer).getInt(position) + position
                length = (lengthItem.buffer as ByteBuffer).getInt(vector)
            } else {
                length = 0
            }
            // Adds the entry under the root with end index length - 1.
            root.put(metadata, 0, length - 1)
        }
    }

    constructor(store: MemberAnnotationStore, signature: MemberSignature) {
        // Member annotation collector (kind 21): the store sits in both third and fourth because
        // visitAnnotation and visitEnd read third while visitParameterAnnotation reads fourth.
        kind = 21
        fourth = store
        third = store
        first = signature
        second = ArrayList<Any?>()
    }

    constructor(
        components: JavaResolverComponents,
        typeParameterResolver: TypeParameterResolver,
        lazyValue: Lazy<*>
    ) {
        // Java type resolution context (kind 13); the JavaTypeResolver in fourth is built with
        // this holder.
        kind = 13
        first = components
        second = typeParameterResolver
        third = lazyValue
        fourth = JavaTypeResolver(this, typeParameterResolver)
    }

    constructor(context: Context, callback: ActionMode.Callback) {
        // ActionMode adapter (kind 9) with an empty wrapper list and an empty menu cache.
        kind = 9
        second = context
        first = callback
        third = ArrayList<ActionModeWrapper?>()
        fourth = SimpleArrayMap<Menu, Menu>(0)
    }

    constructor(loader: ProtoSerialization, name: Name?, visitor: AnnotationLoadingVisitor) {
        // Array argument visitor (kind 23): the element list in first starts empty and is filled
        // by the visit methods until visitEnd.
        kind = 23
        second = loader
        third = name
        fourth = visitor
        first = ArrayList<Any?>()
    }

    constructor(visitor: AnnotationLoadingVisitor, parent: ComponentHolder, annotations: ArrayList<AnnotationDescriptor>) {
        // Nested annotation visitor (kind 22): the inner visitor sits in first, for the delegating
        // visit methods, and in second, for visitEnd.
        kind = 22
        second = visitor
        third = parent
        fourth = annotations
        first = visitor
    }

    constructor(matcher: Matcher, input: CharSequence) {
        // Regex match (kind 4) over input; third holds the MatchGroups view built on this holder.
        kind = 4
        first = matcher
        second = input
        third = MatchGroups(this)
    }

    constructor(descriptor: DeserializedClassDescriptor) {
        // Enum entry index for a deserialized class (kind 17): entries keyed by resolved name,
        // with the later entry winning on a duplicate name, a memoized function from the storage
        // manager, and a lazy value for the enum names.
        kind = 17
        fourth = descriptor
        val enumEntries: Iterable<EnumEntryProto> = descriptor.classProto.enumEntryList
        first = enumEntries.associateBy { InteropUtils.getName(descriptor.context.nameResolver, it.name) }
        val classDescriptor = fourth as DeserializedClassDescriptor
        second = classDescriptor.context.components.storageManager.createMemoizedFunction(
            AuthTaskDispatcher(this, 10, classDescriptor)
        )
        val storageManager = (fourth as DeserializedClassDescriptor).context.components.storageManager
        val computation = EnumNamesTask(16, this)
        third = LazyValue(storageManager, computation)
    }

    constructor(primitiveClass: Class<*>) {
        // Primitive set builder (kind 8): the empty prefix map that addPrimitive fills, with no
        // primary entry yet.
        kind = 8
        second = ConcurrentHashMap<Prefix, List<PrimitiveEntry>>()
        first = primitiveClass
        fourth = MonitoringAnnotations.EMPTY
    }

    constructor(viewPager: ViewPager2) {
        // Page actions (kind 20): first is the next-page command and second the previous-page
        // command that updatePageActions installs.
        kind = 20
        fourth = viewPager
        first = PageAccessibilityCommand(this, 0)
        second = PageAccessibilityCommand(this, 1)
    }

    companion object {
        @JvmStatic
        fun checkResponse(response: Response): Try<Response> {
            val isSuccessful = response.isSuccessful
            val code = response.code
            if (isSuccessful) {
                return Success(response)
            }
            if (code == 401) {
                return Failure(AccessDeniedFailure())
            }
            return Failure(EndpointFailure("Server responded with [" + code + " - " + response.message + "]"))
        }

        @JvmStatic
        suspend fun runBackgroundTask(holder: ComponentHolder) {
            withContext(Dispatchers.IO, BackgroundTask(holder, null, 9))
        }
    }
}
