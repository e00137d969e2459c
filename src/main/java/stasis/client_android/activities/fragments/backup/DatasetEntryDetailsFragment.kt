package stasis.client_android.activities.fragments.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import stasis.client.android.R

/** The details of one dataset entry (argument "entry"). */
class DatasetEntryDetailsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_entry_details, container, false)
        binding.root.transitionName = getString(R.string.dataset_entry_details_transition_name)
        return binding.root
    }
}
