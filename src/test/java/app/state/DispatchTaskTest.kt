package app.state

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.config.AppConfig
import app.config.AuthConfig
import app.config.CoreConfig
import app.config.DiscoveryConfig
import app.endpoints.GrpcEndpoint
import app.rules.RuleSet
import app.schedules.ScheduleSet
import app.services.ApiService
import app.services.CoreService
import app.services.DiscoveryService
import app.services.ServiceGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stasis.client_android.activities.fragments.SettingsFragment
import stasis.client_android.persistence.rules.RuleEntityDatabase
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase
import schedulestorage.LocalScheduleEntity
import storage.RuleEntity

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences: SharedPreferences = context.getSharedPreferences("settings", 0)

    private fun fill() = preferences.edit()
        .putString("authentication_token_endpoint", "http://localhost/token")
        .putString("authentication_client_id", "client")
        .putString("authentication_client_secret", "secret")
        .putString("authentication_scope_api", "api")
        .putString("authentication_scope_core", "core")
        .putString("server_core_address", "localhost:9090")
        .putString("server_core_node_id", "node")
        .putString("server_api_url", "http://localhost:8080")
        .putString("server_api_user", "user")
        .putString("server_api_user_salt", "salt")
        .putString("server_api_device", "device")
        .putString("general_saved_username", "someone")
        .commit()

    @Test
    fun configsReadBackFromPreferences() {
        fill()
        assertEquals(
            Triple(
                AuthConfig("http://localhost/token", "client", "secret", "api", "core"),
                CoreConfig("localhost:9090", "node"),
                DiscoveryConfig("http://localhost:8080", "user", "salt", "device"),
            ),
            DispatchTask(3, preferences).compute(),
        )
        preferences.edit().remove("server_core_node_id").commit()
        assertNull(DispatchTask(3, preferences).compute())
    }

    @Test
    fun settingsResetClearsTheKeysStartsBothSyncsAndFinishes() {
        fill()
        preferences.edit().putString("unrelated", "kept").commit()
        val rules = Room.inMemoryDatabaseBuilder(context, RuleEntityDatabase::class.java).build().ruleDao()
        val local = Room.inMemoryDatabaseBuilder(context, LocalScheduleEntityDatabase::class.java).build().localScheduleDao()
        val active = Room.inMemoryDatabaseBuilder(context, ActiveScheduleEntityDatabase::class.java).build().activeScheduleDao()
        runBlocking {
            rules.put(RuleEntity(operation = "include", directory = "/", pattern = "*", definition = null))
            local.put(LocalScheduleEntity(info = "daily", start = 0, interval = 86_400_000))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SettingsFragment().apply {
            config = AppConfig(AppConfig.Settings(preferences))
            this.rules = RuleSet(rules)
            schedules = ScheduleSet(local, active)
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, "settings").commitNow()

        DispatchTask(6, fragment).compute()

        assertEquals(mapOf("unrelated" to "kept"), preferences.all)
        assertTrue(activity.isFinishing)
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { rules.get().isNotEmpty() || local.get().isNotEmpty() } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(0, runBlocking { rules.get().size + local.get().size })
    }

    @Test
    fun serviceNamesAreJoinedForASetOfServers() {
        val group = ServiceGroup(
            ApiService("http://localhost:8080"),
            CoreService(GrpcEndpoint("localhost", 9090)),
            DiscoveryService("http://localhost:8081"),
        )
        assertEquals("api__http://localhost:8080;core_grpc__localhost:9090;discovery__http://localhost:8081", group.nameLazy.value)
    }
}
