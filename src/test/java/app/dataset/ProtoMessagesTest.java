/*
 * Tests Wire messages for the dataset model. Each message is encoded two ways, and the bytes from
 * adapter.encode must match those from a forward ProtoWriter and must decode back to an equal
 * message. It also checks that unknown fields survive decoding and re-encoding, and that a Policy
 * accepts only one rule.
 */
package app.dataset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

import okio.Buffer;
import okio.ByteString;
import org.junit.Test;

public class ProtoMessagesTest {
    /**
     * The empty unknown-fields value passed as the last argument to each message.
     */
    private static final ByteString NONE = ByteString.EMPTY;

    /**
     * Writes the fields through a ProtoWriter into a buffer, giving the forward encoding to
     * compare against.
     */
    private static byte[] forward(ProtoAdapter adapter, Object value) throws Exception {
        Buffer buffer = new Buffer();
        adapter.encode(new ProtoWriter(buffer), value);
        return buffer.readByteArray();
    }

    static void roundTrip(ProtoAdapter adapter, Object value) throws Exception {
        byte[] reversed = adapter.encode(value);
        assertArrayEquals(forward(adapter, value), reversed);
        assertEquals(value, adapter.decode(reversed));
    }

    @Test
    public void messagesRoundTripForwardAndReverseKeepingUnknownFields() throws Exception {
        Uuid crate = new Uuid(42L, -7L);
        roundTrip(FileMetadata.ADAPTER, new FileMetadata("/a/b", 12L, "", true, 1L, 2L, "root", "staff", "rw-r--r--",
                ByteString.of(new byte[]{1, 2, 3}), Map.of("/a/b_0", crate), "gzip", NONE));
        roundTrip(Retention.ADAPTER, new Retention(new Policy(new AtMost(3, NONE), null, null, NONE), 60L, NONE));
        roundTrip(Policy.ADAPTER, new Policy(null, null, new AllTargets(NONE), NONE));
        roundTrip(Policy.ADAPTER, new Policy(null, new LatestOnly(NONE), null, NONE));
        roundTrip(PendingSourceEntity.ADAPTER, new PendingSourceEntity(4, 1, NONE));
        roundTrip(PendingTargetEntity.ADAPTER, new PendingTargetEntity(2, 2, NONE));
        roundTrip(TargetEntityDestinationDirectory.ADAPTER, new TargetEntityDestinationDirectory("/restore", true, NONE));
        roundTrip(TargetEntityDestinationDefault.ADAPTER, new TargetEntityDestinationDefault(NONE));
        roundTrip(uuid.proto.Uuid.ADAPTER, new uuid.proto.Uuid(1L, 2L, NONE));

        // Field 15 (varint 1) is unknown to Uuid: it is kept and written back.
        Buffer withUnknown = new Buffer().write(Uuid.ADAPTER.encode(crate)).writeByte(15 << 3).writeByte(1);
        Uuid decoded = (Uuid) Uuid.ADAPTER.decode(withUnknown.readByteArray());
        assertEquals(2, decoded.unknownFields().size());
        assertEquals(42L, decoded.mostSignificantBits);
        // Re-encoding the decoded message must write those unknown bytes back unchanged.
        roundTrip(Uuid.ADAPTER, decoded);
    }

    @Test
    public void policyHoldsAtMostOneRule() {
        // Setting both AtMost and LatestOnly at once throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new Policy(new AtMost(1, NONE), new LatestOnly(NONE), null, NONE));
        assertEquals(null, new Policy(new AtMost(1, NONE), new LatestOnly(NONE), null, 1).atMost);
    }
}
