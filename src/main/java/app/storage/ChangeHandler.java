/*
 * Adapts three different callbacks to one single-argument function, with kind choosing the branch
 * and how owner and argument are cast. Kind 0 turns a Path into a crate secret, using the checksum
 * of the FileMetadata argument. Kind 1 stores a value as the first half of a CombinedLiveData and
 * attaches a LiveData source built from that value. Any other kind rate-limits values through a
 * Debouncer on a lifecycle coroutine scope. Kind 0 returns the crateSecret result and the other
 * kinds return Unit.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import app.backup.model.AesCmac;
import app.core.DebounceBlock;

import adapters.FunctionAdapter;

import app.coroutines.LifecycleCoroutineScopeImpl;
import app.ui.ObserverAdapter;

import app.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;

import crypto.SecretRecord;

import kotlin.jvm.internal.Intrinsics;

import java.nio.file.Path;

import app.metadata.FileMetadata;

import kotlin.Pair;
import kotlin.Unit;

import livedata.CombinedLiveData;
import livedata.Debouncer;

public final class ChangeHandler implements Function1 {
    public final Object argument;
    public final Object owner;
    public final int kind;

    /**
     * No casts happen here, so an owner or argument of the wrong type for kind only fails with a
     * ClassCastException once invoke runs.
     */
    public ChangeHandler(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object owner = this.owner;
        if (kind != 0) {
            if (kind != 1) {
                Debouncer debouncer = (Debouncer) owner;
                LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) argument;
                long now = System.currentTimeMillis();
                // The value is emitted at once if delayMs has passed since the last emit. For
                // example, with lastEmitTime 1000 and delayMs 300, a call at now 1300 gives 0 and
                // emits, while a call at now 1200 gives 100 and defers.
                if (debouncer.lastEmitTime + debouncer.delayMs - now <= 0L) {
                    // A delayed job still waiting is cancelled first, so it cannot later emit a
                    // value older than this one.
                    Job job = debouncer.nextValue;
                    if (job != null) {
                        job.cancel(null);
                    }

                    debouncer.setValue(value);
                    debouncer.pendingValue = value;
                    debouncer.lastEmitTime = now;
                } else {
                    // Only the latest deferred value is kept, and a new job is launched only when
                    // none is active, so bursts within the window share one job.
                    debouncer.pendingValue = value;
                    Job job = debouncer.nextValue;
                    if (job == null || !job.isActive()) {
                        debouncer.nextValue = BuildersKt.launch(scope, null, new DebounceBlock(debouncer, null, 11), 3);
                    }
                }
                return unit;
            } else {
                CombinedLiveData combined = (CombinedLiveData) owner;
                Function1 sourceFactory = (Function1) argument;
                combined.first = value;
                Object second = combined.second;
                // The pair is only published once a second value exists; until then only first is
                // recorded.
                if (second != null) {
                    combined.setValue(new Pair(value, second));
                }

                // Each incoming value builds another source, and its observer forwards that
                // source's values into combined.
                LiveData source = (LiveData) sourceFactory.invoke(value);
                FunctionAdapter onSourceValue = new FunctionAdapter(17, combined);
                combined.addSource(source, new ObserverAdapter(onSourceValue, 1));
                return unit;
            }
        } else {
            EntityStorage storage = (EntityStorage) owner;
            FileMetadata metadata = (FileMetadata) argument;
            Path path = (Path) value;
            // A null path throws here, before crateSecret is reached.
            Intrinsics.checkNotNullParameter(path, "it");
            return ((SecretRecord) ((AesCmac) storage).first).crateSecret(path, metadata.checksum);
        }
    }
}
