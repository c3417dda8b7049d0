/*
 * Contract for a named connection exposing state checks, handlers and items, taking a status
 * callback and listener, and bindable to an accessor.
 */
package unnamed;

import java.util.Set;

public interface Connection2 {
    Set getItems();

    void close();

    void register(StatusCallback callback);

    Feature[] getHandlers();

    int getState();

    boolean isClosed();

    boolean isConnecting();

    boolean isOpen();

    String getName();

    void bind(RemoteAccessor accessor, Set items);

    void setListener(MultiHandler multiHandler);

    void setUserAgent(String str);
}
