/*
 * Both callbacks default to empty bodies, so implementers override only what they need.
 */
package unnamed;

public interface PlayerListener extends AttachedAnchor {
    public default void onPositionChanged(long position) {
    }

    public default void onStateChanged(AnchorNode2 node) {
    }
}
