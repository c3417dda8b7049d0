/*
 * Immutable holder of a label, kind, count and limit. The three-argument constructor sets limit to
 * -1, and the four-argument one stores the given limit.
 */
package unnamed;

public final class LayoutSpec {
    public final int count;
    public final String label;
    public final int kind;
    public final int limit;

    public LayoutSpec(String label, int kind, int count) {
        this.limit = -1;
        this.label = label;
        this.kind = kind;
        this.count = count;
    }

    public LayoutSpec(String label, int kind, int count, int limit) {
        this.label = label;
        this.kind = kind;
        this.count = count;
        this.limit = limit;
    }
}
