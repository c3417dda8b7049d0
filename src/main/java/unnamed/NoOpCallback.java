/*
 * Gives the five ScanCallback methods it overrides empty bodies, so subclasses override only the
 * events they need.
 */
package unnamed;

public abstract class NoOpCallback implements ScanCallback {
    @Override
    public void onAttach(ScanEvent event) {}

    @Override
    public void onDetach() {}

    @Override
    public void onUpdate(ScanEvent event) {}

    @Override
    public void onCancel() {}

    @Override
    public void onError(ScanEvent event) {}
}
