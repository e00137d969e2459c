// Stand-in for navigation's saved-state providers (lambdas there) under a bare name: kind 2 saves a
// NavController's state, kind 3 a NavHostFragment's graph id.
package app.fragments

import android.os.Bundle
import navhost.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import app.navigation.NavController

class StateProvider(private val kind: Int, private val target: Any) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (kind) {
        2 -> (target as NavController).saveState() ?: Bundle()
        else -> Bundle().apply {
            val graphId = (target as NavHostFragment).graphId
            if (graphId != 0) putInt("android-support-nav:fragment:graphId", graphId)
        }
    }
}
