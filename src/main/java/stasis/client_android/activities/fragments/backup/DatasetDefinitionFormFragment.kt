/*
 * Builds and submits the form for a new dataset definition. Both retention inputs are set up the
 * same way: a policy dropdown whose first choice reveals a versions field, plus an amount with a
 * unit dropdown. On submit, every field is checked in one pass and each shows or clears its own
 * error. Only when all are valid and services are running does the form turn busy and create the
 * definition in this fragment's IO scope, posting the result back to the main thread.
 */
package stasis.client_android.activities.fragments.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.services.ClientServices
import app.store.Failure
import app.ui.binding.FormBinding
import app.ui.binding.RetentionInputBaseBinding
import com.google.android.material.textfield.TextInputLayout
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.activities.fragments.ioScope
import stasis.client_android.lib.model.server.api.requests.CreateDatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.RetentionPolicy

/**
 * The new dataset definition form: its info, and the retention of existing and of removed versions
 * (a policy, with its versions for "at most", and a duration). The action creates the definition of
 * this device, with one copy, and goes back to the definitions; the server's refusal shows on the info.
 */
class DatasetDefinitionFormFragment : Fragment() {
    private val scope = ioScope(this)
    /**
     * A chosen unit is matched back to its ChronoUnit by the same toString text that the dropdown
     * shows.
     */
    private val units = listOf(ChronoUnit.DAYS, ChronoUnit.WEEKS, ChronoUnit.MONTHS, ChronoUnit.YEARS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FormBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_definition_form, container, false)
        binding.inputLayout.hint = getString(R.string.dataset_definition_field_info_hint)
        showRetention(binding.existingVersionsRetention, R.string.dataset_definition_field_existing_versions)
        // The binding's removed-versions input is nullable, so a layout without it throws here and
        // again in create.
        showRetention(binding.removedVersionsRetention!!, R.string.dataset_definition_field_removed_versions)
        busy(binding, false)
        binding.button.setOnClickListener { create(binding) }
        return binding.root
    }

    /** The policies as the definition rows name them; "at most" with N for its versions. */
    private val policies by lazy {
        // This order fixes the indexes that retention maps to policies: 0 is at most, 1 is latest
        // only, 2 is all. The first label's %1$d placeholder becomes a literal N.
        listOf(
            getString(R.string.dataset_definition_retention_at_most).replace("%1\$d", "N"),
            getString(R.string.dataset_definition_retention_latest_only),
            getString(R.string.dataset_definition_retention_all),
        )
    }

    private fun showRetention(input: RetentionInputBaseBinding, label: Int) {
        val policy = input.retentionPolicyType.editText as AutoCompleteTextView
        input.retentionPolicyType.hint = getString(label, getString(R.string.dataset_definition_retention_policy_hint))
        policy.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, policies))
        // The listener is added before the default text is set, so selecting the first policy
        // below already shows the versions field; passing false to setText skips filtering.
        policy.doAfterTextChanged { input.retentionPolicyVersions.isVisible = it.toString() == policies[0] }
        policy.setText(policies[0], false)
        input.retentionPolicyVersions.hint = getString(R.string.dataset_definition_retention_versions_hint)
        input.duration.durationAmount.hint = getString(R.string.dataset_definition_retention_amount_hint)
        input.duration.durationUnit.hint = getString(R.string.dataset_definition_retention_unit_hint)
        val unit = input.duration.durationUnit.editText as AutoCompleteTextView
        unit.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, units.map { it.toString() }))
        unit.setText(units[0].toString(), false)
    }

    /** The field's text read by [read], else null with the field's error shown. */
    private fun <T> field(layout: TextInputLayout, read: (String) -> T?): T? =
        read(layout.editText!!.text.toString()).also { layout.error = if (it == null) getString(R.string.dataset_definition_field_invalid) else null }

    /**
     * "3" gives 3, while "0", "-2" or "abc" give null and mark the field invalid.
     */
    private fun positive(layout: TextInputLayout): Int? = field(layout) { text -> text.toIntOrNull()?.takeIf { it > 0 } }

    private fun retention(input: RetentionInputBaseBinding): DatasetDefinition.Retention? {
        // Any text that isn't exactly one of the labels gives index -1, which becomes null so the
        // field shows its error.
        val policy = when (field(input.retentionPolicyType) { policies.indexOf(it).takeIf { i -> i >= 0 } }) {
            0 -> positive(input.retentionPolicyVersions)?.let { RetentionPolicy.AtMost(it) }
            1 -> RetentionPolicy.LatestOnly
            2 -> RetentionPolicy.All
            else -> null
        }
        // The amount and unit are read even when the policy is invalid, so all three fields show
        // their errors together.
        val amount = positive(input.duration.durationAmount)
        val unit = field(input.duration.durationUnit) { text -> units.firstOrNull { it.toString() == text } }
        // Months and years use ChronoUnit's estimated durations: amount 2 with Weeks gives 14
        // days, and 1 with Months gives 2,629,746 seconds.
        return if (policy == null || amount == null || unit == null) null else DatasetDefinition.Retention(policy, unit.duration.multipliedBy(amount.toLong()))
    }

    private fun busy(binding: FormBinding, busy: Boolean) {
        binding.progressIndicator.isVisible = busy
        binding.scrollView.isVisible = !busy
    }

    private fun create(binding: FormBinding) {
        // A blank info is invalid. All inputs are read before the check so that each one shows its
        // error in the same pass.
        val info = field(binding.inputLayout) { it.ifBlank { null } }
        val existing = retention(binding.existingVersionsRetention)
        val removed = retention(binding.removedVersionsRetention!!)
        val api = ClientServices.current()?.api
        // Without running services the click does nothing, and no error shows.
        if (info == null || existing == null || removed == null || api == null) return
        busy(binding, true)
        scope.launch {
            val created = api.createDatasetDefinition(CreateDatasetDefinition(info, api.currentId(), 1, existing, removed))
            binding.root.post {
                busy(binding, false)
                // A Failure shows its exception message on the info field and leaves the form open
                // for another try; any other result returns to the definitions.
                if (created is Failure) binding.inputLayout.error = created.exception.message
                else NavHostFragment.findNavController(this@DatasetDefinitionFormFragment).popBackStack()
            }
        }
    }
}
