package com.melrerex.gzmetrolite.utils;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type of a list of self-update records.
 */
public class SelfUpdateCountListType extends TypeToken<java.util.List<com.melrerex.gzmetrolite.bean.SelfUpdateCountBean>> {
}
