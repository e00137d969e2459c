/*
 * Tests InteropUtils in two groups. The app-side functions convert FileMetadata and
 * DirectoryMetadata to and from the Metadata message, rebuild a TrackedRecoveryState from
 * RecoveryState, and collect include and exclude operations over a real file tree. The
 * library-side functions compute a MAC, render Kotlin names and types, map JVM parameter types,
 * find annotations, compute progression ends, read builtins fragments and font metadata, and build
 * drawables, temp files and checked-state arrays. Small descriptor stubs (Package, Klass,
 * Parameter, Function and the top-level type) give the type-mapping test just enough of a class
 * model. The helper hex turns hex literals into byte arrays.
 */
package app.interop

import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import app.dataset.Metadata
import app.dataset.PendingTargetEntity
import app.dataset.ProcessedTargetEntity
import app.dataset.RecoveryEntities
import app.dataset.RecoveryState
import app.dataset.TargetEntity
import app.dataset.TargetEntityDestination
import app.dataset.TargetEntityDestinationDirectory
import app.metadata.DirectoryMetadata
import app.metadata.FileMetadata
import app.model.DirectoryDestination
import app.model.RecoveryTarget
import app.rules.RuleItem
import app.rules.RuleOperation
import app.store.Failure
import app.tracking.PendingProgress
import app.tracking.ProcessedProgress
import app.tracking.TrackedEntities
import app.tracking.TrackedRecoveryState
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import visibility.DescriptorVisibility
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID
import okio.ByteString

/** InteropUtils' app jobs (metadata, recovery state, rule specification) and its library pieces. */
@RunWith(RobolectricTestRunner::class)
class InteropUtilsTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Sets a link, a negative BigInteger too large for an Int and a one-entry Path-to-UUID map, so
     * the round trip must keep each of them.
     */
    private val file = FileMetadata(
        Paths.get("/data/a.txt"), Paths.get("/data/link"), false, Instant.ofEpochSecond(10), Instant.ofEpochSecond(20),
        "root", "staff", "rw-r--r--", 42L, BigInteger("-1234567890123"), mapOf(Paths.get("/data/a.txt_0") to UUID(1, 2)), "gzip",
    )
    /**
     * Its link is null, so a missing optional value must also survive the round trip.
     */
    private val directory = DirectoryMetadata(
        Paths.get("/data"), null, true, Instant.ofEpochSecond(30), Instant.ofEpochSecond(40), "root", "staff", "rwxr-xr-x",
    )

    /**
     * Encodes to bytes and parses back with the Wire adapter, so the check covers the serialized
     * form and not just the in-memory message.
     */
    private fun throughProto(entity: Metadata): Metadata = Metadata.ADAPTER.decode(Metadata.ADAPTER.encode(entity)) as Metadata

    @Test
    fun metadataEntryEncodeThenDecodeGivesTheSameMetadata() {
        for (metadata in listOf(file, directory)) {
            assertEquals(metadata, InteropUtils.decodeMetadataEntry(throughProto(InteropUtils.encodeMetadata(metadata))).get())
        }
        // A Metadata with neither variant set cannot be decoded; the result is a Failure holding
        // an IllegalArgumentException.
        val empty = InteropUtils.decodeMetadataEntry(Metadata())
        assertTrue((empty as Failure).error is IllegalArgumentException)
    }

    @Test
    fun recoveryStateRestoresToTheTrackedState() {
        // Uses the directory destination "/restore" with true and encodes the FileMetadata through
        // encodeMetadata; the second metadata argument is null.
        val target = TargetEntity(
            "/data/a.txt", TargetEntityDestination(null, TargetEntityDestinationDirectory("/restore", true, ByteString.EMPTY), ByteString.EMPTY),
            InteropUtils.encodeMetadata(file), null, ByteString.EMPTY,
        )
        val entities = RecoveryEntities(
            listOf("/data"), mapOf("/data/a.txt" to target), mapOf("/data/b" to PendingTargetEntity(3, 1, ByteString.EMPTY)),
            mapOf("/data/c" to ProcessedTargetEntity(2, 2, ByteString.EMPTY)), listOf("/data"), mapOf("/data/d" to "denied"), ByteString.EMPTY,
        )
        val operation = UUID.randomUUID()
        // Times are plain millisecond longs: 1500 becomes Instant.ofEpochMilli(1500) and 2500
        // likewise. The operation UUID is passed in separately and comes back as the state's first
        // field.
        val restored = InteropUtils.restoreState(operation, RecoveryState(1500L, entities, listOf("broken"), 2500L, ByteString.EMPTY))
        // String paths become Path values and the two path lists become sets. The encoded metadata
        // decodes back to file, and the destination becomes DirectoryDestination.
        val expected = TrackedRecoveryState(
            operation, Instant.ofEpochMilli(1500),
            TrackedEntities(
                setOf(Paths.get("/data")),
                mapOf(Paths.get("/data/a.txt") to RecoveryTarget(Paths.get("/data/a.txt"), DirectoryDestination(Paths.get("/restore"), true), file, null)),
                mapOf(Paths.get("/data/b") to PendingProgress(3, 1)), mapOf(Paths.get("/data/c") to ProcessedProgress(2, 2)),
                setOf(Paths.get("/data")), mapOf(Paths.get("/data/d") to "denied"),
            ),
            listOf("broken"), Instant.ofEpochMilli(2500),
        )
        assertEquals(expected, restored.get())
    }

    @Test
    fun ruleSpecificationIncludesAndExcludesFilesOverATree() {
        val root = temp.root.toPath()
        // The tree holds docs/a.txt, docs/b.log and docs/old/c.txt, each containing one byte.
        Files.createDirectories(root.resolve("docs/old"))
        for (name in listOf("docs/a.txt", "docs/b.log", "docs/old/c.txt")) {
            Files.write(root.resolve(name), byteArrayOf(1))
        }
        val docs = root.resolve("docs").toString()
        // docs/old/c.txt matches both the include and the exclude pattern and ends up Exclude, the
        // operation of the later rule. docs/b.log matches neither and is absent. The third rule
        // points at an empty directory, so it matches nothing.
        val rules = listOf(
            RuleItem(docs, "**.txt", RuleOperation.Include),
            RuleItem(docs, "old/**", RuleOperation.Exclude),
            RuleItem(root.resolve("empty").also { Files.createDirectories(it) }.toString(), "*.md", RuleOperation.Include),
        )
        // The predicate accepts every path, so only the rules decide what is collected.
        val state = InteropUtils.collectSpecification(rules, { true }, FileSystems.getDefault())
        val operations = state.entries.mapValues { it.value.operation }
        assertEquals(
            mapOf(
                root.resolve("docs/a.txt") to RuleOperation.Include,
                root.resolve("docs/old/c.txt") to RuleOperation.Exclude,
            ),
            operations,
        )
        // The rule that matched nothing produces the one failure; the other two rules produce
        // none.
        assertEquals(listOf("Rule matched no files"), state.failures.map { it.failure.message })
    }

    @Test
    fun poly1305MatchesTheRfc8439Vector() {
        // A 32-byte key, then a fixed known-answer tag of 16 bytes for the ASCII message.
        val key = hex("85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b")
        val tag = InteropUtils.computeMac(key, "Cryptographic Forum Research Group".toByteArray())
        assertArrayEquals(hex("a8061dc1305136c6c22b8baf0c0127a9"), tag)
    }

    @Test
    fun namesAndFlexibleTypesRenderAsKotlinWrites() {
        val names = listOf("kotlin", "my-name", "class").map { Name.identifier(it) }
        // "kotlin" is a plain identifier. "my-name" contains a hyphen and "class" is a keyword, so
        // both are wrapped in backticks before the segments are joined with dots.
        assertEquals("kotlin.`my-name`.`class`", InteropUtils.renderFqName(names))
        // The bounds differ only in the Mutable prefix and the argument's nullability. They render
        // as one type: the shared package, (Mutable) in brackets, the lower bound's argument Int,
        // and a trailing ! marking a flexible type.
        val rendered = InteropUtils.renderFlexibleType("kotlin.collections.MutableList<Int>", "kotlin.collections.List<Int?>", { "kotlin.collections." }, { "" }, { it })
        assertEquals("kotlin.collections.(Mutable)List<Int>!", rendered)
        // Slashes separate package segments and the dot marks the nested class Entry; the single
        // fully qualified name joins everything with dots.
        val classId = InteropUtils.classIdFromString("kotlin/collections/Map.Entry", false)
        assertEquals("kotlin.collections.Map.Entry", classId.asSingleFqName().toString())
    }

    /**
     * A minimal package descriptor whose short name is the last dotted segment of fq. Its
     * container is a module with a special name.
     */
    class Package(fq: String) : descriptorimpl.PackageFragmentImpl() {
        override val fqName = FqName(fq)
        override val name = Name.identifier(fq.substringAfterLast('.'))
        override val container = object : descriptors.ModuleDescriptor {
            override val name = Name.special("<module>")
        }
    }

    /**
     * A final public class stub placed in the package named by everything before the last dot. Its
     * default type and type constructor come from the top-level type function, so both point back
     * to this Klass.
     */
    class Klass(fq: String) : descriptorimpl.ClassDescriptorBase() {
        override val name = Name.identifier(fq.substringAfterLast('.'))
        override val container = Package(fq.substringBeforeLast('.'))
        override val classKind = descriptors.ClassKind.CLASS
        override val modality = descriptors.Modality.FINAL
        override val primaryConstructor = null
        override val innerClassesScope = object : scopes.MemberScope {
            override fun getContributedClassifier(name: Name, location: lookup.LookupLocation) = null
        }
        override val visibility = DescriptorVisibility.PUBLIC
        override val defaultType: types.KotlinType get() = type(this)
        override val typeConstructor: types.TypeConstructor get() = defaultType.constructor
    }

    class Parameter(override val type: types.KotlinType) : descriptorimpl.ValueParameterImpl() {
        override val name = Name.identifier("other")
    }

    /**
     * A public function stub with one parameter and a null return type; only its name and owning
     * class differ between cases.
     */
    class Function(functionName: String, override val container: Klass, parameter: Parameter) : descriptorimpl.FunctionImpl() {
        override val name = Name.identifier(functionName)
        override val visibility = DescriptorVisibility.PUBLIC
        override val valueParameters = listOf(parameter)
        override val returnType = null
    }

    @Test
    fun primitiveCompareToTakesABoxedParameterOnTheJvm() {
        val int = Klass("kotlin.Int")
        val compareTo = Function("compareTo", int, Parameter(type(int)))
        // compareTo on kotlin.Int with an Int parameter maps to the boxed java/lang/Integer. The
        // same parameter type on app.Counter's plus stays the primitive int.
        val boxed = InteropUtils.mapValueParameterType(compareTo, compareTo.valueParameters.single())
        assertEquals("java/lang/Integer", (boxed as JvmType.Object).internalName)
        val plus = Function("plus", Klass("app.Counter"), Parameter(type(int)))
        assertEquals(JvmPrimitiveType.INT, (InteropUtils.mapValueParameterType(plus, plus.valueParameters.single()) as JvmType.Primitive).jvmPrimitiveType)
    }

    /**
     * java.lang.Deprecated has runtime retention, so it appears in the class's annotation array at
     * runtime.
     */
    @java.lang.Deprecated
    class Annotated

    @Test
    fun annotationIsFoundByItsClassName() {
        val annotations = Annotated::class.java.annotations
        // Lookup goes by fully qualified name: the java.lang name finds the annotation, while
        // kotlin.Deprecated with the same short name returns null.
        assertEquals(annotations[0], InteropUtils.findAnnotation(annotations, FqName("java.lang.Deprecated"))?.annotation)
        assertEquals(null, InteropUtils.findAnnotation(annotations, FqName("kotlin.Deprecated")))
    }

    @Test
    fun progressionLastElementIsTheLastReachedValue() {
        // Ascending from 0 in steps of 3, the values are 0, 3, 6 and 9; 10 itself is never
        // reached, so 9. Descending from 10 by 3, the values are 10, 7, 4 and 1, so 1.
        assertEquals(9, InteropUtils.getProgressionLastElement(0, 10, 3))
        assertEquals(1, InteropUtils.getProgressionLastElement(10, 0, -3))
    }

    @Test
    fun builtinsFragmentOfANewerFormatIsRejected() {
        // Writes the count of version numbers, each number as an int, then two trailing bytes that
        // the parsed proto reports as its one field.
        fun stream(vararg version: Int) = ByteArrayOutputStream().also { bytes ->
            DataOutputStream(bytes).use { out -> out.writeInt(version.size); version.forEach { out.writeInt(it) }; out.write(byteArrayOf(8, 1)) }
        }.toByteArray()
        val module = object : descriptors.ModuleDescriptor {
            override val name = Name.special("<module>")
        }
        val storage = storage.LockBasedStorageManager()
        // A 1.0.7 stream is accepted. The 1.9.0 stream below makes the read throw
        // UnsupportedOperationException instead of returning a fragment.
        val fragment = InteropUtils.readBuiltinsPackageFragment(FqName("kotlin"), storage, module, ByteArrayInputStream(stream(1, 0, 7)))
        assertEquals(1, fragment.proto.fieldCount)
        val failure = runCatching {
            InteropUtils.readBuiltinsPackageFragment(FqName("kotlin"), storage, module, ByteArrayInputStream(stream(1, 9, 0)))
        }.exceptionOrNull()
        assertTrue(failure is UnsupportedOperationException)
    }

    @Test
    fun emojiMetadataTableIsFoundInTheFontMetaTable() {
        // The table directory is big-endian. The metadata data block is later written
        // little-endian through the same buffer.
        val font = ByteBuffer.allocate(96).order(ByteOrder.BIG_ENDIAN)
        font.putInt(0, 0x00010000).putShort(4, 1)
        font.putInt(12, 1835365473).putInt(20, 28) // 'meta' table record at offset 28
        font.putInt(28 + 12, 1).putInt(28 + 16, 1164798569).putInt(28 + 20, 32) // one entry, data at 28 + 32
        // Equals 28 + 32, the data offset recorded in the meta table entry above.
        val data = 60
        font.order(ByteOrder.LITTLE_ENDIAN).putInt(data, 12) // root table at data + 12
        font.putInt(data + 12, 8) // vtable 8 bytes before the table
        font.putShort(data + 4, 6) // vtable size
        // The bytes are written to a temp file and memory-mapped read-only for the reader.
        val mapped = java.nio.channels.FileChannel.open(temp.newFile().toPath().also { Files.write(it, font.array()) })
            .use { it.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, 96) }
        // The root offset 12 at data gives table position 72, and the vtable offset 8 stored there
        // places the vtable at 72 - 8 = 64 = data + 4. The short read at 64 gives the size 6.
        val metadata = InteropUtils.readMetadata(mapped)
        assertEquals(data + 12, metadata.position)
        assertEquals(data + 4, metadata.vtableStart)
        assertEquals(6, metadata.vtableSize)
    }

    @Test
    fun oversizedIconIsShrunkIntoTheBackground() {
        fun shape(width: Int, height: Int) = android.graphics.drawable.ShapeDrawable().apply { intrinsicWidth = width; intrinsicHeight = height }
        // The icon layer is 200x100 over a 100x100 background. It is scaled to the background's
        // width of 100, and keeping its 2:1 ratio gives a height of 50.
        val layered = InteropUtils.createLayeredDrawable(shape(100, 100), shape(200, 100), -1, -1) as android.graphics.drawable.LayerDrawable
        assertEquals(100, layered.getLayerWidth(1))
        assertEquals(50, layered.getLayerHeight(1))
    }

    @Test
    fun resourceContentIsCopiedToATempFile() {
        // Copying reports success and the file then holds exactly the streamed bytes.
        val file = InteropUtils.getTempFile(RuntimeEnvironment.getApplication())!!
        assertTrue(InteropUtils.copyToFile(file, ByteArrayInputStream(byteArrayOf(1, 2, 3))))
        assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
    }

    @Test
    fun checkedStateIsAddedOnce() {
        // A trailing 0 slot is replaced by the checked state, and a full array is extended by one.
        // An array that already contains the state is returned as the same instance, not a copy.
        val checked = android.R.attr.state_checked
        assertArrayEquals(intArrayOf(1, checked), InteropUtils.withCheckedState(intArrayOf(1, 0)))
        assertArrayEquals(intArrayOf(1, checked), InteropUtils.withCheckedState(intArrayOf(1)))
        val already = intArrayOf(checked)
        assertTrue(already === InteropUtils.withCheckedState(already))
    }

    /**
     * Two hex characters per byte, parsed in base 16; toByte wraps values above 127 into negative
     * bytes.
     */
    private fun hex(text: String) = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}

/**
 * A non-nullable type stub whose constructor's descriptor is klass and whose name comes from
 * klass's package and short name. Klass and Parameter both use it.
 */
private fun type(klass: InteropUtilsTest.Klass): types.KotlinType = object : types.KotlinType {
    override val constructorFqName = resolve.DescriptorUtils.getFqName(klass)
    override val isMarkedNullable = false
    override val constructor = object : types.TypeConstructor {
        override val supertypes = emptyList<types.KotlinType>()
        override fun descriptor() = klass
    }
}
