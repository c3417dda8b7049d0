/*
 * Resolves, and caches per class, a kind for a lifecycle observer class. A class gets kind 2 if a
 * generated "_LifecycleAdapter" class with a constructor taking it exists; its constructor list
 * then has one entry. Failing that, a class without @OnLifecycleEvent methods gets kind 2 when its
 * observer superclass and interfaces all resolve to 2, and their constructor lists are merged.
 * Otherwise the class gets kind 1. instantiateAdapter calls one such constructor with the
 * observer.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ObserverInfoResolver {
   @NotNull
   public static final ObserverInfoResolver INSTANCE;

   public static final HashMap kindCache;
   public static final HashMap adapterCache;

   public static GeneratedAdapter instantiateAdapter(Constructor constructor, LifecycleObserver passedObject) {
      // Reflection failures are rethrown unchecked; an exception thrown by the adapter's
      // constructor arrives wrapped in InvocationTargetException.
      try {
         return (GeneratedAdapter) constructor.newInstance(passedObject);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      } catch (InstantiationException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         throw new RuntimeException(e);
      }
   }

   public static final int resolveKind(Class klass) {
      // A cached kind returns at once, so each class is resolved once and recursion over
      // supertypes stays cheap.
      Integer cachedKind = (Integer) kindCache.get(klass);
      if (cachedKind != null) {
         return cachedKind;
      }
      String canonicalName = klass.getCanonicalName();
      int kind = 1;
      // Classes with no canonical name, such as anonymous or local classes, skip all lookups and
      // get kind 1.
      if (canonicalName != null) {
         List adapters = null;
         Constructor constructor;
         try {
            Package classPackage = klass.getPackage();
            String className = klass.getCanonicalName();
            String packageName;
            if (classPackage != null) {
               packageName = classPackage.getName();
            } else {
               packageName = "";
            }
            if (packageName.length() != 0) {
               // Drops the package prefix and its dot: com.app.Outer.Inner in package com.app
               // becomes "Outer.Inner", then "Outer_Inner_LifecycleAdapter", loaded as
               // com.app.Outer_Inner_LifecycleAdapter.
               className = className.substring(packageName.length() + 1);
            }
            // Generated adapters are named after the observer's nested class name.
            String adapterName = kotlin.text.StringsKt.replace(className, ".", "_", false).concat("_LifecycleAdapter");
            constructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName)
                  .getDeclaredConstructor(klass);
            if (!constructor.isAccessible()) {
               constructor.setAccessible(true);
            }
         } catch (ClassNotFoundException e) {
            // No adapter class is not an error; resolution falls through to scanning annotations.
            constructor = null;
         } catch (NoSuchMethodException e) {
            ErrorHandler.handle(e);
            // When the adapter class exists but lacks the constructor, the error goes to
            // ErrorHandler and 0 is returned without caching anything.
            return 0;
         }

         if (constructor == null) {
            // Whether a class has annotated methods is cached in ClassInfoCache, shared with code
            // outside this class.
            HashMap hasLifecycleMethods = ClassInfoCache.INSTANCE.hasLifecycleMethods;
            Boolean cachedHasMethods = (Boolean) hasLifecycleMethods.get(klass);
            boolean hasMethods;
            if (cachedHasMethods == null) {
               Method[] methods;
               try {
                  methods = klass.getDeclaredMethods();
               } catch (NoClassDefFoundError e) {
                  throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
               }

               int count = methods.length;
               int index = 0;

               while (true) {
                  if (index >= count) {
                     hasLifecycleMethods.put(klass, Boolean.FALSE);
                     hasMethods = false;
                     break;
                  }

                  // The first annotated method ends the scan and the full method array is handed
                  // to cacheMethods. A class with none is cached as FALSE.
                  if (methods[index].getAnnotation(OnLifecycleEvent.class) != null) {
                     ClassInfoCache.INSTANCE.cacheMethods(klass, methods);
                     hasMethods = true;
                     break;
                  }

                  index++;
               }
            } else {
               hasMethods = cachedHasMethods;
            }

            // Classes with annotated methods skip supertype merging and end as kind 1.
            if (!hasMethods) {
               Class superclass = klass.getSuperclass();
               if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                  // A single kind-1 supertype makes this class kind 1 too, with nothing stored in
                  // adapterCache.
                  if (resolveKind(superclass) == 1) {
                     kindCache.put(klass, kind);
                     return kind;
                  }

                  // Copies the superclass's list so that adding interface adapters does not change
                  // the cached list.
                  adapters = new ArrayList((Collection) adapterCache.get(superclass));
               }

               Iterator interfaces = ArrayIterators.iteratorOf(klass.getInterfaces());

               while (interfaces.hasNext()) {
                  Class parent = (Class) interfaces.next();
                  if (parent != null && LifecycleObserver.class.isAssignableFrom(parent)) {
                     if (resolveKind(parent) == 1) {
                        kindCache.put(klass, kind);
                        return kind;
                     }

                     if (adapters == null) {
                        adapters = new ArrayList();
                     }

                     adapters.addAll((Collection) adapterCache.get(parent));
                  }
               }

               // A null list means no observer supertype was found, so kind stays 1.
               if (adapters != null) {
                  adapterCache.put(klass, adapters);
                  kind = 2;
               }
            }
         } else {
            adapterCache.put(klass, SingletonLists.listOf(constructor));
            kind = 2;
         }
      }

      // Every path that reaches here caches the kind, including kind 1.
      kindCache.put(klass, kind);
      return kind;
   }

   static {
      INSTANCE = new ObserverInfoResolver();
      kindCache = new HashMap();
      adapterCache = new HashMap();
   }
}
