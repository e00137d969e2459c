/*
 * Test helpers that drive MainActivity under Robolectric. screen reads the nav host's primary
 * fragment. open taps a menu item and waits until a fragment of the asked type has a view.
 * openDefinition chains these to reach a definition's details by its info text. Every wait goes
 * through idleUntil, which runs the main looper until a condition holds or 10 s pass.
 */
package testing

import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stasis.client.android.R
import stasis.client_android.activities.MainActivity
import stasis.client_android.activities.fragments.backup.BackupFragment
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment
import testing.ConfiguredServer.Companion.idleUntil

/** The screen the app shows. */
val MainActivity.screen: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** Taps the menu item [destination]: the screen it opens, once shown. */
inline fun <reified T : Fragment> MainActivity.open(destination: Int): T {
    assertTrue(shadowOf(this).clickMenuItem(destination))
    // Reified T makes the safe cast checkable at runtime, so the wait lasts until the new screen
    // replaces the old one and has inflated its view.
    idleUntil { (screen as? T)?.view != null }
    return screen as T
}

/** Starts the app, opens the definitions screen from the menu and taps the definition [info]: its details. */
fun openDefinition(info: String): DatasetDefinitionDetailsFragment {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val list = activity.open<BackupFragment>(R.id.backupFragment).requireView().findViewById<RecyclerView>(R.id.dataset_definitions_list)
    // A lambda rather than a value, because the list fills only after loading; each call rescans
    // the rows laid out at that moment.
    val row = { list.children.firstOrNull { it.findViewById<TextView>(R.id.dataset_definition_summary_info).text == info } }
    idleUntil { row() != null }
    row()!!.performClick()
    idleUntil { activity.screen is DatasetDefinitionDetailsFragment }
    return activity.screen as DatasetDefinitionDetailsFragment
}
