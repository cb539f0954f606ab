/*
 * Scope annotation kept at runtime, built like the activity scope; no component or binding shown
 * here applies it.
 */
package com.cmcc.hbb.android.phone.parents.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
public @interface AppScope {
}
