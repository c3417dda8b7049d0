/*
 * Holds one shared ComposableLambda, created once at class load from ComposeSlot.INSTANCE with a
 * fixed integer key and tracking off.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CachedKeyHolder {
   public static final ComposableLambda DEFAULT_INSTANCE;

   static {
      ComposeSlot slot = ComposeSlot.INSTANCE;
      DEFAULT_INSTANCE = ComposableLambdaKt.composableLambdaInstance(-1131826196, false, slot);
   }
}
