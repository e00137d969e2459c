/*
 * Runs backups of one dataset definition end to end against a ConfiguredServer, under Robolectric.
 * Tests write files and rules into a temporary folder and the rule database, launch MainActivity
 * on its home fragment, and start backups from the home button or a due schedule. Each test waits
 * on the backup operations' live state with idleUntil, then reads the resulting dataset entry and
 * metadata back through the client API. One test also decrypts the stored crates. The rule and
 * schedule databases are app-wide singletons, so they are closed and cleared after every test
 * along with the server.
 */
package backup

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.metadata.ExistingEntity
import app.metadata.FileMetadata
import app.metadata.UpdatedEntity
import app.model.OperationState
import app.services.ClientServices
import common.TextFormatter
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.util.UUID
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import okio.buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import schedulestorage.ActiveScheduleEntity
import schedulestorage.LocalScheduleEntity
import stasis.client.android.R
import stasis.client_android.activities.MainActivity
import stasis.client_android.activities.fragments.HomeFragment
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import stasis.client_android.persistence.rules.RuleEntityDatabase
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase
import stasis.client_android.scheduling.SchedulerService
import storage.RuleEntity
import testing.ConfiguredServer
import testing.ConfiguredServer.Companion.idleUntil

@RunWith(RobolectricTestRunner::class)
class DefinitionBackupTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val server = ConfiguredServer()
    /**
     * Every rule and schedule below targets this one definition, and each test reads its entries
     * back.
     */
    private val definition = server.definition("docs")

    @After
    fun stop() {
        server.stop()
        // Closing each database and clearing its instance keeps one test's rules and schedules out
        // of the next.
        RuleEntityDatabase.instance?.close()
        RuleEntityDatabase.instance = null
        ActiveScheduleEntityDatabase.instance?.close()
        ActiveScheduleEntityDatabase.instance = null
        LocalScheduleEntityDatabase.instance?.close()
        LocalScheduleEntityDatabase.instance = null
    }

    /** docs/a.txt and docs/sub/b.txt are included, docs/c.log is excluded; the files' paths by content. */
    private fun files(): Map<String, Path> {
        val docs = folder.newFolder("docs").toPath()
        // Content doubles as the key, so sizes follow from it: alpha is 5 bytes, bravo-bravo 11,
        // log 3.
        val files = mapOf("alpha" to "a.txt", "bravo-bravo" to "sub/b.txt", "log" to "c.log").mapValues { (content, name) ->
            docs.resolve(name).also { Files.createDirectories(it.parent); Files.writeString(it, content) }
        }
        // Include everything under docs, then exclude the log file, leaving a.txt and sub/b.txt.
        rule("include", docs, "**")
        rule("exclude", docs, "*.log")
        return files
    }

    private fun rule(operation: String, directory: Path, pattern: String) = runBlocking {
        RuleEntityDatabase.getInstance(app).ruleDao().put(RuleEntity(0, operation, directory.toString(), pattern, definition))
    }

    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // The cast expects home to be the current navigation destination once the activity is set
        // up.
        return host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    private fun startBackup(home: HomeFragment) {
        val button = home.requireView().findViewById<View>(R.id.start_backup)
        idleUntil { button.visibility == View.VISIBLE }
        button.performClick()
    }

    /** The only backup operation's state, once it completed. */
    private fun completed(services: ClientServices): OperationState {
        // Waits until the state map holds exactly one operation and it has a checkpoint; with none
        // or several, singleOrNull yields null and the wait goes on.
        idleUntil { (services.backups.stateLive.value?.values?.singleOrNull() as OperationState?)?.checkpointed != null }
        return services.backups.stateLive.value!!.values.single() as OperationState
    }

    /** Taps home's start-backup button; the definition's latest entry, once [count] backups completed. */
    private fun backup(home: HomeFragment, count: Int): DatasetEntry {
        startBackup(home)
        val states = server.services.backups.stateLive
        // Earlier operations stay in the state map, so the wait counts checkpointed ones up to
        // count: the second backup waits for 2.
        idleUntil { states.value!!.values.count { (it as OperationState).checkpointed != null } == count }
        return runBlocking { server.services.api.latestEntry(definition, null) }.get()!!
    }

    @Test
    fun startBackupFromHomeBacksUpTheIncludedFilesWhoseCratesDecryptToTheirContent() {
        val files = files()
        startBackup(home())
        val services = server.services
        completed(services)

        val entry = runBlocking { services.api.latestEntry(definition, null) }.get()!!
        val metadata = runBlocking { services.api.datasetMetadata(entry) }.get()
        val included = files.filterKeys { it != "log" }
        // The recorded size equals the content length, a.txt 5 and sub/b.txt 11, and c.log is
        // absent.
        assertEquals(included.map { (content, path) -> path to content.length.toLong() }.toMap(), metadata.contentChanged.mapValues { (it.value as FileMetadata).size })
        val stored = metadata.contentChanged.values.map { it as FileMetadata }
        // The entry's data is exactly the union of the stored files' crates.
        assertEquals(entry.data, stored.flatMap { it.crates.values }.toSet())
        for (file in stored) {
            val (part, crate) = file.crates.entries.single()
            // Each crate's key and nonce come from the device secret, given the crate's part path
            // and the file's checksum.
            val secret = services.deviceSecret.crateSecret(part, file.checksum)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // AES-GCM with a 128-bit tag, so doFinal fails if the key, nonce or ciphertext do not
            // match.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secret.key.toByteArray(), "AES"), GCMParameterSpec(128, secret.nonce.toByteArray()))
            val encrypted = runBlocking { services.storage.pull(crate) }.get()!!.buffer().readByteArray()
            // Decrypting and then gunzipping must give the file's bytes, so crates are compressed
            // before they are encrypted.
            assertArrayEquals(Files.readAllBytes(file.path), GZIPInputStream(cipher.doFinal(encrypted).inputStream()).readBytes())
        }
    }

    @Test
    fun aSecondBackupPushesOnlyTheChangedFileAndMarksTheOthersExistingInTheFirstEntry() {
        // Map order is kept, so a is docs/a.txt and b is docs/sub/b.txt.
        val (a, b) = files().filterKeys { it != "log" }.values.toList()
        // d.txt is written before the first backup and left unchanged, so the second backup lists
        // it as existing.
        val d = Files.writeString(a.resolveSibling("d.txt"), "delta")
        val home = home()
        // The first entry's id is what the second entry must cite for unchanged files.
        val first = backup(home, 1)
        Files.writeString(a, "alpha, changed")
        val entry = backup(home, 2)

        val metadata = runBlocking { server.services.api.datasetMetadata(entry) }.get()
        // Only a.txt changed content, so it is the single file with new crates, and they make up
        // the whole data of the new entry.
        val changed = metadata.contentChanged.values.single() as FileMetadata
        assertEquals(a, changed.path)
        assertEquals(changed.crates.values.toSet(), entry.data)
        assertTrue(metadata.metadataChanged.isEmpty())
        // a is updated, while b and d refer to the first entry.
        assertEquals(mapOf(a to UpdatedEntity, b to ExistingEntity(first.id), d to ExistingEntity(first.id)), metadata.filesystem.entities)
    }

    @Test
    fun theOperationCompletesInTheStateManagerWithItsRuleFailureAndHomeShowsIt() {
        val files = files()
        // A rule on an empty folder matches nothing; it shows up as a snapshot failure without
        // stopping the backup.
        rule("include", folder.newFolder("empty").toPath(), "*")
        val home = home()
        startBackup(home)

        val state = completed(server.services)
        assertEquals(definition, state.parent)
        val included = files.filterKeys { it != "log" }.values.toSet()
        // Tracked paths and collected records are both the two included files; the excluded log
        // and the empty folder add none.
        assertEquals(included, state.snapshot.tracked)
        assertEquals(included, state.snapshot.records.keys)
        assertEquals("RuleMatchingFailure - Rule matched no files", state.snapshot.failures.values.single())
        assertTrue(state.errors.isEmpty())

        val view = home.requireView()
        idleUntil { view.findViewById<View>(R.id.last_operation_container).visibility == View.VISIBLE }
        // The two included files and the one failing rule give this summary.
        assertEquals("2 examined, 2 collected, 1 failed", view.findViewById<TextView>(R.id.operation_details).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.operation_completed).text.startsWith("Completed on"))
        assertEquals(View.GONE, view.findViewById<View>(R.id.last_operation_no_data).visibility)

        // the last-backup card loads the new entry once the backup completes
        val entry = runBlocking { server.services.api.latestEntry(definition, null) }.get()!!
        // Once the backup completes, the last-backup card loads the new entry and shows its
        // shortened id.
        idleUntil { TextFormatter.shortenId(entry.id) in view.findViewById<TextView>(R.id.dataset_entry_details_title).text }
        assertEquals(View.GONE, view.findViewById<View>(R.id.last_backup_no_data).visibility)
    }

    @Test
    fun aDefinitionWithoutRulesShowsTheStartBackupDisabledDialog() {
        val home = home()
        startBackup(home)
        // With no rules for the definition, the information dialog appears and no operation is
        // added.
        idleUntil { home.childFragmentManager.findFragmentByTag(DIALOG) != null }
        assertTrue(server.services.backups.stateLive.value!!.isEmpty())
    }

    @Test
    fun anActiveScheduleThatIsDueStartsABackup() {
        files()
        runBlocking {
            val local = LocalScheduleEntityDatabase.getInstance(app).localScheduleDao()
            // Due 300_000 ms (five minutes) from now and repeating every 3_600_000 ms, one hour.
            val schedule = LocalScheduleEntity(0, "hourly", System.currentTimeMillis() + 300_000, 3_600_000)
            val id = local.put(schedule)
            // Activation links the schedule's uuid, taken from a copy carrying the id that put
            // returned, to a backup of the definition.
            ActiveScheduleEntityDatabase.getInstance(app).activeScheduleDao()
                .put(ActiveScheduleEntity(0, schedule.copy(id = id).uuid, "backup", definition))
        }
        home()
        // Launching the app started the scheduler service, and Robolectric captured its intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(SchedulerService::class.java.name, started.component!!.className)
        // The service is created and started with the captured intent, and the start plans the due
        // run.
        val service = Robolectric.buildService(SchedulerService::class.java, started).create().startCommand(0, 1).get()

        // the run is planned on the service's handler five minutes ahead: its clock is moved on to it
        val looper = shadowOf(service.handler.looper)
        // Wait until the planned task is on the handler's looper before moving its clock on.
        idleUntil { looper.nextScheduledTaskTime.toMillis() > 0 }
        looper.idleFor(Duration.ofMinutes(5))
        val services = server.services
        completed(services)
        // Exactly one backup ran, so the definition has one entry.
        assertEquals(1, runBlocking { services.api.datasetEntries(definition) }.get().size)
    }

    private companion object {
        const val DIALOG = "stasis.client_android.activities.views.dialogs.InformationDialogFragment"
    }
}
