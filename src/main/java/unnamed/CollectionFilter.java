/*
 * Builds a Boolean-returning function whose behavior depends on mode: modes 0 and 1 test whether
 * collection contains the argument, and any other mode trims the argument list in place.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    public final int mode;
    public final Collection collection;

    public CollectionFilter(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object value) {
        return switch (this.mode) {
            case 0 -> Boolean.valueOf(this.collection.contains(value));
            case 1 -> Boolean.valueOf(this.collection.contains(value));
            // The argument must be a List; retainAll removes its elements that are absent from
            // collection and returns true only if the list changed.
            default -> Boolean.valueOf(((List) value).retainAll(this.collection));
        };
    }
}
