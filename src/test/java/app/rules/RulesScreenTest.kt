package app.rules

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.ConfirmationDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stasis.client.android.R
import stasis.client_android.activities.MainActivity
import stasis.client_android.persistence.rules.RuleEntityDatabase
import storage.RuleDao
import storage.RuleEntity
import testing.ConfiguredServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RulesScreenTest {
    private val definition = UUID.randomUUID()
    private val server = ConfiguredServer()
    private lateinit var dao: RuleDao

    @After
    fun close() {
        server.stop()
        RuleEntityDatabase.instance?.close()
        RuleEntityDatabase.instance = null
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Opens the rules screen on a database holding one rule of [definition]; gives its page. */
    private fun openPage(): DefinitionRulesFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dao = RuleEntityDatabase.getInstance(activity).ruleDao()
        runBlocking { dao.put(RuleEntity(0, "include", "/sdcard/DCIM", "*.jpg", definition)) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.rulesFragment)
        return waitFor {
            host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<DefinitionRulesFragment>()?.firstOrNull { (it.view as ViewGroup?)?.childCount == 1 }
        }
    }

    private fun row(page: DefinitionRulesFragment): View = (page.requireView() as ViewGroup).getChildAt(0)

    @Test
    fun listsTheRulesOfADefinition() {
        val row = row(openPage())
        assertEquals("/sdcard/DCIM", row.findViewById<TextView>(R.id.rule_directory).text.toString())
        assertEquals("*.jpg", row.findViewById<TextView>(R.id.rule_pattern).text.toString())
    }

    @Test
    fun theRuleFormOpensFromTheListAndSavesTheRule() {
        val page = openPage()
        row(page).performClick()
        val form = waitFor { page.childFragmentManager.fragments.filterIsInstance<RuleFormDialogFragment>().firstOrNull()?.view }
        val pattern = form.findViewById<EditText>(R.id.rule_details_pattern_text_input)
        assertEquals("*.jpg", pattern.text.toString())
        pattern.setText("*.png")
        form.findViewById<View>(R.id.rule_details_operation_exclude).performClick()
        form.findViewById<View>(R.id.rule_action_button).performClick()
        val saved = waitFor { runBlocking { dao.get() }.singleOrNull()?.takeIf { it.pattern == "*.png" } }
        assertEquals("exclude", saved.operation)
        assertEquals(definition, saved.definition)
        waitFor { row(page).findViewById<TextView>(R.id.rule_pattern).text.takeIf { it.toString() == "*.png" } }
    }

    @Test
    fun removingARuleAsksForConfirmationAndRemovesIt() {
        val page = openPage()
        row(page).performLongClick()
        val confirmation = waitFor { page.childFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().firstOrNull() }
        assertEquals(1, runBlocking { dao.get() }.size)
        (confirmation.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { runBlocking { dao.get() }.takeIf { it.isEmpty() } }
        waitFor { (page.requireView() as ViewGroup).takeIf { it.childCount == 0 } }
    }
}
