/*
 * Signal handler that sets the interrupt flag of whichever thread runs it.
 */
package unnamed;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class InterruptSignalHandler implements SignalHandler {
    @Override
    public void handle(Signal signal) {
        Thread.currentThread().interrupt();
    }
}
