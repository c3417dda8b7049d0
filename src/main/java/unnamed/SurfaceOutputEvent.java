/*
 * Wraps a CameraSurfaceOutput as a value event that equals another only when both hold the very
 * same output object.
 */
package unnamed;

public final class SurfaceOutputEvent {
   public final CameraSurfaceOutput surfaceOutput;

   public SurfaceOutputEvent(CameraSurfaceOutput surfaceOutput) {
      this.surfaceOutput = surfaceOutput;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SurfaceOutputEvent)) {
         return false;
      } else {
         SurfaceOutputEvent event = (SurfaceOutputEvent) other;
         return this.surfaceOutput == event.surfaceOutput;
      }
   }

   @Override
   public final int hashCode() {
      // Consistent with equals, since identical outputs share a hash. A null output makes this
      // throw.
      return this.surfaceOutput.hashCode() ^ 0xd5009d89;
   }

   @Override
   public final String toString() {
      return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
   }
}
