/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.h3d.x51gameapp.module.login;

public class EmptyLoginMarkerTwo {
}
