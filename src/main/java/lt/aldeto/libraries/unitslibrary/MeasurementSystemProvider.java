/*
 * Implementers report a measurement system as an int annotated with MeasurementSystem.
 */
package lt.aldeto.libraries.unitslibrary;

public interface MeasurementSystemProvider {
    @MeasurementSystem
    int getMeasurementSystem();
}
