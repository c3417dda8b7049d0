/*
 * Single-method callback signalling that an operation has finished.
 */
package unnamed;

public interface ActionCallback2 {
    void onComplete();
}
