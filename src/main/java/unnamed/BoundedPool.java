/*
 * Passes a caller-chosen capacity to PoolBase and adds nothing else.
 */
package unnamed;

public final class BoundedPool extends PoolBase {

    public BoundedPool(int capacity) {
        super(capacity);
    }
}
