// Stand-ins for navigation-fragment's DialogFragmentNavigator and FragmentNavigator (their
// destinations are app.navigation's): the navigators a fragment host adds.
package app.navigators

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.navigation.Navigator

class DialogFragmentNavigator(@JvmField val context: Context, @JvmField val fragmentManager: FragmentManager) : Navigator("dialog")

class FragmentNavigator(@JvmField val context: Context, @JvmField val fragmentManager: FragmentManager, @JvmField val containerId: Int) : Navigator("fragment")
