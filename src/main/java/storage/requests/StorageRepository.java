package storage.requests;

import java.time.Instant;
import app.coroutines.ContinuationFrame;
import java.util.UUID;

import stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import okio.ByteString;

/**
 * Each suspending operation takes its continuation last and returns Object, so callers must cast
 * the result themselves.
 */
public interface StorageRepository extends ServerApiClient, SecretProvider {
   Object fetchSince(Long since, ContinuationFrame continuation);

   Object pushBytes(ByteString bytes, ContinuationFrame continuation);

   Object fetchById(UUID id, ContinuationFrame continuation);

   Object requestById(UUID id, ContinuationFrame continuation);

   Object createDatasetEntry(CreateDatasetEntry request, ContinuationFrame continuation);

   /**
    * This is the only member that takes no continuation and returns a typed value.
    */
   UUID currentId();

   Object handleEntry(DatasetEntry entry, ContinuationFrame continuation);

   Object sync(ContinuationFrame continuation);

   Object fetchUntil(UUID id, Instant until, ContinuationFrame continuation);

   Object fetchAll(ContinuationFrame continuation);

   Object lookupById(UUID id, ContinuationFrame continuation);
}
