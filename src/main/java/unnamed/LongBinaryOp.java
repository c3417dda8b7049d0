/*
 * Single-method contract that maps a size, a space and a layout direction to a long result.
 */
package unnamed;

public interface LongBinaryOp {
    long align(long size, long space, LayoutDirectionMode layoutDirection);
}
