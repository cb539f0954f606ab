/*
 * Gives the reflection convertors the list of fields to copy and the per-field opt-out check. Both
 * are driven only by a bean's class and its NotConvert annotations.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.convertor;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.ConvertRange;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.NotConvert;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the convertors: the fields a conversion works on.
 */
public abstract class Convertor {

    /** Fields of the class and its superclasses, without static ones. */
    protected List<Field> getFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class up through its superclasses and stops before Object, so subclass
        // fields come first; a field hiding a superclass field of the same name appears twice.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Synthetic fields, such as an inner class's hidden link to its outer instance,
                // are left out as well.
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** True when the field's NotConvert names the range (or all ranges). */
    protected boolean isNotConvert(Field field, ConvertRange range) {
        NotConvert notConvert = field.getAnnotation(NotConvert.class);
        // A field without NotConvert is converted in every direction.
        if (notConvert == null) {
            return false;
        }
        for (ConvertRange r : notConvert.value()) {
            if (r == range || r == ConvertRange.NOT_TO_ALL) {
                return true;
            }
        }
        return false;
    }
}
