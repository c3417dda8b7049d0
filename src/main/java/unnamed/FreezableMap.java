/*
 * An insertion-ordered map that can be frozen: put, putAll, remove and clear first check the
 * mutable flag and report a modification error when it is false. EMPTY is a shared frozen
 * instance, and mutableCopy gives a writable map. put and putAll reject null keys and values, and
 * equals and hashCode look at byte arrays by content so maps holding arrays compare as values.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap {
   public static final FreezableMap EMPTY;
   /**
    * Set true by the no-arg constructor; the copying constructor leaves it at false.
    */
   public boolean mutable;

   static {
      FreezableMap map = new FreezableMap();
      EMPTY = map;
      map.mutable = false;
   }

   public FreezableMap() {
      this.mutable = true;
   }

   public final FreezableMap mutableCopy() {
      // An empty map gets a fresh instance instead of a copy, already writable through the no-arg
      // constructor.
      if (this.isEmpty()) {
         return new FreezableMap();
      } else {
         FreezableMap copy = new FreezableMap(this);
         copy.mutable = true;
         return copy;
      }
   }

   public final void checkMutable() {
      if (!this.mutable) {
         // The write that follows goes ahead unless reportModification throws.
         FrozenErrors.reportModification();
      }
   }

   public final Set entrySet() {
      // An empty map returns the shared empty set instead of its own view.
      return (Set)(this.isEmpty() ? Collections.emptySet() : super.entrySet());
   }

   // byte array values are compared by content
   public final boolean equals(Object other) {
      if (other instanceof Map) {
         Map map = (Map)other;
         if (this == map) {
            return true;
         }

         if (this.size() != map.size()) {
            return false;
         }

         Iterator iterator = this.entrySet().iterator();
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (!map.containsKey(entry.getKey())) {
               return false;
            }

            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            boolean same = value instanceof byte[] && otherValue instanceof byte[]
                  ? Arrays.equals((byte[])value, (byte[])otherValue) : value.equals(otherValue);
            if (!same) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   // byte array keys and values are hashed by content
   public final int hashCode() {
      Iterator iterator = this.entrySet().iterator();
      int hash = 0;

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Object key = entry.getKey();
         int keyHash;
         if (key instanceof byte[]) {
            byte[] bytes = (byte[])key;
            int length = bytes.length;
            Charset charset = TextEncoding.CHARSET;
            // Seeded with the length and folded by 31: bytes {1, 2} give (2 * 31 + 1) * 31 + 2 =
            // 1955; a result of 0 is turned into 1.
            keyHash = length;

            for (int i = 0; i < length; i++) {
               keyHash = keyHash * 31 + bytes[i];
            }

            if (keyHash == 0) {
               keyHash = 1;
            }
         } else {
            keyHash = key.hashCode();
         }

         Object value = entry.getValue();
         int valueHash;
         if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            int length = bytes.length;
            Charset charset = TextEncoding.CHARSET;
            valueHash = length;

            for (int i = 0; i < length; i++) {
               valueHash = valueHash * 31 + bytes[i];
            }

            if (valueHash == 0) {
               valueHash = 1;
            }
         } else {
            valueHash = value.hashCode();
         }

         // Entry hashes are summed, so the total does not depend on iteration order, as the Map
         // hashCode contract requires.
         hash += keyHash ^ valueHash;
      }

      return hash;
   }

   public final Object put(Object key, Object value) {
      this.checkMutable();
      Charset charset = TextEncoding.CHARSET;
      // Throws NullPointerException for a null key or value, after the mutability check.
      key.getClass();
      value.getClass();
      return super.put(key, value);
   }

   public final void putAll(Map map) {
      this.checkMutable();
      // Every key and value is null-checked before any entry is added, so a map with a null adds
      // nothing.
      Iterator iterator = map.keySet().iterator();

      while(iterator.hasNext()) {
         Object key = iterator.next();
         Charset charset = TextEncoding.CHARSET;
         key.getClass();
         map.get(key).getClass();
      }

      super.putAll(map);
   }

   public final Object remove(Object key) {
      this.checkMutable();
      return super.remove(key);
   }

   public final void clear() {
      this.checkMutable();
      super.clear();
   }

   /**
    * Leaves mutable at its default false, so a map built this way rejects writes until mutable is
    * set, as mutableCopy does.
    */
   public FreezableMap(Map map) {
      super(map);
   }
}
