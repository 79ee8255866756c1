/*
 * Turns ToolDragEvent phases into an on-screen SelectionBox and, on release, a geographic polygon.
 * handleDrag is the entry point: a DOWN while idle raises dragging and pendingEnd and runs
 * onStart. DOWN stores the screen anchor and the world origin, MOVE republishes the box, and UP
 * may pass the polygon to onDragEnd. UP and CANCEL clear the anchor, the origin and the box, and
 * the closing check lowers dragging for the next gesture.
 */
package unnamed;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import lt.aldeto.libraries.basemap.gesture.DragPhase;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;

/**
 * Tracks a drag-to-select gesture: keeps the drag-start anchor, the live selection
 * rectangle and the pending-end state, and reports the selected area as a closed
 * polygon when the drag ends.
 */
public final class DragSelectionHandler {

    /**
     * Starts as null and is set back to null by each UP or CANCEL during a drag, so observers see
     * a box only while dragging.
     */
    public final MutableState selectionState = MutableStateFactory.mutableStateOf(null);

    /**
     * Screen point of the last DOWN, packed the way scrollAdjustedStart reads it; null outside a
     * drag.
     */
    public PointerInput dragStart;
    public LatLong dragOrigin;
    public boolean dragging;
    public boolean pendingEnd;
    public Function2 onDragEnd;
    /**
     * When set, every box and callback reports crossesDateline true regardless of longitudes.
     */
    public boolean wrapsDateline;

    /**
     * Returns the drag start anchor shifted by the event's autoscroll offset, or null when
     * no drag has started. Points are packed as two float bits in one long (x high, y low).
     */
    public final PointerInput scrollAdjustedStart(ToolDragEvent event) {
        PointerInput start = dragStart;
        if (start == null) return null;
        long packed = start.packed;
        // Example: a start of (100, 50) with an autoscroll offset of (10, -5) gives (90, 55).
        float x = Float.intBitsToFloat((int) (packed >> 32)) - event.getAutoScrollOffset().x;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - event.getAutoScrollOffset().y;
        // The mask keeps y's raw bits in the low half; without it a negative int would sign-extend
        // and overwrite x.
        long adjusted = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        return new PointerInput(adjusted);
    }

    /**
     * Process one drag event. Returns `true` if the selection layer consumed the gesture;
     * `false` otherwise.
     */
    public final boolean handleDrag(ToolDragEvent event, ValueProducer onStart) {
        boolean consumed = false;
        // A DOWN that arrives while already dragging skips onStart but still reaches the DOWN
        // branch below and resets the anchor.
        if (event.getPhase() == DragPhase.DOWN && !dragging) {
            pendingEnd = true;
            dragging = true;
            onStart.invoke();
        }
        if (dragging) {
            consumed = true;
            float x = event.getScreen().x;
            float y = event.getScreen().y;
            long screen = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            switch (event.getPhase()) {
                case DOWN -> {
                    dragStart = new PointerInput(screen);
                    dragOrigin = event.getWorld();
                    // The first box starts and ends at the same point, so it has zero size until
                    // the first MOVE.
                    selectionState.setValue(new SelectionBox(screen, screen, true));
                }
                case MOVE -> {
                    PointerInput anchor = scrollAdjustedStart(event);
                    // With no anchor or origin stored, the MOVE is dropped and the previous box
                    // stays published.
                    if (anchor == null) {
                        break;
                    }
                    LatLong origin = dragOrigin;
                    if (origin == null) {
                        break;
                    }
                    double originLon = origin.getLongitude();
                    double currentLon = event.getWorld().getLongitude();
                    // Example: an origin longitude of 10 and a current longitude of 20 give true;
                    // 20 and 10 give false unless wrapsDateline is set.
                    boolean crossesDateline = wrapsDateline || originLon < currentLon;
                    selectionState.setValue(new SelectionBox(anchor.packed, screen, crossesDateline));
                }
                case UP -> {
                    PointerInput anchor = scrollAdjustedStart(event);
                    LatLong origin = dragOrigin;
                    if (anchor != null && origin != null) {
                        // Selections smaller than 24 px in both directions are ignored
                        boolean largeEnough =
                                Math.abs(event.getScreen().x - Float.intBitsToFloat((int) (anchor.packed >> 32))) >= 24.0F;
                        float dy = event.getScreen().y - Float.intBitsToFloat((int) (anchor.packed & 0xffffffffL));
                        // Example: an anchor of (100, 50) and a release at (110, 80) give dx 10
                        // and dy 30, so the y test keeps the selection.
                        if (largeEnough || Math.abs(dy) >= 24.0F) {
                            LatLong current = event.getWorld();
                            boolean crossesDateline = wrapsDateline || origin.getLongitude() < current.getLongitude();
                            // Five corners in ring order: the origin, origin latitude with current
                            // longitude, the current point, current latitude with origin
                            // longitude, and the origin again to close the ring.
                            List polygon = CollectionUtils.listOf(
                                    new LatLng[]{new LatLng(origin.getLatitude(), origin.getLongitude()), new LatLng(origin.getLatitude(), current.getLongitude()), new LatLng(current.getLatitude(), current.getLongitude()), new LatLng(current.getLatitude(), origin.getLongitude()), new LatLng(origin.getLatitude(), origin.getLongitude())});
                            Function2 callback = onDragEnd;
                            if (callback != null) {
                                callback.invoke(polygon, crossesDateline);
                            }
                        }
                    }
                    dragStart = null;
                    dragOrigin = null;
                    selectionState.setValue(null);
                }
                case CANCEL -> {
                    dragStart = null;
                    dragOrigin = null;
                    selectionState.setValue(null);
                }
                default -> {
                    Unreachable.throwNoWhenBranch();
                    return false;
                }
            }
        }
        // pendingEnd rises together with dragging, so this check ends the gesture: it repeats the
        // branch clears and lowers both flags.
        if (pendingEnd && (event.getPhase() == DragPhase.UP || event.getPhase() == DragPhase.CANCEL)) {
            pendingEnd = false;
            dragging = false;
            dragStart = null;
            dragOrigin = null;
            selectionState.setValue(null);
        }
        return consumed;
    }
}
