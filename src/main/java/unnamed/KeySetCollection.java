/*
 * A Collection that also exposes its keys as a Set through keySet.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface KeySetCollection extends Collection {
    Set keySet();
}
