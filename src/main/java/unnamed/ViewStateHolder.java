/*
 * Holds one StateStore, fixed at construction, with no behaviour of its own.
 */
package unnamed;

public final class ViewStateHolder {
    public final StateStore store;

    public ViewStateHolder(StateStore stateStore) {
        this.store = stateStore;
    }
}
