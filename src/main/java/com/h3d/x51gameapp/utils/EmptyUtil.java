/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.h3d.x51gameapp.utils;

public class EmptyUtil {

}
