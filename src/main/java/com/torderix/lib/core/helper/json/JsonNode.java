/*
 * Wraps a Gson element so lookups never fail: a missing key or a lookup on a non-object yields a
 * node holding null, and text reads of such nodes give "".
 */
package com.torderix.lib.core.helper.json;

import com.google.gson.JsonElement;

/**
 * JSON 节点；取不到的键为空节点（文本为 ""）
 */
public class JsonNode {
    private final JsonElement element;

    JsonNode(JsonElement element) {
        this.element = element;
    }

    /** 是对象时为自身，否则为 null */
    public JsonNode getAsObject() {
        return element != null && element.isJsonObject() ? this : null;
    }

    public JsonNode get(String key) {
        if (element == null || !element.isJsonObject()) {
            return new JsonNode(null);
        }
        return new JsonNode(element.getAsJsonObject().get(key));
    }

    public String getAsString() {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        // Primitives give their plain text, so 1 becomes "1" and true becomes "true"; objects and
        // arrays give their JSON text.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
