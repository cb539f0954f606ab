/*
 * Retained at runtime so converters can check it on fields; BeanConvertor skips any annotated
 * field, whatever ranges value lists.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记不参与转换的字段，value为不转换的范围
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotConvert {
    ConvertRange[] value();
}
