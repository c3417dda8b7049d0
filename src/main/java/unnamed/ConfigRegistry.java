/*
 * At class load, registers three field descriptors numbered 1, 2 and 3 with the default flag, each
 * wrapped as a Convertible annotation and passed to HashUtils.retain. encode accepts no value and
 * always throws what HashUtils.unsupported builds for it.
 */
package unnamed;

public final class ConfigRegistry implements ObjectEncoder {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();

    static {
        FieldDescriptor first = new FieldDescriptor(1, DefaultFlag.DEFAULT);
        HashUtils.retain(HashUtils.annotationOf(Convertible.class, first));
        FieldDescriptor second = new FieldDescriptor(2, DefaultFlag.DEFAULT);
        HashUtils.retain(HashUtils.annotationOf(Convertible.class, second));
        FieldDescriptor third = new FieldDescriptor(3, DefaultFlag.DEFAULT);
        HashUtils.retain(HashUtils.annotationOf(Convertible.class, third));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw HashUtils.unsupported(value);
    }
}
