package stasis.client_android.activities.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.SearchBaseBinding
import stasis.client.android.R
import java.util.regex.Pattern

/** The search screen: a query over the latest entries of the dataset definitions. */
class SearchFragment : Fragment() {
    lateinit var binding: SearchBaseBinding

    fun p(resId: Int): String = getString(resId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    companion object {
        /** The pattern of the last query run. */
        @JvmField
        var pattern: Pattern? = null
    }
}
