/*
 * Keeps an fx0, passing it both to hn3 and to its own field, together with an sw0. The constructor
 * calls options.r() and reads two Boolean entries that default to false. getImplementation returns
 * the stored fx0.
 */
package unnamed;

public final class ImplementationWrapper extends hn3 {
    public final fx0 implementation;
    public final sw0 options;

    public ImplementationWrapper(fx0 implementation, sw0 options) {
        super(implementation);
        this.implementation = implementation;
        this.options = options;
        options.r();
        ((Boolean) options.a(qw0.d, false)).getClass();
        ((Boolean) options.a(qw0.f, false)).getClass();
    }

    @Override
    public final fx0 getImplementation() {
        return this.implementation;
    }
}
