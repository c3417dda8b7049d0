/*
 * Five anchor positions along a vertical axis.
 */
package unnamed;

public enum VerticalAnchor {
    TOP,
    BOTTOM,
    BOTH_SIDED,
    TOP_INSIDE,
    BOTTOM_INSIDE
}
