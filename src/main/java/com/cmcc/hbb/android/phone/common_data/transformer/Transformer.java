package com.cmcc.hbb.android.phone.common_data.transformer;

/**
 * 序列化和反序列化
 */
public interface Transformer {

    /**
     * @param data 待序列化的数据
     * @return 处理好的数据
     */
    Object serialize(Object data);

    /**
     * @param data 待反序列化的数据
     * @return 处理好的数据
     */
    Object deserialize(Object data);

    /**
     * @return 需序列化的数据类型
     */
    Class<?> getSerializedType();

    /**
     * @return 反序列化之后的数据类型
     */
    Class<?> getDeserializedType();

}
