/*
 * Exposes the crop painter's current editable ring as an item list by asking the inherited
 * resolver for a pair and returning its second element as a list.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import lt.aldeto.libraries.basemap.painter.PolygonEditCropPainter;

public final class CroppedRingPainter extends PolygonEditCropPainter implements ItemsProvider {

    public CroppedRingPainter() {
    }

    @Override
    public final List getItems() {
        Pair pair = resolveCurrentEditableRingForOverlays();

        if (pair == null)
            return null;

        List list = (List)pair.getSecond();
        // Null comes back both when no ring resolves and when the pair holds no list; otherwise
        // the result is a list built by toList.
        return list != null ? CollectionsKt.toList(list) : null;
    }
}
