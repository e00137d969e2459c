/*
 * Turns an inflated layout's root view into its generated binding object. getDataBinder looks the
 * layout resource id up in INTERNAL_LAYOUT_ID_LOOKUP and switches on the small local id it gets
 * back. It then compares the root view's tag with the expected "layout/..._0" or
 * "layout-land/..._0" strings to choose the portrait or landscape binding class. Simple layouts
 * are built by a one-argument binding constructor. The others are put together here: child views
 * are mapped into an array, passed to the constructor, their tags are cleared, included rows are
 * linked back, the binding is stored on the root, and invalidateAll is called.
 */
package stasis.client_android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.AboutBinding;
import app.ui.binding.AnalyticsBinding;
import app.ui.binding.AnalyticsEventInfoBinding;
import app.ui.binding.AnalyticsFailureInfoBinding;
import app.ui.binding.BootstrapIntroBinding;
import app.ui.binding.BootstrapProvideCodeBinding;
import bindings.BootstrapProvidePasswordBinding;
import bindings.BootstrapProvideSecretBinding;
import app.ui.binding.BootstrapProvideServerBinding;
import app.ui.binding.BootstrapProvideUsernameBinding;
import app.ui.binding.CacheInfoBinding;
import app.ui.binding.CacheRefreshTargetBinding;
import app.ui.binding.CommandInfoBinding;
import app.ui.binding.DatasetDefinitionFormBinding;
import app.ui.binding.DatasetDefinitionDetailsBinding;
import app.ui.binding.DatasetDefinitionSummaryLandBinding;
import app.ui.binding.DatasetDefinitionSummaryBinding;
import app.ui.binding.DatasetDefinitionDetailsLandBinding;
import app.ui.binding.DatasetDefinitionsBinding;
import bindings.DatasetEntryDetailsBinding;
import bindings.DatasetEntryDetailsLandBinding;
import app.ui.binding.DatasetMetadataEntryBinding;
import app.ui.binding.DefinitionRulesBinding;
import app.ui.binding.DetailsRowBinding;
import app.ui.binding.DeviceDetailsBinding;
import app.ui.binding.DeviceInfoBinding;
import bindings.EntryActionItemBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.HomeLandBinding;
import bindings.InputDurationBinding;
import app.ui.binding.InputValueBaseBinding;
import bindings.LayoutLimitsRowBinding;
import app.ui.binding.LimitsRowBinding;
import bindings.LoginBinding;
import bindings.LoginLandBinding;
import bindings.MetadataEntryDetailsRowBinding;
import app.ui.binding.OperationDetailsLandBinding;
import app.ui.binding.OperationDetailsBinding;
import bindings.OperationFailureItemBinding;
import bindings.OperationItemBinding;
import bindings.OperationItemLandBinding;
import app.ui.binding.StageItemBinding;
import app.ui.binding.OperationsListBinding;
import app.ui.binding.PermissionDetailsBinding;
import app.ui.binding.RecoverBinding;
import app.ui.binding.RetentionPolicyBinding;
import app.ui.binding.RuleItemBinding;
import bindings.RuleSuggestionItemBinding;
import app.ui.binding.RulesBinding;
import bindings.ScheduleItemBinding;
import app.ui.binding.SchedulesBinding;
import app.ui.binding.SearchBinding;
import bindings.SearchLandBinding;
import bindings.SearchResultItemBinding;
import app.ui.binding.ServerInfoBinding;
import app.ui.binding.ServersBinding;
import app.ui.binding.SimpleViewBinding;
import bindings.StatusBinding;
import app.ui.binding.StatusEntryBinding;
import bindings.UserDetailsBinding;
import bindings.UserDetailsLandBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.form.UntilTimestampBinding;

import stasis.client.android.R;
import stasis.client_android.activities.views.ExpandingListView;

import util.Messages;

/**
 * Keeps no instance state: the only shared data is the static lookup table, which is filled once
 * when the class loads and only read afterwards. Both getDataBinder overloads and
 * collectDependencies can therefore be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local ids run from 1 to 48 in steps of one and are used only as switch labels in
     * getDataBinder. None of them is 0, because 0 is what the table lookup returns for an unknown
     * layout. Adding a layout needs three matching edits: a new constant, a put in the static
     * block and a case in the switch.
     */
    private static final int LAYOUT_DIALOGANALYTICS = 1;

    private static final int LAYOUT_FRAGMENTABOUT = 2;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPINTRO = 3;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDECODE = 4;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDEPASSWORD = 5;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDESECRET = 6;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDESERVER = 7;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDEUSERNAME = 8;

    /**
     * fragment_connections is bound by ServersBinding, so for this layout the binding class name
     * does not follow the layout name.
     */
    private static final int LAYOUT_FRAGMENTCONNECTIONS = 9;

    private static final int LAYOUT_FRAGMENTDATASETDEFINITIONDETAILS = 10;

    private static final int LAYOUT_FRAGMENTDATASETDEFINITIONFORM = 11;

    /**
     * fragment_dataset_definition_list is bound by DatasetDefinitionsBinding, another case where
     * the layout name and the class name differ.
     */
    private static final int LAYOUT_FRAGMENTDATASETDEFINITIONLIST = 12;

    private static final int LAYOUT_FRAGMENTDATASETENTRYDETAILS = 13;

    private static final int LAYOUT_FRAGMENTDEFINITIONRULES = 14;

    /**
     * This layout has two accepted tags that lead to two unrelated class names,
     * DeviceDetailsBinding and DeviceInfoBinding, depending on the resource folder.
     */
    private static final int LAYOUT_FRAGMENTDEVICEDETAILS = 15;

    private static final int LAYOUT_FRAGMENTHOME = 16;

    private static final int LAYOUT_FRAGMENTLOGIN = 17;

    private static final int LAYOUT_FRAGMENTOPERATIONDETAILS = 18;

    private static final int LAYOUT_FRAGMENTOPERATIONS = 19;

    private static final int LAYOUT_FRAGMENTRECOVER = 20;

    private static final int LAYOUT_FRAGMENTRULES = 21;

    private static final int LAYOUT_FRAGMENTSCHEDULES = 22;

    private static final int LAYOUT_FRAGMENTSEARCH = 23;

    private static final int LAYOUT_FRAGMENTSTATUS = 24;

    private static final int LAYOUT_FRAGMENTUSERDETAILS = 25;

    /**
     * fragment_welcome is bound by SimpleViewBinding, which is built here rather than through a
     * one-argument constructor.
     */
    private static final int LAYOUT_FRAGMENTWELCOME = 26;

    /**
     * input_dataset_definition_retention is bound by RetentionPolicyBinding, which holds an
     * included value input binding.
     */
    private static final int LAYOUT_INPUTDATASETDEFINITIONRETENTION = 27;

    private static final int LAYOUT_INPUTDURATION = 28;

    private static final int LAYOUT_LAYOUTDATASETMETADATAENTRYDETAILSROW = 29;

    private static final int LAYOUT_LAYOUTLIMITSROW = 30;

    private static final int LAYOUT_LISTITEMANALYTICSEVENT = 31;

    private static final int LAYOUT_LISTITEMANALYTICSFAILURE = 32;

    private static final int LAYOUT_LISTITEMCACHEREFRESHTARGETSTATS = 33;

    private static final int LAYOUT_LISTITEMCACHESTATS = 34;

    private static final int LAYOUT_LISTITEMCOMMAND = 35;

    private static final int LAYOUT_LISTITEMDATASETDEFINITIONDETAILS = 36;

    private static final int LAYOUT_LISTITEMDATASETMETADATAENTRY = 37;

    private static final int LAYOUT_LISTITEMENTRYACTION = 38;

    private static final int LAYOUT_LISTITEMOPERATION = 39;

    private static final int LAYOUT_LISTITEMOPERATIONFAILURE = 40;

    private static final int LAYOUT_LISTITEMOPERATIONSTAGE = 41;

    private static final int LAYOUT_LISTITEMPERMISSION = 42;

    private static final int LAYOUT_LISTITEMRULE = 43;

    private static final int LAYOUT_LISTITEMRULESUGGESTION = 44;

    private static final int LAYOUT_LISTITEMSCHEDULE = 45;

    private static final int LAYOUT_LISTITEMSEARCHRESULT = 46;

    private static final int LAYOUT_LISTITEMSERVERCONNECTION = 47;

    /**
     * The last local id is 48, which equals both the number of puts below and the initial capacity
     * given to the lookup table.
     */
    private static final int LAYOUT_LISTITEMSTATUSENTRY = 48;

    // Maps layout resource ids to the local ids used by the switch below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

    static {
        // Each put maps a generated R.layout id to the local constant of the same name. If two
        // puts shared a key, SparseIntArray would keep only the value of the later put. With
        // exactly 48 entries, the table stays within the capacity it was created with.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_analytics, LAYOUT_DIALOGANALYTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bootstrap_intro, LAYOUT_FRAGMENTBOOTSTRAPINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bootstrap_provide_code, LAYOUT_FRAGMENTBOOTSTRAPPROVIDECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bootstrap_provide_password, LAYOUT_FRAGMENTBOOTSTRAPPROVIDEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bootstrap_provide_secret, LAYOUT_FRAGMENTBOOTSTRAPPROVIDESECRET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bootstrap_provide_server, LAYOUT_FRAGMENTBOOTSTRAPPROVIDESERVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bootstrap_provide_username, LAYOUT_FRAGMENTBOOTSTRAPPROVIDEUSERNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connections, LAYOUT_FRAGMENTCONNECTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dataset_definition_details, LAYOUT_FRAGMENTDATASETDEFINITIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dataset_definition_form, LAYOUT_FRAGMENTDATASETDEFINITIONFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dataset_definition_list, LAYOUT_FRAGMENTDATASETDEFINITIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dataset_entry_details, LAYOUT_FRAGMENTDATASETENTRYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_definition_rules, LAYOUT_FRAGMENTDEFINITIONRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_details, LAYOUT_FRAGMENTDEVICEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_details, LAYOUT_FRAGMENTOPERATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operations, LAYOUT_FRAGMENTOPERATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recover, LAYOUT_FRAGMENTRECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rules, LAYOUT_FRAGMENTRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedules, LAYOUT_FRAGMENTSCHEDULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status, LAYOUT_FRAGMENTSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_details, LAYOUT_FRAGMENTUSERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_dataset_definition_retention, LAYOUT_INPUTDATASETDEFINITIONRETENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_duration, LAYOUT_INPUTDURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dataset_metadata_entry_details_row, LAYOUT_LAYOUTDATASETMETADATAENTRYDETAILSROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_limits_row, LAYOUT_LAYOUTLIMITSROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_analytics_event, LAYOUT_LISTITEMANALYTICSEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_analytics_failure, LAYOUT_LISTITEMANALYTICSFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cache_refresh_target_stats, LAYOUT_LISTITEMCACHEREFRESHTARGETSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cache_stats, LAYOUT_LISTITEMCACHESTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_command, LAYOUT_LISTITEMCOMMAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dataset_definition_details, LAYOUT_LISTITEMDATASETDEFINITIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dataset_metadata_entry, LAYOUT_LISTITEMDATASETMETADATAENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_entry_action, LAYOUT_LISTITEMENTRYACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_operation, LAYOUT_LISTITEMOPERATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_operation_failure, LAYOUT_LISTITEMOPERATIONFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_operation_stage, LAYOUT_LISTITEMOPERATIONSTAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_permission, LAYOUT_LISTITEMPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rule, LAYOUT_LISTITEMRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rule_suggestion, LAYOUT_LISTITEMRULESUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_schedule, LAYOUT_LISTITEMSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_result, LAYOUT_LISTITEMSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_server_connection, LAYOUT_LISTITEMSERVERCONNECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_status_entry, LAYOUT_LISTITEMSTATUSENTRY);
    }

    /**
     * Builds a new one-element list on every call. It holds the data binding library's base
     * adapters mapper, so the library also has that mapper available next to this one. The
     * capacity of 1 matches the single add.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Three outcomes are possible. An id that is not in the table returns null. A known id whose
     * root has no tag throws RuntimeException. A known id whose tag matches none of that layout's
     * strings throws IllegalArgumentException. For example, R.layout.fragment_home leads to local
     * id 16, and a tag of "layout-land/fragment_home_0" returns a HomeLandBinding.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, and all real local ids are 1
        // to 48. So the greater-than-zero test is the only check that decides whether the layout
        // belongs to this mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout id is known, so views of unknown layouts never
            // need one. A known layout with a null tag fails here, before any case is chosen. This
            // reads the plain tag slot, which is separate from the R.id.dataBinding keyed slot
            // some branches write later.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only exact string matches. equals is called on the literal, so a
            // tag that is not a String, or a String with a different folder or suffix, never
            // matches and ends at that case's throw.
            switch(localizedLayoutId) {
                // In this case the whole binding comes from the one-argument constructor. This
                // method does nothing else to the view, unlike the multi-step branches further
                // down.
                case  LAYOUT_DIALOGANALYTICS: {
                    if ("layout/dialog_analytics_0".equals(tag)) {
                        return new AnalyticsBinding(view);
                    }
                    // Messages.concat joins the received tag with a text naming the layout, so the
                    // exception shows which layout failed and what tag it actually had.
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for dialog_analytics is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new AboutBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_about is invalid. Received: "));
                }
                // The bootstrap layouts in this run of cases each accept one portrait tag and hand
                // the view straight to their binding constructor.
                case  LAYOUT_FRAGMENTBOOTSTRAPINTRO: {
                    if ("layout/fragment_bootstrap_intro_0".equals(tag)) {
                        return new BootstrapIntroBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_bootstrap_intro is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDECODE: {
                    if ("layout/fragment_bootstrap_provide_code_0".equals(tag)) {
                        return new BootstrapProvideCodeBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_bootstrap_provide_code is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDEPASSWORD: {
                    if ("layout/fragment_bootstrap_provide_password_0".equals(tag)) {
                        return new BootstrapProvidePasswordBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_bootstrap_provide_password is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDESECRET: {
                    if ("layout/fragment_bootstrap_provide_secret_0".equals(tag)) {
                        return new BootstrapProvideSecretBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_bootstrap_provide_secret is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDESERVER: {
                    if ("layout/fragment_bootstrap_provide_server_0".equals(tag)) {
                        return new BootstrapProvideServerBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_bootstrap_provide_server is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDEUSERNAME: {
                    if ("layout/fragment_bootstrap_provide_username_0".equals(tag)) {
                        return new BootstrapProvideUsernameBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_bootstrap_provide_username is invalid. Received: "));
                }
                // The tag string still names fragment_connections even though the class built is
                // ServersBinding. Renaming either side alone would not change which case runs,
                // because the switch keys on the resource id.
                case  LAYOUT_FRAGMENTCONNECTIONS: {
                    if ("layout/fragment_connections_0".equals(tag)) {
                        return new ServersBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_connections is invalid. Received: "));
                }
                // Two tags are accepted here, one for the default layout folder and one for the
                // landscape folder. Each builds a different binding class, so callers get a
                // different concrete type depending on which resource variant was inflated.
                case  LAYOUT_FRAGMENTDATASETDEFINITIONDETAILS: {
                    if ("layout/fragment_dataset_definition_details_0".equals(tag)) {
                        return new DatasetDefinitionDetailsBinding(view);
                    }
                    if ("layout-land/fragment_dataset_definition_details_0".equals(tag)) {
                        return new DatasetDefinitionDetailsLandBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_dataset_definition_details is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTDATASETDEFINITIONFORM: {
                    if ("layout/fragment_dataset_definition_form_0".equals(tag)) {
                        return new DatasetDefinitionFormBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_dataset_definition_form is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTDATASETDEFINITIONLIST: {
                    if ("layout/fragment_dataset_definition_list_0".equals(tag)) {
                        return new DatasetDefinitionsBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_dataset_definition_list is invalid. Received: "));
                }
                // The portrait variant maps 13 slots, indices 0 to 12. The landscape variant below
                // maps 14 because it has a Guideline at index 3, which moves every later index up
                // by one. For example, the TextInputLayout at portrait index 9 is at landscape
                // index 10.
                case  LAYOUT_FRAGMENTDATASETENTRYDETAILS: {
                    if ("layout/fragment_dataset_entry_details_0".equals(tag)) {
                        // The count must be at least one more than the highest index read. With
                        // 13, index 12 is the last valid slot, and reading bindings[13] would
                        // throw ArrayIndexOutOfBoundsException.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, DatasetEntryDetailsBinding.sViewsWithIds);
                        // Each cast must match the view class at that index in the inflated
                        // layout. A mismatch throws ClassCastException before any binding object
                        // exists, so nothing is left half-tagged.
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        RecyclerView recyclerView11 = (RecyclerView) bindings[11];
                        TextView textView12 = (TextView) bindings[12];
                        TextView textView1 = (TextView) bindings[1];
                        LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                        TextInputLayout inputLayout9 = (TextInputLayout) bindings[9];
                        TextInputEditText editText10 = (TextInputEditText) bindings[10];
                        View boundView5 = (View) bindings[5];
                        SwitchMaterial switch7 = (SwitchMaterial) bindings[7];
                        SwitchMaterial switch8 = (SwitchMaterial) bindings[8];
                        TextView textView4 = (TextView) bindings[4];
                        SwitchMaterial switch6 = (SwitchMaterial) bindings[6];
                        // The arguments follow the constructor's parameter order, not index order:
                        // index 2 comes before 11, 12 and then 1. Two TextViews swapped here would
                        // still compile and would quietly bind each view to the other's field.
                        DatasetEntryDetailsBinding binding = new DatasetEntryDetailsBinding(null, view, linearLayout0, textView2,
                                recyclerView11, textView12, textView1, linearLayout3, inputLayout9, boundView5, switch7, switch8,
                                textView4, switch6);
                        // -1L has all 64 bits of the long set, so the dirty mask starts fully set
                        // before the first invalidation is requested.
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        // In every branch, setRootTag runs after all fields are assigned and tags cleared,
                        // and invalidateAll runs last. Moving either call earlier runs it against a
                        // half-built binding.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/fragment_dataset_entry_details_0".equals(tag)) {
                        // The same steps as the portrait branch, with each view taken from its
                        // shifted index: the RecyclerView comes from 12 instead of 11, and the
                        // trailing TextView from 13 instead of 12.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, DatasetEntryDetailsLandBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        RecyclerView recyclerView12 = (RecyclerView) bindings[12];
                        TextView textView13 = (TextView) bindings[13];
                        TextView textView1 = (TextView) bindings[1];
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        TextInputLayout inputLayout10 = (TextInputLayout) bindings[10];
                        TextInputEditText editText11 = (TextInputEditText) bindings[11];
                        View boundView6 = (View) bindings[6];
                        SwitchMaterial switch8 = (SwitchMaterial) bindings[8];
                        SwitchMaterial switch9 = (SwitchMaterial) bindings[9];
                        TextView textView5 = (TextView) bindings[5];
                        SwitchMaterial switch7 = (SwitchMaterial) bindings[7];
                        Guideline guideline3 = (Guideline) bindings[3];
                        // The landscape constructor takes the same argument list as the portrait
                        // one. Only the indices feeding it differ.
                        DatasetEntryDetailsLandBinding binding = new DatasetEntryDetailsLandBinding(null, view, linearLayout0,
                                textView2, recyclerView12, textView13, textView1, linearLayout4, inputLayout10, boundView6, switch8,
                                switch9, textView5, switch7);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_dataset_entry_details is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTDEFINITIONRULES: {
                    if ("layout/fragment_definition_rules_0".equals(tag)) {
                        return new DefinitionRulesBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_definition_rules is invalid. Received: "));
                }
                // Here the landscape tag is tested first and gives DeviceDetailsBinding, and the
                // default tag gives DeviceInfoBinding. The test order has no effect on the result
                // because the two strings cannot both match.
                case  LAYOUT_FRAGMENTDEVICEDETAILS: {
                    if ("layout-land/fragment_device_details_0".equals(tag)) {
                        return new DeviceDetailsBinding(view);
                    }
                    if ("layout/fragment_device_details_0".equals(tag)) {
                        return new DeviceInfoBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_device_details is invalid. Received: "));
                }
                // As with device details, the landscape check comes first. Each tag maps to
                // exactly one class, HomeLandBinding or HomeBinding.
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout-land/fragment_home_0".equals(tag)) {
                        return new HomeLandBinding(view);
                    }
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_home is invalid. Received: "));
                }
                // Portrait is tested first here, the reverse of the two cases above. The outcome
                // is still decided only by which string matches.
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBinding(view);
                    }
                    if ("layout-land/fragment_login_0".equals(tag)) {
                        return new LoginLandBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_login is invalid. Received: "));
                }
                // Both variants of this layout map 13 slots at the same indices with the same view
                // classes. The binding class chosen by the tag is the only difference between the
                // two branches.
                case  LAYOUT_FRAGMENTOPERATIONDETAILS: {
                    if ("layout/fragment_operation_details_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, OperationDetailsBinding.sViewsWithIds);
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                        // Indices 9 and 11 hold ExpandingListView instances from this app's views
                        // package, so the layout must place that class, not a plain ListView, at
                        // those positions.
                        ExpandingListView listView9 = (ExpandingListView) bindings[9];
                        TextView textView1 = (TextView) bindings[1];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView12 = (TextView) bindings[12];
                        LinearLayout linearLayout10 = (LinearLayout) bindings[10];
                        ExpandingListView listView11 = (ExpandingListView) bindings[11];
                        TextView textView2 = (TextView) bindings[2];
                        // The constructor takes index 4 before index 3 and the root LinearLayout
                        // at index 0 as its third argument. Keep this order if indices are
                        // renumbered.
                        OperationDetailsBinding binding = new OperationDetailsBinding(null, view, textView4, textView3,
                                linearLayout0, linearLayout8, listView9, textView1, linearLayout5, textView6, textView7, textView12,
                                linearLayout10, listView11, textView2);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // A copy of the portrait steps with OperationDetailsLandBinding. A change to
                    // one branch's index layout has to be made in the other as well.
                    if ("layout-land/fragment_operation_details_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, OperationDetailsLandBinding.sViewsWithIds);
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                        ExpandingListView listView9 = (ExpandingListView) bindings[9];
                        TextView textView1 = (TextView) bindings[1];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView12 = (TextView) bindings[12];
                        LinearLayout linearLayout10 = (LinearLayout) bindings[10];
                        ExpandingListView listView11 = (ExpandingListView) bindings[11];
                        TextView textView2 = (TextView) bindings[2];
                        OperationDetailsLandBinding binding = new OperationDetailsLandBinding(null, view, textView4, textView3,
                                linearLayout0, linearLayout8, listView9, textView1, linearLayout5, textView6, textView7, textView12,
                                linearLayout10, listView11, textView2);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_operation_details is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTOPERATIONS: {
                    if ("layout/fragment_operations_0".equals(tag)) {
                        return new OperationsListBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_operations is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTRECOVER: {
                    if ("layout/fragment_recover_0".equals(tag)) {
                        return new RecoverBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_recover is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTRULES: {
                    if ("layout/fragment_rules_0".equals(tag)) {
                        return new RulesBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_rules is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTSCHEDULES: {
                    if ("layout/fragment_schedules_0".equals(tag)) {
                        return new SchedulesBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_schedules is invalid. Received: "));
                }
                // Both search variants map 9 slots with the same indices. Index 2 is the root of
                // an included layout, which is turned into an UntilTimestampBinding through its
                // static bind method rather than cast.
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout-land/fragment_search_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, SearchLandBinding.sViewsWithIds);
                        Button button5 = (Button) bindings[5];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        TextInputLayout inputLayout3 = (TextInputLayout) bindings[3];
                        TextInputEditText editText4 = (TextInputEditText) bindings[4];
                        RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                        TextView textView8 = (TextView) bindings[8];
                        CircularProgressIndicator indicator6 = (CircularProgressIndicator) bindings[6];
                        Object includedView = bindings[2];
                        // If mapping left slot 2 empty, the included binding is null and is passed
                        // to the constructor as null. bind is called only when a view is present.
                        UntilTimestampBinding included = includedView != null ? UntilTimestampBinding.bind((View) includedView) : null;
                        // The included binding is the last constructor argument. The button at
                        // index 5 is the first, ahead of the LinearLayout at index 1.
                        SearchLandBinding binding = new SearchLandBinding(null, view, button5, linearLayout1, inputLayout3,
                                editText4, recyclerView7, textView8, indicator6, included);
                        // The root at index 0 is not a constructor argument, yet it is still cast
                        // to LinearLayout and has its tag cleared on the next line. If the root
                        // had another class, that cast would throw.
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.container.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The portrait branch repeats the landscape steps exactly, using SearchBinding
                    // and its own sViewsWithIds table.
                    if ("layout/fragment_search_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, SearchBinding.sViewsWithIds);
                        Button button5 = (Button) bindings[5];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        TextInputLayout inputLayout3 = (TextInputLayout) bindings[3];
                        TextInputEditText editText4 = (TextInputEditText) bindings[4];
                        RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                        TextView textView8 = (TextView) bindings[8];
                        CircularProgressIndicator indicator6 = (CircularProgressIndicator) bindings[6];
                        Object includedView = bindings[2];
                        UntilTimestampBinding included = includedView != null ? UntilTimestampBinding.bind((View) includedView) : null;
                        SearchBinding binding = new SearchBinding(null, view, button5, linearLayout1, inputLayout3, editText4,
                                recyclerView7, textView8, indicator6, included);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.container.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_search is invalid. Received: "));
                }
                // The status layout has one bound view, so mapBindings gets a count of 1 and no
                // include or id tables. Only index 0, the ListView, is collected.
                case  LAYOUT_FRAGMENTSTATUS: {
                    if ("layout/fragment_status_0".equals(tag)) {
                        // The returned array is indexed inline at 0 and not kept, since nothing
                        // else is read from it.
                        ListView listView0 = (ListView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
                        StatusBinding binding = new StatusBinding(null, view, listView0);
                        binding.mDirtyFlags = -1L;
                        // listView is the binding's field for the same ListView that was just
                        // cast, so its tag is cleared through the binding rather than through a
                        // local variable.
                        binding.listView.setTag(null);
                        // This branch stores the binding under the R.id.dataBinding key directly
                        // instead of calling setRootTag. The plain tag slot is untouched by this call.
                        view.setTag(R.id.dataBinding, binding);
                        // invalidateAll runs only after the binding is stored on the view, which
                        // keeps the same last-step order as the setRootTag branches.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_status is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTUSERDETAILS: {
                    if ("layout/fragment_user_details_0".equals(tag)) {
                        // This layout has includes, so the includes table is passed along with
                        // sViewsWithIds. Indices 2 to 7 then come back as row bindings, not views.
                        // The count 15 covers indices 0 to 14.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 15, UserDetailsBinding.sIncludes, UserDetailsBinding.sViewsWithIds);
                        // Index 9 is typed only as View, so any view class at that position passes
                        // the cast.
                        View boundView9 = (View) bindings[9];
                        TextView textView13 = (TextView) bindings[13];
                        TextView textView10 = (TextView) bindings[10];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        LimitsRowBinding row3 = (LimitsRowBinding) bindings[3];
                        LimitsRowBinding row2 = (LimitsRowBinding) bindings[2];
                        LimitsRowBinding row7 = (LimitsRowBinding) bindings[7];
                        LimitsRowBinding row5 = (LimitsRowBinding) bindings[5];
                        LimitsRowBinding row4 = (LimitsRowBinding) bindings[4];
                        LimitsRowBinding row6 = (LimitsRowBinding) bindings[6];
                        TextView textView11 = (TextView) bindings[11];
                        CircularProgressIndicator indicator8 = (CircularProgressIndicator) bindings[8];
                        ChipGroup chipGroup12 = (ChipGroup) bindings[12];
                        TextView textView14 = (TextView) bindings[14];
                        // The six rows are passed in the order 3, 2, 7, 5, 4, 6. The
                        // firstLimitsRow to sixthLimitsRow fields read below hold whatever the
                        // constructor assigned from these arguments, so the binding class decides
                        // which index ends up in which field.
                        UserDetailsBinding binding = new UserDetailsBinding(null, view, boundView9, textView13, textView10,
                                linearLayout1, row3, row2, row7, row5, row4, row6, textView11, indicator8, chipGroup12, textView14);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        // contentLayout is the LinearLayout from index 1, cleared through the
                        // binding's field after the RelativeLayout root at index 0.
                        binding.contentLayout.setTag(null);
                        // Each of the six included rows gets its mContainingBinding set to this outer binding. A
                        // row can be null (the check allows it), so every row is tested on its own
                        // instead of in a loop over a fixed array.
                        ViewDataBinding firstRow = binding.firstLimitsRow;
                        if (firstRow != null) {
                            firstRow.mContainingBinding = binding;
                        }
                        ViewDataBinding secondRow = binding.secondLimitsRow;
                        if (secondRow != null) {
                            secondRow.mContainingBinding = binding;
                        }
                        ViewDataBinding thirdRow = binding.thirdLimitsRow;
                        if (thirdRow != null) {
                            thirdRow.mContainingBinding = binding;
                        }
                        ViewDataBinding fourthRow = binding.fourthLimitsRow;
                        if (fourthRow != null) {
                            fourthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding fifthRow = binding.fifthLimitsRow;
                        if (fifthRow != null) {
                            fifthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding sixthRow = binding.sixthLimitsRow;
                        if (sixthRow != null) {
                            sixthRow.mContainingBinding = binding;
                        }
                        // setRootTag and invalidateAll come only after all six rows point back to the outer binding,
                        // so both see the links already set.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The landscape form maps 18 slots against its own includes table. The rows
                    // stay at indices 2 to 7, but later views move: the ChipGroup is at 14 instead
                    // of 12, and LinearLayouts at 10, 12 and 15 are also mapped.
                    if ("layout-land/fragment_user_details_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 18, UserDetailsLandBinding.sIncludes, UserDetailsLandBinding.sViewsWithIds);
                        View boundView9 = (View) bindings[9];
                        TextView textView16 = (TextView) bindings[16];
                        LinearLayout linearLayout10 = (LinearLayout) bindings[10];
                        TextView textView11 = (TextView) bindings[11];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        LinearLayout linearLayout12 = (LinearLayout) bindings[12];
                        LimitsRowBinding row3 = (LimitsRowBinding) bindings[3];
                        LimitsRowBinding row2 = (LimitsRowBinding) bindings[2];
                        LimitsRowBinding row7 = (LimitsRowBinding) bindings[7];
                        LimitsRowBinding row5 = (LimitsRowBinding) bindings[5];
                        LimitsRowBinding row4 = (LimitsRowBinding) bindings[4];
                        LimitsRowBinding row6 = (LimitsRowBinding) bindings[6];
                        TextView textView13 = (TextView) bindings[13];
                        CircularProgressIndicator indicator8 = (CircularProgressIndicator) bindings[8];
                        ChipGroup chipGroup14 = (ChipGroup) bindings[14];
                        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
                        TextView textView17 = (TextView) bindings[17];
                        // The constructor receives index 16 where the portrait branch passes 13,
                        // and 11 where portrait passes 10, matching the shifted landscape indices.
                        UserDetailsLandBinding binding = new UserDetailsLandBinding(null, view, boundView9, textView16, textView11,
                                linearLayout1, row3, row2, row7, row5, row4, row6, textView13, indicator8, chipGroup14, textView17);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.contentLayout.setTag(null);
                        // The same six null-checked back-links as in the portrait branch, applied
                        // to the landscape binding's row fields.
                        ViewDataBinding firstRow = binding.firstLimitsRow;
                        if (firstRow != null) {
                            firstRow.mContainingBinding = binding;
                        }
                        ViewDataBinding secondRow = binding.secondLimitsRow;
                        if (secondRow != null) {
                            secondRow.mContainingBinding = binding;
                        }
                        ViewDataBinding thirdRow = binding.thirdLimitsRow;
                        if (thirdRow != null) {
                            thirdRow.mContainingBinding = binding;
                        }
                        ViewDataBinding fourthRow = binding.fourthLimitsRow;
                        if (fourthRow != null) {
                            fourthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding fifthRow = binding.fifthLimitsRow;
                        if (fifthRow != null) {
                            fifthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding sixthRow = binding.sixthLimitsRow;
                        if (sixthRow != null) {
                            sixthRow.mContainingBinding = binding;
                        }
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_user_details is invalid. Received: "));
                }
                // mapBindings with a count of 1 and no tables is used only to reach the root at
                // index 0 so that its tag can be cleared. The constructor gets the root view and
                // the literal 0 and no mapped children.
                case  LAYOUT_FRAGMENTWELCOME: {
                    if ("layout/fragment_welcome_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 1, null, null);
                        SimpleViewBinding binding = new SimpleViewBinding(null, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_welcome is invalid. Received: "));
                }
                // A count of 5 covers indices 0 to 4. With the includes table, index 2 comes back
                // as an InputValueBaseBinding rather than a view. Index 1 is a LinearLayout that
                // only has its tag cleared.
                case  LAYOUT_INPUTDATASETDEFINITIONRETENTION: {
                    if ("layout/input_dataset_definition_retention_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, RetentionPolicyBinding.sIncludes, RetentionPolicyBinding.sViewsWithIds);
                        InputValueBaseBinding input2 = (InputValueBaseBinding) bindings[2];
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextInputLayout inputLayout3 = (TextInputLayout) bindings[3];
                        TextInputLayout inputLayout4 = (TextInputLayout) bindings[4];
                        // The root LinearLayout at index 0 is passed to the constructor, while
                        // index 1 is not. The cast on index 1 still requires a LinearLayout at
                        // that position.
                        RetentionPolicyBinding binding = new RetentionPolicyBinding(null, view, input2, linearLayout0, inputLayout3,
                                inputLayout4);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[1]).setTag(null);
                        // The included value input is linked back to this binding only when
                        // present, before the container tag is cleared and setRootTag runs.
                        ViewDataBinding valueInput = binding.duration;
                        if (valueInput != null) {
                            valueInput.mContainingBinding = binding;
                        }
                        // inputsContainer has its tag cleared after the back-link is set, then
                        // setRootTag and invalidateAll follow as in the other multi-step branches.
                        binding.inputsContainer.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for input_dataset_definition_retention is invalid. Received: "));
                }
                // input_duration goes back to the single-constructor form. All mapping for it
                // happens outside this method.
                case  LAYOUT_INPUTDURATION: {
                    if ("layout/input_duration_0".equals(tag)) {
                        return new InputDurationBinding(view);
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for input_duration is invalid. Received: "));
                }
                // Three slots: the root at 0 and two TextViews. The constructor takes index 2
                // before index 1.
                case  LAYOUT_LAYOUTDATASETMETADATAENTRYDETAILSROW: {
                    if ("layout/layout_dataset_metadata_entry_details_row_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, MetadataEntryDetailsRowBinding.sViewsWithIds);
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        MetadataEntryDetailsRowBinding binding = new MetadataEntryDetailsRowBinding(null, view, textView2, textView1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_dataset_metadata_entry_details_row is invalid. Received: "));
                }
                // The same three-slot shape as the metadata row above, but it builds
                // LayoutLimitsRowBinding. That is a separate class from the LimitsRowBinding
                // objects used as included rows in user details.
                case  LAYOUT_LAYOUTLIMITSROW: {
                    if ("layout/layout_limits_row_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, LayoutLimitsRowBinding.sViewsWithIds);
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        LayoutLimitsRowBinding binding = new LayoutLimitsRowBinding(null, view, textView2, textView1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_limits_row is invalid. Received: "));
                }
                // In the list item branches that use the R.id.dataBinding slot, the root
                // LinearLayout at index 0 is passed as the binding's container. The binding is
                // stored with view.setTag on the dataBinding key rather than through setRootTag,
                // as in the status branch.
                case  LAYOUT_LISTITEMANALYTICSEVENT: {
                    if ("layout/list_item_analytics_event_0".equals(tag)) {
                        // A count of 2 covers the root and one TextView at index 1. Only the root
                        // goes to the constructor.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, AnalyticsEventInfoBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView1 = (TextView) bindings[1];
                        AnalyticsEventInfoBinding binding = new AnalyticsEventInfoBinding(null, view, linearLayout0);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_analytics_event is invalid. Received: "));
                }
                case  LAYOUT_LISTITEMANALYTICSFAILURE: {
                    if ("layout/list_item_analytics_failure_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, AnalyticsFailureInfoBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView1 = (TextView) bindings[1];
                        // Built the same way as the analytics event item, with
                        // AnalyticsFailureInfoBinding and its own id table.
                        AnalyticsFailureInfoBinding binding = new AnalyticsFailureInfoBinding(null, view, linearLayout0);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_analytics_failure is invalid. Received: "));
                }
                // Four slots: the root container at 0 and three TextViews at 1 to 3. As with the
                // other container-only list items, the constructor receives just the root.
                case  LAYOUT_LISTITEMCACHEREFRESHTARGETSTATS: {
                    if ("layout/list_item_cache_refresh_target_stats_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, CacheRefreshTargetBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView1 = (TextView) bindings[1];
                        CacheRefreshTargetBinding binding = new CacheRefreshTargetBinding(null, view, linearLayout0);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_cache_refresh_target_stats is invalid. Received: "));
                }
                // Six slots, indices 0 to 5, with five TextViews after the root. Only the root
                // LinearLayout reaches the constructor.
                case  LAYOUT_LISTITEMCACHESTATS: {
                    if ("layout/list_item_cache_stats_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, CacheInfoBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView1 = (TextView) bindings[1];
                        CacheInfoBinding binding = new CacheInfoBinding(null, view, linearLayout0);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_cache_stats is invalid. Received: "));
                }
                case  LAYOUT_LISTITEMCOMMAND: {
                    if ("layout/list_item_command_0".equals(tag)) {
                        // The count 3 covers indices 0 to 2. The binding is stored under
                        // R.id.dataBinding and not passed to setRootTag.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, CommandInfoBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        CommandInfoBinding binding = new CommandInfoBinding(null, view, linearLayout0);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_command is invalid. Received: "));
                }
                // The portrait list item maps 7 slots. The landscape one maps 8 because of a
                // Guideline at index 5, so the TextViews at portrait 5 and 6 move to landscape 6
                // and 7, while indices 0 to 4 keep their places.
                case  LAYOUT_LISTITEMDATASETDEFINITIONDETAILS: {
                    if ("layout/list_item_dataset_definition_details_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, DatasetDefinitionSummaryBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView6 = (TextView) bindings[6];
                        // Seven arguments after the root view, in the order 0, 4, 5, 2, 1, 3, 6.
                        // The landscape constructor below takes the same order with the shifted
                        // indices.
                        DatasetDefinitionSummaryBinding binding = new DatasetDefinitionSummaryBinding(null, view, linearLayout0,
                                textView4, textView5, textView2, textView1, textView3, textView6);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Same steps as portrait: the container tag is cleared and the binding is
                    // stored under R.id.dataBinding before invalidateAll.
                    if ("layout-land/list_item_dataset_definition_details_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, DatasetDefinitionSummaryLandBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView7 = (TextView) bindings[7];
                        Guideline guideline5 = (Guideline) bindings[5];
                        DatasetDefinitionSummaryLandBinding binding = new DatasetDefinitionSummaryLandBinding(null, view, linearLayout0,
                                textView4, textView6, textView2, textView1, textView3, textView7);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_dataset_definition_details is invalid. Received: "));
                }
                // This maps 23 slots, indices 0 to 22. With the includes table, indices 2 through
                // 14 come back as thirteen DetailsRowBinding objects, one for each of the
                // detailsRow1 to detailsRow13 fields linked below.
                case  LAYOUT_LISTITEMDATASETMETADATAENTRY: {
                    if ("layout/list_item_dataset_metadata_entry_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 23, DatasetMetadataEntryBinding.sIncludes, DatasetMetadataEntryBinding.sViewsWithIds);
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        DetailsRowBinding row2 = (DetailsRowBinding) bindings[2];
                        DetailsRowBinding row12 = (DetailsRowBinding) bindings[12];
                        DetailsRowBinding row14 = (DetailsRowBinding) bindings[14];
                        DetailsRowBinding row13 = (DetailsRowBinding) bindings[13];
                        DetailsRowBinding row6 = (DetailsRowBinding) bindings[6];
                        DetailsRowBinding row9 = (DetailsRowBinding) bindings[9];
                        DetailsRowBinding row5 = (DetailsRowBinding) bindings[5];
                        DetailsRowBinding row4 = (DetailsRowBinding) bindings[4];
                        DetailsRowBinding row8 = (DetailsRowBinding) bindings[8];
                        DetailsRowBinding row3 = (DetailsRowBinding) bindings[3];
                        DetailsRowBinding row10 = (DetailsRowBinding) bindings[10];
                        DetailsRowBinding row11 = (DetailsRowBinding) bindings[11];
                        DetailsRowBinding row7 = (DetailsRowBinding) bindings[7];
                        TextView textView17 = (TextView) bindings[17];
                        TextView textView18 = (TextView) bindings[18];
                        LinearLayout linearLayout16 = (LinearLayout) bindings[16];
                        ImageView imageView15 = (ImageView) bindings[15];
                        LinearLayout linearLayout19 = (LinearLayout) bindings[19];
                        TextView textView22 = (TextView) bindings[22];
                        TextView textView21 = (TextView) bindings[21];
                        TextView textView20 = (TextView) bindings[20];
                        // The rows are passed in the order 2, 12, 14, 13, 6, 9, 5, 4, 8, 3, 10,
                        // 11, 7. As with user details, the constructor decides which detailsRow
                        // field each one fills.
                        DatasetMetadataEntryBinding binding = new DatasetMetadataEntryBinding(null, view, linearLayout1, row2, row12,
                                row14, row13, row6, row9, row5, row4, row8, row3, row10, row11, row7, textView17, textView18,
                                imageView15, textView22, textView21, textView20);
                        binding.mDirtyFlags = -1L;
                        // detailsContainer is the LinearLayout from index 1. Its tag is cleared
                        // before the row links, while the root at index 0 is cleared only
                        // afterwards.
                        binding.detailsContainer.setTag(null);
                        // Thirteen separate null checks, one per field, so any missing row is
                        // skipped without affecting the others.
                        ViewDataBinding firstRow = binding.detailsRow1;
                        if (firstRow != null) {
                            firstRow.mContainingBinding = binding;
                        }
                        ViewDataBinding secondRow = binding.detailsRow2;
                        if (secondRow != null) {
                            secondRow.mContainingBinding = binding;
                        }
                        ViewDataBinding thirdRow = binding.detailsRow3;
                        if (thirdRow != null) {
                            thirdRow.mContainingBinding = binding;
                        }
                        ViewDataBinding fourthRow = binding.detailsRow4;
                        if (fourthRow != null) {
                            fourthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding fifthRow = binding.detailsRow5;
                        if (fifthRow != null) {
                            fifthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding sixthRow = binding.detailsRow6;
                        if (sixthRow != null) {
                            sixthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding seventhRow = binding.detailsRow7;
                        if (seventhRow != null) {
                            seventhRow.mContainingBinding = binding;
                        }
                        ViewDataBinding eighthRow = binding.detailsRow8;
                        if (eighthRow != null) {
                            eighthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding ninthRow = binding.detailsRow9;
                        if (ninthRow != null) {
                            ninthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding tenthRow = binding.detailsRow10;
                        if (tenthRow != null) {
                            tenthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding eleventhRow = binding.detailsRow11;
                        if (eleventhRow != null) {
                            eleventhRow.mContainingBinding = binding;
                        }
                        ViewDataBinding twelfthRow = binding.detailsRow12;
                        if (twelfthRow != null) {
                            twelfthRow.mContainingBinding = binding;
                        }
                        ViewDataBinding thirteenthRow = binding.detailsRow13;
                        if (thirteenthRow != null) {
                            thirteenthRow.mContainingBinding = binding;
                        }
                        ((LinearLayout) bindings[0]).setTag(null);
                        // The root's tag is cleared only after the rows are linked. setRootTag and invalidateAll
                        // follow in the same order as in the other branches.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_dataset_metadata_entry is invalid. Received: "));
                }
                // The root here is a CoordinatorLayout, passed as the container. It is cast back
                // to CoordinatorLayout before its tag is cleared, and the binding goes into the
                // R.id.dataBinding slot.
                case  LAYOUT_LISTITEMENTRYACTION: {
                    if ("layout/list_item_entry_action_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, EntryActionItemBinding.sViewsWithIds);
                        CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) bindings[0];
                        TextView textView3 = (TextView) bindings[3];
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        EntryActionItemBinding binding = new EntryActionItemBinding(null, view, coordinatorLayout0);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) binding.container).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_entry_action is invalid. Received: "));
                }
                // Seven slots with a CoordinatorLayout root at index 0. The binding is attached
                // through setRootTag, and the root is cleared through bindings[0] rather than
                // through a binding field.
                case  LAYOUT_LISTITEMOPERATION: {
                    if ("layout/list_item_operation_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, OperationItemBinding.sViewsWithIds);
                        TextView textView5 = (TextView) bindings[5];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView2 = (TextView) bindings[2];
                        LinearProgressIndicator indicator6 = (LinearProgressIndicator) bindings[6];
                        TextView textView3 = (TextView) bindings[3];
                        // The constructor takes index 5 first, then 4, 2, the
                        // LinearProgressIndicator at 6, and 3.
                        OperationItemBinding binding = new OperationItemBinding(null, view, textView5, textView4, textView2,
                                indicator6, textView3);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        // This branch goes through setRootTag before invalidateAll, unlike the list items that set
                        // R.id.dataBinding directly.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The landscape item uses the same indices and view classes as portrait. Only
                    // the binding class differs.
                    if ("layout-land/list_item_operation_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, OperationItemLandBinding.sViewsWithIds);
                        TextView textView5 = (TextView) bindings[5];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView2 = (TextView) bindings[2];
                        LinearProgressIndicator indicator6 = (LinearProgressIndicator) bindings[6];
                        TextView textView3 = (TextView) bindings[3];
                        OperationItemLandBinding binding = new OperationItemLandBinding(null, view, textView5, textView4,
                                textView2, indicator6, textView3);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_operation is invalid. Received: "));
                }
                // Two slots: the root container and one TextView. This is the same shape as the
                // analytics items.
                case  LAYOUT_LISTITEMOPERATIONFAILURE: {
                    if ("layout/list_item_operation_failure_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, OperationFailureItemBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView1 = (TextView) bindings[1];
                        OperationFailureItemBinding binding = new OperationFailureItemBinding(null, view, linearLayout0);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_operation_failure is invalid. Received: "));
                }
                // Four slots, ending with a LinearProgressIndicator at index 3. Only the root
                // container is passed in, and the binding goes into the R.id.dataBinding slot.
                case  LAYOUT_LISTITEMOPERATIONSTAGE: {
                    if ("layout/list_item_operation_stage_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, StageItemBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        LinearProgressIndicator indicator3 = (LinearProgressIndicator) bindings[3];
                        StageItemBinding binding = new StageItemBinding(null, view, linearLayout0);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_operation_stage is invalid. Received: "));
                }
                // The root is a RelativeLayout at index 0 and is cast back through the binding's
                // container field before its tag is cleared.
                case  LAYOUT_LISTITEMPERMISSION: {
                    if ("layout/list_item_permission_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, PermissionDetailsBinding.sViewsWithIds);
                        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
                        TextView textView4 = (TextView) bindings[4];
                        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        PermissionDetailsBinding binding = new PermissionDetailsBinding(null, view, relativeLayout0);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) binding.container).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_permission is invalid. Received: "));
                }
                // Unlike the other container-style items, the rule item's constructor takes all
                // four mapped views. The root's tag is cleared through the rowContainer field.
                case  LAYOUT_LISTITEMRULE: {
                    if ("layout/list_item_rule_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, RuleItemBinding.sViewsWithIds);
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        RuleItemBinding binding = new RuleItemBinding(null, view, linearLayout0, textView2, imageView1, textView3);
                        binding.mDirtyFlags = -1L;
                        binding.rowContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_rule is invalid. Received: "));
                }
                // The same shape as the entry action item: a CoordinatorLayout root passed as the
                // container, three children mapped, and the R.id.dataBinding slot written
                // directly.
                case  LAYOUT_LISTITEMRULESUGGESTION: {
                    if ("layout/list_item_rule_suggestion_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, RuleSuggestionItemBinding.sViewsWithIds);
                        CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) bindings[0];
                        TextView textView3 = (TextView) bindings[3];
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        RuleSuggestionItemBinding binding = new RuleSuggestionItemBinding(null, view, coordinatorLayout0);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) binding.container).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_rule_suggestion is invalid. Received: "));
                }
                // Ten slots, indices 0 to 9. The root LinearLayout at index 0 is the sixth
                // constructor argument, and the MaterialButton at index 6 comes first.
                case  LAYOUT_LISTITEMSCHEDULE: {
                    if ("layout/list_item_schedule_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ScheduleItemBinding.sViewsWithIds);
                        MaterialButton button6 = (MaterialButton) bindings[6];
                        TextView textView3 = (TextView) bindings[3];
                        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
                        RecyclerView recyclerView8 = (RecyclerView) bindings[8];
                        TextView textView9 = (TextView) bindings[9];
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView5 = (TextView) bindings[5];
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView4 = (TextView) bindings[4];
                        ScheduleItemBinding binding = new ScheduleItemBinding(null, view, button6, textView3, linearLayout7,
                                recyclerView8, textView9, linearLayout0, textView2, textView5, imageView1, textView4);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_schedule is invalid. Received: "));
                }
                // Seven slots with an ExpandingListView at index 4. The LinearLayout root at index
                // 0 is not passed to the constructor, and the binding is attached through
                // setRootTag.
                case  LAYOUT_LISTITEMSEARCHRESULT: {
                    if ("layout/list_item_search_result_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, SearchResultItemBinding.sViewsWithIds);
                        TextView textView1 = (TextView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView6 = (TextView) bindings[6];
                        ExpandingListView listView4 = (ExpandingListView) bindings[4];
                        LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                        TextView textView5 = (TextView) bindings[5];
                        SearchResultItemBinding binding = new SearchResultItemBinding(null, view, textView1, textView2, textView6,
                                listView4, linearLayout3, textView5);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_search_result is invalid. Received: "));
                }
                // Three slots: the root at 0, which only has its tag cleared, and two TextViews
                // passed in index order 1 then 2.
                case  LAYOUT_LISTITEMSERVERCONNECTION: {
                    if ("layout/list_item_server_connection_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ServerInfoBinding.sViewsWithIds);
                        TextView textView1 = (TextView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        ServerInfoBinding binding = new ServerInfoBinding(null, view, textView1, textView2);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_server_connection is invalid. Received: "));
                }
                // Six slots are mapped, including a FragmentContainerView at index 5. The
                // constructor receives only the root view and the literal 0, and the
                // ConstraintLayout root's tag is cleared through bindings[0].
                case  LAYOUT_LISTITEMSTATUSENTRY: {
                    if ("layout/list_item_status_entry_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, StatusEntryBinding.sViewsWithIds);
                        TextView textView3 = (TextView) bindings[3];
                        FragmentContainerView containerView5 = (FragmentContainerView) bindings[5];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        ImageView imageView4 = (ImageView) bindings[4];
                        TextView textView2 = (TextView) bindings[2];
                        StatusEntryBinding binding = new StatusEntryBinding(null, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Messages.concat(tag, "The tag for list_item_status_entry is invalid. Received: "));
                }
            }
        }
        // Reached only when the lookup returned 0, meaning the id was never put into the table.
        // Every local id from 1 to 48 has a case that either returns a binding or throws, so a
        // known layout never gets null from this line.
        return null;
    }

    // No layout here binds to multiple root views; only the tag of a known layout is checked
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // The conditions short-circuit from left to right. An empty array or an unknown id skips
        // the tag read, so views[0] is touched only when at least one view exists. A null array
        // throws NullPointerException at views.length.
        if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Once the tag check passes, null is returned for every layout id, known or not, so
        // multi-root inflation never gets a binding from this mapper.
        return null;
    }
}
