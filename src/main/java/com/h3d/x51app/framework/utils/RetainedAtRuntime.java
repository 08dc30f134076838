/*
 * Memberless marker annotation kept in class files and visible to reflection at runtime.
 */
package com.h3d.x51app.framework.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedAtRuntime {
}
