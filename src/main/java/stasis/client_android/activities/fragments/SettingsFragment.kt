package stasis.client_android.activities.fragments

import androidx.fragment.app.Fragment
import app.config.AppConfig
import app.rules.RuleSet
import app.schedules.ScheduleSet

/** The settings screen: the app's configuration and its rules and schedules, which a reset clears. */
class SettingsFragment : Fragment() {
    lateinit var config: AppConfig
    lateinit var rules: RuleSet
    lateinit var schedules: ScheduleSet
}
