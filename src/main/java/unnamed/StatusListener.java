/*
 * Callbacks for an error message, a ready signal and a selected content tab.
 */
package unnamed;

public interface StatusListener {
    void onError(String message);

    void onReady();

    void onTabSelected(ContentTab tab);
}
