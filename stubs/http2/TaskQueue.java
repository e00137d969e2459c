package http2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for OkHttp's {@code TaskQueue} (whose {@code execute} takes a block that returns Unit):
 * {@link #execute} runs named tasks of a queue one after another, in order.
 */
public final class TaskQueue {
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static void execute(TaskQueue queue, String name, Function0<?> block) {
        queue.executor.execute(block::invoke);
    }
}
