/*
 * Composable that renders a form with an actions callback inside a retained container. It skips
 * work when neither input changed and caches a ContentFunction built from actions until actions
 * changes.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeContentHelper {

   public static final int DEFAULT_FLAGS = 0;

   public static final int DEFAULT_MASK = 0;

   public static final void Content(VideoStoreItem form, Function1 actions, Composer composer, int i) {
      Composer composer2;
      int i2;
      actions.getClass();
      composer2 = (Composer) composer;
      composer2.startRestartGroup(393382272);
      // change flags: 4/2 for form, 32/16 for actions
      i2 = (composer2.changed(form) ? 4 : 2) | i | (composer2.changed(actions) ? 32 : 16);
      // Masked by 19 (bits 1, 2 and 16), the result equals 18 only when both inputs are unchanged
      // and bit 1 is clear. For example, i = 0 with no changes gives 2|16 = 18, so the body may be
      // skipped.
      if (composer2.shouldExecute((i2 & 19) != 18, i2 & 1)) {
         // Masks the actions bits; a value of 32 means actions changed, which forces a new
         // ContentFunction.
         boolean dirty = (i2 & 112) == 32;
         Object funcN = composer2.rememberedValue();
         if (dirty || funcN == Composer.Companion.getEmpty()) {
            funcN = new ContentFunction(7, actions);
            composer2.updateRememberedValue(funcN);
         }
         RetainedSupport.togetherRecomposer$ui_release(null, (Function0) funcN, 0L, ComposableLambdaKt.rememberComposableLambda(585421470, true, new ContentLambda(actions, form), composer2, 54), composer2, 3072);
      } else {
         composer2.skipToGroupEnd();
      }

      Subscription rs = composer2.endRestartGroup();

      if (rs != null) {
         // Registers a restart block that re-runs Content with the same form, actions and flags
         // when this group recomposes.
         rs.block = new ContentRestart(form, actions, i, 2);
      }
   }
}
