// Stand-ins for navigation-fragment's DialogFragmentNavigator (ComponentNavigator) and
// FragmentNavigator (LogConfig) under bare names: the navigators a fragment host adds.
package app.navigators

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.navigation.Navigator

class ComponentNavigator(@JvmField val context: Context, @JvmField val fragmentManager: FragmentManager) : Navigator("dialog")

class LogConfig(@JvmField val context: Context, @JvmField val fragmentManager: FragmentManager, @JvmField val containerId: Int) : Navigator("fragment")
