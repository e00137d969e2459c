/*
 * Holds retry backoff bounds, with randomFactor and maxRetries fixed at 0.1 and 5 for every
 * instance.
 */
package app.store;

import java.time.Duration;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class RetryConfig {
   public static final RetryConfig DEFAULT;
   public final long minBackoff;
   public final long maxBackoff;
   /** Fixed for every config: the backoff spread and how many retries follow the first attempt. */
   public final double randomFactor = 0.1;
   public final int maxRetries = 5;

   public RetryConfig(long minBackoff, long maxBackoff) {
      this.minBackoff = minBackoff;
      this.maxBackoff = maxBackoff;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof RetryConfig) {
         RetryConfig that = (RetryConfig)other;
         // Only the two backoff bounds can differ between instances; the constant comparison
         // always holds.
         return this.minBackoff == that.minBackoff && this.maxBackoff == that.maxBackoff && Double.compare(0.1, 0.1) == 0;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // The fixed 5 and 0.1 are folded in, so hashes differ only through the backoff bounds.
      return Integer.hashCode(5) + (Double.hashCode(0.1) + HashCombiner.combineLong(Long.hashCode(this.minBackoff) * 31, 31, this.maxBackoff)) * 31;
   }

   public String toString() {
      return "RetryConfig(minBackoff=" + this.minBackoff + ", maxBackoff=" + this.maxBackoff + ", randomFactor=" + 0.1 + ", maxRetries=" + 5 + ")";
   }

   static {
      Duration minDelay = Duration.ofMillis(500L);

      Intrinsics.checkNotNullExpressionValue(minDelay, "ofMillis(...)");
      Duration maxDelay = Duration.ofSeconds(3L);

      Intrinsics.checkNotNullExpressionValue(maxDelay, "ofSeconds(...)");
      // DEFAULT stores milliseconds: minBackoff 500 and maxBackoff 3000.
      DEFAULT = new RetryConfig(minDelay.toMillis(), maxDelay.toMillis());
   }
}
