/*
 * Entry point that turns calls into StateEvent messages for a StateHandler bound to the given
 * looper. It exposes the resulting operation map through LiveData, which starts out empty.
 */
package app.state;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.MapsKt;

import app.source.StateSource;

/**
 * Processes operation state events sequentially via a Handler on the given looper.
 */

public final class StateManager implements StateSource, Observer {

    /**
     * The handler keeps an operation only while its startedAt plus 30 days is after now.
     */
    public static final Duration retentionPeriod = Duration.ofDays(30);
    /**
     * This is the delay the handler waits before running its scheduled Cleanup.
     */
    public static final Duration saveDelay       = Duration.ofSeconds(30);

    public final StateHandler          handler;
    public final MutableLiveData<Map>  stateLive = new MutableLiveData<Map>(MapsKt.emptyMap());
    /**
     * This is the same object as stateLive, not a copy, so observers of either one see identical
     * values.
     */
    public final MutableLiveData<Map>  liveState = stateLive;

    public StateManager(final Context context, final Looper looper) {
        // Field initializers have already run at this point, so stateLive exists before the
        // handler that later reads it through owner.
        this.handler = new StateHandler(this, context, looper);
    }

    public void track(final UUID operation, final Path entity) {
        post(new EntityTracked(operation, entity));
    }

    /**
     * sendMessage appends to the end of the queue, so events posted from one thread are applied in
     * the order they were called.
     */
    public void post(final StateEvent event) {
        final var msg = this.handler.obtainMessage();
        msg.obj = event;
        this.handler.sendMessage(msg);
    }
}
