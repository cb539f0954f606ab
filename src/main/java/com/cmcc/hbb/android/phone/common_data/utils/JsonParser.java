/*
 * Wraps one static Gson with default settings, so every caller shares the same configuration; no
 * adapters are registered here.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning server and database JSON into entities and back.
 */
public class JsonParser {

    private static final Gson sGson = new Gson();

    public static Gson getGsonInstance() {
        return sGson;
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return sGson.fromJson(json, clazz);
    }

    /**
     * Takes a Type for generic targets, such as one built with Gson's TypeToken for a List of
     * entities.
     */
    public static <T> T parse(String json, Type type) {
        return sGson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }
}
