/*
 * Calls VideoStoreComposables.videoCard again with the item, flags, callback and modifier stored
 * at construction, as a Function2 whose first argument is the Composer. The changed flags passed
 * to videoCard come from RecomposeScopeImplKt.updateChangedFlags(1), and invoke returns
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimedResultCollector implements Function2 {
    public final VideoStoreItem owner;
    public final boolean flag;
    public final Function1 onResult;
    public final Modifier scope;
    public final boolean enabled;

    public TimedResultCollector(VideoStoreItem item,
                         boolean flag,
                         Function1 onResult,
                         Modifier scope,
                         boolean enabled,
                         int flags) {
        this.owner = item;
        this.flag = flag;
        this.onResult = onResult;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        final Composer composer = (Composer) composerObj;
        int flags;
        // The same flag value is computed on every call, whatever arguments invoke receives.
        flags = RecomposeScopeImplKt.updateChangedFlags(1);

        VideoStoreComposables.videoCard(owner,
                flag,
                onResult,
                scope,
                enabled,
                composer,
                flags
        );
        return Unit.INSTANCE;
    }
}
