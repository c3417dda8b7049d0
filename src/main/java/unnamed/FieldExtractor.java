/*
 * Maps a ReferrerEntry to its value field; inputs of any other type fail the cast.
 */
package unnamed;

import java.util.function.Function;

public final class FieldExtractor implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((ReferrerEntry) obj).value;
    }
}
