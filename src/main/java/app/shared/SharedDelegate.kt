/*
 * Wraps one untyped delegate, and each method casts it to the type it needs: PlatformCrypto for
 * HMAC-SHA512 key derivation, drawer and app bar views, a discovery reference, a LiveData map, a
 * ServerApiClient for dataset search, or a LinkedList of Dependency rows. Only the methods
 * matching the constructor's object work; the rest fail on the cast. The Int constructor picks the
 * delegate by kind, and getInstance caches one instance around PlatformCrypto(0).
 */
package app.shared

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import java.nio.ByteBuffer
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.time.Instant
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil
import kotlin.reflect.jvm.internal.impl.utils.DFS
import descriptors.ClassifierType
import app.listeners.ResultObserver
import app.query.DatasetsQuery
import resolve.TypeConstructorHolder
import app.search.DatasetMatch
import app.search.SearchResult
import app.services.ServiceProvider
import app.store.Failure
import app.store.Success
import app.store.Result
import app.tree.Dependency
import storage.requests.ServerApiClient
import storage.requests.StorageRepository
import storage.requests.StorageService
import stasis.client_android.lib.discovery.exceptions.DiscoveryFailure

class SharedDelegate(
  @JvmField val delegate: Any?
): DFS.Neighbors<Any?>,
  AccessibilityViewCommand,
  OnApplyWindowInsetsListener {

  companion object {
    @JvmField
    var INSTANCE: SharedDelegate? = null

    @JvmStatic
    fun getInstance(): SharedDelegate {
      return if (INSTANCE != null) {
        INSTANCE!!
      } else {
        val crypto = PlatformCrypto(0)
        val instance = SharedDelegate(crypto)

        INSTANCE = instance
        instance
      }
    }
  }

  // The kind selects which delegate this instance wraps
  constructor(kind: Int) : this(
    when (kind) {
      4 -> LinkedList<Dependency?>()
      5 -> ConcurrentHashMap<String, MutableLiveData<Any?>>()
      // Kind 8 starts with a Failure, so the API getters see that failure until another result is
      // stored in the reference.
      8 -> AtomicReference<Result<ServiceProvider>>(
        Failure(DiscoveryFailure("No discovery provider found")))
      else -> try {
        // Every other kind wraps an X.509 CertificateFactory; if the platform lacks one, the
        // CertificateException becomes an IllegalStateException.
        CertificateFactory.getInstance("X.509")
      } catch (error: CertificateException) {
        throw IllegalStateException("Couldn't find X.509 CertificateFactory!?!", error)
      }
    }
  )

  constructor() : this(null)

  /**
   * Gives DFS the neighbors of a classifier type: each supertype's original declaration, mapped
   * through holder.getOriginal when that is non-null. Supertypes without a ClassifierType
   * declaration are skipped.
   */
  override fun getNeighbors(type: Any?): Iterable<Any?> {
    val holder = (delegate as TypeConstructorHolder)
    var supertypes = (type as ClassifierType).typeConstructor().supertypes
    val results = mutableListOf<Any>()

    for (supertype in supertypes) {
      val classifier = supertype.typeConstructor().declarationDescriptor?.original() as? ClassifierType

      if (classifier != null) {
        val original = holder.getOriginal(classifier) ?: classifier

        if (original != null) {
          results.add(original)
        }
      }
    }
    return results
  }

  /**
   * Stretches a pseudo-random key to outLengthBytes by chaining HMAC-SHA512 blocks, each over the
   * previous block, info and a counter from 1. With a 64-byte MAC, 100 bytes takes ceil(100/64) =
   * 2 rounds: 64 bytes from the first block and 36 from the second.
   */
  fun hkdfExpand(outLengthBytes: Int, pseudoRandomKey: ByteArray?, info: ByteArray?): ByteArray {
    val crypto = (delegate as PlatformCrypto)
    var keySpec: SecretKeySpec? = if (pseudoRandomKey != null && pseudoRandomKey.isNotEmpty()) {
      SecretKeySpec(pseudoRandomKey, "HmacSHA512")
    } else null
    if (outLengthBytes <= 0) {
      throw IllegalArgumentException("out length bytes must be at least 1")
    }
    if (keySpec == null) {
      throw IllegalArgumentException("provided pseudoRandomKey must not be null")
    }
    val hasher: Mac
    try {
      hasher = crypto.hmacSha512()
      hasher.init(keySpec)
    } catch (error: Exception) {
      throw IllegalStateException("could not make hmac hasher in hkdf", error)
    }
    val info = info ?: byteArrayOf()
    var previousBlock: ByteArray = byteArrayOf()
    var remainingOutLengthBytes = outLengthBytes
    val iterations: Int = ceil(outLengthBytes.toDouble() / hasher.macLength).toInt()

    // The counter is written as one byte, so more than 255 rounds would wrap it; with a 64-byte
    // MAC the cap is 16320 bytes.
    if (iterations > 255) {
      throw IllegalArgumentException(
        "out length must be maximal 255 * hash-length; requested: $outLengthBytes bytes")
    } else {
      val outputBuffer: ByteBuffer = ByteBuffer.allocate(outLengthBytes)
      var i = 0

      while (i < iterations) {
        hasher.update(previousBlock)
        hasher.update(info)
        hasher.update((i + 1).toByte())

        val output: ByteArray = hasher.doFinal()
        val outputBytes: Int = minOf(remainingOutLengthBytes, output.size)

        outputBuffer.put(output, 0, outputBytes)
        previousBlock = output
        remainingOutLengthBytes -= outputBytes
        i++
      }
      return outputBuffer.array()
    }
  }

  // The dismiss action of a drawer view.
  override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
    val drawerLayout = delegate as DrawerLayout

    // Closes only a drawer that is open and not locked open; the Boolean tells the caller whether
    // the command was handled.
    return if (drawerLayout.isDrawerOpen(view) &&
        drawerLayout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
      drawerLayout.closeDrawer(view, true)
      true
    } else false
  }

  /**
   * Computes HMAC-SHA512 over the input keying material, keyed by the salt, giving the
   * pseudo-random key that hkdfExpand takes.
   */
  fun hmacDerive(salt: ByteArray, inputKeyingMaterial: ByteArray?): ByteArray {
    val crypto = (delegate as PlatformCrypto)
    val keySpec: SecretKeySpec? = if (salt.isNotEmpty()) {
      SecretKeySpec(salt, "HmacSHA512")
    } else null
    // An empty salt is replaced by a freshly allocated array of macLength bytes, since
    // SecretKeySpec rejects an empty key.
    val resolvedKey: SecretKeySpec? = if(keySpec == null) {
      val bytes = ByteArray(crypto.hmacSha512().macLength)

      if (bytes.isNotEmpty()) {
        SecretKeySpec(bytes, "HmacSHA512")
      } else null
    } else {
      keySpec
    }

    if(inputKeyingMaterial == null || inputKeyingMaterial.isEmpty()) {
      throw IllegalArgumentException(
          "provided inputKeyingMaterial must be at least of size 1 and not null")
    }
    var hasher: Mac

    try {
      hasher = crypto.hmacSha512()
      hasher.init(resolvedKey)
    } catch (error: Exception) {
      throw IllegalStateException("could not make hmac hasher in hkdf", error)
    }
    return hasher.doFinal(inputKeyingMaterial)
  }

  override fun onApplyWindowInsets(
    view: View,
    insets: WindowInsetsCompat
  ): WindowInsetsCompat {
    val bar = (delegate as AppBarLayout)
    val newInsets = if(bar.fitsSystemWindows) insets else null

    if (bar.lastInsets != newInsets) {
      bar.lastInsets = newInsets
      // The bar draws itself only when it has a status bar foreground and a positive top inset.
      bar.setWillNotDraw(!(bar.statusBarForeground != null && bar.topInset > 0))
      bar.requestLayout()
    }
    return insets
  }

  fun getServerApi(): StorageRepository {
    return (delegate as AtomicReference<Result<ServiceProvider>>).get().get().get(
      StorageRepository::class.java
    )
  }

  fun getDiscoveryApi(): StorageService {
    return (delegate as AtomicReference<Result<ServiceProvider>>).get().get().get(
      StorageService::class.java
    )
  }

  /**
   * All callers for a key share one LiveData: if two callers create it at once, putIfAbsent keeps
   * the first and the other adopts it. observeForever is not tied to a lifecycle.
   */
  fun addListener(key: String, listener: ResultObserver) {
    val entries = (delegate as ConcurrentHashMap<String, MutableLiveData<Any?>>)
    var current = entries[key]

    if(current == null) {
      current = MutableLiveData()

      val existing = entries.putIfAbsent(key, current)

      if(existing != null) {
        current = existing
      }
    }
    current.observeForever(listener)
  }

  // Looks through the latest entry of every dataset definition for files matching the query pattern
  suspend operator fun invoke(query: DatasetsQuery, until: Instant?): Result<SearchResult> {
    val client = (delegate as ServerApiClient)
    val pattern: Pattern = query.pattern

    // If the definitions cannot be loaded, the search fails with that error.
    val definitions = client.datasetDefinitions()
    if (definitions is Failure) return Failure(definitions.exception)
    // Each definition gets its own latest-entry Result, so one failed lookup does not stop the
    // others.
    val entries = definitions.get().map { definition ->
      definition to client.latestEntry(definition.id, until)
    }

    val collected = entries.map { (definition, latest) ->
      definition to latest.flatMapSuspending { entry ->
        if (entry != null) {
          client.datasetMetadata(entry).map { metadata -> entry to metadata }
        } else {
          Success(null)
        }
      }
    }

    val results = collected.map { (definition, latest) ->
      latest.map { found ->
        if (found != null) {
          val entry = found.first
          // matches() requires the whole absolute path to fit the pattern: .*\.txt matches
          // /a/b.txt, but a bare txt does not.
          val matches = found.second.filesystem.entities.filter { (path, _) ->
            pattern.matcher(path.toAbsolutePath().toString()).matches()
          }
          val match = DatasetMatch(definition.info, entry.id, entry.created, matches)

          // Definitions without an entry, or whose entry has no matching files, map to null rather
          // than to an empty match.
          if (matches.isNotEmpty()) definition.id to match else definition.id to null
        } else {
          definition.id to null
        }
      }
    }

    // If two definitions shared an id, toMap would keep the later pair.
    return Result.sequence(results).map { SearchResult(it.toMap()) }
  }

  fun removeDependencies(node: Dependency?) {
    val rows = (delegate as LinkedList<Dependency?>)
    val index = rows.indexOf(node)

    if (index != -1) {
      val open = node!!.open
      val children = node.children

      if(open) {
        node.open = false

        for(child in children) {
          // The recursion must come before removeAll, because a child has to still be in the list
          // for its own rows to be found and removed.
          if (child.open)
            removeDependencies(child)
        }
        rows.removeAll(children)
      }
    }
  }

  /**
   * Expands a closed node by inserting its children right after it. Each inserted child that is
   * closed is expanded in turn, so the whole closed subtree appears, while a child already marked
   * open adds no rows of its own.
   */
  fun insertDependencies(node: Dependency?) {
    val index = (delegate as LinkedList<Dependency?>).indexOf(node)
    if (index != -1 && !node!!.open) {
      node.open = true

      var anchor = index + 1
      for (child in node.children) {
        val beforeInsertionSize = (delegate as LinkedList<Dependency?>).size

        delegate.add(anchor, child)
        insertDependencies(child)
        // The anchor moves past the child and every row its expansion added. For a node at 2 whose
        // child at 3 brings 2 rows, the list grows by 3, so the next child goes to 6.
        anchor += delegate.size - beforeInsertionSize
      }
    }
  }
}

// Result.flatMap takes a plain function; the search's step calls suspend functions, so it runs inline.
private inline fun <T, R> Result<T>.flatMapSuspending(transform: (T) -> Result<R>): Result<R> =
  when (this) {
    is Success -> transform(value)
    is Failure -> Failure(exception)
  }
