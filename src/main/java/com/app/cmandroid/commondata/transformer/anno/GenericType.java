/*
 * Runtime-retained field annotation whose single element, instantiate, holds a Class for
 * reflective code to read.
 */
package com.app.cmandroid.commondata.transformer.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = (ElementType.FIELD))
@Retention(RetentionPolicy.RUNTIME)
public @interface GenericType {

	Class instantiate();

}
