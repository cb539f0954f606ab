/*
 * Copies between org.json trees and plain beans by reflection, matching each field to the JSON key
 * of the same name. jsonToBean walks the fields, toFieldValue picks the target shape from the
 * declared and generic type, and toValue converts one raw value, recursing through jsonToBean and
 * jsonToBeanCollection for nested objects and arrays. beanToJson goes the other way through
 * toJsonValue. No state is kept between calls.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.convertor;

import com.cmcc.hbb.android.phone.common_data.transformer.Serializer.Serializer;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.ConvertRange;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.SerializeBy;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills beans from org.json objects by field name: plain values, nested beans, lists of beans
 * (element type from the field's generic type, collection class from GenericType), maps, and
 * SerializeBy fields.
 */
public class JsonConvertor extends Convertor {

    /**
     * Fills the given bean in place and returns that same instance; a null json or bean returns
     * the bean untouched.
     */
    public <T> T jsonToBean(JSONObject json, T bean) {
        if (json == null || bean == null) {
            return bean;
        }
        for (Field field : getFields(bean.getClass())) {
            // Absent keys and JSON nulls leave the field's current value, so defaults set by the
            // bean's constructor survive.
            if (isNotConvert(field, ConvertRange.NOT_TO_BEAN) || !json.has(field.getName())
                    || json.isNull(field.getName())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = toFieldValue(field, json.get(field.getName()));
                // A null result means no conversion matched, for example a string sent for a
                // nested bean field, and the field stays as it was.
                if (value != null) {
                    field.set(bean, value);
                }
            } catch (Exception e) {
                // A field whose value does not fit is left as it was.
            }
        }
        return bean;
    }

    /**
     * Every element goes through toValue with the given class and no element type, so if that
     * class is itself a list, its inner items come out as strings; a null array gives an empty
     * list.
     */
    public Collection jsonToBeanCollection(JSONArray array, Class<?> clazz) throws JSONException {
        List list = new ArrayList();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(toValue(clazz, null, array.get(i)));
            } catch (JSONException e) {
                throw e;
            } catch (Exception e) {
                // the element class cannot be made (no public no-argument constructor)
                throw new JSONException(e.toString());
            }
        }
        return list;
    }

    /** The bean's fields as JSON (nulls and NOT_TO_JSON fields left out). */
    public JSONObject beanToJson(Object bean) throws JSONException {
        JSONObject json = new JSONObject();
        for (Field field : getFields(bean.getClass())) {
            if (isNotConvert(field, ConvertRange.NOT_TO_JSON)) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(bean);
                if (value != null) {
                    json.put(field.getName(), toJsonValue(value));
                }
            } catch (IllegalAccessException e) {
                // a field that cannot be read is left out
            }
        }
        return json;
    }

    private Object toJsonValue(Object value) throws JSONException {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(item == null ? JSONObject.NULL : toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Keys pass through String.valueOf, so an Integer key 5 is written as "5" and
                // reads back as a String key.
                object.put(String.valueOf(e.getKey()), e.getValue() == null ? JSONObject.NULL : toJsonValue(e.getValue()));
            }
            return object;
        }
        // Enums are written with toString and read back with Enum.valueOf, so the pair only
        // matches while toString returns the constant's name.
        if (value instanceof Enum || value instanceof Character) {
            return value.toString();
        }
        return beanToJson(value);
    }

    /**
     * A SerializeBy serializer wins outright; otherwise the declared type and its last generic
     * argument decide the conversion.
     */
    private Object toFieldValue(Field field, Object raw) throws Exception {
        SerializeBy serializeBy = field.getAnnotation(SerializeBy.class);
        if (serializeBy != null) {
            // A new serializer is created for every value, so it needs a no-argument constructor;
            // it receives the raw value as text, which for an object or array is its JSON text.
            Serializer serializer = (Serializer) serializeBy.value().newInstance();
            return serializer.deserialization(String.valueOf(raw));
        }
        Type elementType = null;
        Type genericType = field.getGenericType();
        if (genericType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) genericType).getActualTypeArguments();
            // For List<Foo> the last argument is Foo. A wildcard or a nested generic such as
            // List<List<Foo>> is not a Class, so toValue falls back to String elements.
            elementType = args[args.length - 1];
        }
        Object value = toValue(field.getType(), elementType, raw);
        GenericType generic = field.getAnnotation(GenericType.class);
        // toValue always returns an ArrayList for collection fields. A field declared as Set or
        // LinkedList cannot take that, so field.set fails and jsonToBean leaves it unset;
        // GenericType supplies the class to copy into instead.
        if (generic != null && value instanceof Collection) {
            Collection collection = (Collection) generic.instantiate().newInstance();
            collection.addAll((Collection) value);
            value = collection;
        }
        return value;
    }

    private Object toValue(Class<?> type, Type elementType, Object raw) throws Exception {
        if (type == String.class) {
            // Any raw value becomes its text: the number 12 gives "12", and an object gives its
            // JSON text.
            return String.valueOf(raw);
        }
        if (type == int.class || type == Integer.class) {
            // Numbers are narrowed with intValue, so 3.7 becomes 3. Text is parsed strictly, so
            // "3.7" throws and the field stays unset.
            return raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(raw.toString());
        }
        if (type == long.class || type == Long.class) {
            return raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(raw.toString());
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(raw.toString());
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(raw.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            // A number is true when its int value is non-zero, so 2 is true but 0.5 truncates to 0
            // and is false. Text is true only for "true" in any letter case, so "1" gives false.
            if (raw instanceof Number) {
                return ((Number) raw).intValue() != 0;
            }
            return Boolean.parseBoolean(raw.toString());
        }
        if (List.class.isAssignableFrom(type) || Collection.class.isAssignableFrom(type)) {
            JSONArray array = raw instanceof JSONArray ? (JSONArray) raw : new JSONArray(raw.toString());
            Class<?> elementClass = elementType instanceof Class ? (Class<?>) elementType : String.class;
            return new ArrayList(jsonToBeanCollection(array, elementClass));
        }
        if (Map.class.isAssignableFrom(type)) {
            // Values stay as the raw org.json objects (JSONObject, JSONArray or primitives), and a
            // JSON null stays JSONObject.NULL.
            JSONObject object = raw instanceof JSONObject ? (JSONObject) raw : new JSONObject(raw.toString());
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
            return map;
        }
        if (type == Object.class) {
            return raw;
        }
        if (type.isEnum()) {
            // The text must match a constant's name exactly; anything else throws, and the field
            // stays unset.
            return Enum.valueOf((Class) type, raw.toString());
        }
        if (raw instanceof JSONObject) {
            return jsonToBean((JSONObject) raw, type.newInstance());
        }
        // char, short and byte fields, and a bean field given anything but an object, end here
        // with null.
        return null;
    }
}
