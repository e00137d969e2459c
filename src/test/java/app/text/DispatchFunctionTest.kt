package app.text

import android.os.Looper
import app.collection.EntityFilter
import app.metadata.DatasetMetadata
import app.metadata.DirectoryMetadata
import app.metadata.FilesystemMetadata
import app.store.Result
import app.store.Success
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import storage.requests.ServerApiClient
import java.lang.reflect.Proxy
import java.nio.file.FileSystems
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID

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
    fun anEntryIsLoadedThenHandedToTheCallbackOnce() {
        val metadata = DatasetMetadata(emptyMap(), emptyMap(), FilesystemMetadata(emptyMap()))
        val entry = DatasetEntry(UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID(), emptySet(), UUID.randomUUID(), Instant.EPOCH)
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val fragment = DatasetDefinitionDetailsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.datasets.api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServerApiClient::class.java)) { _, method, args ->
            assertEquals("datasetMetadata", method.name)
            assertEquals(entry, args[0])
            Success(metadata) as Result<*>
        } as ServerApiClient
        val received = mutableListOf<Any?>()

        DispatchFunction(2, fragment).invoke(entry, i6.b_2 { received.add(it) })
        val deadline = System.currentTimeMillis() + 5000
        while (received.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf<Any?>(metadata), received)
    }
}
