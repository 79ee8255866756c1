/*
 * Sealed source of a ground overlay image; FromBitmap wraps an Android Bitmap.
 */
package lt.aldeto.libraries.basemap.groundoverlay

import android.graphics.Bitmap

sealed class BitmapDescriptorSource {
    data class FromBitmap(val bitmap: Bitmap) : BitmapDescriptorSource()
}
