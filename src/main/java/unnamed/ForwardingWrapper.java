/*
 * Final subclass that passes its message unchanged to the ForwardingBase constructor and adds no
 * behaviour of its own.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase {
    public ForwardingWrapper(lob message) {
        super(message);
    }
}
