/*
 * Paged item source with a callback and close. DEFAULT is one shared ComposeBridge instance.
 */
package unnamed;

public interface ItemSource {
    ComposeBridge DEFAULT = new ComposeBridge(18);

    ItemPage getPage(int page, int size);

    void setCallback(Listener callback);

    void close();
}
