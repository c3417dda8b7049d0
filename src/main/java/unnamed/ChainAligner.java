/*
 * Writes chain-style constraints onto every widget in the builder's list. The class id fixes the
 * axis: 0 is horizontal and any other value is vertical. For each edge, one anchor field takes
 * priority over its alternative, and anchor 0 is used when neither is set. The bias is copied only
 * when it is not 0.5.
 */
package unnamed;

public final class ChainAligner extends BaseWidgetBuilder {
    /**
     * Selects the axis in apply: 0 for left and right edges, anything else for top and bottom.
     */
    public final int $r8$classId;
    /**
     * Unset it is 0.0f, which differs from 0.5f and so is written to every widget.
     */
    public float bias;

    public ChainAligner(LayoutState layoutManager, HelperKind helperKind, int classId) {
        super(layoutManager, helperKind);
        this.$r8$classId = classId;
    }

    @Override
    public final void apply() {
        switch (this.$r8$classId) {
            case 0: {
                // Fallback anchor; for example, a builder with neither leftToLeft nor startToEnd
                // ends with leftToLeft(0).
                Integer defaultAnchor = 0;
                int size = this.widgets.size();
                for (int i = 0; i < size; i++) {
                    WidgetReference reference = this.layoutManager.reference(this.widgets.get(i));
                    // Clearing first keeps constraints left by an earlier apply from mixing with
                    // the new ones.
                    reference.clearHorizontal();
                    Object leftToLeft = this.leftToLeft;
                    // When leftToLeft and startToEnd are both set, leftToLeft wins and startToEnd
                    // is ignored.
                    if (leftToLeft != null) {
                        reference.leftToLeft(leftToLeft);
                    } else {
                        Object startToEnd = this.startToEnd;
                        if (startToEnd != null) {
                            // startToEnd is written straight into the fields, with lastConstraint
                            // recording which kind was set last.
                            reference.lastConstraint = ConstraintType.START_TO_END;
                            reference.startToEnd = startToEnd;
                        } else {
                            reference.leftToLeft(defaultAnchor);
                        }
                    }
                    Object endToStart = this.endToStart;
                    // endToStart has priority over rightToRight on the end side.
                    if (endToStart != null) {
                        reference.lastConstraint = ConstraintType.END_TO_START;
                        reference.endToStart = endToStart;
                    } else {
                        Object rightToRight = this.rightToRight;
                        if (rightToRight != null) {
                            reference.rightToRight(rightToRight);
                        } else {
                            reference.rightToRight(defaultAnchor);
                        }
                    }
                    // A bias of exactly 0.5f leaves the reference's own horizontalBias unchanged.
                    if (this.bias != 0.5f) {
                        reference.horizontalBias = this.bias;
                    }
                }
                return;
            }
            default: {
                // Mirrors the horizontal case: topToTop beats topToBottom, and bottomToTop beats
                // bottomToBottom.
                Integer defaultAnchor = 0;
                int size = this.widgets.size();
                for (int i = 0; i < size; i++) {
                    WidgetReference reference = this.layoutManager.reference(this.widgets.get(i));
                    reference.clearVertical();
                    Object topToTop = this.topToTop;
                    if (topToTop != null) {
                        reference.topToTop(topToTop);
                    } else {
                        Object topToBottom = this.topToBottom;
                        if (topToBottom != null) {
                            reference.lastConstraint = ConstraintType.TOP_TO_BOTTOM;
                            reference.topToBottom = topToBottom;
                        } else {
                            reference.topToTop(defaultAnchor);
                        }
                    }
                    Object bottomToTop = this.bottomToTop;
                    if (bottomToTop != null) {
                        reference.lastConstraint = ConstraintType.BOTTOM_TO_TOP;
                        reference.bottomToTop = bottomToTop;
                    } else {
                        Object bottomToBottom = this.bottomToBottom;
                        if (bottomToBottom != null) {
                            reference.bottomToBottom(bottomToBottom);
                        } else {
                            reference.bottomToBottom(defaultAnchor);
                        }
                    }
                    if (this.bias != 0.5f) {
                        reference.verticalBias = this.bias;
                    }
                }
                return;
            }
        }
    }
}
