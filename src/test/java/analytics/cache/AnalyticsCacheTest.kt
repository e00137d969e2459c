/*
 * Runs AnalyticsCache against real SharedPreferences under Robolectric and against a fake server
 * client that records what it is sent. One test saves an entry, reads it back through a second
 * cache on the same preferences and checks the stored collection time. The other sends the same
 * entry three times while changing the keep-events and keep-failures flags, and checks which lists
 * reach the client.
 */
package analytics.cache

import android.content.Context
import android.content.SharedPreferences
import app.store.Result
import app.store.Success
import com.google.gson.JsonParser
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry
import storage.requests.ServerApiClient

@RunWith(RobolectricTestRunner::class)
class AnalyticsCacheTest {
    /**
     * One event and one failure, so dropping either list shows up in the sent entry.
     */
    private val entry = AnalyticsEntry.Collected(
        events = listOf(AnalyticsEntry.Event(1, "app_started")),
        failures = listOf(AnalyticsEntry.Failure("broken", Instant.parse("2024-01-02T03:04:05Z")))
    )
    /**
     * A single fake is shared by all sends, and each send overwrites sent, so every assertion sees
     * only the latest send.
     */
    private val client = FakeClient()
    private lateinit var prefs: SharedPreferences
    private lateinit var cache: AnalyticsCache

    @Before
    fun setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        // Clearing the preferences before each test makes the first load find nothing stored.
        prefs.edit().clear().commit()
        cache = AnalyticsCache(prefs) { client }
    }

    @Test
    fun savedEntryLoadsBack() {
        assertEquals(Success(null), cache.load())
        val before = Instant.now()
        cache.save(entry)
        // A fresh cache over the same preferences must load an equal entry, so the save has to
        // reach the preferences and not stay only in memory.
        assertEquals(Success(entry), AnalyticsCache(prefs) { client }.load())
        // The stored collection time is the save's, not the EPOCH the cache started with.
        val stored = JsonParser.parseString(prefs.getString("analytics_entry_cache", null)).asJsonObject
        assertFalse(Instant.parse(stored["collectedAt"].asString).isBefore(before))
    }

    @Test
    fun sendDropsWhatTheSettingsDoNotKeep() {
        runBlocking { cache.send(entry) }
        assertEquals(entry, client.sent)

        // With keep-events false, the events list is emptied and the failures are kept.
        prefs.edit().putBoolean("analytics_keep_events", false).commit()
        runBlocking { cache.send(entry) }
        assertEquals(AnalyticsEntry.Collected(emptyList(), entry.failures), client.sent)

        // Both flags are set here, so this checks that failures are dropped on their own once
        // events are kept again.
        prefs.edit().putBoolean("analytics_keep_events", true).putBoolean("analytics_keep_failures", false).commit()
        runBlocking { cache.send(entry) }
        assertEquals(AnalyticsEntry.Collected(entry.events, emptyList()), client.sent)
    }

    private class FakeClient : ServerApiClient {
        var sent: AnalyticsEntry? = null

        override suspend fun sendAnalyticsEntry(entry: AnalyticsEntry): Result<Unit> = Success(Unit).also { sent = entry }

        override suspend fun datasetDefinitions() = TODO()
        override suspend fun createDatasetDefinition(request: stasis.client_android.lib.model.server.api.requests.CreateDatasetDefinition) = TODO()
        override suspend fun datasetEntry(entry: UUID) = TODO()
        override suspend fun latestEntry(definition: UUID, until: Instant?) = TODO()
        override suspend fun createDatasetEntry(request: stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry) = TODO()
        override suspend fun datasetMetadata(entry: stasis.client_android.lib.model.server.datasets.DatasetEntry) = TODO()
        override suspend fun needsUpdate() = TODO()
        override suspend fun sync() = TODO()
    }
}
