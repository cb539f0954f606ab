/*
 * Uses reflection to turn the public fields of android.os.Build or Build.VERSION into a JSONObject
 * keyed by field name. Each pass keeps only non-deprecated String, int and array fields and skips
 * null values. Arrays are copied element by element into a JSONArray. A field whose read or put
 * throws is printed and skipped, so the returned object is never null, only possibly missing keys.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import android.os.Build;
import android.support.annotation.NonNull;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuildCollector {

    public BuildCollector() {
    }

    @NonNull
    public JSONObject collectBuild() {
        final Class<Build> buildClass = Build.class;
        return collect(buildClass);
    }

    @NonNull
    public JSONObject collectBuildVersion() {
        final Class<Build.VERSION> versionClass = Build.VERSION.class;
        return collect(versionClass);
    }

    @NonNull
    private JSONObject collect(final Class c) {
        final JSONObject build = new JSONObject();
        for (final Field field : c.getFields()) {
            if (field.isAnnotationPresent(Deprecated.class)) {
                continue;
            }
            try {
                final Class<?> fieldType = field.getType();
                // Fields of any other type, such as long or boolean, are left out of the result.
                if ((fieldType == String.class) || (fieldType == int.class)) {
                    // get(null) works only for static fields; an instance field would throw here
                    // and be caught below.
                    final Object value = field.get(null);
                    if (value != null) {
                        build.put(field.getName(), value);
                    }
                } else if (fieldType.isArray()) {
                    final Object value = field.get(null);
                    if (value != null) {
                        final int length = Array.getLength(value);
                        final JSONArray array = new JSONArray();
                        for (int i = 0; i < length; i++) {
                            final Object r = Array.get(value, i);
                            // Elements are added as they are, so a String[] field becomes a JSON
                            // array of strings.
                            array.put(r);
                        }
                        build.put(field.getName(), array);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return build;
    }
}
