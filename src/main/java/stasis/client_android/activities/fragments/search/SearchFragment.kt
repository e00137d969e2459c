/*
 * Runs a text search over the datasets and lists the definitions whose latest entry has matching
 * files. search wraps the input in a pattern, stores it in the companion and passes a
 * DatasetsQuery to the view model, whose result LiveData rebuilds the list. showMatch binds each
 * definition's row and opens the result screen on a tap.
 */
package stasis.client_android.activities.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.query.DatasetsQuery
import app.search.DatasetMatch
import app.store.Failure
import app.store.Success
import app.ui.BackupStateObserver
import app.ui.RowAdapter
import app.ui.binding.SearchBaseBinding
import bindings.SearchResultItemBinding
import common.TextFormatter
import common.TimestampFormatter
import stasis.client.android.R
import viewmodels.SearchViewModel
import java.util.UUID
import java.util.regex.Pattern

/** The search screen: a query over the latest entries of the dataset definitions. */
class SearchFragment : Fragment() {
    /**
     * Set in onCreateView; search and its callback read it afterwards.
     */
    lateinit var binding: SearchBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        // Scoped to this fragment, so the model and its result outlive a recreated view.
        val model = ViewModelProvider(this)[SearchViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        model.result.observe(viewLifecycleOwner) { result ->
            val matches = result.results.entries.mapNotNull { (definition, match) -> match?.let { definition to it } }
            binding.recyclerView.adapter = RowAdapter(matches, { parent ->
                DataBindingUtil.inflate<SearchResultItemBinding>(LayoutInflater.from(parent.context), R.layout.list_item_search_result, parent, false).root
            }, ::showMatch)
        }
        binding.progressIndicator.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
        binding.actionButton.setOnClickListener { search(model) }
        // Any editor action runs the search, and returning true consumes it.
        binding.inputText.setOnEditorActionListener { _, _, _ -> search(model); true }
        return binding.root
    }

    /** Runs the query of the input: the files whose path contains its text. */
    private fun search(model: SearchViewModel) {
        val query = binding.inputText.text?.toString().orEmpty()
        // The input is quoted, so its characters match literally anywhere in a path: 'a.b' matches
        // only a real dot, and empty input matches everything.
        val current = Pattern.compile(".*" + Pattern.quote(query) + ".*")
        pattern = current
        binding.progressIndicator.visibility = View.VISIBLE
        model.search(DatasetsQuery(current), null) { result ->
            if (view == null) return@search
            when (result) {
                is Success -> BackupStateObserver(model, this, query, 2).onChanged(result.value)
                is Failure -> {
                    // On failure, the list hides and the empty text shows the exception's message.
                    binding.progressIndicator.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyText.visibility = View.VISIBLE
                    binding.emptyText.text = result.exception.message
                }
            }
        }
    }

    /** A definition's row: the files that matched in its latest entry; a tap opens the result. */
    private fun showMatch(row: View, found: Pair<UUID, DatasetMatch>) {
        val (definition, match) = found
        val item = DataBindingUtil.getBinding<SearchResultItemBinding>(row)!!
        val created = TimestampFormatter.format(match.entryCreated, row.context)
        item.searchResultDefinition.text = match.definitionInfo
        item.searchResultInfo.text = TextFormatter.shortenId(match.entry)
        item.searchResultUpdated.text = "${created.first} ${created.second}"
        item.searchResultMatchesList.adapter =
            ArrayAdapter(row.context, android.R.layout.simple_list_item_1, match.matches.keys.map { it.toString() }.sorted())
        item.searchResultMatchesListEmpty.visibility = View.GONE
        row.setOnClickListener {
            // Passes the definition and the match's entry to the result screen as arguments.
            NavHostFragment.findNavController(this)
                .navigate(R.id.searchResultFragment, bundleOf("definition" to definition, "entry" to match.entry))
        }
    }

    /**
     * Overwritten by every search, whether it succeeds or not.
     */
    companion object {
        /** The pattern of the last query run. */
        @JvmField
        var pattern: Pattern? = null
    }
}
