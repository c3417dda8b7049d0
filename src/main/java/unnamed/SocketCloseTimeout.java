/*
 * Timeout for a socket: when the timeout fires, k closes the socket, so that blocked reads or
 * writes on it fail. A failed close is logged at WARNING through xoa.a instead of being thrown.
 * newTimeoutException gives timeout callers a SocketTimeoutException with message timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.text.StringsKt;

public final class SocketCloseTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketCloseTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void k() {
        Socket socket1 = this.socket;
        try {
            socket1.close();
        } catch (Exception exception) {
            // Any Exception from close is only logged, so a timeout never fails because the socket
            // could not be closed.
            xoa.a.log(Level.WARNING, "Failed to close timed out socket " + socket1, exception);
        } catch (AssertionError assertionError) {
            Logger logger;
            Level level;

            // Only an AssertionError about a failed getsockname is logged; any other is rethrown.
            boolean getsocknameFailed = false;
            Throwable cause = assertionError.getCause();
            // Both a non-null cause and a message with the exact, case-sensitive text getsockname
            // failed are required; an AssertionError with no cause is always rethrown.
            if (cause != null) {
                String message = assertionError.getMessage();

                if (message != null) {
                    getsocknameFailed = StringsKt.contains(message, "getsockname failed", false);
                }
            }
            if (!getsocknameFailed) {
                throw assertionError;
            }
            logger = xoa.a;
            level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + socket1, assertionError);
        }
    }

    /**
     * A null ioe yields a SocketTimeoutException with no cause; otherwise ioe becomes the cause.
     */
    public final IOException newTimeoutException(IOException ioe) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");

        if (ioe != null) {
            socketTimeoutException.initCause(ioe);
        }

        return socketTimeoutException;
    }
}
