package com.cmcc.hbb.android.phone.parents.main.activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that the fast-click filter guards; kept in the class file only.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@interface FastClickProgectAnnotation {
}
