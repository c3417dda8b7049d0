/*
 * An immutable event that carries one visibility flag. Equality and the hash depend only on that
 * flag, so any two events with the same flag compare equal.
 */
package unnamed;

public final class CoverDialogVisibilityEvent implements AppEvent {
   public final boolean isVisible;

   public CoverDialogVisibilityEvent(boolean isVisible) {
      this.isVisible = isVisible;
   }

   public final boolean isVisible() {
      return this.isVisible;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check comes first, and any non-matching type is unequal.
      if(this != other) {
         if(other instanceof CoverDialogVisibilityEvent) {
            CoverDialogVisibilityEvent event = (CoverDialogVisibilityEvent)other;
            if(this.isVisible == event.isVisible) {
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
      return Boolean.hashCode(this.isVisible);
   }

   @Override
   public final String toString() {
      return "OnChangeEditVideoCoverDialogVisibility(isVisible=" + this.isVisible + ")";
   }
}
