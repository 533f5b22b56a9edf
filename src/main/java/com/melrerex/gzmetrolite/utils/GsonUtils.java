/*
 * Converts between JSON text, Gson JsonObject trees, maps, org.json JSONObject and typed beans,
 * creating a new Gson instance on every call. The JsonObject and Map overloads of toBean first
 * write their input back to JSON text and then parse that text into the bean. toBean and toList
 * return null for null or empty input, while toJson logs JSONException through MLog and returns
 * null.
 */
package com.melrerex.gzmetrolite.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {

    public static <T> T toBean(JsonObject obj, Class<T> beanClass) {
        if (obj != null) {
            // The tree is serialized to text and parsed again, rather than being mapped directly.
            return new Gson().fromJson(toString(obj), beanClass);
        }

        return null;
    }

    public static <T> T toBean(String jsonString, Class<T> beanClass) {

        if (!CommonUtils.isEmptyText(jsonString)){
            // Only empty input is screened out; malformed JSON still throws from Gson.
            return new Gson().fromJson(jsonString, beanClass);
        }
        return null;
    }

    public static <T> T toBean(Map<String, Object> map, Class<T> beanClass) {
        if (map != null) {
            return new Gson().fromJson(toString(map), beanClass);
        }

        return null;
    }

    public static JSONObject toJson(String jsonString) {
        JSONObject jsonObject = null;
        try {
            // If the text fails to parse, the exception is logged and the caller gets null.
            jsonObject = new JSONObject(jsonString);
        }  catch (JSONException e) {
            MLog.exception(e);
        }

        return jsonObject;
    }

    public static JSONObject toJson(Map map) {
        JSONObject jsonObject = null;
        // Convert to a JSON string first
        String jsonString = new Gson().toJson(map);
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            MLog.exception(e);
        }

        return jsonObject;
    }

    public static <T> ArrayList<T> toList(String jsonString, Class<T> beanClass) {
        if (CommonUtils.isEmptyText(jsonString)) {
            return null;
        }

        Type type = new JsonObjectListType().getType();
        // The text is parsed into a list of JsonObject first, and each element is then mapped to
        // beanClass on its own.
        ArrayList<JsonObject> objectList = new Gson().fromJson(jsonString, type);
        // Gson returns null for input such as the JSON literal null, so no list is built.
        if (objectList == null) {
            return null;
        }

        ArrayList<T> resultList = new ArrayList<>();
        for (JsonObject object : objectList) {
            resultList.add(new Gson().fromJson(object, beanClass));
        }

        return resultList;
    }

    public static java.util.HashMap<String, Object> toMap(String jsonString) {
        return new Gson().fromJson(jsonString,  new ObjectMapType().getType());
    }

    public static String toString(Object obj) {
        return new Gson().toJson(obj);
    }

    public static Map<String, String> toStringMap(String jsonString) {
        return new Gson().fromJson(jsonString,  new StringMapType().getType());
    }

}
