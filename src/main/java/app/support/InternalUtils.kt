/*
 * Collects static helpers for fonts, theme colors, reflection, tracing, permissions, navigation,
 * Bundle entries, protobuf wire decoding and the storage form of dataset metadata and backup
 * state, beside abstract hooks that subclasses fill. The protobuf decoders read a byte array,
 * return the position just past what they consumed, and hand results out through a shared
 * Registers object (int1, long1, object1) or into a passed list or field set; only decodeFixed32
 * and decodeFixed64 return the value itself. A caller must therefore read a register before the
 * next decode call overwrites it. The dataset and backup code turns stored messages into domain
 * objects through Result values, where catchNonFatal, mapNonFatal and flatMapNonFatal turn
 * non-fatal throwables into Failure and let the first Failure pass through every later step. The
 * companion fields reflectionCache, traceTagApp and isTagEnabledMethod start empty, are filled by
 * the first call that needs them and are reused afterwards.
 */
package app.support

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.backup.BackupProgress
import app.backup.EntityChanges
import app.backup.PendingEntity
import app.backup.ProcessedEntity
import app.interop.InteropUtils
import app.metadata.DatasetMetadata
import app.metadata.ExistingEntity
import app.metadata.EntityMetadata
import app.metadata.NewEntity
import app.metadata.SourceFileMetadata
import app.metadata.UpdatedEntity
import app.dataset.BackupState
import app.dataset.DatasetMetadata as DatasetMetadataMessage
import app.dataset.EntityState
import app.dataset.FilesystemMetadata
import app.dataset.Metadata
import app.dataset.PresentExisting
import app.dataset.PresentNew
import app.dataset.PresentUpdated
import app.dataset.SourceEntity
import app.dataset.Uuid
import app.store.Failure
import app.store.Left
import app.store.Result
import app.store.Right
import app.store.Success
import appops.Api23Impl
import appops.Api29Impl
import com.google.android.material.resources.MaterialAttributes
import com.google.crypto.tink.shaded.protobuf.ArrayDecoders.Registers
import com.google.crypto.tink.shaded.protobuf.IntArrayList
import com.google.crypto.tink.shaded.protobuf.Internal
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.Schema
import com.google.crypto.tink.shaded.protobuf.UnknownFieldSetLite
import com.google.crypto.tink.shaded.protobuf.Utf8
import graphics.ColorScratch
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.charset.Charset
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Instant
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.metadata.internal.extensions.KmExtension
import kotlin.metadata.internal.extensions.KmExtensionType
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import okio.Buffer
import okio.GzipSink
import okio.GzipSource
import okio.Sink
import okio.buffer
import streams.TransformedSource
import org.xmlpull.v1.XmlPullParserException
import scopes.ChainedMemberScope
import scopes.MemberScope
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Subclasses supply typeface creation from font families and FontInfo arrays, constructor and
 * record-accessor lookup, permitted subclass names and activity results; loading a font from a
 * resource file and choosing the closest FontInfo are shared here.
 */
abstract class InternalUtils {
  constructor() {
    ConcurrentHashMap<Any, Any>()
  }

  constructor(
    marker: Int,
  )

  abstract fun createFromFontFamily(
    context: Context,
    family: FontFamilyFilesResourceEntry,
    resources: Resources,
    id: Int,
  ): Typeface?

  abstract fun createFromFontInfo(
    context: Context,
    fonts: Array<FontInfo>,
    style: Int,
  ): Typeface?

  fun createFromResourcesFontFile(
    context: Context,
    resources: Resources,
    id: Int,
    path: String?,
    style: Int,
  ): Typeface? {
    // The font resource is copied into a temporary file because Typeface.createFromFile reads from
    // a path; without a temp file there is nothing to copy into and the result is null.
    val file = InteropUtils.getTempFile(context) ?: return null
    return try {
      // The finally block runs on this early return too, so the temp file is deleted on every way
      // out of the try, including a RuntimeException from createFromFile, which becomes null.
      if (!InteropUtils.copyToFile(file, resources, id)) return null
      Typeface.createFromFile(file.path)
    } catch (e: RuntimeException) {
      null
    } finally {
      file.delete()
    }
  }

  /**
   * Scores every font against the requested style and keeps the lowest score; an empty array
   * returns null.
   */
  fun findBestInfo(
    fonts: Array<FontInfo>,
    style: Int,
  ): FontInfo? {
    MergedLambda(13)
    // Bold asks for weight 700, anything else for 400.
    val weight = if ((style and 1) == 0) 400 else 700
    // Bit 2 of style asks for italic, bit 1 for bold, as in the Typeface style constants.
    val italic = (style and 2) != 0
    var best: FontInfo? = null
    var bestDiff = Int.MAX_VALUE
    for (font in fonts) {
      // The gap to the requested weight counts double and a mismatch of isItalic against italic adds 1,
      // so any weight difference outweighs italic, which only breaks ties. Example: bold upright
      // wants 700; weight 700 with italic set scores 1, weight 400 upright scores 600.
      val diff = Math.abs(font.weight - weight) * 2 + (if (font.isItalic == italic) 0 else 1)
      // The strict comparison keeps the earliest font when several share the best score.
      if (best == null || bestDiff > diff) {
        best = font
        bestDiff = diff
      }
    }
    return best
  }

  abstract fun findConstructor(type: Class<*>): Constructor<*>?

  abstract fun getPermittedNames(type: Class<*>): Array<String>

  abstract fun getFieldAccessor(
    type: Class<*>,
    field: Field,
  ): Method?

  abstract fun isRecordClass(type: Class<*>): Boolean

  abstract fun getActivityResult(
    intent: Intent,
    resultCode: Int,
  ): Any?

  companion object {
    // Null until loadReflectionCache first runs; afterwards it holds either the four Class methods
    // or four nulls.
    @JvmField
    var reflectionCache: Java16SealedRecordLoader.Cache? = null

    // Set together with isTagEnabledMethod on the reflection path of isTraceEnabled and passed to
    // isTagEnabled on each later call.
    @JvmField
    var traceTagApp: Long = 0

    // Stays null while Trace.isEnabled works; once set, isTraceEnabled skips Trace.isEnabled and
    // goes straight to reflection.
    @JvmField
    var isTagEnabledMethod: Method? = null

    @JvmStatic
    fun getColorAttr(context: Context, attr: Int, default: Int): Int {
      // A nonzero resourceId is resolved through ContextCompat.getColor; otherwise the raw data is used, and
      // default only when the attribute did not resolve.
      val value = MaterialAttributes.resolve(context, attr)
      // Example: an attribute that points at a color resource gives that resource's color for the
      // context's theme, while one holding a literal color has resourceId 0 and gives its data
      // directly.
      return value?.resourceId?.takeIf { it != 0 }
        ?.let { ContextCompat.getColor(context, it) }
        ?:
        value?.data
            ?: default
    }

    @JvmStatic
    fun getViewColorAttr(view: View, attr: Int): Int {
      val context = view.context
      // Unlike getColorAttr there is no default: an attribute that does not resolve makes
      // resolveTypedValueOrThrow throw, with the view's class name passed for the message.
      val value = MaterialAttributes.resolveTypedValueOrThrow(view.context, attr, view.javaClass.canonicalName)
      val colorRes = value.resourceId
      return if (colorRes != 0) ContextCompat.getColor(context, colorRes) else value.data
    }

    @JvmStatic
    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    fun getEmojiConsistencySet(): Set<*> {
      return try {
        // The class and method are looked up by name at run time; on platforms without them the
        // lookup throws and the catch gives an empty set.
        val set = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) as Set<*>?
            ?: return Collections.EMPTY_SET
        // The set is returned only when each element is an IntArray; a null result or any other
        // element type gives the empty set.
        if (set.all { it is IntArray }) set else Collections.EMPTY_SET
      } catch (th: Throwable) {
        Collections.EMPTY_SET
      }
    }

    @JvmStatic
    fun loadReflectionCache(): Java16SealedRecordLoader.Cache {
      // Later calls return the stored cache without repeating the method lookups.
      val cached = reflectionCache
      if (cached == null) {
        val created = try {
          Java16SealedRecordLoader.Cache(
            Class::class.java.getMethod("isSealed"),
            Class::class.java.getMethod("getPermittedSubclasses"),
            Class::class.java.getMethod("isRecord"),
            Class::class.java.getMethod("getRecordComponents"),
          )
        } catch (e: NoSuchMethodException) {
          // On a runtime without sealed or record support the lookups fail, and a cache of nulls
          // is stored so that isSealed returns null rather than retrying.
          Java16SealedRecordLoader.Cache(null, null, null, null)
        }
        reflectionCache = created
        return created
      }
      return cached
    }

    @JvmStatic
    fun isColorLight(color: Int): Boolean {
      // Color 0 returns false before any conversion.
      if (color == 0) return false
      val tempArray = ColorScratch.TEMP_ARRAY
      // The array held by TEMP_ARRAY is created once when absent and reused on later calls.
      var outXyz = tempArray.get() as DoubleArray?
      if (outXyz == null) {
        outXyz = DoubleArray(3)
        tempArray.set(outXyz)
      }
      val r = Color.red(color)
      val g = Color.green(color)
      val b = Color.blue(color)
      // Guards against an array of another length found in the shared slot.
      if (outXyz.size != 3) {
        throw IllegalArgumentException("outXyz must have a length of 3.")
      }
      // Each channel is expanded from sRGB gamma to linear light: values under 0.04045 are divided
      // by 12.92, the rest use the 2.4 power curve.
      var red = r / 255.0
      red = if (red < 0.04045) red / 12.92 else Math.pow((red + 0.055) / 1.055, 2.4)
      var green = g / 255.0
      green = if (green < 0.04045) green / 12.92 else Math.pow((green + 0.055) / 1.055, 2.4)
      var blue = b / 255.0
      blue = if (blue < 0.04045) blue / 12.92 else Math.pow((blue + 0.055) / 1.055, 2.4)
      // Linear RGB is converted to CIE XYZ scaled to 0..100; only the Y row, luminance, decides
      // the result, while X and Z are only written into the array.
      outXyz[0] = 100.0 * (red * 0.4124 + green * 0.3576 + blue * 0.1805)
      outXyz[1] = 100.0 * (red * 0.2126 + green * 0.7152 + blue * 0.0722)
      outXyz[2] = 100.0 * (red * 0.0193 + green * 0.1192 + blue * 0.9505)
      // Example: white has all channels 1.0, so Y is 100 and 1.0 > 0.5 is light; mid gray 128
      // expands to about 0.216 per channel, Y is about 21.6, and 0.216 is not light.
      return outXyz[1] / 100.0 > 0.5
    }

    @JvmStatic
    fun isTraceEnabled(): Boolean {
      try {
        // Trace.isEnabled is tried only while no reflected method is stored; the errors caught
        // below mean the platform lacks it.
        if (isTagEnabledMethod == null) {
          return Trace.isEnabled()
        }
      } catch (ex: NoSuchMethodError) {
        // Fall back to reflection below.
      } catch (ex: NoClassDefFoundError) {
        // Fall back to reflection below.
      }
      return try {
        if (isTagEnabledMethod == null) {
          // Both values are looked up once; isTagEnabledMethod being non-null marks the lookup as
          // done.
          traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
          isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
      } catch (e: Exception) {
        // An exception thrown inside isTagEnabled is rethrown as is when it is a RuntimeException
        // and wrapped otherwise; lookup and access failures are logged and treated as tracing
        // disabled.
        if (e is InvocationTargetException) {
          val cause = e.cause
          if (cause is RuntimeException) throw cause
          throw RuntimeException(cause)
        }
        Log.v(
            "Trace",
            "Unable to call isTagEnabled via reflection",
            e,
        )
        false
      }
    }

    @JvmStatic
    fun MotionEvent.isFromSource(source: Int): Boolean {
      // Every bit of source must be set in the event's source. Example: an event source 0x1002
      // matches 0x2 but not 0x1003.
      return this.source.and(source) == source
    }

    @JvmStatic
    fun blendColor(backgroundColor: Int, overlayAlpha: Float, overlayColor: Int): Int {
      // overlayAlpha scales the overlay's own alpha before compositing over the background.
      // Example: an opaque overlay with overlayAlpha 0.5 gets alpha Math.round(127.5) = 128.
      return ColorUtils.compositeColors(
          ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
          backgroundColor,
      )
    }

    @JvmStatic
    fun isSealed(clazz: Class<*>): Boolean? {
      // Null means the runtime has no Class.isSealed, which callers must tell apart from false.
      val method = loadReflectionCache().isSealed ?: return null
      return method.invoke(clazz) as Boolean
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun readMessage(message: Any, schema: Schema, data: ByteArray, position: Int, limit: Int, registers: Registers): Int {
      // The message is length-prefixed: a first byte from 0 to 127 is the length itself, while a
      // negative byte has the continuation bit set and the length is finished by
      // decodeVarint32Tail.
      var start = position + 1
      var length = data[position].toInt()
      if (length < 0) {
        start = decodeVarint32Tail(length, data, start, registers)
        length = registers.int1
      }
      // The length must fit between start and limit. Example: a first byte of 5 gives start
      // position+1 and end position+6, which must not exceed limit.
      if (length < 0 || length > limit - start) {
        throw InvalidProtocolBufferException.truncatedMessage()
      }
      val end: Int = start + length
      // Fields are merged into the passed message, which the caller creates beforehand.
      schema.mergeFrom(message, data, start, end, registers)
      // The parsed message goes back through registers.object1; the return value is the position just
      // past it.
      registers.object1 = message
      return end
    }

    @JvmStatic
    fun walkParentsForHint(info: EditorInfo, connection: InputConnection?, view: TextView) {
      if (connection == null || info.hintText != null) {
        return
      }
      var parent = view.parent
      while (parent is View) {
        parent = parent.parent
      }
    }

    @JvmStatic
    fun Bundle.putNullString(key: String) {
      // Stores an explicit null under key, so the key is present in the Bundle while getString
      // returns null.
      val value: String? = null
      this.putString(key, value)
    }

    @JvmStatic
    fun Bundle.putBundleValue(key: String, value: Bundle) {
      this.putBundle(key, value)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Bundle.putStringList(key: String, value: List<String>) {
      // An ArrayList is handed over as is; any other List is copied into a new ArrayList first.
      this.putStringArrayList(key, value as? ArrayList<String> ?: ArrayList(value))
    }

    @JvmStatic
    fun createAnnotationSource(resolverContext: LazyJavaResolverContext, annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations {
      return LazyJavaAnnotations(resolverContext, annotationsOwner, false)
    }

    @JvmStatic
    fun Drawable.setDrawableTint(color: Int) {
      DrawableCompat.setTint(this, color)
    }

    // Exactly one extension must have the given type: a second match throws at once without
    // scanning further, and no match throws after the loop.
    @JvmStatic
    fun Collection<KmExtension>.findSingleExtension(extensionType: KmExtensionType): KmExtension {
      var chosen: KmExtension? = null

      for (item in this) {
        if (item.type == extensionType) {
          chosen = if (chosen == null) {
            item
          } else {
            throw IllegalStateException("Multiple extensions handle the same extension type: $extensionType")
          }
        }
      }

      return chosen ?: throw IllegalStateException("No extensions handle the extension type: $extensionType")
    }

    @JvmStatic
    fun DatasetMetadata.encodeDatasetMetadata(): ByteString {
      // Keys become absolute path strings; two paths with the same absolute form collapse into one
      // entry, the later one winning in toMap.
      val contentChanged: Map<String, Metadata> = this.contentChanged.map { (path, metadata) ->
        path.toAbsolutePath().toString() to InteropUtils.encodeMetadata(metadata)
      }.toMap()

      val metadataChanged: Map<String, Metadata> = this.metadataChanged.map { (path, metadata) ->
        path.toAbsolutePath().toString() to InteropUtils.encodeMetadata(metadata)
      }.toMap()

      // Each presence kind fills exactly one of the three presence slots of EntityState, the other
      // two null; an ExistingEntity carries its UUID split into its most and least significant
      // 64-bit halves.
      val stateEntries: Map<String, EntityState> = this.filesystem.entities.map { (path, presence) ->
        path.toAbsolutePath().toString() to when (presence) {
          is NewEntity -> EntityState(PresentNew(ByteString.EMPTY), null, null, ByteString.EMPTY)
          is ExistingEntity -> {
            val uuid = presence.uuid
            EntityState(
                null, PresentExisting(
                    Uuid(uuid.mostSignificantBits, uuid.leastSignificantBits),
                    ByteString.EMPTY,
                ), null, ByteString.EMPTY,
            )
          }
          is UpdatedEntity -> EntityState(null, null, PresentUpdated(ByteString.EMPTY), ByteString.EMPTY)
        }
      }.toMap()

      val message = DatasetMetadataMessage(
          contentChanged,
          metadataChanged,
          FilesystemMetadata(stateEntries, ByteString.EMPTY),
          ByteString.EMPTY,
      )
      val buffer = Buffer()
      buffer.write(message.encode())
      // The encoded message bytes pass through a GzipSink, and decodeDatasetMetadata reads them
      // back through GzipSource, so the two functions must change together.
      val source = TransformedSource(buffer.buffer(), { sink: Sink -> GzipSink(sink) }).buffer()
      // use closes the source whether or not reading succeeds.
      return source.use { it.readByteString() }
    }

    @JvmStatic
    fun ByteString.decodeDatasetMetadata(): Result<DatasetMetadata> {
      // Gunzipping and message decoding sit inside catchNonFatal, so corrupt or truncated input
      // becomes a Failure rather than an exception.
      return catchNonFatal {
        val adapter = DatasetMetadataMessage.ADAPTER
        val buffer = Buffer()
        buffer.write(this)
        val source = GzipSource(buffer.buffer()).buffer()
        val bytes = source.use { it.readByteString() }
        Success(adapter.decode(bytes) as DatasetMetadataMessage)
      }.flatMapNonFatal { deserialized ->
        val contentChangedEntries = ArrayList<Pair<Path, Result<EntityMetadata>>>(deserialized.contentChanged.size)
        for ((key, value) in deserialized.contentChanged) {
          contentChangedEntries.add(Paths.get(key) to InteropUtils.decodeMetadataEntry(value))
        }
        mergeResultMap(contentChangedEntries).flatMapNonFatal { contentChanged ->
          val metadataChangedEntries = ArrayList<Pair<Path, Result<EntityMetadata>>>(deserialized.metadataChanged.size)
          for ((key, value) in deserialized.metadataChanged) {
            metadataChangedEntries.add(Paths.get(key) to InteropUtils.decodeMetadataEntry(value))
          }
          mergeResultMap(metadataChangedEntries).flatMapNonFatal { metadataChanged ->
            app.metadata.FilesystemMetadata.fromProto(deserialized.filesystem).mapNonFatal { states ->
              DatasetMetadata(contentChanged, metadataChanged, states)
            }
          }
        }
      }
    }

    @JvmStatic
    fun buildChangeOptions(changeOptions: DescriptorRendererOptionsImpl.() -> Unit): DescriptorRendererImpl {
      // The block configures the options before lock() is called; the renderer receives them only
      // after locking.
      val options = DescriptorRendererOptionsImpl()
      options.changeOptions()
      options.lock()
      return DescriptorRendererImpl(options)
    }

    @JvmStatic
    fun basicAuthHeader(
      username: String,
      password: String,
      charset: Charset,
    ): String {
      // Builds the HTTP Basic scheme value from username:password encoded with charset and then
      // Base64. Example: "a" and "b" give "a:b", bytes 61 3a 62, and the header "Basic YTpi".
      val fullText = "$username:$password"
      val encoded = fullText.toByteArray(charset)

      return "Basic ${encoded.toByteString().base64()}"
    }

    @JvmStatic
    @Throws(XmlPullParserException::class)
    fun checkNavType(
      value: TypedValue,
      navType: NavType<*>?,
      expectedNavType: NavType<*>,
      valueType: String,
      foundType: String,
    ): NavType<*> {
      // The comparison is by identity: a different NavType instance throws even when it would
      // parse the same values, and a null navType takes expectedNavType.
      if (navType != null && navType !== expectedNavType) {
        throw XmlPullParserException("Type is $valueType but found $foundType: ${value.data}")
      }
      return navType ?: expectedNavType
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is not allowed.
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int {
      val pid = android.os.Process.myPid()
      val uid = android.os.Process.myUid()
      var packageName: String? = context.packageName
      // The runtime permission is checked first; a denial returns -1 without looking at app ops.
      if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
      }
      // A permission with no app op counts as granted once the permission check passed.
      val op = AppOpsManagerCompat.permissionToOp(permission) ?: return 0
      // Without a package name of its own, the context falls back to the first package registered
      // for this uid, and an unknown uid is treated as denied.
      if (packageName == null) {
        val packages = context.packageManager.getPackagesForUid(uid)
        if (packages == null || packages.size <= 0) {
          return -1
        }
        packageName = packages[0]
      }
      val currentUid = android.os.Process.myUid()
      val currentPackageName = context.packageName
      val mode = if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
        if (Build.VERSION.SDK_INT >= 29) {
          val manager = Api29Impl.getSystemService(context)
          // Checked first against Binder.getCallingUid(); only when that returns 0 is the check
          // repeated for this process's uid with the package from getOpPackageName.
          var result = Api29Impl.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
          if (result == 0) {
            result = Api29Impl.checkOpNoThrow(manager, op, uid, Api29Impl.getOpPackageName(context))
          }
          result
        } else {
          // Before API 29 the op is noted through noteProxyOpNoThrow for the resolved package.
          Api23Impl.noteProxyOpNoThrow(ContextCompat.getSystemService(context, AppOpsManager::class.java), op, packageName)
        }
      } else {
        Api23Impl.noteProxyOpNoThrow(ContextCompat.getSystemService(context, AppOpsManager::class.java), op, packageName)
      }
      // Any app op mode other than 0, the allowed mode, is reported as -2.
      return if (mode != 0) -2 else 0
    }

    @JvmStatic
    fun multiplyAlpha(color: Int, alpha: Int): Int {
      // The existing alpha is scaled by alpha/255 with integer division. Example: alpha 200 times
      // 128 is 25600, divided by 255 gives 100.
      return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
    }

    @JvmStatic
    fun createChainedScope(debugName: String, scopes: List<MemberScope>): MemberScope {
      val flattened = SmartList<MemberScope>()
      for (scope in scopes) {
        // MemberScope.Empty entries are dropped and ChainedMemberScope entries are replaced by their contents, so the
        // result is one level deep.
        if (scope !== MemberScope.Empty) {
          if (scope is ChainedMemberScope) {
            flattened.addAll(scope.scopes)
          } else {
            flattened.add(scope)
          }
        }
      }
      // A single remaining scope is returned as is, without a wrapping chain; none at all gives
      // MemberScope.Empty.
      return when (flattened.size) {
        0 -> MemberScope.Empty
        1 -> flattened[0]
        else -> ChainedMemberScope(debugName, flattened.toArray(arrayOf<MemberScope>()))
      }
    }

    @JvmStatic
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
      val constructor = try {
        // Only a declared no-argument constructor is considered; a missing one, a non-public one,
        // or one that fails to instantiate all end as RuntimeException naming the class.
        modelClass.getDeclaredConstructor()
      } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
      }
      if (!Modifier.isPublic(constructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $modelClass")
      }
      return try {
        constructor.newInstance()!!
      } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
      } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
      }
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeBytes(data: ByteArray, position: Int, registers: Registers): Int {
      // Reads a varint length, then that many raw bytes. The bound is the end of data, not a
      // caller-given limit.
      val start = decodeVarint32(data, position, registers)
      val length = registers.int1
      if (length < 0) {
        throw InvalidProtocolBufferException.negativeSize()
      }
      if (length > data.size - start) {
        throw InvalidProtocolBufferException.truncatedMessage()
      }
      if (length == 0) {
        // Empty fields share ByteString.EMPTY instead of allocating a copy; non-empty ones are
        // copied out of data.
        registers.object1 = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY
        return start
      }
      registers.object1 = com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(data, start, length)
      return start + length
    }

    // Little-endian.
    @JvmStatic
    fun decodeFixed32(position: Int, data: ByteArray): Int {
      // Example: bytes 01 02 03 04 at position give 0x04030201. The caller must ensure four bytes
      // are available.
      val low = (data[position].toInt() and 0xff) or
          ((data[position + 1].toInt() and 0xff) shl 8) or
          ((data[position + 2].toInt() and 0xff) shl 16)
      return ((data[position + 3].toInt() and 0xff) shl 24) or low
    }

    // Little-endian.
    @JvmStatic
    fun decodeFixed64(position: Int, data: ByteArray): Long {
      // Same as decodeFixed32 over eight bytes, with bytes masked as Long so shifts past 31 keep
      // their bits.
      val low = (data[position].toLong() and 0xffL) or
          ((data[position + 1].toLong() and 0xffL) shl 8) or
          ((data[position + 2].toLong() and 0xffL) shl 16) or
          ((data[position + 3].toLong() and 0xffL) shl 24) or
          ((data[position + 4].toLong() and 0xffL) shl 32) or
          ((data[position + 5].toLong() and 0xffL) shl 40) or
          ((data[position + 6].toLong() and 0xffL) shl 48)
      return ((data[position + 7].toLong() and 0xffL) shl 56) or low
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeMessageList(
      schema: Schema,
      tag: Int,
      data: ByteArray,
      position: Int,
      limit: Int,
      list: Internal.ProtobufList,
      registers: Registers,
    ): Int {
      // The first element's tag was already consumed by the caller, so reading starts straight at
      // its length prefix.
      val first = schema.newInstance()
      var end = readMessage(first, schema, data, position, limit, registers)
      schema.makeImmutable(first)
      registers.object1 = first
      list.add(first)
      // Further elements follow only while the next tag equals tag; on any other tag the loop
      // stops and returns the position before that tag, so the caller reads it again.
      while (end < limit) {
        val next = decodeVarint32(data, end, registers)
        if (tag != registers.int1) {
          break
        }
        val message = schema.newInstance()
        end = readMessage(message, schema, data, next, limit, registers)
        // Each message is made immutable before it joins the list, and object1 ends holding the
        // last message read.
        schema.makeImmutable(message)
        registers.object1 = message
        list.add(message)
      }
      return end
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeString(data: ByteArray, position: Int, registers: Registers): Int {
      val start = decodeVarint32(data, position, registers)
      val length = registers.int1
      if (length < 0) {
        throw InvalidProtocolBufferException.negativeSize()
      }
      if (length == 0) {
        registers.object1 = ""
        return start
      }
      // The String constructor replaces malformed UTF-8 sequences instead of failing;
      // decodeStringRequireUtf8 is the variant that checks the bytes through Utf8.decodeUtf8.
      registers.object1 = String(data, start, length, Internal.UTF_8)
      return start + length
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeStringRequireUtf8(data: ByteArray, position: Int, registers: Registers): Int {
      val start = decodeVarint32(data, position, registers)
      val length = registers.int1
      if (length < 0) {
        throw InvalidProtocolBufferException.negativeSize()
      }
      if (length == 0) {
        registers.object1 = ""
        return start
      }
      registers.object1 = Utf8.decodeUtf8(data, start, length)
      return start + length
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeUnknownField(
      tag: Int,
      data: ByteArray,
      position: Int,
      limit: Int,
      unknownFields: UnknownFieldSetLite,
      registers: Registers,
    ): Int {
      // The field number sits above the low three bits; field number 0 is never valid in the wire
      // format.
      if (tag ushr 3 == 0) {
        throw InvalidProtocolBufferException.invalidTag()
      }
      // The low three bits hold the wire type.
      when (tag and 7) {
        // Wire type 0 is a varint, stored as a Long even when the field was declared narrower.
        0 -> {
          val end = decodeVarint64(data, position, registers)
          unknownFields.storeField(tag, registers.long1)
          return end
        }
        1 -> {
          unknownFields.storeField(tag, decodeFixed64(position, data))
          return position + 8
        }
        // Wire type 2 is length-delimited: a varint length followed by that many bytes, stored as
        // a copy.
        2 -> {
          val start = decodeVarint32(data, position, registers)
          val length = registers.int1
          if (length < 0) {
            throw InvalidProtocolBufferException.negativeSize()
          }
          if (length > data.size - start) {
            throw InvalidProtocolBufferException.truncatedMessage()
          }
          if (length == 0) {
            unknownFields.storeField(tag, com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY)
          } else {
            unknownFields.storeField(tag, com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(data, start, length))
          }
          return start + length
        }
        3 -> {
          // Wire type 3 starts a group whose fields are read recursively into a fresh set until
          // the matching end tag. Example: field 2 starts with tag (2 shl 3) or 3 = 19, and the
          // end tag is (19 and 7.inv()) or 4 = 20.
          val group = UnknownFieldSetLite.newInstance()
          val endTag = (tag and 7.inv()) or 4
          var lastTag = 0
          var pos = position
          while (pos < limit) {
            pos = decodeVarint32(data, pos, registers)
            lastTag = registers.int1
            if (lastTag == endTag) {
              break
            }
            pos = decodeUnknownField(lastTag, data, pos, limit, group, registers)
          }
          // Running past limit or reaching it without the end tag is a parse failure; a lone
          // end-group tag, wire type 4, reaches the else branch as an invalid tag.
          if (pos > limit || lastTag != endTag) {
            throw InvalidProtocolBufferException.parseFailure()
          }
          unknownFields.storeField(tag, group)
          return pos
        }
        5 -> {
          unknownFields.storeField(tag, decodeFixed32(position, data))
          return position + 4
        }
        else -> throw InvalidProtocolBufferException.invalidTag()
      }
    }

    // Continues a varint whose first byte had the continuation bit set.
    @JvmStatic
    fun decodeVarint32Tail(firstByte: Int, data: ByteArray, position: Int, registers: Registers): Int {
      // Worked example: bytes 0xAC 0x02 give firstByte -84, so value starts at 0x2C (44). The next
      // byte 0x02 has no continuation bit, so registers.int1 becomes 44 | (2 shl 7) = 300. The return
      // value is the position after the last byte read.
      var value = firstByte and 0x7f
      var pos = position
      var b = data[pos++]
      if (b >= 0) {
        registers.int1 = value or (b.toInt() shl 7)
        return pos
      }
      value = value or ((b.toInt() and 0x7f) shl 7)
      b = data[pos++]
      if (b >= 0) {
        registers.int1 = value or (b.toInt() shl 14)
        return pos
      }
      value = value or ((b.toInt() and 0x7f) shl 14)
      b = data[pos++]
      if (b >= 0) {
        registers.int1 = value or (b.toInt() shl 21)
        return pos
      }
      value = value or ((b.toInt() and 0x7f) shl 21)
      b = data[pos++]
      if (b >= 0) {
        registers.int1 = value or (b.toInt() shl 28)
        return pos
      }
      // The fifth byte's bits shifted by 28 keep only its low four in an Int, so only the low 32
      // bits of a longer value survive.
      value = value or ((b.toInt() and 0x7f) shl 28)
      // Skip the remaining bytes of an over-long varint.
      while (data[pos++] < 0) {
      }
      registers.int1 = value
      return pos
    }

    @JvmStatic
    fun decodeVarint32(data: ByteArray, position: Int, registers: Registers): Int {
      var pos = position
      // A byte from 0 to 127 is a complete one-byte varint; a negative byte has the continuation
      // bit set and the rest goes to decodeVarint32Tail.
      val b = data[pos++]
      if (b >= 0) {
        registers.int1 = b.toInt()
        return pos
      }
      return decodeVarint32Tail(b.toInt(), data, pos, registers)
    }

    @JvmStatic
    fun decodeVarint32List(
      tag: Int,
      data: ByteArray,
      position: Int,
      limit: Int,
      list: Internal.ProtobufList,
      registers: Registers,
    ): Int {
      // The list must be an IntArrayList, or the cast throws ClassCastException.
      val intList = list as IntArrayList
      var end = decodeVarint32(data, position, registers)
      intList.addInt(registers.int1)
      // As in decodeMessageList, values follow only while the tag repeats, and the position before
      // a different tag is returned.
      while (end < limit) {
        val next = decodeVarint32(data, end, registers)
        if (tag != registers.int1) {
          break
        }
        end = decodeVarint32(data, next, registers)
        intList.addInt(registers.int1)
      }
      return end
    }

    @JvmStatic
    fun decodeVarint64(data: ByteArray, position: Int, registers: Registers): Int {
      // Example: bytes 0x96 0x01 give first -106, then value 0x16 or (1 shl 7) = 150; the second
      // byte has no continuation bit, so the loop does not run.
      var pos = position + 1
      val first = data[position].toLong()
      if (first >= 0L) {
        registers.long1 = first
        return pos
      }
      var b = data[pos++]
      var value = (first and 0x7fL) or ((b.toInt() and 0x7f).toLong() shl 7)
      var shift = 7
      // Each extra byte adds seven more bits; the loop ends at the first byte without the
      // continuation bit.
      while (b < 0) {
        b = data[pos++]
        shift += 7
        value = value or ((b.toInt() and 0x7f).toLong() shl shift)
      }
      registers.long1 = value
      return pos
    }

    @JvmStatic
    fun Fragment.findNavController(): NavController {
      var fragment: Fragment? = this
      // Walks up through parentFragment, checking each fragment and its parent fragment manager's
      // primaryNavigationFragment, then falls back to this fragment's view and finally the decor
      // view of its dialog's window.
      while (fragment != null) {
        if (fragment is NavHostFragment) {
          return fragment.navController
        }
        val primaryNavigationFragment = fragment.parentFragmentManager.primaryNavigationFragment
        if (primaryNavigationFragment is NavHostFragment) {
          return primaryNavigationFragment.navController
        }
        fragment = fragment.parentFragment
      }
      val view = this.view
      if (view != null) {
        return Navigation.findNavController(view)
      }
      // A fragment with no view that is not a DialogFragment with a shown window has no
      // NavController to find, and the lookup throws.
      val decorView = (this as? DialogFragment)?.dialog?.window?.decorView
          ?: throw IllegalStateException("Fragment $this does not have a NavController set")
      return Navigation.findNavController(decorView)
    }

    // Collects the entries into one map; the first failed entry fails the whole result.
    @JvmStatic
    fun <K, V> mergeResultMap(entries: ArrayList<Pair<K, Result<V>>>): Result<Map<K, V>> {
      // Starts from an empty map so that an empty entries list gives Success of an empty map.
      var merged: Result<Map<K, V>> = catchNonFatal { Success(emptyMap()) }
      for ((key, result) in entries) {
        // Each step adds one entry to a new map; once merged is a Failure, later entries are
        // skipped. Example: a Success, then b Failure e, then c Success gives Failure e. A
        // repeated key keeps its later value.
        merged = merged.flatMapNonFatal { map ->
          result.mapNonFatal { map + (key to it) }
        }
      }
      return merged
    }

    @JvmStatic
    fun restoreBackupState(uuid: UUID, state: BackupState): Result<BackupProgress> {
      val entities = state.entities

      // A missing entities block fails right away, outside catchNonFatal.
      if (entities == null) {
        return Failure(IllegalArgumentException("Expected entities in backup state but none were found"))
      }

      return catchNonFatal {
        // From here any non-fatal throw, such as a malformed UUID string, an undecodable metadata
        // entry or a missing processed metadata, turns into a Failure.
        val definition = UUID.fromString(state.definition)
        val started = Instant.ofEpochMilli(state.started)

        val changes = EntityChanges(
            added = entities.added.map { Paths.get(it) }.toSet(),
            removed = entities.removed.map { Paths.get(it) }.toSet(),
            changed = entities.changed.map { Paths.get(it) }.toSet(),
            unchanged = entities.unchanged.map { Paths.get(it) }.toSet(),
            existing = entities.existing.map { (k, m) ->
              (Paths.get(k)) to m.toSourceFileMetadata()
            }.toMap(),
            pending = entities.pending.map { (k, v) ->
              (Paths.get(k)) to PendingEntity(v.expectedParts, v.processedParts)
            }.toMap(),
            processed = entities.processed.map { (k, v) ->
              (Paths.get(k)) to ProcessedEntity(
                  expectedParts = v.expectedParts,
                  processedParts = v.processedParts,
                  metadata = when {
                    // left is checked before right, so an entry with both set keeps left.
                    v.left != null -> Left(InteropUtils.decodeMetadataEntry(v.left!!).getOrThrow())
                    v.right != null -> Right(InteropUtils.decodeMetadataEntry(v.right!!).getOrThrow())
                    else -> throw IllegalArgumentException(
                        "Expected entity metadata in backup state but none was found",
                    )
                  },
              )
            }.toMap(),
            symlinks = entities.symlinks.map { (k, v) ->
              (Paths.get(k)) to v
            }.toMap(),
        )

        // Absent optional timestamps stay null; present ones are epoch milliseconds.
        val metadataCollected = state.metadataCollected?.let { Instant.ofEpochMilli(it.toLong()) }
        val metadataPushed = state.metadataPushed?.let { Instant.ofEpochMilli(it.toLong()) }
        @Suppress("UNCHECKED_CAST") val failures = state.failures as List<String>
        val completed = state.completed?.let { Instant.ofEpochMilli(it.toLong()) }

        Success(
            BackupProgress(
                uuid,
                definition,
                started,
                changes,
                metadataCollected,
                metadataPushed,
                failures,
                completed,
            ),
        )
      }
    }

    @JvmStatic
    fun SourceEntity.toSourceFileMetadata(): SourceFileMetadata {
      // Decoding failures are thrown rather than returned, so callers need a catchNonFatal around
      // this call, as restoreBackupState has.
      return SourceFileMetadata(
          path = Paths.get(this.path),
          knownMetadata = this.existingMetadata?.let { m: Metadata ->
            when (val decoded = InteropUtils.decodeMetadataEntry(m)) {
              is Success -> decoded.value
              is Failure -> throw decoded.error
            }
          },
          newMetadata = this.currentMetadata?.let { m ->
            InteropUtils.decodeMetadataEntry(m).getOrThrow()
          } ?: throw IllegalArgumentException("Expected current metadata in backup state but none was found"),
      )
    }

    // Runs the block; fatal errors are rethrown, every other throwable becomes a Failure.
    private inline fun <T> catchNonFatal(block: () -> Result<T>): Result<T> {
      return try {
        block()
      } catch (e: Throwable) {
        // Virtual machine errors, interruption and linkage errors are not turned into values and
        // keep propagating.
        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
          throw e
        }
        Failure(e)
      }
    }

    // A Failure passes its error through untouched; a throw from transform becomes a Failure.
    private inline fun <T, R> Result<T>.mapNonFatal(transform: (T) -> R): Result<R> {
      return when (this) {
        is Failure -> Failure(error)
        is Success -> catchNonFatal { Success(transform(value)) }
      }
    }

    // The transform's own Result is wrapped in Success by catchNonFatal and unwrapped again, so a
    // returned Failure comes back as is while a thrown exception also ends as a Failure.
    private inline fun <T, R> Result<T>.flatMapNonFatal(transform: (T) -> Result<R>): Result<R> {
      return when (this) {
        is Failure -> Failure(error)
        is Success -> when (val wrapped = catchNonFatal { Success(transform(value)) }) {
          is Failure -> Failure(wrapped.error)
          is Success -> wrapped.value
        }
      }
    }
  }
}
