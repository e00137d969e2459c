/*
 * Round-trips the three analytics entry shapes through ServerJsonTest.roundTrip, so each literal
 * must match the adapters' written text exactly.
 */
package stasis.client_android.lib.telemetry.analytics;

import static stasis.client_android.lib.model.server.ServerJsonTest.roundTrip;

import java.time.Instant;
import org.junit.Test;

public class AnalyticsEntryJsonTest {
    @Test
    public void eventRoundTrips() throws Exception {
        roundTrip(AnalyticsEntry.Event.class, "{'id':3,'event':'app_started'}", new AnalyticsEntry.Event(3, "app_started"));
    }

    @Test
    public void failureRoundTrips() throws Exception {
        // The timestamp keeps its milliseconds, so the adapter must write the .123 fraction back.
        roundTrip(AnalyticsEntry.Failure.class, "{'message':'boom','timestamp':'2024-05-06T07:08:09.123Z'}",
                new AnalyticsEntry.Failure("boom", Instant.parse("2024-05-06T07:08:09.123Z")));
    }

    @Test
    public void collectedRoundTrips() throws Exception {
        // An empty failures list is written back as an empty array.
        roundTrip(AnalyticsEntry.Collected.class, "{'events':[{'id':3,'event':'app_started'}],'failures':[]}",
                new AnalyticsEntry.Collected(java.util.List.of(new AnalyticsEntry.Event(3, "app_started")), java.util.List.of()));
    }
}
