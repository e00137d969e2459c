/*
 * Packs several unrelated two-argument callbacks into one Function2 class. The integer chosen at
 * construction picks a branch in invoke, and the captured object supplies the state that branch
 * works on. Branches 0 and 1 locate the next delimiter in a character sequence and report its
 * position and length. Branch 4 checks a coroutine context element against a flow collector's
 * context. The other branches forward UI, scheduler, operation and path-filter work to their
 * receiver. No state is shared between branches, and kind is final, so an instance keeps the same
 * behaviour for its whole lifetime.
 */
package app.text;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.callbacks.CallbackFunction;
import app.collection.EntityFilter;
import app.metadata.EntityMetadata;
import app.model.RequestState;
import app.operations.OperationActions;
import app.scheduler.SchedulesUpdated;
import app.server.ResultHolder;
import app.state.RemoveBackupOperation;
import app.state.RemoveRecoveryOperation;
import app.state.OperationManagers;
import app.ui.ActionListener;
import app.ui.ObserverAdapter;
import app.ui.TaskRunner;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import stasis.client_android.lib.model.server.devices.Device;
import stasis.client_android.lib.model.server.users.User;
import stasis.client_android.lib.ops.Operation;
import stasis.client_android.scheduling.SchedulerService;

/**
 * Two-argument function whose behaviour is selected by {@code kind}; {@code target} is the captured receiver.
 */
public final class DispatchFunction implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 7 have their own case, and any other value falls
     * to the path-filter branch.
     */
    public final int kind;
    /**
     * Captured receiver whose concrete type depends on kind: a list of strings, a char array, a
     * fragment, a collector, a service, a holder or a filter. invoke casts it without checking, so
     * a mismatched kind and receiver fail with ClassCastException.
     */
    public final Object target;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns what the chosen branch yields: a (position, length) pair or null for kinds 0 and 1,
     * an Integer for kind 4, a Boolean for the default branch, and Unit for the rest.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Object receiver = this.target;
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                List<String> list = (List) receiver;
                CharSequence charSequence = (CharSequence) first;
                int startIndex = (Integer) second;
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                Pair match = null;
                // A single delimiter takes the direct indexOf path, which gives the first exact
                // occurrence at or after startIndex, or -1 when there is none.
                if (list.size() == 1) {
                    String str = (String) CollectionsKt.single(list);
                    int index = StringsKt.indexOf(charSequence, str, startIndex, false);
                    if (index >= 0) {
                        match = new Pair(Integer.valueOf(index), str);
                    }
                } else {
                    // A negative start is clamped to 0 so that the scan begins at the first
                    // character.
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    // The range runs up to and including length, so an empty delimiter can still
                    // match at the very end. Non-empty candidates cannot match there because the
                    // region comparison runs past the end.
                    IntProgression indices = new IntRange(startIndex, charSequence.length());
                    int step = indices.getStep();
                    int last = indices.getLast();
                    boolean isString = charSequence instanceof String;
                    // With the default step of 1, this only fails when startIndex exceeds the
                    // length, and in that case match stays null.
                    if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        // scan each position for the first of the strings that starts there
                        while (true) {
                            String found = null;
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                String candidate = (String) it.next();
                                // Candidates are tried in list order, so at a given position the
                                // first listed match wins, not the longest. With list ["ab",
                                // "abc"] and text "xabc", position 1 reports "ab" with length 2.
                                boolean matches = isString
                                        ? StringsKt.regionMatches(candidate, 0, (String) charSequence, startIndex, candidate.length(), false)
                                        : StringsKt.regionMatchesImpl(candidate, 0, charSequence, startIndex, candidate.length(), false);
                                if (matches) {
                                    found = candidate;
                                    break;
                                }
                            }
                            if (found != null) {
                                match = new Pair(Integer.valueOf(startIndex), found);
                                break;
                            }
                            // Stopping when startIndex equals last, rather than moving past it,
                            // ends the scan once position length has been checked. If no delimiter
                            // is found, including when the list is empty, the result is null.
                            if (startIndex == last) {
                                break;
                            }
                            startIndex += step;
                        }
                    }
                }
                // Only the length of the matched string is returned, not the string itself. For
                // delimiter "," found at 3, the result is (3, 1).
                if (match != null) {
                    return new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return null;
            }
            case 1: {
                char[] chars = (char[]) receiver;
                CharSequence charSequence = (CharSequence) first;
                int startIndex = (Integer) second;
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                // Any of the characters counts as a match, case-sensitively. Each delimiter is one
                // char, which is why the result always has length 1.
                int index = StringsKt.indexOfAny(charSequence, chars, startIndex, false);
                if (index < 0) {
                    return null;
                }
                return new Pair(Integer.valueOf(index), 1);
            }
            case 2: {
                DatasetDefinitionDetailsFragment datasetDefinitionDetailsFragment = (DatasetDefinitionDetailsFragment) receiver;
                DatasetEntry datasetEntry = (DatasetEntry) first;
                Function1 callback = (Function1) second;
                Intrinsics.checkNotNullParameter(datasetEntry, "entry");
                Intrinsics.checkNotNullParameter(callback, "f");
                // The caller's callback goes two ways: to the loader wrapped in a
                // CallbackFunction, and to the observer below through an ActionListener.
                LiveData<Object> liveData = datasetDefinitionDetailsFragment.getDatasets().loadEntry(datasetEntry, new CallbackFunction(4, callback));
                LifecycleOwner owner = datasetDefinitionDetailsFragment.getViewLifecycleOwner();
                ActionListener actionListener = new ActionListener(1, callback);
                // Observing with the view lifecycle owner ties the subscription to the fragment's
                // view, so updates stop once the view is destroyed. The TaskRunner receives the
                // same LiveData and owner.
                liveData.observe(owner, new ObserverAdapter(new TaskRunner(liveData, owner, actionListener, 7), 2));
                // break leads to the shared return of Unit at the end of invoke.
                break;
            }
            case 3: {
                OperationActions operationActions = (OperationActions) receiver;
                Operation.Type type = (Operation.Type) first;
                UUID uuid = (UUID) second;
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(uuid, "operation");
                RequestState requestState = operationActions.requestState;
                OperationManagers managers = operationActions.managers;
                // The event is posted before the type check. Operation types that are neither
                // backup nor recovery therefore still record the event but send no message.
                requestState.postEvent("remove_operation");
                if (type instanceof Operation.Type.Backup) {
                    Handler handler = managers.backupManager.handler;
                    // obtainMessage gives a pooled Message bound to this handler. The removal runs
                    // later on the handler's thread, so invoke returns before the removal is done.
                    Message message = handler.obtainMessage();
                    message.obj = new RemoveBackupOperation(uuid);
                    handler.sendMessage(message);
                } else if (type instanceof Operation.Type.Recovery) {
                    Handler handler = managers.recoveryManager.handler;
                    Message message = handler.obtainMessage();
                    message.obj = new RemoveRecoveryOperation(uuid);
                    handler.sendMessage(message);
                }
                return unit;
            }
            case 4: {
                // Called with a running count and one context element of the emitting coroutine;
                // it checks that element against the collector's own context.
                SafeCollector collector = (SafeCollector) receiver;
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = collector.collectContext.get(key);
                // For non-Job elements, an element that differs from the collector's returns
                // Integer.MIN_VALUE, which marks a mismatch. An equal element raises the count by
                // one.
                if (key != Job.Key) {
                    return element != collectElement ? Integer.MIN_VALUE : count + 1;
                }
                // walk up from the emitting job until the collecting job or a non-scoped coroutine is reached
                Job collectJob = (Job) collectElement;
                Job emissionJob = (Job) element;
                // The walk stops at null, at the collecting job, or at the first element that is
                // not a ScopeCoroutine.
                while (emissionJob != null && emissionJob != collectJob && (emissionJob instanceof ScopeCoroutine)) {
                    // Each step moves to the parent job through the scope's parent handle. A
                    // missing handle ends the walk with null.
                    ChildHandle parentHandle = ((ScopeCoroutine) emissionJob).getParentHandle$kotlinx_coroutines_core();
                    emissionJob = parentHandle != null ? parentHandle.getParent() : null;
                }
                // If the walk ends anywhere other than the collecting job, the emission came from
                // a different coroutine and is rejected with an IllegalStateException.
                if (emissionJob != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // A null collecting job can only get here when the emitting chain also ended at
                // null, and in that case the count is left unchanged.
                return collectJob != null ? count + 1 : count;
            }
            case 5: {
                SchedulerService schedulerService = (SchedulerService) receiver;
                ((Integer) first).intValue();
                List schedules = (List) second;
                Handler handler = schedulerService.handler;
                // The handler field is checked on each read. An unset handler throws
                // UninitializedPropertyAccessException naming it, so the throw null after it is
                // never reached.
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
                Message message = handler.obtainMessage();
                // The message carries only the SchedulesUpdated signal.
                message.obj = SchedulesUpdated.INSTANCE;
                Handler sendingHandler = schedulerService.handler;
                if (sendingHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
                sendingHandler.sendMessage(message);
                break;
            }
            case 6: {
                ResultHolder deviceHolder = (ResultHolder) receiver;
                ((Integer) first).intValue();
                Device device = (Device) second;
                // A null device leaves the held value untouched. postValue hands the update to the
                // main thread, so observers see it later rather than during this call.
                if (device != null) {
                    deviceHolder.data.postValue(device);
                }
                return unit;
            }
            case 7: {
                ResultHolder userHolder = (ResultHolder) receiver;
                ((Integer) first).intValue();
                User user = (User) second;
                // Works like the device branch: a null user is dropped, and a non-null one is
                // posted asynchronously.
                if (user != null) {
                    userHolder.data.postValue(user);
                }
                return unit;
            }
            default: {
                // Reached for every kind outside 0 to 7; decides whether a path is kept by the
                // filter.
                EntityFilter entityFilter = (EntityFilter) receiver;
                Path path = (Path) first;
                EntityMetadata metadata = (EntityMetadata) second;
                Intrinsics.checkNotNullParameter(path, "entity");
                Intrinsics.checkNotNullParameter(metadata, "<unused var>");
                PathMatcher matcher = entityFilter.matcher;
                boolean matches;
                // With no matcher there is no restriction, so every path is kept. Otherwise the
                // absolute form is matched, so a relative path such as "docs/a.txt" is tested as
                // resolved against the current working directory.
                if (matcher != null) {
                    Path absolutePath = path.toAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "toAbsolutePath(...)");
                    matches = matcher.matches(absolutePath);
                } else {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            }
        }
        // Shared result for the branches that break instead of returning.
        return unit;
    }
}
