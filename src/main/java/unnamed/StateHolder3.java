/*
 * Implements StateSource by holding one BooleanState reference, which is set at construction and
 * never replaced.
 */
package unnamed;

public final class StateHolder3 implements StateSource {
    public final BooleanState state;

    public StateHolder3(BooleanState booleanState) {
        this.state = booleanState;
    }
}
