/*
 * Inflates every layout known to the generated data-binding mapper, in portrait and then
 * landscape, and checks each binding's wiring by reflection. The binding must sit in its root's
 * tag, and each View field must hold the view whose resource id fits the field. Each included
 * binding must point back to its container. The static tables list the exceptions to the rule that
 * an id matches its field name: patterns, unnamed views and fields left null in landscape. A
 * second test checks how the mapper handles a root without a usable tag and a layout it does not
 * know.
 */
package app.ui.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stasis.client.android.R;
import stasis.client_android.DataBinderMapperImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    /** Fields whose view id is not the field's name: declaring class and field, then a pattern of the id. */
    private static final Map<String, String> IDS = new HashMap<>();
    /** Fields that hold an unnamed view: the root or a view tagged binding_N. */
    private static final Set<String> UNNAMED = Set.of("container", "contentLayout", "detailsContainer", "inputsContainer",
            "listView", "recoverControls", "rootView", "rowContainer");
    /** Fields left null where the landscape layout lacks the view. */
    private static final Set<String> NULL_IN_LAND = Set.of("DatasetDefinitionDetailsLandBinding.entriesRefresh",
            "DatasetDefinitionDetailsLandBinding.entriesTitle", "DatasetDefinitionDetailsLandBinding.entriesLoadingInProgress",
            "HomeLandBinding.swipeRefresh");

    /** Layouts with a landscape variant, which binds through its own class. */
    private static final Set<String> LAND = Set.of("fragment_dataset_definition_details", "fragment_dataset_entry_details",
            "fragment_device_details", "fragment_home", "fragment_login", "fragment_operation_details", "fragment_search",
            "fragment_user_details", "list_item_dataset_definition_details", "list_item_operation");

    static {
        // Each string is field=pattern; the pattern is a regular expression that must match the
        // whole id entry name, so .* covers prefixes that differ between layouts sharing a base
        // class.
        ids("BootstrapProvideCodeBaseBinding", "inputLayout=bootstrap_provide_code", "buttonsContainer=.*_buttons_container",
                "finishButton=.*_finish_button", "previousButton=.*_previous_button", "progressIndicator=.*_in_progress");
        ids("BootstrapProvideInputBinding", "inputLayout=bootstrap_provide_(server|username)", "nextButton=.*_next_button",
                "previousButton=.*_previous_button");
        ids("BootstrapSetupBaseBinding", "inputLayout=bootstrap_provide_password", "verifyInputLayout=.*_password_verify",
                "finishButton=.*_finish_button", "previousButton=.*_previous_button");
        ids("ServersBaseBinding", "recyclerView=servers_list", "emptyText=servers_list_empty",
                "progressIndicator=servers_loading_in_progress");
        ids("FormBinding", "button=definition_form_action", "scrollView=definition_form_container",
                "progressIndicator=definition_load_in_progress", "inputLayout=info");
        ids("HomeBindingBase", "infoText=dataset_entry_details_info", "titleText=dataset_entry_details_title",
                "swipeRefresh=home_refresh", "lastBackupContainer=last_backup_container");
        ids("RecyclerAndEmptyBinding", "recyclerView=operations_list", "emptyText=operations_list_empty");
        ids("RecoverBaseBinding", "definitionLayout=definition", "definitionDropdown=definition_text_input", "entryLayout=entry",
                "entryDropdown=entry_text_input", "pathQueryLayout=path_query", "pathQueryEdit=path_query_text_input",
                "recoveryOptions=recovery_options_container", "sourceTypeToggle=recovery_source_type_button",
                "entryButton=recovery_source_type_entry", "latestButton=recovery_source_type_latest",
                "untilButton=recovery_source_type_until", "runButton=run_recover");
        ids("SearchBaseBinding", "actionButton=run_search", "inputLayout=search_query", "inputText=search_query_text_input",
                "recyclerView=search_result", "emptyText=search_result_empty", "progressIndicator=search_result_in_progress");
        ids("RetentionInputBaseBinding", "retentionPolicyType=retention_policy_type", "retentionPolicyVersions=retention_policy_versions");
        ids("InputValueBaseBinding", "durationAmount=duration_amount", "durationUnit=duration_unit");
        ids("RuleBaseBinding", "ruleDirectory=rule_directory", "ruleOperation=rule_operation", "rulePattern=rule_pattern");
        ids("TwoTextViewBinding", "serverInfo=server_info", "serverLastUpdate=server_last_update");
    }

    private static void ids(String type, String... fields) {
        for (String field : fields) {
            // The split is at the first '=', so a pattern may itself contain '='; ids("X",
            // "a=b_c") maps X.a to b_c.
            IDS.put(type + "." + field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
        }
    }

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void everyLayoutInflatesToItsBindingWithEachViewInItsField() throws Exception {
        // Holds the binding class seen for each layout name in the portrait pass, against which
        // the landscape pass is compared.
        Map<String, Class<?>> portrait = new HashMap<>();
        for (String orientation : new String[] {"port", "land"}) {
            // Robolectric's '+' prefix adds the orientation to the current qualifiers, so the same
            // layout ids resolve to their port or land resources.
            RuntimeEnvironment.setQualifiers("+" + orientation);
            // The mapper's lookup is keyed by layout id, so this visits exactly the layouts that
            // have a generated binding.
            for (int i = 0; i < DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
                int layout = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
                String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater(), layout, null, false);
                assertNotNull(name, binding);
                // putIfAbsent returns null in the portrait pass and the stored portrait class in
                // the landscape pass.
                Class<?> first = portrait.putIfAbsent(name, binding.getClass());
                // In the landscape pass the class must differ exactly for layouts in LAND:
                // fragment_home must bind through another class, while a layout absent from LAND
                // keeps its portrait class.
                assertTrue(name, first == null || (first != binding.getClass()) == LAND.contains(name));
                // After binding, the root's dataBinding tag holds the binding and its plain tag,
                // which carried the layout tag such as layout-land/list_item_command_0, is
                // cleared.
                assertSame(name, binding, binding.getRoot().getTag(R.id.dataBinding));
                assertNull(name, binding.getRoot().getTag());
                // Walks up from the concrete binding to ViewDataBinding, so fields declared on
                // shared base classes are checked for every layout that uses them.
                for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers())) {
                            continue;
                        }
                        Object value = field.get(binding);
                        // Messages and NULL_IN_LAND use the concrete class name, whereas the IDS
                        // lookup below uses the declaring class.
                        String where = binding.getClass().getSimpleName() + "." + field.getName();
                        if (ViewDataBinding.class.isAssignableFrom(field.getType())) {
                            // An included layout's binding must name this binding as its
                            // container.
                            assertSame(where, binding, ((ViewDataBinding) value).mContainingBinding);
                            continue;
                        }
                        if (!View.class.isAssignableFrom(field.getType())) {
                            continue;
                        }
                        View view = (View) value;
                        if (view == null) {
                            // A missing view is allowed only in the landscape pass and only for
                            // listed concrete fields, such as HomeLandBinding.swipeRefresh.
                            assertTrue(where, orientation.equals("land") && NULL_IN_LAND.contains(where));
                            continue;
                        }
                        // NO_ID becomes null, meaning the view had no id in the layout.
                        String id = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
                        String pattern = IDS.get(type.getSimpleName() + "." + field.getName());
                        // Unnamed views need their field in UNNAMED; fields listed in IDS need
                        // their pattern. Every other field needs the camel-cased id to end with
                        // the camel-cased field name, so the id operation_details fits the field
                        // details.
                        assertTrue(where + " holds " + id, id == null ? UNNAMED.contains(field.getName())
                                : pattern != null ? id.matches(pattern) : camel(id).endsWith(camel(field.getName())));
                    }
                }
                // Fresh bindings have pending bindings; executing them runs each layout's binding
                // expressions once and must leave none pending.
                assertTrue(name, binding.hasPendingBindings());
                binding.executePendingBindings();
                assertFalse(name, binding.hasPendingBindings());
            }
        }
    }

    /** An id or field name in upper camel case: dataset_info and datasetInfo give DatasetInfo. */
    private static String camel(String name) {
        StringBuilder camel = new StringBuilder();
        for (String part : name.split("_")) {
            // Field names carry no underscore and stay one part, only gaining a capital: emptyText
            // gives EmptyText.
            camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return camel.toString();
    }

    @Test
    public void mapperRejectsAnUntaggedRootAndIgnoresUnknownLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LinearLayout untagged = new LinearLayout(RuntimeEnvironment.getApplication());
        // A root with no tag cannot be matched to a binding, so the mapper throws.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(untagged, R.layout.list_item_command));
        untagged.setTag("layout-land/list_item_command_0");
        // list_item_command is not in LAND, and a tag naming a landscape variant of it is refused
        // with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(untagged, R.layout.list_item_command));
        // A layout outside the mapper's lookup gives null rather than an error, whatever the
        // root's tag; DataBindingUtil.inflate then returns null as well.
        assertNull(mapper.getDataBinder(untagged, R.layout.abc_list_menu_item_layout));
        assertNull(DataBindingUtil.inflate(inflater(), R.layout.abc_list_menu_item_layout, null, false));
    }
}
