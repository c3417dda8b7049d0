/*
 * Small collection helpers: orEmpty seals a list's backing store, then returns the list, or the
 * shared EMPTY list when it has no items.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class ListUtils {
    public ListUtils() {
    }

    public static ObservableList orEmpty(ObservableList list) {
        list.backing.seal();
        return list.size() > 0 ? list : ObservableList.EMPTY;
    }

    public static Set singletonSet(Object item) {
        return Collections.singleton(item);
    }

    public ListUtils(int i) {
    }
}
