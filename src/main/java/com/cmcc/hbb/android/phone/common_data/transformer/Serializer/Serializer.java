/*
 * Two-way conversion between a value of type T and its string form.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.Serializer;

public interface Serializer<T> {

    /**
     * 把传入的数据转化成字符串
     */
    String serialization(T value);

    /**
     * 把字符串转化为传入的数据类型
     * @return 具体类型的值
     */
    T deserialization(String value);

}
