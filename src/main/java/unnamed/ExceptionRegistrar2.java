/*
 * Acts as an object encoder that refuses every value: encode always throws the exception built by
 * HashCombiner.unsupported, and context is never read. Loading the class also runs
 * HashCombiner.build seven times on ConverterBinding2, once for each property entry tagged 1 to 7,
 * all in ConverterScope.DEFAULT.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ExceptionRegistrar2 implements ObjectEncoder {
    @NotNull
    public static final ExceptionRegistrar2 instance = new ExceptionRegistrar2();

    static {
        // The seven steps repeat unchanged apart from the tag. They run once, as part of class
        // initialization.
        Class<ConverterBinding2> type = ConverterBinding2.class;
        ConverterScope scope = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.property(type, new ConverterEntry(1, scope)));

        type = ConverterBinding2.class;
        scope = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.property(type, new ConverterEntry(2, scope)));

        type = ConverterBinding2.class;
        scope = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.property(type, new ConverterEntry(3, scope)));

        type = ConverterBinding2.class;
        scope = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.property(type, new ConverterEntry(4, scope)));

        type = ConverterBinding2.class;
        scope = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.property(type, new ConverterEntry(5, scope)));

        type = ConverterBinding2.class;
        scope = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.property(type, new ConverterEntry(6, scope)));

        type = ConverterBinding2.class;
        scope = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.property(type, new ConverterEntry(7, scope)));
    }

    @Override
    public void encode(@NotNull Object value, @NotNull Object context) {
        throw HashCombiner.unsupported(value);
    }
}
