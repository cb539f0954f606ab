/*
 * Scope annotation, kept at runtime, that marks both subcomponents and the bindings their modules
 * provide.
 */
package com.cmcc.hbb.android.phone.parents.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ActivityScope {
}
