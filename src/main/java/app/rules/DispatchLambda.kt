package app.rules

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsStrings
import app.rules.RuleItem
import app.common.ViewEventHandler
import app.definitions.DefinitionEntry
import app.dialogs.ConfirmationDialogFragment
import app.metrics.RendererVisitor
import app.schedules.LocalScheduleFormDialogFragment
import app.schedules.LocalScheduleFormHost
import app.search.SearchResultFragment
import java.io.IOException
import java.nio.file.Path
import java.util.UUID
import kotlin.jvm.internal.Ref
import stasis.client.android.R

// kind selects which action invoke() performs on target and payload
class DispatchLambda(
  val target: Any,
  val kind: Int,
  val payload: Any
) : () -> Any {

  /**
   * Maps a rule removal request to kind 1, with the rule as target and the host as payload.
   */
  constructor(host: RuleHost, rule: RuleItem) : this(rule, 1, host)

  /**
   * Only state and fragment are kept, as kind 7; entry and navigator are not stored.
   */
  constructor(entry: m1.k_2, state: m1.n_2, navigator: o1.g_2, fragment: Fragment) : this(state, 7, fragment)

  /**
   * Maps to kind 5 with entry as payload; flag is not stored.
   */
  constructor(state: m1.n_2, entry: m1.k_2, flag: Boolean) : this(state, 5, entry)

  /**
   * Each kind casts target and payload to fixed types, so a mismatched pair fails here with
   * ClassCastException.
   */
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val targetString = target as String
        val payloadRuleHost = payload as RuleHost
        val dialog = RuleFormDialogFragment()
        // Builds a per-target key such as "abc-RuleFormDialogFragment", which the dialog's
        // onCreateView reads back under argumentKey.
        val key = "$targetString-RuleFormDialogFragment"
        val self: Fragment = dialog.self
        val arguments = Bundle()
        arguments.putString(dialog.argumentKey, key)
        self.arguments = arguments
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
        // The removal handler runs only when the dialog is confirmed.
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
        // The key has the same form as in kind 0 but a different suffix, so form and schedule keys
        // for one target stay distinct.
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
        val targetNavigatorState = target as m1.n_2
        val payloadNavigatorEntry = payload as m1.k_2
        // Keeps the entries before payloadNavigatorEntry and drops it and everything after. For
        // [A, B, C] and B the result is [A]. If the entry is absent, all entries are kept.
        synchronized(targetNavigatorState.a) {
          targetNavigatorState.b.i(
            null,
            targetNavigatorState.b.g().takeWhile { it != payloadNavigatorEntry }
          )
        }
      }
      6 -> {
        val targetContext = target as Context
        val payloadAnalyticsStrings = payload as AnalyticsStrings
        Toast.makeText(
          targetContext,
          payloadAnalyticsStrings.getString(R.string.analytics_request_sent),
          Toast.LENGTH_SHORT
        ).show()
      }
      7 -> {
        val targetNavigatorState = target as m1.n_2
        val payloadFragment = payload as Fragment
        // Every entry is passed to c, not just the one tied to payloadFragment. The log line is
        // written only when n() returns true.
        targetNavigatorState.f.f.g().forEach { navigatorEntry ->
          if (o1.g_2.n()) {
            Log.v(
              "FragmentNavigator",
              "Marking transition complete for entry $navigatorEntry due to fragment $payloadFragment viewmodel being cleared"
            )
          }
          targetNavigatorState.c(navigatorEntry)
        }
      }
      8 -> {
        (target as v9.o_2).let { targetConnection ->
          val payloadStream = payload as v9.w_2

          try {
            // If the listener throws IOException, the failure is logged and the stream is handed
            // PROTOCOL_ERROR with the cause. A second IOException from the stream is dropped, so
            // the first one is the one reported.
            targetConnection.e.b(payloadStream)
          } catch (e: IOException) {
            y9.e_2.a.j(
              "Http2Connection.Listener failure for ${targetConnection.g_3}",
              4,
              e
            )

            try {
              payloadStream.c(v9.a_2.PROTOCOL_ERROR, e)
            } catch (inner: IOException) {
              // Ignore errors
            }
          }
        }
      }
      9 -> {
        val targetReader = target as a7.j_2
        val payloadSettings = payload as v9.b0_2
        val settingsRef = Ref.ObjectRef<v9.b0_2>()

        val targetConnection = targetReader.g as v9.o_2
        val peerSettingsDelta: Long
        var streamsToNotify: Array<v9.w_2>? = null

        // The A lock is taken first and held across both the settings swap and A.a. Taking these
        // two locks in another order elsewhere could deadlock.
        synchronized(targetConnection.A) {
          synchronized(targetConnection) {
            val oldPeerSettings = targetConnection.v

            val newPeerSettings = v9.b0_2()
            // Old settings are copied in first and the payload applied second, so the payload's
            // values win wherever both set one.
            newPeerSettings.b(oldPeerSettings)
            newPeerSettings.b(payloadSettings)
            settingsRef.element = newPeerSettings

            // Example: old a() 100 and new a() 250 give a delta of 150, which is added to every
            // open stream's i.
            peerSettingsDelta = newPeerSettings
              .a()
              .toLong() - oldPeerSettings.a()

            // Streams are snapshotted only when the delta is non-zero and streams exist; otherwise
            // none are touched.
            if (peerSettingsDelta != 0L && !targetConnection.f.isEmpty()) {
              streamsToNotify = targetConnection.f
                .values
                .toTypedArray()
            }

            targetConnection.v = settingsRef.element

            // Queues kind 10 so the listener sees the merged settings through settingsRef, not
            // just the payload.
            r9.c_2.b(
              targetConnection.n,
              "${targetConnection.g_3} onSettings",
              DispatchLambda(targetConnection, 10, settingsRef)
            )
          }

          try {
            targetConnection.A.a(settingsRef.element)
          } catch (e: IOException) {
            val errorCode = v9.a_2.PROTOCOL_ERROR
            // On an IOException from A.a, PROTOCOL_ERROR is used as both error codes.
            targetConnection.a(errorCode, errorCode, e)
          }
        }

        // Streams are updated after the connection lock is released, each under its own lock. A
        // negative delta is still added but wakes no waiters.
        streamsToNotify?.forEach { stream ->
          synchronized(stream) {
            stream.i += peerSettingsDelta

            if (peerSettingsDelta > 0L) {
              (stream as java.lang.Object).notifyAll()
            }
          }
        }
      }
      10 -> {
        val targetHttp2Connection = target as v9.o_2
        val payloadSettingsRef = payload as Ref.ObjectRef<*>
        targetHttp2Connection.e.a(
          targetHttp2Connection,
          payloadSettingsRef.element as v9.b0_2
        )
      }
      else -> {
        val compressor = target as RendererVisitor
        val file = payload as Path
        // The path string must end in "." plus the listed extension, case-sensitively. With
        // {"zip"}, "a/b.zip" gives "none" while "a/b.zipx" gives "gzip". An empty set always gives
        // "gzip".
        val extensions = compressor.target as Set<*>
        // files ending in one of the listed extensions are not compressed
        return when {
          extensions.isNotEmpty() -> {
            when {
              extensions.any { file.toString().endsWith(".$it") }
              -> "none"
              else -> "gzip"
            }
          }
          else -> "gzip"
        }
      }
    }
    // Every kind except the compression choice returns Unit.
    return Unit
  }
}
