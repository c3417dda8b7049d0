/*
 * Places the spans from startIndex up to endIndex into a PlaceableScope. For each span, the entry
 * of spanPositions is the first coordinate and the aligned position is the second. Each aligned
 * position comes from the span's alignment applied to the space its measured size leaves within
 * targetLength, shifted by one shared offset. spanPositions is indexed relative to startIndex, so
 * its entry 0 belongs to spans[startIndex].
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditEventLoopLambda implements Function1 {
   public final int[] offsets;
   public final int offsetIndex;
   public final int startIndex;
   public final int endIndex;
   public final Placeable[] spans;
   public final LayoutPolicy defaultStyle;
   public final int targetLength;
   public final LayoutDirection spanCallback;
   public final int[] spanPositions;

   public EditEventLoopLambda(int[] offsets, int offsetIndex, int startIndex, int endIndex, Placeable[] spans, LayoutPolicy defaultStyle, int targetLength, LayoutDirection spanCallback, int[] spanPositions) {
      this.offsets = offsets;
      this.offsetIndex = offsetIndex;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.spans = spans;
      this.defaultStyle = defaultStyle;
      this.targetLength = targetLength;
      this.spanCallback = spanCallback;
      this.spanPositions = spanPositions;
   }

   @Override
   public final Object invoke(Object argument) {
      PlaceableScope scope = (PlaceableScope)argument;
      int offset = 0;
      int[] offsets = this.offsets;
      // With no offsets array, every span is placed without extra shift.
      if (offsets != null) {
         offset = offsets[this.offsetIndex];
      }

      int start = this.startIndex;

      for(int index = start; index < this.endIndex; ++index) {
         Placeable placeable = this.spans[index];
         // Fails with NullPointerException if this slot of spans is null.
         placeable.getClass();
         Object parentData = placeable.getParentData();
         PlaceableModifier modifier = null;
         if (parentData instanceof PlaceableModifier) {
            modifier = (PlaceableModifier)parentData;
         }

         // the span's own alignment wins over the default one
         AlignmentHelper alignment = null;
         if (modifier != null) {
            alignment = modifier.alignment;
         }

         if (alignment == null) {
            alignment = this.defaultStyle.alignment;
         }

         int size = placeable.getMeasuredSize();
         // Example: targetLength 100 and size 40 leave 60 for the alignment to distribute. If it
         // returns 30 and offset is 8, the span lands at 38.
         int position = alignment.align(this.targetLength - size, this.spanCallback) + offset;
         PlaceableScope.place(scope, placeable, this.spanPositions[index - start], position);
      }

      return Unit.INSTANCE;
   }
}
