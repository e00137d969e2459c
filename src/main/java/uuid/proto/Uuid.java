/*
 * A Wire protobuf message for a UUID stored as two signed 64-bit halves plus raw unknown-field
 * bytes. ADAPTER, a UuidAdapter built in the static block, does the encoding and decoding. equals,
 * hashCode and toString are written by hand. newBuilder always throws, so instances come only from
 * the constructor.
 */
package uuid.proto;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

/**
 * A message holding two 64-bit halves. Equality also compares what unknownFields() returns, so equal bits
 * alone are not enough.
 */
public final class Uuid extends Message {
   public static final UuidAdapter ADAPTER;
   public final long leastSignificantBits;
   public final long mostSignificantBits;

   static {
      FieldEncoding encoding = FieldEncoding.LENGTH_DELIMITED;
      KClass type = Reflection.getOrCreateKotlinClass(Uuid.class);
      // The adapter uses proto3 syntax and length-delimited encoding, and the null last argument
      // is passed through as its identity value.
      ADAPTER = new UuidAdapter(encoding, type, Syntax.PROTO_3, (Object)null);
   }

   public Uuid(long mostSignificantBits, long leastSignificantBits, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.mostSignificantBits = mostSignificantBits;
      this.leastSignificantBits = leastSignificantBits;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof Uuid)) {
         return false;
      } else {
         ByteString unknownFields = this.unknownFields();
         Uuid that = (Uuid)other;
         // The unknownFields() values are compared first, then both halves of the bits.
         if(!Intrinsics.areEqual(unknownFields, that.unknownFields())) {
            return false;
         } else if(this.mostSignificantBits != that.mostSignificantBits) {
            return false;
         } else {
            return this.leastSignificantBits == that.leastSignificantBits;
         }
      }
   }

   @Override
   public final int hashCode() {
      int cached = this.hashCode;
      // Zero means not yet computed, so a hash that truly comes out as 0 is computed again on each
      // call.
      if(cached == 0) {
         // The unknownFields hash times 37 is combined with the most significant half through
         // HashCombiner.combineLong. The least significant half's Long.hashCode is then added.
         int partial = HashCombiner.combineLong(this.unknownFields().hashCode() * 37, 37, this.mostSignificantBits);
         // The result is cached in hashCode, so a later call with a nonzero hash returns it without
         // recomputing.
         return this.hashCode = Long.hashCode(this.leastSignificantBits) + partial;
      }

      return cached;
   }

   @Override
   public final String toString() {
      ArrayList parts = new ArrayList();
      StringBuilder builder = new StringBuilder();
      builder.append("mostSignificantBits=");
      builder.append(this.mostSignificantBits);
      parts.add(builder.toString());
      builder = new StringBuilder();
      builder.append("leastSignificantBits=");
      builder.append(this.leastSignificantBits);
      parts.add(builder.toString());
      // With halves 1 and 2 this gives Uuid{mostSignificantBits=1, leastSignificantBits=2}.
      // Unknown fields are left out, and limit -1 means no truncation.
      return CollectionsKt.joinToString(parts, ", ", "Uuid{", "}", -1, "...", null);
   }

   @Override
   public Message.Builder newBuilder() {
      throw new UnsupportedOperationException("messages are built through their constructors");
   }
}
