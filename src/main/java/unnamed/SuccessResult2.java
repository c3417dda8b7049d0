/*
 * Equality and hash depend only on the exact class and outputData, which the constructor always
 * sets to OutputData.EMPTY.
 */
package unnamed;

/**
 * A {@link Result} that signals success, and carries output data.
 */
public final class SuccessResult2 extends ResultBase {

    public final OutputData outputData;

    public SuccessResult2() {
        super();
        outputData = OutputData.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact class check makes other ResultBase types unequal even when their output data
        // is equal.
        if (o == null || SuccessResult2.class != o.getClass())
            return false;

        SuccessResult2 that = (SuccessResult2) o;

        return outputData.equals(that.outputData);
    }

    @Override
    public int hashCode() {
        return SuccessResult2.class.getName().hashCode() * 31 + outputData.hashCode();
    }

    @Override
    public String toString() {
        return "Success {mOutputData=" + outputData + '}';
    }
}
