package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.services.ClientServices
import app.store.Failure
import app.store.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import storage.requests.ServerApiClient

/** Loads the metadata of a definition's entries for its details screen. */
class DatasetsViewModel : ViewModel() {
    /** The server API of the app's services. */
    val api: ServerApiClient get() = ClientServices.holder.getServerApi()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The metadata of [entry], posted once it is loaded; a failure goes to [onFailure] instead. */
    fun loadEntry(entry: DatasetEntry, onFailure: (Throwable) -> Unit): LiveData<Any?> {
        val loaded = MutableLiveData<Any?>()
        scope.launch {
            when (val result = try { api.datasetMetadata(entry) } catch (e: Exception) { Failure(e) }) {
                is Success -> loaded.postValue(result.value)
                is Failure -> onFailure(result.exception)
                else -> Unit
            }
        }
        return loaded
    }

    override fun onCleared() {
        scope.cancel()
    }
}
