/*
 * Callback pair notified when a TrackedItem is added or removed.
 */
package unnamed;

public interface ItemListener {
    void onItemAdded(TrackedItem item);

    void onItemRemoved(TrackedItem item);
}
