/*
 * Notified with a HighlightToAddItem when a post is added or removed.
 */
package unnamed;

public interface PostCallbacks {

    void onPostAdded(HighlightToAddItem item);

    void onPostRemoved(HighlightToAddItem item);
}
