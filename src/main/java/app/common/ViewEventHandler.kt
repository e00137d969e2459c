/*
 * The types of target, payload and value change with kind. For kind 11 they are the page binding,
 * the fragment and a RuleSession. For kind 12 they are the dialog, the form's RequestState and a
 * session–entity pair. Any other kind treats them as the RuleHost and the RuleItem to remove. Each
 * cast throws ClassCastException if a caller pairs a kind with the wrong objects. The RuleHost
 * made for kind 11 is the one its rows' edit and long-press dispatches work through.
 */
package app.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.model.RequestState
import app.rules.DefinitionRulesFragment
import app.rules.DispatchLambda
import app.rules.RuleFormDialogFragment
import app.rules.RuleHost
import app.rules.RuleItem
import app.rules.RuleSession
import app.rules.toItem
import app.ui.binding.DefinitionRulesBinding
import app.ui.binding.RuleBaseBinding
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout
import java.util.UUID
import stasis.client.android.R
import storage.RuleEntity

/**
 * What the rules screens do with a value: kind 11 lists a page's loaded rules (a tap opens the rule
 * form, a long press asks to remove the rule) and a button that opens the form on a new rule,
 * kind 12 fills the rule form and saves it, kind 15 removes a rule once confirmed.
 */
class ViewEventHandler(val target: Any, val kind: Int, val payload: Any) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      11 -> {
        val binding = target as DefinitionRulesBinding
        val host = RuleHost(binding, payload as DefinitionRulesFragment, value as RuleSession)
        val list = binding.root as ViewGroup
        // Each loaded value rebuilds the list from nothing, so rows never pile up across reloads.
        list.removeAllViews()
        for (entity in host.session.entities) {
          val rule = entity.toItem()
          val row: RuleBaseBinding =
            DataBindingUtil.inflate(LayoutInflater.from(list.context), R.layout.list_item_rule, list, true)
          row.ruleDirectory.text = rule.directory
          row.rulePattern.text = rule.pattern
          row.root.setOnClickListener { host.edit(entity) }
          row.root.setOnLongClickListener { DispatchLambda(host, rule)(); true }
        }
        // The add button is added after the rows, so it always stays last on the page.
        list.addView(Button(list.context).apply {
          id = R.id.rule_add_button
          setText(R.string.rule_add)
          setOnClickListener { host.edit(null) }
        })
      }
      12 -> {
        val dialog = target as RuleFormDialogFragment
        val form = payload as RequestState
        val (session, entity) = value as Pair<RuleSession, RuleEntity?>
        val definition = form.secondary as AutoCompleteTextView
        val directory = (form.tertiary as TextInputLayout).editText!!
        val operation = form.state as MaterialButtonToggleGroup
        val pattern = (form.handler as TextInputLayout).editText!!
        // A session with no definition leaves this field empty, and saving turns an empty field
        // back into null.
        definition.setText(session.definition?.toString() ?: "")
        directory.setText(entity?.directory)
        pattern.setText(entity?.pattern)
        // Any operation other than exclude preselects include, and so does a new rule with no
        // entity.
        operation.check(
          if (entity?.operation == "exclude") R.id.rule_details_operation_exclude else R.id.rule_details_operation_include
        )
        (form.primary as Button).setOnClickListener {
          // A new rule is saved with id 0, while an edited rule keeps its id. The definition text
          // must be blank or a UUID, or UUID.fromString throws IllegalArgumentException and
          // nothing is saved.
          session.save(
            RuleEntity(
              id = entity?.id ?: 0,
              operation = if (operation.checkedButtonId == R.id.rule_details_operation_exclude) "exclude" else "include",
              directory = directory.text.toString(),
              pattern = pattern.text.toString(),
              definition = definition.text.toString().ifBlank { null }?.let(UUID::fromString)
            )
          )
          // The dialog is dismissed only after save returns, so a failed UUID parse leaves it
          // open.
          dialog.dismiss()
        }
      }
      else -> (target as RuleHost).session.remove(payload as RuleItem)
    }
  }
}
