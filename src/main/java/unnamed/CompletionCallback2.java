/*
 * A one-argument callback that ignores its argument and runs the stored callback only when the
 * sheet is not done, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CompletionCallback2 implements Function1 {
    public final int mode;
    public final BottomSheetState sheet;
    public final Function0 callback;

    public CompletionCallback2(BottomSheetState sheet, Function0 callback, int mode) {
        this.mode = mode;
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object t) {
        // Once the sheet reports done, further invocations have no effect.
        if (!this.sheet.isDone()) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
