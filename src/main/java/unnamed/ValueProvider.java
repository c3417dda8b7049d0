/*
 * Single-method interface that yields one Object on each get call and takes no argument.
 */
package unnamed;

public interface ValueProvider {
    Object get();
}
