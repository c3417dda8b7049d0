/*
 * Builds five field descriptors for ProtoMessage, numbered 1 to 5 with the default flag, once when
 * the class loads, and keeps one shared instance. write writes nothing: every call throws the
 * exception that HashUtils.createException builds from the writeable argument.
 */
package unnamed;

public final class DescriptorRegistrar2 implements BiConsumerThrowing {
    public static final DescriptorRegistrar2 INSTANCE = new DescriptorRegistrar2();

    static {
        HashUtils.buildDescriptor(HashUtils.withProperty(ProtoMessage.class, new FieldDescriptor(1, DefaultFlag.DEFAULT)));
        HashUtils.buildDescriptor(HashUtils.withProperty(ProtoMessage.class, new FieldDescriptor(2, DefaultFlag.DEFAULT)));
        HashUtils.buildDescriptor(HashUtils.withProperty(ProtoMessage.class, new FieldDescriptor(3, DefaultFlag.DEFAULT)));
        HashUtils.buildDescriptor(HashUtils.withProperty(ProtoMessage.class, new FieldDescriptor(4, DefaultFlag.DEFAULT)));
        HashUtils.buildDescriptor(HashUtils.withProperty(ProtoMessage.class, new FieldDescriptor(5, DefaultFlag.DEFAULT)));
    }

    @Override
    public final void write(Object writeable, Object message) {
        throw HashUtils.createException(writeable);
    }
}
