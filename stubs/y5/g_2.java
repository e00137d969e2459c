package y5;

import java.security.Provider;

/**
 * Stand-in for the interface R8 merged under this scrambled name that the engine wrappers
 * implement (as Tink's {@code EngineWrapper}, see {@code v4.j_2}).
 */
public interface g_2 {
    Object b(String algorithm, Provider provider) throws Exception;
}
