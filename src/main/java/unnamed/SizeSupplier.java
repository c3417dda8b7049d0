/*
 * No-argument function over a list, chosen by kind. Kind 1 returns the element at index 2 as an
 * Integer, and any other kind returns the list's size.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SizeSupplier implements Function0
{
    public final int kind;
    public final List list;

    public SizeSupplier(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke()
    {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            default:
                return list.size();
            case 0:
                return list.size();
            case 1:
                // Needs at least three elements; a shorter list throws IndexOutOfBoundsException
                // and a null element a NullPointerException.
                Object item = list.get(2);
                item.getClass();
                return (Integer) item;
        }
    }
}
