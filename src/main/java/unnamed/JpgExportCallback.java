/*
 * Single callback whose action byte picks one of four reactions on ActivityJPGExport: marker
 * scale, aspect ratio, map type, or label scale. Each branch casts the incoming object to the type
 * its action expects, writes it into the activity's state, then refreshes whatever depends on it,
 * returning mc9.a when done.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.map.measure.measures.POIMeasure;
import lt.bratero.fieldsareameasure.views.activities.ActivityJPGExport;

public final class JpgExportCallback implements ab3 {
    public final byte action;
    public final ActivityJPGExport activity;

    public JpgExportCallback(ActivityJPGExport activityJPGExport, byte b) {
        this.action = b;
        this.activity = activityJPGExport;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.action;
        mc9 unit = mc9.a;
        ActivityJPGExport activityJPGExport = this.activity;
        switch (b) {
            case 0:
                // Action 0 expects a Float; the new scale also becomes the renderer's density
                // before the POI measures are redrawn.
                float floatValue = (Float) obj;
                int i = ActivityJPGExport.defaultIndex;
                FloatState floatState = activityJPGExport.markerScale;
                floatState.setFloat(floatValue);
                IconRenderer iconRenderer = activityJPGExport.bitmapProvider;
                // bitmapProvider must be set before a scale change; a null one ends in an
                // exception.
                if (iconRenderer == null) {
                    l54.n("bitmapProvider");
                    throw null;
                }
                iconRenderer.density = floatState.getFloat();
                // Redrawing waits until both maps exist, even though only the preview map is
                // passed to render.
                if (activityJPGExport.previewMap != null && activityJPGExport.generationMap != null) {
                    Iterator it = activityJPGExport.poiMeasures.iterator();
                    while (it.hasNext()) {
                        ((POIMeasure) it.next()).render(activityJPGExport.getPreviewMap(), 1);
                    }
                }
                return unit;
            case 1:
                // Action 1 expects an Integer index into aspectOptions; if zz0.G yields null for
                // that index, or the option's b is null, nothing changes.
                int intValue = (Integer) obj;
                List list = activityJPGExport.aspectOptions;
                if (list == null) {
                    l54.n("aspectRatios");
                    throw null;
                }
                oh6 option = (oh6) zz0.G(intValue, list);
                if (option != null) {
                    oh6 ratio = (oh6) option.b;
                    if (ratio != null) {
                        // The ratio is stored before the map view is resized, and only then is an
                        // ExportActivityJob of mode 3 started through hu.c on the activity's
                        // scope.
                        activityJPGExport.aspectRatio.setValue(ratio);
                        activityJPGExport.updateMapViewSize();
                        du4 scope = og3.a(activityJPGExport);
                        lv1 dispatcher = a52.a;
                        hu.c(scope, qu1.c, null, new ExportActivityJob(activityJPGExport, null, (byte) 3), 2);
                    }
                }
                return unit;
            case 2:
                IntState intState = activityJPGExport.mapType;
                // Action 2 expects an Integer map type; each map that already exists is switched,
                // and a map not yet created is skipped.
                intState.setInt((Integer) obj);
                if (activityJPGExport.previewMap != null) {
                    activityJPGExport.getPreviewMap().setMapType(intState.getInt());
                }
                if (activityJPGExport.generationMap != null) {
                    activityJPGExport.getGenerationMap().setMapType(intState.getInt());
                }
                return unit;
            default:
                // Any other action byte is treated as a label scale Float, followed by a label
                // refresh.
                float floatValue2 = (Float) obj;
                int i2 = ActivityJPGExport.defaultIndex;
                activityJPGExport.labelScale.setFloat(floatValue2);
                activityJPGExport.refreshLabels();
                return unit;
        }
    }
}
