/*
 * Wraps a target used as a LabeledValue. It reads the value and label, writes the label and
 * timestamp, and delegates equality and hashing to the target.
 */
package unnamed;

public class ValueHolder4 {
    public final Object target;

    public Object getValue() {
        // Only this getter checks the target type. The others cast directly, so a target of
        // another type fails with ClassCastException.
        StateChecks.check(this.target instanceof LabeledValue);
        return ((LabeledValue) this.target).value;
    }

    public String getLabel() {
        return ((LabeledValue) this.target).label;
    }

    public void setTimestamp(long timestamp) {
        ((LabeledValue) this.target).timestamp=timestamp;
    }

    public void setPriority(int flags) {
    }

    public void setDuration(long duration) {
    }

    public void setLabel(String label) {
        ((LabeledValue) this.target).label=label;
    }

    public ValueHolder4(Object target) {
        this.target=target;
    }

    @Override
    public final boolean equals(Object other) {
        // Holders are equal only when their targets are equal, which matches hashCode.
        if (!(other instanceof ValueHolder4)) {
            return false;
        }
        return this.target.equals(((ValueHolder4) other).target);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }
}
