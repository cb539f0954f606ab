/*
 * Wraps a single default-configured Gson that all callers share; Gson instances can be used from
 * several threads. The Type overload is for generic targets such as lists, whose element type a
 * Class can't carry.
 */
package com.telvavex.hbb.android.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * JSON conversion through one shared Gson.
 */
public class JsonParser {

    private static final Gson GSON = new GsonBuilder().create();

    public static Gson getGsonInstance() {
        return GSON;
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parse(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
