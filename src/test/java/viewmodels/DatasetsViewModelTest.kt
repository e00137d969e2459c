/*
 * Checks that DatasetsViewModel.loadEntry, with no app services set up, reports a DiscoveryFailure
 * with the message "No discovery provider found" through its failure callback.
 */
package viewmodels

import java.time.Instant
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import stasis.client_android.lib.discovery.exceptions.DiscoveryFailure
import stasis.client_android.lib.model.server.datasets.DatasetEntry

class DatasetsViewModelTest {
    @Test
    fun loadingWithoutServicesGoesToOnFailure() {
        val entry = DatasetEntry(UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID(), emptySet(), UUID.randomUUID(), Instant.EPOCH)
        val failure = CompletableFuture<Throwable>()
        DatasetsViewModel().loadEntry(entry) { failure.complete(it) }
        // The callback completes a future so the test can block on it; get throws TimeoutException
        // after 5 s if the callback never fires.
        val error = failure.get(5, TimeUnit.SECONDS)
        assertEquals(DiscoveryFailure::class.java, error.javaClass)
        assertEquals("No discovery provider found", error.message)
    }
}
