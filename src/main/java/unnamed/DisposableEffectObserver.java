/*
 * Remember-observer that runs an effect factory when c() is called and disposes the result it
 * produced when b() is called; a() does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectObserver implements RememberObserver {
    /**
     * Null until c() stores a result, and null again after b() has disposed it.
     */
    public DisposableEffectResult disposable;
    public final Function1 factory;

    public DisposableEffectObserver(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public final void a() {
    }

    // disposes the current effect result
    @Override
    public final void b() {
        DisposableEffectResult disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Clearing the field means a repeated b() finds null and does not dispose the same result
        // twice.
        this.disposable = null;
    }

    // runs the effect and keeps its result
    @Override
    public final void c() {
        this.disposable = (DisposableEffectResult) this.factory.invoke(kx2.a);
    }
}
