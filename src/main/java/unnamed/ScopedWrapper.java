/*
 * Builder subclass that only forwards its ProtoMessage2 to ProtoBuilderBase.
 */
package unnamed;

public final class ScopedWrapper extends ProtoBuilderBase {
    public ScopedWrapper(ProtoMessage2 protoMessage2) {
        super(protoMessage2);
    }
}
