/*
 * A single function object with two behaviours for a selection painter, chosen by mode. Mode 0 is
 * a hit test on tap coordinates. It returns Unit when the tap falls within a radius of the
 * selected point's screen position or, if the selection is shown, of a point 110 units further
 * along the y axis. Otherwise it returns null. Any other mode ends a pending selection: a commit
 * adds the current selection to history and reports the undo and redo counts. A non-commit adopts
 * the pending point. Both paths clear the pending state and repaint when something is selected.
 */
package unnamed;

import com.aldeto.geocommons.LatLong;

public final class MapGestureHandler implements Function2 {
    public final byte mode;
    public final SelectionPainter painter;

    public MapGestureHandler(SelectionPainter selectionPainter, byte mode) {
        this.mode = mode;
        this.painter = selectionPainter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit2 unit = Unit2.INSTANCE;
        SelectionPainter selectionPainter = this.painter;
        switch (mode) {
            case 0:
                float x = ((Float) obj).floatValue();
                float y = ((Float) obj2).floatValue();
                // Both arguments are 72, so size is always 72.
                float size = Math.max(72.0f, 72.0f);
                if (selectionPainter.adapter != null) {
                    MapPoint mapPoint = selectionPainter.selected;
                    if (mapPoint != null) {
                        LatLong latLong = mapPoint.latLong;
                        if (latLong != null) {
                            // With these constants the radius works out to max(max(72, 316) / 2,
                            // 48) = max(158, 48) = 158.
                            float radius = Math.max(Math.max(size, 316.0f) / 2.0f, 48.0f);
                            // The first circle uses the painter's own conversion to a screen
                            // point.
                            LatLongPair screenPointForLocation = selectionPainter.toScreenPoint(latLong);
                            if (screenPointForLocation != null && SelectionPainter.isWithinRadius(screenPointForLocation, x, y, radius)) {
                                return unit;
                            }
                            if (selectionPainter.showSelected) {
                                // The second circle is centred on the adapter's screen location
                                // shifted by 110 on y; it is tried only while the selection is
                                // shown.
                                LatLongPair location = selectionPainter.getAdapter().toScreenLocation(latLong);
                                LatLongPair screenPoint;
                                if (location == null) {
                                    screenPoint = null;
                                } else {
                                    float screenX = ((Number) location.a).floatValue();
                                    float screenY = ((Number) location.b).floatValue() + 110.0f;
                                    screenPoint = new LatLongPair(screenX, screenY);
                                }
                                if (screenPoint != null && SelectionPainter.isWithinRadius(screenPoint, x, y, radius)) {
                                    return unit;
                                }
                            }
                        }
                    }
                }
                // Null means a miss: there is no adapter, no selected point or location, or the
                // tap lies outside both circles.
                return null;
            default:
                Unit2 unit2 = (Unit2) obj;
                boolean committed = ((Boolean) obj2).booleanValue();
                // Throws if the first argument is null; otherwise its value is not used.
                unit2.getClass();
                if (committed) {
                    MapPoint selected = selectionPainter.selected;
                    if (selected != null) {
                        selectionPainter.history.addToHistory(selected);
                        SelectionListener selectionListener = selectionPainter.selectionListener;
                        if (selectionListener != null) {
                            // The listener receives the undo and redo list sizes after the
                            // selection has been added.
                            selectionListener.invoke(selectionPainter.history.getUndoList().size(), selectionPainter.history.getRedoList().size());
                        }
                    }
                } else {
                    MapPoint mapPoint2 = selectionPainter.pending;
                    if (mapPoint2 != null) {
                        selectionPainter.selected = mapPoint2;
                    }
                }
                // The pending point and its coordinates are reset on both paths, so the next
                // gesture starts with nothing pending.
                selectionPainter.pending = null;
                selectionPainter.pendingX = 0.0f;
                selectionPainter.pendingY = 0.0f;
                // Repaints only when a selection exists after the update.
                if (selectionPainter.selected != null) {
                    selectionPainter.paint();
                }
                return unit;
        }
    }
}
