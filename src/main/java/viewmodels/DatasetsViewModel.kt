package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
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
    /** The server API; set by whoever provides it. */
    lateinit var api: ServerApiClient

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The metadata of [entry], posted once it is loaded; a failure goes to [onFailure] instead. */
    fun loadEntry(entry: DatasetEntry, onFailure: (Throwable) -> Unit): c0_2 {
        val loaded = c0_2()
        scope.launch {
            when (val result = api.datasetMetadata(entry)) {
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
