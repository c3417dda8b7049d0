/*
 * Tracks values saved under string keys from two sources. initialValues is copied from a restored
 * map of key to list, and pending holds lists of providers registered with getOrCreate. lookup
 * hands out restored values one per call in list order. getEntries builds a fresh map of every
 * remaining restored list plus the current output of every provider, checking each produced value
 * with the predicate. Both stores are walked directly through their keys, values and metadata
 * arrays, with one long of eight one-byte slot controls per group of eight entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyedRegistry implements FansActionHost {
   /**
    * Created by the first getOrCreate and null until then.
    */
   public ObjectOpenMap pending;
   public final Function1 predicate;
   /**
    * Null when the constructor got a null or empty map; lookup shrinks it as values are consumed.
    */
   public final ObjectOpenMap initialValues;

   public KeyedRegistry(Map initialMap, Function1 predicate) {
      this.predicate = predicate;
      ObjectOpenMap empty = null;
      ObjectOpenMap values;
      if(initialMap != null) {
         values = empty;
         // An empty map is treated like null, so getEntries can return the shared empty result.
         if(!initialMap.isEmpty()) {
            values = new ObjectOpenMap(initialMap.size());
            for(Map.Entry entry : (Set<Map.Entry>)initialMap.entrySet()) {
               values.insertEntry(entry.getKey(), entry.getValue());
            }
         }
      } else {
         values = null;
      }

      this.initialValues = values;
   }

   @Override
   public final boolean isRegistered(Object value) {
      // Returns the predicate's result unboxed; getEntries refuses any non-null value for which
      // this is false.
      return (Boolean)this.predicate.invoke(value);
   }

   @Override
   public final Map getEntries() {
      SlotMap initial = this.initialValues;
      // With neither store present, no map is built and DefaultsHolder3.INSTANCE is returned.
      if(initial == null && this.pending == null) {
         DefaultsHolder3 empty = DefaultsHolder3.INSTANCE;
         return empty;
      }

      int initialSize = initial != null ? initial.size : 0;
      SlotMap pendingMap = this.pending;
      int pendingSize = pendingMap != null ? pendingMap.size : 0;
      Map result = new HashMap(initialSize + pendingSize);
      if(initial != null) {
         Object[] keys = initial.keys;
         Object[] values = initial.values;
         long[] metadata = initial.metadata;
         // The last long of metadata is not scanned as a group, so lastGroup is length - 2. A
         // length below 2 leaves nothing to scan.
         int lastGroup = metadata.length - 2;
         if(lastGroup >= 0) {
            int group = 0;
            while(true) {
               long slots = metadata[group];
               // groups whose eight slots are all empty or deleted are skipped
               if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                  // Gives 8 for every group before the last and 7 for the last, where ~0 >>> 31 is
                  // 1. With lastGroup 1, group 0 scans 8 slots and group 1 scans 7.
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);
                  for(int slot = 0; slot < slotCount; slot++) {
                     // a slot holds an entry when its high bit is clear
                     if((slots & 0xffL) < 128L) {
                        // Each group covers eight consecutive indices, so slot 3 of group 2 maps
                        // to index 19.
                        int index = (group << 3) + slot;
                        Object key = keys[index];
                        List list = (List)values[index];
                        result.put((String)key, list);
                     }

                     // Moves the next slot's control byte into the low eight bits.
                     slots >>= 8;
                  }

                  // Only the last group scans fewer than 8 slots, so this ends the walk there.
                  if(slotCount != 8) {
                     break;
                  }
               }

               if(group == lastGroup) {
                  break;
               }

               group++;
            }
         }
      }

      // Pending entries are written after restored ones, so a key present in both ends up with the
      // freshly produced list.
      SlotMap providers = this.pending;
      if(providers != null) {
         Object[] keys = providers.keys;
         Object[] values = providers.values;
         long[] metadata = providers.metadata;
         int lastGroup = metadata.length - 2;
         if(lastGroup >= 0) {
            int group = 0;
            while(true) {
               long slots = metadata[group];
               if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);
                  for(int slot = 0; slot < slotCount; slot++) {
                     if((slots & 0xffL) < 128L) {
                        int index = (group << 3) + slot;
                        Object rawKey = keys[index];
                        List factories = (List)values[index];
                        String key = (String)rawKey;
                        // A lone provider whose value is null leaves the key out entirely, while
                        // among several providers a null is kept as a list element.
                        if(factories.size() == 1) {
                           Object value = ((Function0)factories.get(0)).invoke();
                           if(value != null) {
                              if(!this.isRegistered(value)) {
                                 // A single value that cannot be saved aborts the whole call after
                                 // it is reported; the call returns null, not a partial map.
                                 Assertions2.rejectValue(RememberUtils.cannotBeSavedMessage(value));
                                 return null;
                              }

                              result.put(key, CollectionsKt.m(value));
                           }
                        } else {
                           int size = factories.size();
                           ArrayList produced = new ArrayList(size);
                           for(int i = 0; i < size; i++) {
                              Object value = ((Function0)factories.get(i)).invoke();
                              if(value != null && !this.isRegistered(value)) {
                                 Assertions2.rejectValue(RememberUtils.cannotBeSavedMessage(value));
                                 return null;
                              }

                              produced.add(value);
                           }

                           result.put(key, produced);
                        }
                     }

                     slots >>= 8;
                  }

                  if(slotCount != 8) {
                     return result;
                  }
               }

               if(group == lastGroup) {
                  return result;
               }

               group++;
            }
         }
      }

      return result;
   }

   @Override
   public final RegistryEntry getOrCreate(String key, Function0 provider) {
      // Scans for the first non-whitespace character, so an empty key or a key made only of
      // whitespace is rejected.
      int length = key.length();
      int i = 0;

      boolean hasContent;
      while(true) {
         if(i >= length) {
            hasContent = false;
            break;
         }

         if(!CharChecks.isWhitespace(key.charAt(i))) {
            hasContent = true;
            break;
         }

         ++i;
      }

      if(!hasContent) {
         Logger6.reportInvalidArgument("Registered key is empty or blank");
         return null;
      } else {
         ObjectOpenMap providers;
         Object list;
         providers = this.pending;
         if(providers == null) {
            // The first registration creates the provider store.
            providers = EmptyMetadata.create();
            this.pending = providers;
            list = null;
         } else {
            list = providers.get(key);
         }

         // Providers accumulate per key. Registering the same key twice gives it a two-element
         // list, and getEntries then saves a two-element list for it.
         if(list == null) {
            list = new ArrayList();
            providers.insertEntry(key, list);
         }

         ((List)list).add(provider);
         return new ClassMap(providers, key, provider, 22);
      }
   }

   @Override
   public final Object lookup(String key) {
      ObjectOpenMap values = this.initialValues;
      List list;
      if(values != null) {
         // The key is removed first and put back below only if values remain.
         list = (List)values.removeKey(key);
      } else {
         list = null;
      }

      // For example, a key restored as [x, y, z] yields x, then y, then z, then null, as the
      // stored list shrinks to [y, z], then [z], then nothing.
      if(list != null && !list.isEmpty()) {
         if(list.size() > 1 && values != null) {
            // rest is a view of the removed list, not a copy.
            List rest = list.subList(1, list.size());
            int index = values.findKeyIndex(key);
            // A negative index is complemented to get the slot where the key belongs.
            if(index < 0) {
               index = ~index;
            }

            Object[] slotValues = values.values;
            values.keys[index] = key;
            slotValues[index] = rest;
         }

         return list.get(0);
      }

      return null;
   }
}
