/*
 * Tests ResultRegistry's request-code bookkeeping and delivery. register assigns each key a code,
 * recorded in both directions. A result for an unknown code is refused. A result that arrives
 * while nothing is launched is held until the key registers again. A result that arrives after a
 * launch reaches the callback at once, parsed through the contract.
 */
package app.state

import android.content.Intent
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.activity.result.ActivityResultCallback
import app.support.InternalUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultRegistryTest {
    /**
     * getActivityResult renders the intent action and the result code, which shows which result
     * was parsed; the other members throw if called and are not reached here.
     */
    private val contract = object : InternalUtils() {
        override fun getActivityResult(intent: Intent, resultCode: Int): Any? = "${intent.action}:$resultCode"
        override fun createFromFontFamily(context: android.content.Context, family: FontFamilyFilesResourceEntry, resources: android.content.res.Resources, id: Int) = TODO()
        override fun createFromFontInfo(context: android.content.Context, fonts: Array<FontInfo>, style: Int) = TODO()
        override fun findConstructor(type: Class<*>) = TODO()
        override fun getPermittedNames(type: Class<*>) = TODO()
        override fun getFieldAccessor(type: Class<*>, field: java.lang.reflect.Field) = TODO()
        override fun isRecordClass(type: Class<*>) = TODO()
    }

    @Test
    fun requestCodesAreKeptPerKeyAndResultsHeldUntilACallbackTakesThem() {
        val registry = ResultRegistry()
        val results = mutableListOf<Any?>()
        val launcher = registry.register("key", contract, ActivityResultCallback<Any?> { results += it })
        val code = registry.requestCodesByKey["key"] as Int
        assertTrue(code >= 65536)
        assertEquals("key", registry.keysByRequestCode[code])
        // Only one key is registered, so the code after it belongs to no key and the registry
        // declines it.
        assertFalse(registry.onActivityResult(code + 1, 0, Intent("other")))

        // not launched: held, then delivered through the contract when the key registers again
        assertTrue(registry.onActivityResult(code, 7, Intent("held")))
        assertEquals(emptyList<Any?>(), results)
        registry.register("key", contract, ActivityResultCallback<Any?> { results += it })
        // Registering the same key again reuses its code instead of allocating a new one.
        assertEquals(code, registry.requestCodesByKey["key"])
        assertEquals(listOf<Any?>("held:7"), results)

        // launched: delivered at once
        launcher.launch(null)
        // After a launch, the result goes straight to the callback.
        registry.onActivityResult(code, 3, Intent("direct"))
        assertEquals(listOf<Any?>("held:7", "direct:3"), results)
    }
}
