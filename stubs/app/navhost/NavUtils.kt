// Stand-ins for navigation-runtime's helpers under bare names: the controller's view model in a
// view-model store (NavControllerViewModel) and the missing-saved-value error.
package app.navhost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** The navigation view model of one view-model store: the same store gives the same one. */
class NavStore : ViewModel()

object NavUtils {
    @JvmStatic
    fun storeOf(store: ViewModelStore): NavStore =
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[NavStore::class.java]

    @JvmStatic
    fun throwMissing(key: String): Nothing = throw IllegalStateException("The saved state holds no value for $key")
}
