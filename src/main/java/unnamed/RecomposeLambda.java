/*
 * Restart callback for one composable call. It captures every argument of an owner.render call
 * and, when invoked with a Composer, repeats that call with the same arguments and a fresh
 * composer. The same object can be invoked any number of times, because it only reads its fields.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final ObservableMappers owner;
    public final String text;
    public final Function2 content;
    public final boolean enabled;
    public final dha visualTransformation;
    public final EventEmitter2 eventEmitter;
    public final boolean active;
    public final Function2 trailingIcon;
    public final Function2 supportingText;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 specOverride;
    public final of9 interactionSource;
    public final q17 modifierUtils;
    public final ComposableLambda modifier;
    /**
     * Bitmasks kept with the captured arguments. flagsOne and flagsTwo pass through
     * ChangeFlagsUtil.toFlags before reuse, while flagsThree goes to render as stored.
     */
    public final int flagsOne;
    public final int flagsTwo;
    public final int flagsThree;

    public RecomposeLambda(ObservableMappers owner, String text, Function2 content, boolean enabled, dha visualTransformation, EventEmitter2 eventEmitter, boolean active, Function2 trailingIcon, Function2 supportingText, Function2 prefix, Function2 suffix, Function2 specOverride, of9 interactionSource, q17 modifierUtils, ComposableLambda modifier, int flagsOne, int flagsTwo, int flagsThree) {
        this.owner = owner;
        this.text = text;
        this.content = content;
        this.enabled = enabled;
        this.visualTransformation = visualTransformation;
        this.eventEmitter = eventEmitter;
        this.active = active;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.prefix = prefix;
        this.suffix = suffix;
        this.specOverride = specOverride;
        this.interactionSource = interactionSource;
        this.modifierUtils = modifierUtils;
        this.modifier = modifier;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
        this.flagsThree = flagsThree;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer $composer = (Composer) param1;
        ((Number) param2).intValue();
        // OR with 1 sets the lowest bit of the first mask before conversion, so flagsOne 6 becomes
        // 7. Only the first mask gets this.
        int changedFlags = ChangeFlagsUtil.toFlags(this.flagsOne | 1);
        int changedFlags2 = ChangeFlagsUtil.toFlags(this.flagsTwo);
        this.owner.render(this.text, this.content, this.enabled, this.visualTransformation, this.eventEmitter, this.active, this.trailingIcon, this.supportingText, this.prefix, this.suffix, this.specOverride, this.interactionSource, this.modifierUtils, this.modifier, $composer, changedFlags, changedFlags2, this.flagsThree);
        return Unit.INSTANCE;
    }
}
