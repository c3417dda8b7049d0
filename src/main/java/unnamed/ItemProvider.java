/*
 * Item source whose list is the static DEFAULT_ITEMS holding ItemOne and ItemTwo. Every instance
 * returns that same list object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ItemProvider
implements ItemSource {
    public static final ArrayList DEFAULT_ITEMS = CollectionsKt.arrayListOf(ItemOne.INSTANCE, ItemTwo.INSTANCE);
    public final ArrayList items = ItemProvider.DEFAULT_ITEMS;

    @Override
    public final List getItems() {
        return this.items;
    }
}
