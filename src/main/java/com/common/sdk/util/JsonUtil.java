/*
 * Every call builds a new Gson with HTML escaping off, so serialising and parsing share one setup.
 */
package com.common.sdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson in one place: objects to JSON and back.
 */
public class JsonUtil {

    public static Gson createGson() {
        // With escaping off, characters such as < and = stay literal in the JSON instead of
        // becoming unicode escapes.
        return new GsonBuilder().disableHtmlEscaping().create();
    }

    public static String parseObjectToJson(Object object) {
        return createGson().toJson(object);
    }

    /**
     * Throws JsonSyntaxException for text that is not JSON of that shape.
     */
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return createGson().fromJson(json, type);
    }
}
