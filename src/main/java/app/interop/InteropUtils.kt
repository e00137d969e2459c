/*
 * Gathers static helpers used by unrelated parts of the program: Kotlin reflection and descriptor
 * utilities, Android view, drawable and font-file helpers, backup rule collection, metadata and
 * recovery-state conversion, and a Poly1305 authenticator. Every helper sits in the companion
 * object and is exposed to Java as a static method through @JvmStatic. Several helpers call each
 * other: collectSpecification merges each directory walk through withMatches, restoreState goes
 * through toRecoveredMetadata into decodeMetadataEntry, computeMac relies on load32 and store32,
 * renderFlexibleType uses replacePrefixes and differsOnlyInNullability, and renderFqName uses
 * renderName. Among the companion fields, only tryHiddenSuppressLayout is written by shown code,
 * and suppressLayout is what writes it.
 */
package app.interop

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.FragmentNavigator
import app.dataset.Metadata
import app.dataset.RecoveryEntities
import app.dataset.RecoveryState
import app.dataset.TargetEntity
import app.dataset.Uuid
import app.metadata.DirectoryMetadata
import app.metadata.EntityMetadata
import app.metadata.FileMetadata
import app.model.DefaultDestination
import app.model.DirectoryDestination
import app.model.RecoveryTarget
import app.rules.PairComparator
import app.rules.RuleEntry
import app.rules.RuleFailure
import app.rules.RuleItem
import app.rules.RuleMatcher
import app.rules.RuleOperation
import app.rules.RuleSource
import app.rules.RuleState
import app.store.Failure
import app.store.Result
import app.store.Success
import app.tracking.PendingProgress
import app.tracking.ProcessedProgress
import app.tracking.TrackedEntities
import app.tracking.TrackedRecoveryState
import app.walker.RuleFileVisitor
import builtins.BuiltIns
import builtins.BuiltInsPackageFragment
import com.squareup.wire.ProtoAdapter
import descriptorimpl.FunctionImpl
import descriptorimpl.PackageFragmentImpl
import descriptorimpl.ValueParameterImpl
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.TypeParameterDescriptor
import descriptors.ValueParameterDescriptor
import flatbuffers.MetadataList
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.file.FileSystem
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Instant
import java.util.Arrays
import java.util.UUID
import javadescriptors.JavaClassDescriptor
import javadescriptors.JavaMethodDescriptor
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import lookup.LookupLocation
import lookup.LookupTracker
import okio.ByteString
import okio.ByteString.Companion.toByteString
import protobuf.CodedInputStream
import protobuf.InvalidProtocolBufferException
import protobuf.MessageLite
import protobuf.UninitializedMessageException
import protos.PackageFragmentProto
import resolution.NameResolver
import resolve.DescriptorUtils
import resolve.InlineClassesUtils
import stasis.client_android.lib.collection.rules.exceptions.RuleMatchingFailure
import storage.LockBasedStorageManager
import typemapping.JvmTypeFactory
import typemapping.TypeMapping
import types.KotlinType
import types.TypeUtils

/**
 * Subclasses must supply the input-filter, all-caps, enabled-state, float get/set and
 * transformation-method behaviour declared below. The inherited members b and c are given empty
 * bodies here, so subclasses need not implement them.
 */
abstract class InteropUtils : o0.x0_2 {

    override fun b() {}

    override fun c() {}

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    /**
     * Together with setValue, this lets a subclass read and write one float on an arbitrary target
     * object, which may be null.
     */
    abstract fun getValue(target: Any?): Float

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun setValue(target: Any?, value: Float)

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    companion object {
        @JvmField
        var compat: Compat? = null

        @JvmField
        var fetched: Boolean = false

        @JvmField
        var available: Boolean = false

        @JvmField
        var method: Method? = null

        // Starts true and is process-wide. suppressLayout clears it the first time the call throws
        // NoSuchMethodError, so later calls below API 29 skip the attempt.
        @JvmField
        var tryHiddenSuppressLayout: Boolean = true

        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {
            // The cast throws ClassCastException for any KClass that is not backed by a
            // ClassBasedDeclarationContainer. That holds for every helper here that unwraps a
            // KClass this way.
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        @JvmStatic
        fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            // Non-primitive classes are returned unchanged. Primitive classes are swapped for
            // their boxed wrapper by name, so Int::class, whose jClass is "int", yields
            // java.lang.Integer.
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        @JvmStatic
        fun getJavaPrimitiveType(kClass: KClass<*>): Class<*>? {
            // This is the inverse of getJavaObjectType. Primitives come back unchanged, and
            // wrapper classes map to their TYPE field. Any other class, such as String, returns
            // null instead of throwing.
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (jClass.isPrimitive) {
                return jClass
            }
            return when (jClass.name) {
                "java.lang.Integer" -> java.lang.Integer.TYPE
                "java.lang.Float" -> java.lang.Float.TYPE
                "java.lang.Short" -> java.lang.Short.TYPE
                "java.lang.Character" -> java.lang.Character.TYPE
                "java.lang.Boolean" -> java.lang.Boolean.TYPE
                "java.lang.Byte" -> java.lang.Byte.TYPE
                "java.lang.Long" -> java.lang.Long.TYPE
                "java.lang.Void" -> java.lang.Void.TYPE
                "java.lang.Double" -> java.lang.Double.TYPE
                else -> null
            }
        }

        @JvmStatic
        fun getKotlinClass(jClass: Class<*>): KClass<*> {
            return Reflection.getOrCreateKotlinClass(jClass)
        }

        @JvmStatic
        fun getName(nameResolver: NameResolver, index: Int): Name {
            // The resolver string at the index must be a valid identifier. Name.identifier is
            // used, not a special name, so angle-bracketed names are not expected here.
            return Name.identifier(nameResolver.getString(index))
        }

        // Returns the last value a progression from start reaches toward end with the given step.
        // The remainders are shifted by one step when negative because Kotlin's % keeps the
        // dividend's sign, so -7 % 3 gives -1, which becomes 2. Example: start 0, end 10, step 3
        // gives remainders 1 and 0, difference 1, result 9. Example: start 10, end 0, step -3
        // gives 1. A zero step throws. An empty range returns end unchanged.
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    val endRemainder = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val difference = (endRemainder - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startRemainder = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val difference = (startRemainder - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    return (if (difference < 0) difference + negatedStep else difference) + end
                }
            }
            return end
        }

        @JvmStatic
        fun getTempFile(context: Context): File? {
            // Without a cache directory there is nowhere to create the file, so the method gives
            // up at once.
            val cacheDir = context.cacheDir ?: return null
            // The process and thread ids go into the name so that concurrent threads and processes
            // pick different candidates. Up to 100 numbered suffixes are then tried.
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false when the name already exists. That case and an
                    // IOException both just move on to the next suffix, and null comes back once
                    // all 100 are used. The caller owns the returned file and must delete it.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun collectSpecification(rules: List<RuleItem>, filter: (Path) -> Boolean, system: FileSystem): RuleState {
            // groupBy keeps the order in which directories first appear, so the fold below visits
            // directories in input order. Each group is non-empty, which makes the later first()
            // calls safe.
            val rulesByDirectory = rules.groupBy { it.directory }

            val (matchers, specification) = rulesByDirectory.toList()
                .fold(Pair(emptyList<RuleMatcher>(), RuleState(emptyMap(), emptyList()))) { (collected, current), (directory, directoryRules) ->
                    val separator = system.separator
                    val normalizedDirectory = if (directory.endsWith(separator)) directory else directory + system.separator
                    val start = system.getPath(normalizedDirectory)
                    val rulesWithMatchers = directoryRules.map { rule ->
                        Pair(rule, system.getPathMatcher("glob:" + normalizedDirectory + rule.pattern))
                    }
                    try {
                        val matches = LinkedHashMap<RuleItem, List<Path>>()
                        val failures = LinkedHashMap<Path, Throwable>()
                        // The visitor receives the matchers in PairComparator(2) order. It fills
                        // matches and failures in place, and both are LinkedHashMaps, so insertion
                        // order is kept for the steps below.
                        val sortedMatchers = rulesWithMatchers.sortedWith(PairComparator(2))
                        Files.walkFileTree(start, RuleFileVisitor(sortedMatchers, matches, filter, failures))
                        // A walk that found nothing and hit no error records one "Rule matched no
                        // files" failure per rule of this directory. The failure uses the walk's
                        // start path, not a file.
                        val updated = if (matches.isEmpty() && failures.isEmpty()) {
                            current.copy(failures = current.failures + directoryRules.map { rule ->
                                RuleFailure(rule, start, RuleMatchingFailure("Rule matched no files", null))
                            })
                        } else {
                            var updatedState = withMatches(current, matches, start)
                            // Per-file walk failures cannot be traced to one rule, so each one is
                            // attributed to the directory's first rule.
                            val first = directoryRules.first()
                            for ((path, failure) in failures.toList()) {
                                updatedState = updatedState.copy(failures = updatedState.failures + RuleFailure(first, path, failure))
                            }
                            updatedState
                        }
                        // Matchers are collected whether or not the walk succeeded, so exclusion
                        // filtering below sees every rule's glob.
                        Pair(collected + rulesWithMatchers.map { (rule, matcher) -> RuleMatcher(rule, matcher) }, updated)
                    } catch (e: Throwable) {
                        val first = directoryRules.first()
                        // Fatal JVM errors and interruption are rethrown. Any other failure, such
                        // as a missing start directory, becomes one failure for the first rule at
                        // the start path, and the fold goes on with the next directory.
                        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                            throw e
                        }
                        val updated = current.copy(failures = current.failures + RuleFailure(first, start, e))
                        Pair(collected + rulesWithMatchers.map { (rule, matcher) -> RuleMatcher(rule, matcher) }, updated)
                    }
                }

            // failures for paths covered by exclusion rules are dropped
            val exclusions = matchers.filter { it.rule.operation == RuleOperation.Exclude }
            // A failure is dropped only when an exclusion glob matches its own path. A "matched no
            // files" failure carries the directory path, so it survives unless an exclusion glob
            // matches that directory itself.
            val remainingFailures = specification.failures.filter { failure ->
                exclusions.none { it.matcher.matches(failure.path) }
            }
            return specification.copy(failures = remainingFailures)
        }

        @JvmStatic
        fun load32(offset: Int, bytes: ByteArray): Long {
            // Reads four bytes as an unsigned little-endian 32-bit value. The final mask keeps it
            // positive in the Long, so bytes 01 00 00 80 give 2147483649, not a negative number.
            // The offset must leave four readable bytes, or the array access throws.
            val low = (bytes[offset].toInt() and 0xff) or
                    ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                    ((bytes[offset + 2].toInt() and 0xff) shl 16)
            return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
        }

        @JvmStatic
        fun mapValueParameterType(function: FunctionDescriptor, valueParameter: ValueParameterDescriptor): JvmType {
            // Maps one value parameter to its JVM type, boxing it by mapping a nullable form in
            // the two special cases below. hasDifferentParameterBoxing compares these results
            // between a Java override and the function it overrides.
            val isRemove = (function as FunctionImpl).name.asString() == "remove"
            val typeMapping = TypeMappingMode.DEFAULT
            // Special case for a single-parameter "remove" whose parameter maps to primitive INT.
            // If it overrides a declaration whose parameter maps to java/lang/Object in the
            // container checked below, the parameter type is made nullable before mapping.
            if (isRemove && function.valueParameters.size == 1 && DescriptorUtils.getPropertyIfAccessor(function).container !is JavaClassDescriptor && !BuiltIns.isBuiltIn(function)) {
                val parameters = function.original.valueParameters
                val type = (parameters.single() as ValueParameterImpl).type
                val mapped = TypeMapping.mapToJvmType(type, JvmTypeFactory.INSTANCE, typeMapping)
                val primitive = mapped as? JvmType.Primitive
                if (primitive?.jvmPrimitiveType == JvmPrimitiveType.INT) {
                    val overridden = DescriptorUtils.firstOverridden(function)
                    if (overridden != null) {
                        val overriddenParameters = overridden.original.valueParameters
                        val overriddenType = (overriddenParameters.single() as ValueParameterImpl).type
                        val overriddenMapped = TypeMapping.mapToJvmType(overriddenType, JvmTypeFactory.INSTANCE, typeMapping)
                        val container = overridden.container
                        if (DescriptorUtils.getFqName(container) == StandardNames.FqNames.mutableCollection.toUnsafe() && overriddenMapped is JvmType.Object &&
                            overriddenMapped.internalName == "java/lang/Object"
                        ) {
                            val parameterType = (valueParameter as ValueParameterImpl).type
                            return TypeMapping.mapToJvmType(TypeUtils.makeNullable(parameterType), JvmTypeFactory.INSTANCE, typeMapping)
                        }
                    }
                }
            }
            // Functions without exactly one parameter never take the second special case, so the
            // declared type is mapped as is.
            if (function.valueParameters.size != 1) {
                val parameterType = (valueParameter as ValueParameterImpl).type
                return TypeMapping.mapToJvmType(parameterType, JvmTypeFactory.INSTANCE, typeMapping)
            }
            // Functions that are not class members, such as top-level functions, are mapped
            // unchanged.
            val containingClass = function.container as? ClassDescriptor
            if (containingClass == null) {
                val parameterType = (valueParameter as ValueParameterImpl).type
                return TypeMapping.mapToJvmType(parameterType, JvmTypeFactory.INSTANCE, typeMapping)
            }
            val parameters = function.valueParameters
            val classifier = (parameters.single() as ValueParameterImpl).type.constructor.descriptor()
            val parameterClass = classifier as? ClassDescriptor
            // Without a class parameter, a primitive built-in container or matching fully
            // qualified names, the parameter type is mapped unchanged.
            if (parameterClass == null || BuiltIns.getPrimitiveType(containingClass) == null ||
                DescriptorUtils.getFqNameSafe(containingClass) != DescriptorUtils.getFqNameSafe(parameterClass)
            ) {
                val parameterType = (valueParameter as ValueParameterImpl).type
                return TypeMapping.mapToJvmType(parameterType, JvmTypeFactory.INSTANCE, typeMapping)
            }
            // This is reached when the single parameter's class has the same fully qualified name
            // as the containing class, and that class has a built-in primitive type. The parameter
            // is then mapped as nullable, which gives a boxed JVM type instead of a primitive.
            val parameterType = (valueParameter as ValueParameterImpl).type
            return TypeMapping.mapToJvmType(TypeUtils.makeNullable(parameterType), JvmTypeFactory.INSTANCE, typeMapping)
        }

        @JvmStatic
        fun mmap(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver
            try {
                // The descriptor is opened read-only and may be null, which is reported as null
                // just like an IOException. Other exceptions from the content resolver, such as
                // SecurityException, propagate.
                val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                descriptor.use {
                    FileInputStream(it.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        // The whole file is mapped read-only. The mapping stays valid after the
                        // stream and descriptor are closed by the enclosing use blocks, so the
                        // returned buffer can be read later.
                        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        // Locates the emoji metadata table inside the font's 'meta' table.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataList {
            // Working on a duplicate leaves the caller's position and byte order untouched. The
            // duplicate starts at the caller's current position.
            val duplicate = buffer.duplicate()
            duplicate.order(ByteOrder.BIG_ENDIAN)
            duplicate.position(duplicate.position() + 4)
            // The table count is read as unsigned 16-bit. Values above 100 are rejected so a
            // malformed buffer cannot drive a long scan.
            val tableCount = duplicate.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            duplicate.position(duplicate.position() + 6)
            var metaOffset = -1L
            // Each table record is 16 bytes: a tag, four skipped bytes, an unsigned offset and
            // four more skipped bytes. Scanning stops at the first record whose tag equals the
            // fixed table tag.
            for (i in 0 until tableCount) {
                val tag = duplicate.int
                duplicate.position(duplicate.position() + 4)
                val tableOffset = duplicate.int.toLong() and 0xffffffffL
                duplicate.position(duplicate.position() + 4)
                if (1835365473 == tag) {
                    metaOffset = tableOffset
                    break
                }
            }
            if (metaOffset != -1L) {
                // Moving by the difference lands the position exactly on metaOffset. From there,
                // 12 header bytes are skipped before the entry count.
                val skip = (metaOffset - duplicate.position()).toInt()
                duplicate.position(duplicate.position() + skip)
                duplicate.position(duplicate.position() + 12)
                val entryCount = duplicate.int.toLong() and 0xffffffffL
                var i = 0
                // Each entry is 12 bytes: tag, data offset and a length that is read and
                // discarded. Only entries carrying either of the two accepted tags are used, and
                // their offset is relative to the table start.
                while (i < entryCount) {
                    val tag = duplicate.int
                    val dataOffset = duplicate.int.toLong() and 0xffffffffL
                    duplicate.int
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    duplicate.position((dataOffset + metaOffset).toInt())
                    val metadata = MetadataList()
                    // The payload is a FlatBuffers root, which is little-endian. The duplicate's
                    // order is switched before reading the root offset. The returned MetadataList
                    // then reads from this same duplicate in that order.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val tablePosition = duplicate.position() + rootOffset
                    metadata.buffer = duplicate
                    metadata.position = tablePosition
                    // A FlatBuffers table stores a signed offset back to its vtable. The first
                    // short of the vtable is its size, which MetadataList needs to look up fields.
                    val vtable = tablePosition - duplicate.getInt(tablePosition)
                    metadata.vtableStart = vtable
                    metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(vtable).toInt()
                    return metadata
                }
            }
            // Reached when no table has the expected tag or the table holds no accepted entry.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun recordPackageLookup(tracker: LookupTracker, from: LookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
            // nothing is recorded; only the owner's package name and the name are resolved
            (scopeOwner as PackageFragmentImpl).fqName.toUnsafe().asString()
            name.asString()
        }

        // The name is wrapped in backticks when it is a keyword, is empty, contains anything but
        // letters, digits or '_', or does not start with a Java identifier start. Example:
        // "my-name" becomes `my-name`.
        @JvmStatic
        fun renderName(name: Name): String {
            val asString = name.asString()
            if (!KeywordStringsGenerated.KEYWORDS.contains(asString)) {
                var i = 0
                while (true) {
                    if (i >= asString.length) {
                        // The loop only reaches the end of the string when every character is a
                        // letter, digit or '_'. It then still rejects an empty name or a bad first
                        // code point, so "1abc" is rendered as `1abc`.
                        if (asString.isEmpty() || !Character.isJavaIdentifierStart(asString.codePointAt(0))) {
                            break
                        }
                        return name.asString()
                    }
                    val char = asString[i]
                    if (!Character.isLetterOrDigit(char) && char != '_') {
                        break
                    }
                    i++
                }
            }
            return "`" + name.asString() + "`"
        }

        @JvmStatic
        fun renderFlexibleType(
            lowerRendered: String,
            upperRendered: String,
            collectionsPrefix: () -> String,
            arrayPrefix: () -> String,
            escape: (String) -> String
        ): String? {
            // The three rules are tried in order and the first non-null result wins. The
            // collections prefix is computed once, and the array prefix only when both collection
            // rules fail. Example with prefix "kotlin.collections.": lower
            // "kotlin.collections.MutableList<String>" and upper "kotlin.collections.List<String>"
            // give "kotlin.collections.(Mutable)List<String>".
            val prefix = collectionsPrefix()
            val mutability = replacePrefixes(lowerRendered, prefix + "Mutable", upperRendered, prefix, prefix + "(Mutable)")
            if (mutability != null) {
                return mutability
            }
            // A map entry also starts with "Mutable", so it is first tried by the rule above.
            // There the rests "Map.MutableEntry<…>" and "Map.Entry<…>" differ, that rule returns
            // null, and this rule then folds both Mutable parts.
            val entry = replacePrefixes(
                lowerRendered, prefix + "MutableMap.MutableEntry", upperRendered, prefix + "Map.Entry",
                prefix + "(Mutable)Map.(Mutable)Entry"
            )
            if (entry != null) {
                return entry
            }
            val array = arrayPrefix()
            // Handles a lower Array<T> paired with an upper Array<out T>, rendering Array<(out)
            // T>. The escape function is applied to the fixed text, so it can be adapted to the
            // output format.
            val variance = replacePrefixes(
                lowerRendered, array + escape("Array<"), upperRendered,
                array + escape("Array<out "), array + escape("Array<(out) ")
            )
            if (variance != null) {
                return variance
            }
            return null
        }

        @JvmStatic
        fun renderFqName(pathSegments: List<Name>): String {
            // Segments are joined with dots, and each one goes through renderName, so a segment
            // needing backticks is escaped on its own. For example, the segments a and my-name
            // give a.`my-name`.
            val builder = StringBuilder()
            for (segment in pathSegments) {
                if (builder.length > 0) {
                    builder.append(".")
                }
                builder.append(renderName(segment))
            }
            return builder.toString()
        }

        @JvmStatic
        fun replacePrefixes(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            // Both strings must start with their prefix. After removing the prefixes, equal
            // remainders give the folded form. Remainders that differ only in nullability give the
            // folded form with "!" appended; for example, rests "List<String>" and "List<String>?"
            // give "(Mutable)List<String>!". Anything else returns null.
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val lowerRest = lowerRendered.substring(lowerPrefix.length)
                val upperRest = upperRendered.substring(upperPrefix.length)
                val folded = foldedPrefix + lowerRest
                if (lowerRest == upperRest) {
                    return folded
                }
                if (differsOnlyInNullability(lowerRest, upperRest)) {
                    return "$folded!"
                }
            }
            return null
        }

        @JvmStatic
        fun report(message: String?) {
            // A null message is printed as the text "null" after the prefix.
            System.err.println("SLF4J: " + message)
        }

        @JvmStatic
        fun isInlineClassType(type: KotlinType): Boolean {
            val classifier = type.constructor.descriptor()
            // Returns true at once for an inline value class other than Result, or for a
            // multi-field value class type. Otherwise the type is checked as a type parameter, and
            // only a type parameter whose representative upper bound is itself an inline class
            // type counts. A null classifier falls through to that check and yields false.
            if (classifier == null || (!InlineClassesUtils.isValueClass(classifier) || !InlineClassesUtils.isInlineClass(classifier) ||
                        DescriptorUtils.getFqNameSafe(classifier as ClassDescriptor) == StandardNames.RESULT_FQ_NAME) && !InlineClassesUtils.isMultiFieldValueClassType(type)
            ) {
                val typeParameter = type.constructor.descriptor() as? TypeParameterDescriptor
                if (typeParameter == null || !isInlineClassType(TypeUtils.representativeUpperBound(typeParameter))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: android.graphics.Path) {
            val sdk = Build.VERSION.SDK_INT
            // From API 30, any path is accepted. On API 29, a non-convex path makes setConvexPath
            // throw, which is ignored and leaves the outline as it was. Below 29, the convexity is
            // checked first, and non-convex paths are skipped the same way.
            if (sdk >= 30) {
                outline.setPath(path)
                return
            }
            if (sdk >= 29) {
                try {
                    outline.setConvexPath(path)
                } catch (e: IllegalArgumentException) {
                }
                return
            }
            if (path.isConvex) {
                outline.setConvexPath(path)
            }
        }

        @JvmStatic
        fun suppressLayout(group: ViewGroup, suppress: Boolean) {
            // From API 29 the public call is used directly. Older versions attempt the call only
            // while tryHiddenSuppressLayout is still true. The first NoSuchMethodError disables
            // the attempt for the rest of the process, so later calls do nothing.
            if (Build.VERSION.SDK_INT >= 29) {
                group.suppressLayout(suppress)
                return
            }
            if (tryHiddenSuppressLayout) {
                try {
                    group.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    tryHiddenSuppressLayout = false
                }
            }
        }

        @JvmStatic
        fun getActivityAnimationResource(context: Context, attribute: Int): Int {
            // Reads one attribute from the platform's activity animation style. The result is -1
            // when the style does not define it. The typed array is recycled before returning, as
            // the framework requires.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun store32(output: ByteArray, value: Long, offset: Int) {
            // Writes the low 32 bits in little-endian order, the inverse of load32. For example,
            // 0x12345678 is stored as 78 56 34 12. Higher bits are ignored, and four bytes must
            // fit from offset.
            var remaining = value
            var i = 0
            while (i < 4) {
                output[offset + i] = (0xffL and remaining).toInt().toByte()
                i++
                remaining = remaining shr 8
            }
        }

        @JvmStatic
        fun sharedElementExtras(vararg sharedElements: Pair<View, String>): FragmentNavigator.Extras {
            // A LinkedHashMap keeps the shared elements in argument order. When the same view
            // appears twice, its later name replaces the earlier one.
            val map = LinkedHashMap<View, String>()
            for ((sharedElement, name) in sharedElements) {
                map.put(sharedElement, name)
            }
            return FragmentNavigator.Extras.Builder().addSharedElements(map).build()
        }

        @JvmStatic
        fun decodeMetadataEntry(entity: Metadata): Result<EntityMetadata> {
            val directory = entity.directory
            val file = entity.file
            // A file entity takes priority when both file and directory are set. Neither being set
            // is reported as a Failure, not thrown.
            if (file != null) {
                return try {
                    val link = file.link
                    val path = Paths.get(file.path)
                    val size = file.size
                    // A zero-length link means no link and becomes null. Times are whole epoch
                    // seconds.
                    val linkPath = if (link.length > 0) Paths.get(link) else null
                    val isHidden = file.isHidden
                    val created = Instant.ofEpochSecond(file.created)
                    val updated = Instant.ofEpochSecond(file.updated)
                    val owner = file.owner
                    val group = file.group
                    val permissions = file.permissions
                    // The checksum bytes are read as a big-endian two's-complement BigInteger. A
                    // zero-length checksum makes the constructor throw NumberFormatException,
                    // which the catch below turns into a Failure.
                    val checksum = BigInteger(file.checksum.toByteArray())
                    val crates = file.crates.map { (cratePath, uuid) ->
                        Pair(Paths.get(cratePath), UUID(uuid.mostSignificantBits, uuid.leastSignificantBits))
                    }.toMap()
                    val compression = file.compression
                    Success(
                        FileMetadata(
                            path, linkPath, isHidden, created, updated, owner, group, permissions,
                            size, checksum, crates, compression
                        )
                    )
                } catch (e: Throwable) {
                    // Fatal JVM errors and interruption still propagate. Every other exception,
                    // including invalid path strings, becomes a Failure. The same pattern appears
                    // in the directory branch and in restoreState.
                    if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                        throw e
                    }
                    Failure(e)
                }
            } else {
                if (directory == null) {
                    return Failure(IllegalArgumentException("Expected entity in metadata but none was found"))
                }
                return try {
                    val link = directory.link
                    val path = Paths.get(directory.path)
                    val linkPath = if (link.length > 0) Paths.get(link) else null
                    val isHidden = directory.isHidden
                    val created = Instant.ofEpochSecond(directory.created)
                    val updated = Instant.ofEpochSecond(directory.updated)
                    val owner = directory.owner
                    val group = directory.group
                    val permissions = directory.permissions
                    Success(DirectoryMetadata(path, linkPath, isHidden, created, updated, owner, group, permissions))
                } catch (e: Throwable) {
                    if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                        throw e
                    }
                    Failure(e)
                }
            }
        }

        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun encodeMetadata(metadata: EntityMetadata): Metadata {
            // Produces the stored form read back by decodeMetadataEntry. Paths are made absolute,
            // and times are cut to whole seconds, so a round trip can change relative paths and
            // drop sub-second precision.
            return when (metadata) {
                is FileMetadata -> {
                    val path = metadata.path.toAbsolutePath().toString()
                    val size = metadata.size
                    // A missing link is written as a zero-length string, which decodeMetadataEntry
                    // turns back into null.
                    val link = metadata.link?.toAbsolutePath()?.toString() ?: ""
                    val isHidden = metadata.isHidden
                    val created = metadata.created.epochSecond
                    val updated = metadata.updated.epochSecond
                    val owner = metadata.owner
                    val group = metadata.group
                    val permissions = metadata.permissions
                    // BigInteger.toByteArray gives the minimal two's-complement bytes, which is
                    // the form decodeMetadataEntry's constructor expects.
                    val checksumBytes = metadata.checksum.toByteArray()
                    val checksum = checksumBytes.toByteString()
                    val crates = metadata.crates.map { (cratePath, uuid) ->
                        Pair(
                            cratePath.toAbsolutePath().toString(),
                            Uuid(uuid.mostSignificantBits, uuid.leastSignificantBits)
                        )
                    }.toMap()
                    val compression = metadata.compression
                    // Crate paths are made absolute like the entity path. The final
                    // ByteString.EMPTY is passed as the message's trailing unknown-fields data.
                    val file = app.dataset.FileMetadata(
                        path, size, link, isHidden, created, updated, owner, group, permissions,
                        checksum, crates, compression, ByteString.EMPTY
                    )
                    Metadata(file = file)
                }

                is DirectoryMetadata -> {
                    val path = metadata.path.toAbsolutePath().toString()
                    val link = metadata.link?.toAbsolutePath()?.toString() ?: ""
                    val isHidden = metadata.isHidden
                    val created = metadata.created.epochSecond
                    val updated = metadata.updated.epochSecond
                    val owner = metadata.owner
                    val group = metadata.group
                    val permissions = metadata.permissions
                    val directory = app.dataset.DirectoryMetadata(
                        path, link, isHidden, created, updated, owner, group, permissions, ByteString.EMPTY
                    )
                    Metadata(directory = directory)
                }
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun topLevelClassId(topLevelFqName: FqName): ClassId {
            // Splits a top-level name at its last segment. For example, a.b.C gives package a.b
            // and short name C.
            return ClassId(topLevelFqName.parent(), topLevelFqName.toUnsafe().shortNameOrSpecial())
        }

        @JvmStatic
        fun ensureNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun differsOnlyInNullability(lower: String, upper: String): Boolean {
            // Three forms count: removing every '?' from upper gives lower; upper is lower plus a
            // trailing '?'; or upper is lower wrapped as "(lower)?". For example, "() -> Unit"
            // against "(() -> Unit)?" passes only through the third form.
            return lower == upper.replace("?", "") || upper.endsWith("?") && lower + "?" == upper ||
                    "($lower)?" == upper
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Only IOException is swallowed, and a null argument is ignored. Other runtime
            // exceptions from close propagate.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun withMatches(specification: RuleState, matches: LinkedHashMap<RuleItem, List<Path>>, directory: Path): RuleState {
            // Matches are sorted by PairComparator(0) and flattened into rule and file pairs
            // before merging, so a later pair for the same file overrides an earlier one.
            val entries = specification.entries.toMutableMap()
            var matched: Collection<Pair<RuleItem, Path>> = emptyList()
            for ((rule, files) in matches.toList().sortedWith(PairComparator(0))) {
                matched = matched + files.map { file -> Pair(rule, file) }
            }
            for ((rule, file) in matched) {
                val existing = entries[file]
                // A new file starts an entry at this walk's directory. An existing entry takes the
                // newer rule's operation and adds another reason, but keeps its original
                // directory. Example: a file matched by rule A and then rule B ends with B's
                // operation and reasons from both.
                val entry = if (existing == null) {
                    RuleEntry(file, directory, rule.operation, listOf(RuleSource(rule.operation)))
                } else {
                    existing.copy(operation = rule.operation, reasons = existing.reasons + RuleSource(rule.operation))
                }
                entries[file] = entry
            }
            return specification.copy(entries = entries.toMap())
        }

        @JvmStatic
        fun createEntry(definition: ProtoAdapter<*>, name: String) {
            j5.e_2(definition, definition.type, definition.syntax)
        }

        @JvmStatic
        fun createLayeredDrawable(background: Drawable?, icon: Drawable?, width: Int, height: Int): Drawable? {
            // With only one drawable present, it is returned as is and no layering happens.
            if (background == null) {
                return icon
            }
            if (icon == null) {
                return background
            }
            var layerWidth = width
            var layerHeight = height
            // A -1 size means unspecified. It falls back to the icon's intrinsic size and then the
            // background's.
            if (layerWidth == -1) {
                layerWidth = icon.intrinsicWidth
                if (layerWidth == -1) {
                    layerWidth = background.intrinsicWidth
                }
            }
            if (layerHeight == -1) {
                layerHeight = icon.intrinsicHeight
                if (layerHeight == -1) {
                    layerHeight = background.intrinsicHeight
                }
            }
            // A layer larger than the background is scaled down to fit, keeping its aspect ratio.
            // Example: a 100x100 background with a 200x100 icon gives ratio 2, which is at least
            // 1, so the layer becomes 100x50.
            if (layerWidth > background.intrinsicWidth || layerHeight > background.intrinsicHeight) {
                val ratio = layerWidth.toFloat() / layerHeight
                if (ratio >= background.intrinsicWidth.toFloat() / background.intrinsicHeight) {
                    layerWidth = background.intrinsicWidth
                    layerHeight = (layerWidth / ratio).toInt()
                } else {
                    layerHeight = background.intrinsicHeight
                    layerWidth = (ratio * layerHeight).toInt()
                }
            }
            // Layer 1 is the icon. Only that layer gets the computed size and the fixed gravity
            // constant, while the background fills the drawable.
            val layered = LayerDrawable(arrayOf(background, icon))
            layered.setLayerSize(1, layerWidth, layerHeight)
            layered.setLayerGravity(1, 17)
            return layered
        }

        // Poly1305 one-time authenticator over the data with a 32-byte key.
        @JvmStatic
        fun computeMac(key: ByteArray, data: ByteArray): ByteArray {
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }
            // The first 16 key bytes form r and are split into five 26-bit limbs. The masks clear
            // the bits Poly1305 requires to be zero. The s values are r times 5, because in
            // arithmetic modulo 2^130 - 5, a product carried past 2^130 wraps around as a factor
            // of 5.
            val r0 = load32(0, key) and 0x3ffffffL
            val r1 = (load32(3, key) shr 2) and 0x3ffff03L
            val r2 = (load32(6, key) shr 4) and 0x3ffc0ffL
            val r3 = (load32(9, key) shr 6) and 0x3f03fffL
            val r4 = (load32(12, key) shr 8) and 0xfffffL
            val s1 = r1 * 5L
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L
            val block = ByteArray(17)
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var h0 = 0L
            var offset = 0
            while (offset < data.size) {
                var length = Math.min(16, data.size - offset)
                System.arraycopy(data, offset, block, 0, length)
                // A 1 byte is placed just after the message bytes. For a full 16-byte block it
                // lands in block[16], which adds 2^128 through the top limb. A shorter final block
                // is zero-filled after the 1, so block[16] stays 0.
                block[length] = 1
                if (length != 16) {
                    length++
                    Arrays.fill(block, length, 17, 0.toByte())
                }
                val t0 = h0 + (load32(0, block) and 0x3ffffffL)
                val t1 = h1 + ((load32(3, block) shr 2) and 0x3ffffffL)
                val t2 = h2 + ((load32(6, block) shr 4) and 0x3ffffffL)
                val t3 = h3 + ((load32(9, block) shr 6) and 0x3ffffffL)
                val t4 = h4 + (((load32(12, block) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
                // This is a schoolbook multiply of the accumulator by r in 26-bit limbs, with
                // partial carries fed forward. The carry out of d4 is multiplied by 5 and folded
                // back into limb 0 to keep the accumulator near 130 bits.
                val d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)))
                val d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 shr 26)
                val d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 shr 26)
                val d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 shr 26)
                val d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 shr 26)
                h4 = d4 and 0x3ffffffL
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                offset += 16
                h2 = d2 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h0 = carry and 0x3ffffffL
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
            }
            // After the last block, carries are propagated fully once more so every limb fits in
            // 26 bits. With empty data the accumulator stays zero, and the tag is simply the last
            // 16 key bytes.
            val c2 = h2 + (h1 shr 26)
            val b2 = c2 and 0x3ffffffL
            val c3 = h3 + (c2 shr 26)
            val b3 = c3 and 0x3ffffffL
            val c4 = h4 + (c3 shr 26)
            val b4 = c4 and 0x3ffffffL
            val c0 = (c4 shr 26) * 5L + h0
            val b0 = c0 and 0x3ffffffL
            val b1 = (h1 and 0x3ffffffL) + (c0 shr 26)
            // g is h + 5 - 2^130; subtracting 67108864 = 2^26 from the top limb removes 2^130.
            // When g is negative, the sign bit spread by shr 63 makes keepH all ones, so h is
            // kept. Otherwise g is kept, which is h reduced modulo 2^130 - 5. The choice is made
            // with masks, not a branch.
            val g0 = b0 + 5L
            val g1 = b1 + (g0 shr 26)
            val g2 = b2 + (g1 shr 26)
            val g3 = b3 + (g2 shr 26)
            val g4 = b4 + (g3 shr 26) - 67108864L
            val keepH = g4 shr 63
            val keepG = keepH.inv()
            val f1 = (b1 and keepH) or (g1 and 0x3ffffffL and keepG)
            val f2 = (b2 and keepH) or (g2 and 0x3ffffffL and keepG)
            val f3 = (b3 and keepH) or (g3 and 0x3ffffffL and keepG)
            // The 26-bit limbs are repacked into four 32-bit words. The last 16 key bytes are
            // added word by word, carrying through shr 32, and the sum is taken modulo 2^128
            // before being stored little-endian.
            val out0 = load32(16, key) + (((b0 and keepH) or (g0 and 0x3ffffffL and keepG) or (f1 shl 26)) and 0xffffffffL)
            val out1 = load32(20, key) + (((f1 shr 6) or (f2 shl 20)) and 0xffffffffL) + (out0 shr 32)
            val out2 = load32(24, key) + (((f2 shr 12) or (f3 shl 14)) and 0xffffffffL) + (out1 shr 32)
            val out3 = (load32(28, key) + (((f3 shr 18) or (((b4 and keepH) or (g4 and keepG)) shl 8)) and 0xffffffffL) +
                    (out2 shr 32)) and 0xffffffffL
            val tag = ByteArray(16)
            store32(tag, out0 and 0xffffffffL, 0)
            store32(tag, out1 and 0xffffffffL, 4)
            store32(tag, out2 and 0xffffffffL, 8)
            store32(tag, out3, 12)
            return tag
        }

        @JvmStatic
        fun copyToFile(file: File, resources: Resources, id: Int): Boolean {
            var stream: InputStream? = null
            try {
                // openRawResource throws Resources.NotFoundException for an unknown id, which
                // propagates. The stream is closed in every case.
                stream = resources.openRawResource(id)
                return copyToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        @JvmStatic
        fun copyToFile(file: File, stream: InputStream): Boolean {
            // StrictMode disk-write checks are relaxed for the calling thread during the copy. The
            // previous policy is restored in finally even when the copy fails.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                // The file is truncated, not appended to. The input stream is left open for the
                // caller to close.
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        @JvmStatic
        fun readBuiltinsPackageFragment(fqName: FqName, storage: LockBasedStorageManager, module: ModuleDescriptor, stream: InputStream): BuiltInsPackageFragment {
            lateinit var version: BuiltInsBinaryVersion
            lateinit var ourVersion: BinaryVersion
            val proto: PackageFragmentProto? = stream.use {
                // A typed local reads the Companion field: in a call chain Kotlin takes
                // BuiltInsBinaryVersion.Companion for the nested class, which has no readFrom.
                val versionReader: BuiltInsBinaryVersion.Companion = BuiltInsBinaryVersion.Companion
                version = versionReader.readFrom(stream)
                ourVersion = BuiltInsBinaryVersion.INSTANCE
                val minor = version.minor
                val ourMinor = ourVersion.minor
                val ourMajor = ourVersion.major
                val major = version.major
                // A major version of 0 requires ours to be 0 with the same minor version.
                // Otherwise the major versions must match, and the file's minor version may not
                // exceed ours. Example: if ours is 1.5, then 1.3 is accepted, while 1.6 and 2.0
                // are rejected.
                if (if (major == 0) ourMajor == 0 && minor == ourMinor else major == ourMajor && minor <= ourMinor) {
                    val registry = ExtensionRegistryLite.newInstance()
                    BuiltInsProtoBuf.registerAllExtensions(registry)
                    val parser = PackageFragmentProto.PARSER
                    val input = CodedInputStream(stream)
                    val message = parser.parsePartialFrom(input, registry) as MessageLite
                    try {
                        // After the message, the stream must have ended cleanly. Otherwise the
                        // parse error is rethrown with the partially parsed message attached.
                        input.checkLastTagWas(0)
                    } catch (e: InvalidProtocolBufferException) {
                        e.unfinishedMessage = message
                        throw e
                    }
                    // A parsed message that is not initialized is reported as uninitialized, with
                    // the partial message attached to the exception.
                    if (!message.isInitialized) {
                        val cause: Throwable = UninitializedMessageException()
                        val exception = InvalidProtocolBufferException(cause.message)
                        exception.unfinishedMessage = message
                        throw exception
                    }
                    message as PackageFragmentProto
                } else {
                    null
                }
            }
            // An unsupported version yields null from the use block, so the stream is already
            // closed when this exception is thrown.
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected " +
                            ourVersion + ", actual " + version + ". Please update Kotlin"
                )
            }
            return BuiltInsPackageFragment(fqName, storage, module, proto, version)
        }

        @JvmStatic
        fun prepareTint(drawable: Drawable?, tintList: ColorStateList?, tintMode: PorterDuff.Mode?): Drawable? {
            // A drawable is mutated only when a tint list is given, so the mode change does not
            // spread to other drawables sharing its constant state.
            if (drawable == null) {
                return null
            }
            var result: Drawable = drawable
            if (tintList != null) {
                result = result.mutate()
                if (tintMode != null) {
                    result.setTintMode(tintMode)
                }
            }
            return result
        }

        @JvmStatic
        fun hasDifferentParameterBoxing(superDescriptor: CallableDescriptor, subDescriptor: CallableDescriptor): Boolean {
            // Only a Java method overriding a Kotlin function is compared. Parameters are paired
            // in order, and zip stops at the shorter list. The first pair where one side maps to a
            // JVM primitive and the other does not returns true.
            if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
                subDescriptor.valueParameters.size
                superDescriptor.valueParameters.size
                val subParameters = subDescriptor.original.valueParameters
                val superParameters = superDescriptor.original.valueParameters
                for ((subParameter, superParameter) in subParameters.zip(superParameters)) {
                    val subIsPrimitive = mapValueParameterType(subDescriptor, subParameter) is JvmType.Primitive
                    if (subIsPrimitive != mapValueParameterType(superDescriptor, superParameter) is JvmType.Primitive) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: FqName): ReflectJavaAnnotation? {
            var found: Annotation? = null
            for (annotation in annotations) {
                // Each annotation's class is converted to a ClassId and compared by its single
                // fully qualified name. The first match is wrapped, and null means none matched.
                if (ReflectClassUtilKt.getClassId(getJavaClass(getAnnotationClass(annotation))).asSingleFqName() == fqName) {
                    found = annotation
                    break
                }
            }
            if (found != null) {
                return ReflectJavaAnnotation(found)
            }
            return null
        }

        @JvmStatic
        fun collectNamesOrNull(scopes: Iterable<scopes.MemberScope>): HashSet<Name>? {
            val names = HashSet<Name>()
            for (scope in scopes) {
                // A scope that cannot list its classifier names makes the whole result null, even
                // if earlier scopes were already collected. An empty iterable gives an empty set.
                val scopeNames = scope.getClassifierNames() ?: return null
                names.addAll(scopeNames)
            }
            return names
        }

        @JvmStatic
        fun restoreState(operation: UUID, state: RecoveryState): Result<TrackedRecoveryState> {
            // Without an entities section the state cannot be restored, so a Failure is returned
            // at once.
            val entities = state.entities
                ?: return Failure(IllegalArgumentException("Expected entities in recovery state but none were found"))
            return try {
                // Recovery start and completion times are stored in epoch milliseconds, unlike
                // entity metadata times, which are in seconds.
                val started = Instant.ofEpochMilli(state.started)
                val examined = entities.examined.map { Paths.get(it) }.toSet()
                // Each collected target goes through toRecoveredMetadata. Its exceptions are
                // caught below and returned as a Failure for the whole state.
                val collected = entities.collected.map { (key, value) ->
                    Pair(Paths.get(key), toRecoveredMetadata(value))
                }.toMap()
                val pending = entities.pending.map { (key, value) ->
                    Pair(Paths.get(key), PendingProgress(value.expectedParts, value.processedParts))
                }.toMap()
                val processed = entities.processed.map { (key, value) ->
                    Pair(Paths.get(key), ProcessedProgress(value.expectedParts, value.processedParts))
                }.toMap()
                val metadataApplied = entities.metadataApplied.map { Paths.get(it) }.toSet()
                val failures = entities.failed.map { (key, value) ->
                    Pair(Paths.get(key), value)
                }.toMap()
                val tracked = TrackedEntities(examined, collected, pending, processed, metadataApplied, failures)
                val completed = state.completed
                val completedAt = if (completed != null) Instant.ofEpochMilli(completed) else null
                Success(TrackedRecoveryState(operation, started, tracked, state.failures, completedAt))
            } catch (e: Throwable) {
                if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                    throw e
                }
                Failure(e)
            }
        }

        @JvmStatic
        fun toRecoveredMetadata(entity: TargetEntity): RecoveryTarget {
            val path = Paths.get(entity.path)
            // A missing destination directory means the default destination.
            val directory = entity.destination?.directory
            val destination = if (directory == null) {
                DefaultDestination
            } else {
                DirectoryDestination(Paths.get(directory.path), directory.keepDefaultStructure)
            }
            // Existing metadata is required. A failed decode is also replaced by this
            // IllegalArgumentException, because getOrNull drops the original error.
            val existing = entity.existingMetadata?.let { decodeMetadataEntry(it).getOrNull() }
                ?: throw IllegalArgumentException("Expected existing metadata in recovery state but none was found")
            // Current metadata is optional and null when absent. Unlike the existing metadata, a
            // failed decode here rethrows the original exception.
            val current = entity.currentMetadata?.let {
                when (val result = decodeMetadataEntry(it)) {
                    is Success -> result.value
                    is Failure -> throw result.exception
                }
            }
            return RecoveryTarget(path, destination, existing, current)
        }

        @JvmStatic
        fun classIdFromString(string: String, isLocal: Boolean): ClassId {
            val backtickIndex = string.indexOf('`')
            // The last slash is searched only before the first backtick, so slashes inside a
            // backticked name stay in the class name. Example: "a/b/`c/d`" gives package a.b and
            // class c/d; "kotlin/collections/Map.Entry" gives package kotlin.collections and class
            // Map.Entry.
            val lastSlash = string.lastIndexOf("/", if (backtickIndex == -1) string.length else backtickIndex)
            var packageName = ""
            val className: String
            // A string without a slash belongs to the root package, and the whole string after
            // removing backticks becomes the class name.
            if (lastSlash == -1) {
                className = string.replace("`", "")
            } else {
                packageName = string.substring(0, lastSlash).replace('/', '.')
                className = string.substring(lastSlash + 1).replace("`", "")
            }
            return ClassId(FqName(packageName), FqName(className), isLocal)
        }

        @JvmStatic
        fun getAnnotationClass(annotation: Annotation): KClass<*> {
            // The Java annotation interface supplies the runtime annotation type, which is then
            // wrapped as a KClass.
            val annotationType = (annotation as java.lang.annotation.Annotation).annotationType()
            return getKotlinClass(annotationType)
        }

        @JvmStatic
        fun toReflectAnnotations(annotations: Array<Annotation>): ArrayList<ReflectJavaAnnotation> {
            // Every annotation is wrapped, in array order, with no filtering.
            val list = ArrayList<ReflectJavaAnnotation>(annotations.size)
            for (annotation in annotations) {
                list.add(ReflectJavaAnnotation(annotation))
            }
            return list
        }

        @JvmStatic
        fun withCheckedState(states: IntArray): IntArray {
            for (i in states.indices) {
                // The array is scanned from the start. It is returned as is when state_checked
                // comes before any zero slot. Otherwise the first zero slot is filled in a clone,
                // so [a, 0, 0] becomes [a, state_checked, 0]. With no zero slot, a copy one
                // element longer gets state_checked at the end.
                val state = states[i]
                if (state == android.R.attr.state_checked) {
                    return states
                }
                if (state == 0) {
                    val copy = states.clone()
                    copy[i] = android.R.attr.state_checked
                    return copy
                }
            }
            val copy = states.copyOf(states.size + 1)
            copy[states.size] = android.R.attr.state_checked
            return copy
        }

        @JvmStatic
        fun getClassId(nameResolver: NameResolver, index: Int): ClassId {
            // Combines the resolver's qualified name and local flag at the same index, then parses
            // them with classIdFromString.
            return classIdFromString(nameResolver.getQualifiedClassName(index), nameResolver.isLocalClassName(index))
        }

        @JvmStatic
        fun getColorStateList(drawable: Drawable?): ColorStateList? {
            // A plain ColorDrawable becomes a single-colour list. A ColorStateListDrawable is only
            // read on API 29 and above, and any other drawable gives null.
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }
    }
}
