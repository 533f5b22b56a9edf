package com.app.shanghai.metro.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToObject(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) return null;
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) return list;
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement e : array) list.add(GSON.fromJson(e, cls));
        return list;
    }

    public static String objetcToJson(Object object) {
        return GSON.toJson(object);
    }
}
