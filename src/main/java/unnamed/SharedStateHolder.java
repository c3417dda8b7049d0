/*
 * Holds one MutableFlowValue, which is created with the holder and never replaced.
 */
package unnamed;

public final class SharedStateHolder {

    public final MutableFlowValue state;

    public SharedStateHolder() {
        state = new MutableFlowValue();
    }
}
