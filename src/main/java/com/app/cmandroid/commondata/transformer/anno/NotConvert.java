/*
 * Runtime-retained field annotation listing ConvertRange values, such as map, bean or JSON
 * exclusions, for reflective code to read.
 */
package com.app.cmandroid.commondata.transformer.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = (ElementType.FIELD))
@Retention(RetentionPolicy.RUNTIME)
public @interface NotConvert {

  ConvertRange[] value();

}
