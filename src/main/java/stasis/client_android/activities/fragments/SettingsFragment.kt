/*
 * Builds the settings screen and wires its three buttons: exporting the device secret, resetting,
 * and opening the analytics dialog. The configuration, rules and schedules are loaded anew each
 * time the view is created, so they hold values only once onCreateView has run.
 */
package stasis.client_android.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsStrings
import app.config.AppConfig
import app.rules.RuleSet
import app.schedules.ScheduleSet
import app.services.ClientServices
import app.state.DispatchTask
import app.ui.ActionHandler
import config.ConfigStore
import providers.ProviderContextFactory
import stasis.client.android.R
import stasis.client_android.persistence.rules.RuleEntityDatabase

/**
 * The settings screen: the app's configuration and its rules and schedules, which a reset clears;
 * [contextFactory] gives the services of the stored configuration.
 */
class SettingsFragment : Fragment() {
    /**
     * These fields are lateinit, so reading config, rules or schedules before onCreateView has run
     * throws.
     */
    lateinit var config: AppConfig
    lateinit var rules: RuleSet
    lateinit var schedules: ScheduleSet
    /**
     * Each call looks up the current services, so a configuration stored after this fragment was
     * created is still picked up; while none is stored, the call throws.
     */
    val contextFactory = ProviderContextFactory {
        ClientServices.current()?.context ?: throw IllegalStateException("No configuration is stored")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        config = AppConfig(AppConfig.Settings(ConfigStore.load(context)))
        rules = RuleSet(RuleEntityDatabase.getInstance(context).ruleDao())
        schedules = ScheduleSet.of(context)
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // The handler gets the secret base64-encoded, along with a callback that ignores its Unit
        // result.
        view.findViewById<View>(R.id.settings_export_device_secret).setOnClickListener {
            // The device secret, decrypted with the user's credentials; without a configuration there is none.
            ClientServices.current()?.let { ActionHandler(context, this, 0).invoke(it.deviceSecret.secret.base64(), { _: Unit -> }) }
        }
        view.findViewById<View>(R.id.settings_reset).setOnClickListener { DispatchTask(6, this).compute() }
        // The dialog is attached to this fragment's child fragment manager under the tag
        // "analytics".
        view.findViewById<View>(R.id.settings_analytics).setOnClickListener { AnalyticsStrings().show(childFragmentManager, "analytics") }
        return view
    }
}
