/*
 * Builds marker options for edit points and removes a batch of edit markers from the map.
 */
package lt.bratero.fieldsareameasure.map.render

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import lt.bratero.fieldsareameasure.R

class RenderingHelper {
	fun removeCollectionEditMarkers(collection: MutableList<Marker>) {
		for (marker in collection) {
			marker.remove()
		}
		// Emptying the list afterwards keeps it from holding markers that are already gone from
		// the map.
		collection.clear()
	}

	fun getMarkerOptions(
		point: LatLng,
		midMarker: Boolean
	): MarkerOptions {
		val icon = MarkerOptions()
		icon.position(point)
			if (midMarker) {
			icon.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_mid))
		} else {
			icon.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
		}
		// Centers the icon on the point instead of the default bottom-center anchor.
		icon.anchor(0.5f, 0.5f)
		return icon
	}
}
