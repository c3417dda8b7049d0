/*
 * Two composable functions in compiled form: drawBadge renders an image from a TextSource with a
 * semantics modifier built from it, and drawDot places a spacer decorated with DotShape. Each
 * opens a restart group, folds per-parameter change bits into flags and skips its body when
 * nothing changed. It then registers a restart lambda holding its own arguments, so the runtime
 * can call it again.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class ComposableDrawables {
   /**
    * Width of the dot: 50 divided by 2.4142137, about 20.71.
    */
   public static final float dotSize = 25.0F * 2.0F / 2.4142137F;

   public static final void drawBadge(TextSource source, Modifier modifier, long size, Composer composer, int changed) {
      ComposerCore core = (ComposerCore)composer;
      core.startGroup(1776202187);
      // Two bits per parameter: 4 marks source as changed and 2 as unchanged; 32 and 16 do the
      // same for modifier.
      int flags = (core.changed(source) ? 4 : 2) | changed | (core.changed(modifier) ? 32 : 16) | 0x80;
      if (core.shouldRun(flags & 1, (flags & 0x93) != 146)) {
         core.startDefaults();
         int adjusted;
         // When defaults need no recomputing, the size that was passed in is kept; otherwise size
         // is replaced by its default constant.
         if ((changed & 1) != 0 && !core.defaultsInvalid()) {
            core.skipToGroupEnd();
            adjusted = flags & ~0x380;
         } else {
            adjusted = flags & ~0x380;
            size = 9205357640488583168L;
         }

         core.endDefaults();
         int sourceFlags = adjusted & 0xe;
         boolean sourceChanged = sourceFlags == 4;
         Object remembered = core.rememberedValue();
         // The semantics lambda is rebuilt only when source changed or nothing is remembered yet,
         // so recompositions with the same source reuse it.
         if (sourceChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new LambdaAdapter(source, 8);
            core.updateRememberedValue(remembered);
         }

         Modifier semanticsModifier = SemanticsModifiers.semantics(modifier, false, (Function1)remembered);
         AsyncImage.render(source, ResponseMapper6.DEFAULT, ComposableLambdaKt.rememberComposableLambda(-1653527038, true, new ComposeContentLambda4(size, semanticsModifier, 2), core, 54), core, sourceFlags | 0x1b0);
      } else {
         core.skipToGroupEnd();
      }

      RecomposeScope scope = core.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new BadgeRestartLambda(source, modifier, size, changed);
      }

   }

   public static final void drawDot(int changed, int defaults, Composer composer, Modifier modifier) {
      ComposerCore core = (ComposerCore)composer;
      core.startGroup(694251107);
      int modifierDefault = defaults & 1;
      int flags;
      // Bit 1 of defaults means modifier was omitted; it then skips the change check and becomes
      // Modifier.EMPTY below.
      if (modifierDefault != 0) {
         flags = changed | 6;
      } else {
         flags = (core.changed(modifier) ? 4 : 2) | changed;
      }

      if (core.shouldRun(flags & 1, (flags & 3) != 2)) {
         if (modifierDefault != 0) {
            modifier = Modifier.Companion.EMPTY;
         }

         Modifier sized = androidx.compose.foundation.layout.c.k(modifier, dotSize, 25.0F);
         DotShape shape = DotShape.INSTANCE;
         SpacerComponent.place(core, ComposeHelpersKt.decorate(sized, DefaultSettings.defaultValue, shape));
      } else {
         core.skipToGroupEnd();
      }

      RecomposeScope scope = core.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new DotRestartLambda(modifier, changed, defaults);
      }

   }
}
