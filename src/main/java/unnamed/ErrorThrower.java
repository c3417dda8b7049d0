/*
 * An object encoder that never encodes: encode always throws the exception that
 * HashCombiner.missingEncoder builds for the given object.
 */
package unnamed;

public final class ErrorThrower implements ObjectEncoder {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        // The static block builds two property bindings on Convertible, with ids 1 and 2, and
        // keeps no reference to either.
        HashCombiner hVar = HashCombiner.withProperty(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT));
        HashCombiner.build(hVar);

        hVar = HashCombiner.withProperty(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT));
        HashCombiner.build(hVar);
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw HashCombiner.missingEncoder(obj);
    }
}
