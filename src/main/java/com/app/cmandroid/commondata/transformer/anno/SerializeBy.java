/*
 * Runtime-retained field annotation carrying one Class in value, readable through reflection on
 * the field.
 */
package com.app.cmandroid.commondata.transformer.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = (ElementType.FIELD))
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeBy {
	Class value();
}
