package lt.bratero.fieldsareameasure.core.metrics

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlin.math.PI
import kotlin.math.pow
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel

open class MetricsCalculation {

    /**
     * Called when the user switches the measurement system. Metrics are computed in metres and
     * square metres whatever the system, so there is nothing to recompute here; the unit renderers
     * convert them for display.
     */
    open fun updateMeasurementSystem() {}

    fun calculatePolygonFieldMetrics(argument: PolygonWktModel): FieldMetric {
        val area= calculatePolygonArea(argument.points.toMutableList())
        // Perimeter is the length of the outer ring only, so holes never add to it. points[0]
        // throws on an empty list, which PolygonMetricsUpdater checks before calling.
        // computeLength sums consecutive pairs, so the closing edge counts only if the ring
        // repeats its first point.
        val perimeter=calculateLineLength(argument.points[0].toMutableList())
        return FieldMetric(area,perimeter)
    }
    fun calculateCircleFieldMetrics(argument: CircleAreaPerimeterArgument): FieldMetric {
        // A null radius throws here.
        val area=computeCircleArea(argument.radius!!)
        val perimeter=computeCirclePerimeter(argument.radius!!)
        return FieldMetric(area,perimeter)
    }

    fun calculateLineMetrics (argument: List<LatLng>): FieldMetric {
        val distance=calculateLineLength(argument.toMutableList())
        val area=0.0
        return FieldMetric(area,distance)

    }

    // Outer ring area minus the areas of all inner rings (holes)
    protected open fun calculatePolygonArea(argument: MutableList<List<LatLng>>): Double {
        if (argument.isEmpty()) {
            return 0.0
        }
        // computeArea gives an unsigned area in square meters, so each hole is subtracted from the
        // outer ring's area whichever way its points wind.
        var area = SphericalUtil.computeArea(argument[0])
        var holeAreas = 0.0
        if (argument.size > 1) {
            for (i in 1 until argument.size) {
                holeAreas += SphericalUtil.computeArea(argument[i])
            }
            area -= holeAreas
        }
        return area
    }
    protected open fun calculateLineLength (argument: MutableList<LatLng>): Double {
        return SphericalUtil.computeLength(argument.toList())
    }
    protected open fun computeCircleArea(radius: Double): Double {
        // For radius 10 the area is about 314.16, and the perimeter below is about 62.83.
        return Math.abs(PI * radius.pow(2.0))
    }
    protected open fun computeCirclePerimeter(radius: Double): Double {
        return 2 * PI * radius
    }

}
