/*
 * Drives the rules screen through MainActivity against a ConfiguredServer holding two dataset
 * definitions. It checks that adding, editing and removing a rule of photos updates both the
 * page's rows and the rule database. Each test opens the page from the definition's details and
 * then uses the add button, a row click or a row long click. The helpers poll with idleUntil
 * because fragments, dialogs and database writes settle asynchronously. The database singleton is
 * closed and cleared after each test.
 */
package app.rules

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import app.dialogs.ConfirmationDialogFragment
import com.google.android.material.tabs.TabLayout
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stasis.client.android.R
import stasis.client_android.activities.MainActivity
import stasis.client_android.persistence.rules.RuleEntityDatabase
import storage.RuleEntity
import testing.ConfiguredServer
import testing.ConfiguredServer.Companion.idleUntil
import testing.openDefinition
import testing.screen

@RunWith(RobolectricTestRunner::class)
class RulesScreenTest {
    private lateinit var server: ConfiguredServer
    private lateinit var definition: UUID

    @Before
    fun start() {
        // Two definitions make the screen show two tabs; only the id of photos is kept, because
        // the rule form must display it.
        server = ConfiguredServer()
        server.definition("docs")
        definition = server.definition("photos")
    }

    @After
    fun stop() {
        server.stop()
        // Closing and nulling the singleton keeps the next test from reusing this test's database
        // instance.
        RuleEntityDatabase.instance?.close()
        RuleEntityDatabase.instance = null
    }

    /**
     * Reads the stored rules straight from the DAO, independently of what the page shows.
     */
    private fun rules(page: DefinitionRulesFragment): List<RuleEntity> = runBlocking {
        RuleEntityDatabase.getInstance(page.requireContext()).ruleDao().get()
    }

    /** The rows of the page's rules (the page ends with its add button). */
    private fun rows(page: DefinitionRulesFragment): List<View> =
        (page.requireView() as ViewGroup).let { list -> (0 until list.childCount - 1).map(list::getChildAt) }

    /** Opens the rules of "photos" from its details: its page, shown once its rules are loaded. */
    private fun openPage(): DefinitionRulesFragment {
        val details = openDefinition("photos")
        val activity = details.requireActivity() as MainActivity
        // Navigation to the rules screen happens asynchronously, so the screen is polled until it
        // switches.
        details.requireView().findViewById<View>(R.id.dataset_definition_rules).performClick()
        idleUntil { activity.screen is RulesFragment }
        val rules = activity.screen
        val pager = rules.requireView().findViewById<ViewPager2>(R.id.rules_pager)
        // FragmentStateAdapter tags its page fragments f followed by the item id, which by default
        // equals the position, so the current item finds the shown page.
        val page = { rules.childFragmentManager.findFragmentByTag("f${pager.currentItem}") as DefinitionRulesFragment? }
        // Waiting on the add button, not just the fragment, makes sure the page's view has been
        // built.
        idleUntil { page()?.view?.findViewById<View>(R.id.rule_add_button) != null }
        val tabs = rules.requireView().findViewById<TabLayout>(R.id.rules_tabs)
        // The tab titles are sorted before the comparison, because only their presence is checked
        // here.
        assertEquals(listOf("docs", "photos"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.sorted())
        // The selected tab must be photos, the definition whose details opened the screen.
        assertEquals("photos", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
        return page()!!
    }

    /** Adds a rule through the page's add button and the rule form; its row. */
    private fun add(page: DefinitionRulesFragment): View {
        page.requireView().findViewById<View>(R.id.rule_add_button).performClick()
        save(page, "/sdcard/DCIM", "*.jpg")
        // Polls the rendered rows, not the database, so the returned view is the row the page
        // actually shows.
        idleUntil { rows(page).size == 1 }
        return rows(page).single()
    }

    /** Fills the rule form that the page shows and saves it. */
    private fun save(page: DefinitionRulesFragment, directory: String?, pattern: String) {
        // The form is a child dialog fragment of the page, and its view exists only after the
        // fragment transaction runs.
        idleUntil { page.childFragmentManager.fragments.filterIsInstance<RuleFormDialogFragment>().firstOrNull()?.view != null }
        val form = page.childFragmentManager.fragments.filterIsInstance<RuleFormDialogFragment>().first().requireView()
        // The form comes prefilled with the page's definition id, which ties the new rule to
        // photos.
        assertEquals(definition.toString(), form.findViewById<TextView>(R.id.rule_details_definition_text_input).text.toString())
        // A null directory leaves the field as it is, which lets the edit test keep the existing
        // directory.
        directory?.let { form.findViewById<EditText>(R.id.rule_details_directory_text_input).setText(it) }
        form.findViewById<EditText>(R.id.rule_details_pattern_text_input).setText(pattern)
        // Every rule saved through this helper is an exclude rule.
        form.findViewById<View>(R.id.rule_details_operation_exclude).performClick()
        form.findViewById<View>(R.id.rule_action_button).performClick()
    }

    @Test
    fun aRuleIsAddedToADefinitionThatHadNone() {
        val page = openPage()
        // No rows at first: the add button is the page's only child.
        assertEquals(emptyList<View>(), rows(page))
        val row = add(page)
        assertEquals("/sdcard/DCIM", row.findViewById<TextView>(R.id.rule_directory).text.toString())
        assertEquals("*.jpg", row.findViewById<TextView>(R.id.rule_pattern).text.toString())
        // The id is 1 and the operation is stored as the string exclude.
        assertEquals(listOf(RuleEntity(1, "exclude", "/sdcard/DCIM", "*.jpg", definition)), rules(page))
    }

    @Test
    fun theRuleFormOpensFromTheListAndSavesTheRule() {
        val page = openPage()
        // Clicking the row reopens the form for that rule, prefilled with its pattern.
        add(page).performClick()
        idleUntil { page.childFragmentManager.fragments.filterIsInstance<RuleFormDialogFragment>().firstOrNull()?.view != null }
        val form = page.childFragmentManager.fragments.filterIsInstance<RuleFormDialogFragment>().first().requireView()
        assertEquals("*.jpg", form.findViewById<EditText>(R.id.rule_details_pattern_text_input).text.toString())
        // Only the pattern changes; the directory must survive the edit.
        save(page, null, "*.png")
        // The database and the row are polled separately, because each one updates asynchronously.
        idleUntil { rules(page).singleOrNull()?.pattern == "*.png" }
        assertEquals("/sdcard/DCIM", rules(page).single().directory)
        idleUntil { rows(page).singleOrNull()?.findViewById<TextView>(R.id.rule_pattern)?.text?.toString() == "*.png" }
    }

    @Test
    fun removingARuleAsksForConfirmationAndRemovesIt() {
        val page = openPage()
        // A long click asks for confirmation first; the rule still exists until the positive
        // button is pressed.
        add(page).performLongClick()
        idleUntil { page.childFragmentManager.fragments.any { it is ConfirmationDialogFragment } }
        val confirmation = page.childFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().single()
        assertEquals(1, rules(page).size)
        (confirmation.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the stored rule and its row must be gone.
        idleUntil { rules(page).isEmpty() && rows(page).isEmpty() }
    }
}
