/*
 * Singleton whose static initializer registers seven ConverterEntry values, numbered 1 to 7 and
 * all using ConverterScope.DEFAULT, against ConverterBinding2.class through HashCombiner. These
 * registrations run once, when the class is first initialized, for example on the first read of
 * INSTANCE. encode does no encoding of its own and always ends by throwing.
 */
package unnamed;

public final class QraSerializerRegistrar implements ObjectEncoder {

    public static final QraSerializerRegistrar INSTANCE;
    static {
        INSTANCE = new QraSerializerRegistrar();
        // Each line wraps an entry with entryProperty and passes the result to add, in ascending
        // order from 1 to 7.
        HashCombiner.add(HashCombiner.entryProperty(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.add(HashCombiner.entryProperty(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.add(HashCombiner.entryProperty(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
        HashCombiner.add(HashCombiner.entryProperty(ConverterBinding2.class, new ConverterEntry(4, ConverterScope.DEFAULT)));
        HashCombiner.add(HashCombiner.entryProperty(ConverterBinding2.class, new ConverterEntry(5, ConverterScope.DEFAULT)));
        HashCombiner.add(HashCombiner.entryProperty(ConverterBinding2.class, new ConverterEntry(6, ConverterScope.DEFAULT)));
        HashCombiner.add(HashCombiner.entryProperty(ConverterBinding2.class, new ConverterEntry(7, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Throws whatever HashCombiner.unsupported builds for the given value, whatever value is
        // passed.
        throw HashCombiner.unsupported(value);
    }
}
