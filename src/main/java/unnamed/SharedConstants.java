/*
 * Holds shared constants plus buildFlags, which sorts a set of NamedKey values into a new
 * KeyRegistry whose dispatcher is EMPTY_B. Repeating keys go into repeatingKeys and all other keys
 * into singleKeys. Each key is removed from the other map, so it ends up in exactly one.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class SharedConstants {

  public static final int FLAG_A = 0;

  public static final int FLAG_B = 0;

  public static final FlagDispatcher EMPTY_A = new FlagDispatcher(1);

  public static final RepeatDispatcher EMPTY_B = new RepeatDispatcher(1);

  public static KeyRegistry buildFlags(Set flags) {
    KeyRegistry result = new KeyRegistry();
    result.dispatcher = EMPTY_B;
    Iterator iterator = flags.iterator();

    // Keys are handled in the set's own iteration order. Each one goes into a map as a key, so
    // duplicates collapse into one entry.
    while (iterator.hasNext()) {
      NamedKey key = (NamedKey) iterator.next();
      if (key.repeating) {
        if (key.repeating) {
          result.singleKeys.remove(key);
          result.repeatingKeys.put(key, KeyRegistry.REPEATING_VALUE);
        } else {
          Logger6.fail("key must be repeating");
          return null;
        }
      } else {
        result.repeatingKeys.remove(key);
        result.singleKeys.put(key, KeyRegistry.SINGLE_VALUE);
      }
    }

    return result;
  }
}
