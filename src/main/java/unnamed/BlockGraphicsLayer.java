/*
 * Layout modifier that measures its one child with the incoming constraints and reports a layout
 * exactly the child's size, placing the child through a ContentBlock built from the placeable and
 * this modifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BlockGraphicsLayer extends AnchorImpl implements LayoutModifier, Bindable {
   public Function1 block;

   public BlockGraphicsLayer(Function1 block) {
      this.block = block;
   }

   @Override
   public final void bind(LayoutTarget target) {
   }

   @Override
   public final boolean isEnabled() {
      // Both this flag and isPlacementOnly are fixed at false.
      return false;
   }

   @Override
   public final boolean isPlacementOnly() {
      return false;
   }

   @Override
   public final ViewModelContract measure(MeasureScope scope, Measurable measurable, long constraints) {
      Measured placeable = measurable.measure(constraints);
      return MeasureScope.layout(scope, placeable.width, placeable.height, new ContentBlock(9, placeable, this));
   }

   @Override
   public final String toString() {
      return "BlockGraphicsLayerModifier(block=" + this.block + ")";
   }
}
