package app.backup.model;

import static org.junit.Assert.assertArrayEquals;

import java.util.HexFormat;
import org.junit.Test;

/** AES-CMAC against RFC 4493's examples (AES-128). */
public class AesCmacTest {
    private static final HexFormat HEX = HexFormat.of();
    private static final String MESSAGE = "6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51"
            + "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710";

    private static byte[] tag(int length) throws Exception {
        return new AesCmac(HEX.parseHex("2b7e151628aed2a6abf7158809cf4f3c")).compute(HEX.parseHex(MESSAGE.substring(0, length * 2)), 16);
    }

    @Test
    public void tagsEqualThePublishedOnes() throws Exception {
        // Empty and 40 bytes end in a padded block; 64 bytes end in a full one.
        assertArrayEquals(HEX.parseHex("bb1d6929e95937287fa37d129b756746"), tag(0));
        assertArrayEquals(HEX.parseHex("dfa66747de9ae63030ca32611497c827"), tag(40));
        assertArrayEquals(HEX.parseHex("51f0bebf7e3b9d92fc49741779363cfe"), tag(64));
    }
}
