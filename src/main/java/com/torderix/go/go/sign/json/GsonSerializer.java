/*
 * Converts objects to and from JSON with one shared Gson instance, turning Gson's parse errors
 * into the module's own unchecked JsonFormatException.
 */
package com.torderix.go.go.sign.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * Gson 序列化；解析错误抛 JsonFormatException
 */
public class GsonSerializer {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            // Keeps the Gson exception as the cause and its message as this one's.
            throw new JsonFormatException(e.getMessage(), e);
        }
    }

    public String toJson(Object o) {
        return gson.toJson(o);
    }

    public String toJson(Map map) {
        return gson.toJson(map);
    }
}
