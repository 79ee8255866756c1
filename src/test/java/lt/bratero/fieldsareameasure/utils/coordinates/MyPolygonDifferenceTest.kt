/*
 * Cuts a field square 0.002° wide by a neighbour that overlaps its eastern half, then checks the
 * area left. Both squares span 0.001° of latitude, and the overlap runs from 25.001 to 25.002 E,
 * half the field. The trimmed area should therefore be half the original, within 2% of the field's
 * area.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "Cut to surroundings" of the field edit states: the part of a field that a neighbour covers is removed. */
@RunWith(RobolectricTestRunner::class)
class MyPolygonDifferenceTest {

    private fun square(west: Double, east: Double) = PolygonWktModel("POLYGON (($west 54, $east 54, $east 54.001, $west 54.001, $west 54))")
    private fun area(p: PolygonWktModel) = MetricsCalculation().calculatePolygonFieldMetrics(p).area

    @Test
    fun aFieldIsCutToItsNeighbour() {
        val field = square(25.0, 25.002)
        val neighbour = square(25.001, 25.003)
        val difference = MyPolygonDifference()
        assertTrue(difference.isSubtractionAvailable(field, listOf(neighbour)))
        val trimmed = difference.subtractFromPolygon(field, listOf(neighbour))
        assertEquals(area(field) / 2, area(trimmed), area(field) * 0.02)
    }
}
