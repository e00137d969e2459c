/*
 * Builds a tab pager of rule pages from the server's dataset definitions. The definitions are
 * fetched on the IO scope and posted to a local LiveData. Its observer makes the adapter, which
 * stores a new RuleSession in the shared store under each page's key before creating the page,
 * then passes that key as the page's argument so the page can find its session.
 */
package app.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.arguments.RuleParentProvider
import app.services.ClientServices
import app.shared.SharedDelegate
import app.store.Success
import app.ui.binding.RulesBinding
import com.google.android.material.tabs.TabLayoutMediator
import java.util.UUID
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.activities.fragments.ioScope
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.persistence.rules.RuleEntityDatabase

/**
 * The rules screen: a tab per dataset definition of the server, labelled with its info (a single
 * tab for all definitions while there are none), each a [DefinitionRulesFragment] whose rules
 * session is handed over through this fragment's store. The tab of the argument "definition" shows
 * first.
 */
class RulesFragment : Fragment(), RuleParentProvider {
  override val storeHolder = SharedDelegate(5)

  private val scope = ioScope(this)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding: RulesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rules, container, false)
    val dao = RuleEntityDatabase.getInstance(requireContext()).ruleDao()
    // The pages' sessions are kept in this map, keyed by definition id followed by the page class
    // name.
    val store = storeHolder.delegate as MutableMap<String, MutableLiveData<Any?>>
    val selected = arguments?.getSerializable("definition") as UUID?
    val definitions = MutableLiveData<Any?>()
    definitions.observe(viewLifecycleOwner) { loaded ->
      val pages = loaded as List<DatasetDefinition?>
      binding.pager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment {
          val page = DefinitionRulesFragment()
          // A page without a definition gets the key "null-DefinitionRulesFragment", since a null
          // id renders as null in the template.
          val key = "${pages[position]?.id}-DefinitionRulesFragment"
          // getOrPut keeps one LiveData per key, so a recreated page reads the same entry, which
          // now holds a new session.
          store.getOrPut(key) { MutableLiveData() }.value = RuleSession(dao, pages[position]?.id, scope)
          page.arguments = bundleOf(page.argumentKey to key)
          return page
        }
      }
      TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
        tab.text = pages[position]?.info ?: getString(R.string.rules_all_definitions)
      }.attach()
      // When no page matches the argument, indexOfFirst gives -1, which is clamped to 0 so the
      // first tab shows.
      binding.pager.setCurrentItem(pages.indexOfFirst { it?.id == selected }.coerceAtLeast(0), false)
    }
    val api = ClientServices.current()?.api
    // postValue is used because this runs off the main thread; a missing client, a failed call or
    // an empty list all end as a list holding only null, which is the single all-definitions tab.
    scope.launch { definitions.postValue((api?.datasetDefinitions() as? Success)?.value.orEmpty().ifEmpty { listOf(null) }) }
    return binding.root
  }
}
