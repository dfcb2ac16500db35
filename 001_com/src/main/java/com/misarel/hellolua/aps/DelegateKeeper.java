/*
 * Thin wrapper over a HashMap: registering an existing key replaces its value, a missing key reads
 * as null, and getMapper exposes the live map.
 */
package com.misarel.hellolua.aps;

import java.util.HashMap;
import java.util.Map;

public class DelegateKeeper<K, V> {
    private Map<K, V> mapper = new HashMap<K, V>();

    public void registerDelegate(K k, V v) {
        mapper.put(k, v);
    }

    public V getDelegate(K k) {
        return mapper.get(k);
    }

    public Map<K, V> getMapper() {
        return mapper;
    }
}
