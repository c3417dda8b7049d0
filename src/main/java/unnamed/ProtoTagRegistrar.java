/*
 * Singleton encoder whose class initialization registers five field descriptors, each with a tag
 * and DEFAULT encoding; encode never writes anything and throws instead.
 */
package unnamed;

public final class ProtoTagRegistrar implements ObjectEncoder {
    public static final ProtoTagRegistrar INSTANCE = new ProtoTagRegistrar();

    // Registers field descriptors for tags 1 to 5.
    static {
        // Static initializers run in textual order, so INSTANCE already exists when these
        // registrations run.
        Strings.register(Strings.fieldDescriptor(ProtoTag.class, new ProtoTagImpl(1, ProtoTagEncoding.DEFAULT)));
        Strings.register(Strings.fieldDescriptor(ProtoTag.class, new ProtoTagImpl(2, ProtoTagEncoding.DEFAULT)));
        Strings.register(Strings.fieldDescriptor(ProtoTag.class, new ProtoTagImpl(3, ProtoTagEncoding.DEFAULT)));
        Strings.register(Strings.fieldDescriptor(ProtoTag.class, new ProtoTagImpl(4, ProtoTagEncoding.DEFAULT)));
        Strings.register(Strings.fieldDescriptor(ProtoTag.class, new ProtoTagImpl(5, ProtoTagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The exception comes from Strings.unsupportedOperation, built from the object passed in.
        throw Strings.unsupportedOperation(obj);
    }
}
