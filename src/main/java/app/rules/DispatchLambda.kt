/*
 * Packs several unrelated actions into one function object: invoke() switches on kind and casts
 * target and payload to the types that branch expects, so a mismatched pair throws
 * ClassCastException. The branches open the rule or schedule form dialog, confirm a rule removal,
 * copy a UUID or entry to the clipboard, show toasts, trim or settle navigator state, run HTTP/2
 * stream and settings callbacks, and choose a compression name. Kind 9 queues a new instance with
 * kind 10, which delivers the merged settings to the connection listener later. Only the last
 * branch returns a String, and every other branch returns Unit.
 */
package app.rules

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import app.analytics.AnalyticsStrings
import app.common.ViewEventHandler
import app.definitions.DefinitionEntry
import app.dialogs.ConfirmationDialogFragment
import app.metrics.RendererVisitor
import app.navigation.NavigatorState
import app.schedules.LocalScheduleFormDialogFragment
import app.schedules.LocalScheduleFormHost
import app.search.SearchResultFragment
import http2.Http2Connection
import http2.Http2Stream
import http2.ReaderRunnable
import http2.TaskQueue
import java.io.IOException
import java.nio.file.Path
import java.util.UUID
import kotlin.jvm.internal.Ref
import okhttp3.internal.OkHttpInternalApi
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import stasis.client.android.R

// kind selects which action invoke() performs on target and payload
class DispatchLambda(
  val target: Any,
  val kind: Int,
  val payload: Any
) : () -> Any {

  /**
   * Targets the rule and passes the host as payload, so invoke() runs the removal confirmation.
   */
  constructor(host: RuleHost, rule: RuleItem) : this(rule, 1, host)

  /**
   * Only state and fragment are kept for kind 7, and entry and navigator are not stored.
   */
  constructor(entry: NavBackStackEntry, state: NavigatorState, navigator: FragmentNavigator, fragment: Fragment) : this(state, 7, fragment)

  /**
   * Kind 5 trims the back stack down to entry, and flag is not stored.
   */
  constructor(state: NavigatorState, entry: NavBackStackEntry, flag: Boolean) : this(state, 5, entry)

  @OptIn(OkHttpInternalApi::class)
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val targetString = target as String
        val payloadRuleHost = payload as RuleHost
        val dialog = RuleFormDialogFragment()
        // For example, a target of "abc" gives "abc-RuleFormDialogFragment", which the dialog uses
        // as the key for its entry in the host fragment's shared map.
        val key = "$targetString-RuleFormDialogFragment"
        val self: Fragment = dialog.self
        val arguments = Bundle()
        arguments.putString(dialog.argumentKey, key)
        // The arguments must be set before show() so the dialog can read the key in onCreateView.
        self.arguments = arguments
        // Using the host fragment's child manager makes that fragment the dialog's parentFragment,
        // which the dialog requires to be a RuleParentProvider.
        dialog.show(
          FragmentManager.findFragment<Fragment>(payloadRuleHost.binding.root).childFragmentManager,
          "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment"
        )
      }
      1 -> {
        val payloadRuleHost = payload as RuleHost
        val targetRuleItem = target as RuleItem
        val dialog = ConfirmationDialogFragment()
        val context = payloadRuleHost.context
        dialog.setTitle(context.getString(R.string.rule_remove_confirm_title))
        dialog.setContent(
          context.getString(
            R.string.rule_remove_confirm_content,
            targetRuleItem.directory,
            targetRuleItem.pattern
          )
        )
        // The confirm handler is given the host and the rule, so confirming acts on this exact
        // item.
        dialog.onConfirm = ViewEventHandler(payloadRuleHost, 15, targetRuleItem)
        dialog.show(
          FragmentManager.findFragment<Fragment>(payloadRuleHost.binding.root).childFragmentManager,
          "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment"
        )
      }
      2 -> {
        val targetString = target as String
        val payloadLocalScheduleFormHost = payload as LocalScheduleFormHost
        val dialog = LocalScheduleFormDialogFragment()
        // Built like the rule form key, so "abc" gives "abc-LocalScheduleFormDialogFragment" and
        // the schedule dialog gets its own entry.
        val key = "$targetString-LocalScheduleFormDialogFragment"
        val self: Fragment = dialog.self
        val arguments = Bundle()
        arguments.putString(dialog.argumentKey, key)
        self.arguments = arguments
        dialog.show(
          FragmentManager.findFragment<Fragment>(payloadLocalScheduleFormHost.binding.root).childFragmentManager,
          "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment"
        )
      }
      3 -> {
        val targetSearchResultFragment = target as SearchResultFragment
        val payloadUUID = payload as UUID
        val context = targetSearchResultFragment.requireContext()
        val clipboardManager = context
          .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the UUID's string form is copied, and the label is shown by the system clipboard
        // UI.
        clipboardManager.setPrimaryClip(
          ClipData.newPlainText(
            context.getString(R.string.search_result_context_copy_definition_label),
            payloadUUID.toString()
          )
        )
        Toast.makeText(
          context,
          context.getString(R.string.search_result_context_copy_definition_clip_created),
          Toast.LENGTH_SHORT
        ).show()
      }
      4 -> {
        val targetSearchResultFragment = target as SearchResultFragment
        val payloadDefinitionEntry = payload as DefinitionEntry
        val context = targetSearchResultFragment.requireContext()
        val clipboardManager = context
          .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds entry.toString(), so its exact text depends on the entry type's string
        // form.
        clipboardManager.setPrimaryClip(
          ClipData.newPlainText(
            context.getString(R.string.search_result_context_copy_entry_label),
            payloadDefinitionEntry.entry.toString()
          )
        )
        Toast.makeText(
          context,
          context.getString(R.string.search_result_context_copy_entry_clip_created),
          Toast.LENGTH_SHORT
        ).show()
      }
      5 -> {
        val targetNavigatorState = target as NavigatorState
        val payloadNavigatorEntry = payload as NavBackStackEntry
        // The lock keeps this read-modify-write from interleaving with other back stack updates.
        synchronized(targetNavigatorState.backStackLock) {
          // takeWhile keeps the entries before the first one equal to the payload. For example,
          // [A, B, C, D] with payload C gives [A, B], and a payload that is not on the stack
          // leaves the list unchanged.
          targetNavigatorState.backStack.value =
            targetNavigatorState.backStack.value.takeWhile { it != payloadNavigatorEntry }
        }
      }
      6 -> {
        val targetContext = target as Context
        val payloadAnalyticsStrings = payload as AnalyticsStrings
        // The message text comes from the payload's strings, while the target only supplies the
        // Context for the toast.
        Toast.makeText(
          targetContext,
          payloadAnalyticsStrings.getString(R.string.analytics_request_sent),
          Toast.LENGTH_SHORT
        ).show()
      }
      7 -> {
        val targetNavigatorState = target as NavigatorState
        val payloadFragment = payload as Fragment
        // Every entry in transition is marked complete, not just the one tied to payloadFragment.
        // The log line is written only when verbose logging is on.
        targetNavigatorState.transitionsInProgress.value.forEach { navigatorEntry ->
          if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v(
              "FragmentNavigator",
              "Marking transition complete for entry $navigatorEntry due to fragment $payloadFragment viewmodel being cleared"
            )
          }
          targetNavigatorState.markTransitionComplete(navigatorEntry)
        }
      }
      8 -> {
        (target as Http2Connection).let { targetConnection ->
          val payloadStream = payload as Http2Stream

          try {
            // Only IOException is caught here, so any other exception from the listener
            // propagates.
            targetConnection.listener.onStream(payloadStream)
          } catch (e: IOException) {
            Platform.get().log(
              "Http2Connection.Listener failure for ${targetConnection.connectionName}",
              Platform.INFO,
              e
            )

            try {
              // The stream is reset with PROTOCOL_ERROR, and a second failure while closing is
              // ignored so the logged error stays the one reported.
              payloadStream.close(ErrorCode.PROTOCOL_ERROR, e)
            } catch (inner: IOException) {
              // Ignore errors
            }
          }
        }
      }
      9 -> {
        val targetReader = target as ReaderRunnable
        val payloadSettings = payload as Settings
        // A Ref holds the merged settings so the queued kind-10 callback reads the same object
        // that is written to peerSettings.
        val settingsRef = Ref.ObjectRef<Settings>()

        val targetConnection = targetReader.connection
        val peerSettingsDelta: Long
        var streamsToNotify: Array<Http2Stream>? = null

        // The writer's lock is taken first and held across both the settings swap and
        // applyAndAckSettings. Taking these two locks in another order elsewhere could deadlock.
        synchronized(targetConnection.writer) {
          synchronized(targetConnection) {
            val oldPeerSettings = targetConnection.peerSettings

            val newPeerSettings = Settings()
            // Merging the old settings first and the received ones second lets the received values
            // override the old ones, while unset values keep their old value.
            newPeerSettings.merge(oldPeerSettings)
            newPeerSettings.merge(payloadSettings)
            settingsRef.element = newPeerSettings

            // Example: old initialWindowSize 100 and new 250 give a delta of 150, which is added to
            // every open stream's writeBytesMaximum.
            peerSettingsDelta = newPeerSettings
              .initialWindowSize
              .toLong() - oldPeerSettings.initialWindowSize

            // A snapshot of the streams is taken only when the window size changed, so stream
            // updates can be made after both locks are released.
            if (peerSettingsDelta != 0L && !targetConnection.streams.isEmpty()) {
              streamsToNotify = targetConnection.streams
                .values
                .toTypedArray()
            }

            // peerSettings is replaced before the listener task is queued, so the callback never
            // sees the old settings.
            targetConnection.peerSettings = settingsRef.element

            TaskQueue.execute(
              targetConnection.settingsListenerQueue,
              "${targetConnection.connectionName} onSettings",
              DispatchLambda(targetConnection, 10, settingsRef)
            )
          }

          try {
            targetConnection.writer.applyAndAckSettings(settingsRef.element)
          } catch (e: IOException) {
            val errorCode = ErrorCode.PROTOCOL_ERROR
            // On an IOException from applyAndAckSettings, PROTOCOL_ERROR is used as both error codes.
            targetConnection.close(errorCode, errorCode, e)
          }
        }

        // Each stream is updated under its own monitor, and this happens outside the connection
        // and writer locks.
        streamsToNotify?.forEach { stream ->
          synchronized(stream) {
            stream.writeBytesMaximum += peerSettingsDelta

            // Waiting writers are woken only when the window grew. A negative delta lowers
            // writeBytesMaximum without waking them.
            if (peerSettingsDelta > 0L) {
              (stream as java.lang.Object).notifyAll()
            }
          }
        }
      }
      10 -> {
        val targetHttp2Connection = target as Http2Connection
        val payloadSettingsRef = payload as Ref.ObjectRef<*>
        // Runs on the settings listener queue as scheduled by kind 9, so listener work does not
        // happen while the connection locks are held.
        targetHttp2Connection.listener.onSettings(
          targetHttp2Connection,
          payloadSettingsRef.element as Settings
        )
      }
      else -> {
        val compressor = target as RendererVisitor
        val file = payload as Path
        // The extension set is read from the visitor's target field and is expected without
        // leading dots.
        val extensions = compressor.target as Set<*>
        // files ending in one of the listed extensions are not compressed
        return when {
          extensions.isNotEmpty() -> {
            when {
              // A match needs the dot. With {"zip"}, "a/b.zip" gives "none", "a/bzip" gives
              // "gzip", and an empty set always gives "gzip".
              extensions.any { file.toString().endsWith(".$it") }
              -> "none"
              else -> "gzip"
            }
          }
          else -> "gzip"
        }
      }
    }
    // Every branch except the compression choice ends here.
    return Unit
  }
}
