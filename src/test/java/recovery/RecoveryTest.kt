package recovery

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ConfirmationDialogFragment
import app.model.OperationState
import app.state2.RecoveryStateManager
import app.tracking.TrackedRecoveryState
import java.nio.file.Files
import java.nio.file.Path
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
import testing.screen

@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val server = ConfiguredServer()
    private val definition = server.definition("docs")
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        server.stop()
        RuleEntityDatabase.instance?.close()
        RuleEntityDatabase.instance = null
    }

    /**
     * docs/a.bin and docs/sub/b.bin (random bytes), backed up through home's start-backup button of
     * MainActivity as started, then deleted with docs/sub; their content by path.
     */
    private fun backedUpThenDeleted(): Map<Path, ByteArray> {
        val docs = folder.newFolder("docs").toPath()
        val files = listOf("a.bin", "sub/b.bin").associate { docs.resolve(it) to Random.nextBytes(100_000) }
        files.forEach { (path, content) -> Files.createDirectories(path.parent); Files.write(path, content) }
        runBlocking { RuleEntityDatabase.getInstance(RuntimeEnvironment.getApplication()).ruleDao().put(RuleEntity(0, "include", docs.toString(), "**", definition)) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val start = activity.screen.requireView().findViewById<View>(R.id.start_backup)
        idleUntil { start.visibility == View.VISIBLE }
        start.performClick()
        val backups = server.services.backups.stateLive
        idleUntil { (backups.value?.values?.singleOrNull() as OperationState?)?.checkpointed != null }
        files.keys.forEach(Files::delete)
        Files.delete(docs.resolve("sub"))
        return files
    }

    /** Taps the menu item [destination]; the screen it opens, once shown. */
    private inline fun <reified T : Fragment> open(destination: Int): T {
        assertTrue(shadowOf(activity).clickMenuItem(destination))
        idleUntil { (activity.screen as? T)?.view != null }
        return activity.screen as T
    }

    /** Runs the recover screen (the latest entry of "docs", [query] in its more options); the recovery's completed state. */
    private fun recover(query: String?): TrackedRecoveryState {
        val view = open<RecoverFragment>(R.id.recoverFragment).requireView()
        idleUntil { view.findViewById<TextView>(R.id.definition_text_input).text.toString() == "docs" }
        if (query != null) {
            view.findViewById<View>(R.id.recovery_more_options_button).performClick()
            view.findViewById<EditText>(R.id.path_query_text_input).setText(query)
        }
        view.findViewById<View>(R.id.run_recover).performClick()
        val recoveries = server.services.recoveries.stateLive
        idleUntil { recoveries.value!!.values.singleOrNull()?.completed != null }
        return recoveries.value!!.values.single()
    }

    @Test
    fun filesBackedUpThenDeletedAreRecoveredFromTheLatestEntry() {
        val files = backedUpThenDeleted()
        val state = recover(null)
        files.forEach { (path, content) -> assertArrayEquals(content, Files.readAllBytes(path)) }
        assertEquals(files.keys, state.entities.processed.keys)
        assertTrue(state.entities.pending.isEmpty() && state.entities.failures.isEmpty() && state.failures.isEmpty())

        // the completed state was stored: the manager of the next start restores it
        val restored = RecoveryStateManager(RuntimeEnvironment.getApplication(), Looper.getMainLooper()).stateLive
        idleUntil { restored.value!!.isNotEmpty() }
        assertEquals(state.entities, restored.value!![state.operation]!!.entities)
    }

    @Test
    fun aPathQueryRestoresOnlyTheFilesItMatches() {
        val files = backedUpThenDeleted()
        val state = recover("/sub/")
        val (a, b) = files.keys.toList()
        assertFalse(Files.exists(a))
        assertArrayEquals(files[b], Files.readAllBytes(b))
        assertEquals(files.keys, state.entities.examined)
        assertEquals(setOf(b), state.entities.collected.keys)
    }

    @Test
    fun operationsRemovedOnTheOperationsScreenAreGoneFromTheirManagers() {
        backedUpThenDeleted()
        recover(null)
        val screen = open<OperationsFragment>(R.id.operationsFragment)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.operations_list)
        idleUntil { list.childCount == 2 }
        repeat(2) {
            list.getChildAt(0).performLongClick()
            idleUntil { screen.childFragmentManager.fragments.any { it is ConfirmationDialogFragment } }
            val confirmation = screen.childFragmentManager.fragments.single { it is ConfirmationDialogFragment } as ConfirmationDialogFragment
            (confirmation.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { list.childCount == 1 - it && screen.childFragmentManager.fragments.isEmpty() }
        }
        val services = server.services
        assertTrue(services.backups.stateLive.value!!.isEmpty() && services.recoveries.stateLive.value!!.isEmpty())
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.operations_list_empty).visibility)
        idleUntil { services.analyticsCache.load().get()?.events?.count { it.event == "remove_operation" } == 2 }
    }
}
