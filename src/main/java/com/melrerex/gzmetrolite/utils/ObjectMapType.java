package com.melrerex.gzmetrolite.utils;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type of a hash map of values.
 */
public class ObjectMapType extends TypeToken<java.util.HashMap<String, Object>> {
}
