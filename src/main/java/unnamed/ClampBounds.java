/*
 * Holds two non-negative tolerances around a requested time and picks which of two candidate
 * positions to use. clamp builds the window from timeUs - minDelta to timeUs + maxDelta,
 * saturating at the long limits, and prefers a candidate that falls inside it. ZERO turns the
 * window off, so the requested time comes back unchanged.
 */
package unnamed;

public final class ClampBounds {
   public static final ClampBounds ZERO = new ClampBounds(0L, 0L);
   public final long minDelta;
   public final long maxDelta;

   static {
      new ClampBounds(Long.MAX_VALUE, Long.MAX_VALUE);
      new ClampBounds(Long.MAX_VALUE, 0L);
      new ClampBounds(0L, Long.MAX_VALUE);
   }

   public ClampBounds(long minDelta, long maxDelta) {
      // Negative deltas are rejected here, so the lower bound never exceeds timeUs and the window
      // can never be inverted.
      Assertions.checkArgument(minDelta >= 0L);
      Assertions.checkArgument(maxDelta >= 0L);
      this.minDelta = minDelta;
      this.maxDelta = maxDelta;
   }

   public final long clamp(long timeUs, long usToPreviousSyncBackward, long usToNextSyncForward) {
      long minDelta = this.minDelta;
      long maxDelta = this.maxDelta;
      // With both deltas zero, the candidates are ignored entirely.
      if (minDelta == 0L && maxDelta == 0L) {
         return timeUs;
      } else {
         int sdkInt = MediaUtil.SDK_INT;
         // Bounds saturate instead of overflowing
         long lowerBound = timeUs - minDelta;
         // This sign test catches subtraction overflow. For example, timeUs = Long.MIN_VALUE + 5
         // with minDelta = 10 wraps to a large positive value, so the bound is pinned to
         // Long.MIN_VALUE instead.
         if (((minDelta ^ timeUs) & (timeUs ^ lowerBound)) < 0L) {
            lowerBound = Long.MIN_VALUE;
         }
         long upperBound = timeUs + maxDelta;
         if (((maxDelta ^ upperBound) & (timeUs ^ upperBound)) < 0L) {
            upperBound = Long.MAX_VALUE;
         }
         boolean previousInRange;
         if (lowerBound <= usToPreviousSyncBackward && usToPreviousSyncBackward <= upperBound) {
            previousInRange = true;
         } else {
            previousInRange = false;
         }

         boolean nextInRange;
         if (lowerBound <= usToNextSyncForward && usToNextSyncForward <= upperBound) {
            nextInRange = true;
         } else {
            nextInRange = false;
         }
         if (previousInRange && nextInRange) {
            long result = usToPreviousSyncBackward;
            // When both candidates fit, the nearer one wins and a tie keeps the backward one. With
            // timeUs 1,000,000, both deltas 500,000 and candidates 800,000 and 1,300,000, the
            // distances are 200,000 and 300,000, so 800,000 is returned.
            if (Math.abs(usToPreviousSyncBackward - timeUs) > Math.abs(usToNextSyncForward - timeUs)) {
               result = usToNextSyncForward;
            }
            return result;
         } else if (previousInRange) {
            return usToPreviousSyncBackward;
         } else if (nextInRange) {
            return usToNextSyncForward;
         } else {
            // With neither candidate inside the window, the lower edge of the window is returned,
            // not timeUs.
            return lowerBound;
         }
      }
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null || ClampBounds.class != o.getClass()) {
         return false;
      } else {
         ClampBounds that = (ClampBounds) o;
         return this.minDelta == that.minDelta && this.maxDelta == that.maxDelta;
      }
   }

   @Override
   public int hashCode() {
       /* cast long->int */
        return ((int) minDelta) * 31 + ((int) maxDelta);
   }
}
