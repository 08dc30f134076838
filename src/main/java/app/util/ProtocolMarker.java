package app.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type that belongs to the library's protocol with its own first-party callers. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ProtocolMarker {
}
