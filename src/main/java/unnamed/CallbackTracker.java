/*
 * Pairs a fixed owner with two raw hash sets, pending and active, both created empty and never
 * replaced.
 */
package unnamed;

import java.util.HashSet;

public final class CallbackTracker {

  public final CallbackOwner owner;

  public final HashSet pendingRequests = new HashSet();
  public final HashSet activeRequests = new HashSet();

  public CallbackTracker(CallbackOwner owner) {
    this.owner = owner;
  }
}
