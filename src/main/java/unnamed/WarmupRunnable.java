package unnamed;

/**
 * Class initialization happens only once per JVM, so later runs do nothing further.
 */
public final class WarmupRunnable
implements Task2 {
    @Override
    public final void run() {
        // reading the field forces ObserverConstants to be initialized
        int n = ObserverConstants.value;
    }
}
