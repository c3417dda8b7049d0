/*
 * Combines two untyped values into one result, with no types enforced.
 */
package unnamed;

public interface BinaryOperation {
    Object apply(Object a, Object b);
}
