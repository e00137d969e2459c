package tls.protocols;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;
import java.util.List;
import o9.s_2;
import org.junit.Test;

public class AlpnCodecTest {
    @Test
    public void encodingDropsHttp10AndLengthPrefixesTheRest() throws Exception {
        byte[] encoded = AlpnCodec.encodeProtocols(List.of(s_2.HTTP_1_0, s_2.HTTP_1_1, s_2.HTTP_2));

        assertArrayEquals(("\u0008http/1.1\u0002h2").getBytes(StandardCharsets.US_ASCII), encoded);
    }
}
