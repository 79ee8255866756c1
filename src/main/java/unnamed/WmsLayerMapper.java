/*
 * Turns Realm records for WMS layers and ground overlays into plain model objects, and groups
 * layer models by their tile provider. toWmsLayerModel copies a layer and, when present, its
 * provider; groupLayersByProvider then buckets such models per provider. observeWmsLayers opens
 * the database for the held configuration, queries every RlWMSLayer and wraps the results in a
 * chain of flow operations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import lt.bratero.fieldsareameasure.db.realm.model.RlGroundOverlay;
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer;

public final class WmsLayerMapper {
    public final RealmConfigHolder realm;

    public WmsLayerMapper(RealmConfigHolder realm2) {
        // getClass() makes a null holder fail at construction with NullPointerException.
        realm2.getClass();
        this.realm = realm2;
    }

    /**
     * Layers without a provider are dropped first. The rest go into lists keyed by provider, in
     * the order each provider is first met. For example, layers A(p1), B(none), C(p2) and D(p1)
     * give p1 mapped to [A, D] and p2 mapped to [C]. Providers that are equal as map keys share
     * one list, and an empty input gives an empty map.
     */
    public static LinkedHashMap groupLayersByProvider(List list) {
        ArrayList layersWithProvider = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((FieldEntry) next).provider != null) {
                layersWithProvider.add(next);
            }
        }
        LinkedHashMap map = new LinkedHashMap<>();
        for (Object next : layersWithProvider) {
            FieldValue provider = ((FieldEntry) next).provider;
            provider.getClass();
            Object group = map.get(provider);
            if (group == null) {
                group = new ArrayList<>();
                map.put(provider, group);
            }
            ((List) group).add(next);
        }
        return map;
    }

    public static OverlayItem toGroundOverlayModel(RlGroundOverlay rlGroundOverlay) {
        return new OverlayItem(rlGroundOverlay.getId(), rlGroundOverlay.getUri(), rlGroundOverlay.getBearing(), rlGroundOverlay.getWidth(), rlGroundOverlay.getHeight(), rlGroundOverlay.getPointString(), rlGroundOverlay.getAlpha(), rlGroundOverlay.getTitle(), rlGroundOverlay.getZIndex(), rlGroundOverlay.getVisible());
    }

    public static FieldEntry toWmsLayerModel(RlWMSLayer rlWMSLayer) {
        FieldValue fieldValue;
        RlTileProviderModel provider = rlWMSLayer.getProvider();
        if (provider != null) {
            // A layer with no provider keeps a null provider field, which groupLayersByProvider
            // later filters out.
            fieldValue = new FieldValue(provider.getId(), provider.getTitle(), provider.getUrl(), provider.getType(), provider.getAlpha(), provider.getFileCache(), provider.getVisible());
        } else {
            fieldValue = null;
        }
        return new FieldEntry(rlWMSLayer.getId(), fieldValue, rlWMSLayer.getVisible(), rlWMSLayer.getAlpha(), rlWMSLayer.getKey(), rlWMSLayer.getTitle(), rlWMSLayer.getImageFormat(), rlWMSLayer.getCrs());
    }

    public final SuspendHandler observeWmsLayers() {
        // The query runs on each call, so every call builds its own flow over all stored layers.
        RealmDatabase realmDatabase = RealmDatabase.getInstance(this.realm.context.configuration);
        return new SuspendHandler(new MapperFlowOperation(new SuspendHandler(new RealmFlowOperation(FlowAdapters.fromResults(realmDatabase.where(RlWMSLayer.class).findAll()), null, realmDatabase, this, (byte) 12), (byte) 9), null, this, (byte) 1), (byte) 9);
    }
}
