package lt.aldeto.libraries.map.utils

import com.aldeto.geocommons.LatLong
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.basemap.util.MercatorJtsConverter
import org.locationtech.jts.geom.Coordinate

/**
 * Conversions between the map's LatLng, the geocommons LatLong and spherical Web Mercator
 * coordinates in metres (x easting, y northing), as used for JTS geometry.
 */
fun LatLng.toLatLong(): LatLong = LatLong(latitude, longitude)

fun LatLong.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toMercator(): Coordinate = MercatorJtsConverter.toMercator(toLatLong())

fun Coordinate.toLatLng(): LatLng = MercatorJtsConverter.fromMercator(this).toLatLng()
