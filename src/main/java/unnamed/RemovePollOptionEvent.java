/*
 * Event carrying the position of a poll option to remove. Two events are equal exactly when their
 * positions are equal, and hashCode hashes only the position, keeping it consistent with equals;
 * toString prints OnRemovePollOptionEvent(position=N).
 */
package unnamed;

public final class RemovePollOptionEvent implements AppEvent {
   public final int position;

   public RemovePollOptionEvent(int position) {
      this.position = position;
   }

   public final int getPosition() {
      return this.position;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RemovePollOptionEvent)) {
         return false;
      } else {
         RemovePollOptionEvent event = (RemovePollOptionEvent)other;
         return this.position == event.position;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.position);
   }

   @Override
   public final String toString() {
      return "OnRemovePollOptionEvent(position=" + this.position + ")";
   }
}
