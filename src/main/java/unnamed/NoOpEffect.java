/*
 * Shared single ProfileUpdate instance adding no behaviour of its own.
 */
package unnamed;

public final class NoOpEffect extends ProfileUpdate {
    public static final NoOpEffect INSTANCE = new NoOpEffect();
}
