package stasis.client_android.activities.fragments

import androidx.fragment.app.Fragment
import providers.AnalyticsCollector
import providers.DatasetBackupAction
import providers.ProviderContextFactory

/** The settings screen; [contextFactory] gives the services of the stored configuration. */
class SettingsFragment : Fragment() {
  val contextFactory = ProviderContextFactory { DatasetBackupAction(AnalyticsCollector()) }
}
