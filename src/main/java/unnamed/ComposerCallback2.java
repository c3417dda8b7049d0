/*
 * A no-argument callback whose behaviour depends on kind; kinds other than 0 return the composer's
 * current value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposerCallback2 implements Function0 {
    public final int kind;
    public final ComposerHost composer;

    /**
     * The tag is not stored and kind is fixed at 0, so invoke on an instance made here always
     * throws.
     */
    public ComposerCallback2(ComposerHost composer, CallbackTag tag) {
        this.kind = 0;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        ComposerHost composerHost;
        switch (this.kind) {
            case 0:
                // kind 0 has no result and fails with a NullPointerException
                throw null;
            case 1:
                composerHost = this.composer;
                return composerHost.currentValue();
            // Kind 1 and every other non-zero kind take the same path and read currentValue from
            // the composer.
            default:
                composerHost = this.composer;
                return composerHost.currentValue();
        }
    }

    public ComposerCallback2(ComposerHost composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }
}
