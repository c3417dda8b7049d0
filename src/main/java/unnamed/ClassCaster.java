package unnamed;

public final class ClassCaster implements Consumer2 {
    public final Class type;

    public ClassCaster(Class cls) {
        this.type = cls;
    }

    @Override
    public Object apply(Object obj) {
        // Class.cast returns null for null and throws ClassCastException for any non-null object
        // that is not an instance of type.
        return this.type.cast(obj);
    }
}
