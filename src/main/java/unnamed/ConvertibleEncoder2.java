/*
 * A single shared encoder that builds two field properties when the class loads and never encodes
 * anything.
 */
package unnamed;

public final class ConvertibleEncoder2 implements ObjectEncoder {
    public static final ConvertibleEncoder2 INSTANCE = new ConvertibleEncoder2();

    // Field properties for tags 1 and 2; the results are not kept.
    static {
        HashCombiner.build(HashCombiner.property(
                FieldAnnotation.class,
                new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.build(HashCombiner.property(
                FieldAnnotation.class,
                new ConverterBinding(2, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object target, Object writer) {
        // Every call ends here, so each target passed in fails with the throwable built by
        // HashCombiner.unsupported.
        throw HashCombiner.unsupported(target);
    }
}
