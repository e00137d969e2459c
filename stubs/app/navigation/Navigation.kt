// Stand-ins for navigation-runtime's NavController internals (private there) under bare names: the
// controller, its navigators, graphs and saved back-stack entries, holding the state that
// DispatchTask's controller setup (kind 19) restores and that saveState writes back; and, for
// RequestState kind 4's deep links, a link's destination and the context destination names are
// looked up in.
package app.navigation

import android.content.Context
import android.os.Bundle
import app.navstate.NavControllerState

class NavController(@JvmField val context: Context) {
    @JvmField val state = NavControllerState()
    @JvmField var deepLinkHandled = false
    @JvmField val graphProvider: Lazy<NavGraphProvider> = lazy { NavGraphProvider(context) }

    /** The state in the keys that the restore reads; null when there is none. */
    fun saveState(): Bundle? {
        val bundle = Bundle()
        state.navigatorState?.let { bundle.putBundle("android-support-nav:controller:navigatorState", it) }
        state.backStack?.let { bundle.putParcelableArrayList("android-support-nav:controller:backStack", arrayListOf(*it)) }
        if (state.backStackIds.isNotEmpty()) {
            bundle.putIntArray("android-support-nav:controller:backStackDestIds", state.backStackIds.keys.toIntArray())
            bundle.putStringArrayList("android-support-nav:controller:backStackIds", ArrayList(state.backStackIds.values.map { it ?: "" }))
        }
        if (state.backStackStates.isNotEmpty()) {
            bundle.putStringArrayList("android-support-nav:controller:backStackStates", ArrayList(state.backStackStates.keys))
            for ((id, entries) in state.backStackStates) {
                bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:$id", ArrayList(entries.map { it.bundle }))
            }
        }
        if (deepLinkHandled) bundle.putBoolean("android-support-nav:controller:deepLinkHandled", true)
        return if (bundle.isEmpty) null else bundle
    }
}

/** A navigation graph, known by its resource id. */
class NavGraph(@JvmField val id: Int)

/** Makes the graph of a resource id (the inflater's role). */
class NavGraphProvider(@JvmField val context: Context) {
    fun createGraph(id: Int): NavGraph = NavGraph(id)
}

/** A saved back-stack entry: the bundle it was saved as. */
class NavBackStackEntryState(@JvmField val bundle: Bundle)

/** A destination type that the controller navigates with, known by its name. */
abstract class Navigator(@JvmField val name: String)

/** The controller's navigators by name; a later one replaces an earlier one of the same name. */
class NavigatorRegistry {
    @JvmField val navigators = LinkedHashMap<String, Navigator>()

    fun add(navigator: Navigator) {
        navigators[navigator.name] = navigator
    }
}

/** A destination of a deep link (NavDeepLinkBuilder.DeepLinkDestination, private there), known by its id. */
class DeepLinkDestination(@JvmField val destinationId: Int)

/** The context that destination names are looked up in (navigation's NavContext). */
class NavContext(@JvmField val context: Context)
