package app.util;

import markers.Keep2;

/**
 * Empty class that carries only its annotations.
 */
@Keep2
@ProtocolMarker
public class Marker {}
