package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** kotlin.random's {@code Random.Default} under a bare name: the current thread's JDK random. */
public final class RandomHolder {
    public static final RandomSource DEFAULT = new RandomSource() {
        @Override
        public Random getRandom() {
            return ThreadLocalRandom.current();
        }
    };

    private RandomHolder() {
    }
}
