// Stand-in for the game's registry: values by id in registration order, with a default value.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final T fallback;

    public class_2378(class_2960 defaultId, T fallback) {
        byId.put(defaultId, this.fallback = fallback);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.byId.put(id, value);
        return value;
    }

    /**
     * Gives null for an unregistered value, whereas the game's defaulted item registry gives its
     * default id.
     */
    public class_2960 method_10221(T value) {
        for (Map.Entry<class_2960, T> entry : byId.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }

    public T method_10223(class_2960 id) { return byId.getOrDefault(id, fallback); }

    public Iterator<T> iterator() { return byId.values().iterator(); }
}
