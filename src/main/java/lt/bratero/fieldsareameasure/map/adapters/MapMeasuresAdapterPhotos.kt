/*
 * Extends a labeled measure adapter with small round photo markers on a Google Map for field,
 * distance and POI models. renderMeasure draws a measure, sets its visibility and clustering, then
 * calls loadPicture. loadPicture fetches the model's first photo on a ten-thread pool and adds the
 * marker on the main thread, recording it in loadedPhotos by idKey. photoJobs holds one load job
 * per idKey, and removals cancel the job and delete the marker. When the camera goes idle, marker
 * visibility is recomputed off the main thread, and picsEnabled turns every photo marker on or
 * off.
 */
package lt.bratero.fieldsareameasure.map.adapters

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil3.ImageLoader
import coil3.toBitmap
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.SphericalUtil
import java.util.concurrent.Executors
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.px
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.render.RulerRenderer

class MapMeasuresAdapterPhotos(
        val context: Context,
        assetManager: AssetManager,
        renderer: RulerRenderer,
        val loader: ImageLoader
) : MapMeasuresAdapterLabeled(
        assetManager,
        renderer
) {
    /**
     * Ten worker threads run photo loading and the visibility checks, so the main thread stays
     * free.
     */
    var concurrentDispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(10).asCoroutineDispatcher()
    /**
     * Maps each idKey to its marker and the model it came from; updateVisibilities uses the model
     * to recompute that marker's visibility rule.
     */
    val loadedPhotos = mutableMapOf<String, Pair<Marker, MapModelInterface>>()
    /**
     * One in-flight load per idKey; loadPicture cancels the older job when a newer one for the
     * same model starts.
     */
    private val photoJobs = mutableMapOf<String, Job>()
    var picsEnabled: Boolean = true
        set(value) {
            // Before the map and scope exist, or when the value is unchanged, the flag is only
            // stored. Turning it off clears every photo marker, and turning it on reloads them
            // all.
            if (mMap != null && isScopeInitialized()) {
                if (value != field) {
                    if (!value) {
                        removePics()
                    } else {
                        renderPics()
                    }
                }
            }
            field = value
        }

    private fun renderPics() {
        // Nothing happens when there are no models; new markers get their visibility from the
        // current zoom.
        mMeasureModels?.let { models ->
            val currentCameraZoom = mMap!!.cameraPosition.zoom
            models.forEach {
                // A fresh measure instance is created here only to reach its mMapModel.
                loadPicture(currentCameraZoom, mMapMeasureFactory.getNewMapMeasureInstance(it)!!.mMapModel)
            }
        }
    }

    private fun removePics() {
        // Cancelling a job also cancels the main-thread child it may have queued to add a marker,
        // so no marker appears after this clear.
        photoJobs.values.forEach { it.cancel() }
        photoJobs.clear()
        loadedPhotos.forEach {
            it.value.first.remove()
        }
        loadedPhotos.clear()
    }

    fun getActivationStatus(): Int = fieldsActive

    override fun renderMeasure(
            projection: Projection,
            visibleRegion: VisibleRegion,
            cameraZoom: Float,
            mapModel: MapModelInterface,
            selected: Boolean
    ) {
        val measure =
                mMapMeasureFactory.getNewMapMeasureInstance(mapModel)!!.also { exactMeasure ->
                    exactMeasure.setSelected(selected)
                    // The measure is drawn on the map with its selection state and the
                    // fieldsActive value before its visibility is decided.
                    exactMeasure.render(mMap!!, fieldsActive)
                }
        val fieldVisible = isFieldVisible(mapModel, projection, visibleRegion)
        // The shape shows only above zoom 12 and only while the field is visible; at exactly 12.0
        // it is hidden.
        measure.setVisible(
                cameraZoom > 12f && fieldVisible
        )
        // Stored by idKey, which replaces any earlier measure for the same model.
        mMapMeasures.put(mapModel.idKey, measure)
        // When zoomed out, measures with bounds go to the cluster manager instead.
        if (cameraZoom <= 12f) {
            if (measure.mMapModel.bounds != null) {
                manager?.addItem(measure)
            }
        }
        renderLabel(fieldVisible, cameraZoom, measure)
        // Photos load whatever the zoom level; each marker's own visibility rule decides whether
        // it shows.
        loadPicture(cameraZoom, measure.mMapModel)
    }

    override fun onCameraIdle() {
        super.onCameraIdle()
        // Runs after the base handling, so marker visibility follows the new zoom once the camera
        // stops.
        updateVisibilities()
    }

    override fun removeFromMap(measure: MapModelInterface) {
        super.removeFromMap(measure)
        // Cancelling first stops a pending load from adding a marker for a model that is already
        // gone.
        photoJobs.remove(measure.idKey)?.cancel()
        loadedPhotos.remove(measure.idKey)?.first?.remove()
    }

    override fun removeFromMap(item: MapMeasure<*>) {
        super.removeFromMap(item)
        photoJobs.remove(item.mMapModel.idKey)?.cancel()
        loadedPhotos.remove(item.mMapModel.idKey)?.first?.remove()
    }

    fun updateVisibilities() {
        mMap?.cameraPosition?.zoom?.let { cameraZoom ->
            val exactMeasures = loadedPhotos.toMap()
            scope.launch(concurrentDispatcher) {
                exactMeasures.forEach {
                    // Same rules as loadPicture: a field or distance shows when its bounds'
                    // corners lie more than 60.px apart on screen, and is hidden when it has no
                    // bounds. A POI shows above zoom 15, and anything else is hidden.
                    val visible = when (it.value.second) {
                        is FieldMapModel -> {
                            (it.value.second as FieldMapModel).bounds?.let { bounds ->
                                renderingHelper.getPixelDistance(
                                        cameraZoom,
                                        bounds.northeast,
                                        bounds.southwest
                                ) > 60.px
                            } ?: false
                        }

                        is DistanceMapModel -> {
                            (it.value.second as DistanceMapModel).bounds?.let { bounds ->
                                renderingHelper.getPixelDistance(
                                        cameraZoom,
                                        bounds.northeast,
                                        bounds.southwest
                                ) > 60.px
                            } ?: false
                        }

                        is PoiMapModel -> {
                            cameraZoom > 15
                        }

                        else -> false
                    }
                    // Marker calls must run on the main thread, and setVisible is skipped when the
                    // state already matches.
                    scope.launch(Dispatchers.Main) {
                        if (it.value.first.isVisible != visible) {
                            it.value.first.setVisible(visible)
                        }
                    }
                }
            }
        }
    }

    fun loadPicture(cameraZoom: Float, mapModel: MapModelInterface) {
        // put returns the earlier job for this idKey, which the trailing cancel stops, so only the
        // newest load per model can place a marker.
        photoJobs.put(mapModel.idKey, scope.launch(concurrentDispatcher) {
            // Each branch yields the photo, the marker position and the starting visibility; a
            // null photo or position removes any existing marker.
            val (picture, pos, visible) = when (mapModel) {
                is FieldMapModel -> {
                    val picture = mapModel.photos.firstOrNull()
                    val bounds = mapModel.bounds
                    // A field's marker sits at the center of its bounds; with no bounds the
                    // position is null and no marker is made.
                    val pos = bounds?.center
                    val visible = bounds
                            ?.let {
                                renderingHelper.getPixelDistance(
                                        cameraZoom,
                                        bounds.northeast,
                                        bounds.southwest
                                ) > 60.px
                            } ?: false

                    Triple(picture, pos, visible)
                }

                is DistanceMapModel -> {
                    val picture = mapModel.photos.firstOrNull()
                    // A distance is anchored to a point on its own polyline, not to the bounds
                    // center, which may fall off the line.
                    val pos = getDistanceCenter(mapModel)
                    val bounds = mapModel.bounds
                    val visible = bounds
                            ?.let {
                                renderingHelper.getPixelDistance(
                                        cameraZoom,
                                        bounds.northeast,
                                        bounds.southwest
                                ) > 60.px
                            } ?: false
                    Triple(picture, pos, visible)
                }

                is PoiMapModel -> {
                    val picture = mapModel.photos.firstOrNull()
                    val pos = mapModel.poi.latLng
                    val visible = cameraZoom > 15f
                    Triple(picture, pos, visible)
                }

                else -> Triple(null, null, false)
            }

            if (picture != null && pos != null) {
                //the model has a photo and a position, so load the photo
                val pic = loadPicture(picture.pictureUrl!!)
                //then mark it on map
                if (picsEnabled) {
                    if (pic != null) {
                        // Bitmaps with zero width or height are skipped, so no marker gets an
                        // empty icon.
                        if (pic.width > 0 && pic.height > 0) {
                            launch(Dispatchers.Main) {
                                // picsEnabled is checked again on the main thread because it may
                                // have been turned off during the download.
                                mMap?.takeIf { picsEnabled }?.addMarker(
                                        MarkerOptions().position(pos)
                                                .icon(BitmapDescriptorFactory.fromBitmap(pic))
                                                .visible(visible)
                                                .zIndex(1.9f)
                                                .anchor(0.5f, 1.4f)
                                )
                                        ?.let { marker ->
                                            loadedPhotos[mapModel.idKey]?.first?.remove()
                                            // The old marker for this idKey was removed just
                                            // before, so each model keeps at most one photo
                                            // marker.
                                            loadedPhotos[mapModel.idKey] = marker to mapModel
                                        }
                            }
                        }
                    }
                } else {
                    // With photos disabled, the load result is dropped and any leftover marker for
                    // this model is removed.
                    launch(Dispatchers.Main) {
                        loadedPhotos[mapModel.idKey]?.first?.remove()
                        loadedPhotos.remove(mapModel.idKey)
                    }
                }
            } else {
                launch(Dispatchers.Main) {
                    loadedPhotos[mapModel.idKey]?.first?.remove()
                    loadedPhotos.remove(mapModel.idKey)
                }
            }
        })?.cancel()
    }

    suspend fun loadPicture(
            photo: String
    ): Bitmap? {
        // The photo is requested at 42.px square and cut to a circle, which gives the marker its
        // round icon.
        val request: ImageRequest = ImageRequest.Builder(context)
                .data(photo)
                .size(42.px, 42.px)
                .transformations(CircleCropTransformation())
                .build()

        // execute suspends until the request finishes; any result other than success, such as an
        // error, returns null.
        val result = (loader.execute(request))

        if (result is SuccessResult) {
            return result.image.toBitmap()
        }
        return null
    }

    private fun getDistanceCenter(
            mapModel: DistanceMapModel
    ): LatLng? {
        // Picks the polyline vertex nearest the bounds center. For example, vertices 50 m and 20 m
        // away give the 20 m one. With no bounds it returns the first vertex, and with an empty
        // polyline it returns null.
        var leastDistanceTemp = Double.MAX_VALUE
        var closestCenterTemp: LatLng? = mapModel.polylineCoordinates.firstOrNull()
        mapModel.bounds?.let { bounds ->
            mapModel.polylineCoordinates.forEach {
                val distanceTemp =
                        SphericalUtil.computeDistanceBetween(
                                it,
                                bounds.center
                        )
                if (leastDistanceTemp > distanceTemp) {
                    leastDistanceTemp = distanceTemp
                    closestCenterTemp = it
                }
            }
        }
        return closestCenterTemp
    }

    private fun createBitmapWithBorder(bitmap: Bitmap, borderSize: Float, color: Int): Bitmap {
        // The output grows by twice the border in each dimension; for example, a 42×42 bitmap with
        // border 3 becomes 48×48. The fraction is truncated, so a border of 2.5 adds 5.
        val borderSizeInt = (2 * borderSize).toInt()
        val x = bitmap.width / 2
        val y = bitmap.height / 2
        // The circle radius is half the shorter side, so non-square bitmaps are clipped to their
        // inscribed circle.
        val diff = min(x, y).toFloat()
        val borderedBitmap = Bitmap
                .createBitmap(
                        bitmap.width + borderSizeInt, bitmap.height + borderSizeInt,
                        Bitmap.Config.ARGB_8888
                )
        val suppPaint = Paint()

        val canvas = Canvas(borderedBitmap)
        canvas.drawARGB(0, 0, 0, 0)
        suppPaint.isAntiAlias = true
        suppPaint.style = Paint.Style.FILL
        // This filled circle acts as a mask for the next draw.
        canvas.drawCircle(x.toFloat() + borderSize, y.toFloat() + borderSize, diff, suppPaint)

        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, which makes the image
        // round.
        suppPaint.xfermode = (PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawBitmap(bitmap, borderSize, borderSize, suppPaint)
        // Reset xfermode for future operations
        suppPaint.xfermode = null
        suppPaint.style = (Paint.Style.STROKE)
        suppPaint.color = color
        // The stroke is centered on the circle's edge, so half the border overlaps the image and
        // half lies in the added margin.
        suppPaint.strokeWidth = borderSize
        canvas.drawCircle(x.toFloat() + borderSize, y.toFloat() + borderSize, diff, suppPaint)

        return borderedBitmap
    }

}
