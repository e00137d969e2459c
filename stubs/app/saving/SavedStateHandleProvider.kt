// Stand-in for lifecycle's SavedStateHandle saved-state provider lambda under a readable name:
// saves the handle's values (app.model.RequestState kind 2, primary) as parallel key and value lists.
package app.saving

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class SavedStateHandleProvider(val kind: Int, val owner: app.model.RequestState) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val values = owner.primary as Map<*, *>
        return Bundle().apply {
            putStringArrayList("keys", ArrayList(values.keys.map { it as String }))
            putSerializable("values", ArrayList(values.values))
        }
    }
}
