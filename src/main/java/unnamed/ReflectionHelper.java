/*
 * Picks the reflection factory once, when the class loads. It uses the full Kotlin reflection
 * implementation if that class can be found, instantiated and cast, and the plain base factory
 * otherwise, so REFLECTION_FACTORY is never null.
 */
package unnamed;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public abstract class ReflectionHelper {
    @NotNull
    public static final ReflectionFactoryBase REFLECTION_FACTORY;
    @NotNull
    public static final KClass[] EMPTY_K_CLASSES;

    static {
        ReflectionFactoryBase factory;
        try {
            factory = (ReflectionFactoryBase) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException e) {
            factory = null;
        } catch (ClassNotFoundException e) {
            factory = null;
        } catch (InstantiationException e) {
            factory = null;
        } catch (IllegalAccessException e) {
            factory = null;
        }

        if (factory == null) {
            factory = new ReflectionFactoryBase();
        }

        REFLECTION_FACTORY = factory;
        // One shared zero-length array.
        EMPTY_K_CLASSES = new KClass[0];
    }

    /**
     * Builds a new KClassRef on every call; nothing is cached.
     */
    @NotNull
    public static KClassRef createKotlinClass(@NotNull Class javaClass) {
        return new KClassRef(javaClass);
    }
}
