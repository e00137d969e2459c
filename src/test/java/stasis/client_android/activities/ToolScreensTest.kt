/*
 * Tests the tool screens reached from MainActivity's menu against a ConfiguredServer under
 * Robolectric. These are search, settings (device secret export, analytics and reset), the
 * metadata cache view and local schedules. started() starts the activity at most once per test,
 * and the open helper goes through it. A test that assigns activity itself therefore has that
 * activity reused by later opens. clip() and texts() read back what a screen copied to the
 * clipboard or listed in a ListView. The server is built for each test instance and stopped after
 * it.
 */
package stasis.client_android.activities

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.metadata.DatasetMetadata
import app.metadata.FilesystemMetadata
import app.metadata.NewEntity
import app.schedules.ScheduleSet
import app.schedules.SchedulesFragment
import app.search.SearchResultFragment
import caches.CachesFragment
import app.services.ClientServices
import app.state.DispatchTask
import config.ConfigStore
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import schedulestorage.ActiveScheduleEntity
import schedulestorage.LocalScheduleEntity
import stasis.client.android.R
import stasis.client_android.activities.fragments.SettingsFragment
import stasis.client_android.activities.fragments.search.SearchFragment
import stasis.client_android.persistence.rules.RuleEntityDatabase
import storage.RuleEntity
import testing.ConfiguredServer
import testing.ConfiguredServer.Companion.idleUntil
import testing.open
import testing.screen

@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    private val server = ConfiguredServer()
    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

    /** The app, started unless it is. */
    private fun started(): MainActivity {
        // ::activity.isInitialized guards the lateinit field, so an activity already assigned is
        // kept.
        if (!::activity.isInitialized) activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity
    }

    /** Starts the app (unless started) and opens the screen of the menu item [destination]. */
    private inline fun <reified T : Fragment> open(destination: Int): T = started().open(destination)

    /**
     * Metadata with filesystem entries only, each path marked new and no file metadata. The search
     * test matches on these paths.
     */
    private fun files(vararg paths: String) =
        DatasetMetadata(emptyMap(), emptyMap(), FilesystemMetadata(paths.associate { Paths.get(it) to NewEntity }))

    /**
     * The first item of the primary clip; !! fails the test when nothing was copied.
     */
    private fun clip(): String = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    private fun texts(row: View, list: Int): List<String> {
        val adapter = row.findViewById<ListView>(list).adapter
        // Reads the adapter's items directly, so the rows do not need to be laid out.
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    @Test
    fun searchListsTheMatchingFilesOfEachDefinitionAndAResultCopiesItsEntryId() {
        val docs = server.definition("docs")
        val photos = server.definition("photos")
        val docsEntry = server.entry(docs, files("/data/report.txt", "/data/notes.md"))
        server.entry(photos, files("/photos/report.jpg"))
        val view = open<SearchFragment>(R.id.searchFragment).requireView()
        val input = view.findViewById<EditText>(R.id.search_query_text_input)
        val list = view.findViewById<RecyclerView>(R.id.search_result)
        val empty = view.findViewById<TextView>(R.id.search_result_empty)
        // A query that matches no path shows the empty text, with the query in it.
        input.setText("missing")
        view.findViewById<View>(R.id.run_search).performClick()
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals("Nothing found for missing", empty.text.toString())

        input.setText("report")
        view.findViewById<View>(R.id.run_search).performClick()
        // Two rows, one per definition with a match; docs' notes.md does not match report.
        idleUntil { list.visibility == View.VISIBLE && list.childCount == 2 }
        assertEquals(View.GONE, empty.visibility)
        // Rows are keyed by their definition name, so the test does not depend on row order.
        val rows = (0 until 2).map { list.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.search_result_definition).text.toString() }
        assertEquals(listOf("/data/report.txt"), texts(rows.getValue("docs"), R.id.search_result_matches_list))
        assertEquals(listOf("/photos/report.jpg"), texts(rows.getValue("photos"), R.id.search_result_matches_list))

        // Opens the docs result. Its copy button puts the docs entry id on the clipboard and shows
        // a toast.
        rows.getValue("docs").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.screen as SearchResultFragment).requireView().findViewById<View>(R.id.search_result_copy_entry).performClick()
        assertEquals(docsEntry.toString(), clip())
        assertEquals("Entry ID copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsExportTheDecryptedDeviceSecretAndSendTheAnalyticsEntryThatRecordedIt() {
        val settings = open<SettingsFragment>(R.id.settingsFragment)
        settings.requireView().findViewById<View>(R.id.settings_export_device_secret).performClick()
        // The copied text is the Base64 form of the services' device secret.
        assertEquals(server.services.deviceSecret.secret.base64(), clip())

        val cache = server.services.analyticsCache
        // Waits until the analytics cache loads a value before opening the dialog.
        idleUntil { cache.load().get() != null }
        settings.requireView().findViewById<View>(R.id.settings_analytics).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val analytics = (settings.childFragmentManager.findFragmentByTag("analytics") as DialogFragment).requireView()
        // The dialog lists exactly one event, the export.
        assertTrue(texts(analytics, R.id.analytics_events_list).single().startsWith("export_device_secret"))
        analytics.findViewById<View>(R.id.analytics_send_button).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Analytics sent" }
        // The server received a single analytics payload whose events list holds only that event.
        val events = server.server.analytics.single()["events"] as List<*>
        assertEquals("export_device_secret", (events.single() as Map<*, *>)["event"])
    }

    @Test
    fun resetClearsTheConfigurationRulesAndSchedulesSoTheAppStartsWithoutServices() {
        val settings = open<SettingsFragment>(R.id.settingsFragment)
        val rules = RuleEntityDatabase.getInstance(activity).ruleDao()
        val schedules = ScheduleSet.of(activity)
        runBlocking {
            // One rule and one local schedule, so the reset has something to remove.
            rules.put(RuleEntity(operation = "include", directory = "/", pattern = "*", definition = null))
            schedules.save(LocalScheduleEntity(info = "daily", start = 0, interval = 86_400_000))
        }
        settings.requireView().findViewById<View>(R.id.settings_reset).performClick()
        // The stored configuration has already changed when the click returns: a DispatchTask over
        // the reloaded configuration computes null.
        assertNull(DispatchTask(3, ConfigStore.load(activity)).compute())
        assertTrue(activity.isFinishing)
        // Rules and schedules are cleared in the background, so the test waits until both are
        // empty.
        idleUntil { runBlocking { rules.get().isEmpty() && schedules.local().isEmpty() } }
        // Started again, the app has no services.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(ClientServices.current())
    }

    @Test
    fun cachesShowTheMetadataCacheCountsWhatHomesRefreshLoadedAndOnALaterStartTheFileRead() {
        val entry = server.entry(server.definition("docs"), files("/data/a.txt"))
        // Assigned directly, so later open calls reuse this activity.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until home's refresh has run once.
        idleUntil { server.services.refresh.lastRefresh.get() != null }
        val view = open<CachesFragment>(R.id.cachesFragment).requireView()
        val caches = view.findViewById<ListView>(R.id.caches_list)
        val row = caches.adapter.getView(0, null, caches)
        assertEquals("metadata", row.findViewById<TextView>(R.id.cache_name).text.toString())
        // The refresh loaded the entry's metadata once and found nothing cached, giving 0 hits and
        // 1 miss.
        assertEquals("Hits: 0, misses: 1", row.findViewById<TextView>(R.id.cache_hits).text.toString())
        val refreshed = view.findViewById<ListView>(R.id.cache_refresh_target_entries)
        // One definition, one entry and that entry's metadata were refreshed.
        assertEquals(
            listOf("definitions" to "1", "entries" to "1", "metadata" to "1"),
            (0 until refreshed.adapter.count).map { refreshed.adapter.getView(it, null, refreshed) }.map {
                it.findViewById<TextView>(R.id.cache_refresh_target_name).text.toString() to it.findViewById<TextView>(R.id.cache_refresh_target_details).text.toString()
            },
        )
        assertTrue(view.findViewById<TextView>(R.id.cache_refresh_target_last_refresh).text.startsWith("Last refresh: "))

        // A later start of the app (a new process, no services yet): home reads the metadata from the cache's file.
        ClientServices.drop()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { server.services.refresh.lastRefresh.get() != null }
        val later = open<CachesFragment>(R.id.cachesFragment).requireView().findViewById<ListView>(R.id.caches_list)
        val laterRow = later.adapter.getView(0, null, later)
        // The whole cache file for the entry was read and nothing was written. The expected text
        // formats the file's size and 0 with the same formatter as the screen.
        val read = Formatter.formatFileSize(activity, Files.size(activity.cacheDir.toPath().resolve("metadata/$entry")))
        assertEquals("Read: $read, written: ${Formatter.formatFileSize(activity, 0)}", laterRow.findViewById<TextView>(R.id.cache_io).text.toString())
        // The read time is shown as a range of milliseconds, such as Read time: 3–5 ms.
        assertTrue(Regex("Read time: \\d+–\\d+ ms").matches(laterRow.findViewById<TextView>(R.id.cache_duration_read).text))
        // Nothing was written, so no write time is shown.
        assertEquals("Write time: -", laterRow.findViewById<TextView>(R.id.cache_duration_write).text.toString())
    }

    @Test
    fun aLocalScheduleIsAddedAndMadeActiveForADefinition() {
        val docs = server.definition("docs")
        val schedules = open<SchedulesFragment>(R.id.schedulesFragment)
        schedules.requireView().findViewById<View>(R.id.schedule_add_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the add click has run on the looper, the form is the only child fragment.
        val form = (schedules.childFragmentManager.fragments.single() as DialogFragment).requireView()
        form.findViewById<EditText>(R.id.local_schedule_info).setText("nightly")
        // The interval is entered in minutes: 1440 × 60 × 1000 = 86,400,000 ms, the 24 hours
        // asserted below.
        form.findViewById<EditText>(R.id.local_schedule_interval).setText("1440")
        form.findViewById<View>(R.id.local_schedule_save).performClick()
        val list = schedules.requireView().findViewById<RecyclerView>(R.id.schedules_list)
        idleUntil { list.childCount == 1 }
        assertEquals("nightly", list.getChildAt(0).findViewById<TextView>(R.id.schedule_info).text.toString())
        val local = runBlocking { ScheduleSet.of(activity).local() }.single()
        assertEquals(24 * 3600 * 1000L, local.interval)

        list.getChildAt(0).findViewById<View>(R.id.schedule_assign_button).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        idleUntil { list.getChildAt(0)?.findViewById<View>(R.id.schedule_assignments_list_empty)?.visibility == View.GONE }
        val active = runBlocking { ScheduleSet.of(activity).active() }.single()
        // The active schedule links the local schedule's uuid to docs as a backup. Its own id is
        // generated, so the test takes it from the result.
        assertEquals(ActiveScheduleEntity(active.id, local.uuid, ScheduleSet.BACKUP, docs), active)
    }
}
