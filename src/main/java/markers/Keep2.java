package markers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks code that is kept for other code of the same library to call. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Keep2 {
}
