/*
 * Lists twelve layout arrangements: chains, alignments, barrier, layer, flows, grid, row and
 * column.
 */
package unnamed;

public enum LayoutMode {
    HORIZONTAL_CHAIN,
    VERTICAL_CHAIN,
    ALIGN_HORIZONTALLY,
    ALIGN_VERTICALLY,
    BARRIER,
    LAYER,
    HORIZONTAL_FLOW,
    VERTICAL_FLOW,
    GRID,
    ROW,
    COLUMN,
    FLOW
}
