/*
 * Reads a Compose State on each call. For type 0 or 1 it returns a new DurationValue holding the
 * state's current long value. For any other type it returns whether the state's number, as a
 * float, is above zero. Results follow the current value because nothing is cached.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int type;
    public final State source;

    public ValueSupplier(State source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public Object invoke() {
        boolean isPositive;
        int type = this.type;
        
        if (type == 0) {
            long value1 = ((DurationValue) this.source.getValue()).value;
            return new DurationValue(value1);
        }
        
        if (type == 1) {
            io_2 dummy1 = AnimationDefaults.DEFAULT;
            long value2 = ((DurationValue) this.source.getValue()).value;
            return new DurationValue(value2);
        }
        
        if (type == 2) {
            float val1 = ((Number) this.source.getValue()).floatValue();
            // Only values strictly above zero give true: 0.5f gives true, while 0.0f, negative
            // values and NaN give false.
            isPositive = (val1 > 0.0f);
            return Boolean.valueOf(isPositive);
        }
        
        // Any other type: same positive check as type 2
        float val2 = ((Number) this.source.getValue()).floatValue();
        isPositive = (val2 > 0.0f);
        return Boolean.valueOf(isPositive);
    }
}
