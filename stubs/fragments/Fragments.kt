/**
 * Stand-ins under a bare package for androidx.fragment's Fragment, FragmentManager,
 * FragmentManagerViewModel and FragmentStateManager, as FragmentStore (ComponentHolder kind 5) uses
 * them: the members it reads are package-private in the library.
 */
package fragments

import android.util.Log
import app.core.ComponentHolder
import java.util.UUID

open class Fragment {
    @JvmField
    var who: String = UUID.randomUUID().toString()

    @JvmField
    var retainInstance: Boolean = false

    @JvmField
    var added: Boolean = false

    val childFragmentManager: FragmentManager by lazy { FragmentManager() }
}

open class FragmentManager {
    val fragmentStore = ComponentHolder(5)

    companion object {
        @JvmStatic
        fun isLoggingEnabled(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}

class FragmentManagerViewModel {
    val retainedFragments = HashMap<String, Fragment>()

    fun removeRetainedFragment(fragment: Fragment) {
        retainedFragments.remove(fragment.who)
    }
}

class FragmentStateManager(@JvmField val fragment: Fragment)
