/*
 * Value type for one route, made of a server address, a proxy and a socket address. Equality and
 * hashing use all three fields, while toString shows only the socket address.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

class ProxyRoute(val address: ServerAddress, val proxy: Proxy, val socketAddress: InetSocketAddress) {
    override fun equals(other: Any?) = other is ProxyRoute &&
            other.address == address &&
            other.proxy == proxy &&
            other.socketAddress == socketAddress

    override fun hashCode() = (((((527 + address.hashCode()) * 31) + proxy.hashCode()) * 31) + socketAddress.hashCode())
    override fun toString() = StringBuilder("Route{").append(socketAddress).append("}").toString()
}
