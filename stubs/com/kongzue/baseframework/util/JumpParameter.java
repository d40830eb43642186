// Stand-in for the unserved kongzue BaseFramework library: only the members this app calls.
package com.kongzue.baseframework.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Values handed from one screen to the next (and back) in memory, so any object may be passed.
 */
public class JumpParameter {
    private final Map<String, Object> values = new HashMap<>();

    public JumpParameter put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /** The value as text, or "" when nothing was put under the key (callers test it with equals). */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
