/*
 * Wraps one shared Gson instance for reading and writing JSON, turning parse errors into a logged
 * null.
 */
package com.veldevia.calendar.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Takes a Class or a TypeToken's Type. Empty or unparsable text gives null.
     */
    public static <T> T strToObj(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Logs.e("GsonUtils: " + e.getMessage());
            return null;
        }
    }

    public static String objToStr(Object obj) {
        // A null obj gives the text "null", which strToObj reads back as null.
        return GSON.toJson(obj);
    }
}
