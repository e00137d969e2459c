/*
 * Reads and writes Uuid messages in protobuf form. Field 1 holds mostSignificantBits and field 2
 * holds leastSignificantBits, both INT64. A half equal to zero is not written, and decode leaves a
 * missing field at zero, so zero halves still round-trip. Tags other than 1 and 2 are kept as raw
 * bytes and written back with the message.
 */
package uuid.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import kotlin.reflect.KClass;

import okio.ByteString;

public final class UuidAdapter extends ProtoAdapter {
   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      // The token must be handed to endMessageAndGetUnknownFields to close this message and
      // collect the fields it skipped.
      long token = reader.beginMessage();
      long mostSignificantBits = 0L;
      long leastSignificantBits = 0L;

      while(true) {
         int tag = reader.nextTag();
         // A tag of -1 ends the loop. Tag 1 sets mostSignificantBits and tag 2 sets
         // leastSignificantBits; any other tag goes to reader.readUnknownField and the loop continues.
         if(tag == -1) {
            break;
         }

         ProtoAdapter longAdapter = ProtoAdapter.INT64;
         if(tag != 1) {
            if(tag != 2) {
               reader.readUnknownField(tag);
               continue;
            }
            // A repeated tag overwrites the earlier value, so the last occurrence of each field
            // wins.
            leastSignificantBits = ((Number)longAdapter.decode(reader)).longValue();
            continue;
         }
         mostSignificantBits = ((Number)longAdapter.decode(reader)).longValue();
      }

      ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
      return new Uuid(mostSignificantBits, leastSignificantBits, unknownFields);
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      Uuid uuid = (Uuid)value;
      long bits = uuid.mostSignificantBits;
      ProtoAdapter longAdapter = ProtoAdapter.INT64;
      if(bits != 0L) {
         // The value is boxed with Long.valueOf because the adapter is used untyped.
         longAdapter.encodeWithTag(writer, 1, Long.valueOf(bits));
      }

      bits = uuid.leastSignificantBits;
      if(bits != 0L) {
         longAdapter.encodeWithTag(writer, 2, Long.valueOf(bits));
      }

      writer.writeBytes(uuid.unknownFields());
   }

   @Override
   public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
      Uuid uuid = (Uuid)value;
      // A reverse writer builds output back to front. Writing unknown fields first and field 2
      // before field 1 gives the same final byte order as the forward encode.
      writer.writeBytes(uuid.unknownFields());
      long bits = uuid.leastSignificantBits;
      ProtoAdapter longAdapter = ProtoAdapter.INT64;
      if(bits != 0L) {
         longAdapter.encodeWithTag(writer, 2, bits);
      }

      bits = uuid.mostSignificantBits;
      if(bits != 0L) {
         longAdapter.encodeWithTag(writer, 1, bits);
      }
   }

   @Override
   public final int encodedSize(Object value) {
      Uuid uuid = (Uuid)value;
      // Example: with no unknown fields, mostSignificantBits 1 and leastSignificantBits 0, the
      // total is one tag byte plus one varint byte, so 2. A negative half takes ten varint bytes
      // plus its tag.
      int size = uuid.unknownFields().size();
      long bits = uuid.mostSignificantBits;
      ProtoAdapter longAdapter = ProtoAdapter.INT64;
      int total = size;
      if(bits != 0L) {
         total = size + longAdapter.encodedSizeWithTag(1, Long.valueOf(bits));
      }

      bits = uuid.leastSignificantBits;
      size = total;
      if(bits != 0L) {
         size = total + longAdapter.encodedSizeWithTag(2, Long.valueOf(bits));
      }

      return size;
   }

   public UuidAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
      super(encoding, type, null, syntax, identity);
   }

   @Override
   public Object redact(Object value) {
      throw new UnsupportedOperationException("redact");
   }
}
