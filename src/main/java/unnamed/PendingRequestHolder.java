/*
 * Pairs a request source with an atomic slot for a pending value that starts as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingRequestHolder {
   public final RequestSource source;
   public final AtomicReference pending;

   public PendingRequestHolder(RequestSource source) {
      this.source = source;
      this.pending = new AtomicReference<>(null);
   }
}
