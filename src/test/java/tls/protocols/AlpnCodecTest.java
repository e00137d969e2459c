package tls.protocols;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;
import java.util.List;
import okhttp3.Protocol;
import org.junit.Test;

public class AlpnCodecTest {
    @Test
    public void encodingDropsHttp10AndLengthPrefixesTheRest() throws Exception {
        byte[] encoded = AlpnCodec.encodeProtocols(List.of(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.HTTP_2));

        assertArrayEquals(("\u0008http/1.1\u0002h2").getBytes(StandardCharsets.US_ASCII), encoded);
    }
}
