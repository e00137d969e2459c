/*
 * Walks MainActivity's menu under Robolectric and checks which screen each item opens. It then
 * checks the definition details screen and the entry details screen reached from it. Tests that
 * need data build a ConfiguredServer. stop() stops the server when one was made, then closes and
 * drops the rule database singleton so each test opens a fresh one. docsWithAnEntry sets up two
 * definitions and one entry holding a single 2048-byte file, which is the data the detail screens
 * show.
 */
package stasis.client_android.activities

import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.metadata.DatasetMetadata
import app.metadata.FileMetadata
import app.metadata.FilesystemMetadata
import app.metadata.NewEntity
import app.rules.RulesFragment
import app.schedules.SchedulesFragment
import caches.CachesFragment
import java.math.BigInteger
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stasis.client.android.R
import stasis.client_android.activities.fragments.SettingsFragment
import stasis.client_android.activities.fragments.backup.BackupFragment
import stasis.client_android.activities.fragments.backup.DatasetEntryDetailsFragment
import stasis.client_android.activities.fragments.operations.OperationsFragment
import stasis.client_android.activities.fragments.recover.RecoverFragment
import stasis.client_android.activities.fragments.search.SearchFragment
import stasis.client_android.persistence.rules.RuleEntityDatabase
import testing.ConfiguredServer
import testing.ConfiguredServer.Companion.idleUntil
import testing.openDefinition
import testing.screen

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private var server: ConfiguredServer? = null

    @After
    fun stop() {
        server?.stop()
        RuleEntityDatabase.instance?.close()
        RuleEntityDatabase.instance = null
    }

    /** Starts the app and taps each item of its menu in turn; the screens reached. */
    private fun visitEachScreen(): Set<Class<*>> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The PopupMenu over a throwaway view only supplies an empty Menu for the activity to
        // fill.
        val menu = PopupMenu(activity, View(activity)).menu
        activity.onCreateOptionsMenu(menu)
        // Clicks each item in turn and idles the main looper so the navigation runs. It then
        // records the resumed screen's class; items that reach the same screen collapse into one
        // set element.
        return menu.children.map { item ->
            assertTrue(shadowOf(activity).clickMenuItem(item.itemId))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.screen.isResumed)
            activity.screen.javaClass
        }.toSet()
    }

    @Test
    fun theMenuReachesEachScreen() {
        // Eight screen classes; set equality means every menu item lands on one of them and each
        // of them is reached.
        val screens = setOf(BackupFragment::class.java, RulesFragment::class.java, SearchFragment::class.java, SettingsFragment::class.java, CachesFragment::class.java, SchedulesFragment::class.java, RecoverFragment::class.java, OperationsFragment::class.java)
        server = ConfiguredServer().also { it.definition("docs") }
        assertEquals(screens, visitEachScreen())
    }

    /** A definition "docs" (beside "photos") with one entry of a 2048-byte file /data/a.txt; the entry's id. */
    private fun docsWithAnEntry(): UUID {
        val server = ConfiguredServer().also { server = it }
        // Created first, so docs is not the only definition.
        server.definition("photos")
        val path = Paths.get("/data/a.txt")
        val file = FileMetadata(
            path, null, false, Instant.EPOCH, Instant.EPOCH, "owner", "group", "rw-r--r--", 2048, BigInteger.ONE,
            mapOf(Paths.get("/data/a.txt_0") to UUID.randomUUID()), "gzip",
        )
        return server.entry(server.definition("docs"), DatasetMetadata(mapOf(path to file), emptyMap(), FilesystemMetadata(mapOf(path to NewEntity))))
    }

    @Test
    fun definitionsThenDetailsShowADefinitionsFieldsAndItsEntries() {
        docsWithAnEntry()
        val view = openDefinition("docs").requireView()
        val text = { id: Int -> view.findViewById<TextView>(id).text.toString() }
        // Waits for the name to show, then checks fields that come from the server's definition.
        idleUntil { text(R.id.dataset_definition_details_info) == "docs" }
        assertEquals("Copies: 1", text(R.id.dataset_definition_details_copies))
        assertEquals("Existing versions: all, for 1 days", text(R.id.dataset_definition_details_existing_versions))
        assertTrue(text(R.id.dataset_definition_details_created).startsWith("Created: "))
        val entries = view.findViewById<RecyclerView>(R.id.entries_list)
        // Gives null until the list has a row with text, which the wait below relies on.
        val info = { entries.getChildAt(0)?.findViewById<TextView>(R.id.dataset_entry_details_info)?.text?.toString() }
        idleUntil { !info().isNullOrEmpty() }
        assertEquals(1, entries.childCount)
        // The same summary as home's last-backup card: one crate, one file and 2048 bytes shown as
        // 2.05 kB.
        assertEquals("1 crates, 1 changed files, 2.05 kB", info())
    }

    @Test
    fun tappingAnEntryOpensItsDetailsWithItsFiles() {
        val entry = docsWithAnEntry()
        val details = openDefinition("docs")
        val entries = details.requireView().findViewById<RecyclerView>(R.id.entries_list)
        idleUntil { entries.childCount == 1 }
        // Tapping the only row navigates to the entry details, with the entry id as its argument.
        entries.getChildAt(0).performClick()
        val activity = details.requireActivity() as MainActivity
        idleUntil { activity.screen is DatasetEntryDetailsFragment }
        assertEquals(entry, activity.screen.requireArguments().getSerializable("entry"))
        val files = activity.screen.requireView().findViewById<RecyclerView>(R.id.dataset_entry_metadata_list)
        idleUntil { files.childCount == 1 }
        // The path /data/a.txt is shown split into its name a.txt and its parent /data.
        assertEquals("a.txt", files.getChildAt(0).findViewById<TextView>(R.id.dataset_metadata_entry_name).text.toString())
        assertEquals("/data", files.getChildAt(0).findViewById<TextView>(R.id.dataset_metadata_entry_parent).text.toString())
    }
}
