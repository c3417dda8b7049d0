/*
 * A singleton BiConsumerThrowing whose accept always throws whatever HashUtils.notSupported builds
 * for its first argument. Its static initializer builds six descriptors for Convertible, with
 * field numbers 1 through 6, each with DefaultFlag.DEFAULT, and discards every result of
 * HashUtils.build.
 */
package unnamed;

public final class ConvertibleCodecRegistrar implements BiConsumerThrowing
{
    public static final ConvertibleCodecRegistrar INSTANCE = new ConvertibleCodecRegistrar();

    @Override
    public final void accept(Object obj, Object obj1)
    {
        // accept never completes normally, and the second argument is never read.
        throw HashUtils.notSupported(obj);
    }

    static
    {
        DefaultFlag defaultflag = DefaultFlag.DEFAULT;
        HashUtils.build(HashUtils.describe(Convertible.class, new FieldDescriptor(1, defaultflag)));
        defaultflag = DefaultFlag.DEFAULT;
        HashUtils.build(HashUtils.describe(Convertible.class, new FieldDescriptor(2, defaultflag)));
        defaultflag = DefaultFlag.DEFAULT;
        HashUtils.build(HashUtils.describe(Convertible.class, new FieldDescriptor(3, defaultflag)));
        defaultflag = DefaultFlag.DEFAULT;
        HashUtils.build(HashUtils.describe(Convertible.class, new FieldDescriptor(4, defaultflag)));
        defaultflag = DefaultFlag.DEFAULT;
        HashUtils.build(HashUtils.describe(Convertible.class, new FieldDescriptor(5, defaultflag)));
        defaultflag = DefaultFlag.DEFAULT;
        HashUtils.build(HashUtils.describe(Convertible.class, new FieldDescriptor(6, defaultflag)));
    }

}
