/*
 * A CancellationException that carries an integer error code and an AnimatedFloat reason, both
 * fixed at construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationWithReason extends CancellationException {
    public final int errorCode;
    public final AnimatedFloat reason;

    public CancellationWithReason(int errorCode, AnimatedFloat reason) {
        this.errorCode = errorCode;
        this.reason = reason;
    }
}
