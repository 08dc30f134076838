/*
 * Runtime-retained field annotation carrying one integer index, which code can read back through
 * reflection.
 */
package com.h3d.x51app.framework.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldIndex {
    int value();
}
