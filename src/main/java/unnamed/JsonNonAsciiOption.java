/*
 * Runtime-retained annotation carrying one flag, false unless set, readable through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface JsonNonAsciiOption {
    boolean allowUnsafeNonAsciiValues() default false;
}
