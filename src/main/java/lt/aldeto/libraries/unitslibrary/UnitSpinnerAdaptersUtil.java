/*
 * Builds an ArrayAdapter of Unit entries for a spinner, choosing which units to add from the
 * provider's measurement-system code and the matter-state argument. Code 2 fills one set of mass
 * and volume units and any other code fills another, and the provider is read again on each call.
 */
package lt.aldeto.libraries.unitslibrary;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Class to filter out Unit's which should be visible by default based on measurement system
 */
public class UnitSpinnerAdaptersUtil {

    protected MeasurementSystemProvider systemProvider;

    public UnitSpinnerAdaptersUtil(MeasurementSystemProvider systemProvider) {
        this.systemProvider = systemProvider;
    }

    /**
     * gets adapter with the solid units (1), fluid units (2) or both (0 or less)
     */
    public ArrayAdapter<Unit> getAdapterUniversal(Context context, int fluidOrSolid) {
        // A new adapter backed by the spinner_dropdown_layout resource is created per call, so
        // entries never build up across calls.
        ArrayAdapter<Unit> adapter = new ArrayAdapter<>(
                context,
                R.layout.spinner_dropdown_layout);
        int measurementSystem = systemProvider.getMeasurementSystem();
        if (measurementSystem == 2) {
            // The "<= 0" test makes zero and negative arguments include both groups. Mass units
            // are added before volume units, which sets their order in the dropdown. Arguments
            // above 2 add nothing and leave the adapter empty.
            if (fluidOrSolid == 1 || fluidOrSolid <= 0) {
                adapter.add(Units.getInstance().OUNCE);
                adapter.add(Units.getInstance().POUND);
                adapter.add(Units.getInstance().QUARTER);
                adapter.add(Units.getInstance().HUNDREDWEIGHT_UK);
                adapter.add(Units.getInstance().TON_US);
            }
            if (fluidOrSolid == 2 || fluidOrSolid <= 0) {
                adapter.add(Units.getInstance().FLUID_OUNCES);
                adapter.add(Units.getInstance().PINTS);
                adapter.add(Units.getInstance().QUARTS);
                adapter.add(Units.getInstance().GALLONS);
            }
        } else {
            if (fluidOrSolid == 1 || fluidOrSolid <= 0) {
                adapter.add(Units.getInstance().GRAM);
                adapter.add(Units.getInstance().KILOGRAM);
                adapter.add(Units.getInstance().METRIC_TONNE);
            }
            if (fluidOrSolid == 2  || fluidOrSolid <= 0) {
                adapter.add(Units.getInstance().MILLILITERS);
                adapter.add(Units.getInstance().LITRE);
                adapter.add(Units.getInstance().CUBIC_METERS);
            }
        }
        return adapter;
    }


}
