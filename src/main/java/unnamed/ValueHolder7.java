/*
 * Holds a fixed int value together with a mutable flag that starts false.
 */
package unnamed;

public final class ValueHolder7 {

    public boolean flag;
    public final int value;

    public ValueHolder7(int value) {
        this.value = value;
    }
}
