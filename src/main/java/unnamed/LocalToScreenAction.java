/*
 * A function reference that, given a matrix, transforms it to screen space through the node's
 * current coordinates when they are set and attached, and otherwise leaves it untouched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocalToScreenAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public final InputModifierNode node;

   public LocalToScreenAction(InputModifierNode node) {
      super(1, ConfirmDialog.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
      this.node = node;
   }

   public final Object invoke(Object arg) {
      float[] matrix = ((Matrix4)arg).values;
      // The coordinates are read from state on each call, so the latest ones are used.
      AnchorNode2 coordinates = (AnchorNode2)this.node.coordinatesState.getValue();
      if (coordinates != null) {
         if (!coordinates.isAttached()) {
            coordinates = null;
         }

         if (coordinates != null) {
            coordinates.transformToScreen(matrix);
         }
      }

      return Unit.INSTANCE;
   }
}
