package unnamed;

import java.util.List;

import lt.aldeto.libraries.basemap.painter.PolygonEditCropPainter;

public final class CroppedRingPainter extends PolygonEditCropPainter implements ItemsProvider {

    public CroppedRingPainter() {
    }

    /**
     * Returns a copy of the current editable ring's list, or null when there is no ring or no
     * list.
     */
    @Override
    public final List getItems() {
        LatLongPair pair = resolveCurrentEditableRingForOverlays();

        if (pair == null)
            return null;

        List list = (List)pair.second;
        return list != null ? ListUtils.copyOf(list) : null;
    }
}
