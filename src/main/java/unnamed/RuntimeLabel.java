/*
 * Annotation kept at runtime, holding one string value that is empty by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeLabel {
    public String value() default "";
}
