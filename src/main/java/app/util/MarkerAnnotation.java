/*
 * Annotation type with no elements, itself annotated with KeepForSdk.
 */
package app.util;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public @interface MarkerAnnotation {}
