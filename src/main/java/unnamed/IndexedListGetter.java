package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function1 taking an index. Every kind behaves the same: it reads items at that index, discards
 * the element and returns null.
 */
public final class IndexedListGetter
    implements Function1
{
    public final int kind;
    public final List items;

    @Override
    public final Object invoke(Object obj)
    {
        // The only observable effect is the bounds check. An index below 0, or at or above
        // items.size(), makes List.get throw IndexOutOfBoundsException. A null argument throws
        // NullPointerException, and a non-Number argument throws ClassCastException.
        switch(kind) {
        case 0:
            {
                // intValue narrows its input: a Double 3.9 reads index 3, and a Long outside int
                // range wraps before the lookup.
                int i00 = ((Number)obj).intValue();
                items.get(i00);
            }
            return null;
        case 1:
            {
                int i01 = ((Number)obj).intValue();
                items.get(i01);
            }
            return null;
        case 2:
            {
                int i02 = ((Number)obj).intValue();
                items.get(i02);
            }
            return null;
        case 3:
            {
                int i03 = ((Number)obj).intValue();
                items.get(i03);
            }
            return null;
        case 4:
            {
                int i04 = ((Number)obj).intValue();
                items.get(i04);
            }
            return null;
        case 5:
            {
                int i05 = ((Number)obj).intValue();
                items.get(i05);
            }
            return null;
        case 6:
            {
                int i06 = ((Number)obj).intValue();
                items.get(i06);
            }
            return null;
        case 7:
            {
                int i07 = ((Number)obj).intValue();
                items.get(i07);
            }
            return null;
        case 8:
            {
                int i08 = ((Number)obj).intValue();
                items.get(i08);
            }
            return null;
        case 9:
            {
                int i09 = ((Number)obj).intValue();
                items.get(i09);
            }
            return null;
        case 10:
            {
                int i10 = ((Number)obj).intValue();
                items.get(i10);
            }
            return null;
        case 11:
            {
                int i11 = ((Number)obj).intValue();
                items.get(i11);
            }
            return null;
        case 12:
            {
                int i12 = ((Number)obj).intValue();
                items.get(i12);
            }
            return null;
        case 13:
            {
                int i13 = ((Number)obj).intValue();
                items.get(i13);
            }
            return null;
        case 14:
            {
                int i14 = ((Number)obj).intValue();
                items.get(i14);
            }
            return null;
        case 15:
            {
                int i15 = ((Number)obj).intValue();
                items.get(i15);
            }
            return null;
        case 16:
            {
                int i16 = ((Number)obj).intValue();
                items.get(i16);
            }
            return null;
        case 17:
            {
                int i17 = ((Number)obj).intValue();
                items.get(i17);
            }
            return null;
        case 18:
            {
                int i18 = ((Number)obj).intValue();
                items.get(i18);
            }
            return null;
        case 19:
            {
                int i19 = ((Number)obj).intValue();
                items.get(i19);
            }
            return null;
        case 20:
            {
                int i20 = ((Number)obj).intValue();
                items.get(i20);
            }
            return null;
        case 21:
            {
                int i21 = ((Number)obj).intValue();
                items.get(i21);
            }
            return null;
        case 22:
            {
                int i22 = ((Number)obj).intValue();
                items.get(i22);
            }
            return null;
        case 23:
            {
                int i23 = ((Number)obj).intValue();
                items.get(i23);
            }
            return null;
        case 24:
            {
                int i24 = ((Number)obj).intValue();
                items.get(i24);
            }
            return null;
        case 25:
            {
                int i25 = ((Number)obj).intValue();
                items.get(i25);
            }
            return null;
        case 26:
            {
                int i26 = ((Number)obj).intValue();
                items.get(i26);
            }
            return null;
        // Kind 27 and any unlisted kind land here, with the same behaviour as the other cases.
        default:
            {
                int i27 = ((Number)obj).intValue();
                items.get(i27);
                return null;
            }
        }
    }

    /**
     * The list is kept by reference, so later changes to it affect later lookups.
     */
    public IndexedListGetter(List list, int i)
    {
        kind = i;
        items = list;
    }
}
