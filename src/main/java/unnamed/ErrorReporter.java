package unnamed;

import android.util.Log;

/**
 * Reports errors that the code catches and goes on after.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void logMessage(String message) {
        Log.w(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    /** Called where a value of a type the code does not handle is met and skipped. */
    public static void unsupportedType() {
        Log.w(TAG, "Unsupported type");
    }

    /** Called where a when over all cases meets a value it does not list. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
