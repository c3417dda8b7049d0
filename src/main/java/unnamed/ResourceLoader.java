/*
 * Opens a classpath resource through ResourceLoader.class, so names without a leading '/' resolve
 * relative to this class's package.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceLoader {
    public static final Logger LOGGER = Logger.getLogger(ResourceLoader.class.getName());

    public static InputStream openResourceStream(String resourceName) {
        InputStream resourceAsStream = ResourceLoader.class.getResourceAsStream(resourceName);
        // A missing resource raises no exception: the method logs a warning and returns null, so
        // callers must check the result.
        if (resourceAsStream == null) {
            LOGGER.log(Level.WARNING, "File " + resourceName + " not found");
        }
        return resourceAsStream;
    }
}
