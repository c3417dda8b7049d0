/*
 * Abstract base whose two checks both return false unless a subclass overrides them.
 */
package unnamed;

public abstract class CapabilityProbe {

  public boolean isEnabled() {
    return false;
  }

  public boolean canHandle(int[] currentPairing) {
    return false;
  }
}
