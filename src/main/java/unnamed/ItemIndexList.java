/*
 * Read-only, random-access list view over a ByteString array, with an int array of indices held
 * alongside it. Size and get read the items array directly. The search methods delegate to the
 * inherited implementations only for ByteString arguments.
 */
package unnamed;

import java.util.RandomAccess;

public final class ItemIndexList extends AbstractReadOnlyList implements RandomAccess {

    public final ByteString[] items;
    public final int[] indices;
    public static final int INITIAL_OFFSET = 0;

    public ItemIndexList(ByteString[] items, int[] indices) {
        super(0);
        this.items = items;
        this.indices = indices;
    }

    @Override
    public final int getSize() {
        return items.length;
    }

    @Override
    public final Object get(int index) {
        return items[index];
    }

    /**
     * Any non-ByteString, including null, answers false here, and -1 from the two index searches
     * below, without reaching the superclass.
     */
    @Override
    public final boolean contains(Object element) {
        return !(element instanceof ByteString) ? false : super.contains((ByteString) element);
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof ByteString) ? -1 : super.indexOf((ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof ByteString) ? -1 : super.lastIndexOf((ByteString) element);
    }
}
