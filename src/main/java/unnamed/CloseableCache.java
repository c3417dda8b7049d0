/*
 * Abstract Closeable base holding one static raw-typed HashMap shared by every subclass.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class CloseableCache implements Closeable {
    public static final HashMap cache = new HashMap<>();
}
