/*
 * Passes a protobuf lite message unchanged to ProtoBase and adds no behaviour.
 */
package unnamed;

public final class ProtoMessageWrapper extends ProtoBase {
    public ProtoMessageWrapper(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
