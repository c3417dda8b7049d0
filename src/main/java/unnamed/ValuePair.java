/*
 * Holds a Key and a Density3 in final fields set once at construction.
 */
package unnamed;

public final class ValuePair {
    public final Key first;
    public final Density3 second;

    public ValuePair(Key first, Density3 second) {
        this.first = first;
        this.second = second;
    }
}
