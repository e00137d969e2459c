/*
 * Declares a storage client that is also a server API client and a secret provider. Every method
 * except currentId takes a ContinuationFrame and returns Object, the shape of a suspending call.
 */
package storage.requests;

import java.time.Instant;
import app.coroutines.ContinuationFrame;
import java.util.UUID;

import stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import okio.ByteString;

public interface StorageRepository extends ServerApiClient, SecretProvider {
   Object commands(Long lastSequenceId, ContinuationFrame continuation);

   Object push(ByteString secret, ContinuationFrame continuation);

   Object datasetEntry(UUID entry, ContinuationFrame continuation);

   Object datasetDefinition(UUID id, ContinuationFrame continuation);

   Object createDatasetEntry(CreateDatasetEntry request, ContinuationFrame continuation);

   /**
    * currentId is the only member here that returns its value directly, with no continuation.
    */
   UUID currentId();

   Object datasetMetadata(DatasetEntry entry, ContinuationFrame continuation);

   Object sync(ContinuationFrame continuation);

   /**
    * Besides the definition id, latestEntry takes an Instant bound.
    */
   Object latestEntry(UUID definition, Instant until, ContinuationFrame continuation);

   Object datasetDefinitions(ContinuationFrame continuation);

   Object datasetEntries(UUID definition, ContinuationFrame continuation);
}
