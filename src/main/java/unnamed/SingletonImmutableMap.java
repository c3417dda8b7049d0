/*
 * Read-only map holding exactly one mapping, with the key at entries[0] and the value at
 * entries[1]. The kind field only decides which helper classes back the key, value and entry
 * views: kind 0 uses the Array ones and any other kind uses the Singleton ones. Each view is built
 * on first use and cached in a transient field. Equality, hash code and toString all go through
 * the entry set, while get reads the array directly. Every mutator throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SingletonImmutableMap implements Map, Serializable {
   /**
    * The view caches start null and are filled on first use. Because kind is final, each cache
    * only ever holds the helper type that matches this map's kind, which keeps the casts in the
    * view methods valid.
    */
   public transient AbstractCollection entrySetCache;
   public transient AbstractCollection keySetCache;
   public transient AbstractCollection valuesCache;
   /**
    * Zero selects the Array helper classes, and any other value selects the Singleton helpers.
    * Lookups, size and the mutators behave the same for every kind.
    */
   public final int kind;
   public final transient Object[] entries;

   public SingletonImmutableMap(Object[] entries, int kind) {
      this.kind = kind;
      this.entries = entries;
	}

	@Override
	public final void clear() {
      // Every kind throws, so the map can never be emptied.
      int kind = this.kind;
      switch(kind) {
      case 0:
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      // A null result from get means absent. get throws rather than return a stored null value, so
      // a present key always gives true, and a null key gives false.
      int kind = this.kind;
      boolean found = true;
      switch(kind) {
      case 0:
      default:
         if (this.get(key) == null) {
            found = false;
         }

         return found;
      }
   }

   @Override
   public final boolean containsValue(Object value) {
      int kind = this.kind;
      switch(kind) {
         case 0:
            // The values helper is built from the whole entries array with 1 as its second
            // argument. keySet builds the same helper type with 0.
            ArrayMapValues arrayValues = (ArrayMapValues)this.valuesCache;
            if (arrayValues == null) {
               arrayValues = new ArrayMapValues(this.entries, 1);
               this.valuesCache = arrayValues;
            }

            return arrayValues.contains(value);
         default:
            SingletonMapValues singletonValues = (SingletonMapValues)this.valuesCache;
            if (singletonValues == null) {
               singletonValues = new SingletonMapValues(this.entries, 1);
               this.valuesCache = singletonValues;
            }

            return singletonValues.contains(value);
      }
   }

   @Override
   public final Set entrySet() {
      int kind = this.kind;
      Set entrySet;
      switch(kind) {
         case 0:
            // The entry set is built once with this map and the entries array. Later calls, plus
            // hashCode and toString, reuse the cached instance.
            entrySet = (ArrayMapEntrySet)this.entrySetCache;
            if (entrySet == null) {
               ArrayMapEntrySet arrayEntrySet = new ArrayMapEntrySet(this, this.entries);
               this.entrySetCache = arrayEntrySet;
               entrySet = arrayEntrySet;
            }
            break;
         default:
            entrySet = (SingletonMapEntrySet)this.entrySetCache;
            if (entrySet == null) {
               SingletonMapEntrySet singletonEntrySet = new SingletonMapEntrySet(this, this.entries);
               this.entrySetCache = singletonEntrySet;
               entrySet = singletonEntrySet;
            }
      }

   return entrySet;
   }

   @Override
   public final boolean equals(Object other) {
      // Both branches behave identically. Identity gives true, a non-Map gives false, and any
      // other Map is equal exactly when its entry set equals this map's entry set.
      int kind = this.kind;
      boolean result = false;
      boolean same = false;
      Map otherMap;
      switch(kind) {
      case 0:
         if (this == other) {
            same = true;
            return same;
         }

         otherMap = null;
         if (other instanceof Map) {
            otherMap = (Map)other;
         }

         if (otherMap != null) {
            same = this.entrySet().equals(otherMap.entrySet());
            result = same;
         } else {
            result = false;
         }

         return result;
      default:
         if (this == other) {
            same = true;
            return same;
         }

         otherMap = null;
         if (other instanceof Map) {
            otherMap = (Map)other;
         }

         if (otherMap != null) {
            same = this.entrySet().equals(otherMap.entrySet());
            result = same;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final Object get(Object key) {
      int kind = this.kind;
      Object[] entries = this.entries;
      // Returns null for a null key without touching entries. Otherwise the stored key and value
      // must be non-null. The requireNonNull calls and the getClass calls both throw
      // NullPointerException if either is null. For example, with entries {"a", 5}, get("a")
      // returns 5 and get("b") returns null.
      Object fallback = null;
      Object storedKey;
      Object value;
      switch(kind) {
      case 0:
         if (key != null) {
            storedKey = entries[0];
            Objects.requireNonNull(storedKey);
            if (storedKey.equals(key)) {
               value = entries[1];
               Objects.requireNonNull(value);
            } else {
               value = null;
            }
         } else {
            value = null;
         }

         if (value != null) {
            fallback = value;
         }

         return fallback;
      default:
         if (key != null) {
            storedKey = entries[0];
            storedKey.getClass();
            if (storedKey.equals(key)) {
               value = entries[1];
               value.getClass();
            } else {
               value = null;
            }
         } else {
            value = null;
         }

         if (value != null) {
            fallback = value;
         }

         return fallback;
      }
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      // The default is returned when get gives null, which means a null key or a key that differs
      // from the stored one.
      int kind = this.kind;
      Object value;
      switch(kind) {
      case 0:
         value = this.get(key);
         if (value != null) {
            defaultValue = value;
         }
         break;
      default:
         value = this.get(key);
         if (value != null) {
            defaultValue = value;
         }
      }

      return defaultValue;
   }

   @Override
   public final int hashCode() {
      // Sums the hash codes of the entries in the entry set, counting a null entry as the hash of
      // Integer 0, which is 0. With one mapping, the result is that entry's own hash code.
      int kind = this.kind;
      int initial = 0;
      int hash;
      Object entry;
      Iterator iterator;
      switch(kind) {
         case 0:
            ArrayMapEntrySet arrayEntrySet = (ArrayMapEntrySet)this.entrySetCache;
            if (arrayEntrySet == null) {
               arrayEntrySet = new ArrayMapEntrySet(this, this.entries);
               this.entrySetCache = arrayEntrySet;
            }

            hash = 0;

            for(iterator = arrayEntrySet.iterator(); iterator.hasNext(); hash += entry.hashCode()) {
               entry = iterator.next();
               if (entry == null) {
                  entry = 0;
               }
            }

            return hash;
         default:
            SingletonMapEntrySet singletonEntrySet = (SingletonMapEntrySet)this.entrySetCache;
            if (singletonEntrySet == null) {
               singletonEntrySet = new SingletonMapEntrySet(this, this.entries);
               this.entrySetCache = singletonEntrySet;
            }

            hash = initial;

            for(iterator = singletonEntrySet.iterator(); iterator.hasNext(); hash += entry.hashCode()) {
               entry = iterator.next();
               if (entry == null) {
                  entry = 0;
               }
            }

            return hash;
      }
   }

   @Override
   public final boolean isEmpty() {
      // Always false, and size always returns 1, matching the single stored mapping.
      int kind = this.kind;
      switch(kind) {
         case 0:
         default:
            return false;
      }
   }

   @Override
   public final Set keySet() {
      // The key set wraps a values helper built with 0 as its second argument, where values()
      // passes 1. The key set is cached like the other views.
      int kind = this.kind;
      Set keys;
      switch(kind) {
         case 0:
            keys = (ArrayMapKeySet)this.keySetCache;
            if (keys == null) {
               ArrayMapValues arrayKeys = new ArrayMapValues(this.entries, 0);
               ArrayMapKeySet arrayKeySet = new ArrayMapKeySet(this, arrayKeys);
               this.keySetCache = arrayKeySet;
               keys = arrayKeySet;
            }
            break;
         default:
            keys = (SingletonMapKeySet)this.keySetCache;
            if (keys == null) {
               SingletonMapValues singletonKeys = new SingletonMapValues(this.entries, 0);
               SingletonMapKeySet singletonKeySet = new SingletonMapKeySet(this, singletonKeys);
               this.keySetCache = singletonKeySet;
               keys = singletonKeySet;
            }
      }

      return keys;
   }

   @Override
   public final Object put(Object key, Object value) {
      // Like clear, putAll and remove, this throws for every kind and argument, so the stored
      // mapping never changes.
      int kind = this.kind;
      switch(kind) {
      case 0:
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void putAll(Map map) {
      int kind = this.kind;
      switch(kind) {
      case 0:
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final Object remove(Object key) {
      int kind = this.kind;
      switch(kind) {
      case 0:
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final int size() {
      int kind = this.kind;
      switch(kind) {
      case 0:
      default:
         return 1;
      }
   }

   @Override
   public final String toString() {
      int kind = this.kind;
      int first = 1;
      Iterator iterator;
      Map.Entry entry;
      StringBuilder builder;
      switch(kind) {
         case 0:
            ArrayMapEntrySet arrayEntrySet = (ArrayMapEntrySet)this.entrySetCache;
            if (arrayEntrySet == null) {
               arrayEntrySet = new ArrayMapEntrySet(this, this.entries);
               this.entrySetCache = arrayEntrySet;
            }

            // Math.min(8, 1 << 30) always evaluates to 8, so the builder starts with room for 8
            // characters and grows as needed.
            int capacity = (int)Math.min(8L, 1073741824L);
            builder = new StringBuilder(capacity);
            builder.append('{');

            // first starts at 1 and is set to 0 after each entry, so ", " is written before every
            // entry except the first. With key "a" and value 5, the result is "{a=5}".
            for(iterator = arrayEntrySet.iterator(); iterator.hasNext(); first = 0) {
               entry = (Map.Entry)iterator.next();
               if (first == 0) {
                  builder.append(", ");
               }

               builder.append(entry.getKey());
               builder.append('=');
               builder.append(entry.getValue());
            }

            builder.append('}');
            return builder.toString();
         default:
            SingletonMapEntrySet singletonEntrySet = (SingletonMapEntrySet)this.entrySetCache;
            if (singletonEntrySet == null) {
               singletonEntrySet = new SingletonMapEntrySet(this, this.entries);
               this.entrySetCache = singletonEntrySet;
            }

            int defaultCapacity = (int)Math.min(8L, 1073741824L);
            builder = new StringBuilder(defaultCapacity);
            builder.append('{');

            for(iterator = singletonEntrySet.iterator(); iterator.hasNext(); first = 0) {
               entry = (Map.Entry)iterator.next();
               if (first == 0) {
                  builder.append(", ");
               }

               builder.append(entry.getKey());
               builder.append('=');
               builder.append(entry.getValue());
            }

            builder.append('}');
            return builder.toString();
      }
   }

   @Override
   public final Collection values() {
      // The values view is built once from the entries array with 1 as its second argument.
      // containsValue shares the same cached instance.
      int kind = this.kind;
      Collection values;
      switch(kind) {
         case 0:
            values = (ArrayMapValues)this.valuesCache;
            if (values == null) {
               ArrayMapValues arrayValues = new ArrayMapValues(this.entries, 1);
               this.valuesCache = arrayValues;
               values = arrayValues;
            }
            break;
         default:
            values = (SingletonMapValues)this.valuesCache;
            if (values == null) {
               SingletonMapValues singletonValues = new SingletonMapValues(this.entries, 1);
               this.valuesCache = singletonValues;
               values = singletonValues;
            }
      }

      return values;
   }
}
