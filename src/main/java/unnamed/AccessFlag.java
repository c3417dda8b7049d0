/*
 * Immutable holder for one boolean that is fixed when the object is built.
 */
package unnamed;

public final class AccessFlag {
   private final boolean enabled;

   public AccessFlag(boolean enabled) {
      this.enabled = enabled;
   }
}
