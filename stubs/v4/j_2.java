package v4;

import java.security.Provider;

/**
 * Stand-in for Tink's {@code EngineWrapper} under its scrambled name: makes a JCE engine
 * ({@code Cipher}, {@code Mac}, ...) of an algorithm, from a provider or the default search order.
 */
public interface j_2 {
    /** {@code getInstance(algorithm, provider)}. */
    Object b(String algorithm, Provider provider) throws Exception;
}
