/*
 * Starts a recovery from choices made on one screen. Definitions load once when the view is
 * created, and picking one by its info text in the first dropdown loads its entries, latest first.
 * The source toggle decides which inputs show and, in recover, which source is built. recover
 * checks each input in turn, sets an error on the first bad one and stops there; otherwise it
 * hands the source and path filter to the recovery service.
 */
package stasis.client_android.activities.fragments.recover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.backup.model.ForAbsolutePath
import app.backup.model.ForFileName
import app.backup.model.WithDefinition
import app.backup.model.WithEntry
import app.services.ClientServices
import app.store.Success
import app.ui.binding.RecoverBaseBinding
import common.TextFormatter
import common.TimestampFormatter
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.activities.fragments.ioScope
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetEntry

/**
 * The recover screen: the server's definitions in the first dropdown (the first one chosen), the
 * chosen one's entries in the second. Run recovers the definition's latest entry, its latest until
 * the given time, or the chosen entry (the toggle), keeping the files that the path query matches:
 * by file name, or by absolute path when the query holds a '/'.
 */
class RecoverFragment : Fragment() {
    private val scope = ioScope(this)
    /**
     * Kept in step with the dropdowns' items, so that chosen text can be mapped back to an object.
     */
    private var definitions = emptyList<DatasetDefinition>()
    private var entries = emptyList<DatasetEntry>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RecoverBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recover, container, false)
        // Any check change re-evaluates which source inputs show; the direct call below sets the
        // initial state.
        binding.sourceTypeToggle.addOnButtonCheckedListener { _, _, _ -> showSource(binding) }
        showSource(binding)
        binding.moreOptionsButton.setOnClickListener {
            binding.moreOptionsContainer.visibility = if (binding.moreOptionsContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Reloads the entries on every text change, including the one made when the first
        // definition is preset after loading.
        binding.definitionDropdown.doAfterTextChanged { loadEntries(binding) }
        binding.runButton.setOnClickListener { recover(binding) }
        val api = ClientServices.current()?.api
        scope.launch {
            // A failed request or missing services give an empty list, which leaves the dropdown
            // empty.
            val loaded = (api?.datasetDefinitions() as? Success)?.value.orEmpty()
            binding.root.post {
                definitions = loaded
                binding.definitionDropdown.setAdapter(ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, loaded.map { it.info }))
                loaded.firstOrNull()?.let { binding.definitionDropdown.setText(it.info, false) }
            }
        }
        return binding.root
    }

    /**
     * Matches by info text: when info texts repeat, the first definition wins, and text that
     * matches none gives null.
     */
    private fun definition(binding: RecoverBaseBinding) = definitions.firstOrNull { it.info == binding.definitionDropdown.text.toString() }

    /**
     * The label also serves as the lookup key in recover, so it must stay the same for an entry
     * between being shown and being read back.
     */
    private fun label(entry: DatasetEntry, context: Context) =
        TimestampFormatter.format(entry.created, context).let { "${it.first} ${it.second} (${TextFormatter.shortenId(entry.id)})" }

    /** The entry dropdown shows in the entry mode, the until time in the until mode. */
    private fun showSource(binding: RecoverBaseBinding) {
        val checked = binding.sourceTypeToggle.checkedButtonId
        binding.recoverFromEntry.visibility = if (checked == R.id.recovery_source_type_entry) View.VISIBLE else View.GONE
        binding.untilTimestampHelper?.root?.visibility = if (checked == R.id.recovery_source_type_until) View.VISIBLE else View.GONE
    }

    /** The chosen definition's entries, the latest first. */
    private fun loadEntries(binding: RecoverBaseBinding) {
        val definition = definition(binding) ?: return
        val api = ClientServices.current()?.api ?: return
        scope.launch {
            // The entries and the adapter are set together inside the post, which keeps the list
            // and the shown labels in step.
            val loaded = (api.datasetEntries(definition.id) as? Success)?.value.orEmpty().sortedByDescending { it.created }
            binding.root.post {
                entries = loaded
                binding.entryDropdown.setAdapter(ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, loaded.map { label(it, binding.root.context) }))
            }
        }
    }

    private fun recover(binding: RecoverBaseBinding) {
        val recovery = ClientServices.current()?.recovery ?: return
        // Clears earlier errors so that only this run's first problem shows.
        listOf(binding.definitionLayout, binding.entryLayout, binding.pathQueryLayout).forEach { it.error = null }
        val definition = definition(binding)
            ?: return run { binding.definitionLayout.error = getString(R.string.recover_definition_missing) }
        // The entry mode needs a chosen entry and the until mode a parseable time; any other
        // toggle state, including no button checked, recovers the latest entry through a null
        // time.
        val source = when (binding.sourceTypeToggle.checkedButtonId) {
            R.id.recovery_source_type_entry -> entries.firstOrNull { label(it, binding.root.context) == binding.entryDropdown.text.toString() }?.let { WithEntry(it.id) }
                ?: return run { binding.entryLayout.error = getString(R.string.recover_entry_missing) }
            R.id.recovery_source_type_until -> {
                val until = binding.root.findViewById<EditText>(R.id.recover_until_timestamp_text)
                // The text is read as an ISO-8601 local date-time with no zone and placed in the
                // device's default zone; if parsing fails, the error is set and the run ends.
                val time = runCatching { LocalDateTime.parse(until.text.toString().trim()).atZone(ZoneId.systemDefault()).toInstant() }
                    .getOrElse { return run { until.error = getString(R.string.recover_until_invalid) } }
                WithDefinition(definition.id, time)
            }
            else -> WithDefinition(definition.id, null)
        }
        val text = binding.pathQueryEdit.text?.toString().orEmpty().trim()
        // An empty query means no filter. A '/' anywhere picks absolute-path matching, so
        // 'photos/.*' tests whole paths while '.*[.]jpg' tests only names. An invalid regex throws
        // inside runCatching and shows an error.
        val query = runCatching { text.takeIf { it.isNotEmpty() }?.let { if ('/' in it) ForAbsolutePath(Regex(it)) else ForFileName(Regex(it)) } }
            .getOrElse { return run { binding.pathQueryLayout.error = getString(R.string.recover_path_query_invalid) } }
        recovery.start(source, query)
        Toast.makeText(requireContext(), R.string.recover_started, Toast.LENGTH_SHORT).show()
    }
}
