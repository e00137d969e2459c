/*
 * Shows the caches screen. onCreateView inflates fragment_caches, gathers its list, title and
 * refresh-target views into a RequestState, and hands them to an ActionHandler with this fragment
 * and kind 2, along with the current services' refresh value and caches. EntryListAdapter turns
 * (name, value) pairs into rows. It uses the cache statistics layout for kind 2 and the
 * refresh-target layout for any other kind. durations condenses operation statistics into a
 * shortest-to-longest text.
 */
package caches

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.model.RequestState
import app.services.ClientServices
import app.store.CountingStore
import app.store.OperationStatistics
import app.ui.ActionHandler
import common.TextFormatter
import stasis.client.android.R

/** The caches screen: the app's caches and their refresh target. */
open class CachesFragment : Fragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_caches, container, false)
    // The inflated root is cast to LinearLayout, so this throws if the layout's root is anything
    // else. Each requireViewById throws when its id is missing instead of returning null.
    val views = RequestState(
      view as LinearLayout,
      view.requireViewById(R.id.caches_list),
      view.requireViewById(R.id.caches_title),
      view.requireViewById(R.id.cache_refresh_target_entries),
      view.requireViewById(R.id.cache_refresh_target_last_refresh),
      view.requireViewById(R.id.cache_refresh_target_title),
      0
    )
    // current() may return null. Then refresh is passed as null and the caches fall back to an
    // empty value through orEmpty.
    val services = ClientServices.current()
    ActionHandler(views, this, 2).invoke(services?.refresh, services?.caches.orEmpty())
    return view
  }
}

/**
 * A list of named values, one data-bound row each: kind 2 the caches (list_item_cache_stats, the
 * name with its hit and miss counts, the bytes its files read and wrote and how long that took),
 * kind 3 a refresh target's entries (list_item_cache_refresh_target_stats, the name with what was loaded).
 */
class EntryListAdapter(context: Context, entries: List<Pair<*, *>>, val kind: Int) :
  ArrayAdapter<Pair<*, *>>(context, if (kind == 2) R.layout.list_item_cache_stats else R.layout.list_item_cache_refresh_target_stats, entries) {
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    // The kind is fixed for the adapter's life, so a recycled convertView comes from this same
    // layout and is reused as is.
    val layout = if (kind == 2) R.layout.list_item_cache_stats else R.layout.list_item_cache_refresh_target_stats
    val row = convertView ?: DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, parent, false).root
    // Asserts the item is non-null. In kind 2 the value must be a CountingStore, or the cast below
    // throws.
    val (name, value) = getItem(position)!!
    if (kind == 2) {
      val cache = value as CountingStore<*, *>
      val counters = cache.counters
      // The read figures come from store.getHits() and the write figures from store.writes, while
      // the hit and miss text uses the separate counters.
      val reads = cache.store.getHits()
      val writes = cache.store.writes.get()
      row.findViewById<TextView>(R.id.cache_name).text = name.toString()
      row.findViewById<TextView>(R.id.cache_hits).text = context.getString(R.string.cache_hits, counters.hits, counters.misses)
      row.findViewById<TextView>(R.id.cache_io).text =
        context.getString(R.string.cache_io, TextFormatter.formatSize(reads.bytesProcessed, context), TextFormatter.formatSize(writes.bytesProcessed, context))
      row.findViewById<TextView>(R.id.cache_duration_read).text = context.getString(R.string.cache_duration_read, durations(reads))
      // Both duration lines go through durations, so a side with zero operations shows "-".
      row.findViewById<TextView>(R.id.cache_duration_write).text = context.getString(R.string.cache_duration_write, durations(writes))
    } else {
      row.findViewById<TextView>(R.id.cache_refresh_target_name).text = name.toString()
      // For any kind other than 2, the details line is just the value's toString.
      row.findViewById<TextView>(R.id.cache_refresh_target_details).text = value.toString()
    }
    return row
  }

  /** The shortest and longest of the operations' durations; "-" without operations. */
  private fun durations(statistics: OperationStatistics): String =
    if (statistics.operations == 0L) "-" else context.getString(R.string.cache_duration, statistics.minDuration, statistics.maxDuration)
}
