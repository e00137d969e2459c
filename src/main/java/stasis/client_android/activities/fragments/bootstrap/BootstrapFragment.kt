package stasis.client_android.activities.fragments.bootstrap

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.auth.AuthTaskDispatcher
import app.datasets.SecretPreferences
import app.services.ClientServices
import app.store.Failure
import app.store.Result
import app.store.Success
import app.ui.binding.BootstrapIntroBinding
import app.ui.binding.BootstrapProvideCodeBinding
import app.ui.binding.BootstrapProvideInputBinding
import app.ui.binding.BootstrapProvideServerBinding
import app.ui.binding.BootstrapProvideUsernameBinding
import bindings.BootstrapProvidePasswordBinding
import config.ConfigStore
import credentials.digestedPassword
import devicesecret.DeviceSecretManager
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.activities.MainActivity
import stasis.client_android.activities.fragments.ioScope
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters
import storage.requests.BootstrapClient

/**
 * The device's first run, while no configuration is stored: the bootstrap screens in their order
 * (intro, server URL, bootstrap code, user name, password). The code is exchanged with the server
 * for the device's bootstrap parameters; with the user name and password they become the
 * configuration, the password digest and the device secret, and the app goes on to home.
 */
class BootstrapFragment : Fragment() {
    private val scope = ioScope(this)
    private lateinit var steps: FrameLayout
    private var server = ""
    private var username = ""
    private var parameters: DeviceBootstrapParameters? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        steps = FrameLayout(inflater.context)
        show(R.layout.fragment_bootstrap_intro)
        return steps
    }

    /** Shows a step's screen and hands its buttons on. */
    private fun show(layout: Int) {
        steps.removeAllViews()
        when (val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(steps.context), layout, steps, true)) {
            is BootstrapIntroBinding -> binding.nextButton.setOnClickListener { show(R.layout.fragment_bootstrap_provide_server) }
            is BootstrapProvideServerBinding -> binding.onInput(server, R.layout.fragment_bootstrap_intro) {
                server = it
                show(R.layout.fragment_bootstrap_provide_code)
            }
            is BootstrapProvideCodeBinding -> {
                binding.previousButton.setOnClickListener { show(R.layout.fragment_bootstrap_provide_server) }
                binding.finishButton.setOnClickListener { exchange(binding) }
            }
            is BootstrapProvideUsernameBinding -> binding.onInput(username, R.layout.fragment_bootstrap_provide_code) {
                username = it
                show(R.layout.fragment_bootstrap_provide_password)
            }
            is BootstrapProvidePasswordBinding -> {
                binding.previousButton.setOnClickListener { show(R.layout.fragment_bootstrap_provide_username) }
                binding.finishButton.setOnClickListener { setUp(binding) }
            }
        }
    }

    private fun BootstrapProvideInputBinding.onInput(value: String, previous: Int, next: (String) -> Unit) {
        inputLayout.editText!!.setText(value)
        previousButton.setOnClickListener { show(previous) }
        nextButton.setOnClickListener { next(inputLayout.editText!!.text.toString().trim()) }
    }

    /** Sends the code to the server: its parameters lead on to the user name, its refusal shows at the code. */
    private fun exchange(binding: BootstrapProvideCodeBinding) {
        val code = binding.inputLayout.editText!!.text.toString().trim()
        binding.inputLayout.error = null
        binding.progressIndicator.visibility = View.VISIBLE
        scope.launch {
            val result = BootstrapClient(server).execute(code)
            steps.post {
                binding.progressIndicator.visibility = View.GONE
                if (result is Success) {
                    parameters = result.value
                    show(R.layout.fragment_bootstrap_provide_username)
                } else {
                    binding.inputLayout.error = (result as Failure).exception.message
                }
            }
        }
    }

    /** Sets the device up with the typed password (given twice alike), then goes on to home; a failure shows at the password. */
    private fun setUp(binding: BootstrapProvidePasswordBinding) {
        val password = binding.inputLayout.editText!!.text.toString()
        binding.inputLayout.error = null
        if (password != binding.verifyInputLayout.editText!!.text.toString()) {
            binding.verifyInputLayout.error = getString(R.string.bootstrap_provide_password_mismatch)
            return
        }
        binding.verifyInputLayout.error = null
        val context = requireContext().applicationContext
        val parameters = parameters!!
        val username = username
        scope.launch {
            val result = setUp(context, parameters, username, password.toCharArray())
            steps.post {
                if (result is Success) {
                    (requireActivity() as MainActivity).home()
                } else {
                    binding.inputLayout.error = (result as Failure).exception.message
                }
            }
        }
    }
}

/**
 * Stores the bootstrap [parameters] as the configuration, with [username]; the password digest in the
 * credential store; and the device secret, pulled where the server keeps one, else created. The
 * services are built on the way.
 */
private suspend fun setUp(context: Context, parameters: DeviceBootstrapParameters, username: String, password: CharArray): Result<*> {
    val prefs = ConfigStore.load(context)
    SecretPreferences.store(prefs, parameters, username)
    val (_, user, salt, device) = parameters.serverApi
    val digest = prefs.digestedPassword(user, salt, password)
    AuthTaskDispatcher({ _: Any? -> Unit }, 5, ClientServices.credentials(prefs)).invoke(Success(digest))
    val api = ClientServices.start(context)!!.api
    val secret = when (val kept = api.needsUpdate()) {
        is Success -> if (kept.value) {
            DeviceSecretManager.rotateDeviceSecret(user, salt, digest.toCharArray(), null, device, prefs, api)
        } else {
            DeviceSecretManager.createDeviceSecret(user, salt, digest.toCharArray(), device, prefs)
        }
        else -> kept
    }
    // Without its device secret the configuration stays incomplete, so the next start bootstraps again.
    if (secret.isFailure) prefs.edit().remove("authentication_token_endpoint").commit()
    return secret
}
