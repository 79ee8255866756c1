/*
 * LinearLayout hosting a Google MapView that takes no touch input and is used to produce thumbnail
 * bitmaps. Construction adds the map view, calls several of its methods and registers a
 * MapReadyCallback with this view; map, mapIsPrepared and the listener are kept in fields with
 * getters and setters. captureSnapshot first runs a loading job, then blocks for a bitmap and
 * wraps it with a flag saying whether loading finished. captureWithRetry repeats time-limited
 * snapshot attempts, and detaching tears the map view down and clears mapIsPrepared.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

class ThumbsterMapView(context: Context) : LinearLayout(context) {
    private lateinit var map: GoogleMapHandle
    private var onMapGeneratorPrepared: MapPreparedListener? = null
    private var mapIsPrepared = false

    /**
     * options has no backing field, so reading it during construction builds fresh
     * GoogleMapOptions.
     */
    private val mapView = MapView(context, options)

    fun getMap(): GoogleMapHandle = map

    fun getMapIsPrepared(): Boolean = mapIsPrepared

    fun getMapView(): MapView = mapView

    fun getOnMapGeneratorPrepared(): MapPreparedListener? = onMapGeneratorPrepared

    val options: GoogleMapOptions
        get() {
            val opts = GoogleMapOptions()
            opts.c = 2
            opts.e = CameraPosition(
                    LatLng(0.0, 0.0), 10f, 0f, 0f
                )
            opts.r = false
            opts.h = false
            opts.n = false
            opts.f = false
            opts.m = false
            opts.k = false
            opts.p = false
            opts.q = true
            return opts
        }

    init {
        // A random UUID gives each instance its own content description.
        mapView.contentDescription = UUID.randomUUID().toString()
        addView(mapView)

        mapView.b(null)

        mapView.e()

        mapView.d()

        mapView.a(
            MapReadyCallback(this, 1.toByte())
        )
    }

    // The map only renders thumbnails, so touch input is ignored entirely.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false without calling super means the MapView child never receives any touch
        // event.
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mapView.c()
        mapView.f()
        val mc = mapView.a
        val c = mc.a
        if (c != null) {
            c.onDestroy()
        } else {
            mc.c(1)
        }
        // After teardown the view reports itself as not prepared.
        mapIsPrepared = false
    }

    // Takes a snapshot within 3 seconds and tries again, at most twice, when the attempt asks for it.
    suspend fun captureWithRetry(attempt: Int): Bitmap? {
        // Starting from attempt 0, this makes at most three runs; the third run's bitmap is
        // returned even if it asks for another try.
        val retryRequested = BooleanHolder()
        val bitmap = Timeouts.runWithin(3000L, SnapshotAttempt(null, this, retryRequested)) as Bitmap?
        if (!retryRequested.value || attempt >= 2) {
            return bitmap
        }
        return captureWithRetry(attempt + 1)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun captureSnapshot(wg: CoroutineScope, r: ThumbnailRequest): ThumbnailResult? {
        // Before setMap has run, the error is reported through IllegalStateUtils.raise and null is
        // returned if that call returns.
        if (!this::map.isInitialized) {
            IllegalStateUtils.raise("this map instance is not yet prepared")
            return null
        }

        android.util.Log.e("THUMBSTER", "Thumbster Thumbsting: " + r.label())

        val loadResult = ValueHolder()
        loadResult.value = false

        CoroutineLauncher2.runBlockingTask(
            SnapshotJob(loadResult, wg, this, r, null, 4.toByte())
        )

        // Loading counts as finished whenever the job leaves loadResult non-null; if it is null, a
        // warning is logged and the snapshot is still taken with isLoaded false.
        val isLoaded = loadResult.value != null

        if (!isLoaded) Log.w("Thumbster", "Field loading timed out, snapshotting what is drawn")

        val ty = SnapshotTask(
            this, null
        )

        // A null bitmap makes the whole capture return null rather than a result without an image.
        val bitmap = CoroutineLauncher2.runBlockingIn(
            EmptyCoroutineContext,
            ty,
        ) as Bitmap? ?: return null

        return ThumbnailResult(
            bitmap,
            isLoaded,
            14.toByte(),
        )

    }

    fun setMap(b: GoogleMapHandle) {
        map = b
    }

    fun setMapIsPrepared(e: Boolean) {
        mapIsPrepared = e
    }

    fun setOnMapGeneratorPrepared(c: MapPreparedListener?) {
        onMapGeneratorPrepared = c
    }
}
