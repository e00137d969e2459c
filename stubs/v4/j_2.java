package v4;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Stand-in for Tink's {@code EngineWrapper} under its scrambled name: {@code b} = {@code getInstance(algorithm, provider)}. */
public interface j_2 {
    Object b(String algorithm, Provider provider) throws GeneralSecurityException;
}
