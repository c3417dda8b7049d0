/*
 * A Kotlin Function1 whose behavior is picked by mode: mode 0 adds each incoming Float to the
 * shared FloatHolder, and any other mode wraps the holder's count in a DelayDuration.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatAndLongMapper implements Function1 {
    public final int mode;
    public final FloatHolder state;

    public FloatAndLongMapper(FloatHolder state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                float value = ((Float) obj).floatValue();
                FloatHolder floatHolder = this.state;
                floatHolder.addValue(value);
                return Unit.INSTANCE;
            default:
                // Masking the int with 4294967295L reads it as unsigned, so a count that becomes
                // -1 after the int cast yields 4294967295.
                return new DelayDuration(((int) this.state.getCount()) & 4294967295L);
        }
    }
}
