// Stand-in for navigation-runtime's NavController state (private there) under a bare name.
package app.navstate

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.backstack.BackHandler
import app.navhost.NavStore
import app.navigation.NavBackStackEntryState
import app.navigation.NavGraph
import app.navigation.NavigatorRegistry

class NavControllerState {
    @JvmField val backHandler = BackHandler()
    @JvmField val navigators = NavigatorRegistry()
    @JvmField var owner: LifecycleOwner? = null
    @JvmField var viewModelStore: NavStore? = null
    @JvmField val graphs = ArrayList<NavGraph>()
    @JvmField var startArguments: Bundle? = null
    @JvmField var navigatorState: Bundle? = null
    @JvmField var backStack: Array<Bundle>? = null
    @JvmField val backStackStates = LinkedHashMap<String, ArrayDeque<NavBackStackEntryState>>()
    @JvmField val backStackIds = LinkedHashMap<Int, String?>()

    /** Makes [graph] the controller's only graph, started with [arguments]. */
    fun setGraph(graph: NavGraph, arguments: Bundle?) {
        // This only records the graph and its arguments, unlike NavController's setGraph, which
        // also navigates to the graph's start destination.
        graphs.clear()
        graphs.add(graph)
        startArguments = arguments
    }
}
