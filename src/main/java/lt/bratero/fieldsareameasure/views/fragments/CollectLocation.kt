/*
 * Passes a non-null last known location, as a LatLng, to both the fragment's view model and its
 * list adapter; a null location does nothing.
 */
package lt.bratero.fieldsareameasure.views.fragments

import com.google.android.gms.maps.model.LatLng

import lt.bratero.fieldsareameasure.data.LastLocation

fun collectLocation(fragment: MeasureMultiSelectFragment2, location: LastLocation?) {
    location?.apply {
        fragment.mViewModel.onLocationUpdate(LatLng(mLatitudeDegrees, mLongitudeDegrees))
        fragment.mAdapter.location = LatLng(mLatitudeDegrees, mLongitudeDegrees) }
    }
