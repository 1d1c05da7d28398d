/*
 * Keeps parameters in insertion order; putting a key again replaces its value, and null values are
 * later dropped by HttpService.
 */
package com.fenvafen.httpservice;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，以表单形式提交
 */
public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
