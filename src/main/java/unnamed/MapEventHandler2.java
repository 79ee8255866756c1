/*
 * One function type whose action on a shared circle painter is picked by kind: 0 sets map gestures
 * from a Boolean, 1 turns a touched overlay into a move mode, and any other kind commits the
 * painter's pending edit.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import lt.aldeto.libraries.basemap.Overlay;

public final class MapEventHandler2 implements UnaryFunction {
    public final byte kind;
    public final CirclePainter painter;

    public MapEventHandler2(CirclePainter circlePainter, byte i) {
        this.kind = i;
        this.painter = circlePainter;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit2 unit2 = Unit2.INSTANCE;
        CirclePainter circlePainter = this.painter;
        switch (this.kind) {
            case 0:
                circlePainter.setMapGesturesEnabled(((Boolean) obj).booleanValue());
                return unit2;
            case 1:
                String id = ((Overlay) obj).getId();
                // Rotate is matched first, then scale, then move; an id matching none of the
                // handle ids gives null.
                MoveMode moveMode = ObjectUtils.areEqual(id, circlePainter.rotateHandleId) ? MoveMode.ROTATE : ObjectUtils.areEqual(id, circlePainter.scaleHandleId) ? MoveMode.SCALE : ObjectUtils.areEqual(id, circlePainter.moveHandleId) ? MoveMode.MOVE : null;
                return moveMode;
            default:
                // Commits the pending values and repaints
                MoveMode mode = (MoveMode) obj;
                LatLng latLng = circlePainter.pendingPoint;
                // A null pending point keeps the current center, while width, height and bearing
                // offset are always overwritten.
                if (latLng != null) {
                    circlePainter.center = latLng;
                }
                circlePainter.width = circlePainter.pendingWidth;
                circlePainter.height = circlePainter.pendingHeight;
                circlePainter.bearingOffset = circlePainter.pendingBearing;
                circlePainter.touchDownPoint = null;
                circlePainter.useFixedPivot = false;
                circlePainter.paint();
                // The provider is invoked only after the repaint with the committed values.
                circlePainter.fallbackProvider.invoke();
                return unit2;
        }
    }
}
