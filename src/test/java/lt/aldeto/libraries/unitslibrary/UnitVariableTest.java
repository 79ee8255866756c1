/*
 * Checks UnitVariable conversion and addition between units from the Units singleton, and that
 * converting between units of different bases throws IllegalArgumentException.
 */
package lt.aldeto.libraries.unitslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Unit conversion, which every area and distance shown in the app's chosen units rests on. */
public class UnitVariableTest {

    @Test
    public void convertsBetweenUnitsOfOneBase() {
        Units units = Units.getInstance();
        UnitVariable area = new UnitVariable(1.0, units.HECTARES, "#.###");
        // 1 ha is about 2.4711 acres, which the "#.###" pattern rounds to "2.471".
        assertEquals("2.471", area.convertTo(units.ACRE).getRoundedValue());
        // The sum is given in the left operand's unit, so 1 km plus 500 m gives 1.5.
        UnitVariable sum = new UnitVariable(1.0, units.KILOMETER, "#.###").plus(new UnitVariable(500.0, units.METER, "#.###"));
        assertEquals(1.5, sum.getValue(), 1e-9);
    }

    @Test
    public void refusesUnitsOfAnotherBase() {
        Units units = Units.getInstance();
        assertThrows(IllegalArgumentException.class, () -> new UnitVariable(1.0, units.METER, "#.###").convertTo(units.HECTARES));
    }
}
