/*
 * Holds one shared instance of a GroupEvent subclass that adds no members.
 */
package unnamed;

public final class DefaultInstanceHolder2 extends GroupEvent {
    public static final DefaultInstanceHolder2 INSTANCE = new DefaultInstanceHolder2();
}
