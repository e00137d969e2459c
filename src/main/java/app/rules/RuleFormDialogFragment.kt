/*
 * Inflates the rule-form dialog layout, checks that each required child view is present, builds a
 * RequestState from some of them, and connects it to a LiveData entry in the parent fragment's
 * shared store. The lookups are nested so that the first one returning null skips the rest.
 * missingId is set before each lookup, so the thrown message names the first view that was absent.
 * The argument key is read from this dialog's arguments, and the parent fragment must implement
 * RuleParentProvider.
 */
package app.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.viewbinding.ViewBindings
import app.arguments.RuleParentProvider
import app.common.ViewEventHandler
import app.data.KeyedLiveDataFactory
import app.model.RequestState
import app.ui.ObserverAdapter
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import stasis.client.android.R

class RuleFormDialogFragment
  : DialogFragment() {

  val self = this
  val argumentKey = "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment.arguments.key"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The container is not passed as parent, so the root's layout parameters are not resolved
    // against it.
    val rootView = inflater.inflate(R.layout.dialog_rule_form, null, false)
    // id of the first required view that could not be found
    var missingId = R.id.rule_action_button
    val actionButton = ViewBindings.findChildViewById<Button>(rootView, R.id.rule_action_button)
    if (actionButton != null) {
      missingId = R.id.rule_details_definition
      // Some lookups only check that a view is present, and their results are not passed to
      // RequestState.
      if (ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.rule_details_definition) != null) {
        missingId = R.id.rule_details_definition_text_input
        val definitionInputText =
          ViewBindings.findChildViewById<AutoCompleteTextView>(rootView, R.id.rule_details_definition_text_input)
        if (definitionInputText != null) {
          missingId = R.id.rule_details_directory
          val directoryInput = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.rule_details_directory)
          if (directoryInput != null) {
            missingId = R.id.rule_details_directory_text_input
            if (ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.rule_details_directory_text_input) != null) {
              missingId = R.id.rule_details_fields
              if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.rule_details_fields) != null) {
                missingId = R.id.rule_details_operation
                val operationButtonToggleGroup =
                  ViewBindings.findChildViewById<MaterialButtonToggleGroup>(rootView, R.id.rule_details_operation)
                if (operationButtonToggleGroup != null) {
                  missingId = R.id.rule_details_operation_exclude
                  if (ViewBindings.findChildViewById<Button>(rootView, R.id.rule_details_operation_exclude) != null) {
                    missingId = R.id.rule_details_operation_include
                    if (ViewBindings.findChildViewById<Button>(rootView, R.id.rule_details_operation_include) != null) {
                      missingId = R.id.rule_details_pattern
                      val patternInput =
                        ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.rule_details_pattern)
                      if (patternInput != null) {
                        missingId = R.id.rule_details_pattern_text_input
                        if (ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.rule_details_pattern_text_input) != null) {
                          // The layout's root must be a RelativeLayout, otherwise this cast throws
                          // ClassCastException.
                          val root = rootView as RelativeLayout
                          val binding =
                            RequestState(
                              root,
                              actionButton,
                              definitionInputText,
                              directoryInput,
                              operationButtonToggleGroup,
                              patternInput,
                              10
                            )
                          // The parent is the fragment whose child manager showed this dialog, so
                          // it must provide the shared store.
                          val parent = self.parentFragment
                          val argumentsProvider = parent as? RuleParentProvider
                            ?: throw IllegalArgumentException("Parent fragment [${parent?.javaClass?.simpleName}] is not a valid argument provider")
                          // A missing key throws IllegalArgumentException. When the dialog is
                          // opened by DispatchLambda, the key has the form
                          // "<id>-RuleFormDialogFragment".
                          val argumentsId = self.requireArguments().getString(self.argumentKey)
                            ?: throw IllegalArgumentException("Arguments key with ID [${self.argumentKey}] not found")
                          val argumentsMap = argumentsProvider.storeHolder.delegate as MutableMap<String, MutableLiveData<Any?>>
                          // getOrPut lets the parent and this dialog share one MutableLiveData per
                          // key, so reopening the dialog with the same key reuses the entry.
                          val argumentsEntry =
                            argumentsMap
                              .getOrPut(argumentsId) {
                                MutableLiveData()
                              }
                          val argumentsLiveData =
                            argumentsEntry.switchMap(KeyedLiveDataFactory(4, argumentsId))
                          // The observer is tied to the view lifecycle, so it stops when the
                          // dialog's view is destroyed.
                          argumentsLiveData
                            .observe(
                              viewLifecycleOwner,
                              ObserverAdapter(
                                ViewEventHandler(this, 12, binding),
                                7
                              )
                            )

                          return root
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This line is reached only when a lookup returned null, and it turns the ID into its resource
    // name for the message.
    val resourceName = rootView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
