/*
 * Inflates the definition-rules layout with data binding and connects it to a LiveData entry kept
 * in the parent fragment's shared store. The entry is found under an ID taken from this fragment's
 * own arguments, and it is created empty if it is missing. The entry is then switch-mapped through
 * KeyedLiveDataFactory and observed for the lifetime of the view. The fragment is also a
 * RuleParentProvider itself, so child fragments can keep their own entries in its storeHolder.
 */
package app.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.arguments.RuleParentProvider
import app.common.ViewEventHandler
import app.data.KeyedLiveDataFactory
import app.shared.SharedDelegate
import app.ui.ObserverAdapter
import app.ui.binding.DefinitionRulesBinding
import stasis.client.android.R

class DefinitionRulesFragment
  : Fragment(),
  RuleParentProvider {

  // Child fragments read this holder's delegate as a map from argument IDs to MutableLiveData, so
  // every child whose parent is this fragment shares the one map.
  override val storeHolder = SharedDelegate(5)

  val self = this
  val argumentKey = "stasis.client_android.activities.fragments.rules.DefinitionRulesFragment.arguments.key"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager attaches the returned root view to the
    // container.
    val binding: DefinitionRulesBinding =
      DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_definition_rules,
        container,
        false
      )
    val parent = self.parentFragment
    // A parent that is missing or does not implement RuleParentProvider fails fast with
    // IllegalArgumentException, and the message names the parent's class, or null when there is no
    // parent.
    val argumentsProvider = parent as? RuleParentProvider
      ?: throw IllegalArgumentException("Parent fragment [${parent?.javaClass?.simpleName}] is not a valid argument provider")
    // The ID must be placed in the arguments before the fragment is shown, and a missing ID throws
    // IllegalArgumentException.
    val argumentsId = self.requireArguments().getString(self.argumentKey)
      ?: throw IllegalArgumentException("Arguments key with ID [${self.argumentKey}] not found")
    val argumentsMap = argumentsProvider.storeHolder.delegate as MutableMap<String, MutableLiveData<Any?>>
    // getOrPut makes this fragment and any earlier or later user of the same ID share one
    // MutableLiveData, so a value set by the parent later still reaches this view through
    // switchMap.
    val argumentsEntry =
      argumentsMap
        .getOrPut(argumentsId) {
          MutableLiveData()
        }
    val argumentsLiveData =
      argumentsEntry.switchMap(KeyedLiveDataFactory(3, argumentsId))
    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
    // recreated view does not receive values twice.
    argumentsLiveData
      .observe(
        viewLifecycleOwner,
        ObserverAdapter(
          ViewEventHandler(binding, 11, this),
          6
        )
      )

    return binding.root
  }
}
