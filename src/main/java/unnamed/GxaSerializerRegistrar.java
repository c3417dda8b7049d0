/*
 * Singleton whose static initializer registers eight ConverterBinding entries, numbered 1 to 8 and
 * all using FieldPresence.DEFAULT, against Convertible.class through HashCombiner. These
 * registrations run once, when the class is first initialized, for example on the first read of
 * INSTANCE. encode does no encoding of its own and always ends by throwing.
 */
package unnamed;

public final class GxaSerializerRegistrar implements ObjectEncoder {
    public static final GxaSerializerRegistrar INSTANCE;

    @Override
    public final void encode(Object value, Object context) {
        // Throws whatever HashCombiner.unsupported builds for the given value, whatever value is
        // passed.
        throw HashCombiner.unsupported(value);
    }

    static {
        GxaSerializerRegistrar registrar = new GxaSerializerRegistrar();
        INSTANCE = registrar;
        // Each line wraps a binding with bindingProperty and passes the result to add, in
        // ascending order from 1 to 8.
        HashCombiner.add(HashCombiner.bindingProperty(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.add(HashCombiner.bindingProperty(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.add(HashCombiner.bindingProperty(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.add(HashCombiner.bindingProperty(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
        HashCombiner.add(HashCombiner.bindingProperty(Convertible.class, new ConverterBinding(5, FieldPresence.DEFAULT)));
        HashCombiner.add(HashCombiner.bindingProperty(Convertible.class, new ConverterBinding(6, FieldPresence.DEFAULT)));
        HashCombiner.add(HashCombiner.bindingProperty(Convertible.class, new ConverterBinding(7, FieldPresence.DEFAULT)));
        HashCombiner.add(HashCombiner.bindingProperty(Convertible.class, new ConverterBinding(8, FieldPresence.DEFAULT)));
    }
}
