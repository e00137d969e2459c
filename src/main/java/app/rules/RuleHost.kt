package app.rules

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui.binding.DefinitionRulesBinding
import storage.RuleEntity

/** A shown rules page: its binding, its fragment and the session of its rules. */
class RuleHost(val binding: DefinitionRulesBinding, val fragment: DefinitionRulesFragment, val session: RuleSession) {
  val context: Context
    get() = fragment.requireContext()

  /** Opens the rule form on [entity] (null: a new rule), handing the form its arguments through the page's store. */
  fun edit(entity: RuleEntity?) {
    val key = "${session.definition}-${entity?.id ?: 0}"
    val store = fragment.storeHolder.delegate as MutableMap<String, MutableLiveData<Any?>>
    store.getOrPut("$key-RuleFormDialogFragment") { MutableLiveData() }.value = session to entity
    DispatchLambda(key, 0, this)()
  }
}
