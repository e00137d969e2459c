package app.ui

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.navigation.dataset.OpenDatasetDefinitionDetailsAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stasis.client.android.R
import stasis.client_android.activities.MainActivity
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment
import testing.ConfiguredServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    private val server = ConfiguredServer()

    @After
    fun stop() = server.stop()

    @Test
    fun entryDetailsOpenFromAnActionWithTheEntryId() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val navController = host.navController
        navController.navigate(OpenDatasetDefinitionDetailsAction(UUID.randomUUID(), false))
        shadowOf(Looper.getMainLooper()).idle()
        val details = host.childFragmentManager.primaryNavigationFragment as DatasetDefinitionDetailsFragment
        val tapped = details.requireView().apply { transitionName = "entry-row" }
        val entry = UUID.randomUUID()
        ActionHandler(navController, details, 1).invoke(tapped, entry)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.datasetEntryDetailsFragment, navController.currentDestination?.id)
        assertEquals(entry, navController.currentBackStackEntry?.arguments?.getSerializable("entry"))
    }
}
