/*
 * Wraps BeanConvertor so callers get a fresh converter on every call; the map helper can also
 * strip blank values from request params.
 */
package com.cmcc.hbb.android.phone.common_data;

import com.cmcc.hbb.android.phone.common_data.transformer.convertor.BeanConvertor;

import java.util.Iterator;
import java.util.Map;

/**
 * Copies between response entities and database models, and turns request params into the
 * string maps that the Retrofit apis take.
 */
public class DataConvertorUtils {

    /**
     * Fields with a null value are never put; with ignoreEmpty set, empty strings are left out too.
     */
    public static Map convertEntityToMap(Object entity, boolean ignoreEmpty) {
        Map<String, String> map = new BeanConvertor().toMap(entity);
        if (ignoreEmpty) {
            // Removing through the iterator avoids a ConcurrentModificationException; e.g. {a=1,
            // b=""} becomes {a=1}.
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                String value = iterator.next().getValue();
                if (value == null || value.length() == 0) {
                    iterator.remove();
                }
            }
        }
        return map;
    }

    /**
     * Both helpers pass straight to toAnotherBean with the source first and the target second;
     * they differ only in their type parameter names.
     */
    public static <M, E> E convertModelToEntity(M model, E entity) {
        return new BeanConvertor().toAnotherBean(model, entity);
    }

    public static <E, M> M convertEntityToModel(E entity, M model) {
        return new BeanConvertor().toAnotherBean(entity, model);
    }
}
