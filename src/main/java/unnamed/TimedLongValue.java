/*
 * A KeyedValue holding a mutable long; the constructor hands the time to the superclass.
 */
package unnamed;

public final class TimedLongValue extends KeyedValue {
    public long value;

    public TimedLongValue(long time, long value) {
        super(time);
        this.value = value;
    }

    @Override
    public final void assignFrom(KeyedValue other) {
        // Only the long is copied. An argument of any other KeyedValue type throws
        // ClassCastException.
        this.value = ((TimedLongValue) other).value;
    }

    @Override
    public final KeyedValue copyWithId(long newTime) {
        // The copy takes the new time and keeps this value.
        return new TimedLongValue(newTime, this.value);
    }
}
