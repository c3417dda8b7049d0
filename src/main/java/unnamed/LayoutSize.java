/*
 * Plain holder of a cell's weight on each axis and its column and row spans.
 */
package unnamed;

public final class LayoutSize {
    public float weightX;
    public float weightY;
    public int colsSpan;
    public int rowsSpan;
}
