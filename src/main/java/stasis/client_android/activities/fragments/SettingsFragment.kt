package stasis.client_android.activities.fragments

import androidx.fragment.app.Fragment
import app.config.AppConfig
import app.rules.RuleSet
import app.schedules.ScheduleSet
import app.services.ClientServices
import providers.ProviderContextFactory

/**
 * The settings screen: the app's configuration and its rules and schedules, which a reset clears;
 * [contextFactory] gives the services of the stored configuration.
 */
class SettingsFragment : Fragment() {
    lateinit var config: AppConfig
    lateinit var rules: RuleSet
    lateinit var schedules: ScheduleSet
    val contextFactory = ProviderContextFactory {
        ClientServices.current()?.context ?: throw IllegalStateException("No configuration is stored")
    }
}
