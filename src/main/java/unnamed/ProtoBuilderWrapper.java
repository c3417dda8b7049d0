/*
 * Passes the given com.google.protobuf.b instance unchanged to the ProtoBase constructor.
 */
package unnamed;

public final class ProtoBuilderWrapper extends ProtoBase {
    public ProtoBuilderWrapper(com.google.protobuf.b message) {
        super(message);
    }
}
