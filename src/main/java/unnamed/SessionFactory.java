/*
 * Contract for building an outgoing request from a proxy route and a server response, with a
 * shared default implementation exposed as DEFAULT.
 */
package unnamed;

public interface SessionFactory {
    public static final DefaultSessionFactory DEFAULT = new DefaultSessionFactory();

    OutgoingRequest create3(ProxyRoute proxyRoute, ServerResponse response);
}
