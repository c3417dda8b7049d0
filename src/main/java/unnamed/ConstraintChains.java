/*
 * Turns chains of linked widgets into equations on a LinearSystem, and also holds two small
 * Compose wrappers and an abstract execute/reset pair. applyChainConstraints first walks each
 * ChainHead not yet marked defined, recording counts, visible ends, match-constraint widgets and
 * weights, and links widgets through nextChainWidgets and nextMatchConstraintWidgets. It then
 * constrains the selected chains: it pins each start to its target, adds wrap-content bounds, ties
 * weighted sizes together, and places the chain by style (packed or single-visible, spread, or
 * spread inside). Each Compose function runs one body inside a restart group and stores a block
 * for recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

public abstract class ConstraintChains {
    /**
     * Wraps UploadProgressIndicators.ProgressContent in a restartable group. dirty combines the
     * caller's flags in i2 with changed checks on i and modifier2. When shouldCompose refuses,
     * skipToGroupEnd keeps the previous output; otherwise only a masked part of dirty is
     * forwarded.
     */
    public static final void RenderContent(final int i, final int i2, Composer composer, final Modifier modifier2) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1367195454);
        int dirty = (composerImpl.changed(i) ? 4 : 2) | i2 | (composerImpl.changed(modifier2) ? 32 : 16);
        if (composerImpl.shouldCompose(dirty & 1, (dirty & 0x13) != 18)) {
            UploadProgressIndicators.ProgressContent(i, dirty & 0x7e, 0, composerImpl, modifier2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it returns a scope, a block built from the same i,
        // modifier2 and i2 is stored there for recomposition.
        RecomposeScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.block = new RenderContentBlock(i, modifier2, i2);
        }
    }

    /**
     * Adds chain constraints along one axis. orientation 0 reads the container's horizontal chains
     * and the anchor pair at offsets 0 and 1; any other value reads the vertical chains at 2 and
     * 3. A null arrayList constrains every chain; otherwise only chains whose first widget is in
     * the list get constraints, though every chain still gets its bookkeeping and is marked
     * defined.
     */
    public static void applyChainConstraints(ChartStyle constraintWidgetContainer, LinearSystem linearSystem, ArrayList<ConstraintWidget> arrayList, int orientation) {
        int offset;
        int chainCount;
        ChainHead[] chains;
        if (orientation == 0) {
            chainCount = constraintWidgetContainer.horizontalChainCount;
            chains = constraintWidgetContainer.horizontalChains;
            offset = 0;
        } else {
            chainCount = constraintWidgetContainer.verticalChainCount;
            chains = constraintWidgetContainer.verticalChains;
            offset = 2;
        }
        // Only the first chainCount entries of the array are read.
        for (int i = 0; i < chainCount; i++) {
            ChainHead chain = chains[i];
            boolean defined = chain.defined;
            ConstraintWidget firstWidget = chain.first;
            ConstraintAnchor[] firstAnchors = firstWidget.anchors;
            // Bookkeeping pass. Counts and weight sums here are only incremented, never reset in
            // this method, which is why the pass is guarded by defined.
            if (!defined) {
                int chainOrientation = chain.orientation;
                // This pass takes anchors from the chain's own orientation: 0 uses start and end
                // at indexes 0 and 1, and 1 uses 2 and 3.
                int anchorIndex = chainOrientation * 2;
                ConstraintWidget currentWidget = firstWidget;
                ConstraintWidget previousWidget = currentWidget;
                boolean done = false;
                while (!done) {
                    chain.widgetsCount++;
                    ConstraintAnchor[] anchors = currentWidget.anchors;
                    // Cleared on every visit so that links from an earlier walk cannot survive;
                    // the previous widget's link to this one is rewritten below.
                    currentWidget.nextChainWidgets[chainOrientation] = null;
                    currentWidget.nextMatchConstraintWidgets[chainOrientation] = null;
                    // visibility 8 marks a gone widget
                    if (currentWidget.visibility != 8) {
                        currentWidget.prepareChain(chainOrientation);
                        SizeMode matchConstraint = SizeMode.MATCH_CONSTRAINT;
                        anchors[anchorIndex].getMargin();
                        anchors[anchorIndex + 1].getMargin();
                        anchors[anchorIndex].getMargin();
                        anchors[anchorIndex + 1].getMargin();
                        // Gone widgets still add to widgetsCount but never become first or last
                        // visible, so firstVisibleWidget stays null when every widget is gone.
                        if (chain.firstVisibleWidget == null) {
                            chain.firstVisibleWidget = currentWidget;
                        }
                        chain.lastVisibleWidget = currentWidget;
                        SizeMode mode = currentWidget.sizeModes[chainOrientation];
                        if (mode == matchConstraint) {
                            int matchDefault = currentWidget.resolvedMatchConstraintDefault[chainOrientation];
                            // Match defaults 0, 3 and 2 count toward widgetsMatchCount and join
                            // the linked list of match-constraint widgets. Only 0 and 3 also join
                            // the weighted list, each flagging a defined weight (>= 0) or an
                            // undefined one (< 0). Weights -1 and 2, for example, set both flags.
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.widgetsMatchCount++;
                                float weight = currentWidget.weights[chainOrientation];
                                // Negative weights are left out of totalWeight: weights 2, -1 and
                                // 3 sum to 5.
                                if (weight > 0.0f) {
                                    chain.totalWeight += weight;
                                }
                                if (currentWidget.visibility != 8 && mode == matchConstraint && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0f) {
                                        chain.hasUndefinedWeights = true;
                                    } else {
                                        chain.hasDefinedWeights = true;
                                    }
                                    if (chain.weightedMatchConstraintsWidgets == null) {
                                        chain.weightedMatchConstraintsWidgets = new ArrayList<>();
                                    }
                                    chain.weightedMatchConstraintsWidgets.add(currentWidget);
                                }
                                if (chain.firstMatchConstraintWidget == null) {
                                    chain.firstMatchConstraintWidget = currentWidget;
                                }
                                // Appends to a singly linked list, in chain order, threaded
                                // through nextMatchConstraintWidgets.
                                ConstraintWidget lastWidget = chain.lastMatchConstraintWidget;
                                if (lastWidget != null) {
                                    lastWidget.nextMatchConstraintWidgets[chainOrientation] = currentWidget;
                                }
                                chain.lastMatchConstraintWidget = currentWidget;
                            }
                            if (chainOrientation == 0) {
                                if (currentWidget.matchDefaultWidth == 0 && currentWidget.matchMinWidth == 0) {
                                    int maxWidth = currentWidget.matchMaxWidth;
                                }
                            } else if (currentWidget.matchDefaultHeight == 0 && currentWidget.matchMinHeight == 0) {
                                int maxHeight = currentWidget.matchMaxHeight;
                            }
                        }
                    }
                    // Links every widget into nextChainWidgets, gone ones included. On the first
                    // visit previous and current are the same widget, so nothing is written.
                    if (previousWidget != currentWidget) {
                        previousWidget.nextChainWidgets[chainOrientation] = currentWidget;
                    }
                    // A link counts only when both sides point at each other: current's end
                    // targets the next widget, and that widget's start targets current. If that
                    // start targets the parent instead, the chain ends at current.
                    ConstraintAnchor nextAnchor = anchors[anchorIndex + 1].target;
                    ConstraintWidget nextWidget;
                    if (nextAnchor != null) {
                        nextWidget = nextAnchor.owner;
                        ConstraintAnchor backAnchor = nextWidget.anchors[anchorIndex].target;
                        if (backAnchor == null || backAnchor.owner != currentWidget) {
                            nextWidget = null;
                        }
                    } else {
                        nextWidget = null;
                    }
                    // On the final widget currentWidget stays put, so after the loop it holds the
                    // last widget of the chain.
                    if (nextWidget == null) {
                        nextWidget = currentWidget;
                        done = true;
                    }
                    previousWidget = currentWidget;
                    currentWidget = nextWidget;
                }
                ConstraintWidget firstVisible = chain.firstVisibleWidget;
                if (firstVisible != null) {
                    firstVisible.anchors[anchorIndex].getMargin();
                }
                ConstraintWidget lastVisible = chain.lastVisibleWidget;
                if (lastVisible != null) {
                    lastVisible.anchors[anchorIndex + 1].getMargin();
                }
                chain.last = currentWidget;
                // Horizontal right-to-left chains take their head from the far end, so style and
                // bias below come from the last widget; all other chains use the first.
                if (chainOrientation == 0 && chain.isRtl) {
                    chain.head = currentWidget;
                } else {
                    chain.head = firstWidget;
                }
                // True only when defined and undefined weights are mixed. In that case the weight
                // pass gives undefined-weight widgets zero size instead of weight 1.
                chain.hasComplexMatchWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
            }
            chain.defined = true;
            // Constraint pass. The values read here may come from bookkeeping done in an earlier
            // call.
            if (arrayList == null || arrayList.contains(firstWidget)) {
                ConstraintWidget last = chain.last;
                ConstraintWidget firstVisibleWidget = chain.firstVisibleWidget;
                ConstraintWidget lastVisibleWidget = chain.lastVisibleWidget;
                ConstraintWidget head = chain.head;
                float totalWeight = chain.totalWeight;
                SizeMode[] sizeModes = constraintWidgetContainer.sizeModes;
                ConstraintAnchor[] parentAnchors = constraintWidgetContainer.anchors;
                boolean isWrapContent = sizeModes[orientation] == SizeMode.WRAP_CONTENT;
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                if (orientation == 0) {
                    int chainStyle = head.horizontalChainStyle;
                    // Style comes from the head: 0 spread, 1 spread inside, 2 packed. Any other
                    // value sets none of the three flags.
                    isChainSpread = chainStyle == 0;
                    isChainSpreadInside = chainStyle == 1;
                    isChainPacked = chainStyle == 2;
                } else {
                    int chainStyle = head.verticalChainStyle;
                    isChainSpread = chainStyle == 0;
                    isChainSpreadInside = chainStyle == 1;
                    isChainPacked = chainStyle == 2;
                }
                ConstraintWidget nextWidget = firstWidget;
                boolean isChainEnd = false;
                while (!isChainEnd) {
                    ConstraintAnchor[] anchors = nextWidget.anchors;
                    SizeMode[] sizeModes2 = nextWidget.sizeModes;
                    ConstraintAnchor currentAnchor = anchors[offset];
                    // Strength for the start equality. Packed chains start at 1 and use 8 for
                    // widgets past the first visible one. Other chains start at 4 and use 5 for a
                    // match-constraint widget with default 0. The first visible widget of a packed
                    // chain inside a barrier uses 5.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = currentAnchor.getMargin();
                    SizeMode matchConstraint = SizeMode.MATCH_CONSTRAINT;
                    boolean isMatchConstraint = sizeModes2[orientation] == matchConstraint && nextWidget.resolvedMatchConstraintDefault[orientation] == 0;
                    ConstraintAnchor targetAnchor = currentAnchor.target;
                    // Past the first widget, the gap adds both margins: a start margin of 8 and a
                    // target margin of 4 give 12.
                    if (targetAnchor != null && nextWidget != firstWidget) {
                        margin = targetAnchor.getMargin() + margin;
                    }
                    if (isChainPacked && nextWidget != firstWidget && nextWidget != firstVisibleWidget) {
                        strength = 8;
                    }
                    ConstraintAnchor target = currentAnchor.target;
                    if (target != null) {
                        SolverVariable solverVariable4 = currentAnchor.solverVariable;
                        SolverVariable solverVariable3 = target.solverVariable;
                        if (nextWidget == firstVisibleWidget) {
                            // The inequality keeps the start at or past its target plus margin;
                            // the equality then asks for exactly that distance at the strength
                            // chosen above.
                            linearSystem.addGreaterThan(solverVariable4, solverVariable3, margin, 6);
                        } else {
                            linearSystem.addGreaterThan(solverVariable4, solverVariable3, margin, 8);
                        }
                        if (isMatchConstraint && !isChainPacked) {
                            strength = 5;
                        }
                        int equalityStrength = nextWidget == firstVisibleWidget && isChainPacked && nextWidget.inBarrier[orientation] ? 5 : strength;
                        linearSystem.addEquality(currentAnchor.solverVariable, currentAnchor.target.solverVariable, margin, equalityStrength);
                    }
                    if (isWrapContent) {
                        // Under a wrap-content container, visible match-constraint widgets get end
                        // >= start, so their size cannot go negative. Every chain widget's start
                        // is also kept at or after the parent's start.
                        if (nextWidget.visibility != 8 && sizeModes2[orientation] == matchConstraint) {
                            linearSystem.addGreaterThan(anchors[offset + 1].solverVariable, anchors[offset].solverVariable, 0, 5);
                        }
                        linearSystem.addGreaterThan(anchors[offset].solverVariable, parentAnchors[offset].solverVariable, 0, 8);
                    }
                    // Same two-way link test as in the bookkeeping pass, here at the container
                    // orientation's offset.
                    ConstraintAnchor endTarget = anchors[offset + 1].target;
                    ConstraintWidget nextWidget2;
                    if (endTarget != null) {
                        nextWidget2 = endTarget.owner;
                        ConstraintAnchor backTarget = nextWidget2.anchors[offset].target;
                        if (backTarget == null || backTarget.owner != nextWidget) {
                            nextWidget2 = null;
                        }
                    } else {
                        nextWidget2 = null;
                    }
                    if (nextWidget2 != null) {
                        nextWidget = nextWidget2;
                    } else {
                        isChainEnd = true;
                    }
                }
                // Closes the chain at the last visible widget. When last has an end target, the
                // last visible widget's end is kept at or before it by its margin. A non-packed
                // last visible widget with match default 0 that is attached to the container, or
                // any packed chain attached to the container, also gets an end equality.
                if (lastVisibleWidget != null) {
                    int endIndex = offset + 1;
                    if (last.anchors[endIndex].target != null) {
                        ConstraintAnchor lastEndAnchor = lastVisibleWidget.anchors[endIndex];
                        ConstraintAnchor lastEndTarget;
                        if (lastVisibleWidget.sizeModes[orientation] == SizeMode.MATCH_CONSTRAINT && lastVisibleWidget.resolvedMatchConstraintDefault[orientation] == 0 && !isChainPacked && (lastEndTarget = lastEndAnchor.target).owner == constraintWidgetContainer) {
                            // End-side margins are negated because the end sits before its target:
                            // margin 8 places the end at target minus 8.
                            linearSystem.addEquality(lastEndAnchor.solverVariable, lastEndTarget.solverVariable, -lastEndAnchor.getMargin(), 5);
                        } else if (isChainPacked) {
                            ConstraintAnchor packedTarget = lastEndAnchor.target;
                            if (packedTarget.owner == constraintWidgetContainer) {
                                linearSystem.addEquality(lastEndAnchor.solverVariable, packedTarget.solverVariable, -lastEndAnchor.getMargin(), 4);
                            }
                        }
                        linearSystem.addLowerThan(lastEndAnchor.solverVariable, last.anchors[endIndex].target.solverVariable, -lastEndAnchor.getMargin(), 6);
                    }
                }
                // The parent's end stays at or past the last widget's end plus its margin, so a
                // wrapping container grows to hold the chain.
                if (isWrapContent) {
                    int endIndex = offset + 1;
                    SolverVariable parentEnd = parentAnchors[endIndex].solverVariable;
                    ConstraintAnchor lastEnd = last.anchors[endIndex];
                    linearSystem.addGreaterThan(parentEnd, lastEnd.solverVariable, lastEnd.getMargin(), 8);
                }
                ArrayList<ConstraintWidget> list3 = chain.weightedMatchConstraintsWidgets;
                if (list3 != null) {
                    int size = list3.size();
                    // Weights are applied only with two or more weighted widgets.
                    if (size > 1) {
                        // When every weight is undefined, each counts as 1 and the total becomes
                        // the match count, so three such widgets share the space equally.
                        if (chain.hasUndefinedWeights && !chain.hasComplexMatchWeights) {
                            totalWeight = chain.widgetsMatchCount;
                        }
                        ConstraintWidget baseElem = null;
                        float lastWeight = 0.0f;
                        for (int i25 = 0; i25 < size; i25++) {
                            ConstraintWidget nextElem = list3.get(i25);
                            ConstraintAnchor[] nextAnchors = nextElem.anchors;
                            float currentWeight = nextElem.weights[orientation];
                            // With mixed weights, an undefined-weight widget gets end = start
                            // (zero size) and is skipped as a reference. Otherwise it acts as
                            // weight 1.
                            if (currentWeight < 0.0f) {
                                if (chain.hasComplexMatchWeights) {
                                    linearSystem.addEquality(nextAnchors[offset + 1].solverVariable, nextAnchors[offset].solverVariable, 0, 4);
                                    continue;
                                }
                                currentWeight = 1.0f;
                            }
                            // A zero weight fixes the widget's size at zero, and the widget is not
                            // used as the reference for the next one.
                            if (currentWeight == 0.0f) {
                                linearSystem.addEquality(nextAnchors[offset + 1].solverVariable, nextAnchors[offset].solverVariable, 0, 8);
                            } else {
                                // Each weighted widget is tied to the previous one with a non-zero
                                // weight, forming a chain of pairwise ratios.
                                if (baseElem != null) {
                                    ConstraintAnchor[] baseAnchors = baseElem.anchors;
                                    SolverVariable baseLeftSolverVariable = baseAnchors[offset].solverVariable;
                                    SolverVariable baseRightSolverVariable = baseAnchors[offset + 1].solverVariable;
                                    SolverVariable nextLeftSolverVariable = nextAnchors[offset].solverVariable;
                                    SolverVariable nextRightSolverVariable = nextAnchors[offset + 1].solverVariable;
                                    ArrayRow row = linearSystem.createRow();
                                    row.constantValue = 0.0f;
                                    if (totalWeight != 0.0f && lastWeight != currentWeight) {
                                        if (lastWeight == 0.0f) {
                                            row.variables.put(baseLeftSolverVariable, 1.0f);
                                            row.variables.put(baseRightSolverVariable, -1.0f);
                                        } else if (currentWeight == 0.0f) {
                                            row.variables.put(nextLeftSolverVariable, 1.0f);
                                            row.variables.put(nextRightSolverVariable, -1.0f);
                                        } else {
                                            // The row reads (baseLeft - baseRight) + w *
                                            // (nextRight - nextLeft) = 0, that is baseSize = w *
                                            // nextSize with w = lastWeight / currentWeight, since
                                            // totalWeight cancels. Weights 2 then 1 give w = 2, so
                                            // the first widget is twice the size of the second.
                                            float variableWeight3 = lastWeight / totalWeight / (currentWeight / totalWeight);
                                            row.variables.put(baseLeftSolverVariable, 1.0f);
                                            row.variables.put(baseRightSolverVariable, -1.0f);
                                            row.variables.put(nextRightSolverVariable, variableWeight3);
                                            row.variables.put(nextLeftSolverVariable, -variableWeight3);
                                        }
                                    } else {
                                        // Equal weights, or a zero total, give w = 1, so both
                                        // widgets get the same size.
                                        row.variables.put(baseLeftSolverVariable, 1.0f);
                                        row.variables.put(baseRightSolverVariable, -1.0f);
                                        row.variables.put(nextRightSolverVariable, 1.0f);
                                        row.variables.put(nextLeftSolverVariable, -1.0f);
                                    }
                                    linearSystem.addConstraint(row);
                                }
                                baseElem = nextElem;
                                lastWeight = currentWeight;
                            }
                        }
                    }
                }
                // Labelled so that the spread loop can leave all style handling at once when it
                // runs past the chain's end.
                chainStyles: {
                    // Packed chains, and chains with exactly one visible widget, are placed as one
                    // block. The first visible start and the last visible end are centred between
                    // the chain's outer targets using the head's bias, at strength 7.
                    if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
                        // Outer targets come from the first widget's start and the last widget's
                        // end, even when those widgets are gone; margins come from the visible
                        // widgets.
                        ConstraintAnchor startLastAnchor = firstAnchors[offset];
                        int endIndex = offset + 1;
                        ConstraintAnchor endFirstAnchor = last.anchors[endIndex];
                        ConstraintAnchor startTarget = startLastAnchor.target;
                        SolverVariable beginTarget;
                        if (startTarget != null) {
                            beginTarget = startTarget.solverVariable;
                        } else {
                            beginTarget = null;
                        }
                        ConstraintAnchor endTargetAnchor = endFirstAnchor.target;
                        SolverVariable endTarget;
                        if (endTargetAnchor != null) {
                            endTarget = endTargetAnchor.solverVariable;
                        } else {
                            endTarget = null;
                        }
                        ConstraintAnchor startFirstAnchor = firstVisibleWidget.anchors[offset];
                        if (lastVisibleWidget != null) {
                            endFirstAnchor = lastVisibleWidget.anchors[endIndex];
                        }
                        // Unless both outer targets exist, no centering is added, and the chain is
                        // positioned only by the earlier equalities.
                        if (beginTarget != null && endTarget != null) {
                            float orientationBias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                            int startMargin = startFirstAnchor.getMargin();
                            int endMargin = endFirstAnchor.getMargin();
                            linearSystem.addCentering(startFirstAnchor.solverVariable, beginTarget, startMargin, orientationBias, endTarget, endFirstAnchor.solverVariable, endMargin, 7);
                        }
                    } else {
                        // Spread: each visible widget is centred between the previous visible
                        // widget's end (or the chain's start target) and the next visible widget's
                        // start (or the chain's end target).
                        if (isChainSpread && firstVisibleWidget != null) {
                            int matchCount = chain.widgetsMatchCount;
                            // Only when every widget is match-constraint does the centering use
                            // strength 8; otherwise it uses 5. For example, 3 of 3 gives 8, 2 of 3
                            // gives 5, and a match count of 0 never gives 8.
                            boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
                            ConstraintWidget current = firstVisibleWidget;
                            ConstraintWidget widget = current;
                            while (true) {
                                ConstraintAnchor[] previousAnchors = widget.anchors;
                                if (current == null) {
                                    break chainStyles;
                                }
                                ConstraintAnchor[] currentAnchors = current.anchors;
                                ConstraintWidget nextNonGoneWidget;
                                // Skips gone widgets. nextNonGoneWidget becomes null after the
                                // last visible widget.
                                for (nextNonGoneWidget = current.nextChainWidgets[orientation]; nextNonGoneWidget != null && nextNonGoneWidget.visibility == 8; nextNonGoneWidget = nextNonGoneWidget.nextChainWidgets[orientation]) {
                                }
                                // A widget gets a centering when it has a visible successor or is
                                // the last visible widget.
                                if (nextNonGoneWidget != null || current == lastVisibleWidget) {
                                    ConstraintAnchor beginAnchor = currentAnchors[offset];
                                    SolverVariable begin = beginAnchor.solverVariable;
                                    ConstraintAnchor beginTargetAnchor = beginAnchor.target;
                                    SolverVariable beginTarget;
                                    if (beginTargetAnchor != null) {
                                        beginTarget = beginTargetAnchor.solverVariable;
                                    } else {
                                        beginTarget = null;
                                    }
                                    // widget trails current and advances only on visible widgets,
                                    // so after the first step beginTarget is the previous visible
                                    // widget's end.
                                    if (widget != current) {
                                        beginTarget = previousAnchors[offset + 1].solverVariable;
                                    } else if (current == firstVisibleWidget) {
                                        ConstraintAnchor chainStartTarget = firstAnchors[offset].target;
                                        if (chainStartTarget != null) {
                                            beginTarget = chainStartTarget.solverVariable;
                                        } else {
                                            beginTarget = null;
                                        }
                                    }
                                    int beginMargin = beginAnchor.getMargin();
                                    int endIndex = offset + 1;
                                    int endMargin = currentAnchors[endIndex].getMargin();
                                    SolverVariable endTarget;
                                    ConstraintAnchor endTargetAnchor;
                                    if (nextNonGoneWidget != null) {
                                        endTargetAnchor = nextNonGoneWidget.anchors[offset];
                                        endTarget = endTargetAnchor.solverVariable;
                                    } else {
                                        endTargetAnchor = last.anchors[endIndex].target;
                                        if (endTargetAnchor != null) {
                                            endTarget = endTargetAnchor.solverVariable;
                                        } else {
                                            endTarget = null;
                                        }
                                    }
                                    SolverVariable end = currentAnchors[endIndex].solverVariable;
                                    if (endTargetAnchor != null) {
                                        endMargin += endTargetAnchor.getMargin();
                                    }
                                    // Between neighbours the gap adds both margins. At the outer
                                    // ends only the first or last visible widget's own margin is
                                    // used.
                                    int startMargin = previousAnchors[endIndex].getMargin() + beginMargin;
                                    if (begin != null && beginTarget != null && endTarget != null && end != null) {
                                        if (current == firstVisibleWidget) {
                                            startMargin = firstVisibleWidget.anchors[offset].getMargin();
                                        }
                                        if (current == lastVisibleWidget) {
                                            endMargin = lastVisibleWidget.anchors[endIndex].getMargin();
                                        }
                                        linearSystem.addCentering(begin, beginTarget, startMargin, 0.5f, endTarget, end, endMargin, applyFixedEquality ? 8 : 5);
                                    }
                                }
                                // Gone widgets never become the previous reference, so the next
                                // widget measures from the last visible one.
                                if (current.visibility != 8) {
                                    widget = current;
                                }
                                current = nextNonGoneWidget;
                            }
                        }
                        // Spread inside: only interior widgets are centred between their
                        // neighbours. The first and last visible widgets are pinned to the outer
                        // targets afterwards.
                        if (isChainSpreadInside && firstVisibleWidget != null) {
                            int matchCount = chain.widgetsMatchCount;
                            boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
                            ConstraintWidget previous = firstVisibleWidget;
                            ConstraintWidget next = previous;
                            while (true) {
                                ConstraintAnchor[] previousAnchors = previous.anchors;
                                if (next == null) {
                                    break;
                                }
                                ConstraintAnchor[] nextAnchors = next.anchors;
                                ConstraintWidget nextNonGoneWidget;
                                for (nextNonGoneWidget = next.nextChainWidgets[orientation]; nextNonGoneWidget != null && nextNonGoneWidget.visibility == 8; nextNonGoneWidget = nextNonGoneWidget.nextChainWidgets[orientation]) {
                                }
                                // Skips the first and last visible widgets. When the next visible
                                // widget is the last one, the end side of the centering uses the
                                // last visible widget's start and current's own end.
                                if (next != firstVisibleWidget && next != lastVisibleWidget && nextNonGoneWidget != null) {
                                    if (nextNonGoneWidget == lastVisibleWidget) {
                                        nextNonGoneWidget = null;
                                    }
                                    ConstraintAnchor beginAnchor = nextAnchors[offset];
                                    SolverVariable startSolverVariable = beginAnchor.solverVariable;
                                    int endIndex = offset + 1;
                                    SolverVariable endSolverVariable = previousAnchors[endIndex].solverVariable;
                                    int beginMargin = beginAnchor.getMargin();
                                    int endMargin = nextAnchors[endIndex].getMargin();
                                    ConstraintAnchor orientationAnchor;
                                    SolverVariable bottomSolverVariable;
                                    SolverVariable bottomTargetSolverVariable;
                                    if (nextNonGoneWidget != null) {
                                        orientationAnchor = nextNonGoneWidget.anchors[offset];
                                        bottomSolverVariable = orientationAnchor.solverVariable;
                                        ConstraintAnchor nextStartTarget = orientationAnchor.target;
                                        if (nextStartTarget != null) {
                                            bottomTargetSolverVariable = nextStartTarget.solverVariable;
                                        } else {
                                            bottomTargetSolverVariable = null;
                                        }
                                    } else {
                                        orientationAnchor = lastVisibleWidget.anchors[offset];
                                        if (orientationAnchor != null) {
                                            bottomSolverVariable = orientationAnchor.solverVariable;
                                        } else {
                                            bottomSolverVariable = null;
                                        }
                                        bottomTargetSolverVariable = nextAnchors[endIndex].solverVariable;
                                    }
                                    if (orientationAnchor != null) {
                                        endMargin += orientationAnchor.getMargin();
                                    }
                                    int startMargin2 = previousAnchors[endIndex].getMargin() + beginMargin;
                                    // Strength 8 when every widget is match-constraint, 4
                                    // otherwise.
                                    int endConnectionStrength = applyFixedEquality ? 8 : 4;
                                    if (startSolverVariable != null && endSolverVariable != null && bottomSolverVariable != null && bottomTargetSolverVariable != null) {
                                        linearSystem.addCentering(startSolverVariable, endSolverVariable, startMargin2, 0.5f, bottomSolverVariable, bottomTargetSolverVariable, endMargin, endConnectionStrength);
                                    }
                                }
                                if (next.visibility != 8) {
                                    previous = next;
                                }
                                next = nextNonGoneWidget;
                            }
                            ConstraintAnchor topAnchor = firstVisibleWidget.anchors[offset];
                            ConstraintAnchor topTargetAnchor = firstAnchors[offset].target;
                            int endIndex = offset + 1;
                            ConstraintAnchor bottomAnchor = lastVisibleWidget.anchors[endIndex];
                            ConstraintAnchor bottomTargetAnchor = last.anchors[endIndex].target;
                            if (topTargetAnchor != null) {
                                // With several visible widgets, the first is pinned to the start
                                // target by its margin. A single visible widget is centred between
                                // both outer targets instead.
                                if (firstVisibleWidget != lastVisibleWidget) {
                                    linearSystem.addEquality(topAnchor.solverVariable, topTargetAnchor.solverVariable, topAnchor.getMargin(), 5);
                                } else if (bottomTargetAnchor != null) {
                                    linearSystem.addCentering(topAnchor.solverVariable, topTargetAnchor.solverVariable, topAnchor.getMargin(), 0.5f, bottomAnchor.solverVariable, bottomTargetAnchor.solverVariable, bottomAnchor.getMargin(), 5);
                                }
                            }
                            // The last visible widget is pinned to the end target with its margin
                            // negated, but only when there are several visible widgets.
                            if (bottomTargetAnchor != null && firstVisibleWidget != lastVisibleWidget) {
                                linearSystem.addEquality(bottomAnchor.solverVariable, bottomTargetAnchor.solverVariable, -bottomAnchor.getMargin(), 5);
                            }
                        }
                    }
                }
                // For spread and spread-inside chains with at least two visible widgets, adds one
                // more centering of the whole visible span between the outer targets.
                if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
                    ConstraintAnchor[] firstVisibleAnchors = firstVisibleWidget.anchors;
                    ConstraintAnchor startFirstAnchor2 = firstVisibleAnchors[offset];
                    if (lastVisibleWidget == null) {
                        lastVisibleWidget = firstVisibleWidget;
                    }
                    ConstraintAnchor[] lastVisibleAnchors = lastVisibleWidget.anchors;
                    int endIndex = offset + 1;
                    ConstraintAnchor endLastAnchor2 = lastVisibleAnchors[endIndex];
                    ConstraintAnchor startTarget = startFirstAnchor2.target;
                    SolverVariable startSolver;
                    if (startTarget != null) {
                        startSolver = startTarget.solverVariable;
                    } else {
                        startSolver = null;
                    }
                    ConstraintAnchor endTarget = endLastAnchor2.target;
                    SolverVariable endSolver;
                    if (endTarget != null) {
                        endSolver = endTarget.solverVariable;
                    } else {
                        endSolver = null;
                    }
                    // When trailing widgets are gone, the end target comes from the chain's last
                    // widget. If that target is null, the centering is skipped.
                    if (last != lastVisibleWidget) {
                        ConstraintAnchor lastFirstAnchor = last.anchors[endIndex].target;
                        SolverVariable lastTarget = null;
                        if (lastFirstAnchor != null) {
                            lastTarget = lastFirstAnchor.solverVariable;
                        }
                        endSolver = lastTarget;
                    }
                    if (firstVisibleWidget == lastVisibleWidget) {
                        endLastAnchor2 = firstVisibleAnchors[endIndex];
                    }
                    if (startSolver != null && endSolver != null) {
                        int startMargin = startFirstAnchor2.getMargin();
                        int endMargin2 = lastVisibleAnchors[endIndex].getMargin();
                        linearSystem.addCentering(startFirstAnchor2.solverVariable, startSolver, startMargin, 0.5f, endSolver, endLastAnchor2.solverVariable, endMargin2, 5);
                    }
                }
            }
        }
    }

    /**
     * Subclasses supply the work; reset does nothing unless overridden.
     */
    public abstract void execute();

    public void reset() {
    }

    /**
     * Same restart-group pattern as RenderContent, wrapping ProgressLabel with the modifier and a
     * masked part of the flags.
     */
    public static final void RenderLabel(final Modifier modifier, Composer composer, final int i) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-1967445268);
        int i2 = i | (impl.changed(modifier) ? 4 : 2);
        if (impl.shouldCompose(i2 & 1, (i2 & 3) != 2)) {
            UploadProgressIndicators.ProgressLabel(modifier, impl, i2 & 14);
        } else {
            impl.skipToGroupEnd();
        }
        // When a scope is returned, an EmptyStateRenderer block holding modifier and i is stored
        // on it for recomposition.
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new EmptyStateRenderer(modifier, i, 6);
        }
    }
}
