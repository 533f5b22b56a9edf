package com.melrerex.gzmetrolite.utils;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type of a map of strings.
 */
public class StringMapType extends TypeToken<java.util.Map<String, String>> {
}
