/*
 * Checks that StateSaver writes each registered result key of a ComponentActivity together with
 * its request code, and that destroying the activity clears the view models in its ViewModelStore.
 * The registry map is filled directly, so no launcher is registered.
 */
package app.state

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentActivityTest {
    class Model : ViewModel() {
        var cleared = false
        override fun onCleared() {
            cleared = true
        }
    }

    @Test
    fun destroyClearsTheViewModelsAndSavedStatePairsRequestCodesWithKeys() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val model = Model()
        (activity as androidx.lifecycle.ViewModelStoreOwner).viewModelStore.put("model", model)
        // Written straight into the registry's map; the saved state holds keys and codes as two
        // separate lists.
        activity.resultRegistry.requestCodesByKey["a"] = 70000
        activity.resultRegistry.requestCodesByKey["b"] = 80000

        val saved = StateSaver(activity, 0).saveState()
        val keys = saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS")!!
        val codes = saved.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS")!!
        // Zipping pairs each key with the code at the same index, so both lists must be saved in
        // the same order.
        assertEquals(mapOf("a" to 70000, "b" to 80000), keys.zip(codes).toMap())

        // Taking the activity through pause and stop to destroy is what must trigger onCleared.
        controller.pause().stop().destroy()
        assertTrue(model.cleared)
    }
}
