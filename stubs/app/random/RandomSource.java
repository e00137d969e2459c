package app.random;

import java.util.Random;

/** kotlin.random's platform source ({@code PlatformImplementations}' random) under a bare name: the JDK random it draws from. */
public abstract class RandomSource {
    public abstract Random getRandom();
}
