/*
 * Mutable int location in which Integer.MIN_VALUE is reserved as the not-located marker that
 * isLocated tests.
 */
package unnamed;

public final class LocationHolder {
    public int location;

    public final boolean isLocated() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }

    public LocationHolder(int location) {
        this.location = location;
    }
}
