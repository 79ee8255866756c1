/*
 * Turns a list of map features into the list to draw: the features, then optional picture
 * overlays, then text labels. invoke is the entry point; it builds a fresh instance with the same
 * MapState2 and the given continuation, stores the three arguments in its fields and runs
 * invokeSuspend at once. invokeSuspend reads the icon renderer, unit formatter and label renderer
 * from that MapState2 and makes two passes over the features, one for AreaFeature overlays and one
 * for FeatureLabel entries. Features other than field polygons, group polylines and POI markers
 * get neither an overlay nor a label.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.map.utils.RenderingHelper;

public final class FeatureOverlayBuilder extends ml8 implements ComposableFunction4 {
    public FeatureOverlayBuilder(MapState2 map, oc1 continuation) {
        super(4, continuation);
        this.source = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        LabelFilter labelFilter = (LabelFilter) obj3;
        // A new instance is filled on each call, so the fields of this instance are never
        // overwritten and repeated calls share no state.
        FeatureOverlayBuilder featureOverlayBuilder = new FeatureOverlayBuilder(this.source, (oc1) obj4);
        featureOverlayBuilder.features = list;
        featureOverlayBuilder.includePictures = booleanValue;
        featureOverlayBuilder.labelFilter = labelFilter;
        return featureOverlayBuilder.invokeSuspend(Unit2.INSTANCE);
    }

    // Returns the features followed by their picture overlays and their text labels.
    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.features;
        boolean z = this.includePictures;
        LabelFilter labelFilter = this.labelFilter;
        // Preconditions.throwOnFailure checks the resumed value before any work starts; when
        // called from invoke, that value is Unit2.INSTANCE.
        Preconditions.throwOnFailure(obj);
        // When pictures are off, the overlay part of the result stays of2.a.
        Iterable listPlus = of2.a;
        // A field polygon or group polyline gets an AreaFeature only if its first picture has a
        // URL or its field has a custom icon, and only if it also has a position. For example, a
        // polygon with only a custom icon but null bounds is skipped.
        if (z) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Feature feature = (FeatureItem) it.next();
                RenderingHelper renderingHelper = AreaFeature.renderingHelper;
                MapState2 map = this.source;
                IconRenderer renderer = (IconRenderer) map.cameraMoveStartedHandler;
                AreaFeature areaFeature = null;
                if (feature instanceof FieldPolygon) {
                    FieldPolygon fieldPolygon = (FieldPolygon) feature;
                    PictureModel pictureModel = (PictureModel) ListUtils.first(fieldPolygon.pictures);
                    String pictureUrl = pictureModel != null ? pictureModel.getPictureUrl() : null;
                    String customIcon = fieldPolygon.field.getCustomIcon();
                    LatLngBounds bounds = fieldPolygon.getBounds();
                    // Polygons take their position from the f() value of their bounds; null bounds
                    // mean no position.
                    LatLng latLngBoundsF = bounds != null ? bounds.f() : null;
                    if ((pictureUrl != null || customIcon != null) && latLngBoundsF != null) {
                        areaFeature = new AreaFeature(feature.getId(), pictureUrl, customIcon, bounds, latLngBoundsF, renderer, 0);
                    }
                } else if (feature instanceof FieldWithGroupPolyline) {
                    FieldWithGroupPolyline fieldWithGroupPolyline = (FieldWithGroupPolyline) feature;
                    PictureModel pictureModel2 = (PictureModel) ListUtils.first(fieldWithGroupPolyline.pictures);
                    String pictureUrl2 = pictureModel2 != null ? pictureModel2.getPictureUrl() : null;
                    String customIcon2 = fieldWithGroupPolyline.field.getCustomIcon();
                    LatLngBounds bounds2 = fieldWithGroupPolyline.getBounds();
                    RenderingHelper renderingHelper2 = AreaFeature.renderingHelper;
                    // Polylines take their position from BoundsHelper.getCenter over the line's
                    // coordinates and bounds, not from bounds.f().
                    LatLng center = BoundsHelper.getCenter(fieldWithGroupPolyline.lineCoordinates.coordinates, bounds2);
                    if ((pictureUrl2 != null || customIcon2 != null) && center != null) {
                        areaFeature = new AreaFeature(feature.getId(), pictureUrl2, customIcon2, bounds2, center, renderer, 0);
                    }
                }
                if (areaFeature != null) {
                    arrayList.add(areaFeature);
                }
            }
            listPlus = arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Feature feature2 = (FeatureItem) it2.next();
            boolean isField = feature2 instanceof FieldPolygon;
            // labelFilter is read only for the three label-capable types; any other feature gets
            // showLabel false and no label.
            boolean showLabel = isField ? labelFilter.showFields
                    : feature2 instanceof FieldWithGroupPolyline ? labelFilter.showDistances
                    : feature2 instanceof PoiMarker ? labelFilter.showPois : false;
            FeatureLabel featureLabel = null;
            if (showLabel) {
                // The unit formatter is fetched from the LazyValue only for features that pass the
                // filter, once for each such feature.
                UnitFormatter formatter = (UnitFormatter) ((LazyValue) source.unitFormatter).getValue();
                LabelRenderer labelRenderer = (LabelRenderer) source.labelRenderer;
                LabelType labelType = null;
                String labelName = null;
                String valueText = null;
                LatLngBounds labelBounds = null;
                LatLng position = null;
                boolean hasPicture = false;
                // Field labels show the formatted area and distance labels the formatted distance.
                // POI labels keep valueText null and hasPicture false.
                if (isField) {
                    FieldPolygon fieldPolygon = (FieldPolygon) feature2;
                    labelName = fieldPolygon.getLabelName();
                    valueText = formatter.renderArea(fieldPolygon.field.getArea());
                    labelBounds = fieldPolygon.getBounds();
                    position = labelBounds != null ? labelBounds.f() : null;
                    // hasPicture uses the same picture-or-icon test as the overlay pass, but only
                    // when pictures are on, and it ignores whether an overlay actually got a
                    // position.
                    if (z) {
                        PictureModel pictureModel = (PictureModel) ListUtils.first(fieldPolygon.pictures);
                        if ((pictureModel != null ? pictureModel.getPictureUrl() : null) != null || fieldPolygon.field.getCustomIcon() != null) {
                            hasPicture = true;
                        }
                    }
                    labelType = LabelType.FIELD;
                } else if (feature2 instanceof FieldWithGroupPolyline) {
                    FieldWithGroupPolyline fieldWithGroupPolyline = (FieldWithGroupPolyline) feature2;
                    labelName = fieldWithGroupPolyline.getLabelName();
                    valueText = formatter.renderDistance(fieldWithGroupPolyline.field.getDistance());
                    labelBounds = fieldWithGroupPolyline.getBounds();
                    RenderingHelper renderingHelper3 = AreaFeature.renderingHelper;
                    position = BoundsHelper.getCenter(fieldWithGroupPolyline.lineCoordinates.coordinates, labelBounds);
                    if (z) {
                        PictureModel pictureModel = (PictureModel) ListUtils.first(fieldWithGroupPolyline.pictures);
                        if ((pictureModel != null ? pictureModel.getPictureUrl() : null) != null || fieldWithGroupPolyline.field.getCustomIcon() != null) {
                            hasPicture = true;
                        }
                    }
                    labelType = LabelType.DISTANCE;
                } else if (feature2 instanceof PoiMarker) {
                    PoiMarker poiMarker = (PoiMarker) feature2;
                    labelName = poiMarker.getLabelName();
                    labelBounds = poiMarker.getBounds();
                    position = poiMarker.getLocation();
                    labelType = LabelType.POI;
                }
                // A label needs a recognised type, a name that TextChecks.isBlank does not flag,
                // and a position. For example, a POI with a blank name yields no label.
                if (labelType != null && !TextChecks.isBlank(labelName) && position != null) {
                    featureLabel = new FeatureLabel(feature2.getId(), labelName, valueText, labelType, labelBounds, position, hasPicture, labelRenderer);
                }
            }
            if (featureLabel != null) {
                arrayList2.add(featureLabel);
            }
        }
        // The input list goes into the result unchanged, so features without an overlay or a label
        // still appear.
        return ListUtils.concat(ListUtils.concat(list, listPlus), arrayList2);
    }

    public final MapState2 source;
    /**
     * invoke sets features, includePictures and labelFilter on the new instance just before
     * invokeSuspend reads them.
     */
    public List features;
    public boolean includePictures;
    public LabelFilter labelFilter;
}
