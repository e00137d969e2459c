package uuid.proto;

import j5.c_2;
import j5.d_2;
import j5.j_2;
import j5.l_2;
import j5.m_2;
import okio.ByteString;

public final class UuidAdapter extends j_2 {
   @Override
   public final Object b(a1.a_2 reader) {
      long token = reader.i();
      // Missing fields stay 0. This matches the writers, which omit zero halves.
      long mostSignificantBits = 0L;
      long leastSignificantBits = 0L;

      while(true) {
         int tag = ((j5.a_2)reader.f).f();
         // A tag of -1 ends the loop. Tag 1 sets mostSignificantBits and tag 2 sets
         // leastSignificantBits; any other tag goes to reader.v and the loop continues.
         if(tag == -1) {
            break;
         }

         c_2 longAdapter = j_2.j;
         if(tag != 1) {
            if(tag != 2) {
               reader.v(tag);
               continue;
            }
            // A repeated tag overwrites the earlier value, so the last one read wins.
            leastSignificantBits = ((Number)longAdapter.b(reader)).longValue();
            continue;
         }
         mostSignificantBits = ((Number)longAdapter.b(reader)).longValue();
      }

      ByteString unknownFields = reader.r(token);
      return new Uuid(mostSignificantBits, leastSignificantBits, unknownFields);
   }

   @Override
   public final void e(a1.a_2 writer, Object value) {
      Uuid uuid = (Uuid)value;
      long bits = uuid.mostSignificantBits;
      j_2 longAdapter = j_2.j;
      if(bits != 0L) {
         longAdapter.g(writer, 1, Long.valueOf(bits));
      }

      bits = uuid.leastSignificantBits;
      if(bits != 0L) {
         longAdapter.g(writer, 2, Long.valueOf(bits));
      }

      writer.B(uuid.b());
   }

   @Override
   public final void f(l_2 writer, Object value) {
      Uuid uuid = (Uuid)value;
      writer.d(uuid.b());
      long bits = uuid.leastSignificantBits;
      j_2 longAdapter = j_2.j;
      if(bits != 0L) {
         longAdapter.h(writer, 2, bits);
      }

      bits = uuid.mostSignificantBits;
      if(bits != 0L) {
         longAdapter.h(writer, 1, bits);
      }
   }

   @Override
   public final int i(Object value) {
      Uuid uuid = (Uuid)value;
      int size = uuid.unknownFields().size();
      long bits = uuid.mostSignificantBits;
      j_2 longAdapter = j_2.j;
      int total = size;
      if(bits != 0L) {
         total = size + longAdapter.j(1, Long.valueOf(bits));
      }

      bits = uuid.leastSignificantBits;
      size = total;
      if(bits != 0L) {
         size = total + longAdapter.j(2, Long.valueOf(bits));
      }

      return size;
   }

   public UuidAdapter(d_2 encoding, o6.d_2 type, m_2 syntax, Object identity) {
      super(encoding, type, syntax, identity);
   }
}
