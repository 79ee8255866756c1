/*
 * Turns point features into Google Maps markers by filling MarkerOptions with the feature's
 * coordinate and its overlay styles, applied in array order so that a later style overwrites an
 * earlier one. createOverlay wraps the options in a GMSMarker and records a key for the last icon
 * style. updateOverlay rewrites the position and styles on the existing options, but it skips the
 * icon styles while that key stays the same, so the icon is not drawn into a new bitmap again.
 * Drawables are drawn into ARGB_8888 bitmaps, and descriptors for drawable resources are cached by
 * resource id.
 */
package lt.aldeto.libraries.map.google.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import com.google.android.gms.maps.model.LatLng

import java.util.concurrent.ConcurrentHashMap

import lt.aldeto.libraries.basemap.FeatureAdapter
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.map.google.GMSMarker
import lt.aldeto.libraries.map.google.GMSOverlay

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.BitmapDescriptor

internal class GMSMarkerAdapter(
    private val context: Context,
) : FeatureAdapter<GMSOverlay> {

    /**
     * The key uses the constant state's hash when the drawable has one; otherwise it uses the
     * drawable object's identity, so such a drawable only matches itself.
     */
    private fun OverlayStyle.Icon.iconKey(): String {
        return "drawable:" + (bitmap.constantState?.hashCode() ?: System.identityHashCode(bitmap))
    }

    private fun OverlayStyle.IconBitmap.iconKey(): String {
        return "drawable:" + bitmap.hashCode()
    }

    private fun OverlayStyle.isIconStyle(): Boolean {
        return this is OverlayStyle.Icon
                || this is OverlayStyle.IconProvider
                || this is OverlayStyle.IconBitmap
    }

    /**
     * Only the last icon style counts, matching applyStyle, where the last icon call wins. The
     * result is null when there is no icon style. For example, [Icon(a), ZIndex, IconProvider with
     * key "pin"] gives "pin:drawable:" plus the hash of the provided drawable, so the provider is
     * invoked here as well as in applyStyle.
     */
    private fun Array<out OverlayStyle>.resolveIconKey(): String? {
        val iconStyle = lastOrNull { it.isIconStyle() } ?: return null
        return when (iconStyle) {
            is OverlayStyle.Icon -> iconStyle.iconKey()
            is OverlayStyle.IconProvider -> iconStyle.key + ":" + iconStyle.provider.invoke().iconKey()
            is OverlayStyle.IconBitmap -> iconStyle.iconKey()
            else -> null
        }
    }

    /**
     * Resource id to descriptor cache, filled only by IconSource.toBitmapDescriptor and never
     * cleared.
     */
    private val drawableDescriptors = ConcurrentHashMap<Int, BitmapDescriptor>()

    override fun isSupported(feature: Feature): Boolean {
        return feature is PointFeature
    }

    override fun createOverlay(
        feature: Feature,
        styles: Array<out OverlayStyle>
    ): GMSOverlay {
        // Throws ClassCastException for non-point features, so isSupported must hold before this
        // call.
        feature as PointFeature

        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(feature.coordinate.latitude, feature.coordinate.longitude))
        for (style in styles) {
            markerOptions.applyStyle(style)
        }
        // The stored key is what updateOverlay compares against to decide whether the icon can
        // stay.
        return GMSMarker(feature.id, markerOptions).also { it.desiredIconKey = styles.resolveIconKey() }
    }

    override fun updateOverlay(
        feature: Feature,
        overlay: GMSOverlay,
        styles: Array<out OverlayStyle>
    ) {
        // Mismatched overlay or feature types are ignored here, whereas createOverlay throws on
        // them.
        overlay as? GMSMarker ?: return
        feature as? PointFeature ?: return

        val newIconKey = styles.resolveIconKey()
        // Example: the stored key is "pin:drawable:42" and the new key is the same, so icon styles
        // are skipped. Any other key, or null, makes every style apply.
        val iconStyleUnchanged = (newIconKey != null && newIconKey == overlay.desiredIconKey)

        overlay.markerOptions.position(LatLng(feature.coordinate.latitude, feature.coordinate.longitude))
        for (style in styles) {
            if (iconStyleUnchanged && style.isIconStyle()) {
                // the icon is not set again while its key stays the same
                continue
            }
            overlay.markerOptions.applyStyle(style)
        }
        // The new key is stored even when it is null, so a later icon style is compared against
        // the current state.
        overlay.desiredIconKey = newIconKey
    }

    fun Drawable.toBitmap(
        widthPx: Int? = null,
        heightPx: Int? = null,
    ): Bitmap {
        // An explicit size wins. Otherwise the intrinsic size is used, falling back to 1 px when
        // it is not positive (a ColorDrawable reports -1), because createBitmap rejects
        // non-positive sizes.
        val width = widthPx ?: if (intrinsicWidth > 0) intrinsicWidth else 1
        val height = heightPx ?: if (intrinsicHeight > 0) intrinsicHeight else 1

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Setting the bounds to the whole canvas stretches the drawable to fill the bitmap; this
        // changes the drawable's own bounds.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    /**
     * On a cache hit the stored descriptor is returned. Otherwise the drawable is drawn at its
     * intrinsic size and the result is cached. A failed load returns the default marker without
     * caching it, so the next call tries to load the drawable again.
     */
    fun OverlayStyle.IconSource.toBitmapDescriptor(): BitmapDescriptor? {
        return when (this) {
            is OverlayStyle.IconSource.DrawableRes -> {
                val descriptor = drawableDescriptors[resId]
                if (descriptor != null) return descriptor

                val drawable = context.getDrawable(resId)
                if (drawable != null) {
                    return drawable.toBitmapDescriptor().also { newDescriptor ->
                        drawableDescriptors[resId] = newDescriptor
                    }
                }

                // the drawable could not be loaded, so the default marker is used
                BitmapDescriptorFactory.defaultMarker()
            }
        }
    }

    fun Drawable.toBitmapDescriptor(
        widthPx: Int? = null,
        heightPx: Int? = null,
    ): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(this.toBitmap(widthPx, heightPx))
    }

    /**
     * Maps each style to a MarkerOptions setter. FillColor, StrokeColor and StrokeWidth have no
     * marker equivalent and are ignored.
     */
    fun MarkerOptions.applyStyle(
        style: OverlayStyle,
    ) {
        when (style) {
            is OverlayStyle.Anchor -> {
                this.anchor(style.x, style.y)
            }

            is OverlayStyle.FillColor -> {
                // no-op
            }

            is OverlayStyle.Rotation -> {
                this.rotation(style.rotation)
            }

            is OverlayStyle.Flat -> {
                this.flat(style.flat)
            }

            is OverlayStyle.StrokeColor -> {
                // no-op
            }

            is OverlayStyle.StrokeWidth -> {
                // no-op
            }

            is OverlayStyle.Visibility -> {
                this.visible(style.visible)
            }

            is OverlayStyle.ZIndex -> {
                this.zIndex(style.zIndex)
            }

            is OverlayStyle.Icon -> {
                // The drawable is drawn into a new bitmap each time this style is applied; unlike
                // resource icons, it is not cached.
                this.icon(style.bitmap.toBitmapDescriptor())
            }

            is OverlayStyle.IconProvider -> {
                // The provider is invoked again on each application, so it may return a different
                // drawable each time.
                this.icon(style.provider.invoke().toBitmapDescriptor())
            }

            is OverlayStyle.IconBitmap -> {
                this.icon(BitmapDescriptorFactory.fromBitmap(style.bitmap))
            }
        }
    }

}
