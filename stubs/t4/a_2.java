package t4;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's {@code Prf} under its scrambled name: {@code g(outputLength, data)} is {@code compute(data, outputLength)}. */
public interface a_2 extends Prf {
    byte[] g(int outputLength, byte[] data) throws GeneralSecurityException;

    @Override
    default byte[] compute(byte[] input, int outputLength) throws GeneralSecurityException {
        return g(outputLength, input);
    }
}
