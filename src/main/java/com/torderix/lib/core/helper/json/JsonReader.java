/*
 * Parses text into a JsonNode, turning any RuntimeException from Gson into an empty node, so bad
 * input reads like missing data.
 */
package com.torderix.lib.core.helper.json;

import com.google.gson.JsonParser;

/**
 * 解析 JSON 文本；不是 JSON 时为空节点
 */
public class JsonReader {
    public JsonNode parse(String json) {
        try {
            return new JsonNode(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return new JsonNode(null);
        }
    }
}
