/*
 * Shares one Gson instance for serializing and parsing. Gson's parse failures are wrapped in the
 * SDK's JsonSyntaxException, so callers catch a single type. format works apart from this: it
 * pretty-prints any JSON text with a fresh Gson.
 */
package com.torderix.sdk.core.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.torderix.a.a.o.b.JsonSyntaxException;
import com.torderix.sdk.core.util.json.annotation.JsonName;

import java.lang.reflect.Type;

/**
 * Gson 序列化；字段上的 @JsonName 给出 JSON 名。解析错误抛 {@link JsonSyntaxException}
 */
public class JsonUtils {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(f -> {
        JsonName name = f.getAnnotation(JsonName.class);
        return name != null ? name.value() : FieldNamingPolicy.IDENTITY.translateName(f);
    }).create();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            throw new JsonSyntaxException(e.getMessage(), e);
        }
    }

    /**
     * Takes a Type so that generic targets, such as a list of some class, keep their element type,
     * which a Class argument cannot carry.
     */
    public static <T> T fromJsonByType(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JsonSyntaxException(e.getMessage(), e);
        }
    }

    public static Object fromJsonType(String json, Type type) {
        return fromJsonByType(json, type);
    }

    /** 缩进排版的 JSON；不是 JSON 时原样返回 */
    public static String format(String json) {
        if (json == null) {
            return null;
        }
        try {
            // Parse errors are RuntimeExceptions, so text that fails to parse is returned
            // unchanged.
            return new GsonBuilder().setPrettyPrinting().create().toJson(com.google.gson.JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }
}
