/*
 * Keeps one shared instance per key in a static ConcurrentHashMap, creating it on first request
 * and returning the same object on later ones. Class-based lookups use the Class object as key,
 * while the tag overload uses a string key made of the class name, '|' and the tag, so the two
 * kinds of key never collide. Creation uses double-checked locking on the requested Class, so
 * concurrent first calls for one type create it once. If creation throws, the error is logged,
 * null is returned and nothing is stored, so the next call tries again.
 */
package com.telvavex.hbb.android.common.utils;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单实例对象的统一创建与获取
 */
public class SingTonInstance {
    private static final String TAG = "SingTonInstance";

    private static Map<Object, Object> all = new ConcurrentHashMap<Object, Object>(1 << 5);

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> type) {
        return getInstance(type, type, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> type, String tag) {
        // String concatenation turns a null tag into the key "Name|null", which is distinct from
        // every other tag.
        T t = (T) all.get(type.getName() + '|' + tag);
        if (t == null) {
            synchronized (type) {
                t = (T) all.get(type.getName() + '|' + tag);
                if (t == null) {
                    try {
                        // newInstance needs an accessible no-argument constructor; otherwise the
                        // exception is caught and logged below.
                        t = type.newInstance();
                        all.put(type.getName() + '|' + tag, t);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }
        }

        return t;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> type, Class<? extends T> impl) {
        return getInstance(type, impl, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> type, InsanceFactory<T> factory) {
        return getInstance(type, type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> type, Class<? extends T> impl,
                                     InsanceFactory<T> factory) {
        // The map key is always type, even when impl or factory builds a subclass, so later
        // lookups by type find that object.
        T t = (T) all.get(type);
        if (t == null) {
            synchronized (type) {
                t = (T) all.get(type);
                if (t == null) {
                    try {
                        // A factory takes precedence; impl is used only when factory is null.
                        if (factory != null) {
                            t = factory.createInstance();
                        } else {
                            t = (T) impl.newInstance();
                        }
                        all.put(type, t);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }
        }

        return t;
    }

    /**
     * 将实例对象以其类型为键保存到单例对象管理器中
     *
     * @param instance 为null时不保存
     */
    public static synchronized <T> void setInstance(T instance) {
        if (instance != null) {
            // Keyed by the runtime class, so getInstance with an interface or superclass will not
            // find it; setInstance(cls, instance) registers under a chosen type.
            all.put(instance.getClass(), instance);
        }
    }

    /**
     * 将实例对象从单例对象管理器中移除
     *
     * @param cls
     */
    public static synchronized <T> void removeInstance(Class<T> cls) {
        all.remove(cls);
    }

    /**
     * 以指定类型为键向单例对象管理器中添加实例, cls或instance为null时不添加
     */
    public static synchronized <T> void setInstance(Class<? super T> cls, T instance) {
        if (cls != null && instance != null)
            all.put(cls, instance);
    }

    public interface InsanceFactory<T> {
        public T createInstance();
    }
}
