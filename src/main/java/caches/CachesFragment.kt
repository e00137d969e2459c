package caches

import android.content.Context
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment

/** The caches screen: the app's caches and their refresh target; `S` is `requireContext`. */
open class CachesFragment : Fragment() {
  fun S(): Context = requireContext()
}

/** A list of named values (kind 2: caches, kind 3: a refresh target's entries), one "name: value" row each. */
class EntryListAdapter(context: Context, entries: List<Pair<*, *>>, val kind: Int) :
  ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, entries.map { "${it.first}: ${it.second}" })
