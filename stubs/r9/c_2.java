package r9;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/** Stand-in for OkHttp's {@code TaskQueue} under its scrambled name: {@code b} = execute a named task in order. */
public final class c_2 {
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static void b(c_2 queue, String name, Function0<?> block) {
        queue.executor.execute(block::invoke);
    }
}
