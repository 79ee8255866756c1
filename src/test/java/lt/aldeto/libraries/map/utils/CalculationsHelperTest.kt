/*
 * Checks CalculationsHelper's perimeter against SphericalUtil distances, and its circle detection
 * on a generated round ring and a thin rectangle.
 */
package lt.aldeto.libraries.map.utils

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The measuring arithmetic of the map library: perimeters and the circle a drawn ring makes. */
class CalculationsHelperTest {

    private val helper = CalculationsHelper()
    private val centre = LatLng(54.0, 25.0)

    @Test
    fun perimeterClosesAnOpenRingOnce() {
        val open = listOf(LatLng(54.0, 25.0), LatLng(54.0, 25.01), LatLng(54.01, 25.01))
        val closing = SphericalUtil.computeDistanceBetween(open.last(), open.first())
        // The perimeter is the path length plus the closing edge; appending the first point again
        // must not add that edge a second time.
        assertEquals(helper.getDistance(open) + closing, helper.getPerimeter(open), 1e-6)
        assertEquals(helper.getPerimeter(open), helper.getPerimeter(open + open.first()), 1e-6)
    }

    @Test
    fun roundRingIsACircleAndThinOneIsNot() {
        // 24 points, 15 degrees apart at 100 m from the centre, make a full turn; getCircle
        // returns a pair whose second value must be that radius within 1 m.
        val ring = (0 until 24).map { SphericalUtil.computeOffset(centre, 100.0, it * 15.0) }
        val circle = helper.getCircle(ring, 0.9)
        assertNotNull(circle)
        assertEquals(100.0, circle!!.second, 1.0)
        // This rectangle is about 11 m tall and about 650 m wide at this latitude, and getCircle
        // rejects it with null at the same 0.9.
        val thin = listOf(LatLng(54.0, 25.0), LatLng(54.0, 25.01), LatLng(54.0001, 25.01), LatLng(54.0001, 25.0))
        assertNull(helper.getCircle(thin, 0.9))
    }
}
