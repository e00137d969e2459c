package stasis.client_android.activities.fragments.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import f1.k1_2
import stasis.client.android.R
import viewmodels.DatasetsViewModel

/** The details of one dataset definition (argument "definition") and its entries. */
class DatasetDefinitionDetailsFragment : Fragment() {
    val datasets: DatasetsViewModel by lazy { ViewModelProvider(this)[DatasetsViewModel::class.java] }

    /** The lifecycle of this fragment's view. */
    fun s(): k1_2 = k1_2(viewLifecycleOwner)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_dataset_definition_details, container, false).root
}
