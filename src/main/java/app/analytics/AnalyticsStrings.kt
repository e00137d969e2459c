/*
 * Shows the events and failures of the cached analytics entry and lets the user send that entry.
 * onCreateView loads the entry from the client services' analytics cache and falls back to
 * AnalyticsEntry.collected(null) when there is no cache or the load gives no value. It fills both
 * lists through rows and shows any load error through showError. The send button launches the send
 * on an IO scope and posts the result back to the root view. There, success dispatches kind 6 and
 * failure replaces the error text.
 */
package app.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.rules.DispatchLambda
import app.services.ClientServices
import app.store.Failure
import app.store.Success
import app.ui.binding.AnalyticsBinding
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.activities.fragments.ioScope
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry

/** The analytics dialog (dialog_analytics): the cached analytics entry, which it sends on demand. */
open class AnalyticsStrings : DialogFragment() {
  private val scope = ioScope(this)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding: AnalyticsBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_analytics, container, false)
    val cache = ClientServices.current()?.analyticsCache
    val loaded = cache?.load()
    val entry = loaded?.getOrNull() ?: AnalyticsEntry.collected(null)
    binding.analyticsInProgress.visibility = View.GONE
    binding.analyticsCopyButton.visibility = View.GONE
    // A failed load still opens the dialog, showing the fallback entry and the load's message.
    showError(binding, (loaded as? Failure)?.exception)
    rows(binding.analyticsEventsList, binding.analyticsEventsListEmpty, R.layout.list_item_analytics_event, R.id.analytics_event_info,
      entry.events.map { "${it.event} (${it.id})" })
    rows(binding.analyticsFailuresList, binding.analyticsFailuresListEmpty, R.layout.list_item_analytics_failure, R.id.analytics_failure_info,
      entry.failures.map { "${it.timestamp}: ${it.message}" })
    // The button is hidden when there is no cache, which is why the click handler can use cache!!.
    binding.analyticsSendButton.visibility = if (cache != null) View.VISIBLE else View.GONE
    binding.analyticsSendButton.setOnClickListener {
      // The context is taken before launching because requireContext throws once the fragment is
      // detached, which can happen while the send runs.
      val context = requireContext()
      scope.launch {
        val sent = cache!!.send(entry)
        // The result is posted to the root view so that the views are touched on that view's
        // thread and not on the IO coroutine.
        binding.root.post {
          when {
            // isAdded skips the dispatch if the fragment left its activity while the send ran.
            sent is Success && isAdded -> DispatchLambda(context, 6, this@AnalyticsStrings).invoke()
            sent is Failure -> showError(binding, sent.exception)
          }
        }
      }
    }
    return binding.root
  }

  private fun showError(binding: AnalyticsBinding, error: Throwable?) {
    binding.analyticsError.visibility = if (error != null) View.VISIBLE else View.GONE
    binding.analyticsError.text = error?.message
  }

  /** Shows [items] on [list], one data-bound [layout] row each with its text in [textId]; [empty] shows while there are none. */
  private fun rows(list: ListView, empty: TextView, layout: Int, textId: Int, items: List<String>) {
    empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    list.adapter = object : ArrayAdapter<String>(list.context, layout, items) {
      override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused, so new rows are inflated only when there is none, and
        // each row gets the text for its current position.
        val row = convertView ?: DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, parent, false).root
        row.findViewById<TextView>(textId).text = getItem(position)
        return row
      }
    }
  }
}
