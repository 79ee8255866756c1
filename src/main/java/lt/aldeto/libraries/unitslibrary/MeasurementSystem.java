/*
 * Source-only annotation whose int constants mark metric or imperial measurement values.
 */
package lt.aldeto.libraries.unitslibrary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MeasurementSystem {
    int METRIC = 1;
    int IMPERIAL = 2;
}
