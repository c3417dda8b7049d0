/*
 * A Function1 that takes a numeric index, reads that element of the stored list, discards it and
 * returns null. Every branch of the switch on kind, default included, does the same thing, so kind
 * never changes the outcome. The only observable effects of a call are the exceptions from the
 * cast, the unboxing and List.get.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListGetter
    implements Function1
{
    /**
     * Values 0 to 26 have their own case. Any other value, negative ones included, reaches
     * default, and all branches behave alike.
     */
    public final int kind;
    /**
     * The constructor stores the reference as given, so later changes the owner makes to this list
     * are seen by later calls.
     */
    public final List items;

    @Override
    public final Object invoke(Object index)
    {
        switch(kind) {
        case 0:
            {
                // A null index throws NullPointerException and a non-Number throws
                // ClassCastException, both before the list is read. intValue truncates: a Double
                // 2.9 reads element 2, and a Long of 4294967297 reads element 1.
                items.get(((Number)index).intValue());
            }
            // The element is dropped, so the result is null for every valid index.
            return null;
        case 1:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 2:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 3:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 4:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 5:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 6:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 7:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 8:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 9:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 10:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 11:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 12:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 13:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 14:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 15:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 16:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 17:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 18:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 19:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 20:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 21:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 22:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 23:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 24:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 25:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        case 26:
            {
                items.get(((Number)index).intValue());
            }
            return null;
        default:
            {
                // Same read as the numbered cases, so an unknown kind is not an error here.
                items.get(((Number)index).intValue());
                return null;
            }
        }
    }

    /**
     * The list comes first and the kind second, the reverse of the field order.
     */
    public IndexedListGetter(List items, int kind)
    {
        this.kind = kind;
        this.items = items;
    }
}
