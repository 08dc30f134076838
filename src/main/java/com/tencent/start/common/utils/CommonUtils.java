/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package com.tencent.start.common.utils;

public final class CommonUtils {
}
