package markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * <h1>弃用注解</h1>
 */
@Deprecated
@Documented
@Target(ElementType.TYPE)
public @interface DeprecatedType {
}
