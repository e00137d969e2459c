package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search.SearchResult

/** Keeps the search screen's last result across its view's lifetimes. */
class SearchViewModel : ViewModel() {
    private val latest = MutableLiveData<SearchResult>()

    val result: LiveData<SearchResult> = latest

    fun updateResult(result: SearchResult) {
        latest.value = result
    }
}
