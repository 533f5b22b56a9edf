/*
 * Wraps one shared GsonSerializer for converting between JSON text and objects. fromJson catches
 * any exception, logs the input text with the exception message and returns null, so callers test
 * for null; toJson and mapToJson let exceptions propagate.
 */
package com.torderix.go.go.sign;

import app.metro.tracking.util.LogStrings;

import com.torderix.go.go.sign.json.GsonSerializer;

import java.util.Map;

/**
 * 调用处直接提供需要转换的对象，和结果类的class
 *
 */
public class JsonUtil2 {
    private static final GsonSerializer ONE_SERIALIZER = new GsonSerializer();

    public static <T> T fromJson(String t, Class<T> clazz){
        try{
            return ONE_SERIALIZER.fromJson(t,clazz);
        }catch (Exception e){
            logSerializer(
                    LogStrings.appendExceptionMessage(e,LogStrings.newBuilderThreeStrings("fromJson<String ,Class>: ", t, "\n")));
        }
        return null;
    }

    public static String toJson(Object o){
        return ONE_SERIALIZER.toJson(o);
    }

    public static String mapToJson(Map map){
        return ONE_SERIALIZER.toJson(map);
    }
    private static void logSerializer(String log) {
        SdkSignHelper.logDebug(" {Serializer} " + log);
    }
}
