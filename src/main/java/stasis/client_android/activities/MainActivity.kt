package stasis.client_android.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.services.ClientServices
import stasis.client.android.R
import stasis.client_android.activities.fragments.bootstrap.BootstrapFragment
import stasis.client_android.scheduling.SchedulerService

/**
 * The launcher: builds the services of the stored configuration, starts the scheduler and hosts the
 * screens' navigation graph, starting at the home screen; the action bar's menu (R.menu.main_menu)
 * leads to the other screens. Without a configuration, the device's bootstrap comes first.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val services = ClientServices.start(this)
        startService(Intent(this, SchedulerService::class.java))
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment_container })
        if (savedInstanceState == null) {
            if (services == null) {
                supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_container, BootstrapFragment()).commitNow()
            } else {
                home()
            }
        }
    }

    /** Hosts the screens' navigation graph, starting at the home screen. */
    fun home() {
        val host = NavHostFragment.create(R.xml.main_nav_graph)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment_container, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /** A menu item opens the graph's destination of the same id. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment
            ?: return super.onOptionsItemSelected(item)
        val controller = host.navController
        if (controller.graph.findNode(item.itemId) == null) return super.onOptionsItemSelected(item)
        controller.navigate(item.itemId, null, NavOptions.Builder().setLaunchSingleTop(true).build())
        return true
    }
}
