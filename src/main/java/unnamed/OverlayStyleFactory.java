/*
 * Builds OverlayStyle arrays for map features. areaLabelStyles reads and fills the area's
 * IconRenderer bitmap cache and keeps the label hidden until a rendered bitmap exists.
 * selectedStyles lifts a feature one z-level and picks its styles by whether it is a point,
 * polygon or polyline.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface;
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface;
import lt.aldeto.libraries.map.utils.RenderingHelper;
import lt.aldeto.libraries.map.utils.RenderingHelperKt;

public abstract class OverlayStyleFactory {
    /**
     * Selected areas use the renderer's selected color and text size. The icon edge is 38 times
     * the system display density times the renderer's density, rounded: densities 2.0 and 1.5 give
     * 38 × 3.0 = 114 px.
     */
    public static final OverlayStyle[] areaLabelStyles(AreaFeature areaFeature, boolean selected) {
        IconRenderer iconRenderer = areaFeature.iconRenderer;
        int color = selected ? IconRenderer.SELECTED_COLOR : IconRenderer.DEFAULT_COLOR;
        float textSize = selected ? IconRenderer.SELECTED_TEXT_SIZE : IconRenderer.DEFAULT_TEXT_SIZE;
        int iconSize = MathUtils.roundToInt(38.0 * Resources.getSystem().getDisplayMetrics().density * iconRenderer.density);
        // The key covers color, text size, title and subtitle, so a change of selection or text
        // misses the cache and leads to a new render.
        String key = "C_".concat(iconRenderer.buildCacheKey(-1, color, textSize, areaFeature.title, areaFeature.subtitle));
        Bitmap bitmap = (Bitmap) iconRenderer.bitmapCache.get(key);
        if (bitmap == null) {
            // Not cached yet: queue a background render once per key.
            String id = areaFeature.getId();
            String title = areaFeature.title;
            String subtitle = areaFeature.subtitle;
            IconRequest iconRequest = new IconRequest(key, id, -1, color, textSize, title, subtitle, 1.0F, iconSize, true);
            // When add reports the key as already present, no second coroutine starts; this call
            // still returns styles.
            boolean added = iconRenderer.pendingKeys.add(key);
            bitmap = null;
            if (added) {
                AnalyticsHolder.launch(iconRenderer.scope, null, null, new ScanTaskCoroutine(iconRequest, iconRenderer, null, (byte) 3), 3);
            }
        }
        OverlayStyle.Anchor anchor = new OverlayStyle.Anchor(0.5F, 0.5F);
        OverlayStyle.ZIndex zIndex = new OverlayStyle.ZIndex(20.9F);
        // Until the real bitmap is cached the placeholder is used, and visibility stays false, so
        // the placeholder is never shown.
        Bitmap iconBitmap = bitmap == null ? (Bitmap) areaFeature.iconRenderer.placeholderBitmap.getValue() : bitmap;
        OverlayStyle.IconBitmap icon = new OverlayStyle.IconBitmap(iconBitmap);
        // The label is shown only when the area spans more than 60 px on screen.
        boolean visible;
        if (bitmap != null) {
            // The pixel distance between the northeast and southwest corners is measured at the
            // current zoom.
            float zoom = ViewportState.zoom;
            double minDistance = RenderingHelperKt.getPx(60);
            LatLngBounds bounds = areaFeature.bounds;
            if (bounds != null) {
                RenderingHelper renderingHelper = AreaFeature.RENDERING_HELPER;
                LatLng northeast = bounds.northeast;
                LatLng southwest = bounds.southwest;
                if (renderingHelper.getPixelDistance(zoom, northeast, southwest) > minDistance) {
                    visible = true;
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
        } else {
            visible = false;
        }
        // Order: anchor at the icon centre, z-index 20.9, icon, visibility.
        return new OverlayStyle[]{anchor, zIndex, icon, new OverlayStyle.Visibility(visible)};
    }

    /**
     * The selected copy sits one z-level above the model's own (z 5 gives 6); other features get
     * 2. Points are tested first, then polygons, then polylines. Any other type returns null,
     * which callers must handle.
     */
    public static final OverlayStyle[] selectedStyles(Feature overlay) {
        MapModelInterface model;
        if (overlay instanceof MapModelInterface) {
            model = (MapModelInterface) overlay;
        } else {
            model = null;
        }
        float zIndex;
        if (model != null) {
            zIndex = model.getZIndex() + 1.0F;
        } else {
            zIndex = 2.0F;
        }
        if (overlay instanceof PointFeature) {
            PointFeature pointFeature = (PointFeature) overlay;
            // Points anchor at the bottom centre and re-render their label icon in the selected
            // color and text size.
            return new OverlayStyle[]{new OverlayStyle.Anchor(0.5F, 1.0F), new OverlayStyle.ZIndex(zIndex),
                    new OverlayStyle.IconBitmap(pointFeature.iconFactory().render(pointFeature, pointFeature.details.label, IconRenderer.SELECTED_COLOR, IconRenderer.SELECTED_TEXT_SIZE)),
                    new OverlayStyle.Visibility(true)};
        }
        if (overlay instanceof PolygonModelInterface) {
            PolygonModelInterface polygonModelInterface = (PolygonModelInterface) overlay;
            // Polygons and polylines share one stroke color constant; width and fill come from the
            // model's selected values.
            return new OverlayStyle[]{new OverlayStyle.ZIndex(zIndex),
                    new OverlayStyle.FillColor(polygonModelInterface.getSelectedFillColor()),
                    new OverlayStyle.StrokeColor(-1170910), new OverlayStyle.StrokeWidth(polygonModelInterface.getSelectedStrokeWidth()),
                    new OverlayStyle.Visibility(true)};
        }
        if (overlay instanceof PolylineModelInterface) {
            return new OverlayStyle[]{new OverlayStyle.ZIndex(zIndex), new OverlayStyle.StrokeColor(-1170910),
                    new OverlayStyle.StrokeWidth(((PolylineModelInterface) overlay).getSelectedStrokeWidth()),
                    new OverlayStyle.Visibility(true)};
        }
        return null;
    }
}
