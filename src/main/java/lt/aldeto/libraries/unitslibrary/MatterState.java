/*
 * Declares a source-only annotation whose int constants mark undefined, solid or fluid matter.
 */
package lt.aldeto.libraries.unitslibrary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MatterState {

    int STATE_UNDEFINED = 0;
    int STATE_SOLID = 1;
    int STATE_FLUID = 2;

}
