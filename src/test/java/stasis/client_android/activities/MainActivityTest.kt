package stasis.client_android.activities

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stasis.client.android.R
import stasis.client_android.activities.fragments.HomeFragment
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetDefinition.Retention
import stasis.client_android.lib.model.server.datasets.RetentionPolicy
import java.time.Duration
import java.time.Instant
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(): Pair<MainActivity, NavHostFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        return activity to host
    }

    @Test
    fun startsAtTheHomeScreen() {
        val (_, host) = start()
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        assertTrue(home.requireView().isShown)
    }

    @Test
    fun startBackupShowsForADefinitionAndHidesForNone() {
        val (_, host) = start()
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val button = home.requireView().findViewById<View>(R.id.start_backup)
        val retention = Retention(RetentionPolicy.All, Duration.ofDays(1))
        val now = Instant.now()
        home.definitions.value = listOf(DatasetDefinition(UUID.randomUUID(), "docs", UUID.randomUUID(), 2, retention, retention, now, now))
        assertEquals(View.VISIBLE, button.visibility)
        assertTrue(button.hasOnClickListeners())
        home.definitions.value = emptyList()
        assertEquals(View.GONE, button.visibility)
    }
}
