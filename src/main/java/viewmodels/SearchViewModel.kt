package viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.query.DatasetsQuery
import app.search.SearchResult
import app.services.ClientServices
import app.shared.SharedDelegate
import app.store.Failure
import app.store.Result
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Keeps the search screen's last result across its view's lifetimes. */
class SearchViewModel : ViewModel() {
    private val latest = MutableLiveData<SearchResult>()

    val result: LiveData<SearchResult> = latest

    fun updateResult(result: SearchResult) {
        latest.value = result
    }

    /** Runs [query] over the server API of the app's services off the main thread; [done] gets its result on the main thread. */
    fun search(query: DatasetsQuery, until: Instant?, done: (Result<SearchResult>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                SharedDelegate(ClientServices.holder.getServerApi()).invoke(query, until)
            } catch (e: Exception) {
                Failure(e)
            }
            Handler(Looper.getMainLooper()).post { done(result) }
        }
    }
}
