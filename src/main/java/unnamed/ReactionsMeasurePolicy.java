/*
 * Measures and lays out a message's reactions as wrapped lines, in one of two modes read from
 * expandedState. Expanded, it composes and measures every reaction plus a collapse button, then
 * wraps them all. Collapsed, it fits as many reactions as it can into two lines, keeping room for
 * a more button on the second. It then stores the hidden count in collapseState and composes a
 * final more button only when something is hidden. Both modes size the layout from the spacing
 * values and the line count, then hand the lines to a ReactionLinesPlacer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.MutableState;

import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReactionsMeasurePolicy implements Function2 {
    public final List reactions;
    public final float itemSpacing;
    public final float lineSpacing;
    public final MutableState expandedState;
    /**
     * maxWidth, maxLines and onToggle are only passed through to each reaction's content.
     */
    public final Integer maxWidth;
    public final int maxLines;
    public final Function1 onToggle;
    public final boolean showAll;
    /**
     * Receives the hidden-reaction count on every collapsed measure pass.
     */
    public final IntHolder collapseState;

    public ReactionsMeasurePolicy(List reactions, float itemSpacing, float lineSpacing,
                                  MutableState expandedState, Integer maxWidth, int maxLines,
                                  Function1 onToggle, boolean showAll, IntHolder collapseState) {
        this.reactions = reactions;
        this.itemSpacing = itemSpacing;
        this.lineSpacing = lineSpacing;
        this.expandedState = expandedState;
        this.maxWidth = maxWidth;
        this.maxLines = maxLines;
        this.onToggle = onToggle;
        this.showAll = showAll;
        this.collapseState = collapseState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        c59 scope = (c59) o;
        bk1 constraints = (bk1) o1;
        // Every wrapping decision below compares a running line width against this value.
        int availableWidth = bk1.h(constraints.a);
        if ((Boolean) expandedState.getValue()) {
            // === ESTADO EXPANDIDO ===
            List reactions = this.reactions;
            ArrayList expandedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(reactions, 10));
            int index = 0;
            Iterator iterator = reactions.iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                int itemIndex = index++;
                if (itemIndex < 0) CollectionsKt.throwIndexOverflow();
                MessageReactionsResult reaction = (MessageReactionsResult) next;
                // Keys such as expanded_item_0 keep each reaction's slot apart from the button
                // slots; the post-increment index is checked for overflow first.
                String itemKey = StringConcat.withIndex("expanded_item_", itemIndex);
                ReactionHeaderArgs arg = new ReactionHeaderArgs(reaction, maxWidth, maxLines, onToggle);
                List measurables = scope.o(itemKey,
                        ComposableLambdaKt.composableLambdaInstance(425474568, true, arg));
                rl5 measurable = (rl5) CollectionsKt.firstOrNull(measurables);
                // Items and buttons are all measured with the same ConstraintsFactory.create(0, 0,
                // 15) result, which does not involve availableWidth, so one item can be wider than
                // a line.
                q87 measuredItem = measurable.r(ConstraintsFactory.create(0, 0, 15));
                expandedItems.add(measuredItem);
            }

            // OffsetCalculator of kind 1, given expandedState, supplies the collapse button's
            // content.
            OffsetCalculator collapseContent = new OffsetCalculator(expandedState, 1);

            List collapseMeasurables = scope.o("collapse_button",
                    ComposableLambdaKt.composableLambdaInstance(111696147, true, collapseContent));
            rl5 collapseMeasurable = (rl5) CollectionsKt.firstOrNull(collapseMeasurables);
            q87 collapseButtonPlaceable = collapseMeasurable.r(ConstraintsFactory.create(0, 0, 15));
            ArrayList lines = new ArrayList();
            ArrayList currentLine = new ArrayList();
            int currentWidth = 0;

            // Agrupar items en líneas
            Iterator itemIterator = expandedItems.iterator();
            q87 placeable;
            int itemWidth;
            while (itemIterator.hasNext()) {
                placeable = (q87) itemIterator.next();
                itemWidth = placeable.e;
                // Each item counts its width e plus the gap scope.u0(2.0F) returns, the same gap
                // used everywhere in this method.
                int totalItemWidth = itemWidth + scope.u0(2.0F);

                // Si el item no cabe en la línea actual, crear nueva línea
                if (currentWidth + totalItemWidth > availableWidth && currentWidth > 0) {
                    lines.add(currentLine);
                    currentLine = new ArrayList();
                    currentWidth = 0;
                }

                currentLine.add(placeable);
                currentWidth += totalItemWidth;
            }

            // The loop closes a line only when the next item overflows it, so the last partial
            // line is added here.
            if (!currentLine.isEmpty()) {
                lines.add(currentLine);
            }

            // Calcular altura total incluyendo el botón de colapsar si es necesario
            int lineCount = lines.size();
            int itemSpacingPx = scope.u0(itemSpacing);
            // Height counts itemSpacing per line plus lineSpacing between lines, not item heights.
            // With itemSpacing 20 px, lineSpacing 4 px and 3 lines, (4 + 20) * 3 - 4 = 68; no
            // lines gives 0.
            int totalHeight = (scope.u0(lineSpacing) + itemSpacingPx) * lineCount - (!lines.isEmpty() ? scope.u0(lineSpacing) : 0);

            // Verificar si el botón de colapsar cabe en la última línea
            int lastLineWidth = 0;
            if (!lines.isEmpty()) {
                Iterator lastLineIterator = ((Iterable) CollectionsKt.last(lines)).iterator();

                while (lastLineIterator.hasNext()) {
                    int width = ((q87) lastLineIterator.next()).e;
                    lastLineWidth += width + scope.u0(2.0F);
                }
            }

            // The collapse button's width joins the last line's widths, each of which already
            // includes its gap.
            lastLineWidth += collapseButtonPlaceable.e;
            // If the last line plus button and gap overflows, the button gets one more line of
            // itemSpacing plus lineSpacing; with no lines the height stays 0.
            if (lastLineWidth + scope.u0(2.0F) > availableWidth && !lines.isEmpty()) {
                // Necesitamos agregar una nueva línea para el botón
                totalHeight += (scope.u0(itemSpacing) + scope.u0(lineSpacing));
            }

            // The expanded placer takes lines, itemSpacing, lineSpacing, the collapse button, the
            // width and showAll, in that order.
            return am5.e0(scope, availableWidth,
                    totalHeight, new ReactionLinesPlacer(lines, itemSpacing, lineSpacing, collapseButtonPlaceable, availableWidth, showAll));

        } else {
            // === ESTADO COLAPSADO ===
            List reactions = this.reactions;
            ArrayList visibleItems = new ArrayList();

            // Primero medimos el botón "más" (necesario para el cálculo)
            OffsetCalculator moreContent = new OffsetCalculator(expandedState, 2);

            List moreMeasurables = scope.o("more_button",
                    ComposableLambdaKt.composableLambdaInstance(-463085485, true, moreContent));
            rl5 moreMeasurable = (rl5) CollectionsKt.firstOrNull(moreMeasurables);
            q87 moreButtonPlaceable = moreMeasurable.r(
                    ConstraintsFactory.create(0, 0, 15));

            int currentWidth = 0;
            // The first item always lands on line one, so counting starts there; visibleCount
            // tracks how many items are kept.
            int lineCount = 1;
            int visibleCount = 0;

            // Calcular cuántos items caben en 2 líneas
            for (int reactionIndex = 0, size = reactions.size(); reactionIndex < size; ++reactionIndex) {
                String itemKey = StringConcat.withIndex("item_", reactionIndex);
                ReactionItemContent arg =
                        new ReactionItemContent(reactions, reactionIndex, maxWidth, maxLines, onToggle);
                List sub = scope.o(itemKey,
                        ComposableLambdaKt.composableLambdaInstance(-794251108, true, arg));
                rl5 subm = (rl5) CollectionsKt.firstOrNull(sub);
                q87 measuredItem = subm.r(ConstraintsFactory.create(0, 0, 15));
                int itemWidth = measuredItem.e;
                int totalItemWidth = itemWidth + scope.u0(2.0F);
                // The last reaction reserves no room for the more button, since nothing would
                // follow it.
                int isLast = (reactionIndex == reactions.size() - 1) ? 1 : 0;
                int moreButtonWidth = isLast == 0 ? moreButtonPlaceable.e + scope.u0(2.0F) : 0;

                // Verificar si necesitamos una nueva línea
                if (currentWidth + totalItemWidth > availableWidth && currentWidth > 0) {
                    lineCount += 1;
                    if (lineCount > 2) {
                        break;
                    }
                    currentWidth = 0;
                }

                // Verificar si podemos agregar el item con el botón "más"
                if (lineCount == 2) {
                    boolean notLast = isLast == 0;
                    if (notLast && currentWidth + totalItemWidth + moreButtonWidth > availableWidth) {
                        break;
                    }
                }

                visibleItems.add(measuredItem);
                currentWidth += totalItemWidth;
                visibleCount += 1;
            }

            // Reactions never reached count as hidden: 8 reactions with 5 visible store 3.
            int hiddenCount = reactions.size() - visibleCount;
            // Setear el estado
            this.collapseState.setInt(hiddenCount);

            q87 moreFinalPlaceable = null;
            // Reads the count just written; with nothing hidden, no final button is composed and
            // null reaches the placer.
            if (this.collapseState.getInt() > 0) {
                // DispatchLambda of kind 18 builds the final button's content from collapseState
                // and expandedState.
                DispatchLambda dispatchLambda =
                        new DispatchLambda(18, this.collapseState, this.expandedState);
                List measurables = scope.o("more_button_final",
                        ComposableLambdaKt.composableLambdaInstance(1268792390, true, dispatchLambda));
                rl5 measurable = (rl5) CollectionsKt.firstOrNull(measurables);
                moreFinalPlaceable = measurable.r(ConstraintsFactory.create(0, 0, 15));
            }

            // The visible items are wrapped again with the same rule and widths the scan used, so
            // they fall into the same lines, at most two.
            ArrayList lines = new ArrayList();
            ArrayList currentLine = new ArrayList();
            int lineWidth = 0;
            int visibleSize = visibleItems.size();

            for (int i = 0; i < visibleSize; i++) {
                q87 placeable = (q87) visibleItems.get(i);
                int itemWidth = placeable.e;
                int totalItemWidth = itemWidth + scope.u0(2.0F);

                if (lineWidth + totalItemWidth > availableWidth && lineWidth > 0) {
                    lines.add(currentLine);
                    currentLine = new ArrayList();
                    lineWidth = 0;
                }

                currentLine.add(placeable);
                lineWidth += totalItemWidth;
            }

            if (!currentLine.isEmpty()) {
                lines.add(currentLine);
            }

            // Same height rule as the expanded branch; the final more button adds no line here.
            int totalHeight = scope.u0(itemSpacing);
            int lineTotal = lines.size();
            totalHeight = (scope.u0(lineSpacing) + totalHeight) * lineTotal - (!lines.isEmpty() ? scope
                    .u0(lineSpacing) : 0);
            // This overload takes lines, the final button or null, showAll, width, lineSpacing and
            // itemSpacing, an order unlike the expanded call.
            return am5.e0(scope, availableWidth, totalHeight, new ReactionLinesPlacer(lines,
                    moreFinalPlaceable, this.showAll, availableWidth, lineSpacing, itemSpacing));
        }
    }

}
