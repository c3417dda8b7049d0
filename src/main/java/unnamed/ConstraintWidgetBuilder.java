/*
 * Copies layout settings from this builder onto one lazily created ConstraintWidgetContainer, then
 * calls applyBase. createWidget builds and prepares the container once and caches it in widget, so
 * every later call returns that same instance. apply calls createWidget repeatedly and writes each
 * setting only when it is set and in range. Zero means unset for the sizes and biases. An empty or
 * null string leaves the container's value untouched.
 */
package unnamed;

import java.util.HashSet;

public final class ConstraintWidgetBuilder extends BaseWidgetBuilder {
    public ConstraintWidgetContainer widget;
    public int horizontalChainStyle;
    public float horizontalBias;
    public float verticalBias;
    public String horizontalDimension;
    public String verticalDimension;
    public String horizontalReference;
    public String dimensionRatio;
    public int margin = 0;
    public int marginRight = 0;
    public int marginTop = 0;
    public int marginBottom = 0;
    public int minWidth;
    public int minHeight;
    public int visibility;

    /**
     * A ROW builder starts with minWidth 1 and a COLUMN builder with minHeight 1. apply treats 0
     * as unset, so only that axis is pushed to the container by default.
     */
    public ConstraintWidgetBuilder(LayoutManager layoutManager, LayoutMode layoutMode) {
        super(layoutManager, layoutMode);
        if (layoutMode == LayoutMode.ROW) {
            minWidth = 1;
        } else if (layoutMode == LayoutMode.COLUMN) {
            minHeight = 1;
        }
    }

    @Override
    public final ConstraintWidget createWidget() {
        // The container is created only on the first call, and later calls skip straight to the
        // return.
        if (widget == null) {
            ConstraintWidgetContainer container = new ConstraintWidgetContainer();

            container.initialized = false;
            container.nextPosition = 0;
            container.occupiedSet = new HashSet();
            container.pendingCount = 0;
            container.updateActualDimensions();
            // The existing arrays are reused only when positionMatrix has widgetCount rows and
            // cellAvailable is exactly rows by columns. Any size mismatch or a null array triggers
            // rebuildGrid instead.
            boolean fill = container.positionMatrix != null
                    && container.positionMatrix.length == container.widgetCount
                    && container.cellAvailable != null && container.cellAvailable.length == container.rows
                    && container.cellAvailable[0].length == container.columns;

            if (!fill) {
                container.rebuildGrid();
            }

            // A reused grid is reset so that every cell is available and every position slot holds
            // −1.
            if (fill) {
                for (int i = 0; i < container.cellAvailable.length; i++) {
                    for (int j = 0; j < container.cellAvailable[0].length; j++) {
                        container.cellAvailable[i][j] = true;
                    }
                }

                for (int i = 0; i < container.positionMatrix.length; i++) {
                    for (int j = 0; j < container.positionMatrix[0].length; j++) {
                        container.positionMatrix[i][j] = -1;
                    }
                }
            }

            container.nextPosition = 0;

            // The dimensionRatio matrix is parsed with the flag false and the horizontalReference
            // matrix with true. A null parse result skips that step.
            if (container.dimensionRatio != null && !container.dimensionRatio.trim().isEmpty()) {
                int[][] constraints = container.parseMatrix(container.dimensionRatio, false);

                if (constraints != null) {
                    container.applyDimensionRatio(constraints);
                }
            }

            if (container.horizontalReference != null && !container.horizontalReference.trim().isEmpty()) {
                int[][] constraints = container.parseMatrix(container.horizontalReference, true);

                if (constraints != null) {
                    container.applyHorizontalReference(constraints);
                }
            }

            widget = container;
        }

        return widget;
    }

    @Override
    public final void apply() {
        final ConstraintWidgetContainer constraintLayout = (ConstraintWidgetContainer) createWidget();
        final int horizontalChainStyle = this.horizontalChainStyle;

        // Only chain styles 0 and 1 are accepted, and any other value leaves the container's style
        // unchanged.
        if ((horizontalChainStyle == 0 || horizontalChainStyle == 1) && constraintLayout.chainStyle != horizontalChainStyle) {
            constraintLayout.chainStyle = horizontalChainStyle;
        }

        final int minWidth = this.minWidth;

        if (minWidth != 0) {
            final ConstraintWidgetContainer constraintLayout2 = (ConstraintWidgetContainer) createWidget();

            // Values above 50 are ignored. An accepted change recomputes the actual dimensions and
            // then rebuilds the grid, so the arrays match the new size.
            if (minWidth > 50) {
            } else if (constraintLayout2.minWidth != minWidth) {
                constraintLayout2.minWidth = minWidth;
                constraintLayout2.updateActualDimensions();
                constraintLayout2.rebuildGrid();
            }
        }

        final int minHeight = this.minHeight;

        if (minHeight != 0) {
            final ConstraintWidgetContainer constraintLayout3 = (ConstraintWidgetContainer) createWidget();

            if (minHeight > 50) {
            } else if (constraintLayout3.minHeight != minHeight) {
                constraintLayout3.minHeight = minHeight;
                constraintLayout3.updateActualDimensions();
                constraintLayout3.rebuildGrid();
            }
        }

        final float horizontalBias = this.horizontalBias;

        if (horizontalBias != 0.0F) {
            final ConstraintWidgetContainer constraintLayout4 = (ConstraintWidgetContainer) createWidget();

            // Negative biases are ignored, and zero is treated as unset by the check above.
            if (horizontalBias < 0.0F) {
            } else if (constraintLayout4.horizontalBias != horizontalBias) {
                constraintLayout4.horizontalBias = horizontalBias;
            }
        }

        final float verticalBias = this.verticalBias;

        if (verticalBias != 0.0F) {
            final ConstraintWidgetContainer constraintLayout5 = (ConstraintWidgetContainer) createWidget();

            if (verticalBias < 0.0F) {
            } else if (constraintLayout5.verticalBias != verticalBias) {
                constraintLayout5.verticalBias = verticalBias;
            }
        }

        if (horizontalDimension != null && !horizontalDimension.isEmpty()) {
            final ConstraintWidgetContainer constraintLayout6 = (ConstraintWidgetContainer) createWidget();
            String htt = this.horizontalDimension;
            String currentDimension = constraintLayout6.horizontalDimension;

            if (currentDimension == null || !currentDimension.equals(htt)) {
                constraintLayout6.horizontalDimension = htt;
            }
        }

        if (verticalDimension != null && !verticalDimension.isEmpty()) {
            final ConstraintWidgetContainer constraintLayout7 = (ConstraintWidgetContainer) createWidget();
            String vdt = this.verticalDimension;
            String currentDimension = constraintLayout7.verticalDimension;

            if (currentDimension == null || !currentDimension.equals(vdt)) {
                constraintLayout7.verticalDimension = vdt;
            }
        }

        if (horizontalReference != null && !horizontalReference.isEmpty()) {
            final ConstraintWidgetContainer constraintLayout8 = (ConstraintWidgetContainer) createWidget();
            String htr = this.horizontalReference;
            String currentDimension = constraintLayout8.horizontalReference;

            // A changed reference string, unlike the dimension strings above, also clears
            // initialized. The same holds for dimensionRatio below.
            if (currentDimension == null || !currentDimension.equals(htr.toString())) {
                constraintLayout8.initialized = false;
                constraintLayout8.horizontalReference = htr.toString();
            }
        }

        if (this.dimensionRatio != null && !this.dimensionRatio.isEmpty()) {
            ConstraintWidgetContainer constraintLayout9 = (ConstraintWidgetContainer) this.createWidget();
            String dimensionRatio = this.dimensionRatio;
            String currentDimensionRatio = constraintLayout9.dimensionRatio;

            if (currentDimensionRatio == null || !currentDimensionRatio.equals(dimensionRatio)) {
                constraintLayout9.initialized = false;
                constraintLayout9.dimensionRatio = dimensionRatio;
            }
        }

        final ConstraintWidgetContainer constraintLayout10 = (ConstraintWidgetContainer) this.createWidget();
        // Visibility and all margins are copied every time, so zero values overwrite whatever the
        // container held before.
        constraintLayout10.visibility = visibility;

        {
            // The local named marginRight holds the margin field, which feeds left, start and end.
            // The next block copies the separate marginRight field.
            int marginRight = this.margin;
            constraintLayout10.marginLeft = marginRight;
            constraintLayout10.marginStart = marginRight;
            constraintLayout10.marginEnd = marginRight;
        }

        {
            constraintLayout10.marginRight = marginRight;
        }

        {
            constraintLayout10.marginTop = marginTop;
        }

        {
            constraintLayout10.marginBottom = marginBottom;
        }

        // applyBase runs last, after every container field has been written.
        applyBase();
    }
}
