package com.cmcc.hbb.android.phone.parents.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that FastClickBlockAspect guards: a repeat on the same target within one
 * second is dropped. Read only at build time, like AllowFastClick.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface FastClickBlock {
}
