/*
 * Holds no state; both constructors ignore their input.
 */
package unnamed;

public final class PlaceholderHolder {
    public PlaceholderHolder() {}

    public PlaceholderHolder(int i) {}
}
