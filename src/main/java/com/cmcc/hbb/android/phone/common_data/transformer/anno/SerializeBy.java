/*
 * Retained at runtime so the field can be inspected by reflection; value accepts any Class, with
 * no check against the Serializer interface.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 按照指定的serializer进行序列化
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializeBy {
    Class value();
}
