/*
 * Lists the server's dataset definitions in a swipe-refreshable list, and the add button opens the
 * form. Each refresh fetches the definitions in this fragment's IO scope, then posts to the view
 * so the list, its empty text and the spinner change on the main thread. The earliest-created
 * definition is passed to its details screen flagged as the default.
 */
package stasis.client_android.activities.fragments.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.dataset.OpenDatasetDefinitionDetailsAction
import app.services.ClientServices
import app.store.Success
import app.ui.RowAdapter
import app.ui.binding.DatasetDefinitionSummaryBaseBinding
import app.ui.binding.RefreshableListBinding
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.activities.fragments.ioScope

/** The dataset definitions screen: the server's definitions; a tap opens a definition's details, add opens the form. */
class BackupFragment : Fragment() {
    /**
     * Created when the fragment is constructed and cancelled once it is destroyed, so a fetch
     * still running at that point is cancelled with it.
     */
    private val scope = ioScope(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RefreshableListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_definition_list, container, false)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.refresh.setOnRefreshListener { refresh(binding) }
        binding.addButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.datasetDefinitionFormFragment)
        }
        refresh(binding)
        return binding.root
    }

    private fun refresh(binding: RefreshableListBinding) {
        // The API is read on the calling thread before launching; with no services, or after a
        // failed fetch, the list is empty and the empty text shows.
        val api = ClientServices.current()?.api
        scope.launch {
            val definitions = (api?.datasetDefinitions() as? Success)?.value.orEmpty()
            // The earliest-created definition is the one home's start-backup button backs up.
            val default = definitions.minByOrNull { it.created }
            binding.root.post {
                binding.refresh.isRefreshing = false
                binding.listEmpty.visibility = if (definitions.isEmpty()) View.VISIBLE else View.GONE
                // A new adapter is set on every refresh. Each row is inflated through data
                // binding, which is why getBinding can fetch its binding back when the row is
                // bound.
                binding.list.adapter = RowAdapter(definitions, { parent ->
                    DataBindingUtil.inflate<DatasetDefinitionSummaryBaseBinding>(
                        LayoutInflater.from(parent.context), R.layout.list_item_dataset_definition_details, parent, false
                    ).root
                }) { row, definition ->
                    val summary = DataBindingUtil.getBinding<DatasetDefinitionSummaryBaseBinding>(row)!!
                    showDefinition(
                        definition, summary.info, summary.copies, summary.existingVersions, summary.removedVersions,
                        summary.created, summary.updated,
                    )
                    // With definitions created at 10:00 and 11:00, only the 10:00 one opens with
                    // the default flag set; on equal times, minByOrNull keeps the first in the
                    // server's order.
                    row.setOnClickListener {
                        NavHostFragment.findNavController(this@BackupFragment)
                            .navigate(OpenDatasetDefinitionDetailsAction(definition.id, definition == default))
                    }
                }
            }
        }
    }
}
