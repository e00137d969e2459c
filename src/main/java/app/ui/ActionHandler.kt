/*
 * Acts as a two-argument callback that runs one of three UI actions, picked by the kind fixed at
 * construction. It casts the untyped payload, the host fragment and both call arguments to the
 * types that action needs. One action copies a device secret to the clipboard, posts an analytics
 * event, then runs a completion callback. Another navigates to an entry's details with a
 * shared-element transition. The rest update a caches screen by showing or hiding its lists and
 * its last-refresh text. A payload, host or argument of the wrong class fails at its cast.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import caches.CachesFragment
import caches.EntryListAdapter
import config.ConfigStore
import common.PlaceholderSpan
import common.TextFormatter
import common.TimestampFormatter
import app.model.RequestState
import app.navigation.dataset.OpenDatasetEntryDetailsAction
import providers.ProviderContext
import refresh.RefreshTarget
import sorting.EntryComparator
import stasis.client.android.R
import stasis.client_android.activities.fragments.SettingsFragment
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment
import stasis.client_android.activities.views.ExpandingListView
import java.time.Instant
import java.util.UUID

class ActionHandler(
    val payload: Any,
    val host: Fragment,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    // kind selects the handler: 0 exports the device secret, 1 opens entry details, others show cache state
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val context = payload as Context
                val fragment = host as SettingsFragment
                val secret = p1 as String
                val computation = p2 as (Unit) -> Unit
                val key = ConfigStore.load(context)
                // The loaded config key picks the provider context through the fragment's factory,
                // and that context's analytics receives the export event below.
                val action = fragment.contextFactory.getOrCreate(key).get() as ProviderContext
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The secret goes in as plain text under a localized label and replaces the
                // clipboard's current primary clip.
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        fragment.getString(R.string.settings_manage_device_secret_export_clip_label),
                        secret
                    )
                )
                action.analytics.postEvent("export_device_secret")
                // The completion callback runs last, so it is reached only after the copy and the
                // event succeed; an exception in an earlier step skips it.
                computation(Unit)
            }
            1 -> {
                val navigator = payload as NavController
                val fragment = host as DatasetDefinitionDetailsFragment
                val view = p1 as View
                val uuid = p2 as UUID
                val action = OpenDatasetEntryDetailsAction(uuid)
                val transitionName = fragment.getString(R.string.dataset_entry_details_transition_name)
                // The clicked view is paired with the transition name so that it animates as a
                // shared element into the entry details screen.
                val sharedElements = arrayOf(Pair(view, transitionName))
                navigator.navigate(action, FragmentNavigatorExtras(*sharedElements))
            }
            else -> {
                val request = payload as RequestState
                val primary = request.primary as ExpandingListView
                val secondary = request.secondary as TextView
                val tertiary = request.tertiary as ExpandingListView
                val state = request.state as TextView
                val handler = request.handler as TextView
                val owner = host as CachesFragment
                val snapshot = p1 as RefreshTarget?
                val caches = p2 as Map<*, *>
                // A null target hides its three views and leaves their old
                // adapter and text in place.
                if (snapshot == null) {
                    handler.setVisibility(View.GONE)
                    state.setVisibility(View.GONE)
                    tertiary.setVisibility(View.GONE)
                } else {
                    handler.setVisibility(View.VISIBLE)
                    state.setVisibility(View.VISIBLE)
                    tertiary.setVisibility(View.VISIBLE)
                    val context = owner.requireContext()
                    // Entries are sorted here before reaching the adapter, so EntryComparator, not
                    // the map's iteration order, sets the display order.
                    val list = (snapshot.entries as Map<*, *>).toList().sortedWith(EntryComparator(13))
                    val adapter = EntryListAdapter(context, list, 3)
                    tertiary.setAdapter(adapter)
                    val string = context.getString(R.string.cache_refresh_target_last_refresh)
                    // A missing refresh time shows "-"; otherwise the formatter's two parts are
                    // joined with one space.
                    val instant = snapshot.lastRefresh.get() as Instant?
                    val s = if (instant != null) TimestampFormatter.format(instant, context).let { "${it.first} ${it.second}" } else "-"
                    val span = StyleSpan(Typeface.BOLD)
                    // The "%1$s" token in the resource string is paired with the time text and a
                    // bold span for TextFormatter.
                    val placeholders = arrayOf(PlaceholderSpan("%1\$s", s, span))
                    val formatted = TextFormatter.format(string, *placeholders)
                    state.setText(formatted)
                }
                // This check runs whether or not a target was given. An empty map hides the
                // primary list and the secondary text but leaves the old adapter in place.
                if (caches.isEmpty()) {
                    secondary.setVisibility(View.GONE)
                    primary.setVisibility(View.GONE)
                } else {
                    secondary.setVisibility(View.VISIBLE)
                    primary.setVisibility(View.VISIBLE)
                    val context = owner.requireContext()
                    val list = caches.toList().sortedWith(EntryComparator(14))
                    val adapter = EntryListAdapter(context, list, 2)
                    primary.setAdapter(adapter)
                }
            }
        }
    }
}
