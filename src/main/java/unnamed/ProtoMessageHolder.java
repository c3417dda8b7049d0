/*
 * Wraps a datastore protobuf message by handing it to ProtoMessageBase.
 */
package unnamed;

public final class ProtoMessageHolder extends ProtoMessageBase {
    public ProtoMessageHolder(androidx.datastore.preferences.protobuf.e message) {
        super(message);
    }
}
