/*
 * Thin instance wrapper around one Gson, for parsing JSON into a class and serializing objects.
 */
package com.torderix.session.util.json;

import com.google.gson.Gson;

public class JsonParser {
    private final Gson gson = new Gson();

    public <T> T parse(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public String toJson(Object o) {
        return gson.toJson(o);
    }
}
