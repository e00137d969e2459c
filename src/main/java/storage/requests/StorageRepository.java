package storage.requests;

import java.time.Instant;
import java.util.UUID;

import stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import okio.ByteString;

/**
 * Each suspending operation takes its continuation last and returns Object, so callers must cast
 * the result themselves.
 */
public interface StorageRepository extends ServerApiClient, SecretProvider {
   Object fetchSince(Long since, a6.c_2 continuation);

   Object pushBytes(ByteString bytes, a6.c_2 continuation);

   Object fetchById(UUID id, a6.c_2 continuation);

   Object requestById(UUID id, a6.c_2 continuation);

   Object createDatasetEntry(CreateDatasetEntry request, a6.c_2 continuation);

   /**
    * This is the only member that takes no continuation and returns a typed value.
    */
   UUID currentId();

   Object handleEntry(DatasetEntry entry, a6.c_2 continuation);

   Object sync(a6.c_2 continuation);

   Object fetchUntil(UUID id, Instant until, a6.c_2 continuation);

   Object fetchAll(a6.c_2 continuation);

   Object lookupById(UUID id, a6.c_2 continuation);
}
