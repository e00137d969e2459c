/*
 * Drives full backup and recovery runs through MainActivity's screens against a ConfiguredServer
 * under Robolectric. A helper writes three files, each with its own content, permissions and
 * modified time, into a temporary docs folder. It then adds an include rule, backs the folder up
 * through the home screen and deletes the files. The tests run the recover screen and compare the
 * restored files and the recovery's tracked state. Others check that leaving the recover screen
 * while its entries are being posted back does not crash, and that removing operations clears them
 * from the backup and recovery managers. After each test the server is stopped and the rule
 * database singleton is closed and dropped, so the next test opens a fresh one.
 */
package recovery

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ConfirmationDialogFragment
import app.metadata.DatasetMetadata
import app.metadata.FilesystemMetadata
import app.model.OperationState
import app.state.RecoveryStateManager
import app.tracking.TrackedRecoveryState
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.FileTime
import java.nio.file.attribute.PosixFilePermissions
import java.time.Instant
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stasis.client.android.R
import stasis.client_android.activities.MainActivity
import stasis.client_android.activities.fragments.operations.OperationsFragment
import stasis.client_android.activities.fragments.recover.RecoverFragment
import stasis.client_android.persistence.rules.RuleEntityDatabase
import storage.RuleEntity
import testing.ConfiguredServer
import testing.ConfiguredServer.Companion.idleUntil
import testing.open
import testing.screen

@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Built per test instance, so each test talks to its own server holding the definition docs.
     */
    private val server = ConfiguredServer()
    private val definition = server.definition("docs")
    /**
     * Set when the app is started, either by backedUpThenDeleted or by the test itself.
     */
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        server.stop()
        RuleEntityDatabase.instance?.close()
        RuleEntityDatabase.instance = null
    }

    /**
     * docs/a.bin, docs/sub/b.bin and docs/c.bin (random bytes, each with its own permissions and
     * modified time), backed up through home's start-backup button of MainActivity as started (a
     * second time after a.bin [changed]), then deleted with docs/sub; their content by path.
     */
    private fun backedUpThenDeleted(changed: Boolean = false): Map<Path, ByteArray> {
        val docs = folder.newFolder("docs").toPath()
        // LinkedHashMap keeps the order a.bin, sub/b.bin, c.bin. files.keys.first() and the (a, b,
        // c) destructuring in the tests rely on that order.
        val files = listOf("a.bin", "sub/b.bin", "c.bin").associateTo(LinkedHashMap()) { docs.resolve(it) to Random.nextBytes(100_000) }
        files.forEach { (path, content) -> Files.createDirectories(path.parent); write(path, content) }
        // The rule is stored before the activity starts. It includes every path under docs for the
        // definition.
        runBlocking { RuleEntityDatabase.getInstance(RuntimeEnvironment.getApplication()).ruleDao().put(RuleEntity(0, "include", docs.toString(), "**", definition)) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val start = activity.screen.requireView().findViewById<View>(R.id.start_backup)
        idleUntil { start.visibility == View.VISIBLE }
        val backups = server.services.backups.stateLive
        // The count is cumulative: it waits until that many backup states carry a checkpoint. A
        // second call therefore waits for a second checkpointed backup and is not satisfied by the
        // first one.
        val backup = { count: Int ->
            start.performClick()
            idleUntil { backups.value!!.values.count { (it as OperationState).checkpointed != null } == count }
        }
        backup(1)
        if (changed) {
            val a = files.keys.first()
            // 1000 new bytes instead of 100000, so the second backup sees a new size and new
            // content for a.bin.
            files[a] = Random.nextBytes(1_000)
            write(a, files[a]!!)
            backup(2)
        }
        // The files go first because Files.delete throws on a directory that is not empty, so sub
        // can only be removed after b.bin. The docs folder itself is kept.
        files.keys.forEach(Files::delete)
        Files.delete(docs.resolve("sub"))
        return files
    }

    /** Writes [content] to [path] with the permissions and the modified time its name gives. */
    private fun write(path: Path, content: ByteArray) {
        // The modified time is set last, because writing the content would otherwise overwrite it.
        Files.write(path, content)
        Files.setPosixFilePermissions(path, PosixFilePermissions.fromString(permissions(path)))
        Files.setLastModifiedTime(path, FileTime.from(modified(path)))
    }

    /**
     * Keyed by file name only; any other name makes !! throw.
     */
    private fun permissions(path: Path) = mapOf("a.bin" to "rw-------", "b.bin" to "r--r-----", "c.bin" to "rwxr-x---")[path.fileName.toString()]!!

    /**
     * Offsets the time by the char code of the file name's first letter, in seconds: a.bin gets
     * +97 s, b.bin +98 s and c.bin +99 s, so each file has its own time.
     */
    private fun modified(path: Path) = Instant.parse("2020-01-02T03:04:05Z").plusSeconds(path.fileName.toString()[0].code.toLong())

    /** Runs the recover screen (the latest entry of "docs", [query] in its more options); the recovery's completed state. */
    private fun recover(query: String?): TrackedRecoveryState {
        val view = activity.open<RecoverFragment>(R.id.recoverFragment).requireView()
        // Waits until the screen has selected the docs definition before running anything.
        idleUntil { view.findViewById<TextView>(R.id.definition_text_input).text.toString() == "docs" }
        if (query != null) {
            view.findViewById<View>(R.id.recovery_more_options_button).performClick()
            view.findViewById<EditText>(R.id.path_query_text_input).setText(query)
        }
        view.findViewById<View>(R.id.run_recover).performClick()
        val recoveries = server.services.recoveries.stateLive
        // singleOrNull gives null while there are zero or several recoveries, so this waits for
        // exactly one recovery with a completion time.
        idleUntil { recoveries.value!!.values.singleOrNull()?.completed != null }
        return recoveries.value!!.values.single()
    }

    @Test
    fun filesBackedUpTwiceThenDeletedAreRecoveredFromTheLatestEntryWithTheirAttributes() {
        val files = backedUpThenDeleted(changed = true)
        val state = recover(null)
        // Every file must come back with its latest content (for a.bin, the second version), its
        // permissions and its modified time.
        files.forEach { (path, content) ->
            assertArrayEquals(content, Files.readAllBytes(path))
            assertEquals(PosixFilePermissions.fromString(permissions(path)), Files.getPosixFilePermissions(path))
            assertEquals(modified(path), Files.getLastModifiedTime(path).toInstant())
        }
        // All three paths were processed and had their metadata applied, with nothing pending and
        // no failure at either level.
        assertEquals(files.keys, state.entities.processed.keys)
        assertEquals(files.keys, state.entities.metadataApplied)
        assertTrue(state.entities.pending.isEmpty() && state.entities.failures.isEmpty() && state.failures.isEmpty())

        // the completed state was stored: the manager of the next start restores it
        val restored = RecoveryStateManager(RuntimeEnvironment.getApplication(), Looper.getMainLooper()).stateLive
        idleUntil { restored.value!!.isNotEmpty() }
        // Looked up by the operation id of the finished recovery; only the entity state is
        // compared.
        assertEquals(state.entities, restored.value!![state.operation]!!.entities)
    }

    @Test
    fun aPathQueryRestoresOnlyTheFilesItMatches() {
        val files = backedUpThenDeleted()
        // The query /sub/ matches only docs/sub/b.bin.
        val state = recover("/sub/")
        // The destructuring follows the LinkedHashMap order: a.bin, sub/b.bin, c.bin.
        val (a, b, c) = files.keys.toList()
        assertFalse(Files.exists(a) || Files.exists(c))
        assertArrayEquals(files[b], Files.readAllBytes(b))
        // Only b.bin was examined and collected, so the query filters entities before they are
        // examined.
        assertEquals(setOf(b), state.entities.examined)
        assertEquals(setOf(b), state.entities.collected.keys)
    }

    @Test
    fun leavingTheRecoverScreenOnceItsEntriesArePostedBackDoesNotCrashTheApp() {
        // One empty entry for docs, so the entry list has exactly one item to wait for.
        server.entry(definition, DatasetMetadata(emptyMap(), emptyMap(), FilesystemMetadata(emptyMap())))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = activity.open<RecoverFragment>(R.id.recoverFragment).requireView()
        val entries = view.findViewById<AutoCompleteTextView>(R.id.entry_text_input)
        idleUntil { entries.adapter?.count == 1 }
        // the definition picked again: its entries wait for the server until the screen has run what the pick queued
        val looper = shadowOf(Looper.getMainLooper())
        synchronized(server.server) {
            view.findViewById<AutoCompleteTextView>(R.id.definition_text_input).setText("docs", false)
            looper.idle()
        }
        // Polls for up to 10000 ms until the main looper has work queued, that is, until the
        // entries have been posted back. The back press then happens while that post is still
        // waiting to run.
        val end = System.currentTimeMillis() + 10_000
        while (looper.isIdle && System.currentTimeMillis() < end) Thread.sleep(5)
        activity.onBackPressedDispatcher.onBackPressed()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as Fragment).childFragmentManager.executePendingTransactions()
        // Runs the pending post after the screen has left; the test passes if this does not crash.
        looper.idle()
        assertTrue(activity.screen !is RecoverFragment)
    }

    @Test
    fun operationsRemovedOnTheOperationsScreenAreGoneFromTheirManagers() {
        // One backup and one recovery give the operations list its two rows.
        backedUpThenDeleted()
        recover(null)
        val screen = activity.open<OperationsFragment>(R.id.operationsFragment)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.operations_list)
        idleUntil { list.childCount == 2 }
        // Each pass long-clicks the first row and confirms the removal. The wait expects 1 - it
        // rows, which is 1 after the first pass and 0 after the second, with the dialog dismissed.
        repeat(2) {
            list.getChildAt(0).performLongClick()
            idleUntil { screen.childFragmentManager.fragments.any { it is ConfirmationDialogFragment } }
            val confirmation = screen.childFragmentManager.fragments.single { it is ConfirmationDialogFragment } as ConfirmationDialogFragment
            (confirmation.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { list.childCount == 1 - it && screen.childFragmentManager.fragments.isEmpty() }
        }
        val services = server.services
        // Both managers' state maps are empty, not just the list on screen.
        assertTrue(services.backups.stateLive.value!!.isEmpty() && services.recoveries.stateLive.value!!.isEmpty())
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.operations_list_empty).visibility)
        // Each removal records one remove_operation analytics event, so the cache ends up with
        // two.
        idleUntil { services.analyticsCache.load().get()?.events?.count { it.event == "remove_operation" } == 2 }
    }
}
