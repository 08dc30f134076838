/*
 * Annotation kept at runtime for reflection, allowed on types, methods and parameters, and holding
 * one string value.
 */
package com.h3d.x51gameapp.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.PARAMETER, ElementType.METHOD})
public @interface NetURL {
    String value() default "";
}
