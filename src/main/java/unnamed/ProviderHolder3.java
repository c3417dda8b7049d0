/*
 * ListenableWorkerResult subclass whose registry is fixed at construction to a new FailureResult.
 */
package unnamed;

public final class ProviderHolder3 extends ListenableWorkerResult {
    public final ResultBase registry;
    public ProviderHolder3() {
        FailureResult result = new FailureResult();
        this.registry = result;
    }
}
