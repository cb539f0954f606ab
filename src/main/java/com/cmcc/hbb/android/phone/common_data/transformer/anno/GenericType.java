/*
 * Runtime-retained field annotation whose instantiate element names a class, so it can be read
 * through reflection on the field.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GenericType{
    Class instantiate();
}
