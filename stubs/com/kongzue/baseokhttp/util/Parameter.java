// Stand-in for the unserved kongzue BaseOkHttp library: only the members this app calls.
package com.kongzue.baseokhttp.util;

import java.util.LinkedHashMap;

/** Request fields in the order added; a File value makes the POST multipart. */
public class Parameter extends LinkedHashMap<String, Object> {

    public Parameter add(String key, Object value) {
        put(key, value);
        return this;
    }
}
