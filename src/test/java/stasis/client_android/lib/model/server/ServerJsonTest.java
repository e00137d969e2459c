/*
 * Checks that the Moshi adapters from AdapterFactory read and write the server's JSON for pings,
 * creation replies, dataset entries and definitions, bootstrap parameters and commands. Most
 * checks go through roundTrip, which parses a literal, compares it with a hand-built value and
 * requires the adapter to write exactly the same text back. Commands are instead parsed into
 * CommandAsJson and converted with toCommand. The last test covers keys that are missing,
 * malformed or unknown.
 */
package stasis.client_android.lib.model.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.dataset.Uuid;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import json.AdapterFactory;
import org.junit.Test;
import stasis.client_android.lib.model.server.api.responses.CommandAsJson;
import stasis.client_android.lib.model.server.api.responses.CreatedAnalyticsEntry;
import stasis.client_android.lib.model.server.api.responses.CreatedDatasetDefinition;
import stasis.client_android.lib.model.server.api.responses.CreatedDatasetEntry;
import stasis.client_android.lib.model.server.api.responses.Ping;
import stasis.client_android.lib.model.server.commands.Command;
import stasis.client_android.lib.model.server.commands.CommandParameters;
import stasis.client_android.lib.model.server.commands.LogoutUser;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import stasis.client_android.lib.model.server.datasets.RetentionPolicy;
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters;

public class ServerJsonTest {
    /**
     * B's two 64-bit halves read as 1 and 2, which the command conversion below relies on.
     */
    private static final UUID A = UUID.fromString("7c6e4b1a-0f3e-4a53-9d2b-5a1f0c8e2d71");
    private static final UUID B = UUID.fromString("00000000-0000-0001-0000-000000000002");
    private static final Instant T = Instant.parse("2024-05-06T07:08:09Z");

    /** The JSON with ' for ", parsed into the expected value and written back unchanged. */
    public static <T> T roundTrip(Class<T> type, String json, T expected) throws Exception {
        // Writing literals with single quotes avoids escaping, but the swap also turns any
        // apostrophe inside a value into a double quote, so values must not contain one.
        String text = json.replace('\'', '"');
        JsonAdapter<T> adapter = AdapterFactory.moshi.adapter(type);
        T parsed = adapter.fromJson(text);
        assertEquals(expected, parsed);
        // The exact text comparison means each literal must list its keys in the adapter's output
        // order, with no spaces.
        assertEquals(text, adapter.toJson(parsed));
        // Returned for callers that want the parsed value; none here use it.
        return parsed;
    }

    @Test
    public void pingRoundTrips() throws Exception {
        roundTrip(Ping.class, "{'id':'" + A + "'}", new Ping(A));
    }

    @Test
    public void createdRepliesRoundTrip() throws Exception {
        roundTrip(CreatedDatasetEntry.class, "{'entry':'" + A + "'}", new CreatedDatasetEntry(A));
        roundTrip(CreatedAnalyticsEntry.class, "{'entry':'" + B + "'}", new CreatedAnalyticsEntry(B));
        roundTrip(CreatedDatasetDefinition.class, "{'definition':'" + A + "'}", new CreatedDatasetDefinition(A));
    }

    @Test
    public void datasetEntryRoundTrips() throws Exception {
        // The data array lists B before A, so the written set must come out in that order for the
        // text comparison to pass.
        roundTrip(DatasetEntry.class,
                "{'id':'" + A + "','definition':'" + B + "','device':'" + A + "','data':['" + B + "','" + A + "'],"
                        + "'metadata':'" + B + "','created':'2024-05-06T07:08:09Z'}",
                new DatasetEntry(A, B, A, Set.of(A, B), B, T));
    }

    @Test
    public void datasetDefinitionRoundTripsWithEachRetentionPolicy() throws Exception {
        // Durations are whole seconds, so 3600 is one hour and 86400 one day; the policy object
        // carries policy_type, and at-most adds a versions count.
        String json = "{'id':'" + A + "','info':'photos','device':'" + B + "','redundant_copies':2,"
                + "'existing_versions':{'policy':{'policy_type':'at-most','versions':5},'duration':3600},"
                + "'removed_versions':{'policy':{'policy_type':'latest-only'},'duration':86400},"
                + "'created':'2024-05-06T07:08:09Z','updated':'2024-05-06T07:08:10Z'}";
        roundTrip(DatasetDefinition.class, json, new DatasetDefinition(A, "photos", B, 2,
                new DatasetDefinition.Retention(new RetentionPolicy.AtMost(5), Duration.ofHours(1)),
                new DatasetDefinition.Retention(RetentionPolicy.LatestOnly.INSTANCE, Duration.ofDays(1)),
                T, T.plusSeconds(1)));
        // The all policy takes no versions, and 60 seconds reads as one minute.
        roundTrip(DatasetDefinition.Retention.class, "{'policy':{'policy_type':'all'},'duration':60}",
                new DatasetDefinition.Retention(RetentionPolicy.All.INSTANCE, Duration.ofMinutes(1)));
    }

    @Test
    public void deviceBootstrapParametersRoundTrip() throws Exception {
        // Nested objects map to the nested SecretsConfig classes: derivation settings for
        // encryption and authentication secrets, and key sizes for file, metadata and device
        // secret encryption.
        String json = "{'authentication':{'token_endpoint':'http://localhost:9090/oauth/token','client_id':'client',"
                + "'client_secret':'secret','scopes':{'api':'urn:api','core':'urn:core'}},"
                + "'server_api':{'url':'http://localhost:9091','user':'" + A + "','user_salt':'salt','device':'" + B + "'},"
                + "'server_core':{'address':'http://localhost:9092','node_id':'" + B + "'},"
                + "'secrets':{'derivation':{'encryption':{'secret_size':32,'iterations':100000,'salt_prefix':'enc'},"
                + "'authentication':{'enabled':true,'secret_size':16,'iterations':50000,'salt_prefix':'auth'}},"
                + "'encryption':{'file':{'key_size':16},'metadata':{'key_size':24},"
                + "'device_secret':{'key_size':32,'iv_size':12}}}}";
        DeviceBootstrapParameters.SecretsConfig secrets = new DeviceBootstrapParameters.SecretsConfig(
                new DeviceBootstrapParameters.SecretsConfig.Derivation(
                        new DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption(32, 100000, "enc"),
                        new DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication(true, 16, 50000, "auth")),
                new DeviceBootstrapParameters.SecretsConfig.Encryption(
                        new DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize(16),
                        new DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize(24),
                        new DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret(32, 12)));
        // The scopes object's api and core keys map to the two Scopes arguments in that order.
        roundTrip(DeviceBootstrapParameters.class, json, new DeviceBootstrapParameters(
                new DeviceBootstrapParameters.Authentication("http://localhost:9090/oauth/token", "client", "secret",
                        new DeviceBootstrapParameters.Scopes("urn:api", "urn:core")),
                new DeviceBootstrapParameters.ServerApi("http://localhost:9091", A, "salt", B),
                new DeviceBootstrapParameters.ServerCore("http://localhost:9092", B),
                secrets));
    }

    @Test
    public void commandBecomesProtoCommandWithAndWithoutTarget() throws Exception {
        JsonAdapter<CommandAsJson> adapter = AdapterFactory.moshi.adapter(CommandAsJson.class);
        // The quote swap is done inline because CommandAsJson is converted rather than
        // round-tripped.
        Command targeted = adapter.fromJson(("{'sequence_id':7,'source':'user','target':'" + B + "',"
                + "'parameters':{'logout_user':{'reason':'password changed'}},'created':'1970-01-01T00:00:01Z'}")
                .replace('\'', '"')).toCommand();
        // toCommand builds the target Uuid from B's halves, 1 and 2, keeps the logout reason, and
        // turns created into epoch milliseconds, so one second past the epoch becomes 1000.
        assertEquals(new Command(7L, "user", new Uuid(1L, 2L),
                new CommandParameters(new LogoutUser("password changed")), 1000L), targeted);

        // A null target and empty parameters are accepted, giving no target, parameters holding
        // nothing, and 2000 ms for two seconds.
        Command broadcast = adapter.fromJson("{'sequence_id':8,'source':'service','target':null,'parameters':{},'created':'1970-01-01T00:00:02Z'}"
                .replace('\'', '"')).toCommand();
        assertNull(broadcast.getTarget());
        assertEquals(new CommandParameters(null), broadcast.getParameters());
        assertEquals(2000L, broadcast.getCreated());
    }

    @Test
    public void missingRequiredKeysThrowAndUnknownKeysAreSkipped() throws Exception {
        JsonAdapter<DatasetDefinition.Retention> retention = AdapterFactory.moshi.adapter(DatasetDefinition.Retention.class);
        // Each literal breaks Retention in one way: duration missing, at-most without versions, an
        // unknown policy type, or a null policy.
        for (String json : List.of("{'policy':{'policy_type':'all'}}", "{'policy':{'policy_type':'at-most'},'duration':1}",
                "{'policy':{'policy_type':'some'},'duration':1}", "{'policy':null,'duration':1}")) {
            // The literal is the failure message, so a case that parses without error is
            // identified.
            assertThrows(json, JsonDataException.class, () -> retention.fromJson(json.replace('\'', '"')));
        }
        // A command lacking sequence_id and target fails to parse.
        assertThrows(JsonDataException.class, () -> AdapterFactory.moshi.adapter(CommandAsJson.class)
                .fromJson("{\"source\":\"user\",\"parameters\":{},\"created\":\"1970-01-01T00:00:01Z\"}"));
        assertThrows(JsonDataException.class, () -> AdapterFactory.moshi.adapter(Ping.class).fromJson("{\"id\":\"not-a-uuid\"}"));

        // Unknown keys before and after id, including a nested object and a null, are skipped.
        assertEquals(new Ping(A), AdapterFactory.moshi.adapter(Ping.class)
                .fromJson("{\"extra\":{\"nested\":[1,2]},\"id\":\"" + A + "\",\"more\":null}"));
    }
}
