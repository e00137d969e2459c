/*
 * Follows a backup operation through StateManager. Events posted to its main-looper handler build
 * an OperationState whose snapshot tracks files, counts attempts and records failures, and a
 * RemoveBackupOperation message removes the operation from liveState. Handler work runs only when
 * the looper is idled, so each check comes after an idle.
 */
package app.state

import android.os.Looper
import app.model.OperationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.nio.file.Paths
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StateManagerTest {
    @Test
    fun postedEventsTrackABackupAndForgetRemovesIt() {
        val manager = StateManager(RuntimeEnvironment.getApplication(), Looper.getMainLooper())
        val operation = UUID.randomUUID()
        val file = Paths.get("/data/a.txt")
        manager.post(Start(operation, null))
        // track is called directly instead of posted, which marks the file as tracked.
        manager.track(operation, file)
        manager.post(EntityIndexed(operation, file, 3))
        manager.post(EntityCounted(operation, file))
        manager.post(EntityFailed(operation, file, IOException("gone")))
        shadowOf(Looper.getMainLooper()).idle()

        val state = manager.liveState.value!![operation] as OperationState
        assertEquals(setOf(file), state.snapshot.tracked)
        assertEquals(app.model.Attempts(3, 1), state.snapshot.attempts[file])
        // A failure is stored as the exception's simple class name and message, joined by a spaced
        // dash.
        assertEquals("IOException - gone", state.snapshot.failures[file])

        // Removal also goes through the handler, so its effect appears only after the looper runs.
        manager.handler.sendMessage(manager.handler.obtainMessage().apply { obj = RemoveBackupOperation(operation) })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.liveState.value!!.isEmpty())
    }
}
