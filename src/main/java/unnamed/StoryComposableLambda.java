/*
 * Captures every argument of one StoryComposables.render call and replays that call when invoked
 * with a Composer. Its shape is that of the restart block that Compose registers with a recompose
 * scope: invoke takes (Composer, Integer), recomputes the change-flag words and calls render with
 * the captured values in the same order. All fields are final, so every replay receives identical
 * arguments. The only values that differ between calls are the Composer and the adjusted flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StoryComposableLambda implements Function2 {

    /**
     * Fields hold the arguments exactly as captured and are forwarded unchanged, in the order
     * render declares its parameters.
     */
    public final Function2 content;
    public final Function3 slotContent;
    public final Function2 onPrimaryAction;
    public final Function2 onSecondaryAction;
    public final Function2 onTertiaryAction;
    public final Function2 onQuaternaryAction;
    public final Function2 onQuinaryAction;

    public final boolean enabled;
    public final StyleConfig styleConfig;
    public final TypographySpec typography;

    public final Function1 onChange;

    public final ComposableLambda shape;
    public final Function2 onCommit;
    public final q17 insets;
    /**
     * The $changed bit words recorded at the original call. invoke adjusts them before each replay
     * instead of passing them straight through.
     */
    public final int changedFlags;
    public final int changedFlagsAlt;


    /**
     * Argument order must mirror render's parameter order, because invoke forwards the fields
     * positionally. Several parameters share the Function2 type, so a swap would compile.
     */
    public StoryComposableLambda(
            Function2 content,
            Function3 slotContent,
            Function2 onPrimaryAction,
            Function2 onSecondaryAction,
            Function2 onTertiaryAction,
            Function2 onQuaternaryAction,
            Function2 onQuinaryAction,
            boolean enabled,
            StyleConfig styleConfig,
            TypographySpec typography,
            Function1 onChange,
            ComposableLambda shape,
            Function2 onCommit,
            q17 insets,
            int changedFlags, int changedFlagsAlt
    ) {
        this.content = content;
        this.slotContent = slotContent;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onQuaternaryAction = onQuaternaryAction;
        this.onQuinaryAction = onQuinaryAction;

        this.enabled = enabled;
        this.styleConfig = styleConfig;
        this.typography = typography;
        this.onChange = onChange;
        this.shape = shape;
        this.onCommit = onCommit;
        this.insets = insets;

        this.changedFlags = changedFlags;
        this.changedFlagsAlt = changedFlagsAlt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer. The following Integer cast and getClass throw if p2 is null or
        // not an Integer, but its value is not otherwise used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Bit 0 of the first word is set so the replayed call is treated as forced.
        // updateChangedFlags then rewrites the per-parameter bits recorded at the original call so
        // they suit a re-run. Only the first word receives bit 0, and the second is only
        // rewritten.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int $changedAlt = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt);

        StoryComposables.render(
                content,
                slotContent,
                onPrimaryAction,
                onSecondaryAction,
                onTertiaryAction,
                onQuaternaryAction,
                onQuinaryAction,
                enabled,
                styleConfig,
                typography,
                onChange,
                shape,
                onCommit,
                insets,

                composer,
                $changed,
                $changedAlt
        );

        // Returns Unit.INSTANCE, the Kotlin value for a function that produces no result.
        return Unit.INSTANCE;
    }
}
