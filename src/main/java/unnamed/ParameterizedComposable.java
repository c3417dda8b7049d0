/*
 * A composable lambda that calls imageContent again with the captured painter, label, modifier,
 * shape, scale mode and weight when the Compose runtime recomposes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposable implements Function2 {
   public final Painter2 composer;
   public final String label;
   public final Modifier modifier;
   public final LongBinaryOp shape;
   public final ScaleMode fill;
   public final float weight;
   public final int flags;
   public final int changed;

   public ParameterizedComposable(Painter2 composer, String label, Modifier modifier, LongBinaryOp shape, ScaleMode fill, float weight, int flags, int changed) {
      this.composer = composer;
      this.label = label;
      this.modifier = modifier;
      this.shape = shape;
      this.fill = fill;
      this.weight = weight;
      this.flags = flags;
      this.changed = changed;
   }

   public final Object invoke(Object first, Object second) {
      Composer currentComposer = (Composer)first;
      ((Integer)second).intValue();
      // Setting bit 1 before updateChangedFlags, as recompose scopes do, asks for the content to
      // run again instead of being skipped.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      BadgeComposable.imageContent(this.composer, this.label, this.modifier, this.shape, this.fill, this.weight, currentComposer, updatedFlags, this.changed);
      return Unit.INSTANCE;
   }
}
