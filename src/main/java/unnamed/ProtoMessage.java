/*
 * Wraps a protobuf builder by handing it to the ProtoBase constructor.
 */
package unnamed;

public final class ProtoMessage extends ProtoBase {

    public ProtoMessage(com.google.protobuf.b builder) {
        super(builder);
    }
}
