/*
 * Drives an editable ground overlay on a map. It either starts a new overlay or loads an existing
 * one's image and placement. The placement is kept in a MapMoveState that also serves as the
 * painter, and a GroundOverlaySpec is republished through actions.onOverlayChange. Touch and
 * camera callbacks go to that MapMoveState and its editor, while the name and transparency live in
 * an observable OverlayViewState. The constructor must set the bitmap and placement before
 * updateOverlay can publish anything but null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.UUID;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.groundoverlay.BitmapDescriptorSource;
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlaySpec;
import lt.aldeto.libraries.basemap.model.Boundaries;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.map.google.GMSOverlay;

public final class GroundOverlayController2 extends BaseMapEventListener {
    /**
     * Null until an existing overlay's image loads; while it is null, updateOverlay publishes no
     * spec.
     */
    public Bitmap bitmap;

    public final OverlayItem overlayInfo;
    public final BitmapLoader imageSource;
    public final ListTransforms options;
    public final AnalyticsTracker dataSource;
    /**
     * Taken from the existing overlay when it has an id, otherwise a fresh random UUID, so every
     * instance has a non-null id for its spec.
     */
    public final String overlayId;
    public final MapMoveState overlay;
    public final MapPainter overlayStyle;
    public final MapMoveState painter;
    /**
     * Observable holder of OverlayViewState; getViewState and setViewState read and replace the
     * whole value.
     */
    public final MutableValue viewState;
    public Uri imageUri;

    public GroundOverlayController2(
        CoroutineScopeWrapper mapController,
        ChangeListenerHolder actions,
        OverlayItem overlayInfo,
        BitmapLoader imageSource,
        ListTransforms options,
        AnalyticsTracker dataSource
    ) {
        super(actions);

        // These getClass calls only force a NullPointerException for null arguments.
        actions.getClass();
        final UnaryAction mo = (UnaryAction)actions.onStateChange;
        imageSource.getClass();
        options.getClass();
        dataSource.getClass();

        this.overlayInfo = overlayInfo;
        this.imageSource = imageSource;
        this.options = options;
        this.dataSource = dataSource;

        this.overlayStyle = AnalyticsEvents.GROUND_OVERLAY;

        boolean isExisting = overlayInfo != null;

        String id;
        if(overlayInfo != null) {
            if(overlayInfo.id != null) {
                id = overlayInfo.id;
            } else {
                id = UUID.randomUUID().toString();
                id.getClass();
            }
        } else {
            id = UUID.randomUUID().toString();
            id.getClass();
        }
        this.overlayId = id;

        this.overlay = new MapMoveState();
        this.overlay.fallbackProvider = new DispatchingAction2(this, (byte)4);
        this.overlay.screenSizeProvider = new DispatchingAction2(actions, (byte)5);

        // painter and overlay are one object, so the circle set below supplies the centre, size
        // and bearing that updateOverlay reads.
        this.painter = this.overlay;

        String title;
        if(overlayInfo != null) {
            title = overlayInfo.name;
        } else {
            title = null;
        }
        if(title == null) {
            title = "";
        }

        // New overlays start with an empty title and transparency 0.5; isExisting records whether
        // overlayInfo was given.
        this.viewState = MutableStateFactory.create(new OverlayViewState(isExisting, title, null, 0.5f, false, false));

        // With no existing overlay there is nothing to load, so only the new-overlay state is
        // announced and no spec is published yet.
        if(overlayInfo == null) {
            mo.invoke(NewOverlayState.INSTANCE);
            return;
        }
        final String imageUrl = overlayInfo.imageUri;
        final Uri parsed = Uri.parse(imageUrl);
        parsed.getClass();
        final Bitmap loaded = ProcessNameUtils.loadBitmap(imageSource.context, parsed);
        // If the image cannot be decoded, a message is shown and onClose is invoked. The bitmap
        // and placement stay unset, so a later updateOverlay would publish a null spec.
        if(loaded == null) {
            mo.invoke(new ShowMessage(new StringResource(R.string.overlay_bitmap_not_loaded_exception)));
            ((NullaryAction)actions.onClose).invoke();
            return;
        }
        this.bitmap = loaded;
        final Uri parsed2 = Uri.parse(imageUrl);
        parsed2.getClass();
        this.imageUri = parsed2;
        final LatLng latLngCloned = overlayInfo.getLatLng();
        final double e = overlayInfo.width;
        final double f = overlayInfo.height;
        // Width and height are passed as the overlay's extent around its centre, and the bearing
        // is narrowed to float.
        this.painter.setCircle(latLngCloned, e, f, (float)overlayInfo.bearing);
        // Copies the view state with the stored name and transparency.
        this.setViewState(OverlayViewState.copy$default(this.getViewState(), overlayInfo.name, null, overlayInfo.transparency, false, 37));
        this.updateOverlay();

        // The camera moves only if the painter has a centre, and it frames the same box that the
        // spec covers.
        final LatLng center = this.painter.center;
        if(center != null) {
            final LatLngBounds bounds = boundsAround(center, overlayInfo.width, overlayInfo.height);
            ((UnaryAction)actions.onMoveCamera).invoke(bounds);
        }
    }

    /**
     * Builds the box from four points: half the height out from the centre along 0 and 180, and
     * half the width along 90 and 270. The north point's latitude paired with the east point's
     * longitude gives one corner; the south latitude with the west longitude gives the other. For
     * width 200 and height 100, the edges lie 50 north and south and 100 east and west of the
     * centre.
     */
    public static LatLngBounds boundsAround(final LatLng latLng, final double width, final double height) {
        final double a = height / 2;
        final LatLng f = GeoDistance.offset(latLng, a, 0.0);
        final LatLng f2 = GeoDistance.offset(latLng, a, 180.0);
        final double a2 = width / 2;
        final LatLng f3 = GeoDistance.offset(latLng, a2, 90.0);
        final LatLng f4 = GeoDistance.offset(latLng, a2, 270.0);
        final BoundsBuilder boundsBuilder = new BoundsBuilder();
        boundsBuilder.include(new LatLng(f.latitude, f3.longitude));
        boundsBuilder.include(new LatLng(f2.latitude, f4.longitude));
        return boundsBuilder.build();
    }

    public final OverlayViewState getViewState() {
        return (OverlayViewState)this.viewState.getValue();
    }

    public final void setViewState(final OverlayViewState value) {
        this.viewState.setValue(value);
    }

    /**
     * Publishes the current overlay, or null when it cannot be drawn. A spec is built only if the
     * bitmap and centre are set and both width and height are above zero.
     */
    public final void updateOverlay() {
        GroundOverlaySpec b = null;
        final Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            final LatLng center = this.overlay.center;
            if (center != null) {
                final double width = this.overlay.width;
                if (!(width <= 0.0)) {
                    final double height = this.overlay.height;
                    if (!(height <= 0.0)) {
                        final LatLngBounds boundsAround = boundsAround(center, width, height);
                        final BitmapDescriptorSource.FromBitmap l = new BitmapDescriptorSource.FromBitmap(bitmap);
                        final LatLng northeast = boundsAround.b;
                        final double latitude = northeast.latitude;
                        final double longitude = northeast.longitude;
                        final LatLong a = new LatLong(latitude, longitude);
                        final LatLng southwest = boundsAround.a;
                        final double latitude2 = southwest.latitude;
                        final double longitude2 = southwest.longitude;
                        final Boundaries.LatLongBounds x = new Boundaries.LatLongBounds(a, new LatLong(latitude2, longitude2));
                        // Opacity is one minus transparency, clamped to 0..1. Transparency 0.25
                        // gives 0.75; transparency 1.5 gives -0.5, which is clamped to 0.
                        final float coerceCompat = MathUtils.coerceIn(1.0f - this.getViewState().transparency, 0.0f, 1.0f);
                        final float n = this.overlay.bearing;
                        final String p = this.overlayId;
                        // The spec carries overlayId, but the change below is keyed by the
                        // original overlay's id, which is null for a new overlay.
                        b = new GroundOverlaySpec(p, l, x, coerceCompat, n, 1.0f, true);
                    }
                }
            }
        }
        final OverlayItem overlayInfo = this.overlayInfo;
        ((BinaryAction)this.actions.onOverlayChange).invoke(overlayInfo == null ? null : overlayInfo.id, b);
    }

    @Override
    public final void cameraIdle() {
        // cameraIdle runs the base handling before refreshing the move handle; cameraMove only
        // refreshes it.
        super.cameraIdle();
        this.overlay.updateMoveHandle();
    }

    @Override
    public final void cameraMove() {
        this.overlay.updateMoveHandle();
    }

    @Override
    public final MapPainter createController() {
        return this.overlayStyle;
    }

    @Override
    public final FeaturePainter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final boolean overlayClicked(final Overlay overlay) {
        overlay.getClass();
        final GMSOverlay gmsOverlay = (GMSOverlay)overlay;
        final MapMoveState overlay2 = this.overlay;
        overlay2.getClass();
        // The tap is handed to the editor as a GMSOverlay, so any other Overlay type fails the
        // cast.
        return overlay2.editor.onOverlayTap(gmsOverlay);
    }

    @Override
    public final boolean rawTouchCancel(final float n, final float n2) {
        return this.overlay.editor.onTouchCancel(n, n2);
    }

    @Override
    public final boolean rawTouchDown(final float n, final float n2) {
        // Touch down goes to the MapMoveState itself, while cancel, move and up go straight to its
        // editor. Each returns whatever its handler returns.
        return this.overlay.onTouchDown(n, n2);
    }

    @Override
    public final boolean rawTouchMove(final float n, final float n2) {
        return this.overlay.editor.onTouchMove(n, n2);
    }

    @Override
    public final boolean rawTouchUp(final float n, final float n2) {
        return this.overlay.editor.onTouchUp(n, n2);
    }

    @Override
    public final void onHide() {
        ((BinaryAction)this.actions.onOverlayChange).invoke(null, null);
        // The placement is cleared only after a null key and a null spec have been published.
        this.overlay.clear();
    }

    /**
     * Reset is not handled here; it is forwarded as ResetCommand with CommandAction.CLEAR through
     * actions.onEvent.
     */
    @Override
    public final void onReset() {
        ((BinaryAction)this.actions.onEvent).invoke(ResetCommand.INSTANCE, CommandAction.CLEAR);
    }
}
