/*
 * A single-method callback that receives one value of any type.
 */
package unnamed;

public interface LifecycleOwner2 {
    void accept(Object value);
}
