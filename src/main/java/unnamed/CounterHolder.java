/*
 * Holds a private map from String keys to Integer values, created empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CounterHolder {
    @NotNull
    private final Map<String, Integer> cache = new HashMap<>();
}
