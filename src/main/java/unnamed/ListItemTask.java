/*
 * A deferred action bound to a list and an index, run through invoke in one of two modes fixed by
 * the constructor. Mode 0 moves a ReactionListState to the index, and mode 1 passes the item at
 * that index to a callback.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemTask implements Function0 {
    public final List items;
    public final Object target;
    public final int index;
    public final int mode;

    /**
     * Callback mode. The item is looked up only when invoke runs, so later changes to the list are
     * seen.
     */
    public ListItemTask(int index, List items, Function1 target) {
        super();
        this.mode = 1;
        this.target = target;
        this.items = items;
        this.index = index;
    }

    public ListItemTask(ReactionListState yp, int index, List items) {
        super();
        this.mode = 0;
        this.target = yp;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        Unit unit = null;
        switch (this.mode) {
            case 0: {
                // The size is read when invoke runs, not when the task is built.
                int size = this.items.size();
                ReactionListState yp = (ReactionListState) this.target;
                // Passes index to setValue on a and b, 0 to c and the list size to h, then calls b
                // with index and size.
                yp.a.setValue(Integer.valueOf(index));
                yp.b.setValue(Integer.valueOf(index));
                yp.c.l(0.0f);
                yp.h.l(size);
                yp.b(index, size);
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                ((Function1) this.target).invoke(this.items.get(this.index));
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
