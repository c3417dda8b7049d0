/*
 * Event carrying one share flag. Equality and hash code depend only on that flag, so two events
 * with the same flag are interchangeable as map keys or in comparisons.
 */
package unnamed;

public final class SharePostOnTwitterEvent implements AppEvent {
   public final boolean share;

   public SharePostOnTwitterEvent(boolean share) {
      this.share = share;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity is checked first. Otherwise the other object must be the same class with an equal
      // flag, and null or any other type gives false.
      if (this != other) {
         if (other instanceof SharePostOnTwitterEvent) {
            final SharePostOnTwitterEvent event = (SharePostOnTwitterEvent)other;
            if (this.share == event.share) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      return Boolean.hashCode(this.share);
   }

   @Override
   public final String toString() {
      return "OnSharePostOnTwitterEvent(share=" + this.share + ")";
   }
}
