/*
 * Wraps captured arguments as a two-argument function that calls one of two composables, chosen by
 * the mode fixed by the constructor used. invoke casts the first argument to a Composer, unboxes
 * the second and ignores its value. It forwards the stored fields and always returns Unit. Mode 0
 * passes bits | 1 to ActionComposables.action, while mode 1 passes key | 1 to
 * ModifierComposables.content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArgumentForwardingLambda implements Function2 {
    public final Object content;
    public final boolean enabled;
    public final int key;
    public final int bits;
    public final int mode;

    /**
     * Mode 0: content holds the Function0 block.
     */
    public ArgumentForwardingLambda(int key, int bits, Function0 block, boolean enabled) {
        this.mode = 0;
        this.key = key;
        this.enabled = enabled;
        this.content = block;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.mode != 0) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // Mode 1: content was stored as a ContentModifier by the second constructor, so this
            // cast matches it.
            ContentModifier content = (ContentModifier) this.content;
            ModifierComposables.content(content, this.enabled, composer, ChangeFlagsUtil.update(this.key | 1), this.bits);
            return Unit.INSTANCE;
        } else {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            ActionComposables.action(this.key, ChangeFlagsUtil.update(this.bits | 1), composer, (Function0) this.content, this.enabled);
            return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor. The fields are assigned in a different order from the mode 0
     * constructor, but the same way.
     */
    public ArgumentForwardingLambda(ContentModifier content, boolean enabled, int key, int bits) {
        this.mode = 1;
        this.content = content;
        this.enabled = enabled;
        this.key = key;
        this.bits = bits;
    }
}
