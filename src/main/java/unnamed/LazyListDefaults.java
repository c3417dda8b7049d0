/*
 * Shared defaults for a lazy list. A single e15 is built once when the class loads.
 * rememberLazyListState keeps one remembered factory in composition and hands it, with the saver
 * l15.x, to m3b.c.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class LazyListDefaults {
    public static final e15 defaults;

    static {
        zy4 stateMap = new zy4(1);
        List<Object> list = CollectionsKt.emptyList();
        qz6 orientation = qz6.Vertical;
        // The scope is built from EmptyCoroutineContext, so it is bound to no lifecycle and lives
        // as long as the static field does.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        qg2 flingSpec = xy3.b();
        long constraints = ek1.b(0, 0, 15);

        defaults = new e15(null, 0, false, 0.0f, stateMap, 0.0f, false, scope, flingSpec, constraints, list, 0, 0, 0, orientation, 0, 0);
    }

    public static final l15 rememberLazyListState(Composer composer) {
        Object[] objArr = new Object[0];
        u06 saver = l15.x;

        de1 restartGroup = (de1) composer;
        // d(0) is called twice and the results OR-ed. If either call is true, or the slot read by
        // O() still holds Composer.Companion.getEmpty(), a fresh dm4(5) is made and stored with
        // k0. Otherwise the earlier factory is reused.
        boolean changedInstance = restartGroup.d(0);
        changedInstance = restartGroup.d(0) | changedInstance;
        Object rememberedValue = restartGroup.O();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new dm4(5);
            restartGroup.k0(rememberedValue);
        }
        // The empty key array gives m3b.c no keys to watch.
        return (l15) m3b.c(objArr, saver, (Function0) rememberedValue, restartGroup, 0);
    }
}
