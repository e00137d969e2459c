package app.text

import app.collection.EntityFilter
import app.metadata.DatasetMetadata
import app.metadata.DirectoryMetadata
import app.metadata.FilesystemMetadata
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment
import testing.ConfiguredServer
import java.nio.file.FileSystems
import java.nio.file.Paths
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    @Test
    fun entityFilterMatchesTheAbsolutePathOrTakesAllWithoutAMatcher() {
        val metadata = DirectoryMetadata(Paths.get("a"), null, false, Instant.EPOCH, Instant.EPOCH, "u", "g", "rwx")
        val matcher = o9.j_2(FileSystems.getDefault().getPathMatcher("glob:**/data/*.txt"))
        val filter = DispatchFunction(8, EntityFilter(matcher))
        assertEquals(true, filter.invoke(Paths.get("data/a.txt"), metadata))
        assertEquals(false, filter.invoke(Paths.get("data/a.bin"), metadata))
        assertEquals(true, DispatchFunction(8, EntityFilter(null)).invoke(Paths.get("data/a.bin"), metadata))
    }

    @Test
    fun anEntryIsLoadedFromTheServerThenHandedToTheCallbackOnce() {
        val server = ConfiguredServer()
        try {
            val metadata = DatasetMetadata(emptyMap(), emptyMap(), FilesystemMetadata(emptyMap()))
            val id = server.entry(server.definition("docs"), metadata)
            val entry = runBlocking { server.services.api.datasetEntry(id) }.get()
            val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            val fragment = DatasetDefinitionDetailsFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val received = mutableListOf<Any?>()

            DispatchFunction(2, fragment).invoke(entry, i6.b_2 { received.add(it) })
            ConfiguredServer.idleUntil { received.isNotEmpty() }
            assertEquals(listOf<Any?>(metadata), received)
        } finally {
            server.stop()
        }
    }
}
