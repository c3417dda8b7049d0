/*
 * Vertical pass of a dependency-graph layout solver for one widget. It links its start, end,
 * bottomNode and height (dimension) nodes to nodes of other widgets, then resolves them as those
 * become known. buildDependencies wires the graph from the widget's anchors, vertical behaviour
 * and match mode. onDependencyUpdated runs when a linked node changes: it fills in height from a
 * parent percentage, a ratio of the width or the span between targets, then places start by
 * vertical bias. writeBackPosition copies start into the widget, and clearState and resetNodes
 * prepare the nodes for another pass.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalChainRun extends LayoutRun {
    /**
     * Linked at widget.baselineOffset from start when the widget has a baseline. It is also linked
     * to anchors[4]'s target when that anchor is connected, so start can be derived from it.
     */
    public DependencyNode bottomNode;
    /**
     * Created in buildDependencies only when height is not yet resolved and the widget has a
     * baseline. It is passed as the dimension argument when linking bottomNode to start.
     */
    public BaselineDimensionNode pinnedListener;

    /**
     * A CENTER run (set when anchors[2] and anchors[3] are both connected outside a vertical
     * chain) re-applies both anchors. Any other run first tries to resolve height, then positions.
     */
    @Override
    public final void onDependencyUpdated(Dependency dependency) {
        switch (runType) {
            case CENTER:
                {
                    LayoutWidget widget = this.widget;
                    applyAnchors(widget.topAnchor, widget.bottomAnchor, 1);
                    return;
                }
            default:
                {
                    DimensionNode dimension = this.dimension;
                    // Height is computed here only when the node is ready, not yet resolved, and
                    // in MATCH_CONSTRAINT.
                    if (dimension.ready && !dimension.resolved && dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                        LayoutWidget widget = this.widget;
                        int mode = widget.verticalMatchMode;
                        // Mode 2 scales the parent's resolved height, and mode 3 derives height
                        // from this widget's resolved width. Any other mode leaves height to the
                        // span rules below.
                        if (mode != 2) {
                            if (mode == 3) {
                                DependencyNode horizontalDimension = widget.horizontalRun.dimension;
                                if (horizontalDimension.resolved) {
                                    // For ratioSide -1 or 1 the width is divided by the ratio, for
                                    // 0 it is multiplied, and any other side gives 0. For example,
                                    // width 200 with ratio 2.0 gives 100 for side 1 and 400 for
                                    // side 0. Adding 0.5 before the int cast rounds positive
                                    // values to the nearest integer.
                                    int side = widget.ratioSide;
                                    int size;
                                    if (side != -1) {
                                        if (side == 0) {
                                            size = (int) (horizontalDimension.value * widget.ratio + 0.5F);
                                        } else if (side != 1) {
                                            size = 0;
                                        } else {
                                            size = (int) (horizontalDimension.value / widget.ratio + 0.5F);
                                        }
                                    } else {
                                        size = (int) (horizontalDimension.value / widget.ratio + 0.5F);
                                    }
                                    dimension.resolve(size);
                                }
                            }
                        } else {
                            LayoutWidget parent = widget.parent;
                            if (parent != null) {
                                DependencyNode parentDimension = parent.verticalRun.dimension;
                                if (parentDimension.resolved) {
                                    float percent = widget.heightPercent;
                                    // For example, parent height 600 with heightPercent 0.25 gives
                                    // (int) 150.5 = 150. Nothing happens until the parent's height
                                    // is resolved.
                                    dimension.resolve((int) (parentDimension.value * percent + 0.5F));
                                }
                            }
                        }
                    }
                    DependencyNode start = this.start;
                    boolean startReady = start.ready;
                    ArrayList startTargets = start.targets;
                    if (startReady) {
                        DependencyNode end = this.end;
                        boolean endReady = end.ready;
                        ArrayList endTargets = end.targets;
                        // Positions are worked out only when both start and end are ready and at
                        // least one of start, end and height is still unresolved.
                        if (endReady && (!start.resolved || !end.resolved || !dimension.resolved)) {
                            if (!dimension.resolved && dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                                LayoutWidget widget = this.widget;
                                // The height becomes the whole span between the first targets. For
                                // example, a start target at 100 with margin 8 and an end target
                                // at 500 with margin -8 give start 108, end 492 and height 384,
                                // and the method returns.
                                if (widget.horizontalMatchMode == 0 && !widget.inVerticalChain()) {
                                    DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                                    DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                                    int startPos = startTarget.value + start.margin;
                                    int endPos = endTarget.value + end.margin;
                                    start.resolve(startPos);
                                    end.resolve(endPos);
                                    dimension.resolve(endPos - startPos);
                                    return;
                                }
                            }
                            // matchConstraintsType 1 caps height at the wrap size. With 300 pixels
                            // available and wrapValue 120 the height is 120; with 80 available it
                            // is 80.
                            if (!dimension.resolved && dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT && matchConstraintsType == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                                DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                                DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                                int startPos = startTarget.value + start.margin;
                                int available = endTarget.value + end.margin - startPos;
                                int wrapValue = dimension.wrapValue;
                                if (available < wrapValue) {
                                    dimension.resolve(available);
                                } else {
                                    dimension.resolve(wrapValue);
                                }
                            }
                            // Once height is known, start is offset by bias times the free space.
                            // When both nodes share one target, bias is forced to 0.5 and the raw
                            // target values are used without margins.
                            if (dimension.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                                DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                                DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                                int startValue = startTarget.value;
                                int startPos = start.margin + startValue;
                                int endValue = endTarget.value;
                                int endPos = end.margin + endValue;
                                float bias = this.widget.verticalBias;
                                if (startTarget == endTarget) {
                                    bias = 0.5F;
                                } else {
                                    startValue = startPos;
                                    endValue = endPos;
                                }
                                // For example, targets 0 and 500 with zero margins, height 100 and
                                // bias 0.3 give (400 * 0.3) + 0.5 = 120.5, so start is 120 and end
                                // is 220.
                                start.resolve((int) ((endValue - startValue - dimension.value) * bias + (startValue + 0.5F)));
                                end.resolve(start.value + dimension.value);
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Builds this run's graph edges. A measured widget takes its height as resolved first. A
     * resolved height with a measured widget links start and end by fixed offsets and returns;
     * otherwise the run registers as a dependent so onDependencyUpdated can finish later.
     * dimension.ready is set only when the height node ends with no targets.
     */
    @Override
    public final void buildDependencies() {
        DependencyNode bottomNode = this.bottomNode;
        LayoutWidget widget = this.widget;
        boolean measured = widget.measured;
        DimensionNode dimension = this.dimension;
        // Resolving the height before the checks below lets a measured widget take the resolved
        // branches.
        if (measured) {
            dimension.resolve(widget.getHeight());
        }
        boolean resolved = dimension.resolved;
        ArrayList dependents = dimension.dependents;
        ArrayList targets = dimension.targets;
        DependencyNode end = this.end;
        DependencyNode start = this.start;
        if (!resolved) {
            LayoutWidget widget1 = this.widget;
            // behaviors[1] is the vertical behaviour. It is read only when height is unresolved;
            // otherwise the dimensionBehavior already stored is used.
            this.dimensionBehavior = widget1.behaviors[1];
            if (widget1.hasBaseline) {
                this.pinnedListener = new BaselineDimensionNode(this);
            }
            DimensionBehaviour behavior = this.dimensionBehavior;
            if (behavior != DimensionBehaviour.MATCH_CONSTRAINT) {
                if (behavior == DimensionBehaviour.MATCH_PARENT) {
                    LayoutWidget parent = this.widget.parent;
                    // Only a parent with FIXED height allows a direct result. For example, parent
                    // height 800 with top margin 10 and bottom margin 20 gives 770, with start and
                    // end tied to the parent's edges by those margins.
                    if (parent != null && parent.behaviors[1] == DimensionBehaviour.FIXED) {
                        int height = parent.getHeight() - this.widget.topAnchor.getMargin() - this.widget.bottomAnchor.getMargin();
                        LayoutRun.addTarget(start, parent.verticalRun.start, this.widget.topAnchor.getMargin());
                        LayoutRun.addTarget(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        dimension.resolve(height);
                        return;
                    }
                }
                // FIXED takes the widget's height now; other behaviours stay unresolved for the
                // code below.
                if (behavior == DimensionBehaviour.FIXED) {
                    dimension.resolve(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehavior == DimensionBehaviour.MATCH_PARENT) {
            LayoutWidget widget1 = this.widget;
            LayoutWidget parent = widget1.parent;
            if (parent != null && parent.behaviors[1] == DimensionBehaviour.FIXED) {
                LayoutRun.addTarget(start, parent.verticalRun.start, widget1.topAnchor.getMargin());
                LayoutRun.addTarget(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        boolean resolvedNow = dimension.resolved;
        if (resolvedNow) {
            LayoutWidget widget1 = this.widget;
            // Every case in this block returns, so a measured widget with a known height never
            // registers as a dependent.
            if (widget1.measured) {
                Anchor[] anchors = widget1.anchors;
                Anchor topAnchor = anchors[2];
                Anchor topTarget = topAnchor.target;
                if (topTarget != null && anchors[3].target != null) {
                    boolean chained = widget1.inVerticalChain();
                    LayoutWidget widget2 = this.widget;
                    if (chained) {
                        // In a vertical chain only the margins are recorded on start and end; no
                        // targets are added.
                        start.margin = widget2.anchors[2].getMargin();
                        end.margin = -this.widget.anchors[3].getMargin();
                    } else {
                        DependencyNode topNode = LayoutRun.targetNodeOf(widget2.anchors[2]);
                        if (topNode != null) {
                            LayoutRun.addTarget(start, topNode, this.widget.anchors[2].getMargin());
                        }
                        DependencyNode bottomTargetNode = LayoutRun.targetNodeOf(this.widget.anchors[3]);
                        if (bottomTargetNode != null) {
                            LayoutRun.addTarget(end, bottomTargetNode, -this.widget.anchors[3].getMargin());
                        }
                        start.delegateToRun = true;
                        end.delegateToRun = true;
                    }
                    LayoutWidget widget3 = this.widget;
                    if (widget3.hasBaseline) {
                        LayoutRun.addTarget(bottomNode, start, widget3.baselineOffset);
                        return;
                    }
                    return;
                }
                if (topTarget != null) {
                    DependencyNode topNode = LayoutRun.targetNodeOf(topAnchor);
                    if (topNode != null) {
                        LayoutRun.addTarget(start, topNode, this.widget.anchors[2].getMargin());
                        // Only anchors[2] is connected, so end is start plus the fixed height.
                        LayoutRun.addTarget(end, start, dimension.value);
                        LayoutWidget widget2 = this.widget;
                        if (widget2.hasBaseline) {
                            LayoutRun.addTarget(bottomNode, start, widget2.baselineOffset);
                            return;
                        }
                    }
                    return;
                }
                Anchor bottomAnchor = anchors[3];
                if (bottomAnchor.target != null) {
                    DependencyNode bottomTargetNode = LayoutRun.targetNodeOf(bottomAnchor);
                    if (bottomTargetNode != null) {
                        LayoutRun.addTarget(end, bottomTargetNode, -this.widget.anchors[3].getMargin());
                        // Only anchors[3] is connected, so start is end minus the fixed height.
                        LayoutRun.addTarget(start, end, -dimension.value);
                    }
                    LayoutWidget widget2 = this.widget;
                    if (widget2.hasBaseline) {
                        LayoutRun.addTarget(bottomNode, start, widget2.baselineOffset);
                        return;
                    }
                    return;
                }
                Anchor baselineAnchor = anchors[4];
                if (baselineAnchor.target != null) {
                    DependencyNode baselineNode = LayoutRun.targetNodeOf(baselineAnchor);
                    if (baselineNode != null) {
                        LayoutRun.addTarget(bottomNode, baselineNode, 0);
                        // Only the baseline anchor is connected: bottomNode takes the target's
                        // position, start sits baselineOffset above it, and end sits height below
                        // start.
                        LayoutRun.addTarget(start, bottomNode, -this.widget.baselineOffset);
                        LayoutRun.addTarget(end, start, dimension.value);
                        return;
                    }
                    return;
                }
                // A non-helper widget with a parent, none of the checked anchors connected, and no
                // CENTER target is placed at its own y offset from the parent's start.
                if (!(widget1 instanceof HelperWidget) && widget1.parent != null && widget1.getAnchor(AnchorType.CENTER).target == null) {
                    LayoutWidget widget2 = this.widget;
                    LayoutRun.addTarget(start, widget2.parent.verticalRun.start, widget2.getY());
                    LayoutRun.addTarget(end, start, dimension.value);
                    LayoutWidget widget3 = this.widget;
                    if (widget3.hasBaseline) {
                        LayoutRun.addTarget(bottomNode, start, widget3.baselineOffset);
                        return;
                    }
                }
                return;
            }
        }
        // Unresolved MATCH_CONSTRAINT height gets two-way edges. Mode 2 waits on the parent's
        // height. Mode 3, outside a vertical chain, waits on this widget's width unless
        // horizontalMatchMode is also 3, which would make each dimension wait on the other. Start
        // and end are added as dependents of the height.
        if (!resolvedNow && this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            LayoutWidget widget1 = this.widget;
            int mode = widget1.verticalMatchMode;
            if (mode != 2) {
                if (mode == 3 && !widget1.inVerticalChain()) {
                    LayoutWidget widget2 = this.widget;
                    if (widget2.horizontalMatchMode != 3) {
                        DependencyNode horizontalDimension = widget2.horizontalRun.dimension;
                        targets.add(horizontalDimension);
                        horizontalDimension.dependents.add(dimension);
                        dimension.delegateToRun = true;
                        dependents.add(start);
                        dependents.add(end);
                    }
                }
            } else {
                LayoutWidget parent = widget1.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    targets.add(parentDimension);
                    parentDimension.dependents.add(dimension);
                    dimension.delegateToRun = true;
                    dependents.add(start);
                    dependents.add(end);
                }
            }
        } else {
            // In every other case the height node notifies this run when it changes.
            dimension.addDependency(this);
        }
        LayoutWidget widget1 = this.widget;
        Anchor[] anchors = widget1.anchors;
        Anchor topAnchor = anchors[2];
        Anchor topTarget = topAnchor.target;
        // Both anchors connected: a chain records only margins, while a non-chained run is
        // notified by both target nodes and becomes CENTER, so onDependencyUpdated re-applies the
        // anchors.
        if (topTarget != null && anchors[3].target != null) {
            boolean chained = widget1.inVerticalChain();
            LayoutWidget widget2 = this.widget;
            if (chained) {
                start.margin = widget2.anchors[2].getMargin();
                end.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode topNode = LayoutRun.targetNodeOf(widget2.anchors[2]);
                DependencyNode bottomTargetNode = LayoutRun.targetNodeOf(this.widget.anchors[3]);
                if (topNode != null) {
                    topNode.addDependency(this);
                }
                if (bottomTargetNode != null) {
                    bottomTargetNode.addDependency(this);
                }
                this.runType = RunType.CENTER;
            }
            if (this.widget.hasBaseline) {
                addTargetWithDimension(bottomNode, start, 1, this.pinnedListener);
            }
        } else if (topTarget != null) {
            DependencyNode topNode = LayoutRun.targetNodeOf(topAnchor);
            if (topNode != null) {
                LayoutRun.addTarget(start, topNode, this.widget.anchors[2].getMargin());
                // end is linked to start through the height node with factor 1. The bottom-only
                // case below links start to end with factor -1.
                addTargetWithDimension(end, start, 1, dimension);
                if (this.widget.hasBaseline) {
                    addTargetWithDimension(bottomNode, start, 1, this.pinnedListener);
                }
                DimensionBehaviour behavior = this.dimensionBehavior;
                DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
                if (behavior == matchConstraint) {
                    LayoutWidget widget2 = this.widget;
                    // With a positive ratio and a MATCH_CONSTRAINT width, the height also waits on
                    // the width node, and ownerRun points the height node back to this run.
                    if (widget2.ratio > 0.0F) {
                        LayoutRun horizontalRun = widget2.horizontalRun;
                        if (horizontalRun.dimensionBehavior == matchConstraint) {
                            horizontalRun.dimension.dependents.add(dimension);
                            targets.add(this.widget.horizontalRun.dimension);
                            dimension.ownerRun = this;
                        }
                    }
                }
            }
        } else {
            Anchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                DependencyNode bottomTargetNode = LayoutRun.targetNodeOf(bottomAnchor);
                if (bottomTargetNode != null) {
                    LayoutRun.addTarget(end, bottomTargetNode, -this.widget.anchors[3].getMargin());
                    addTargetWithDimension(start, end, -1, dimension);
                    if (this.widget.hasBaseline) {
                        addTargetWithDimension(bottomNode, start, 1, this.pinnedListener);
                    }
                }
            } else {
                Anchor baselineAnchor = anchors[4];
                if (baselineAnchor.target != null) {
                    DependencyNode baselineNode = LayoutRun.targetNodeOf(baselineAnchor);
                    if (baselineNode != null) {
                        LayoutRun.addTarget(bottomNode, baselineNode, 0);
                        // start is derived from bottomNode with factor -1 through pinnedListener,
                        // then end from start through the height.
                        addTargetWithDimension(start, bottomNode, -1, this.pinnedListener);
                        addTargetWithDimension(end, start, 1, dimension);
                    }
                } else if (!(widget1 instanceof HelperWidget)) {
                    LayoutWidget parent = widget1.parent;
                    if (parent != null) {
                        // With no anchors connected, a non-helper widget uses its y offset from
                        // the parent's start.
                        LayoutRun.addTarget(start, parent.verticalRun.start, widget1.getY());
                        addTargetWithDimension(end, start, 1, dimension);
                        if (this.widget.hasBaseline) {
                            addTargetWithDimension(bottomNode, start, 1, this.pinnedListener);
                        }
                        DimensionBehaviour behavior = this.dimensionBehavior;
                        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
                        if (behavior == matchConstraint) {
                            LayoutWidget widget2 = this.widget;
                            if (widget2.ratio > 0.0F) {
                                LayoutRun horizontalRun = widget2.horizontalRun;
                                if (horizontalRun.dimensionBehavior == matchConstraint) {
                                    horizontalRun.dimension.dependents.add(dimension);
                                    targets.add(this.widget.horizontalRun.dimension);
                                    dimension.ownerRun = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A height with no targets has nothing to wait for, so it is marked ready now;
        // onDependencyUpdated checks this flag before computing height.
        if (targets.size() == 0) {
            dimension.ready = true;
        }
    }

    @Override
    public final void writeBackPosition() {
        // Only a resolved start is copied into widget.y; otherwise y keeps its previous value.
        DependencyNode start = this.start;
        if (start.resolved) {
            this.widget.y = start.value;
        }
    }

    @Override
    public final void clearState() {
        // Clears the group, resets the four nodes, and marks the run unresolved.
        this.group = null;
        this.start.reset();
        this.end.reset();
        this.bottomNode.reset();
        this.dimension.reset();
        this.resolved = false;
    }

    @Override
    public final boolean canWrapContent() {
        // Only a MATCH_CONSTRAINT height with verticalMatchMode other than 0 reports false; every
        // other behaviour can wrap.
        if (this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            return this.widget.verticalMatchMode == 0;
        }
        return true;
    }

    /**
     * Unlike clearState, this keeps the group and sets resolved to false on each node after its
     * reset. The height node is not reset, only marked unresolved, so its other state stays.
     */
    public final void resetNodes() {
        this.resolved = false;
        DependencyNode start = this.start;
        start.reset();
        start.resolved = false;
        DependencyNode end = this.end;
        end.reset();
        end.resolved = false;
        DependencyNode bottomNode = this.bottomNode;
        bottomNode.reset();
        bottomNode.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }

    public VerticalChainRun(LayoutWidget widget) {
        super(widget);
    }
}
