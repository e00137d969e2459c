/*
 * Tests the home screen that MainActivity opens on, against a ConfiguredServer under Robolectric.
 * It checks the listed dataset definitions, the last-backup card built from the latest entry's
 * metadata, and the state with no data. Each test makes its own server, which stop() ends
 * afterwards. start() confirms the navigation landed on home before any view is read.
 */
package stasis.client_android.activities

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.metadata.DatasetMetadata
import app.metadata.FileMetadata
import app.metadata.FilesystemMetadata
import app.metadata.NewEntity
import java.math.BigInteger
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stasis.client.android.R
import stasis.client_android.activities.fragments.HomeFragment
import testing.ConfiguredServer
import testing.ConfiguredServer.Companion.idleUntil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private var server: ConfiguredServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Starts the activity and checks that it landed on the home destination. It returns the home
     * fragment, found as the nav host's primary navigation fragment.
     */
    private fun start(): Pair<MainActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        return activity to host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    @Test
    fun homeListsTheServersDefinitionsAndStartBackupHasAListener() {
        val server = ConfiguredServer().also { server = it }
        server.definition("docs")
        server.definition("photos")
        val (_, home) = start()
        // The definitions load asynchronously, so the test waits for both before comparing their
        // info fields.
        idleUntil { home.definitions.value?.size == 2 }
        assertEquals(setOf("docs", "photos"), home.definitions.value!!.map { it.info }.toSet())
        val button = home.requireView().findViewById<View>(R.id.start_backup)
        assertEquals(View.VISIBLE, button.visibility)
        assertTrue(button.hasOnClickListeners())
    }

    @Test
    fun lastBackupCardShowsTheLatestEntrysDecryptedMetadataAndOpensIt() {
        val server = ConfiguredServer().also { server = it }
        val definition = server.definition("docs")
        val path = Paths.get("/data/a.txt")
        // A 2048-byte file with one crate, listed once in the filesystem map as new.
        val file = FileMetadata(
            path, null, false, Instant.EPOCH, Instant.EPOCH, "owner", "group", "rw-r--r--", 2048, BigInteger.ONE,
            mapOf(Paths.get("/data/a.txt_0") to UUID.randomUUID()), "gzip",
        )
        val metadata = DatasetMetadata(mapOf(path to file), emptyMap(), FilesystemMetadata(mapOf(path to NewEntity)))
        val entry = server.entry(definition, metadata)

        val (_, home) = start()
        val view = home.requireView()
        val card = view.findViewById<View>(R.id.last_backup_container)
        idleUntil { card.visibility == View.VISIBLE }
        // The 2048 bytes appear as 2.05 kB, because 2048 / 1000 = 2.048, shown to two places.
        assertEquals("1 crates, 1 changed files, 2.05 kB", view.findViewById<TextView>(R.id.dataset_entry_details_info).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.last_backup_in_progress).visibility)
        // The decoded metadata went into the app's metadata store, which serves it again.
        val counters = server.services.metadata.counters
        // Loading home fetched the metadata once and missed the store, giving 0 hits and 1 miss.
        // Fetching the same entry's metadata again through the API then counts a hit, giving 1 and
        // 1.
        assertEquals(0L to 1L, counters.hits.get() to counters.misses.get())
        runBlocking { server.services.api.datasetMetadata(server.services.api.datasetEntry(entry).get()) }.get()
        assertEquals(1L to 1L, counters.hits.get() to counters.misses.get())

        card.performClick()
        val controller = NavHostFragment.findNavController(home)
        // A click on the card navigates to the entry details and passes the entry id as the
        // serializable argument entry.
        assertEquals(R.id.datasetEntryDetailsFragment, controller.currentDestination?.id)
        assertEquals(entry, controller.currentBackStackEntry!!.arguments!!.getSerializable("entry"))
    }

    @Test
    fun withoutDataHomeShowsItsNoDataTextsAndNoSpinner() {
        // This server has no definition and no entry.
        server = ConfiguredServer()
        val (_, home) = start()
        val view = home.requireView()
        // Waits for the no-data text. Both spinners are gone and, without definitions, the start
        // backup button is hidden.
        idleUntil { view.findViewById<View>(R.id.last_backup_no_data).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.last_backup_in_progress).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.last_operation_no_data).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.last_operation_in_progress).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.start_backup).visibility)
    }
}
