package com.melrerex.gzmetrolite.utils;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type of a list of JSON objects.
 */
public class JsonObjectListType extends TypeToken<java.util.ArrayList<com.google.gson.JsonObject>> {
}
