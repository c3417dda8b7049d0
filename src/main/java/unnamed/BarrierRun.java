/*
 * Places a barrier in the layout dependency graph. apply links the barrier's start node with one
 * edge node of each included child. resolve sets the start from the extreme of those edges plus
 * the margin, and updateWidget copies that value to the widget's x or y. Type 0 uses children's
 * horizontal starts, 1 their horizontal ends, 2 vertical starts and 3 vertical ends. apply must
 * run before resolve, since resolve reads the targets apply fills.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierRun extends LayoutRun {

    @Override
    public final void resolve(GraphDependency dependency) {
        BarrierWidget barrier = (BarrierWidget) this.widget;
        int barrierType = barrier.barrierType;
        ArrayList<GraphNode> targets = this.start.targets;
        int size = targets.size();
        // min starts at -1 as an unset marker, so the first target always sets it. Example:
        // targets 10, 30 and 20 with margin 4 resolve a left barrier to 14 and a right one to 34.
        int min = -1;
        int max = 0;
        for (int index = 0; index < size; index++) {
            int value = targets.get(index).value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Types 0 and 2 (left, top) take the smallest target, the others the largest.
        if (barrierType == 0 || barrierType == 2) {
            this.start.resolve(min + barrier.margin);
        } else {
            this.start.resolve(max + barrier.margin);
        }
    }

    @Override
    public final void apply() {
        LayoutWidget widget = this.widget;
        if (widget instanceof BarrierWidget) {
            // The start node is flagged resolved before any targets are linked.
            this.start.resolved = true;
            BarrierWidget barrier = (BarrierWidget) widget;
            int barrierType = barrier.barrierType;
            boolean allowsGoneWidgets = barrier.allowsGoneWidgets;
            int index = 0;
            if (barrierType == 0) {
                this.start.side = NodeSide.LEFT;
                while (index < barrier.widgetCount) {
                    LayoutWidget child = barrier.widgets[index];
                    // Children with visibility 8 are skipped unless the barrier allows gone
                    // widgets. Each included child's node gets the barrier start as a dependent
                    // and becomes one of its targets, which is the two-way link resolve depends
                    // on.
                    if (allowsGoneWidgets || child.visibility != 8) {
                        GraphNode node = child.horizontalRun.start;
                        node.dependents.add(this.start);
                        this.start.targets.add(node);
                    }
                    index++;
                }
                // The barrier widget's own horizontal start and end are made to depend on its
                // start node.
                addDependency(this.widget.horizontalRun.start);
                addDependency(this.widget.horizontalRun.end);
            } else if (barrierType == 1) {
                // Right barriers watch each child's horizontal end rather than its start.
                this.start.side = NodeSide.RIGHT;
                while (index < barrier.widgetCount) {
                    LayoutWidget child = barrier.widgets[index];
                    if (allowsGoneWidgets || child.visibility != 8) {
                        GraphNode node = child.horizontalRun.end;
                        node.dependents.add(this.start);
                        this.start.targets.add(node);
                    }
                    index++;
                }
                addDependency(this.widget.horizontalRun.start);
                addDependency(this.widget.horizontalRun.end);
            } else if (barrierType == 2) {
                // Top and bottom barriers use the vertical runs in the same way, and link the
                // barrier's own vertical nodes.
                this.start.side = NodeSide.TOP;
                while (index < barrier.widgetCount) {
                    LayoutWidget child = barrier.widgets[index];
                    if (allowsGoneWidgets || child.visibility != 8) {
                        GraphNode node = child.verticalRun.start;
                        node.dependents.add(this.start);
                        this.start.targets.add(node);
                    }
                    index++;
                }
                addDependency(this.widget.verticalRun.start);
                addDependency(this.widget.verticalRun.end);
            } else if (barrierType == 3) {
                this.start.side = NodeSide.BOTTOM;
                while (index < barrier.widgetCount) {
                    LayoutWidget child = barrier.widgets[index];
                    if (allowsGoneWidgets || child.visibility != 8) {
                        GraphNode node = child.verticalRun.end;
                        node.dependents.add(this.start);
                        this.start.targets.add(node);
                    }
                    index++;
                }
                addDependency(this.widget.verticalRun.start);
                addDependency(this.widget.verticalRun.end);
            }
        }
    }

    @Override
    public final void reset() {
        // Detaches the run from its group and clears its start node.
        this.group = null;
        this.start.clear();
    }

    @Override
    public final boolean supportsWrapComputation() {
        // Barriers never take part in wrap-size computation.
        return false;
    }

    /**
     * Links both ways: node becomes a dependent of the barrier start, and the start becomes one of
     * node's targets.
     */
    public final void addDependency(GraphNode node) {
        this.start.dependents.add(node);
        node.targets.add(this.start);
    }

    @Override
    public final void updateWidget() {
        LayoutWidget widget = this.widget;
        if (widget instanceof BarrierWidget) {
            int barrierType = ((BarrierWidget) widget).barrierType;
            // Types 0 and 1 position along x, and any other type positions along y.
            if (barrierType == 0 || barrierType == 1) {
                this.widget.x = this.start.value;
            } else {
                this.widget.y = this.start.value;
            }
        }
    }

    public BarrierRun(LayoutWidget widget) {
        super(widget);
    }
}
