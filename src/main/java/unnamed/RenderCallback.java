/*
 * Function2 adapter that, when invoked with a Composer, calls the renderer's render with the
 * stored modifier, duration and time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderCallback implements Function2 {
    public final float duration;
    public final MessageAddonsConverter renderer;
    public final Modifier target;
    public final long time;

    /**
     * The defaults argument is accepted but not stored.
     */
    public RenderCallback(MessageAddonsConverter messageAddonsConverter, Modifier modifier2, float duration, long time, int defaults) {
        this.renderer = messageAddonsConverter;
        this.target = modifier2;
        this.duration = duration;
        this.time = time;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
		// The changed argument is only cast-checked; the flags passed are always
		// updateChangedFlags of 1, whatever the caller supplied.
		this.renderer.render(this.target, this.duration, this.time, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
