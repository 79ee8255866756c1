package lt.bratero.fieldsareameasure.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.utils.Utils

/**
 * POI map icons: the POI icon tinted with the POI's color, white when selected and faded when
 * inactive. The icon is decoded once and each tinted descriptor is kept per color, so many POIs
 * of one group share one bitmap.
 */
class CachedScaleBitmapProvider : PoiMapModel.BitmapProvider {
    private val poiIcon: Bitmap by lazy {
        BitmapFactory.decodeResource(FAMApp.context.resources, R.drawable.poi_icon)
    }
    private val cache = HashMap<Int, BitmapDescriptor>()

    override fun getIcon(model: PoiMapModel): BitmapDescriptor = tinted(model.color.stroke)

    override fun getIconSelected(model: PoiMapModel): BitmapDescriptor = tinted(Color.WHITE)

    override fun getIconInactive(model: PoiMapModel): BitmapDescriptor =
        tinted(ColorUtils.setAlphaComponent(model.color.stroke, 0x80))

    @Synchronized
    private fun tinted(color: Int): BitmapDescriptor = cache.getOrPut(color) {
        BitmapDescriptorFactory.fromBitmap(Utils.changeBitmapColor(poiIcon, color))
    }
}
