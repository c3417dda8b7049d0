/*
 * Value object that takes state, score and flag from a ValuesBuilder. The casts throw if the
 * builder holds values of other types.
 */
package unnamed;

import java.util.Arrays;

public final class MixedValues {
    public final StateRecord state;
    public final Float score;
    public final Boolean flag;

    public MixedValues(ValuesBuilder builder) {
        this.state = (StateRecord) builder.state;
        this.score = (Float) builder.score;
        this.flag = (Boolean) builder.flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MixedValues)) {
            return false;
        }
        MixedValues data = (MixedValues) obj;
        // Each field is compared with TimelineBinder.areEqual. hashCode below covers the same
        // three fields in the same order.
        return TimelineBinder.areEqual(this.state, data.state) && TimelineBinder.areEqual(this.score, data.score) && TimelineBinder.areEqual(this.flag, data.flag);
    }

    @Override
    public final int hashCode() {
        Float score = this.score;
        Boolean flag = this.flag;
        return Arrays.hashCode(new Object[]{this.state, score, flag});
    }
}
