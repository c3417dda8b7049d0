/*
 * Static helpers for key events and lenient string formatting, plus a holder of one int type and
 * shared static executor and lock slots.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.concurrent.ExecutorService;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class EventUtils {

    public static ExecutorService executor;

    public static final int NONE = 0;

    public static final Object LOCK = new Object();

    public final int type;

    public EventUtils(int type) {
        this.type = type;
    }

    public static final long keyCodeToId(KeyEvent keyEvent) {
        return AsyncImageKt.shiftToHighBits(keyEvent.getKeyCode());
    }

    /**
     * Maps KeyEvent.ACTION_DOWN (0) to 2, ACTION_UP (1) to 1, and any other action, such as
     * ACTION_MULTIPLE, to 0.
     */
    public static final int getKeyEventType(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        if (action != 0) {
            return action != 1 ? 0 : 1;
        }
        return 2;
    }

    public static String lenientFormat(String template, Object... args) {
        // Converts every argument to a string in place, so the caller's array is modified; a null
        // argument becomes "null".
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            args[i] = obj == null ? "null" : lenientToString(obj);
        }
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int argIndex = 0;
        int start = 0;
        // Replaces %s markers left to right until either the arguments or the markers run out;
        // extra markers stay literal and extra arguments go in brackets at the end. Example: "a %s
        // b" with 1, 2 gives "a 1 b [2]".
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) template, start, indexOf);
            sb.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        sb.append((CharSequence) template, start, template.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                sb.append(", ");
                sb.append(args[j]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    private static String lenientToString(Object obj) {
        // A toString that throws is logged at WARNING and replaced by a marker naming the object's
        // class, identity hash and exception class, so an Exception from toString does not abort
        // formatting.
        try {
            return obj.toString();
        } catch (Exception e) {
            String identityHexString = rt2.l(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identityHexString), e);
            return StringUtils.concat("<", identityHexString, " threw ", e.getClass().getName(), ">");
        }
    }
}
