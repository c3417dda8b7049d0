/*
 * Answers calls made through a dynamic proxy that negotiates an application protocol by matching
 * method names and signatures rather than a compiled interface. It reports support, records an
 * unsupported negotiation, returns its own protocol list, picks one protocol from the peer's offer
 * and stores the protocol the other side reports; selectedProtocol and unsupported hold the
 * outcome for later reads.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class AlpnProtocolHandler(@JvmField val protocols: ArrayList<String>) : InvocationHandler {

    @JvmField
    var unsupported = false

    @JvmField
    var selectedProtocol: String? = null

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
        var args = args
        // A call with no arguments arrives with null args, so an empty array keeps the size checks
        // and the spread call below working.
        if (args == null) {
            args = arrayOf()
        }

        val methodName = method.name
        val returnType = method.returnType

        if (methodName == "supports" && returnType == Boolean::class.javaPrimitiveType) {
            return true
        } else if (methodName == "unsupported" && returnType == Void.TYPE) {
            this.unsupported = true
            return null
        } else if (methodName == "protocols" && args.size == 0) {
            return protocols
        } else if ((methodName == "selectProtocol" || methodName == "select")
            && returnType == String::class.java && args.size == 1 && args[0] is List<*>
        ) {
            val peerProtocols = args[0] as List<String>
            // Peer order wins: for peer ["h2","http/1.1"] and own ["http/1.1","h2"] the result is
            // "h2". With no overlap the first own entry is used, so protocols must not be empty.
            for (protocol in peerProtocols) {
                if (protocols.contains(protocol)) {
                    selectedProtocol = protocol
                    return protocol
                }
            }
            selectedProtocol = protocols[0] // No intersection; fall back to the first own protocol.
            return selectedProtocol
        } else if ((methodName == "protocolSelected" || methodName == "selected")
            && args.size == 1
        ) {
            this.selectedProtocol = args[0] as String
            return null
        } else {
            return method.invoke(this, *args)
        }
    }
}
