/*
 * Builder bound to a ProtoMessage2 instance; it only passes that instance to ProtoBuilderBase.
 */
package unnamed;

public final class MessageBuilder2 extends ProtoBuilderBase {
    public MessageBuilder2(ProtoMessage2 instance) {
        super(instance);
    }
}
