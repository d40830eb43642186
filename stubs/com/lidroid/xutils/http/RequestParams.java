// Stand-in for the unserved xUtils library: only the members this app calls.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields for a post: text fields and file fields, in the order added. A later value under
 * the same name replaces the earlier one. The sender reads them with getStringParams() and
 * getFileParams().
 */
public class RequestParams {
    private final Map<String, String> stringParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        stringParams.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public Map<String, String> getStringParams() {
        return stringParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }
}
