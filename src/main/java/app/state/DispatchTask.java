/*
 * Packs many unrelated deferred computations into one ResultSupplier: kind selects a branch of
 * compute, and target is the single object that branch works on, cast to the type that branch
 * expects. A target of the wrong type fails with ClassCastException when compute runs, not at
 * construction. Branches range from lookups and identity returns to UI work, wiping preferences
 * and starting background syncs, and building a NavController bound to a NavHostFragment,
 * including restoring its saved back-stack state. Branches run only for their effect return
 * Unit.INSTANCE.
 */
package app.state;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelKt;
import navhost.NavHostFragment;
import androidx.sqlite.db.framework.FrameworkOpenHelper;

import app.activity.ComponentActivity;
import app.analytics.MetricsSettings;
import app.backstack.BackHandler;
import app.bundles.BundleUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import app.collections.CollectionsKt;
import kotlin.collections.ArrayDeque;
import app.config.AppConfig;
import app.config.AuthConfig;
import app.config.CoreConfig;
import app.config.DiscoveryConfig;
import app.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.datasets.SecretPreferences;
import app.dialogs.DialogHolder;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import app.endpoints.Endpoint;
import app.endpoints.GrpcEndpoint;
import app.endpoints.HttpEndpoint;
import kotlinx.coroutines.CoroutineScope;
import androidx.fragment.app.FragmentManager;
import app.fragments.StateProvider;
import app.functions.ResultSupplier;
import okhttp3.internal.http2.ErrorCode;
import app.http2.Http2Connection;
import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import app.metadata.DatasetMetadata;
import app.metadata.DirectoryMetadata;
import app.metadata.FileMetadata;
import app.metadata.EntityMetadata;
import app.metrics.Counters;
import app.metrics.RendererVisitor;
import app.naming.UniqueNames;
import app.navhost.NavUtils;
import app.navigation.NavBackStackEntryState;
import app.navigation.NavController;
import app.navigation.NavGraphProvider;
import app.navigation.NavigatorRegistry;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import app.navigators.DialogFragmentNavigator;
import app.navigators.FragmentNavigator;
import app.navstate.NavControllerState;
import app.notices.InformationDialog;
import app.paths.PathInfo;
import storage.RuleDao_Impl;
import app.rules.RuleSet;
import app.rules.RuleSyncAction;
import app.saving.LifecycleObserverAdapter;
import schedulestorage.ActiveScheduleDao_Impl;
import schedulestorage.LocalScheduleDao_Impl;
import app.schedules.ScheduleSet;
import app.services.ApiService;
import app.services.CoreService;
import app.services.DiscoveryService;
import app.services.ServiceGroup;
import app.shared.SharedDelegate;
import app.sqlite.DatabaseParams;
import app.sync.ScheduleSyncAction;
import app.text.StringsKt;
import app.tracking.MetricsHolder;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.HomeFragment;
import stasis.client_android.activities.fragments.SettingsFragment;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;
import stasis.client_android.persistence.rules.RuleEntityDatabase_Impl;
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase_Impl;
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase_Impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.NoWhenBranchMatchedException;

public final class DispatchTask implements ResultSupplier {
    /**
     * Branch selector for compute; 0 to 27 have their own cases and any other value falls to the
     * default, which treats target as entity metadata.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object compute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ComponentActivity) target).reportFullyDrawn();
                return null;
            case 1:
                LifecycleOwner owner = (androidx.activity.ComponentActivity) target;
                // The new adapter is given the same owner whose lifecycle it observes.
                owner.getLifecycle().addObserver(new LifecycleObserverAdapter(0, owner));
                return Unit.INSTANCE;
            case 2:
                // Returns the view model that holds saved-state handles for the given store owner.
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) target);
            case 3:
                SharedPreferences preferences = (SharedPreferences) target;
                // The configs are read in order and reading stops at the first missing one, so
                // core and discovery are not read when auth is absent; a Triple is returned only
                // when all three exist, otherwise null.
                AuthConfig auth = SecretPreferences.readAuth(preferences);
                if (auth != null) {
                    CoreConfig core = SecretPreferences.readCore(preferences);
                    if (core != null) {
                        DiscoveryConfig discovery = SecretPreferences.readDiscovery(preferences);
                        if (discovery != null) {
                            return new Triple(auth, core, discovery);
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            case 4:
                return target;
            case 5:
                HomeFragment homeFragment = (HomeFragment) target;
                // Warns that starting a backup is disabled, shown through the home fragment's
                // child fragment manager.
                InformationDialog informationDialog = new InformationDialog();
                informationDialog.setIcon(R.drawable.ic_warning);
                String title = homeFragment.getString(R.string.dataset_definition_start_backup_disabled_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                informationDialog.setTitle(title);
                String message = homeFragment.getString(R.string.dataset_definition_start_backup_disabled_content);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                informationDialog.setMessage(message);
                FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                informationDialog.show(childFragmentManager, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
                return Unit.INSTANCE;
            case 6:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                AppConfig appConfig = settingsFragment.config;
                if (appConfig == null) {
                    // A config never assigned throws the uninitialized-property exception; the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // Removes the listed credential, server, secret-derivation, encryption and general
                // keys in one edit; commit writes synchronously, so the keys are gone before the
                // syncs below are launched. Keys not listed survive.
                appConfig.settings.preferences.edit().remove("authentication_token_endpoint").remove("authentication_client_id").remove("authentication_client_secret").remove("authentication_scope_api").remove("authentication_scope_core").remove("server_api_url").remove("server_api_user").remove("server_api_user_salt").remove("server_api_device").remove("server_core_address").remove("server_core_node_id").remove("secrets_derivation_encryption_secrets_size").remove("secrets_derivation_encryption_iterations").remove("secrets_derivation_encryption_salt_prefix").remove("secrets_derivation_authentication_enabled").remove("secrets_derivation_authentication_secrets_size").remove("secrets_derivation_authentication_iterations").remove("secrets_derivation_authentication_salt_prefix").remove("secrets_encryption_file_key_size").remove("secrets_encryption_metadata_key_size").remove("secrets_encryption_device_secret_key_size").remove("secrets_encrypted_device_secret").remove("general_is_first_run").remove("general_saved_username").remove("last_processed_command").remove("analytics_entry_cache").commit();
                RuleSet ruleSet = settingsFragment.rules;
                if (ruleSet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rules");
                    throw null;
                }
                // Each sync runs under its own fresh Job on the IO dispatcher inside the owning
                // view model's scope, so it is tied to that view model rather than to this
                // fragment.
                Job ruleJob = BuildersKt.createJob();
                CoroutineScope ruleScope = ViewModelKt.getViewModelScope(ruleSet);
                DefaultIoScheduler ioDispatcher = DefaultIoScheduler.INSTANCE;
                BuildersKt.launch(ruleScope, ioDispatcher, new RuleSyncAction(ruleSet, ruleJob, null, 1), 2);
                ScheduleSet scheduleSet = settingsFragment.schedules;
                if (scheduleSet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("schedules");
                    throw null;
                }
                Job scheduleJob = BuildersKt.createJob();
                BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleSet), ioDispatcher, new ScheduleSyncAction(scheduleSet, scheduleJob, null, 5), 2);
                // The activity is finished right after the syncs are launched, without waiting for
                // them; a detached fragment skips this step.
                Activity activity = settingsFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 7:
                DatasetDefinitionDetailsFragment detailsFragment = (DatasetDefinitionDetailsFragment) target;
                // Same disabled-backup warning as the home screen, shown from the details
                // fragment's child fragment manager under the same tag.
                InformationDialog detailsDialog = new InformationDialog();
                detailsDialog.setIcon(R.drawable.ic_warning);
                String detailsTitle = detailsFragment.getString(R.string.dataset_definition_start_backup_disabled_title);
                Intrinsics.checkNotNullExpressionValue(detailsTitle, "getString(...)");
                detailsDialog.setTitle(detailsTitle);
                String detailsMessage = detailsFragment.getString(R.string.dataset_definition_start_backup_disabled_content);
                Intrinsics.checkNotNullExpressionValue(detailsMessage, "getString(...)");
                detailsDialog.setMessage(detailsMessage);
                FragmentManager detailsFragmentManager = detailsFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(detailsFragmentManager, "getChildFragmentManager(...)");
                detailsDialog.show(detailsFragmentManager, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
                return Unit.INSTANCE;
            case 8:
                return ((DatasetEntry) target).getId();
            case 9:
                // Each service kind gets its own name prefix in front of its endpoint.
                return UniqueNames.prefixed("api__", ((ApiService) target).endpoint);
            case 10:
                Endpoint endpoint = ((CoreService) target).endpoint;
                // Core may use HTTP or gRPC: HTTP uses the url, gRPC writes host and port
                // directly, e.g. host localhost and port 9090 give core_grpc__localhost:9090. Any
                // other endpoint type throws NoWhenBranchMatchedException.
                if (endpoint instanceof HttpEndpoint) {
                    return UniqueNames.prefixed("core_http__", ((HttpEndpoint) endpoint).url);
                }
                if (endpoint instanceof GrpcEndpoint) {
                    GrpcEndpoint grpcEndpoint = (GrpcEndpoint) endpoint;
                    return "core_grpc__" + grpcEndpoint.host + ":" + grpcEndpoint.port;
                }
                throw new NoWhenBranchMatchedException();
            case 11:
                return UniqueNames.prefixed("discovery__", ((DiscoveryService) target).endpoint);
            case 12:
                ServiceGroup serviceGroup = (ServiceGroup) target;
                // Forces the three lazy names in the order api, core, discovery and joins them
                // with semicolons, e.g. names a, b and c give a;b;c.
                return CollectionsKt.joinToString(ArraysKt.asList(new String[]{(String) serviceGroup.api.nameLazy.getValue(), (String) serviceGroup.core.nameLazy.getValue(), (String) serviceGroup.discovery.nameLazy.getValue()}), ";", null, null, null, 62);
            case 13:
                DatabaseParams databaseParams = (DatabaseParams) target;
                Context context = databaseParams.context;
                String str = databaseParams.name;
                // Builds a platform SQLite helper for the given name and callback, with a new
                // RendererVisitor whose target is cleared; write-ahead logging follows the params
                // flag.
                RendererVisitor holder = new RendererVisitor(16, false);
                holder.target = null;
                SupportSQLiteOpenHelper.Callback databaseCallback = databaseParams.callback;
                SQLiteOpenHelper helper = new FrameworkOpenHelper(context, str, holder, databaseCallback);
                helper.setWriteAheadLoggingEnabled(databaseParams.writeAheadLogging);
                return helper;
            case 14:
                MetricsHolder metricsHolder = (MetricsHolder) target;
                // Getting the lazy value builds the metrics settings on first use and reuses them
                // afterwards.
                MetricsSettings config = metricsHolder.lazy.getValue();
                return new RendererVisitor(config);
            case 15:
                DatasetMetadata datasetMetadata = (DatasetMetadata) target;
                long size = 0;
                // Only file entries add their size; other entries add 0 and an empty map gives 0.
                // E.g. files of 10 and 20 bytes plus a directory give 30.
                for (EntityMetadata metadataEntry : datasetMetadata.contentChanged.values()) {
                    size += metadataEntry instanceof FileMetadata ? ((FileMetadata) metadataEntry).size : 0L;
                }
                return Long.valueOf(size);
            case 16:
                RuleEntityDatabase_Impl ruleDatabase = (RuleEntityDatabase_Impl) target;
                // A new DAO is built around the given database instance on every call.
                return new RuleDao_Impl(ruleDatabase);
            case 17:
                ActiveScheduleEntityDatabase_Impl activeDatabase = (ActiveScheduleEntityDatabase_Impl) target;
                return new ActiveScheduleDao_Impl(activeDatabase);
            case 18:
                LocalScheduleEntityDatabase_Impl localDatabase = (LocalScheduleEntityDatabase_Impl) target;
                return new LocalScheduleDao_Impl(localDatabase);
            case 19:
                NavHostFragment navHostFragment = (NavHostFragment) target;
                Context hostContext = navHostFragment.getContext();
                if (hostContext == null) {
                    // The context is needed for the controller and later for the class loader, so
                    // a fragment that is not attached fails here.
                    throw new IllegalStateException("NavController cannot be created before the fragment is attached");
                }
                NavController navController = new NavController(hostContext);
                NavControllerState navControllerState = navController.state;
                BackHandler backHandler = navControllerState.backHandler;
                NavigatorRegistry navigatorRegistry = navControllerState.navigators;
                // Moves the back handler from any previous owner's lifecycle to the host
                // fragment's, so it follows one lifecycle; nothing changes when the fragment is
                // already the owner.
                if (!Intrinsics.areEqual(navHostFragment, navControllerState.owner)) {
                    LifecycleOwner lifecycleOwner = navControllerState.owner;
                    if (lifecycleOwner != null) {
                        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(backHandler);
                        }
                    }
                    navControllerState.owner = navHostFragment;
                    navHostFragment.lifecycleRegistry.addObserver(backHandler);
                }
                ViewModelStore viewModelStore = navHostFragment.getViewModelStore();
                // The store may change only while no graph is set; a different store after a graph
                // exists throws, and an equal store changes nothing.
                if (!Intrinsics.areEqual(navControllerState.viewModelStore, NavUtils.storeOf(viewModelStore))) {
                    if (navControllerState.graphs.isEmpty()) {
                        navControllerState.viewModelStore = NavUtils.storeOf(viewModelStore);
                    } else {
                        throw new IllegalStateException("ViewModelStore should be set before setGraph call");
                    }
                }
                Context dialogNavigatorContext = navHostFragment.requireContext();
                FragmentManager dialogNavigatorManager = navHostFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(dialogNavigatorManager, "getChildFragmentManager(...)");
                // The dialog navigator is registered before the fragment navigator; both use the
                // host's child fragment manager.
                navigatorRegistry.add(new DialogFragmentNavigator(dialogNavigatorContext, dialogNavigatorManager));
                Context fragmentNavigatorContext = navHostFragment.requireContext();
                FragmentManager fragmentNavigatorManager = navHostFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentNavigatorManager, "getChildFragmentManager(...)");
                int containerId = navHostFragment.containerId;
                // A container id of 0 or -1 falls back to the default nav host container id.
                if (containerId == 0 || containerId == -1) {
                    containerId = R.id.nav_host_fragment_container;
                }
                navigatorRegistry.add(new FragmentNavigator(fragmentNavigatorContext, fragmentNavigatorManager, containerId));
                // Null when nothing was saved under this key, in which case the whole restore
                // block is skipped.
                Bundle restoredState = navHostFragment.savedStateRegistryController.savedStateRegistry.getRestoredStateForKey("android-support-nav:fragment:navControllerState");
                if (restoredState != null) {
                    // Setting the class loader first lets nested bundles be unparcelled with the
                    // app's classes.
                    restoredState.setClassLoader(hostContext.getClassLoader());
                    LinkedHashMap backStackStates = navControllerState.backStackStates;
                    Bundle navigatorState;
                    if (restoredState.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = restoredState.getBundle("android-support-nav:controller:navigatorState");
                        // A key that is present but holds null fails through throwMissing rather
                        // than being read as absent.
                        if (navigatorState == null) {
                            NavUtils.throwMissing("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    } else {
                        navigatorState = null;
                    }
                    navControllerState.navigatorState = navigatorState;
                    navControllerState.backStack = restoredState.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) BundleUtils.getParcelableList(restoredState, "android-support-nav:controller:backStack").toArray(new Bundle[0]) : null;
                    // Clearing first makes the restored states replace, not merge with, whatever
                    // the map held.
                    backStackStates.clear();
                    boolean containsKey = restoredState.containsKey("android-support-nav:controller:backStackDestIds");
                    LinkedHashMap backStackIds = navControllerState.backStackIds;
                    // Ids are restored only when both parallel lists were saved: position i of the
                    // destination ids pairs with position i of the string ids, and an empty string
                    // means no id, so [5, 7] with ["a", ""] gives 5 to a and 7 to null.
                    if (containsKey && restoredState.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] intArray = restoredState.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (intArray == null) {
                            NavUtils.throwMissing("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        List<String> stringArrayList = restoredState.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList != null) {
                            int length = intArray.length;
                            int index = 0;
                            int idIndex = 0;
                            while (index < length) {
                                int destinationId = intArray[index];
                                index++;
                                int nextIdIndex = idIndex + 1;
                                backStackIds.put(Integer.valueOf(destinationId), !Intrinsics.areEqual(stringArrayList.get(idIndex), "") ? stringArrayList.get(idIndex) : null);
                                idIndex = nextIdIndex;
                            }
                        } else {
                            NavUtils.throwMissing("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                    }
                    if (restoredState.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList<String> stringArrayList2 = restoredState.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stringArrayList2 != null) {
                            for (String id : stringArrayList2) {
                                String key = "android-support-nav:controller:backStackStates:" + id;
                                Intrinsics.checkNotNullParameter(key, "key");
                                // A listed id without its own entry is skipped; a present one
                                // becomes a deque of entry states in saved order.
                                if (restoredState.containsKey(key)) {
                                    List<Bundle> parcelableList = BundleUtils.getParcelableList(restoredState, "android-support-nav:controller:backStackStates:" + id);
                                    ArrayDeque entries = new ArrayDeque(parcelableList.size());
                                    for (Bundle bundle : parcelableList) {
                                        entries.addLast(new NavBackStackEntryState(bundle));
                                    }
                                    backStackStates.put(id, entries);
                                }
                            }
                        } else {
                            NavUtils.throwMissing("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                    }
                    // Reading with opposite defaults tells absent from false: absent gives false
                    // then true, so the value becomes null and ends as false; a saved false stays
                    // false and a saved true stays true.
                    Boolean valueOf = Boolean.valueOf(restoredState.getBoolean("android-support-nav:controller:deepLinkHandled", false));
                    if (!valueOf.booleanValue() && restoredState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        valueOf = null;
                    }
                    navController.deepLinkHandled = valueOf != null ? valueOf.booleanValue() : false;
                }
                // Registered after restoring, so later saves write this controller's state under
                // the same key.
                navHostFragment.savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", new StateProvider(2, navController));
                BaseBundle restoredGraphState = navHostFragment.savedStateRegistryController.savedStateRegistry.getRestoredStateForKey("android-support-nav:fragment:graphId");
                if (restoredGraphState != null) {
                    // A graph id restored from state wins over the one in the arguments; an absent
                    // key reads as 0.
                    navHostFragment.graphId = restoredGraphState.getInt("android-support-nav:fragment:graphId");
                }
                navHostFragment.savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", new StateProvider(3, navHostFragment));
                int graphId = navHostFragment.graphId;
                Lazy lazy = navController.graphProvider;
                // A non-zero graph id is set without start arguments; otherwise the arguments
                // supply the id and start args, and an id of 0 there leaves the controller without
                // a graph.
                if (graphId != 0) {
                    navControllerState.setGraph(((NavGraphProvider) lazy.getValue()).createGraph(graphId), null);
                } else {
                    Bundle arguments = navHostFragment.arguments;
                    int argumentsGraphId = arguments != null ? arguments.getInt("android-support-nav:fragment:graphId") : 0;
                    Bundle startDestinationArgs = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                    if (argumentsGraphId != 0) {
                        navControllerState.setGraph(((NavGraphProvider) lazy.getValue()).createGraph(argumentsGraphId), startDestinationArgs);
                    }
                }
                return navController;
            case 20:
                ResultSupplier supplier = (ResultSupplier) target;
                try {
                    // lets the compiler accept the checked exception caught below
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Only SSLPeerUnverifiedException becomes an empty list; other failures from
                    // the supplier propagate.
                    return (List) supplier.compute();
                } catch (SSLPeerUnverifiedException unused) {
                    return kotlin.collections.EmptyList.INSTANCE;
                }
            case 21:
                return (List) target;
            case 22:
                Dialog dialog = ((DialogHolder) target).dialog;
                // A missing dialog is not an error; Unit is returned either way.
                if (dialog != null) {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 23:
                PathInfo pathInfo = (PathInfo) target;
                // With skipExtension set the result is null; otherwise it is the last piece of the
                // name split on dots, which is the whole name when it has no dot.
                return pathInfo.skipExtension ? null : (String) CollectionsKt.last(StringsKt.split(pathInfo.name, new String[]{"."}));
            case 24:
                return ((SharedDelegate) target).getServerApi();
            case 25:
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) target);
            case 26:
                return ((Iterable) target).iterator();
            case 27:
                Http2Connection http2Connection = (Http2Connection) target;
                http2Connection.getClass();
                try {
                    // lets the compiler accept the checked exception caught below
                    if (false) {
                        throw (IOException) null;
                    }
                    // A ping write that fails with IOException closes the connection with
                    // PROTOCOL_ERROR as both codes and the exception as cause; nothing is
                    // rethrown.
                    http2Connection.writer.ping(false, 2, 0);
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.close(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
            default:
                EntityMetadata existingMetadata = (EntityMetadata) target;
                // A null target fails here before any type check.
                Intrinsics.checkNotNullParameter(existingMetadata, "existingMetadata");
                // Only file metadata has crates; directory metadata throws
                // IllegalArgumentException naming its path, and any other subtype throws
                // NoWhenBranchMatchedException.
                if (existingMetadata instanceof FileMetadata) {
                    return ((FileMetadata) existingMetadata).crates;
                }
                if (existingMetadata instanceof DirectoryMetadata) {
                    throw new IllegalArgumentException("Expected metadata for file but directory metadata for [" + ((DirectoryMetadata) existingMetadata).path + "] provided");
                }
                throw new NoWhenBranchMatchedException();
        }
    }
}
