package v4;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's {@code EngineFactory} under its scrambled name: {@code b} = {@code CIPHER}, its
 * {@code a} the factory's policy, whose {@code a(name)} = {@code getInstance(name)}.
 */
public final class i {
    public static final i b = new i(EngineFactory.CIPHER);

    public final Policy a;

    private i(EngineFactory<?, ?> factory) {
        this.a = new Policy(factory);
    }

    /** Makes the named engine through Tink's factory. */
    public static final class Policy {
        private final EngineFactory<?, ?> factory;

        Policy(EngineFactory<?, ?> factory) {
            this.factory = factory;
        }

        public Object a(String algorithm) throws GeneralSecurityException {
            return factory.getInstance(algorithm);
        }
    }
}
