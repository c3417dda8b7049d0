/*
 * Immutable pair that keeps a FirstValue and a LocationHolder together.
 */
package unnamed;

public final class EntryPair {
    public final FirstValue first;
    public final LocationHolder second;

    public EntryPair(FirstValue first, LocationHolder second) {
        this.first = first;
        this.second = second;
    }
}
