/*
 * Wraps one composable call to ScreenScaffold.render as a Kotlin Function2 taking a Composer and a
 * changed mask. The constructor captures the seven render arguments once. Each invoke either
 * renders with them again or tells the Composer to skip the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
   public final Function2 action;
   public final MutableStateHolder content;
   public final ComposableLambda footer;
   public final Function2 header;
   public final int modifier;
   public final ComposableLambda state;
   public final Function2 extraContent;

   public ContentLambda3(int modifier, ComposableLambda state, ComposableLambda footer, Function2 header, Function2 action, MutableStateHolder content, Function2 extraContent) {
      this.modifier = modifier;
      this.state = state;
      this.footer = footer;
      this.header = header;
      this.action = action;
      this.content = content;
      this.extraContent = extraContent;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The low two bits equal 2 when the caller reports no change. For example, changed 2 gives
      // shouldRun false and allows a skip, while 0, 1 or 3 give true.
      boolean shouldRun = (changed & 3) != 2;
      int skipBit = changed & 1;
      Composer composerImpl = (Composer)composer;
      if(composerImpl.shouldExecute(shouldRun, skipBit)) {
         Function2 extra = this.extraContent;
         // Passing 0 as render's own changed mask gives it no hints, so it compares its arguments
         // itself.
         ScreenScaffold.render(this.modifier, this.state, this.footer, this.header, this.action, this.content, extra, composerImpl, 0);
      } else {
         // Keeps the output of the previous composition for this group.
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
