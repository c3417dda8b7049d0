/*
 * Stores a non-null BundleMediaMapper; getClass throws on null before assignment, and both kind
 * branches store it identically.
 */
package unnamed;

public final class SourceHolder2 {
    public final BundleMediaMapper source;

    public SourceHolder2(BundleMediaMapper source, int kind) {
        source.getClass();
        switch(kind) {
            case 1:
                this.source = source;
                return;
            default:
                this.source = source;
                return;
        }
    }
}
