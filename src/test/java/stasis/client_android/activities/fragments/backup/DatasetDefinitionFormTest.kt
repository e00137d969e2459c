/*
 * Drives the dataset definition form through its real views under Robolectric, then reads the
 * outcome back from the backup screen's list and the rules screen's tabs. add opens the form from
 * the backup screen, fills the info field and both retention inputs through fill, and taps the
 * form's button. rows renders each list row as one string for comparison. Each test gets its own
 * activity and server from the field initializers, and stop releases both shared resources
 * afterwards.
 */
package stasis.client_android.activities.fragments.backup

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FormBinding
import app.ui.binding.RetentionInputBaseBinding
import com.google.android.material.tabs.TabLayout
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
import testing.ConfiguredServer
import testing.ConfiguredServer.Companion.idleUntil
import testing.open
import testing.screen

@RunWith(RobolectricTestRunner::class)
class DatasetDefinitionFormTest {
    private val server = ConfiguredServer()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun stop() {
        server.stop()
        // The rule database lives in a shared instance that outlives the activity, so it is closed
        // and cleared to keep one test's rules out of the next.
        RuleEntityDatabase.instance?.close()
        RuleEntityDatabase.instance = null
    }

    /** The definitions screen's rows: info, existing and removed versions. */
    private fun rows(): List<String> =
        activity.screen.requireView().findViewById<RecyclerView>(R.id.dataset_definitions_list).children.map { row ->
            listOf(R.id.dataset_definition_summary_info, R.id.dataset_definition_summary_existing_versions, R.id.dataset_definition_summary_removed_versions)
                .joinToString(" / ") { row.findViewById<TextView>(it).text }
        }.toList()

    /** Policy, versions, amount and unit. */
    private fun fill(input: RetentionInputBaseBinding, vararg texts: String) =
        listOf(input.retentionPolicyType, input.retentionPolicyVersions, input.duration.durationAmount, input.duration.durationUnit)
            .zip(texts).forEach { (field, text) -> field.editText!!.setText(text) }

    /** Opens the form from the definitions screen's add button, fills it and taps its action: the form. */
    private fun add(info: String, existing: List<String>, removed: List<String>): FormBinding {
        // The add button sits on the backup screen, so each call navigates there first, which also
        // lets a second call start from the list after the first save.
        activity.open<BackupFragment>(R.id.backupFragment).requireView().findViewById<View>(R.id.dataset_definition_add_button).performClick()
        idleUntil { activity.screen is DatasetDefinitionFormFragment }
        val form = DataBindingUtil.getBinding<FormBinding>(activity.screen.requireView())!!
        form.inputLayout.editText!!.setText(info)
        // Each list gives policy, versions, amount and unit in that order, and zip pairs them with
        // the four fields, so a shorter list leaves later fields untouched.
        fill(form.existingVersionsRetention, *existing.toTypedArray())
        fill(form.removedVersionsRetention!!, *removed.toTypedArray())
        // The form is returned even when validation rejects the input, so callers can read its
        // errors.
        form.button.performClick()
        return form
    }

    @Test
    fun twoDefinitionsAreAddedThroughTheFormAndListedWithTheirRetention() {
        // Policies without a count, such as all or latest only, get an empty versions field.
        add("docs", listOf("at most N", "3", "7", "Days"), listOf("all", "", "2", "Weeks"))
        idleUntil { activity.screen is BackupFragment && rows().size == 1 }
        add("photos", listOf("latest only", "", "1", "Days"), listOf("at most N", "2", "1", "Years"))
        idleUntil { activity.screen is BackupFragment && rows().size == 2 }
        // Compared as sets because list order is not asserted; units are shown in days, so 2 weeks
        // reads as 14 days and 1 year as 365 days.
        assertEquals(
            setOf(
                "docs / Existing versions: at most 3, for 7 days / Removed versions: all, for 14 days",
                "photos / Existing versions: latest only, for 1 days / Removed versions: at most 2, for 365 days",
            ),
            rows().toSet(),
        )
        // The rules screen shows one tab per definition, titled by its info, in the order the
        // definitions were added.
        shadowOf(activity).clickMenuItem(R.id.rulesFragment)
        val tabs = { activity.screen.view?.findViewById<TabLayout>(R.id.rules_tabs)?.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } } }
        idleUntil { tabs() == listOf("docs", "photos") }
    }

    @Test
    fun anEmptyInfoOrANonPositiveAmountShowsItsErrorAndAddsNothing() {
        val form = add("", listOf("all", "", "1", "Days"), listOf("all", "", "1", "Days"))
        assertEquals(View.VISIBLE, form.scrollView.visibility)
        assertEquals("Invalid value", form.inputLayout.error)
        form.inputLayout.editText!!.setText("docs")
        // Once the info is filled in, setting the removed versions' amount to 0 moves the error
        // from the info field to that amount, since zero is rejected.
        form.removedVersionsRetention!!.duration.durationAmount.editText!!.setText("0")
        form.button.performClick()
        assertEquals(View.VISIBLE, form.scrollView.visibility)
        assertEquals(listOf(null, "Invalid value"), listOf(form.inputLayout.error, form.removedVersionsRetention!!.duration.durationAmount.error))
        val list = activity.open<BackupFragment>(R.id.backupFragment).requireView()
        // The empty-list view appearing confirms that neither rejected submission created a
        // definition.
        idleUntil { list.findViewById<View>(R.id.dataset_definitions_list_empty).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), rows())
    }
}
