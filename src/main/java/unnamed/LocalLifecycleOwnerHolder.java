/*
 * Decides once, at class initialization, which composition local provides the LifecycleOwner. It
 * uses the UI library's getLocalLifecycleOwner when reflection can find it and it is not tagged
 * with LocalLifecycleAnnotation; otherwise it creates a CompositionLocal of its own.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LocalLifecycleOwnerHolder {

    public static final ProvidableCompositionLocal localLifecycleOwner = resolveLocalLifecycleOwner();

    private static ProvidableCompositionLocal resolveLocalLifecycleOwner() {
        ProvidableCompositionLocal localLifecycleOwnerCompositionLocal;
        try {
            ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
            Class<?> localCompositionLocalsClass = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt");
            Method getLocalLifecycleOwner = localCompositionLocalsClass.getMethod("getLocalLifecycleOwner");
            Annotation[] annotations = getLocalLifecycleOwner.getAnnotations();
            // Stays true unless the getter carries LocalLifecycleAnnotation; a tagged getter is
            // never invoked, and the fallback is used instead.
            boolean isLocalLifecycleOwnerCompositionLocalDifferent = true;
            for (Annotation annotation : annotations) {
                if (annotation instanceof LocalLifecycleAnnotation) {
                    isLocalLifecycleOwnerCompositionLocalDifferent = false;
                    break;
                }
            }
            localLifecycleOwnerCompositionLocal = null;
            if (isLocalLifecycleOwnerCompositionLocalDifferent) {
                // The getter is static, so invoke takes a null receiver; a result of any other
                // type is discarded.
                Object result = getLocalLifecycleOwner.invoke(null);
                if (result instanceof ProvidableCompositionLocal) {
                    localLifecycleOwnerCompositionLocal = (ProvidableCompositionLocal) result;
                }
            }
        } catch (Throwable t) {
            // Any failure, from a missing class or method to an exception inside the getter, leads
            // to the fallback instead of failing class initialization.
            localLifecycleOwnerCompositionLocal = null;
        }

        if (localLifecycleOwnerCompositionLocal == null) {
            // No usable composition local from the UI library, so define our own
            return new CompositionLocal(new EmptyCallback(6));
        }
        return localLifecycleOwnerCompositionLocal;
    }
}
