/*
 * Reads two UUID arguments and shows them on two lines. A button tap hands them to DispatchLambda:
 * either the definition alone, or both wrapped in a DefinitionEntry.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.definitions.DefinitionEntry
import app.rules.DispatchLambda
import java.util.UUID
import stasis.client.android.R

/** A search result's screen (arguments `definition` and `entry`), whose actions copy definition and entry ids. */
open class SearchResultFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search_result, container, false)
        // Both arguments are required: with no arguments, or no UUID under a key, the call or the
        // cast throws and the view is not built.
        val definition = requireArguments().getSerializable("definition") as UUID
        val entry = requireArguments().getSerializable("entry") as UUID
        view.findViewById<TextView>(R.id.search_result_ids).text = "$definition\n$entry"
        view.findViewById<Button>(R.id.search_result_copy_definition).setOnClickListener { DispatchLambda(this, 3, definition).invoke() }
        view.findViewById<Button>(R.id.search_result_copy_entry).setOnClickListener {
            DispatchLambda(this, 4, DefinitionEntry(definition, entry)).invoke()
        }
        return view
    }
}
