/*
 * Loading this class fills ExtensionRegistry.instance once. It uses the registry returned by a
 * static getEmptyRegistry method on RegistryLoader.loaderClass when that class is present, and
 * otherwise the default instance.
 */
package unnamed;

public final class EmptyRegistryHolder implements RegistryLite {

    static {
        if (ExtensionRegistry.instance == null) {
            // The second null check inside the lock keeps two threads that both passed the first
            // check from each setting the instance.
            synchronized (ExtensionRegistry.class) {
                if (ExtensionRegistry.instance == null) {
                    Class<?> cls = RegistryLoader.loaderClass;
                    ExtensionRegistry extensionRegistry = null;
                    if (cls != null) {
                        try {
                            extensionRegistry = (ExtensionRegistry) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                            // falls back to the default instance below
                        }
                    }
                    ExtensionRegistry.instance = extensionRegistry == null ? ExtensionRegistry.defaultInstance : extensionRegistry;
                }
            }
        }
    }
}
