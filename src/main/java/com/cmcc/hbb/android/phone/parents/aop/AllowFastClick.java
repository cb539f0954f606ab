/*
 * Marker annotation with no members, kept in class files but not at runtime, for types, methods
 * and constructors.
 */
package com.cmcc.hbb.android.phone.parents.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface AllowFastClick {
}
