/*
 * Packages one call to ActionItemContent.render so the Compose runtime can run it again later. The
 * constructor stores every argument once in final fields. Each invoke replays render with those
 * same stored values plus the Composer the runtime supplies, so a re-run sees exactly what the
 * first call saw.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
   public final Modifier owner;
   public final PollCallbacks host;
   public final String name;
   public final boolean enabled;
   public final String type;
   public final String id;
   public final String label;
   public final PostCommentModel source;
   public final Function1 onSelect;
   public final Function0 onCancel;
   public final Function0 onConfirm;
   public final Function0 onDismiss;
   public final int titleRes;
   public final int messageRes;
   public final int flags;

   public ActionInvoker(Modifier modifier, PollCallbacks callbacks, String name, boolean enabled, String type, String id, String label, PostCommentModel source, Function1 onSelect, Function0 onCancel, Function0 onConfirm, Function0 onDismiss, int titleRes, int messageRes, int flags) {
      this.owner = modifier;
      this.host = callbacks;
      this.name = name;
      this.enabled = enabled;
      this.type = type;
      this.id = id;
      this.label = label;
      this.source = source;
      this.onSelect = onSelect;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.titleRes = titleRes;
      this.messageRes = messageRes;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 must be the Composer. p2 is unboxed but its value is dropped, so both flag words come
      // only from the stored fields.
      Composer composer = (Composer)p1;
      ((Integer)p2).intValue();
      // updateChangedFlags from the Compose runtime adjusts a changed-flag word before it is
      // passed on. titleRes has its lowest bit set first, so a stored 6 goes in as 7, while
      // messageRes goes in unchanged.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.titleRes | 1);
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.messageRes);
      ActionItemContent.render(this.owner, this.host, this.name, this.enabled, this.type, this.id, this.label, this.source, this.onSelect, this.onCancel, this.onConfirm, this.onDismiss, composer, changed, changed1, this.flags);
      return Unit.INSTANCE;
   }
}
