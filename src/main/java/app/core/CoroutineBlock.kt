/*
 * Runs one of fourteen small suspend bodies, chosen by an integer state id and packed into one
 * class that is both a SuspendBlock and a two-argument function. Each instance holds two captured
 * values. invoke clones the instance through createBody with the caller's completion, then runs
 * invokeBody, which casts the captured values back to the types its state expects. The bodies
 * parse HTTP response JSON, register a lifecycle observer, move files, set POSIX attributes,
 * cipher and decode metadata with AES-GCM, count bytes through a digest, and block on a coroutine.
 * A state id must always be paired with its expected captured types, since every access is an
 * unchecked cast.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.room.Transactor
import app.coroutines.CompletedExceptionally
import app.coroutines.Incomplete
import app.coroutines.JobStateUpdater
import app.coroutines.JobSupportKt
import app.coroutines.LifecycleCoroutineScopeImpl
import app.coroutines.ResultKt
import app.coroutines.StandaloneCoroutine
import app.coroutines.SuspendBlock
import app.database.RawConnectionAccessor
import app.metadata.DatasetMetadata as Metadata
import app.metadata.FileMetadata
import app.store.Success
import app.support.MetadataCodec
import com.squareup.moshi.Moshi
import crypto.EncryptionSecret
import crypto.SecretData
import crypto.cipher
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.FileTime
import java.nio.file.attribute.PosixFileAttributeView
import java.nio.file.attribute.PosixFilePermissions
import java.security.MessageDigest
import java.time.Instant
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okio.Buffer
import okio.ByteString
import okio.buffer
import okio.source
import stasis.client_android.lib.model.core.CrateStorageReservation
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters
import stasis.client_android.lib.security.AccessTokenResponse
import storage.requests.ApiClient
import storage.requests.BootstrapClient
import streams.HashingSource
import streams.RealBufferedSource
import util.ValueSource

/**
 * stateId picks the branch in all three overrides and is copied unchanged to each clone. Ids
 * outside 0 to 12 fall to the default branch, which is the Transactor body. The arity of 2 passed
 * to SuspendBlock matches Function2.
 */
class CoroutineBlock(
	@JvmField var firstArg: Any?,
	@JvmField val secondArg: Any?,
	completion: Continuation<Any?>?,
	@JvmField val stateId: Int
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

	/**
	 * firstArg starts null here. The state 1 branch of createBody fills it with the coroutine
	 * scope it receives, while the lifecycle scope stays in secondArg.
	 */
	constructor(scope: LifecycleCoroutineScopeImpl, completion: Continuation<Any?>?) : this(null, scope, completion, 1)

	/**
	 * The value source lands in secondArg and the LiveData in firstArg, which is the order the
	 * state 3 body reads them in.
	 */
	constructor(liveData: MutableLiveData<Any?>, completion: Continuation<Any?>?, source: ValueSource) : this(liveData, source, completion, 3)

	/**
	 * The lambda is cast to SuspendBlock here, so passing any other Function2 implementation fails with
	 * ClassCastException.
	 */
	constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : this(null, block as SuspendBlock, completion, 10)

	/**
	 * Id 13 has no branch of its own and is served by else in every when; createBody fills
	 * firstArg with the Transactor.
	 */
	constructor(completion: Continuation<Any?>?, block: (Any?) -> Any?) : this(null, block, completion, 13)

	/**
	 * invoke always goes through createBody first, so every call runs on a new instance. States 1,
	 * 2, 3 and 9 return Unit whatever invokeBody returns.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? = when (stateId) {

		// Each branch builds a fresh instance bound to p2 and starts its body with Unit as the
		// resumed result, so the throwOnFailure check at the top of invokeBody sees Unit.
		0 -> (createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
		1 -> {
			(createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
			Unit
		}

		2 -> {
			(createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
			Unit
		}

		3 -> {
			(createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
			Unit
		}

		4 -> (createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
		5 -> (createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
		6 -> (createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
		7 -> (createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
		8 -> (createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
		9 -> {
			(createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
			Unit
		}

		10 -> (createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
		11 -> (createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
		12 -> (createBody(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
		else -> (createBody(p1 as Transactor, p2 as Continuation<Any?>) as CoroutineBlock).invokeBody(Unit)
	}

	/**
	 * In states 1, 10 and the default branch, value is stored in the new instance's firstArg, and
	 * invokeBody reads it from there. The other states copy both captured values unchanged.
	 */
	override fun createBody(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (stateId) {

		0 -> CoroutineBlock(firstArg as Response, secondArg as OAuthClient, completion, 0)
		1 -> {
			// This constructor sets id 1 and leaves firstArg null, so the next line is what hands
			// the incoming scope to the body.
			val block = CoroutineBlock(secondArg as LifecycleCoroutineScopeImpl, completion)
			block.firstArg = value
			block
		}

		2 -> CoroutineBlock(firstArg as Path, secondArg as Path, completion, 2)
		3 -> CoroutineBlock(firstArg as MutableLiveData<Any?>, completion, secondArg as ValueSource)
		4 -> CoroutineBlock(firstArg as (Any?) -> Any?, secondArg as ByteString, completion, 4)
		5 -> CoroutineBlock(firstArg as (Any?) -> Any?, secondArg as SecretData, completion, 5)
		6 -> CoroutineBlock(firstArg as okio.Source, secondArg as EncryptionSecret, completion, 6)
		7 -> CoroutineBlock(firstArg as Metadata, secondArg as EncryptionSecret, completion, 7)
		8 -> CoroutineBlock(firstArg as Path, secondArg as MessageDigest, completion, 8)
		9 -> CoroutineBlock(firstArg as Path, secondArg as FileMetadata, completion, 9)
		10 -> {
			// The scope stored here is where the state 10 body later reads its
			// ContinuationInterceptor.
			val block = CoroutineBlock(secondArg as Function2<Any?, Any?, Any?>, completion)
			block.firstArg = value
			block
		}

		11 -> CoroutineBlock(firstArg as Response, secondArg as BootstrapClient, completion, 11)
		12 -> CoroutineBlock(firstArg as Response, secondArg as ApiClient, completion, 12)
		else -> {
			// value is the Transactor, which the default body casts to RawConnectionAccessor.
			val block = CoroutineBlock(completion, secondArg as (Any?) -> Any?)
			block.firstArg = value
			block
		}
	}

	override fun invokeBody(result: Any?): Any? {

		when (stateId) {

			// Returns the parsed AccessTokenResponse, or null only when the response has no body.
			// use closes the body after parsing and also when parsing throws.
			0 -> {
				ResultKt.throwOnFailure(result)
				(firstArg as Response).body?.use { body ->
					return ((secondArg as OAuthClient).json as Moshi).adapter(AccessTokenResponse::class.java).fromJson(body.source())
				}
				return null
			}

			1 -> {
				ResultKt.throwOnFailure(result)
				val scope = firstArg as CoroutineScope
				val lifecycleScope = secondArg as LifecycleCoroutineScopeImpl
				val lifecycle = lifecycleScope.lifecycle
				// Registration happens only once the lifecycle state is at or past INITIALIZED.
				// Below that, the scope's job element, if one exists, is cancelled.
				if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
					lifecycle.addObserver(lifecycleScope)
				} else {
					scope.coroutineContext[Job]?.cancel(null)
				}
				return Unit
			}

			2 -> {
				ResultKt.throwOnFailure(result)
				// REPLACE_EXISTING overwrites an existing target; without it, Files.move throws
				// FileAlreadyExistsException for an existing target.
				Files.move(firstArg as Path, secondArg as Path, StandardCopyOption.REPLACE_EXISTING)
				return Unit
			}

			3 -> {
				ResultKt.throwOnFailure(result)
				// holder.value must be an AtomicReference. Its current content is wrapped in
				// Success and posted, so observers receive it later on the main thread, not during
				// this call.
				val holder = (secondArg as ValueSource).holder
				(firstArg as MutableLiveData<Any?>).postValue(Success((holder.value as AtomicReference<*>).get()))
				return Unit
			}

			4 -> {
				ResultKt.throwOnFailure(result)
				// The transform takes a Source over the captured bytes and must return another
				// Source. That Source is read to its end into a ByteString and then closed by use.
				val transform = firstArg as (Any?) -> Any?
				val buffer = Buffer()
				buffer.write(secondArg as ByteString)
				(transform.invoke(buffer) as okio.Source).buffer()
					.use { source ->
						return source.readByteString()
					}
			}

			5 -> {
				ResultKt.throwOnFailure(result)
				// Same pipeline as state 4, fed with the secret's content bytes instead of a
				// ByteString.
				val transform = firstArg as (Any?) -> Any?
				val buffer = Buffer()
				buffer.write((secondArg as SecretData).content)
				(transform.invoke(buffer) as okio.Source).buffer()
					.use { source ->
						return source.readByteString()
					}
			}

			6 -> {
				ResultKt.throwOnFailure(result)
				(secondArg as EncryptionSecret).run {

					// Ciphers the source with AES using the secret's key and nonce and a 128-bit
					// GCM tag, then decodes the whole output. Mode 2 here and mode 1 in state 7
					// pair up: state 7 encodes and then ciphers, while this state ciphers and then
					// decodes, and the get() result must be a Metadata.
					return (
						(firstArg as okio.Source).cipher(
							mode = 2,
							key = SecretKeySpec(key.toByteArray(), "AES"),
							iv = GCMParameterSpec(128, nonce.toByteArray())
						)
					).buffer().use { source ->
						MetadataCodec.decode(source.readByteString()).get() as Metadata
					}
				}
			}

			7 -> {
				ResultKt.throwOnFailure(result)
				val buffer = Buffer()
				// Encoding happens before ciphering. The result is the full ciphered output as a
				// ByteString.
				buffer.write(MetadataCodec.encode(firstArg as Metadata))
				(secondArg as EncryptionSecret).run {

					return (
						buffer.cipher(
							mode = 1,
							key = SecretKeySpec(key.toByteArray(), "AES"),
							iv = GCMParameterSpec(128, nonce.toByteArray())
						)
					).buffer().use { source ->
						source.readByteString()
					}
				}
			}

			8 -> {
				ResultKt.throwOnFailure(result)
				val fileSource = (firstArg as Path).source()
				val digest = secondArg as MessageDigest
				// Returns the number of bytes read. The MessageDigest is handed to HashingSource,
				// which the loop reads from. Counted bytes are skipped at once, so between reads
				// the buffer holds at most a partial segment.
				return RealBufferedSource(HashingSource(fileSource, digest))
					.use { source ->
						val buffer = source.buffer
						var total = 0L
						// drain the hashing source, counting every byte that passes through it
						while (source.source.read(buffer, 8192L) != -1L) {
							val completed = buffer.completeSegmentByteCount()
							if (completed > 0L) {
								total += completed
								buffer.skip(completed)
							}
						}
						// A trailing partial segment is counted here. For example, a 20000-byte
						// file whose reads fill whole 8192-byte segments gives 16384 in the loop
						// plus 3616 here, 20000 in total.
						val remaining = buffer.size
						if (remaining > 0L) {
							total += remaining
							buffer.skip(remaining)
						}
						total
					}
			}

			9 -> {
				ResultKt.throwOnFailure(result)
				val path = firstArg as Path
				// NOFOLLOW_LINKS makes the changes apply to a symbolic link itself rather than to
				// its target.
				Files.getFileAttributeView(path, PosixFileAttributeView::class.java, LinkOption.NOFOLLOW_LINKS)
					.also {
						val metadata = secondArg as FileMetadata
						// fromString accepts only the nine-character form such as rwxr-x---; any
						// other string throws IllegalArgumentException.
						it.setPermissions(PosixFilePermissions.fromString(metadata.permissions))
						val lookupService = path.fileSystem.userPrincipalLookupService
						// A name unknown to the file system makes the lookup throw
						// UserPrincipalNotFoundException before any owner or group is set.
						val owner = lookupService.lookupPrincipalByName(metadata.owner)
						val group = lookupService.lookupPrincipalByGroupName(metadata.group)
						it.setOwner(owner)
						it.setGroup(group)
						// The argument order is last-modified, last-access, creation. So updated
						// becomes the modification time, access is stamped with the current
						// instant, and created becomes the creation time.
						it.setTimes(FileTime.from(metadata.updated), FileTime.from(Instant.now()), FileTime.from(metadata.created))
					}
				return Unit
			}

			10 -> {
				ResultKt.throwOnFailure(result)
				val interceptorKey = ContinuationInterceptor.Key
				// The scope must carry a ContinuationInterceptor, otherwise !! throws
				// NullPointerException. The same interceptor later drives runBlocking.
				val interceptor = (firstArg as CoroutineScope).coroutineContext[interceptorKey]!!
				val job = CompletableDeferred<Any?>()
				val block = completingBody(job, secondArg as Function2<Any?, Any?, Any?>, null)
				// Dispatchers.Default is added only when the folded context is not Default itself
				// and has no interceptor of its own.
				val context = JobSupportKt.foldCopies(EmptyCoroutineContext, interceptor, true)
				val defaultDispatcher = Dispatchers.Default
				val coroutine: AbstractCoroutine<Any?> = StandaloneCoroutine(
					if (context != defaultDispatcher && context[interceptorKey] == null) context + defaultDispatcher else context,
					true,
					1
				)
				// UNDISPATCHED runs the block on the current thread until its first suspension, so
				// work that never suspends runs before the loop first checks the job.
				coroutine.start(CoroutineStart.UNDISPATCHED, coroutine, block)

				while (true) {

					val stateUpdater = JobStateUpdater.INSTANCE

					// Once the job has left Incomplete, its failure cause is rethrown or its
					// unboxed result is returned.
					if (stateUpdater.get(job) !is Incomplete) {

						val state = stateUpdater.get(job)

						if (state is Incomplete)
							throw IllegalStateException("This job has not completed yet")

						if (state is CompletedExceptionally)
							throw state.cause

						return JobSupportKt.unboxState(state)
					}

					try {

						// Blocks on the interceptor until JoinJobBlock finishes. An
						// InterruptedException sends the loop back to check the job state and
						// block again.
						return runBlocking(interceptor, JoinJobBlock(job, null, 12) as suspend CoroutineScope.() -> Any?)
					} catch (_: InterruptedException) {

						// interrupted while blocking; keep waiting for the job
					}
				}
			}

			11 -> {
				ResultKt.throwOnFailure(result)
				with((firstArg as Response).body) {

					// Parsing happens only when the content length is positive; zero or negative returns null
					// without parsing.
					return if (contentLength() > 0L)
						(secondArg as BootstrapClient).json.adapter(DeviceBootstrapParameters::class.java).fromJson(source()).also { close() }
					else
						null
				}
			}

			12 -> {
				ResultKt.throwOnFailure(result)
				with((firstArg as Response).body) {

					// The rule is the same as in state 11, here for CrateStorageReservation. The
					// body is closed by also only after fromJson returns.
					return if (contentLength() > 0L)
						(secondArg as ApiClient).json.adapter(CrateStorageReservation::class.java).fromJson(source()).also { close() }
					else
						null
				}
			}

			else -> {
				ResultKt.throwOnFailure(result)
				// The Transactor must also implement RawConnectionAccessor. The captured block
				// receives the raw connection, and its return value becomes this body's result.
				val connection = ((firstArg as Transactor) as RawConnectionAccessor).rawConnection
				return (secondArg as (Any?) -> Any?).invoke(connection)
			}

		}
	}
}
