package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
  // Merges the right map into the left one, copying the left one first if it is not mutable.
  public static FreezableMap mergeInto(Object self, Object right) {

    FreezableMap ret = (FreezableMap) self;

    AbstractMap map = ((FreezableMap) right);
    boolean mapIsEmpty = map.isEmpty();
    // An empty right map returns self as is, not copied, even when it is immutable.
    if (!mapIsEmpty) {
      if (!ret.isMutable) {
        ret = ret.toMutable();
      }
      ret.checkMutable();
      if (!map.isEmpty()) ret.putAll(map);
    }
    return ret;
  }
}
