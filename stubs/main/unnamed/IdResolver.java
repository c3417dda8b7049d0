package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Gives each logger key a random id, made once a process (part of the selfie-segmentation
 * stand-in's event logs).
 */
public final class IdResolver {
    public static final IdResolver instance = new IdResolver();

    private final Map<String, String> ids = new HashMap<>();

    public synchronized String resolve(String key) {
        String id = ids.get(key);
        if (id == null) {
            id = UUID.randomUUID().toString();
            ids.put(key, id);
        }
        return id;
    }
}
