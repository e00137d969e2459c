/*
 * Exercises StorageRemote (dataset definitions and entries, device secret, analytics) and
 * StorageService (crate reservation, storage and retrieval) against a BackupServer that setup
 * starts anew for each test and teardown stops. Setup obtains an OAuth client-credentials token
 * over plain OkHttp. It then hands both clients a supplier that reads the token field, so a test
 * can replace the token afterwards. Each suspend call runs to completion under runBlocking through
 * the value helper, which returns the Result's getOrThrow value. Tests that expect a failure call
 * runBlocking themselves and inspect the Result.
 */
package storage.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.store.Failure;
import app.store.MemoryCache;
import app.store.Result;
import app.store.Success;
import backupserver.BackupServer;
import com.squareup.moshi.Moshi;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.ByteString;
import okio.Source;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure;
import stasis.client_android.lib.model.core.CrateStorageRequest;
import stasis.client_android.lib.model.core.CrateStorageReservation;
import stasis.client_android.lib.model.core.Manifest;
import stasis.client_android.lib.model.server.api.requests.CreateDatasetDefinition;
import stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import stasis.client_android.lib.model.server.datasets.RetentionPolicy;
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry;

/** The server API and core clients against the backup server stand-in on loopback. */
public class StorageRemoteTest {
    private final OkHttpClient client = new OkHttpClient();
    /**
     * A new random device id per test, since JUnit creates a fresh instance for each test method;
     * it goes to the remote client and into the definitions, entries and manifests the tests
     * create.
     */
    private final UUID device = UUID.randomUUID();
    private BackupServer server;
    /**
     * The suppliers given to both clients read this field whenever they are invoked rather than
     * capturing its value at setup, which is what lets requestWithoutValidTokenIsAccessDenied
     * replace it.
     */
    private String token;
    private StorageService core;
    private StorageRemote remote;

    @Before
    public void start() throws Exception {
        // The first map holds the client id and secret that the token request below sends as basic
        // credentials.
        server = new BackupServer(Map.of("app", "secret"), Map.of());
        String url = server.start();
        Request request = new Request.Builder()
                .url(url + "/oauth/token")
                .header("Authorization", Credentials.basic("app", "secret"))
                .post(new FormBody.Builder().add("grant_type", "client_credentials").build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            // Moshi's Object adapter parses the JSON body into a Map, from which only access_token
            // is taken; try-with-resources closes the response.
            token = (String) ((Map<?, ?>) new Moshi.Builder().build().adapter(Object.class).fromJson(response.body().string())).get("access_token");
        }
        core = new StorageService(url, client, () -> token);
        // The last argument throws if ever invoked, so a test that reached it would fail with
        // UnsupportedOperationException; the in-memory cache is new for each test.
        remote = new StorageRemote(url, device, client, () -> token, core, new MemoryCache<>(), (entry, bytes) -> {
            throw new UnsupportedOperationException();
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The value of a successful call of a suspend function. */
    @SuppressWarnings("unchecked")
    private static <T> T value(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        // runBlocking passes its own continuation into the suspend function, so this thread blocks
        // until the function resumes with its Result. The Continuation cast and T are unchecked,
        // which is why callers that pass the value to assertNull spell out the type.
        Result<T> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation<Object>) continuation));
        return result.getOrThrow();
    }

    private UUID definition() throws Exception {
        // The same Retention, at most 3 versions over 7 days, is given for both retention
        // arguments.
        DatasetDefinition.Retention retention = new DatasetDefinition.Retention(new RetentionPolicy.AtMost(3), Duration.ofDays(7));
        return value(c -> remote.createDatasetDefinition(new CreateDatasetDefinition("photos", device, 2, retention, retention), c));
    }

    @Test
    public void definitionIsCreatedAndListedBack() throws Exception {
        UUID id = definition();

        List<DatasetDefinition> definitions = value(c -> remote.datasetDefinitions(c));

        // Exactly one, because setup starts a new server for every test and this test creates one
        // definition.
        assertEquals(1, definitions.size());
        assertEquals(id, definitions.get(0).getId());
        assertEquals("photos", definitions.get(0).getInfo());
        assertEquals(new RetentionPolicy.AtMost(3), definitions.get(0).getExistingVersions().getPolicy());
    }

    @Test
    public void entryIsCreatedAndFetchedByIdAndAsLatest() throws Exception {
        UUID definition = definition();
        UUID metadata = UUID.randomUUID();
        Instant before = Instant.now().minusSeconds(60);
        // Null before any entry exists; the type witness is needed because assertNull takes
        // Object, leaving T nothing to infer from.
        assertNull(StorageRemoteTest.<DatasetEntry>value(c -> remote.latestEntry(definition, null, c)));

        UUID id = value(c -> remote.createDatasetEntry(new CreateDatasetEntry(definition, device, Set.of(UUID.randomUUID()), metadata), c));

        DatasetEntry entry = value(c -> remote.datasetEntry(id, c));
        assertEquals(metadata, entry.getMetadata());
        assertEquals(definition, entry.getDefinition());
        assertEquals(entry, StorageRemoteTest.<DatasetEntry>value(c -> remote.latestEntry(definition, null, c)));
        // before is 60 s earlier than the entry's creation, so asking for the latest entry with
        // that time gives null, while with null it gave the new entry.
        assertNull(StorageRemoteTest.<DatasetEntry>value(c -> remote.latestEntry(definition, before, c)));
    }

    @Test
    public void deviceSecretIsPushedAndPulled() throws Exception {
        ByteString secret = ByteString.encodeUtf8("encrypted device secret");
        assertFalse(StorageRemoteTest.<Boolean>value(c -> remote.needsUpdate(c)));

        value(c -> remote.push(secret, c));

        assertTrue(StorageRemoteTest.<Boolean>value(c -> remote.needsUpdate(c)));
        assertEquals(secret, StorageRemoteTest.<ByteString>value(c -> remote.sync(c)));
    }

    @Test
    public void crateIsReservedPushedAndPulled() throws Exception {
        ByteString content = ByteString.encodeUtf8("crate content");
        // The size is the content length, 13 bytes for "crate content", and the device id fills
        // both of the last two fields.
        Manifest manifest = new Manifest(UUID.randomUUID(), content.size(), 1, device, device);

        CrateStorageReservation reservation = value(c -> core.reserve(new CrateStorageRequest(manifest), c));
        assertEquals(manifest.getCrate(), reservation.getCrate());
        // The upload carries the reservation returned by reserve; the Buffer is the source of the
        // stored bytes.
        value(c -> core.storeReserved(manifest, new Buffer().write(content), reservation, c));
        Source pulled = value(c -> core.pull(manifest.getCrate(), c));

        Buffer read = new Buffer();
        // writeAll drains the pulled source into a buffer so its bytes can be compared; a crate
        // never stored then pulls as a successful null, not a failure.
        read.writeAll(pulled);
        assertEquals(content, read.readByteString());
        assertNull(StorageRemoteTest.<Source>value(c -> core.pull(UUID.randomUUID(), c)));
    }

    @Test
    public void analyticsEntryIsPostedAndOneMoshiCannotWriteFails() throws Exception {
        AnalyticsEntry.Collected entry = new AnalyticsEntry.Collected(List.of(new AnalyticsEntry.Event(1, "backup_started")), List.of());
        value(c -> remote.sendAnalyticsEntry(entry, c));

        assertEquals(1, server.analytics.size());
        // The server keeps each posted body as a parsed map; the event name sits under
        // events[0].event.
        assertEquals("backup_started", ((Map<?, ?>) ((List<?>) server.analytics.get(0).get("events")).get(0)).get("event"));

        // Called through runBlocking directly because value would unwrap a failure. The entry's
        // JSON form is a value the client's Moshi cannot write, so the Result is a Failure, and
        // the count staying at 1 shows nothing reached the server.
        Result<?> unwritable = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> remote.sendAnalyticsEntry(entry.asJson(), c));
        assertTrue(unwritable instanceof Failure);
        assertEquals(1, server.analytics.size());
    }

    @Test
    public void requestWithoutValidTokenIsAccessDenied() throws Exception {
        // Replacing the field after setup changes what both clients send, since their suppliers
        // read it; the server never issued this value.
        token = "not-issued";

        Result<List<DatasetDefinition>> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> remote.datasetDefinitions(c));

        // The cast throws if the call succeeded, so the assertion is only reached on a Failure.
        assertTrue(((Failure<?>) result).error instanceof AccessDeniedFailure);
    }
}
