package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rules.RuleSession

/**
 * Turns the arguments stored under [key] into the LiveData a screen shows: kind 3 (a rules page)
 * loads the session's rules and gives the session each time they are loaded; kind 4 (the rule
 * form) gives the form's arguments as they are.
 */
class KeyedLiveDataFactory(val kind: Int, val key: String) : (Any?) -> LiveData<Any?> {
  override fun invoke(arguments: Any?): LiveData<Any?> =
    when (kind) {
      3 -> (arguments as? RuleSession ?: throw IllegalArgumentException("No rules session under [$key]")).let {
        it.load()
        it.loaded
      }
      else -> MutableLiveData(arguments)
    }
}
