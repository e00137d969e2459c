package app.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.f0_2
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.arguments.RuleParentProvider
import app.shared.SharedDelegate
import app.ui.binding.RulesBinding
import com.google.android.material.tabs.TabLayoutMediator
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.persistence.rules.RuleEntityDatabase

/**
 * The rules screen: a tab per dataset definition that has rules in the rules database (a single
 * tab for all definitions while there are none), each a [DefinitionRulesFragment] whose rules
 * session is handed over through this fragment's store.
 */
class RulesFragment : Fragment(), RuleParentProvider {
  override val storeHolder = SharedDelegate(5)

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding: RulesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rules, container, false)
    val dao = RuleEntityDatabase.getInstance(requireContext()).ruleDao()
    val store = storeHolder.delegate as MutableMap<String, MutableLiveData<Any?>>
    val definitions = f0_2()
    definitions.observe(viewLifecycleOwner) { loaded ->
      val pages = loaded as List<UUID?>
      binding.pager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment {
          val page = DefinitionRulesFragment()
          val key = "${pages[position]}-DefinitionRulesFragment"
          store.getOrPut(key) { MutableLiveData() }.value = RuleSession(dao, pages[position], scope)
          page.arguments = bundleOf(page.argumentKey to key)
          return page
        }
      }
      TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
        tab.text = pages[position]?.toString() ?: getString(R.string.rules_all_definitions)
      }.attach()
    }
    scope.launch { definitions.h(dao.get().map { it.definition }.distinct().ifEmpty { listOf(null) }) }
    return binding.root
  }

  override fun onDestroy() {
    scope.cancel()
    super.onDestroy()
  }
}
