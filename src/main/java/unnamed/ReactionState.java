/*
 * Contract for string-keyed state entries: lookup, full map and lazily initialized get-or-create.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface ReactionState {
    boolean isRegistered(Object key);

    Map getEntries();

    Object lookup(String key);

    StateEntry getOrCreate(String key, Function0 init);
}
