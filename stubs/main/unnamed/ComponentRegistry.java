package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the component registry of the selfie-segmentation library (not served): creates,
 * once each, the two components the segmenter asks for.
 */
public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == SegmenterFactory.class) {
                component = new SegmenterFactory();
            } else if (type == ExecutorSelector.class) {
                component = new ExecutorSelector(() -> BackgroundExecutor.INSTANCE);
            } else {
                throw new IllegalArgumentException("No component " + type.getName());
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
