/*
 * Copies values between objects by reflection and flattens objects into string maps. toAnotherBean
 * walks the source's declared fields, reads each through its public getter or public field, and
 * writes it into the target field of the same name, converting through a string form when the
 * types differ. toMap stores each non-null declared field as the text of its getter's result. Both
 * paths skip NotConvert fields, and failures are swallowed or printed per field, so one bad field
 * does not stop the rest.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.convertor;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.NotConvert;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeanConvertor extends Convertor {

    /**
     * Fills tar in place and returns it; only fields declared directly on remote's class are
     * visited, not inherited ones.
     */
    public <R, D> D toAnotherBean(R remote, D tar) {
        Field[] fields = remote.getClass().getDeclaredFields();
        for (Field field : fields) {
            parseField(field, remote, tar);
        }
        return tar;
    }

    private <R, D> void parseField(Field field, R remote, D tar) {
        if (field.isAnnotationPresent(NotConvert.class)) {
            return;
        }

        String filedName = field.getName();
        // Getter name from the field name, e.g. "name" gives "getName"; without such a public
        // getter the public field itself is read.
        String fieldMethodName = "get" + filedName.substring(0, 1).toUpperCase() + filedName.substring(1);
        // A failure here, such as no same-named field on the target or an unconvertible type, is
        // swallowed, so the remaining fields still copy.
        try {
            setData(fieldMethodName, filedName, remote, tar);
        } catch (Exception e) {
        }
    }

    /**
     * The target field is looked up by the source field's name and made accessible, so private
     * target fields are written too.
     */
    private <R, D> void setData(String remoteFiledMethodName, String tarFiledName, R remote, D tar) throws Exception{
        Object raw;
        Class<?> retType;
        try {
            Method method = remote.getClass().getMethod(remoteFiledMethodName);
            raw = method.invoke(remote);
            retType = method.getReturnType();
        } catch (NoSuchMethodException e) {
            // Database models hold public fields without getters.
            Field source = remote.getClass().getField(tarFiledName);
            raw = source.get(remote);
            retType = source.getType();
        }
        // Every value is first reduced to text: a Date becomes its epoch milliseconds, anything
        // else its toString, and null becomes the text "null".
        String value = null;
        if (raw instanceof Date) {
            Date date = (Date) raw;
            value = date.getTime() + "";
        } else {
            value = raw + "";
        }

        if (null == value) {
            return;
        }
        Field f = tar.getClass().getDeclaredField(tarFiledName);
        f.setAccessible(true);
        Class<?> fType = f.getType();

        // Conversions apply only when the declared types differ. Example: a getter returning the
        // String "1500000000000" into a Date field gives new Date(1500000000000L).
        if (fType != retType && Date.class.isAssignableFrom(fType)) {
            //date 有可能是String
            f.set(tar, new Date(Long.parseLong(value)));
        } else if (fType != retType && Map.class.isAssignableFrom(fType)) {
            Map<String, String> map = new HashMap<String, String>();
            // The text must parse as a JSON object or JSONException drops the field; {"a":"1"}
            // gives a map with key a and value 1.
            JSONObject json = new JSONObject(value);
            Iterator<?> it = json.keys();
            while (it.hasNext()) {
                String k = it.next().toString();
                map.put(k, json.getString(k));
            }
            f.set(tar, map);
        } else if (fType != retType && List.class.isAssignableFrom(fType)
                && String.class == ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0]) {
            // Only a list of strings is filled; a list of beans is left unset.
            List<String> list = new ArrayList<String>();
            // The text must be a JSON array, and each element is stored through toString; a raw
            // List target fails the ParameterizedType cast in the condition and stays unset.
            JSONArray json = new JSONArray(value);
            for (int i = 0; i < json.length(); i++) {
                list.add(json.get(i).toString());
            }
            f.set(tar, list);
        } else {
            // When the types are equal, the original object reference is copied; the string
            // assignment succeeds only if the target field accepts a String.
            if (fType == retType) {
                f.set(tar, raw);
            } else {
                //非普通数据类型，统一按string进行反射
                f.set(tar, value);
            }
        }
    }

    /**
     * 将对象转化为Map
     */
    public <T> Map<String, String> toMap(T origin) {
        // As in toAnotherBean, only fields declared directly on the class are read.
        Map<String, String> map = new HashMap<String, String>();
        Field[] fields = origin.getClass().getDeclaredFields();
        for (Field field : fields) {
            parseField2Map(field, origin, map);
        }
        return map;
    }

    private <T> void parseField2Map(Field field, T target, Map map) {
        if (field.isAnnotationPresent(NotConvert.class)) {
            return;
        }
        // The null check reads the field directly, so private fields can be tested, while the
        // stored value comes from the getter below.
        field.setAccessible(true);
        try {
            // Null fields are left out of the map rather than stored as text.
            if (null == field.get(target)) {
                return;
            }
            parseFieldValue(field, target, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private <T> void parseFieldValue(Field field, T target, Map map) {
        if (field.isAnnotationPresent(NotConvert.class)) {
            return;
        }
        String fieldName = field.getName();
        String fieldMethodName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        try {
            // A field without a public getter throws NoSuchMethodException, which is printed, and
            // that key is left out.
            Method method = target.getClass().getMethod(fieldMethodName);
            try {
                String jsonStr = method.invoke(target).toString();
                map.put(fieldName, jsonStr);
            } catch (Exception e) {
                // If toString fails, the getter is invoked a second time and concatenated, so a
                // null result is stored as "null".
                String jsonStr = method.invoke(target) + "";
                map.put(fieldName, jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
