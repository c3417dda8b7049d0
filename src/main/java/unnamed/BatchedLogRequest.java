/*
 * Immutable holder for a list of log requests, with value equality based on that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends AbstractLogBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only the list contents are compared, so two batches holding equal lists are equal.
        if (obj instanceof AbstractLogBatch) {
            return this.logRequests.equals(((BatchedLogRequest) ((AbstractLogBatch) obj)).logRequests);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps hashCode in step with equals, because equal lists give
        // equal hashes.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
