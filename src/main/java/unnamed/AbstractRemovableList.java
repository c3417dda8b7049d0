/*
 * Lets a subclass supply only getSize and removeAt, which the final size and remove(int) methods
 * forward to, on top of AbstractList.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractRemovableList extends AbstractList implements List, ListMarker {
    public AbstractRemovableList() {
    }

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public abstract Object removeAt(int i);

    public AbstractRemovableList(int i) {
    }
}
