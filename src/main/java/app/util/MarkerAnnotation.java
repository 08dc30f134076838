package app.util;

import markers.Keep2;

/**
 * Annotation type with no elements.
 */
@Keep2
public @interface MarkerAnnotation {}
