/*
 * HashMap keyed by Integer that fills itself: get on a missing or null-valued key asks the factory
 * for a value, stores it and returns it. Reads and removals with a non-Integer key never reach the
 * map and return false, null or the given default instead.
 */
package unnamed;

import java.util.HashMap;

public final class IntKeyMap extends HashMap {
   public final SwitchFunction factory;

   public IntKeyMap(SwitchFunction factory) {
      this.factory = factory;
   }

   @Override
   public final boolean containsKey(Object key) {
      boolean result;
      // Only looks and never creates, so this can be false for a key that get would still answer.
      if(key instanceof Integer) {
         result = super.containsKey((Integer)key);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object get(Object key) {
      Object none = null;
      Object result = none;
      if(key instanceof Integer) {
         int intKey = ((Number)key).intValue();
         Object existing = super.get(intKey);
         result = existing;
         if(existing == null) {
            // For example, get(5) on an empty map calls factory.invoke(5), stores the result and
            // returns it. A later get(5) returns the stored object without calling the factory,
            // unless that result was null.
            Object created = this.factory.invoke(intKey);
            this.put(intKey, created);
            result = created;
         }
      }

      return result;
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      Object result;
      if(!(key instanceof Integer)) {
         result = defaultValue;
      } else {
         result = super.getOrDefault((Integer)key, defaultValue);
      }

      return result;
   }

   @Override
   public final Object remove(Object key) {
      Object none = null;
      Object result = none;
      if(key instanceof Integer) {
         result = super.remove((Integer)key);
      }

      return result;
   }

   @Override
   public final boolean remove(Object key, Object value) {
      boolean result;
      if(!(key instanceof Integer)) {
         result = false;
      } else {
         result = super.remove((Integer)key, value);
      }

      return result;
   }
}
