/*
 * A failure result whose output data is fixed at OutputData.EMPTY. equals requires the exact same
 * class and equal output data, and hashCode mixes in the class name to match that exact-class
 * test.
 */
package unnamed;

public final class FailureResult extends ResultBase {
    public final OutputData outputData = OutputData.EMPTY;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((FailureResult) obj).outputData);
    }

    @Override
    public final int hashCode() {
        return (getClass().getName().hashCode() * 31) + this.outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}
