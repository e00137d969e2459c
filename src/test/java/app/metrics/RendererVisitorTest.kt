/*
 * Exercises RendererVisitor through the many constructors the tests give it, each pairing one kind
 * of argument with one behaviour. The behaviours are temp-file staging, compression choice,
 * protobuf unknown-field capture, rope balancing, a ViewModel factory, a Room driver over a
 * SupportSQLiteOpenHelper, an OkHttp failure callback, swipe dismissal, CoordinatorLayout insets
 * and package-fragment rendering. Every test builds its own visitor, so no state passes between
 * tests. Where the visitor holds a collection behind target, the test casts it to the type it
 * expects and inspects or mutates it directly. proxy builds interface stubs that answer by method
 * name.
 */
package app.metrics

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.metadata.DirectoryMetadata
import app.metadata.FileMetadata
import bytes.LiteralSequence
import bytes.RopeSequence
import com.squareup.wire.ProtoReader32
import compression.CompressionMethod
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proto.FieldEncoding
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.PosixFilePermissions
import java.time.Instant
import java.util.Stack

/** RendererVisitor's app jobs (staging, compression) and its library pieces. */
@RunWith(RobolectricTestRunner::class)
class RendererVisitorTest {
    @Test
    fun stagingCreatesAnOwnerOnlyTempFileAndDeletesIt() = runBlocking {
        val file = RendererVisitor(7).createTempFile()
        // The staged file is created readable and writable by its owner only.
        assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(file)))
        RendererVisitor.deleteFile(file)
        assertFalse(Files.exists(file))
        // A second delete of a file that is already gone must not throw, or the test would fail
        // here.
        RendererVisitor.deleteFile(file)
    }

    @Test
    fun compressionIsChosenFromFileMetadataOnly() {
        fun file(compression: String) = FileMetadata(
            Paths.get("/a"), null, false, Instant.EPOCH, Instant.EPOCH, "u", "g", "rw-------", 1L, BigInteger.ONE, emptyMap(), compression,
        )
        // "GZIP" in upper case and "none" in lower case both map to their methods.
        assertEquals(CompressionMethod.GZIP, RendererVisitor.compressionFor(file("GZIP")))
        assertEquals(CompressionMethod.NONE, RendererVisitor.compressionFor(file("none")))
        val directory = DirectoryMetadata(Paths.get("/d"), null, false, Instant.EPOCH, Instant.EPOCH, "u", "g", "rwx------")
        // Directory metadata and an unknown name such as "zstd" are both rejected with
        // IllegalArgumentException instead of falling back to a default.
        assertTrue(runCatching { RendererVisitor.compressionFor(directory) }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(runCatching { RendererVisitor.compressionFor(file("zstd")) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun compressionIsNoneForADisabledExtensionAndGzipOtherwise() {
        // target holds the disabled extensions; adding "zip" makes that extension choose no
        // compression.
        val disabled = RendererVisitor(0).apply { @Suppress("UNCHECKED_CAST") (target as MutableSet<Any>).add("zip") }
        assertEquals("none", app.rules.DispatchLambda(disabled, 11, Paths.get("a/b.zip"))())
        // "zipx" is not equal to "zip", so the extension must match exactly, not by prefix, to
        // disable compression.
        assertEquals("gzip", app.rules.DispatchLambda(disabled, 11, Paths.get("a/b.zipx"))())
        // A fresh visitor has nothing disabled, so b.zip gets gzip.
        assertEquals("gzip", app.rules.DispatchLambda(RendererVisitor(0), 11, Paths.get("a/b.zip"))())
    }

    @Test
    fun writtenFieldsAreReadBackAsUnknownFields() {
        // Writes field 1 as the varint 300 and field 2 as a length-delimited two-byte value "hi".
        val buffer = Buffer()
        val writer = RendererVisitor(buffer)
        writer.writeTag(1, FieldEncoding.VARINT)
        writer.writeVarint64(300L)
        writer.writeTag(2, FieldEncoding.LENGTH_DELIMITED)
        writer.writeVarint32(2)
        writer.writeValue("hi".toByteArray().toByteString())
        val written = buffer.snapshot()

        // Every tag is read as an unknown field until nextTag returns -1, then the captured bytes
        // are compared with the written snapshot byte for byte.
        val reader = ProtoReader32(written)
        val visitor = RendererVisitor(reader)
        val token = visitor.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            visitor.readUnknownField(tag)
            tag = reader.nextTag()
        }
        assertEquals(written, visitor.endMessageAndGetUnknownFields(token))
    }

    @Test
    fun balancedRopeKeepsTheBytesInOrder() {
        // Builds a left-leaning chain of six one-byte pieces, each rope wrapping the previous one.
        val pieces = (1..6).map { LiteralSequence(byteArrayOf(it.toByte())) }
        var rope: bytes.ByteSequence = pieces.first()
        for (piece in pieces.drop(1)) {
            rope = RopeSequence(rope, piece)
        }
        val balancer = RendererVisitor(5)
        balancer.balance(rope)
        // balance leaves its pieces on the visitor's Stack target. Joined in stack order they must
        // give 1 to 6, and each piece must itself be balanced.
        @Suppress("UNCHECKED_CAST")
        val stack = balancer.target as Stack<bytes.ByteSequence>
        val joined = stack.toList().map { it.toByteArray() }.reduce { a, b -> a + b }
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6), joined)
        assertTrue(stack.all { it.isBalanced() })
    }

    class Model : ViewModel()

    @Test
    fun viewModelFactoryUsesTheMatchingInitializer() {
        val model = Model()
        /**
         * The factory holds one initializer, for Model, returning the prepared instance.
         */
        val factory = RendererVisitor(arrayOf<ViewModelInitializer<*>>(ViewModelInitializer(Model::class.java) { model }))
        assertTrue(model === factory.create(Model::class.java, MutableCreationExtras()))
        /**
         * ViewModel is Model's superclass, yet no initializer is found for it: matching is by the
         * exact requested class.
         */
        assertTrue(runCatching { factory.create(ViewModel::class.java, MutableCreationExtras()) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun driverOpensOnlyTheHelpersDatabase() {
        // Every call on this database stub returns null; the test only checks that the same
        // instance comes back.
        val database = proxy(SupportSQLiteDatabase::class.java) { _ -> null }
        // The helper stub answers getDatabaseName with name and every other method with the stub
        // database.
        fun helper(name: String?) = RendererVisitor(proxy(SupportSQLiteOpenHelper::class.java) { method ->
            if (method == "getDatabaseName") name else database
        })
        // The helper's path ends in app.db, so opening "app.db" matches by file name and wraps the
        // helper's database.
        val connection = helper("/data/db/app.db").open("app.db") as androidx.room.driver.SupportSQLiteConnection
        assertTrue(connection.db === database)
        // Opening a different name, or any name when the helper reports no name, throws
        // IllegalArgumentException.
        assertTrue(runCatching { helper("/data/db/app.db").open("other.db") }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(runCatching { helper(null).open("app.db") }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun callFailureResumesTheWaitingCoroutineWithTheError() = runBlocking {
        // The call is never executed; it only fills onFailure's call argument.
        val call = OkHttpClient().newCall(Request.Builder().url("http://localhost/").build())
        // onFailure resumes the suspended continuation with the IOException, so
        // suspendCancellableCoroutine throws it back here.
        val failure = runCatching {
            suspendCancellableCoroutine<Any?> { continuation -> RendererVisitor(0, continuation).onFailure(call, IOException("down")) }
        }.exceptionOrNull()
        assertEquals("down", failure?.message)
    }

    @Test
    fun swipeDismissCommandMovesTheViewAwayAndHidesIt() {
        // Laid out 50 pixels wide from left 0.
        val view = android.view.View(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 50, 10)
        val behavior = com.google.android.material.behavior.SwipeDismissBehavior<android.view.View>()
        val dismissed = mutableListOf<android.view.View>()
        behavior.listener = object : com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener {
            override fun onDismiss(view: android.view.View) { dismissed.add(view) }
            override fun onDragStateChanged(state: Int) {}
        }
        // perform reports success, moves the view right by its own width of 50, fades it to alpha
        // 0 and notifies the listener once with that view.
        assertTrue(RendererVisitor(0, behavior).perform(view))
        assertEquals(50, view.left)
        assertEquals(0f, view.alpha)
        assertEquals(listOf(view), dismissed)
    }

    @Test
    fun coordinatorInsetsGoToTheChildrensBehaviorsUntilOneConsumesThem() {
        val context = RuntimeEnvironment.getApplication()
        val layout = CoordinatorLayout(context)
        val received = mutableListOf<Int>()
        fun child(consumes: Boolean) = android.view.View(context).apply {
            fitsSystemWindows = true
            layoutParams = CoordinatorLayout.LayoutParams(10, 10).apply {
                behavior = object : CoordinatorLayout.Behavior<android.view.View>() {
                    override fun onApplyWindowInsets(parent: CoordinatorLayout, child: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat {
                        received.add(insets.systemWindowInsetTop)
                        return if (consumes) insets.consumeSystemWindowInsets() else insets
                    }
                }
            }
            layout.addView(this)
        }
        // The second of three children consumes the insets.
        child(false); child(true); child(false)
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(androidx.core.graphics.Insets.of(0, 24, 0, 0)).build()
        // The first two behaviours each see the top inset 24. The third is never called because
        // the second consumed the insets, and the result is consumed.
        val applied = RendererVisitor(3, layout).onApplyWindowInsets(layout, insets)
        assertEquals(listOf(24, 24), received)
        assertTrue(applied.isConsumed)
    }

    @Test
    fun packageFragmentRendersItsEscapedName() {
        val fragment = object : descriptorimpl.PackageFragmentImpl() {
            override val fqName = FqName("app.my-pkg")
            override val name = Name.identifier("my-pkg")
            override val container = this
        }
        val builder = StringBuilder()
        // The hyphenated segment is escaped with backticks after the package-fragment keyword.
        RendererVisitor(0, renderer.DeclarationRenderer()).visitPackageFragment(fragment, builder)
        assertEquals("package-fragment app.`my-pkg`", builder.toString())
    }

    /**
     * Answers by method name only and ignores arguments, so each stub is a single lambda over
     * names.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T
}
