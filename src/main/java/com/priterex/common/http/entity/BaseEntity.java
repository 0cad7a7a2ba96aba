package com.priterex.common.http.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of a request: subclasses put them in initMap.
 */
public abstract class BaseEntity {
    private final Map<String, String> map = new LinkedHashMap<>();

    protected abstract void initMap();

    protected void put(String key, String value) {
        map.put(key, value);
    }

    public Map<String, String> getRequestFiledMap() {
        map.clear();
        initMap();
        return map;
    }
}
