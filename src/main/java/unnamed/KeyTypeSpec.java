/*
 * Holds the key and type functions of an interval and hands them back unchanged. The item content
 * is kept as a public field with no accessor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyTypeSpec implements KeyedInterval {
    public final Function1 key;
    public final Function1 type;
    public final ItemContent serializer;

    public KeyTypeSpec(Function1 key, Function1 type, ItemContent serializer) {
        this.key = key;
        this.type = type;
        this.serializer = serializer;
    }

    @Override
    public final Function1 getKey() {
        return key;
    }

    @Override
    public final Function1 getType() {
        return type;
    }

}
