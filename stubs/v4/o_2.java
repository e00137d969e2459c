package v4;

import com.google.crypto.tink.subtle.Validators;

import java.security.InvalidAlgorithmParameterException;

/** Stand-in for Tink's {@code Validators} under its scrambled name: {@code a} = {@code validateAesKeySize}. */
public final class o_2 {
    private o_2() {
    }

    public static void a(int sizeInBytes) throws InvalidAlgorithmParameterException {
        Validators.validateAesKeySize(sizeInBytes);
    }
}
